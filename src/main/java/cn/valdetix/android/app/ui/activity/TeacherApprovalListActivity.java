/*
 * Lists leave requests of one approval status, titled and filtered by the "name" and "status"
 * intent extras. Each onResume sends an Attend.reviewList request for the application's grade id
 * and that status; the presenter answers through getApprovalList, which refills ListData and then
 * creates or refreshes the recycler's adapter. Errors sent to onErrorResult leave the list as it
 * was.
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
import cn.valdetix.android.app.bean.TeacherApprovalListBean;
import cn.valdetix.android.app.bean.post.TeacherApprovalListPostBean;
import cn.valdetix.android.app.presenter.TeacherApprovalListPresenter;
import cn.valdetix.android.app.presenter.impl.TeacherApprovalListPresenterImpl;
import cn.valdetix.android.app.ui.adapter.ApplyRecordAdapter;
import cn.valdetix.android.app.util.FullyLinearLayoutManager;
import cn.valdetix.android.app.util.Logger;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.ui.TeacherApprovalListView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class TeacherApprovalListActivity extends BaseActivity implements TeacherApprovalListView<BaseBean> {

    @Bind(R.id.toolbar) AppBar appBar;
    @Bind(R.id.record_recycler) RecyclerView record_recycler;

    private TeacherApprovalListPresenter mTeacherApprovalListPresenter;
    /**
     * Handed to the adapter once; it is cleared and refilled in place, never replaced, so
     * notifyDataSetChanged later redraws from this same object.
     */
    private List<ParentLeaveInfo> ListData = new ArrayList<>();

    private ApplyRecordAdapter mApplyRecordAdapter;
    /**
     * Copied from the intent in onCreate; status is a number in text form such as "0" and is
     * parsed wherever it is used.
     */
    private String status,display;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wait_approval);
        ActivityCollector.addActivity(this);
        ButterKnife.bind(this);
        appBar.setBackgroundResource(R.color.one_level_bar_color);

        display=getIntent().getStringExtra("name");
        status=getIntent().getStringExtra("status");

        appBar.setTitle(display);

        ImageView back = appBar.getAppLeftImg();
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        record_recycler.setLayoutManager(layoutManager);
        mTeacherApprovalListPresenter=new TeacherApprovalListPresenterImpl(this,this);

    }

    @Override public void onErrorResult(int code) {

    }

    @Override public void getApprovalList(BaseBean baseBean) {
        // Cleared first, so a response without items shows an empty list instead of the old rows.
        ListData.clear();
        TeacherApprovalListBean listBean=JSON.parseObject(baseBean.getData(),TeacherApprovalListBean.class);
        if(listBean!=null&&listBean.getList()!=null&&listBean.getList().size()!=0){
            for (ParentLeaveInfo item:listBean.getList()) {
                ListData.add(item);
            }
        }
        // The adapter is made on the first response only, with status as an int; later responses
        // just notify it.
        if (mApplyRecordAdapter==null){
            mApplyRecordAdapter=new ApplyRecordAdapter(ListData,this, Integer.parseInt(status));
            record_recycler.setAdapter(mApplyRecordAdapter);
        }else {
            mApplyRecordAdapter.notifyDataSetChanged();
        }
    }
    @Override protected void onResume() {

        super.onResume();
        TeacherApprovalListPostBean postBean=new TeacherApprovalListPostBean("Attend.reviewList");
        // A non-numeric grade id or status throws NumberFormatException here, before any request
        // is sent.
        postBean.setGrade_id(Integer.parseInt(MyApplication.getInstance().getGrade_id()));

        Logger.e("appdev","TeacherApprovalListActivity  "+display+"    "+status);
        postBean.setStatus(Integer.parseInt(status));

        // Runs on every resume, so coming back to this screen reloads the list.
        mTeacherApprovalListPresenter.getTeacherApprovalList(postBean,"Attend.reviewList");
    }
}
