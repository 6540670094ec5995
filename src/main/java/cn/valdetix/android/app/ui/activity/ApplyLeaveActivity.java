/*
 * Lets the logged-in user fill in and send a leave request: a leave type, a start and end day, and
 * a written reason. onCreate binds the views, sets today's date in both date fields and creates
 * the presenter. Taps on a date field or its arrow open a date picker that writes back a
 * zero-padded yyyy-MM-dd string. Taps on the commit button run checkAll and then send an
 * ApplyLeavePostBean through the presenter. The presenter answers through commitLeave, which shows
 * the outcome and closes the screen on success.
 */
package cn.valdetix.android.app.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.ApplyLeaveBean;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.ApplyLeavePostBean;
import cn.valdetix.android.app.presenter.ApplyLeavePresenter;
import cn.valdetix.android.app.presenter.impl.ApplyLeavePresenterImpl;
import cn.valdetix.android.app.util.StrUtils;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.ui.ApplyLeaveView;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ApplyLeaveActivity extends BaseActivity implements View.OnClickListener, ApplyLeaveView<BaseBean> {

    @Bind(R.id.toolbar)
    AppBar appBar;
    @Bind(R.id.thing_btn)
    RadioButton thing_btn;
    @Bind(R.id.ill_btn)
    RadioButton ill_btn;
    @Bind(R.id.group_radio)
    RadioGroup group_radio;
    @Bind(R.id.begin_time)
    TextView begin_time;
    @Bind(R.id.end_time)
    TextView end_time;
    @Bind(R.id.end_right_arrow)
    ImageView end_right_arrow;
    @Bind(R.id.begin_right_arrow)
    ImageView begin_right_arrow;
    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.commit_btn)
    Button commit_btn;
    @Bind(R.id.name)
    TextView name;
    /**
     * Kept current by the radio group listener and read only when the request is built. If the
     * group never reports a change, 1 is sent.
     */
    private int type = 1;//type 请假类型 1 请假 2 有病
    private ApplyLeavePresenter mApplyLeavePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyleave);
        ActivityCollector.addActivity(this);
        // Must follow setContentView, because the binder finds the @Bind fields in the inflated
        // layout. Every use of those fields below depends on it.
        ButterKnife.bind(this);

        appBar.setBackgroundResource(R.color.one_level_bar_color);
        decorateAppbar();
        group_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than thing_btn, ill_btn included, gives type 2.
                if (checkedId == R.id.thing_btn) {
                    type = 1;
                } else {
                    type = 2;
                }
            }
        });
        // The activity itself handles all five clicks. onClick tells them apart by view id.
        begin_right_arrow.setOnClickListener(this);
        end_right_arrow.setOnClickListener(this);
        end_time.setOnClickListener(this);
        begin_time.setOnClickListener(this);
        commit_btn.setOnClickListener(this);

        // Both days start as today. pickDate reads this text back to place its dialog, and
        // checkAll passes the order check when the two days are equal.
        begin_time.setText(StrUtils.currentDateStr());
        end_time.setText(StrUtils.currentDateStr());

        // Created after binding so it can report back through commitLeave or onErrorResult.
        mApplyLeavePresenter = new ApplyLeavePresenterImpl(this, this);
        name.setText(MyApplication.getInstance().getAppUserName());
    }

    protected void decorateAppbar() {
        appBar.setTitle("请假申请");

        // Shows the bar's left image and makes it close this screen without sending anything.
        ImageView back = appBar.getAppLeftImg();
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyLeaveActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A date text view and its arrow open the picker for the same field. Tapping either arrow
        // behaves like tapping its text.
        switch (v.getId()) {
            case R.id.begin_time:
                pickDate(begin_time);
                break;
            case R.id.end_time:
                pickDate(end_time);
                break;
            case R.id.begin_right_arrow:
                pickDate(begin_time);
                break;
            case R.id.end_right_arrow:
                pickDate(end_time);
                break;
            case R.id.commit_btn:
                // Nothing is built or sent unless checkAll accepts the form. The method name
                // "Attend.leaveApply" goes both into the post bean and into the presenter call.
                if (checkAll()) {
                    ApplyLeavePostBean postBean = new ApplyLeavePostBean("Attend.leaveApply");
                    postBean.setUserid(MyApplication.getInstance().getUser_id());
                    // The grade id is stored as a string and parsed here. A non-numeric value
                    // would throw NumberFormatException before the request is sent.
                    postBean.setGrade_id(Integer.parseInt(MyApplication.getInstance().getGrade_id()));
                    postBean.setKindergarden_id(MyApplication.getInstance().getKindergarden_id());
                    postBean.setType(type);
                    postBean.setReason(content.getText().toString());
                    // Padding the start with 00:00:01 and the end with 23:59:59 widens the chosen
                    // days to whole days. Equal begin and end days on day D therefore send a leave
                    // covering all of D.
                    postBean.setStime(begin_time.getText().toString() + " 00:00:01");
                    postBean.setEtime(end_time.getText().toString() + " 23:59:59");
                    mApplyLeavePresenter.commitLeave(postBean, "Attend.leaveApply");
                }
                break;
        }
    }

    /**
     * Checks, in order, the reason, the start day, the end day, and then their order. It shows a
     * toast only for the first failure and returns true only when all pass.
     */
    private boolean checkAll() {
        boolean result = false;

        if (StrUtils.isEmpty(content.getText().toString())) {
            Toast.makeText(this, "请输入请假说明", Toast.LENGTH_SHORT).show();
        } else if (StrUtils.isEmpty(begin_time.getText().toString())) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
        } else if (StrUtils.isEmpty(end_time.getText().toString())) {
            Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
        } else {
            Date beginDate = StrUtils.strToDate(begin_time.getText().toString());
            Date endDate = StrUtils.strToDate(end_time.getText().toString());
            // after is strict, so a start day equal to the end day is accepted and only a start
            // later than the end is rejected.
            if (beginDate.after(endDate)) {
                Toast.makeText(this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
            } else {
                result = true;
            }
        }

        return result;
    }

    /**
     * Opens a date dialog placed on the day already shown in tv, and writes the picked day back
     * into tv.
     */
    private void pickDate(final TextView tv) {
        String[] datestr = tv.getText().toString().split("-");
        int year;
        int month;
        int day;
        // Text that splits into three dash-separated parts seeds the dialog. Anything else falls
        // back to today from Calendar. A part that is not a number would throw in parseInt.
        if (datestr != null && datestr.length == 3) {
            year = Integer.parseInt(datestr[0]);
            // Subtracting 1 converts to the zero-based month index that DatePickerDialog expects,
            // so text month 03 opens the dialog on index 2.
            month = Integer.parseInt(datestr[1]) - 1;
            day = Integer.parseInt(datestr[2]);
        } else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                try {
                    // Adds 1 back to the zero-based month, then parses and formats again to
                    // zero-pad. Month index 2, day 5 gives "Y-3-5", which becomes "Y-03-05", the
                    // form pickDate splits on next time.
                    Date sTime = new SimpleDateFormat("yyyy-MM-dd").parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    String dateTemp = new SimpleDateFormat("yyyy-MM-dd").format(sTime.getTime());
                    tv.setText(dateTemp);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, year, month, day);

        datePickerDialog.show();
    }

    /**
     * Has no body, so the form stays on screen unchanged for any error code.
     */
    @Override
    public void onErrorResult(int code) {

    }

    @Override
    public void commitLeave(BaseBean baseBean) {
        // Reads the data JSON as an ApplyLeaveBean. Code 0 shows a toast and closes the screen.
        // Any other code shows the server's message and leaves the form open. A null bean does
        // nothing.
        ApplyLeaveBean bean = JSON.parseObject(baseBean.getData(),ApplyLeaveBean.class);
        if (bean != null) {
            if (bean.getCode() == 0) {
                Toast.makeText(ApplyLeaveActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                ApplyLeaveActivity.this.finish();
            } else {
                Toast.makeText(ApplyLeaveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
