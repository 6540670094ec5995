/*
 * Shows and edits the current user's profile. onCreate asks the presenter for the user info, and
 * getData fills the avatar, nickname, identity, grade and signature views. Tapping the avatar or
 * background row opens a picture popup whose listener records in flag which image is being chosen.
 * doPicOK uploads the chosen picture string, and uploadPic stores the returned path and full URL
 * in the head or background fields according to flag. Save sends the nickname, signature and
 * stored paths; updateData then posts a UserInfoEvent with the display URLs and closes the screen.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.UploadBean;
import cn.valdetix.android.app.bean.UserInfoBean;
import cn.valdetix.android.app.bean.post.UpdateInfoPostBean;
import cn.valdetix.android.app.event.UserInfoEvent;
import cn.valdetix.android.app.presenter.UpdateInfoPresenter;
import cn.valdetix.android.app.presenter.impl.UpdateInfoPresenterImpl;
import cn.valdetix.android.app.util.CustomDialog;
import cn.valdetix.android.app.util.GlideUtils;
import cn.valdetix.android.app.util.Logger;
import cn.valdetix.android.app.util.StrUtils;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.GlideCircleTransform;
import cn.valdetix.android.app.view.SelectPicPopupWindow;
import cn.valdetix.android.app.view.ui.UpdateInfoView;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;

public class GrxxActivity extends BaseActivity implements UpdateInfoView<BaseBean> {

    @Bind(R.id.toolbar)
    AppBar toolbar;
    @Bind(R.id.userImg)
    ImageView userImg;
    @Bind(R.id.ncTxt)
    TextView ncTxt;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.sfTxt)
    TextView sfTxt;
    @Bind(R.id.bjTxt)
    TextView bjTxt;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.bjView)
    RelativeLayout bjView;
    @Bind(R.id.txView)
    RelativeLayout txView;
    /**
     * One presenter handles all three request kinds, and each call passes the same method name
     * both inside the post bean and as the second argument.
     */
    UpdateInfoPresenter updateInfoPresenter;
    /**
     * Built in onCreate at device width by 120 pixels and passed to takePhoto/selectPic as the
     * target for background pictures; this class never adds it to a layout.
     */
    private ImageView bg;
    /**
     * Holds the most recently opened popup, because PicOnClickListener dismisses through this
     * field.
     */
    SelectPicPopupWindow pw;
    private String username = "";//昵称
    private String signature = "";//签名
    /**
     * headPic and bgPic hold url_path values sent on save. They stay null until an upload of that
     * kind succeeds, so saving without a new picture sends null for it.
     */
    private String headPic;
    private String bgPic;
    /**
     * url_full values, used only in the event posted by updateData.
     */
    private String displayHeadPic;
    private String displayBgPic;
    /**
     * Stays 0 until a popup button is pressed; doPicOK and uploadPic treat any value other than 1
     * as the background.
     */
    private int flag = 0;  //1为头像，2为背景

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grxx_info);
        // Must follow setContentView, since the views are looked up in the layout just set; the
        // bound fields are usable only from here on.
        ButterKnife.bind(this);
        toolbar.setBackgroundResource(R.color.one_level_bar_color);
        decorateAppbar();
        //初始化网络请求
        updateInfoPresenter = new UpdateInfoPresenterImpl(this, this);

        // The initial fetch is keyed by the stored phone number, and its result is applied in
        // getData.
        updateInfoPresenter.getData(new UpdateInfoPostBean("User.GetUserInfo", getBaseApplication().getPhone()), "User.GetUserInfo");
        bjView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 marks the background picture.
                pw = new SelectPicPopupWindow(GrxxActivity.this, new PicOnClickListener(2));
                pw.showAtLocation(GrxxActivity.this.findViewById(R.id.main),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        txView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 marks the avatar.
                pw = new SelectPicPopupWindow(GrxxActivity.this, new PicOnClickListener(1));
                pw.showAtLocation(GrxxActivity.this.findViewById(R.id.main),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        bg = new ImageView(this);
        bg.setLayoutParams(new LinearLayout.LayoutParams(StrUtils.getDeviceWidth(this), 120));

    }


    @Override
    protected void doPicOK(String BitmapBase64) {
        // Nothing is uploaded unless StrUtils.isNotEmpty accepts the picture string.
        if (StrUtils.isNotEmpty(BitmapBase64)) {
            UpdateInfoPostBean postBean = new UpdateInfoPostBean("Upload.UploadFile");
            postBean.setUpfile(BitmapBase64);
            postBean.setType("1");
            postBean.setExt("jpg");
            postBean.setPhone(getBaseApplication().getPhone());
            // flag 1 sends "1". Any other value, including 0, sends "2".
            if (flag == 1)
                postBean.setFlag("1");
            else
                postBean.setFlag("2");
            updateInfoPresenter.getData(postBean, "Upload.UploadFile");
        }
    }

    protected void decorateAppbar() {
        toolbar.setTitle("个人信息");
        ImageView back = toolbar.getAppLeftImg();
        TextView rightTxt = toolbar.getAppRightText();
        rightTxt.setText("保存");
        rightTxt.setTextSize(15);
        rightTxt.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save reads the current text of the views, so a nickname changed through the
                // dialog is sent only here.
                username = ncTxt.getText().toString();
                signature = editText.getText().toString();
                updateInfoPresenter.getData(new UpdateInfoPostBean(getBaseApplication().getPhone(), username, signature, headPic, bgPic, "User.UpdateUserInfo"), "User.UpdateUserInfo");
            }
        });
    }

    /**
     * Only ncTxt is routed to this method. The dialog starts with the current nickname, and
     * confirming changes just the text view; nothing reaches the server until Save is tapped.
     */
    @OnClick({R.id.ncTxt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ncTxt:
                CustomDialog.showEditDialog(GrxxActivity.this, ncTxt.getText().toString(), "昵称修改", "确认", new CustomDialog.ETDialogClickListener() {
                    @Override
                    public void confirm(String name) {
                        // peekDecorView can return null before the window has a decor view, so the
                        // keyboard is hidden only when one exists.
                        View view = getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        ncTxt.setText(name);
                    }

                    @Override
                    public void cancel() {
                        View view = getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void getData(BaseBean resultBean) {
        // Every displayed value comes from the first entry of the parsed info list.
        UserInfoBean userInfoBean = JSON.parseObject(resultBean.getData(), UserInfoBean.class);
        GlideUtils.LoadImageCircle(this, userInfoBean.getInfo().get(0).getAvatar(), userImg, new GlideCircleTransform(this));
        ncTxt.setText(userInfoBean.getInfo().get(0).getUsername());
        sfTxt.setText(userInfoBean.getInfo().get(0).getIdentity());
        bjTxt.setText(userInfoBean.getInfo().get(0).getGrade_name());
        editText.setText(userInfoBean.getInfo().get(0).getSignature());
    }

    @Override
    public void updateData(BaseBean resultBean) {
        // The event carries only avatar, background, nickname and signature. The two URLs are null
        // when no picture of that kind was uploaded on this screen.
        UserInfoBean.InfoBean infoBean = new UserInfoBean.InfoBean();
        Logger.e("devtag", "displayHeadPic  " + displayHeadPic);
        Logger.e("devtag", "displayBgPic  " + displayBgPic);
        infoBean.setAvatar(displayHeadPic);
        infoBean.setBackground(displayBgPic);
        infoBean.setUsername(ncTxt.getText().toString());
        infoBean.setSignature(editText.getText().toString());
        EventBus.getDefault().post(new UserInfoEvent(infoBean));
        // Closes only after posting the event, so subscribers receive the new values by the time
        // the previous screen returns.
        finish();
    }

    @Override
    public void uploadPic(BaseBean resultBean) {
        UploadBean uploadBean = JSON.parseObject(resultBean.getData(), UploadBean.class);
        // If parsing yields null, the stored paths keep their earlier values.
        if (uploadBean != null) {
            // Uses the flag set by the last popup choice. For example, after choosing the avatar
            // (flag 1), the result fills headPic and displayHeadPic.
            if (flag == 1) {
                headPic = uploadBean.getInfo().getUrl_path();
                displayHeadPic = uploadBean.getInfo().getUrl_full();
            } else {
                bgPic = uploadBean.getInfo().getUrl_path();
                displayBgPic = uploadBean.getInfo().getUrl_full();
            }
        }
    }

    /**
     * Errors are ignored, and the screen stays as it is.
     */
    @Override
    public void onErrorResult(int code) {

    }


    /**
     * 为弹出窗口实现监听类
     */
    private class PicOnClickListener implements View.OnClickListener {
        /**
         * Either 1 (avatar) or 2 (background), fixed when the listener is made.
         */
        private int type;

        PicOnClickListener(int type) {
            this.type = type;
        }

        public void onClick(View v) {
            // The popup closes before the chosen action starts, and clicks on any other view only
            // close it.
            pw.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    // flag is set before the picture action so that the later doPicOK and
                    // uploadPic calls know which image they belong to.
                    flag = type;
                    if (type == 1)
                        takePhoto(type, userImg);
                    else
                        takePhoto(type, bg);
                    break;
                case R.id.btn_pick_photo:
                    flag = type;
                    if (type == 1)
                        selectPic(type, userImg);
                    else
                        selectPic(type, bg);
                    break;
                default:
                    break;
            }
        }

    }
}
