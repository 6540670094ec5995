/*
 * Shows a kindergarten article list in a RecyclerView under a fixed toolbar title. onCreate
 * records the visit time and requests the first page through SyItemDataPresenter, and the reply
 * arrives in postData, which builds the adapter. Tapping a row opens WzDetailActivity for that
 * article's content_id.
 */
package cn.valdetix.android.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.jalsaza.base_libaray.util.PreferenceCommonUtils;
import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.MrspBean;
import cn.valdetix.android.app.bean.post.SyItemPostBean;
import cn.valdetix.android.app.presenter.SyItemDataPresenter;
import cn.valdetix.android.app.presenter.impl.SyItemDataPresenterImpl;
import cn.valdetix.android.app.ui.adapter.WawyAdapter;
import cn.valdetix.android.app.util.FullyLinearLayoutManager;
import cn.valdetix.android.app.util.Logger;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.ui.SyItemView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Date;

public class MrspActivity extends BaseActivity implements SyItemView<BaseBean> {
    @Bind(R.id.toolbar)
    AppBar toolbar;
    private WawyAdapter wawyAdapter;
    @Bind(R.id.wawy)
    RecyclerView wawy;
    private SyItemDataPresenter itemDataPresenter;
    /**
     * Paging values sent with the list request: page starts at 1 and 10 items are asked for.
     */
    private int page = 1;
    private int count = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wawy);
        ActivityCollector.addActivity(this);
        ButterKnife.bind(this);
        // Stores the current time in whole seconds under recipe_updatetime, in preferences and on
        // the application. Integer division drops the milliseconds, so 5,999 ms becomes 5.
        PreferenceCommonUtils.setPrefString(this,"recipe_updatetime",String.valueOf(new Date().getTime()/1000));
        getBaseApplication().setRecipe_updatetime(String.valueOf(new Date().getTime()/1000));
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        wawy.setLayoutManager(layoutManager);
        itemDataPresenter = new SyItemDataPresenterImpl(this,this);
        // The kindergarten id is read from the application object, so the login flow must have set
        // it before this screen opens.
        itemDataPresenter.getItemData(new SyItemPostBean(getBaseApplication().getKindergarden_id(),3, page, count, "Article.getKindergardenArticleList")
                , "Article.getKindergardenArticleList");
        toolbar.setBackgroundResource(R.color.one_level_bar_color);
        decorateAppbar();
        wawy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are cast to MrspBean.ListBean, matching the list that postData hands to
                // WawyAdapter.
                MrspBean.ListBean bean = (MrspBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(MrspActivity.this,WzDetailActivity.class);
                intent.putExtra("content_id",bean.getContent_id());
                startActivity(intent);
            }
        });
    }


    /**
     * Sets the title and shows the toolbar's left image as a back button that only finishes this
     * screen.
     */
    protected void decorateAppbar() {
        toolbar.setTitle("每日食谱");
        final ImageView back = toolbar.getAppLeftImg();
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MrspActivity.this.finish();
            }
        });
    }


    @Override
    public void postData(BaseBean baseBean) {
        Logger.e("BaseActivity",baseBean.getData());
        // Each reply creates a fresh WawyAdapter over the parsed list and replaces the
        // RecyclerView's adapter instead of appending to it.
        MrspBean bean = JSON.parseObject(baseBean.getData(),MrspBean.class);
        wawyAdapter = new WawyAdapter(bean.getList());
        wawy.setAdapter(wawyAdapter);
    }

    @Override
    public void onErrorResult(int code) {

    }
}
