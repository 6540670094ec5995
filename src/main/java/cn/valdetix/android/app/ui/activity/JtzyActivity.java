/*
 * Lists homework articles for the user's grade. onCreate requests one page of the article list
 * through the presenter. getData parses the response into a ZyBean and installs a new JtzyAdapter
 * on the recycler. Tapping an item's child view with id view opens BjzyDetailActivity with that
 * item passed under "data". When the login role is 2, the toolbar also shows a right-hand action
 * that opens PublishHomeworkActivity.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.ZyBean;
import cn.valdetix.android.app.bean.post.ZyOrBjqPostBean;
import cn.valdetix.android.app.presenter.ZyOrBjqPresenter;
import cn.valdetix.android.app.presenter.impl.ZyOrBjqPresenterImpl;
import cn.valdetix.android.app.ui.adapter.JtzyAdapter;
import cn.valdetix.android.app.util.FullyLinearLayoutManager;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.ui.ZyOrBjqView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class JtzyActivity extends BaseActivity implements ZyOrBjqView<BaseBean> {
    private JtzyAdapter jtzyAdapter;
    private ZyOrBjqPresenter zyOrBjqPresenter;

    @Bind(R.id.zyRecycler)
    RecyclerView zyRecycler;
    @Bind(R.id.toolbar)
    AppBar toolbar;

    /**
     * Neither value changes in this class, so only page 1 with 10 items is ever requested.
     */
    private int page = 1;
    private int count = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bjzy);
        ActivityCollector.addActivity(this);
        ButterKnife.bind(this);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        zyRecycler.setLayoutManager(fullyLinearLayoutManager);
        zyOrBjqPresenter = new ZyOrBjqPresenterImpl(this, this);
        // The grade id from the application selects whose articles are listed, and the result
        // arrives in getData.
        zyOrBjqPresenter.getData(new ZyOrBjqPostBean(getBaseApplication().getGrade_id(),4, page, count, "Article.getGradeArticleList"), "Article.getGradeArticleList");
        zyRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding ZyBean.ListBean items, which getData
                // supplies from zyBean.getList().
                ZyBean.ListBean bean = (ZyBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    // Only the child with id view opens the detail screen; other child clicks do
                    // nothing.
                    case R.id.view:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", bean);
                        readyGoWithBundle(BjzyDetailActivity.class, bundle);
                        break;
                }
            }
        });
        toolbar.setBackgroundResource(R.color.one_level_bar_color);
        decorateAppbar();
    }


    @Override
    public void getData(BaseBean resultBean) {
        ZyBean zyBean = JSON.parseObject(resultBean.getData(), ZyBean.class);
        // Each response replaces the adapter instead of adding to the current list.
        jtzyAdapter = new JtzyAdapter(zyBean.getList());
        zyRecycler.setAdapter(jtzyAdapter);
    }

    @Override
    public void onErrorResult(int code) {

    }

    protected void decorateAppbar() {
        toolbar.setTitle("家庭作业");
        ImageView back = toolbar.getAppLeftImg();
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The role is checked once when the toolbar is set up, so the publish action reflects the
        // role at creation.
        if (MyApplication.getInstance().getLoginRole() == 2) {
            TextView rightTxt = toolbar.getAppRightText();
            rightTxt.setVisibility(View.VISIBLE);
            rightTxt.setText("发布作业");
            rightTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(PublishHomeworkActivity.class);
                }
            });
        }
    }
}
