/*
 * Shows the current user's leave entries with status 0 in a list. onCreate inflates the layout,
 * binds views, turns the toolbar's left image into a back button, sets a linear layout manager,
 * then asks the presenter for the leave list through the Attend.leaveList request. The presenter
 * answers through getLeaveList, which parses the JSON payload, keeps only status-0 entries and
 * installs a new adapter; onErrorResult does nothing. Views must be bound before the request is
 * sent, because the callback writes to record_recycler.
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
import cn.valdetix.android.app.bean.ParentLeaveInfo;
import cn.valdetix.android.app.bean.ParentLeaveListBean;
import cn.valdetix.android.app.bean.post.ParentLeaveListPostBean;
import cn.valdetix.android.app.presenter.ParentLeaveListPresenter;
import cn.valdetix.android.app.presenter.impl.ParentLeaveListPresenterImpl;
import cn.valdetix.android.app.ui.adapter.ApplyRecordAdapter;
import cn.valdetix.android.app.util.FullyLinearLayoutManager;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.ui.ParentLeaveListView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class WaitApprovalActivity extends BaseActivity implements ParentLeaveListView<BaseBean> {

    @Bind(R.id.toolbar)
    AppBar appBar;
    @Bind(R.id.record_recycler)
    RecyclerView record_recycler;

    private ParentLeaveListPresenter mParentLeaveListPresenter;
    private ApplyRecordAdapter mApplyRecordAdapter;
    //标记是等待审批还是审批记录
    int fromType = 0;
    /**
     * Status-0 entries from each response are appended here, and this same list is handed to the
     * adapter.
     */
    private List<ParentLeaveInfo> waitList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_approval);
        ActivityCollector.addActivity(this);
        // Must follow setContentView so the bound views exist; the appBar calls below rely on it.
        ButterKnife.bind(this);

        appBar.setBackgroundResource(R.color.one_level_bar_color);
        appBar.setTitle("等待审批");

        ImageView backImg = appBar.getAppLeftImg();
        backImg.setVisibility(View.VISIBLE);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        record_recycler.setLayoutManager(linearLayoutManager);

        // This activity is passed as both constructor arguments; it implements
        // ParentLeaveListView, so results come back through getLeaveList and onErrorResult.
        mParentLeaveListPresenter = new ParentLeaveListPresenterImpl(this, this);
        ParentLeaveListPostBean postBean = new ParentLeaveListPostBean("Attend.leaveList");
        postBean.setUserid(MyApplication.getInstance().getUser_id());
        // Requests status 0, the same value getLeaveList filters on, so any entry with another
        // status that still arrives is dropped there.
        postBean.setStatus(0);
        mParentLeaveListPresenter.getParentLeaveList(postBean, "Attend.leaveList");
    }

    @Override
    public void getLeaveList(BaseBean bean) {
        ParentLeaveListBean mParentLeaveListBean = JSON.parseObject(bean.getData(), ParentLeaveListBean.class);
        // Returns without touching the list or the adapter when parsing yields null, no list or an
        // empty list, so in those cases the recycler is left without an adapter.
        if (mParentLeaveListBean == null || mParentLeaveListBean.getList() == null || mParentLeaveListBean.getList().size() == 0)
            return;
        // Example: a response with statuses 0, 1, 0 adds two entries to waitList.
        for (int i = 0; i < mParentLeaveListBean.getList().size(); i++) {
            ParentLeaveInfo leaveInfo = mParentLeaveListBean.getList().get(i);
            if (leaveInfo.getStatus() == 0) {
                waitList.add(leaveInfo);
            }
        }
        // A new adapter is created for each non-empty response; fromType is passed unchanged and
        // stays 0 here.
        mApplyRecordAdapter = new ApplyRecordAdapter(waitList, this, fromType);
        record_recycler.setAdapter(mApplyRecordAdapter);


    }

    @Override
    public void onErrorResult(int errCode) {

    }
}
