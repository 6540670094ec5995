/*
 * Shows one conversation as a list of text lines and lets the user send more. onCreate resolves
 * the conversation id, loads the existing messages once into lines, and binds them to the list.
 * send pushes a message through the chat client and appends it to the same list.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.view.AppBar;

import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Text chat of one conversation through the chat service: its messages and a send box. The
 * conversation is the "userId" extra (the group id for a group chat), else "groupId".
 */
public class ChatActivity extends BaseActivity {

    private String conversationId;
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText messageEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        conversationId = getIntent().getStringExtra("userId");
        if (conversationId == null) {
            conversationId = getIntent().getStringExtra("groupId");
        }
        AppBar toolbar = (AppBar) findViewById(R.id.toolbar);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        toolbar.setTitle(conversationId);
        ImageView back = toolbar.getAppLeftImg();
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Messages are read only here, and afterwards lines gains entries only from send. Messages
        // that arrive while the screen is open therefore do not appear.
        for (EMClient.Message message : EMClient.getInstance().getMessages(conversationId)) {
            lines.add(line(message.getFrom(), message.getText()));
        }
        // The adapter wraps lines itself, so later additions to lines show once
        // notifyDataSetChanged runs.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        ((ListView) findViewById(R.id.message_list)).setAdapter(adapter);
        messageEdit = (EditText) findViewById(R.id.message_edit);
        findViewById(R.id.send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        String text = messageEdit.getText().toString().trim();
        // Blank or whitespace-only input sends nothing, since trim turns "  " into an empty
        // string.
        if (text.isEmpty()) {
            return;
        }
        String from = getBaseApplication().getAppUserName();
        EMClient.getInstance().sendTextMessage(conversationId, from, text);
        // The line is appended locally once sendTextMessage returns, using the same label format
        // as the loaded messages.
        lines.add(line(from, text));
        adapter.notifyDataSetChanged();
        messageEdit.setText("");
    }

    /**
     * Formats a message as "sender: text"; for example, ("u1", "hi") gives "u1: hi". A null sender
     * shows the text alone.
     */
    private static String line(String from, String text) {
        return from == null ? text : from + ": " + text;
    }
}
