/*
 * Hosts two swipeable tabs backed by BjqFragment and YnqFragment, plus a close button and a button
 * that opens DtFbActivity. onCreate stores the current time in seconds as baby_updatetime, fills
 * tabInfo with the two tab descriptors, hands them to a FragmentPageAdapter, adds matching tabs,
 * and links the TabLayout to the ViewPager. Clicks on finish and photo arrive through onClick,
 * which dispatches by view id.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.jalsaza.base_libaray.util.PreferenceCommonUtils;
import cn.valdetix.android.app.BaseFragmentActivity;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.FragmentTabInfoBean;
import cn.valdetix.android.app.ui.adapter.FragmentPageAdapter;
import cn.valdetix.android.app.ui.fragment.BjqFragment;
import cn.valdetix.android.app.ui.fragment.YnqFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WdqzActivity extends BaseFragmentActivity {

    @Bind(R.id.finish)
    ImageView finish;
    @Bind(R.id.tab_FindFragment_title)
    TabLayout tabFindFragmentTitle;
    @Bind(R.id.photo)
    ImageView photo;
    @Bind(R.id.pager)
    ViewPager pager;
    private FragmentPageAdapter fragmentPageAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdqz);
        ActivityCollector.addActivity(this);
        ButterKnife.bind(this);
        // Records the current time in seconds as baby_updatetime, both in preferences and on the
        // application.
        PreferenceCommonUtils.setPrefString(this,"baby_updatetime",(new Date().getTime()/1000+""));
        getBaseApplication().setBaby_updatetime((new Date().getTime()/1000+""));
        fragmentPageAdapter=new FragmentPageAdapter(getSupportFragmentManager());
        FragmentTabInfoBean bjqTabInfo=new FragmentTabInfoBean("班级圈",BjqFragment.class);
        tabInfo.add(bjqTabInfo);
        FragmentTabInfoBean ynqTabInfo=new FragmentTabInfoBean("园内圈",YnqFragment.class);
        tabInfo.add(ynqTabInfo);
        fragmentPageAdapter.setTabInfoBeans(tabInfo);
        // Reads tabInfo at indices 0 and 1, which exist because two entries were just added;
        // setupWithViewPager below then repopulates the tabs from the pager's adapter.
        tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(tabInfo.get(0).getName()));
        tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(tabInfo.get(1).getName()));
        pager.setAdapter(fragmentPageAdapter);
        tabFindFragmentTitle.setupWithViewPager(pager);
        // Keeps one page on each side alive, which with two tabs keeps both fragments.
        pager.setOffscreenPageLimit(1);
    }

    @OnClick({R.id.finish,R.id.photo})
    public void onClick(View view) {
        // Only the two ids bound in @OnClick reach this switch; any other id falls through and
        // does nothing.
        switch (view.getId()){
            case R.id.finish:
                finish();
                break;
            case R.id.photo:
                readyGo(DtFbActivity.class);
                break;
        }

    }

    /**
     * Initialised at construction, before onCreate adds to it; both the adapter and the tab titles
     * read from this list.
     */
    List<FragmentTabInfoBean> tabInfo=new ArrayList<>();
}
