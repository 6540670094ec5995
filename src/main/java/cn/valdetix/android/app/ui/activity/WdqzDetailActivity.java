/*
 * Shows one post passed in the launching Intent under the extra "data" as a BjqOrYnqBean.ListBean.
 * onCreate binds views, styles the toolbar, then fills the avatar, name, time and text fields,
 * builds a space-separated list of praise names, fills a three-column image grid from getFiles,
 * and parses the comment JSON string into the comment list. No network call is made; everything
 * comes from the serialized bean.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BjqOrYnqBean;
import cn.valdetix.android.app.ui.adapter.MineItemPicAdapter;
import cn.valdetix.android.app.ui.adapter.WdqzPlItemAdapter;
import cn.valdetix.android.app.util.FullyGridLayoutManager;
import cn.valdetix.android.app.util.FullyLinearLayoutManager;
import cn.valdetix.android.app.util.GlideUtils;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.GlideCircleTransform;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class WdqzDetailActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    AppBar toolbar;
    @Bind(R.id.pl)
    RecyclerView pl;
    @Bind(R.id.userImg)
    ImageView userImg;
    @Bind(R.id.lxTxt)
    TextView lxTxt;
    @Bind(R.id.sjTxt)
    TextView sjTxt;
    @Bind(R.id.nrTxt)
    TextView nrTxt;
    @Bind(R.id.tpRecycler)
    RecyclerView tpRecycler;
    @Bind(R.id.dzTxt)
    TextView dzTxt;
    @Bind(R.id.plView)
    LinearLayout plView;
    BjqOrYnqBean.ListBean listBean;
    private WdqzPlItemAdapter itemAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bjq_detail);
        ActivityCollector.addActivity(this);
        ButterKnife.bind(this);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        decorateAppbar();
        // Requires this extra; without it listBean is null and the calls below throw.
        listBean = (BjqOrYnqBean.ListBean) getIntent().getSerializableExtra("data");
        // Loads the avatar from getAtatar into userImg with a circular transform, using the
        // application context rather than the activity.
        GlideUtils.LoadImageCircle(MyApplication.getInstance().getApplicationContext(), listBean.getAtatar(), userImg, new GlideCircleTransform(MyApplication.getInstance()
                .getApplicationContext()));
        lxTxt.setText(listBean.getUsername());
        sjTxt.setText(listBean.getCtime());
        nrTxt.setText(listBean.getContent());
        // Example: praise names A and B produce "A B " with a trailing space.
        StringBuffer buffer = new StringBuffer();
        for (BjqOrYnqBean.ListBean.PraiseBean praiseBean : listBean.getPraise()) {

            buffer.append(praiseBean.getUsername() + " ");

        }
        dzTxt.setText(buffer.toString());

        // Visibility follows getPraise_count alone, while the names in dzTxt come from getPraise,
        // so the two are read independently.
        if (listBean.getPraise_count() == 0) {
            plView.setVisibility(View.GONE);
        }
        // The 3 is the span count, so images fill three columns per row.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(MyApplication.getInstance().getApplicationContext(), 3);

        tpRecycler.setLayoutManager(fullyGridLayoutManager);
        MineItemPicAdapter mineItemPicAdapter = new MineItemPicAdapter(listBean.getFiles());
        tpRecycler.setAdapter(mineItemPicAdapter);
        // Comments arrive as a JSON string inside the bean and are parsed here into CommentBean
        // objects for WdqzPlItemAdapter.
        List<BjqOrYnqBean.ListBean.CommentBean> commentList = JSON.parseArray(listBean.getComment(), BjqOrYnqBean.ListBean.CommentBean.class);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(MyApplication.getInstance().getApplicationContext());


        pl.setLayoutManager(fullyLinearLayoutManager);
        itemAdapter = new WdqzPlItemAdapter(commentList);
        pl.setAdapter(itemAdapter);
    }


    /**
     * Sets the title and turns the toolbar's left image into a back button that finishes the
     * activity.
     */
    protected void decorateAppbar() {
        toolbar.setTitle("动态详情");

        ImageView backImg = toolbar.getAppLeftImg();

        backImg.setVisibility(View.VISIBLE);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
