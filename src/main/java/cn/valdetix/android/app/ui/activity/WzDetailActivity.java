/*
 * Shows the detail of one item identified by the content_id intent extra. onCreate sets the
 * layout, binds the views, styles the app bar and asks the presenter to post a WzDetailPostBean
 * for "Article.getArticleDetail". The presenter later calls back postData with a BaseBean whose
 * data string is JSON. That JSON is parsed into a WzDetailBean, and its title, username and
 * content are written into the text views while the first file goes into the picture.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.WzDetailBean;
import cn.valdetix.android.app.bean.post.WzDetailPostBean;
import cn.valdetix.android.app.presenter.WzDetailPresenter;
import cn.valdetix.android.app.presenter.impl.WzDetailPresenterImpl;
import cn.valdetix.android.app.util.GlideUtils;
import cn.valdetix.android.app.util.Logger;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.ui.WzDetailView;

import com.alibaba.fastjson.JSON;

public class WzDetailActivity extends BaseActivity implements WzDetailView<BaseBean> {

    @Bind(R.id.toolbar)
    AppBar toolbar;

    @Bind(R.id.wzTitle)
    TextView wzTitle;

    @Bind(R.id.fromPerson)
    TextView fromPerson;

    @Bind(R.id.fromT)
    TextView fromT;

    @Bind(R.id.wzContent)
    TextView wzContent;

    @Bind(R.id.pic)
    ImageView pic;

    private String content_id;

    private WzDetailPresenter wzDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wz_detail);
        ActivityCollector.addActivity(this);
        // Binding must come before the toolbar is used on the next line, since the bound fields
        // are null until then.
        ButterKnife.bind(this);
        toolbar.setBackgroundResource(R.color.one_level_bar_color);
        decorateAppbar();
        // This activity is passed for both constructor arguments, and because it implements
        // WzDetailView, results can come back to postData.
        wzDetailPresenter = new WzDetailPresenterImpl(this, this);
        // content_id is null if the extra was never put, and it is then sent as is.
        content_id = getIntent().getStringExtra("content_id");
        wzDetailPresenter.postData(new WzDetailPostBean(content_id, "Article.getArticleDetail"),
                "Article.getArticleDetail");

    }

    protected void decorateAppbar() {
        toolbar.setTitle("文章详情");
        ImageView back = toolbar.getAppLeftImg();
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void postData(BaseBean mbean) {
        Logger.e("BaseActivity", mbean.getData());
        WzDetailBean wzDetailBean = JSON.parseObject(mbean.getData(), WzDetailBean.class);
        wzTitle.setText(wzDetailBean.getInfo().getTitle());
        fromPerson.setText(wzDetailBean.getInfo().getUsername());
        wzContent.setText(wzDetailBean.getInfo().getContent());
        // With an empty files list the picture falls back to the Grey1 color. With three files,
        // only index 0 is loaded through GlideUtils.
        if (wzDetailBean.getInfo().getFiles().size() > 0) {
            GlideUtils.LoadImage(this, wzDetailBean.getInfo().getFiles().get(0).getFile(), pic);
        } else {
            pic.setImageResource(R.color.Grey1);
        }
    }

    @Override
    public void onErrorResult(int code) {

    }
}
