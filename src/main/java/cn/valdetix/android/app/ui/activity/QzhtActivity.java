/*
 * Shows the activity_qzht layout under a toolbar, giving the toolbar a title and a left image that
 * closes the screen.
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

public class QzhtActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    AppBar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qzht);
        // Binding follows setContentView so toolbar is found in this layout, and decorateAppbar
        // relies on it already being bound.
        ButterKnife.bind(this);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        decorateAppbar();
    }

    protected void decorateAppbar(){
        toolbar.setTitle("亲子话题");
        //左边的按钮
        ImageView left=toolbar.getAppLeftImg();
        // Once made visible and wired to finish, the left image works as a back button.
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



    }

}
