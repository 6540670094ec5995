/*
 * Sends a friend request through the Hyphenate client, using the addName intent extra and the
 * reason typed in.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.view.AppBar;

import com.hyphenate.chat.EMClient;

/**
 * Sends a friend request to the "addName" extra with the reason typed here, then closes.
 */
public class FriendValidateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_validate);
        // Read once at creation; it is final so the click listener can use it.
        final String addName = getIntent().getStringExtra("addName");
        AppBar toolbar = (AppBar) findViewById(R.id.toolbar);
        toolbar.setBackgroundResource(R.color.one_level_bar_color);
        toolbar.setTitle("好友验证");
        ImageView back = toolbar.getAppLeftImg();
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The reason is read when the button is tapped, not when the screen opens.
        final EditText reasonEdit = (EditText) findViewById(R.id.reason_edit);
        findViewById(R.id.send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast and finish follow straight after this call returns, so the message is
                // shown regardless of the request's outcome.
                EMClient.getInstance().sendFriendRequest(addName, reasonEdit.getText().toString());
                showToast("发送请求成功");
                finish();
            }
        });
    }
}
