/*
 * Shows a screen titled 商家联盟 whose app bar carries a back image that closes the activity. onCreate
 * sets the layout, binds the toolbar field, colors the bar, then decorates it.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.view.AppBar;

public class SjlmActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    AppBar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qzht);
        // Must follow setContentView, since the views are looked up in the layout that call
        // inflates.
        ButterKnife.bind(this);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        decorateAppbar();
    }

    protected void decorateAppbar() {
        toolbar.setTitle("商家联盟");

        ImageView back = toolbar.getAppLeftImg();

        // Reveals the bar's left image and makes a tap on it finish this activity, which returns
        // to the screen below it.
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
