/*
 * Shows a list fetched with the Article.getKindergardenArticleList request and opens a detail
 * screen when an item is tapped. onCreate records the current time as garden_updatetime, sets up
 * the recycler, sends one page request through the presenter, styles the toolbar and attaches a
 * click listener. The presenter delivers the response to postData, which parses it into MrspBean
 * and installs a new WawyAdapter; onErrorResult ignores errors. A tap reads the item's content_id
 * and passes it to WzDetailActivity.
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

public class WawyActivity extends BaseActivity implements SyItemView<BaseBean> {


    @Bind(R.id.wawy)
    RecyclerView wawy;
    @Bind(R.id.toolbar)
    AppBar toolbar;

    private SyItemDataPresenter itemDataPresenter;

    private WawyAdapter wawyAdapter;


    /**
     * page and count start at 1 and 10 and are sent with the only request this class makes;
     * nothing here changes them.
     */
    private int page = 1;

    private int count = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wawy);
        ActivityCollector.addActivity(this);
        ButterKnife.bind(this);
        // Stores the current time in whole seconds as a string under garden_updatetime. For
        // example, 5,999 ms becomes "5".
        PreferenceCommonUtils.setPrefString(this, "garden_updatetime", (new Date().getTime() / 1000) + "");
        // Builds a second Date, so the stored preference and the application value can differ by
        // one second if the clock crosses a second boundary between the two calls.
        getBaseApplication().setGarden_updatetime((new Date().getTime() / 1000) + "");

        //RecyclerView布局设置
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        wawy.setLayoutManager(fullyLinearLayoutManager);

        //数据操作实例
        itemDataPresenter = new SyItemDataPresenterImpl(this, this);
        //获取数据
        SyItemPostBean bean = new SyItemPostBean(getBaseApplication().getKindergarden_id(), 1, page, count, "Article.getKindergardenArticleList");
        // The same method name is given both to the bean and to the presenter call.
        itemDataPresenter.getItemData(bean, "Article.getKindergardenArticleList");

        toolbar.setBackgroundResource(R.color.one_level_bar_color);
        decorateAppbar();


        // The listener is attached to the recycler, so taps reach it only after postData has set
        // an adapter; the cast assumes the adapter's items are MrspBean.ListBean, as built from
        // mrspBean.getList().
        wawy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                MrspBean.ListBean bean = (MrspBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(WawyActivity.this, WzDetailActivity.class);
                intent.putExtra("content_id", bean.getContent_id());
                startActivity(intent);
            }
        });
    }


    /**
     * Sets the title and shows the toolbar's left image as a back button that finishes the
     * activity; onCreate calls it after setting the background.
     */
    protected void decorateAppbar() {
        toolbar.setTitle("我爱我园");

        ImageView backImg = toolbar.getAppLeftImg();

        backImg.setVisibility(View.VISIBLE);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void postData(BaseBean bean) {


        // Logs the raw payload at error level under the BaseActivity tag before parsing.
        Logger.e("BaseActivity", bean.getData());
        MrspBean mrspBean = JSON.parseObject(bean.getData(), MrspBean.class);

        // Each response replaces the adapter with one holding just that response's list.
        wawyAdapter = new WawyAdapter(mrspBean.getList());
        wawy.setAdapter(wawyAdapter);

    }

    @Override
    public void onErrorResult(int errCode) {

    }
}
