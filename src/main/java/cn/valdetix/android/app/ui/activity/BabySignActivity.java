/*
 * Shows a child's attendance for one month: a grid that marks days by status, today's sign-in
 * state with a button to sign in, and links to the leave screens. onCreate binds the views, takes
 * the current year and month and asks the presenter for that month's list. The date pickers and a
 * successful sign-in repeat that request. Replies come back through the BabySignView methods:
 * querySignDays splits the days into two lists for the grid and sets the sign-in text, and checkOn
 * updates the button and reloads. yearValue and monthValue hold the month on screen for all these
 * paths.
 */
package cn.valdetix.android.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BabySignDaysBean;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.BabySignDaysPostBean;
import cn.valdetix.android.app.presenter.QueryBabySignDaysPresenter;
import cn.valdetix.android.app.presenter.impl.QueryBabySignDaysPresenterImpl;
import cn.valdetix.android.app.util.Logger;
import cn.valdetix.android.app.util.StrUtils;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.DatePickerDialog;
import cn.valdetix.android.app.view.SelectMonthDateView;
import cn.valdetix.android.app.view.SelectWeekDayView;
import cn.valdetix.android.app.view.ui.BabySignView;

import com.alibaba.fastjson.JSON;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @className BabySignActivity
 * @packageName cn.valdetix.android.app.ui.activity
 * @describe 宝贝考勤
 */
public class BabySignActivity extends BaseActivity implements View.OnClickListener,BabySignView<BaseBean> {

    @Bind(R.id.toolbar)
    AppBar appBar;
    @Bind(R.id.leave_apply)
    TextView leave_apply;
    @Bind(R.id.leave_wait)
    TextView leave_wait;
    @Bind(R.id.leave_record)
    TextView leave_record;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.select_month)
    TextView select_month;

    @Bind(R.id.monthDateView)
    SelectMonthDateView monthDateView;

    @Bind(R.id.week_day_view)
    SelectWeekDayView week_day_view;

    @Bind(R.id.select_which_month)
    ImageView select_which_month;

    @Bind(R.id.qiandao)
    TextView qiandao;

    @Bind(R.id.today_sign_record_value)
    TextView today_sign_record_value;

    /**
     * Used only in onCreate, to read the current year and month.
     */
    private Calendar calendar;
    /**
     * yearValue and monthValue keep the month on screen, with monthValue running 1 to 12. The
     * pickers overwrite them, and checkOn reuses them for its reload.
     */
    private int yearValue;
    private int monthValue;

    private QueryBabySignDaysPresenter mQueryBabySignDaysPresenter;

    /**
     * Days with status 2, handed to the grid by setDaysHasThingList and refilled from scratch on
     * each list reply.
     */
    private List<Integer> notSignList = new ArrayList<Integer>();
    /**
     * Days with status 0, handed to the grid by setNotToDaysList.
     */
    private List<Integer> notCheckList = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_babysign);
        ActivityCollector.addActivity(this);
        // Binding has to come after setContentView and before any @Bind field is used; appBar is
        // touched on the very next line.
        ButterKnife.bind(this);
        appBar.setBackgroundResource(R.color.one_level_bar_color);
        decorateAppbar();
        calendar = Calendar.getInstance();
        yearValue = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added. In January it gives 0, monthValue becomes
        // 1, and the label reads year-1 with no leading zero.
        monthValue = calendar.get(Calendar.MONTH) + 1;
        String time = calendar.get(Calendar.YEAR) + "-" + monthValue;
        select_month.setText(time);
        //初始化presenter
        mQueryBabySignDaysPresenter = new QueryBabySignDaysPresenterImpl(this, this);
        // The month-list request carries the user id and the 1-based month and year. The same
        // method string names the request both in the bean and in queryDays.
        BabySignDaysPostBean postBean = new BabySignDaysPostBean("Attend.checkOnList");
        postBean.setUserid(MyApplication.getInstance().getUser_id());
        postBean.setMonth(monthValue);
        postBean.setYear(yearValue);
        mQueryBabySignDaysPresenter.queryDays(postBean,"Attend.checkOnList");
        leave_apply.setOnClickListener(this);
        leave_wait.setOnClickListener(this);
        leave_record.setOnClickListener(this);
        select_month.setOnClickListener(this);
        select_which_month.setOnClickListener(this);
        qiandao.setOnClickListener(this);
        // The name shown comes from the application object, not from the server reply.
        name.setText(MyApplication.getInstance().getAppUserName());
    }

    protected void decorateAppbar() {
        appBar.setTitle("宝贝考勤");
        ImageView back = appBar.getAppLeftImg();
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qiandao:
                BabySignDaysPostBean postBean = new BabySignDaysPostBean("Attend.checkOn");
                postBean.setUserid(MyApplication.getInstance().getUser_id());
                // The grade id is held as a string and parsed here. A non-numeric value throws
                // NumberFormatException before any request is sent.
                postBean.setGrade_id(Integer.parseInt(MyApplication.getInstance().getGrade_id()));
                postBean.setKindergarden_id(MyApplication.getInstance().getKindergarden_id());
                // The sign-in request carries no date; it sends the user, grade and kindergarten
                // ids under Attend.checkOn through the same presenter as the month list.
                mQueryBabySignDaysPresenter.queryDays(postBean,"Attend.checkOn");
                break;
            case R.id.leave_apply:
                Intent apply = new Intent(this, ApplyLeaveActivity.class);
                startActivity(apply);
                break;
            case R.id.leave_wait:
                Intent wait = new Intent(this, WaitApprovalActivity.class);
                startActivity(wait);
                break;
            case R.id.leave_record:
                Intent record = new Intent(this, ApplyRecordActivity.class);
                startActivity(record);
                break;
            case R.id.select_which_month:
                // The dialog opens on today's date, not on the month currently on screen.
                final Calendar cc = Calendar.getInstance();
                new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth) {
                        Logger.e("BabySign","startYear   " + startYear);
                        yearValue = startYear;
                        // The picker month is 0-based. A picker month of 4 gives monthValue 5 for
                        // the label and the request, while selectMonth gets the raw 4.
                        monthValue = startMonthOfYear + 1;
                        Logger.e("BabySign","startMonthOfYear+1   " + monthValue);
                        BabySignActivity.this.select_month.setText(startYear + "-" + (monthValue));
                        // The grid switches month at once; its day marks change only when
                        // querySignDays next sets the lists and refreshes.
                        monthDateView.selectMonth(startYear, startMonthOfYear);
                        BabySignDaysPostBean postBean = new BabySignDaysPostBean("Attend.checkOnList");
                        postBean.setUserid(MyApplication.getInstance().getUser_id());
                        postBean.setMonth(monthValue);
                        postBean.setYear(startYear);
                        mQueryBabySignDaysPresenter.queryDays(postBean,"Attend.checkOnList");
                    }
                }, cc.get(Calendar.YEAR), cc.get(Calendar.MONTH), cc.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.select_month:
                // This has the same handling as the arrow icon above, so a change to one handler
                // has to be made in both.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth) {
                        Logger.e("BabySign","startYear   " + startYear);
                        yearValue = startYear;
                        monthValue = startMonthOfYear + 1;
                        Logger.e("BabySign","startMonthOfYear+1   " + monthValue);
                        BabySignActivity.this.select_month.setText(startYear + "-" + (monthValue));
                        monthDateView.selectMonth(startYear, startMonthOfYear);
                        BabySignDaysPostBean postBean = new BabySignDaysPostBean("Attend.checkOnList");
                        postBean.setUserid(MyApplication.getInstance().getUser_id());
                        postBean.setMonth(monthValue);
                        postBean.setYear(startYear);
                        mQueryBabySignDaysPresenter.queryDays(postBean,"Attend.checkOnList");
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    /**
     * 时间比较器
     *
     * @param time1
     * @param time2
     * @return
     */
    public static Boolean comparetimess(String time1, String time2) {
        Boolean b;
        // Both strings are read as year-month. The result is true when time1 falls on or before
        // time2, including the same month, and false when it is later or when either string cannot
        // be parsed.
        DateFormat df = new SimpleDateFormat("yyyy-MM");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        try {
            c1.setTime(df.parse(time1));
            c2.setTime(df.parse(time2));
            int result = c1.compareTo(c2);
            if (result <= 0)
                b = true;
            else
                b = false;
        } catch (Exception e) {
            b = false;
        }
        return b;
    }

    /**
     * 属性设置
     */
    @Override
    public void querySignDays(BaseBean baseBean) {
        // Both lists are emptied before parsing, and the month view is updated even for an empty
        // or missing list, so no earlier marks stay.
        notSignList.clear();
        notCheckList.clear();
        // data holds the JSON body. A null result returns before the grid or the sign-in text is
        // touched, so they keep what they showed before.
        BabySignDaysBean bean = JSON.parseObject(baseBean.getData(),BabySignDaysBean.class);
        if (bean == null){
            return;
        }
        if(bean.getList() == null || bean.getList().size() == 0){

        }else {
            for (BabySignDaysBean.EverydayStatus everyday : bean.getList()) {
                // Only statuses 2 and 0 are collected; days with any other status get no mark. For
                // example, day 3 with status 2 and day 4 with status 0 give notSignList [3] and
                // notCheckList [4].
                if (everyday.getStatus() == 2) {
                    notSignList.add(everyday.getDay());
                }else  if(everyday.getStatus() ==0){
                    notCheckList.add(everyday.getDay());
                }
            }
        }
        // Both lists are set before refresh, so the redraw sees the new marks.
        monthDateView.setNotToDaysList(notCheckList);
        monthDateView.setDaysHasThingList(notSignList);
        //更新数据
        monthDateView.refresh();

        if(bean != null){
            // An isCheck of 0 shows the prompt to sign in with the blue button. Any other value
            // shows the signed label, the orange button and the returned check time.
            if(bean.getIsCheck() == 0){
                today_sign_record_value.setText("还未签到，赶紧来签到吧~");
                qiandao.setBackgroundResource(R.drawable.kaoqin_sign_blue);
            }else {
                qiandao.setText("已签");
                qiandao.setBackgroundResource(R.drawable.kaoqin_sign_organce);
                String str = bean.getChecktime() + "  完成签到";
                today_sign_record_value.setText(str);
            }
        }
    }

    @Override
    public void onErrorResult(int code) {

    }

    @Override
    public void checkOn(BaseBean baseBean) {
        BabySignDaysBean bean = JSON.parseObject(baseBean.getData(),BabySignDaysBean.class);
        if(bean != null){
            // A result of 0 marks today as signed straight away, using the device's current time,
            // and then reloads the month. Any other result only shows a toast saying today is
            // already signed.
            if(bean.getInfo().getResult() == 0){     // 签到成功
                //重新获取考勤数据
                qiandao.setText("已签");
                qiandao.setBackgroundResource(R.drawable.kaoqin_sign_organce);
                today_sign_record_value.setText( StrUtils.getCurrentTime() + "  " + "完成签到");
                // This reload uses the month shown, the last one picked.
                BabySignDaysPostBean postBean = new BabySignDaysPostBean("Attend.checkOnList");
                postBean.setUserid(MyApplication.getInstance().getUser_id());
                postBean.setMonth(monthValue);
                postBean.setYear(yearValue);
                mQueryBabySignDaysPresenter.queryDays(postBean,"Attend.checkOnList");
            }else {
                Toast.makeText(this,"今天您已经签到过了",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
