/*
 * Shows the logged-in user's leave records as a list. onCreate binds the views and gives the app
 * bar a title and a back button that closes the screen. It then sets a layout manager on the
 * RecyclerView and asks the presenter once for the list. The presenter answers through
 * getLeaveList, which parses the response and installs an adapter. The list is requested only in
 * onCreate.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.ParentLeaveListBean;
import cn.valdetix.android.app.bean.post.ParentLeaveListPostBean;
import cn.valdetix.android.app.presenter.ParentLeaveListPresenter;
import cn.valdetix.android.app.presenter.impl.ParentLeaveListPresenterImpl;
import cn.valdetix.android.app.ui.adapter.ApplyRecordAdapter;
import cn.valdetix.android.app.util.FullyLinearLayoutManager;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.ui.ParentLeaveListView;

import com.alibaba.fastjson.JSON;

public class ApplyRecordActivity extends BaseActivity implements ParentLeaveListView<BaseBean> {

    @Bind(R.id.toolbar)
    AppBar appBar;
    @Bind(R.id.record_recycler)
    RecyclerView record_recycler;
    private ParentLeaveListPresenter mParentLeaveListPresenter;
    private ApplyRecordAdapter mApplyRecordAdapter;
    /**
     * Handed unchanged to ApplyRecordAdapter and never altered in this class.
     */
    int fromType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_record);
        ActivityCollector.addActivity(this);
        ButterKnife.bind(this);
        appBar.setBackgroundResource(R.color.one_level_bar_color);
        appBar.setTitle("请假记录");
        ImageView back = appBar.getAppLeftImg();
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyRecordActivity.this.finish();
            }
        });

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        // The layout manager is set before any adapter, so the RecyclerView can lay out rows as
        // soon as getLeaveList attaches one.
        record_recycler.setLayoutManager(layoutManager);

        mParentLeaveListPresenter = new ParentLeaveListPresenterImpl(this, this);
        // The method name "Attend.leaveList" appears both in the post bean and in the presenter
        // call. The request carries the user id and status 9.
        ParentLeaveListPostBean postBean = new ParentLeaveListPostBean("Attend.leaveList");
        postBean.setUserid(MyApplication.getInstance().getUser_id());
        postBean.setStatus(9);
        mParentLeaveListPresenter.getParentLeaveList(postBean, "Attend.leaveList");
    }

    @Override
    public void onErrorResult(int code) {

    }

    @Override
    public void getLeaveList(BaseBean baseBean) {
        // Reads the data JSON as a ParentLeaveListBean. An adapter is created only for a non-null,
        // non-empty list. Otherwise the RecyclerView keeps no adapter and shows no rows.
        ParentLeaveListBean listBean = JSON.parseObject(baseBean.getData(), ParentLeaveListBean.class);
        if (listBean != null) {
            if (listBean.getList() != null && listBean.getList().size() != 0) {
                mApplyRecordAdapter = new ApplyRecordAdapter(listBean.getList(),this, fromType);
                record_recycler.setAdapter(mApplyRecordAdapter);
            }
        }
    }


}
