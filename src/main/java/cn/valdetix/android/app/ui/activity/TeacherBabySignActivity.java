/*
 * Runs a teacher's attendance screen: a month calendar of one student's sign-in days, a student
 * picker, and three labels that open the waiting, approved and refused leave lists. The spinner
 * and both month pickers send an Attend.checkOnList request built from studentID, yearValue and
 * monthValue, and the presenter answers through querySignDays, which marks days on the calendar.
 * Each onResume also asks for pending approvals so getApprovalList can show or hide the badge on
 * the waiting label.
 */
package cn.valdetix.android.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BabySignDaysBean;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.TeacherApprovalListBean;
import cn.valdetix.android.app.bean.post.BabySignDaysPostBean;
import cn.valdetix.android.app.bean.post.TeacherApprovalListPostBean;
import cn.valdetix.android.app.presenter.QueryBabySignDaysPresenter;
import cn.valdetix.android.app.presenter.TeacherApprovalListPresenter;
import cn.valdetix.android.app.presenter.impl.QueryBabySignDaysPresenterImpl;
import cn.valdetix.android.app.presenter.impl.TeacherApprovalListPresenterImpl;
import cn.valdetix.android.app.util.Logger;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.BadgeView;
import cn.valdetix.android.app.view.DatePickerDialog;
import cn.valdetix.android.app.view.SelectMonthDateView;
import cn.valdetix.android.app.view.SelectWeekDayView;
import cn.valdetix.android.app.view.ui.BabySignView;
import cn.valdetix.android.app.view.ui.TeacherApprovalListView;

import com.alibaba.fastjson.JSON;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TeacherBabySignActivity extends BaseActivity implements View.OnClickListener,BabySignView<BaseBean>,TeacherApprovalListView<BaseBean> {



    @Bind(R.id.toolbar) AppBar appBar;
    @Bind(R.id.wait) TextView wait;
    @Bind(R.id.refuse) TextView refuse;
    @Bind(R.id.been_apply) TextView been_apply;
    @Bind(R.id.select_month) TextView select_month;
    @Bind(R.id.monthDateView) SelectMonthDateView monthDateView;
    @Bind(R.id.week_day_view) SelectWeekDayView week_day_view;
    @Bind(R.id.select_which_month) ImageView select_which_month;
    @Bind(R.id.student_spinner) Spinner student_spinner;


    private Calendar calendar;
    private int yearValue;
    /**
     * Holds the month as 1 to 12, not Calendar's 0 to 11; with yearValue it is the month sent when
     * the student changes.
     */
    private int monthValue;

    private QueryBabySignDaysPresenter mQueryBabySignDaysPresenter;
    /**
     * Days whose status is 2, drawn through setDaysHasThingList.
     */
    private List<Integer> notSignList = new ArrayList<>();
    /**
     * Days whose status is 0, drawn through setNotToDaysList.
     */
    private List<Integer> notCheckList = new ArrayList<>();

    /**
     * Numeric id of the selected student, parsed from the application's string id list; both
     * pickers send it unchanged.
     */
    private int studentID;
    private ArrayAdapter<String> arr_adapter;
    private BadgeView badge;
    private TeacherApprovalListPresenter mTeacherApprovalListPresenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_babysign);
        ActivityCollector.addActivity(this);
        ButterKnife.bind(this);
        appBar.setBackgroundResource(R.color.one_level_bar_color);
        decorateAppbar();

        badge = new BadgeView(this);

        badge.setTargetView(wait);

        calendar = Calendar.getInstance();
        yearValue = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added: in March it returns 2 and the label ends in
        // "-3".
        monthValue = calendar.get(Calendar.MONTH)+1;
        String time = calendar.get(Calendar.YEAR)+"-"+monthValue;
        select_month.setText(time);

        // Needs at least one student ID, or get(0) throws. studentID is the selected student's,
        // whose month the pickers load.
        studentID = Integer.parseInt(MyApplication.getInstance().getStudentID().get(0));

        mQueryBabySignDaysPresenter = new QueryBabySignDaysPresenterImpl(this,this);

        been_apply.setOnClickListener(this);
        wait.setOnClickListener(this);
        refuse.setOnClickListener(this);
        select_month.setOnClickListener(this);
        select_which_month.setOnClickListener(this);

        mTeacherApprovalListPresenter=new TeacherApprovalListPresenterImpl(this,this);
        //将可选内容与ArrayAdapter连接起来
        arr_adapter= new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, MyApplication.getInstance().getStudentName());
        //设置下拉列表的风格
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        student_spinner.setAdapter(arr_adapter);
        //添加事件Spinner事件监听
        student_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Android also reports the spinner's first selection once it is laid out, so position
            // 0 loads the current month without a tap. The position indexes the id list, so names
            // and ids must be kept in the same order.
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedView, int position, long id) {

                BabySignDaysPostBean postBean = new BabySignDaysPostBean("Attend.checkOnList");
                // The new id is kept in the field so later month picks query this student too.
                studentID = Integer.parseInt(MyApplication.getInstance().getStudentID().get(position));
                postBean.setUserid(studentID);
                // Uses the month shown, which the pickers below set.
                postBean.setMonth(monthValue);
                postBean.setYear(yearValue);
                mQueryBabySignDaysPresenter.queryDays(postBean,"Attend.checkOnList");

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    /**
     * Failed requests are ignored: the calendar and badge keep their last state.
     */
    @Override public void onErrorResult(int code) {

    }

    @Override public void checkOn(BaseBean baseBean) {

    }

    @Override public void getApprovalList(BaseBean baseBean) {
        // Only whether any pending item exists matters: a non-empty list shows the badge, while a
        // null bean, null list or empty list hides it, with INVISIBLE keeping its layout space.
        TeacherApprovalListBean listBean=JSON.parseObject(baseBean.getData(),TeacherApprovalListBean.class);
        if(listBean!=null&&listBean.getList()!=null&&listBean.getList().size()!=0){
            badge.setVisibility(View.VISIBLE);
        }else {
            badge.setVisibility(View.INVISIBLE);
        }

    }
    @Override protected void onResume() {

        super.onResume();
        TeacherApprovalListPostBean postBean=new TeacherApprovalListPostBean("Attend.reviewList");
        postBean.setGrade_id(Integer.parseInt(MyApplication.getInstance().getGrade_id()));

        // Status 0 is the waiting state, matching the "0" the wait label sends, so the badge
        // reflects pending requests.
        postBean.setStatus(0);

        // Sent on every resume, so the badge is rechecked each time the screen returns to the
        // front.
        mTeacherApprovalListPresenter.getTeacherApprovalList(postBean,"Attend.reviewList");
    }
    protected void decorateAppbar() {
        appBar.setTitle("宝贝考勤");

        ImageView back = appBar.getAppLeftImg();

        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Each status label opens TeacherApprovalListActivity with a title and a status code in text
     * form, "0" waiting, "1" approved, "2" refused; the two month controls open the same kind of
     * picker.
     */
    @Override public void onClick(View view) {
        switch (view.getId()){
            case R.id.wait:
                Intent waitIntent=new Intent(TeacherBabySignActivity.this,TeacherApprovalListActivity.class);
                waitIntent.putExtra("name","等待审批");
                waitIntent.putExtra("status","0");
                startActivity(waitIntent);
                break;
            case R.id.been_apply:
                Intent beenApplyIntent=new Intent(TeacherBabySignActivity.this,TeacherApprovalListActivity.class);
                beenApplyIntent.putExtra("name","已审批");
                beenApplyIntent.putExtra("status","1");
                startActivity(beenApplyIntent);
                break;
            case R.id.refuse:
                Intent refuseIntent=new Intent(TeacherBabySignActivity.this,TeacherApprovalListActivity.class);
                refuseIntent.putExtra("name","已拒绝");
                refuseIntent.putExtra("status","2");
                startActivity(refuseIntent);
                break;
            case R.id.select_month:
                // A new Calendar is read per tap, so the picker opens on today rather than on the
                // month last chosen.
                Calendar c = Calendar.getInstance();
                // date picker dialog
                DatePickerDialog picker = new DatePickerDialog(this,0
                        , new DatePickerDialog.OnDateSetListener() {
                    //重写onDateSet这个回调函数
                    @Override
                    public void onDateSet(DatePicker startDatePicker,int startYear, int startMonthOfYear, int startDayOfMonth) {
                        Logger.e("appdev","startYear   "+startYear);
                        // The picker gives months from 0: picking March gives startMonthOfYear 2
                        // and mi 3, so the label and the request get 3 while selectMonth below
                        // still receives 2.
                        int mi = startMonthOfYear+1;
                        yearValue = startYear;
                        monthValue = mi;
                        Logger.e("appdev","startMonthOfYear+1   "+mi);
                        select_month.setText(startYear + "-"+ mi);

                        monthDateView.selectMonth(startYear, startMonthOfYear);

                        BabySignDaysPostBean postBean = new BabySignDaysPostBean("Attend.checkOnList");
                        postBean.setUserid(studentID);
                        postBean.setMonth(mi);
                        postBean.setYear(startYear);
                        mQueryBabySignDaysPresenter.queryDays(postBean,"Attend.checkOnList");
                    }
                }
                        // 设置初始日期
                        , c.get(Calendar.YEAR)
                        , c.get(Calendar.MONTH)
                        , c.get(Calendar.DAY_OF_MONTH));
                picker.show();
                break;
            case R.id.select_which_month:
                // Same flow as the month label's picker: both set the same fields, label and
                // request, so either control gives the same result.
                Calendar cc = Calendar.getInstance();
                // date picker dialog
                DatePickerDialog pickerr = new DatePickerDialog(this,0
                        , new DatePickerDialog.OnDateSetListener() {
                    //重写onDateSet这个回调函数
                    @Override
                    public void onDateSet(DatePicker startDatePicker,int startYear, int startMonthOfYear, int startDayOfMonth) {
                        Logger.e("appdev","startYear   "+startYear);
                        int mi = startMonthOfYear+1;
                        yearValue = startYear;
                        monthValue = mi;
                        Logger.e("appdev","startMonthOfYear+1   "+mi);
                        // Updates the month label, not this icon, so the label shows the month
                        // last picked by either control.
                        select_month.setText(startYear + "-"+ mi);

                        monthDateView.selectMonth(startYear, startMonthOfYear);

                        BabySignDaysPostBean postBean = new BabySignDaysPostBean("Attend.checkOnList");
                        postBean.setUserid(studentID);
                        postBean.setMonth(mi);
                        postBean.setYear(startYear);
                        mQueryBabySignDaysPresenter.queryDays(postBean,"Attend.checkOnList");
                    }
                }
                        // 设置初始日期
                        , cc.get(Calendar.YEAR)
                        , cc.get(Calendar.MONTH)
                        , cc.get(Calendar.DAY_OF_MONTH));
                pickerr.show();
                break;
            default:
                break;
        }
    }




    // 比较两个年月，time1 不晚于 time2 时返回 true
    public static Boolean comparetimess(String time1 ,String time2) {
        // Parses each string as year and month only. For the same month compareTo gives 0, so
        // true; if time1 is later it is positive, so false.
        DateFormat df = new SimpleDateFormat("yyyy-MM");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        Boolean b ;
        // Any failure, such as text not matching the pattern or a null argument, lands in the
        // catch and yields false, the same answer as time1 being later.
        try {
            c1.setTime(df.parse(time1));
            c2.setTime(df.parse(time2));

            int result = c1.compareTo(c2);
            if(result <= 0) {
                b = true;
            }else {
                b = false;
            }
        } catch(Exception e) {
            b = false;
        }
        return b;
    }

    /**
     * Rebuilds both day lists from scratch for each response; statuses other than 0 and 2 mark
     * nothing.
     */
    @Override public void querySignDays(BaseBean baseBean) {
        notSignList.clear();
        notCheckList.clear();
        BabySignDaysBean bean = JSON.parseObject(baseBean.getData(),BabySignDaysBean.class);
        if(bean!=null&&bean.getList()!=null&&bean.getList().size()!=0){
            for (BabySignDaysBean.EverydayStatus item : bean.getList()) {
                // For example, day 5 with status 2 goes to notSignList, the list drawn as days
                // with something, while day 5 with status 0 would go to notCheckList.
                if(item.getStatus()==2){
                    notSignList.add(Integer.valueOf(item.getDay()));
                }else if(item.getStatus()==0){
                    notCheckList.add(Integer.valueOf(item.getDay()));
                }
            }
        }
        // Also for an empty result, so the previous marks leave the screen.
        monthDateView.setNotToDaysList(notCheckList);
        monthDateView.setDaysHasThingList(notSignList);
        // Redraws only after both lists are set, so both new lists appear in one redraw.
        monthDateView.refresh();
    }
}
