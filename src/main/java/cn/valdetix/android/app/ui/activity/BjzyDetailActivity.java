/*
 * Shows one detail entry, in one of two modes chosen by the "from" intent extra. When that extra
 * is "notice", it loads a notice by its noticeId extra through NoticeDetailPresenter, sending a
 * Notice.noticeDetail request and a Notice.setReaded request. It then fills the views in the
 * getNoticeDetail callback, while setRead only logs its reply. Otherwise it fills the same views
 * at once from the ZyBean.ListBean passed in the "data" extra. In both modes the toolbar gets a
 * back arrow that finishes the activity.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.util.Log;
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
import cn.valdetix.android.app.bean.BeenReadBean;
import cn.valdetix.android.app.bean.NoticeFile;
import cn.valdetix.android.app.bean.ResNoticeDetailBean;
import cn.valdetix.android.app.bean.ZyBean;
import cn.valdetix.android.app.bean.post.NoticeDetailPostBean;
import cn.valdetix.android.app.presenter.NoticeDetailPresenter;
import cn.valdetix.android.app.presenter.impl.NoticeDetailPresenterImpl;
import cn.valdetix.android.app.util.GlideUtils;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.GlideCircleTransform;
import cn.valdetix.android.app.view.ui.NoticeDetailView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

public class BjzyDetailActivity extends BaseActivity implements NoticeDetailView<BaseBean> {
    @Bind(R.id.userImg)
    ImageView userImg;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.sjTxt)
    TextView sjTxt;
    @Bind(R.id.nrTxt)
    TextView nrTxt;
    @Bind(R.id.pic)
    ImageView pic;
    String noticeId;
    @Bind(R.id.title_text)
    TextView title_text;
    /**
     * Read only when "from" is not "notice", while noticeId is read only when it is.
     */
    ZyBean.ListBean zyBean;
    String fromActivity;
    private NoticeDetailPresenter mNoticeDetailPresenter;
    @Bind(R.id.toolbar)
    AppBar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bjzy_detail);
        ActivityCollector.addActivity(this);
        // Must run before any @Bind field is used below.
        ButterKnife.bind(this);
        zyBean = (ZyBean.ListBean) getIntent().getSerializableExtra("data");
        noticeId = getIntent().getStringExtra("noticeId");
        fromActivity = getIntent().getStringExtra("from");
        // The literal comes first, so a missing "from" extra (null) takes the else branch instead
        // of throwing.
        if ("notice".equals(fromActivity)) {
            setTitle("通知详情", R.color.Black);
            title_text.setText("通知详情");
            mNoticeDetailPresenter = new NoticeDetailPresenterImpl(this, this);
            NoticeDetailPostBean postBean = new NoticeDetailPostBean("Notice.noticeDetail");
            postBean.setUserid(MyApplication.getInstance().getUser_id());
            // Integer.parseInt throws NumberFormatException when noticeId is missing or not
            // numeric.
            postBean.setNotice_id(Integer.parseInt(noticeId));
            // Both requests go out back to back; the presenter reports back through the
            // NoticeDetailView callbacks below.
            mNoticeDetailPresenter.postData(postBean, "Notice.noticeDetail");
            NoticeDetailPostBean post = new NoticeDetailPostBean("Notice.setReaded");
            post.setUserid(MyApplication.getInstance().getUser_id());
            post.setNotice_id(Integer.parseInt(noticeId));
            mNoticeDetailPresenter.postData(post, "Notice.setReaded");
        } else {
            // This branch needs the "data" extra; a null zyBean or a null files list throws here.
            title_text.setText(zyBean.getTitle());
            GlideUtils.LoadImageCircle(BjzyDetailActivity.this, zyBean.getAvatar(), userImg, new GlideCircleTransform(BjzyDetailActivity.this));
            userName.setText(zyBean.getUsername());
            sjTxt.setText(zyBean.getCtime());
            nrTxt.setText(zyBean.getContent());
            // Only the first attached file is shown.
            if (zyBean.getFiles().size() > 0) {
                GlideUtils.LoadImage(BjzyDetailActivity.this, zyBean.getFiles().get(0).getFile(), pic);
            }
        }
        toolbar.setBackgroundResource(R.color.one_level_bar_color);
        decorateAppbar();
    }

    @Override
    public void getNoticeDetail(BaseBean baseBean) {
        // Parses the reply's data string into ResNoticeDetailBean. The files list is checked for
        // null and empty before its first file is loaded, and the placeholder shows while Glide
        // loads it.
        ResNoticeDetailBean noticeDetailBean = JSON.parseObject(baseBean.getData(), ResNoticeDetailBean.class);
        title_text.setText(noticeDetailBean.getInfo().getTitle());
        userName.setText(noticeDetailBean.getInfo().getUsername());
        sjTxt.setText(noticeDetailBean.getInfo().getCreate_time());
        nrTxt.setText(noticeDetailBean.getInfo().getText());
        if (noticeDetailBean.getInfo().getFiles() != null && noticeDetailBean.getInfo().getFiles().size() != 0) {
            Glide.with(this).load(noticeDetailBean.getInfo().getFiles().get(0).getFile()).placeholder(R.drawable.mine_icon_pressed).into(pic);
        }
        GlideUtils.LoadImageCircle(BjzyDetailActivity.this, noticeDetailBean.getInfo().getAvatar(), userImg, new GlideCircleTransform(BjzyDetailActivity.this));
    }

    @Override
    public void onErrorResult(int code) {
        // Every error code gets the same network-error toast.
        Toast.makeText(BjzyDetailActivity.this, getString(R.string.networl_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setRead(BaseBean baseBean) {
        BeenReadBean beenReadBean = JSON.parseObject(baseBean.getData(), BeenReadBean.class);
        Log.e("gaoxy", "setRead  " + beenReadBean.getInfo().getResult_id());
    }

    /**
     * Gives the toolbar a title and a visible back arrow that just finishes the activity.
     */
    protected void decorateAppbar() {
        toolbar.setTitle("家庭作业");
        ImageView back = toolbar.getAppLeftImg();
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
