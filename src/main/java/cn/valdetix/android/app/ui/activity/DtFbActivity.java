/*
 * Lets the user post text with at most one picture. Tapping the image opens a photo popup. The
 * base class's doPicOK receives the chosen picture as Base64, and the presenter uploads it. The
 * presenter's getData callback keeps the parsed upload. When the user taps publish, the content
 * and that upload's info go out through the presenter. The activity closes when postData sees the
 * server's success message.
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
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.UploadBean;
import cn.valdetix.android.app.bean.post.PicUploadPostBean;
import cn.valdetix.android.app.presenter.DtfbPresenter;
import cn.valdetix.android.app.presenter.impl.DtfbPresenterImpl;
import cn.valdetix.android.app.util.StrUtils;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.DtfbView;
import cn.valdetix.android.app.view.SelectPicPopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Publishes a class-circle post (article type 5): text plus an optional picture. It reuses the
 * class notice layout with the title field hidden.
 */
public class DtFbActivity extends BaseActivity implements DtfbView<BaseBean> {
    @Bind(R.id.toolbar)
    AppBar appBar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.iamge)
    ImageView iamge;//图片

    SelectPicPopupWindow pw;//图片对话框
    DtfbPresenter dtfbPresenter;
    /**
     * At most one upload: getData replaces the earlier one.
     */
    List<UploadBean> databean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_class_notices);
        ActivityCollector.addActivity(this);
        // Binding must come before the following lines, which use appBar, title and iamge.
        ButterKnife.bind(this);
        appBar.setBackgroundResource(R.color.one_level_bar_color);
        title.setVisibility(View.GONE);
        decorateAppbar();
        iamge.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A new popup is built on each tap and kept in pw, because PicOnClickListener
                // dismisses it through that field.
                pw = new SelectPicPopupWindow(DtFbActivity.this, new PicOnClickListener(1));
                pw.showAtLocation(findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // The presenter is created last, but nothing calls it before the user picks a picture or
        // taps publish.
        dtfbPresenter = new DtfbPresenterImpl(this, this);
    }

    @Override
    public void getData(BaseBean baseBean) {
        // The list is cleared before parsing, so a reply that parses to null also drops any
        // earlier picture.
        databean.clear();
        UploadBean bean = JSON.parseObject(baseBean.getData(), UploadBean.class);
        if (bean != null) {
            databean.add(bean);
        }
    }

    @Override
    public void postData(BaseBean baseBean) {
        UploadBean bean = JSON.parseObject(baseBean.getData(), UploadBean.class);
        // Only a reply with exactly this message closes the screen; any other reply leaves it open
        // without a notice.
        if (bean != null && "成功发布文章".equals(bean.getMsg())) {
            finish();
            Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResult(int code) {

    }

    /**
     * An empty or null Base64 string means no picture was produced, so nothing is uploaded.
     */
    @Override
    protected void doPicOK(String BitmapBase64) {
        if (StrUtils.isNotEmpty(BitmapBase64)) {
            dtfbPresenter.getData(new PicUploadPostBean(BitmapBase64, "1", "png", getBaseApplication().getPhone(), "4", "Upload.UploadFile"), "Upload.UploadFile");
        }
    }

    /**
     * Sets the title and turns the bar's left and right texts into cancel and publish buttons.
     */
    protected void decorateAppbar() {
        appBar.setTitle("动态发布");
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
                // Only an empty string is refused; text made only of spaces still gets posted.
                if (StrUtils.isEmpty(content.getText().toString())) {
                    Toast.makeText(DtFbActivity.this, "请先输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Pictures go as {"0": upload info}, or null when nothing was uploaded.
                String pictures = null;
                if (databean.size() > 0) {
                    Map<String, JSONObject> hashMap = new HashMap<>();
                    for (int i = 0; i < databean.size(); i++) {
                        // Each upload's info is turned back into a JSONObject and keyed by its
                        // index, so one upload gives the key "0".
                        hashMap.put(String.valueOf(i), JSON.parseObject(JSON.toJSONString(databean.get(i).getInfo())));
                    }
                    // Removes every backslash from the JSON text, so an escaped "\/" inside a
                    // value becomes "/".
                    pictures = JSON.toJSONString(hashMap).replace("\\", "");
                }
                // pictures is null when nothing was uploaded; the user id is turned into a string
                // by concatenation.
                dtfbPresenter.getData(new PicUploadPostBean(pictures, content.getText().toString(), "", getBaseApplication().getKindergarden_id(), getBaseApplication().getGrade_id(), "5", getBaseApplication().getUser_id() + "", "Article.publishGradeArticle"), "Article.publishGradeArticle");
            }
        });
    }

    //为弹出窗口实现监听类
    private class PicOnClickListener implements View.OnClickListener {
        /**
         * Passed unchanged to takePhoto and selectPic; the image click always uses 1.
         */
        private int type = 0;
        PicOnClickListener(int type) {
            this.type = type;
        }
        @Override
        public void onClick(View v) {
            // The popup closes first, whichever button was hit.
            pw.dismiss();//结束展示
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    takePhoto(type, iamge);
                    break;
                case R.id.btn_pick_photo:
                    selectPic(type, iamge);
                    break;
                // Any other view in the popup only closes it.
                default:
                    break;
            }
        }
    }
}
