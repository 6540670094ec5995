/*
 * Lists the videos held by the base application in a two-column grid and opens the detail screen
 * for a tapped item. The list is read once in onCreate. A tap writes the item's id to the
 * application and then moves on to BbspDetailActivity.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.SpInfoBean;
import cn.valdetix.android.app.ui.adapter.BbspAdapter;
import cn.valdetix.android.app.util.FullyGridLayoutManager;
import cn.valdetix.android.app.view.AppBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class BbspActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    AppBar toolbar;
    @Bind(R.id.spRecycler)
    RecyclerView spRecycler;

    private BbspAdapter bbspAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbsp);
        ButterKnife.bind(this);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        decorateAppbar();

        // A span count of 2 places the items two per row.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this,2);
        spRecycler.setLayoutManager(gridLayoutManager);

        // An empty list leaves the recycler without an adapter and only shows a toast asking the
        // user to log in again.
        if(getBaseApplication().getList().size() > 0){
            bbspAdapter = new BbspAdapter(getBaseApplication().getList());
            spRecycler.setAdapter(bbspAdapter);
        }else {
            showToast("获取视频列表失败，请重新登录");
        }


        spRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to SpInfoBean and its ext id is stored before readyGo, so the
                // id is already set when the detail screen opens.
                SpInfoBean data = (SpInfoBean) adapter.getItem(position);
                getBaseApplication().setId(data.getInfoExt().getSzId());
                readyGo(BbspDetailActivity.class);
            }
        });
    }

    protected void decorateAppbar() {
        toolbar.setTitle("宝宝视频");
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
