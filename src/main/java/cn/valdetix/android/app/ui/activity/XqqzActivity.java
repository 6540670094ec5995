/*
 * Shows the activity_qzht layout under an app bar tinted colorPrimary. The bar has a fixed title
 * and a visible left image that finishes the activity when tapped.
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

public class XqqzActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    AppBar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qzht);
        // Binding has to come before the toolbar calls below, which would otherwise hit a null
        // field.
        ButterKnife.bind(this);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        decorateAppbar();

    }

    protected void decorateAppbar() {
        toolbar.setTitle("兴趣群组");
        ImageView back = toolbar.getAppLeftImg();
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
