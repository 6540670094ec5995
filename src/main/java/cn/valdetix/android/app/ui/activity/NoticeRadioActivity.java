/*
 * Shows class notices and garden notices as two swipeable fragment pages under a tab strip, with
 * an image button that closes the screen. onCreate sets the layout before binding views, registers
 * the activity with ActivityCollector, and fills a two-entry tab list. It then hands that list to
 * the FragmentPageAdapter and links the tab strip to the pager.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.valdetix.android.app.BaseFragmentActivity;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.FragmentTabInfoBean;
import cn.valdetix.android.app.ui.adapter.FragmentPageAdapter;
import cn.valdetix.android.app.ui.fragment.ClassNoticeFragment;
import cn.valdetix.android.app.ui.fragment.GardenNoticeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知播报Activity
 */
public class NoticeRadioActivity extends BaseFragmentActivity {
    @Bind(R.id.finish)
    ImageView finish;//退出

    @Bind(R.id.tab_FindFragment_title)
    TabLayout tabFindFragmentTitle;
    @Bind(R.id.pager)
    ViewPager pager;

    private FragmentPageAdapter fragmentPageAdapter;
    /**
     * List order is page order: index 0 is the class-notice page and index 1 the garden-notice
     * page, and onCreate reads both indexes directly.
     */
    List<FragmentTabInfoBean> tabInfoBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticeradio);
        ActivityCollector.addActivity(this);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        fragmentPageAdapter = new FragmentPageAdapter(getSupportFragmentManager());
        FragmentTabInfoBean fragmentTabInfoBean=new FragmentTabInfoBean("班级通知",ClassNoticeFragment.class);
        tabInfoBeans.add(fragmentTabInfoBean);
        fragmentTabInfoBean=new FragmentTabInfoBean("园内通知",GardenNoticeFragment.class);
        tabInfoBeans.add(fragmentTabInfoBean);
        fragmentPageAdapter.setTabInfoBeans(tabInfoBeans);

        // These tabs are added by hand before setupWithViewPager, which in the support TabLayout
        // removes the existing tabs and rebuilds them from the adapter, so the visible labels end
        // up coming from the adapter's page titles.
        tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(tabInfoBeans.get(0).getName()));
        tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(tabInfoBeans.get(1).getName()));
        pager.setAdapter(fragmentPageAdapter);
        tabFindFragmentTitle.setupWithViewPager(pager);
        // A limit of 1 keeps one page on each side alive; with only two pages, both fragments stay
        // created while the user swipes.
        pager.setOffscreenPageLimit(1);

    }
    @OnClick(R.id.finish)
    public void onClick() {
        finish();
    }
}
