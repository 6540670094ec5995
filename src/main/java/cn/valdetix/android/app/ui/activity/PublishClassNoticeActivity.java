/*
 * Lets a user write a class notice with a title, a body and one optional picture, then publish it
 * through UploadNoticeFilePresenter. A taken or picked photo ends in doPicOK, which uploads the
 * image as Upload.uploadNoticeFile, and getData stores the returned attachment id in noticeID. The
 * publish text checks both fields and sends Notice.publishNotice with that id, and postData closes
 * the screen once the server reports success. The image upload must finish before the user taps
 * publish, or the notice goes out without the picture.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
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
import cn.valdetix.android.app.bean.UploadBean;
import cn.valdetix.android.app.bean.post.UploadNoticeFilePostBean;
import cn.valdetix.android.app.presenter.UploadNoticeFilePresenter;
import cn.valdetix.android.app.presenter.impl.UploadNoticeFilePresenterImpl;
import cn.valdetix.android.app.util.StrUtils;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.SelectPicPopupWindow;
import cn.valdetix.android.app.view.UploadNoticeFileView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishClassNoticeActivity extends BaseActivity implements UploadNoticeFileView<BaseBean> {
    @Bind(R.id.toolbar)
    AppBar appBar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.iamge)
    ImageView iamge;//图片

    SelectPicPopupWindow pw;//图片对话框
    UploadNoticeFilePresenter mUploadNoticeFilePresenter;
    /**
     * Holds at most one upload result, because getData clears the list before adding the new one.
     */
    List<UploadBean> databean = new ArrayList<>();
    /**
     * Stays null until an upload result is parsed; publish sends it only when non-empty, so a
     * notice without a picture carries no attachment id.
     */
    String noticeID;//上传图片返回的ID
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_class_notices);
        ActivityCollector.addActivity(this);
        ButterKnife.bind(this);
        appBar.setBackgroundResource(R.color.one_level_bar_color);
        // decorateAppbar reads appBar, title and content, so it has to run after ButterKnife.bind.
        decorateAppbar();
        iamge.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //实例化SelectPicPopupWindow
                pw = new SelectPicPopupWindow(PublishClassNoticeActivity.this, new PicOnClickListener(1));
                //显示窗口
                pw.showAtLocation(findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
            }
        });
        // The presenter is created only here, so doPicOK and the publish button both rely on
        // onCreate having run first.
        mUploadNoticeFilePresenter = new UploadNoticeFilePresenterImpl(this, this);
    }

    @Override
    public void getData(BaseBean baseBean) {
        // Clearing first means a second picture replaces the earlier one rather than adding to it.
        databean.clear();
        // fastjson maps the JSON text from baseBean.getData() onto UploadBean; if the parse gives
        // null, databean stays empty and noticeID keeps its previous value.
        UploadBean bean = JSON.parseObject(baseBean.getData(), UploadBean.class);
        if (bean != null) {
            noticeID=bean.getInfo().getAttachmentid();
            databean.add(bean);
        }
    }

    @Override
    public void postData(BaseBean baseBean) {
        UploadBean bean = JSON.parseObject(baseBean.getData(), UploadBean.class);
        // Only an exact match of msg with the fixed success phrase counts; any other reply, or a
        // null parse, leaves the screen open.
        if (bean != null && "成功发布通知".equals(bean.getMsg())) {
            finish();
            Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResult(int code) {

    }

    @Override
    protected void doPicOK(String BitmapBase64) {
        // Skips the upload when StrUtils reports the Base64 string as empty.
        if (StrUtils.isNotEmpty(BitmapBase64)) {
                // The same method name goes into the bean and the presenter call, and the image is
                // always declared as png however it was captured.
                UploadNoticeFilePostBean mUploadNoticeFilePostBean=new UploadNoticeFilePostBean("Upload.uploadNoticeFile");
                mUploadNoticeFilePostBean.setType(1);
                mUploadNoticeFilePostBean.setUpfile(BitmapBase64);
                mUploadNoticeFilePostBean.setUserid(MyApplication.getInstance().getUser_id());
                mUploadNoticeFilePostBean.setExt("png");
                mUploadNoticeFilePresenter.getData(mUploadNoticeFilePostBean,"Upload.uploadNoticeFile");
        }
    }

    protected void decorateAppbar() {
        appBar.setTitle("发布班级通知");
        TextView cancelTxt = appBar.getAppLeftText();
        cancelTxt.setVisibility(View.VISIBLE);
        cancelTxt.setText("取消");
        cancelTxt.setTextColor(getResources().getColor(R.color.white));
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView publishTxt = appBar.getAppRightText();
        publishTxt.setVisibility(View.VISIBLE);
        publishTxt.setText("发布");
        publishTxt.setTextColor(getResources().getColor(R.color.white));
        publishTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is checked before the content, so when both are empty only the title
                // prompt appears.
                if (StrUtils.isEmpty(title.getText().toString())) {
                    Toast.makeText(PublishClassNoticeActivity.this, "请先输入标题", Toast.LENGTH_SHORT).show();
                } else if (StrUtils.isEmpty(content.getText().toString())) {
                    Toast.makeText(PublishClassNoticeActivity.this, "请先输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, JSONObject> hashMap = new HashMap<>();
                    for (int i = 0; i < databean.size(); i++) {
                        hashMap.put(String.valueOf(i), JSON.parseObject(JSON.toJSONString(databean.get(i).getInfo())));
                    }
                    UploadNoticeFilePostBean mUploadNoticeFilePostBean=new UploadNoticeFilePostBean("Notice.publishNotice");
                    mUploadNoticeFilePostBean.setUserid(MyApplication.getInstance().getUser_id());
                    // The grade id is parsed to an int here, so a non-numeric value throws
                    // NumberFormatException inside the click handler.
                    mUploadNoticeFilePostBean.setGrade_id(Integer.parseInt(MyApplication.getInstance().getGrade_id()));
                    // The attachment id is set only after an upload has filled noticeID; otherwise
                    // the field is left unset on the request.
                    if(StrUtils.isNotEmpty(noticeID)){
                    mUploadNoticeFilePostBean.setAttachmentid(noticeID);}
                    mUploadNoticeFilePostBean.setType(2);
                    mUploadNoticeFilePostBean.setTitle(title.getText().toString());
                    mUploadNoticeFilePostBean.setContent(content.getText().toString());
                    mUploadNoticeFilePostBean.setKindergarden_id(MyApplication.getInstance().getKindergarden_id());
                    // postData is the callback that looks for the publish confirmation message.
                    mUploadNoticeFilePresenter.getData(mUploadNoticeFilePostBean,"Notice.publishNotice");
                }
            }
        });
    }

    //为弹出窗口实现监听类
    private class PicOnClickListener implements View.OnClickListener {
        /**
         * The value handed on to takePhoto and selectPic; the image click always builds this
         * listener with 1.
         */
        private int type = 0;
        PicOnClickListener(int type) {
            this.type = type;
        }
        @Override
        public void onClick(View v) {
            // Dismissing first closes the popup for every button, including ids the switch does
            // not handle.
            pw.dismiss();//结束展示
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    // takePhoto and selectPic come from the base class and receive the preview
                    // view iamge.
                    takePhoto(type, iamge);
                    break;
                case R.id.btn_pick_photo:
                    selectPic(type, iamge);
                    break;
                default:
                    break;
            }
        }
    }
}
