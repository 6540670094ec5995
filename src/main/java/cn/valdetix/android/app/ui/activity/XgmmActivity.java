/*
 * Checks three text fields and sends a "User.ResetPassword" request through XgmmPresenter.
 * onCreate binds the views, styles the app bar, shows the phone number from the base application
 * and builds the presenter. Tapping tjBtn runs onClick, which validates the input and then either
 * shows a toast or hands an XgmmPost to the presenter. The presenter's success callback, getData,
 * closes the screen.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.XgmmPost;
import cn.valdetix.android.app.presenter.XgmmPresenter;
import cn.valdetix.android.app.presenter.impl.XgmmPresenterImpl;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.ui.XgmmView;

public class XgmmActivity extends BaseActivity implements XgmmView<BaseBean> {

    @Bind(R.id.toolbar)
    AppBar toolbar;

    @Bind(R.id.yzmBtn)
    Button yzmBtn;
    @Bind(R.id.phone)
    TextView phone;

    @Bind(R.id.oldmm)
    EditText oldmm;
    @Bind(R.id.mm)
    EditText mm;
    @Bind(R.id.qrmm)
    EditText qrmm;

    @Bind(R.id.tjBtn)
    Button tjBtn;

    XgmmPresenter xgmmPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xgmm);
        ButterKnife.bind(this);
        toolbar.setBackgroundResource(R.color.one_level_bar_color);
        decorateAppbar();
        // getPhone is read here for display and again in onClick for the request, so each use
        // takes the application's value at that moment.
        phone.setText(getBaseApplication().getPhone());

        xgmmPresenter = new XgmmPresenterImpl(this, this);

    }

    @OnClick({R.id.tjBtn})
    public void onClick(View view) {
        String mmStr = mm.getText().toString();
        String qrmmStr = qrmm.getText().toString();
        String oldmmStr = oldmm.getText().toString();
        // The checks run in a fixed order: mm and qrmm must be non-empty, then they must be equal,
        // then oldmm must be non-empty. The first failure shows its toast and nothing is sent. For
        // example, mm "abc" with qrmm "abd" stops at the equality check even when oldmm is empty.
        if (!(TextUtils.isEmpty(mmStr) || TextUtils.isEmpty(qrmmStr))) {
            if (mmStr.equals(qrmmStr)) {
                if (!TextUtils.isEmpty(oldmmStr)) {
                    xgmmPresenter.getData(new XgmmPost(getBaseApplication().getPhone(),
                            oldmmStr, mmStr, qrmmStr, "User.ResetPassword"), "User.ResetPassword");
                } else {
                    showToast("旧密码不能为空");
                }

            } else {
                showToast("两次输入的密码不一致");
            }
        } else {
            showToast("密码或者确认密码不能为空");
        }
    }

    protected void decorateAppbar() {
        toolbar.setTitle("修改密码");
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
    public void getData(BaseBean mbean) {
        // Closes the screen on any successful response without reading mbean.
        finish();
    }

    @Override
    public void onErrorResult(int code) {

    }
}
