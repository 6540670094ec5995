/*
 * Shows one leave request and lets a reviewer approve or reject it. onCreate reads the apply_id
 * extra and asks LeaveDetailPresenter for Attend.leaveDetail, and queryApplyDetail fills the texts
 * from the parsed reply. The agree and refuse texts call controlResult, which reuses the same
 * presenter method with Attend.leaveReview. agreeOrRefuse then shows a toast and closes the
 * screen. apply_id is shared by both requests and is set in onCreate before either is sent.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.ParentLeaveDetailBean;
import cn.valdetix.android.app.bean.post.ParentApplyDetailPostBean;
import cn.valdetix.android.app.presenter.LeaveDetailPresenter;
import cn.valdetix.android.app.presenter.impl.LeaveDetailPresenterImpl;
import cn.valdetix.android.app.util.Logger;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.ui.LeaveDetailView;

import com.alibaba.fastjson.JSON;

/**
 * 请假详情
 */
public class ApplyDetailActivity extends BaseActivity implements View.OnClickListener, LeaveDetailView<BaseBean> {
    /**
     * Leave id as received in the intent, kept as a string and parsed to an int for each request.
     */
    private String apply_id;

    private LeaveDetailPresenter mLeaveDetailPresenter;
    @Bind(R.id.toolbar)
    AppBar appBar;
    @Bind(R.id.apply_status)
    TextView apply_status;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.apply_stype)
    TextView apply_stype;
    @Bind(R.id.begin_time)
    TextView begin_time;
    @Bind(R.id.end_time)
    TextView end_time;
    @Bind(R.id.content_detail)
    TextView content_detail;
    @Bind(R.id.refuse)
    TextView refuse;
    @Bind(R.id.agree)
    TextView agree;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_detail);
        ActivityCollector.addActivity(this);
        ButterKnife.bind(this);
        appBar.setBackgroundResource(R.color.one_level_bar_color);
        appBar.setTitle("请假详情");
        ImageView back = appBar.getAppLeftImg();
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The agree and refuse texts are made visible here only for login role 2. For other roles
        // they keep whatever visibility the layout gives them.
        if(MyApplication.getInstance().getLoginRole()==2){
            agree.setVisibility(View.VISIBLE);
            refuse.setVisibility(View.VISIBLE);
        }

        apply_id=getIntent().getStringExtra("apply_id");
        Logger.e("devlog","ApplyDetailActivity  apply_id  "+apply_id);
        mLeaveDetailPresenter = new LeaveDetailPresenterImpl(this,this);
        ParentApplyDetailPostBean postBean = new ParentApplyDetailPostBean("Attend.leaveDetail");
        // Integer.parseInt throws NumberFormatException when the extra is absent or not a whole
        // number, so the screen needs a numeric apply_id to start.
        postBean.setLeave_id(Integer.parseInt(apply_id));
        mLeaveDetailPresenter.queryLeaveDetail(postBean, "Attend.leaveDetail");

        refuse.setOnClickListener(this);
        agree.setOnClickListener(this);
    }

    @Override
    public void queryApplyDetail(BaseBean baseBean) {
        ParentLeaveDetailBean parentLeaveDetailBean=JSON.parseObject(baseBean.getData(), ParentLeaveDetailBean.class);
        if(parentLeaveDetailBean!=null&&parentLeaveDetailBean.getInfo()!=null){
            // Status 0 shows as pending approval, 1 as approved, and any other value as rejected.
            // For example, status 2, which controlResult sends for a refusal, shows as rejected.
            if(parentLeaveDetailBean.getInfo().getStatus()==0){
                apply_status.setText("待审批");
            }else if(parentLeaveDetailBean.getInfo().getStatus()==1){
                apply_status.setText("已通过");
            }else {
                apply_status.setText("未通过");
            }
            name.setText(parentLeaveDetailBean.getInfo().getUsername());
            // Type 1 shows as personal leave; every other value shows as sick leave.
            if(parentLeaveDetailBean.getInfo().getType()==1){
                apply_stype.setText("事假");
            }else {
                apply_stype.setText("病假");
            }

            // Reason, start time and end time are shown as the server sends them, without
            // formatting.
            content_detail.setText(parentLeaveDetailBean.getInfo().getReason());
            begin_time.setText(parentLeaveDetailBean.getInfo().getLeave_time());
            end_time.setText(parentLeaveDetailBean.getInfo().getEnd_time());
        }

    }

    @Override
    public void onErrorResult(int code) {

    }

    @Override
    public void agreeOrRefuse(BaseBean baseBean) {
        Toast.makeText(this,"审批完毕",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.refuse:
                // Refuse sends status 2 and agree sends 1, matching the codes queryApplyDetail
                // reads back.
                controlResult(2);
                break;
            case R.id.agree:
                controlResult(1);
                break;
        }
    }

    private void controlResult(int res) {
        ParentApplyDetailPostBean postBean = new ParentApplyDetailPostBean("Attend.leaveReview");
        postBean.setLeave_id(Integer.parseInt(apply_id));
        // review_userid is the logged-in user's id held by MyApplication, so the review is
        // recorded under whoever is signed in.
        postBean.setReview_userid(MyApplication.getInstance().getUser_id());
        postBean.setStatus(res);
        mLeaveDetailPresenter.queryLeaveDetail(postBean, "Attend.leaveReview");
    }
}
