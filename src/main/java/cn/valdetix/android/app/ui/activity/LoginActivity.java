/*
 * Runs the login screen. After local checks on the phone number and password, it sends a
 * chat-account request and a login request through LoginPresenter and handles their replies in the
 * LoginView callbacks. A successful login copies the user profile onto the application object,
 * starts LoginTask to sign in to the video SDK, and moves on to MainActivity. When the SDK login
 * returns 0, GroupListManager fetches the device tree, and mIOnSuccessListener flattens its leaves
 * into SpInfoBean entries stored on the application. The fields root and mGroupListManager are
 * shared by these steps.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalsaza.base_libaray.util.SharedUtils;
import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.MainActivity;
import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.CreateHuanxin;
import cn.valdetix.android.app.bean.LoginBean;
import cn.valdetix.android.app.bean.SpInfoBean;
import cn.valdetix.android.app.bean.TreeNode;
import cn.valdetix.android.app.bean.post.LoginPostBean;
import cn.valdetix.android.app.presenter.LoginPresenter;
import cn.valdetix.android.app.presenter.impl.LoginPresenterImpl;
import cn.valdetix.android.app.util.GroupListGetTask;
import cn.valdetix.android.app.util.GroupListManager;
import cn.valdetix.android.app.util.StrUtils;
import cn.valdetix.android.app.view.ui.LoginView;

import com.alibaba.fastjson.JSON;
import com.dh.DpsdkCore.IDpsdkCore;
import com.dh.DpsdkCore.Login_Info_t;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity implements LoginView<BaseBean>{
    private LoginPresenter loginPresenter;

    @Bind(R.id.username)
    EditText username;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.loginBtn)
    Button loginBtn;

    private GroupListManager mGroupListManager = null;
    private TreeNode root = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loginPresenter = new LoginPresenterImpl(this,this);
        // Prefills the inputs from values saved by earlier logins. Because postData saves an empty
        // password, only a non-empty stored one is restored.
        if (StrUtils.isNotEmpty(SharedUtils.getFromFile(this,"username"))){
            username.setText(SharedUtils.getFromFile(this,"username"));
        }
        if (StrUtils.isNotEmpty(SharedUtils.getFromFile(this,"password"))){
            password.setText(SharedUtils.getFromFile(this,"password"));
        }
    }


    @OnClick({R.id.loginBtn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.loginBtn:
                if (chechk()){
                    // Both requests carry the phone number. The first, with an empty password, is
                    // the chat-account call and the second is the login; each names its API method
                    // both in the bean and as the tag.
                    loginPresenter.postData(new LoginPostBean(username.getText().toString(),"","User.CreateHXUser"),"User.CreateHXUser");
                    loginPresenter.postData(new LoginPostBean(username.getText().toString(),password.getText().toString(),"User.Login"),"User.Login");
                }
                break;
        }
    }

    /**
     * Returns true only when the phone is non-empty and exactly 11 characters and the password is
     * non-empty. Checks stop at the first failure, so a 5-character phone shows the length toast
     * even when the password is empty.
     */
    private boolean chechk(){
        if (StrUtils.isEmpty(username.getText().toString())) {
            Toast.makeText(this,"手机号不能为空",Toast.LENGTH_SHORT).show();
            return false;
        } else if (!(username.getText().toString().length() == 11)) {
            Toast.makeText(this,"手机号不正确",Toast.LENGTH_SHORT).show();
            return false;
        }

        if (StrUtils.isEmpty(password.getText().toString())) {
            Toast.makeText(this,"密码不能为空",Toast.LENGTH_SHORT).show();
            return false;

        }
        return true;
    }


    @Override
    public void postData(BaseBean baseBean) {
        SharedUtils.saveToFile(this,"username",username.getText().toString());
        // Only the phone is remembered; a password kept from an earlier version is wiped.
        SharedUtils.saveToFile(this,"password","");
        // Profile fields come from the first entry of the info list; user_id arrives as text and
        // goes through Integer.parseInt.
        LoginBean loginBean = JSON.parseObject(baseBean.getData(),LoginBean.class);
        getBaseApplication().setPhone(loginBean.getInfo().get(0).getPhone());
        getBaseApplication().setUser_id(Integer.parseInt(loginBean.getInfo().get(0).getUser_id()));
        getBaseApplication().setKindergarden_id(loginBean.getInfo().get(0).getKindergarden_id());
        getBaseApplication().setGrade_id(loginBean.getInfo().get(0).getGrade_id());
        getBaseApplication().setAppUserName(loginBean.getInfo().get(0).getUsername());
        getBaseApplication().setLoginRole(loginBean.getInfo().get(0).getRole());
        getBaseApplication().setVideo_account(loginBean.getInfo().get(0).getVideo_account());
        getBaseApplication().setVideo_password(loginBean.getInfo().get(0).getVideo_password());

        // LoginTask is not awaited; readyGoThenKill runs right after it starts.
        new LoginTask().execute();
        Logger.e("name:" + getBaseApplication().getVideo_account());
        readyGoThenKill(MainActivity.class);
    }
    @Override
    public void onErrorResult(int code) {
        Toast.makeText(this,"用户不存在或登录信息有误",Toast.LENGTH_SHORT).show();
    }
    /**
     * Signs in to the video SDK with the video account and password that postData has just stored,
     * then passes the SDK result code to onPostExecute on the UI thread.
     */
    class LoginTask extends AsyncTask<Void,Integer,Integer>{
        @Override
        protected Integer doInBackground(Void... params) {
            Login_Info_t loginInfo = new Login_Info_t();
            loginInfo.szIp = "203.0.113.10".getBytes();

            loginInfo.nPort = 9000;
            loginInfo.szUsername = getBaseApplication().getVideo_account().getBytes();
            loginInfo.szPassword = getBaseApplication().getVideo_password().getBytes();
            loginInfo.nProtocol = 2;

            return IDpsdkCore.DPSDK_Login(MyApplication.getInstance().getDpsdkCreatHandle(), loginInfo, 30000);
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // A result of 0 counts as success and sets the login handle to 1; any other code sets
            // it to 0.
            if (result == 0) {
                MyApplication.getInstance().setM_loginHandle(1);
                mGroupListManager = GroupListManager.getInstance();
                // A fetch starts only if no tree is loaded and GroupListManager has no task, so
                // repeated logins do not start parallel fetches.
                if (root == null && mGroupListManager.getTask() == null) {
                    mGroupListManager.startGroupListGetTask();
                    mGroupListManager.setGroupListGetListener(mIOnSuccessListener);
                }
            } else {
                Logger.e("DpsdkLogin failed:" + result);
                MyApplication.getInstance().setM_loginHandle(0);

            }
        }

    }

    /**
     * On success with a non-null root, the application's list is replaced by the flattened leaves;
     * on failure only the error code is logged.
     */
    GroupListGetTask.IOnSuccessListener mIOnSuccessListener = new GroupListGetTask.IOnSuccessListener() {

        @Override
        public void onSuccess(boolean bSuccess, int errorCode) {
            if (bSuccess) {
                root = mGroupListManager.getRootNode();

                if (root != null) {
                    List<SpInfoBean> list = new ArrayList<>();
                    getList(root.getChildren(),list);
                    getBaseApplication().setList(list);
                }
            } else {
                Logger.e("获取视频信息失败" + errorCode);
            }
        }
    };



    @Override
    public void creatHuanxin(BaseBean baseBean) {
        // A non-null reply stores the first info entry's hx_id on MyApplication.
        CreateHuanxin createHuanxin = JSON.parseObject(baseBean.getData(), CreateHuanxin.class);
        if (createHuanxin != null){
            cn.valdetix.android.app.util.Logger.e("userlog","环信账号状态  "+createHuanxin.getInfo().get(0).getStatus() );
            cn.valdetix.android.app.util.Logger.e("userlog","环信账号  "+createHuanxin.getInfo().get(0).getHx_id() );
            MyApplication.getInstance().setHuanxin_id(createHuanxin.getInfo().get(0).getHx_id());
        }
    }

    @Override
    public void onBack(View v) {
        finishAll();
        getBaseApplication().exitApp();
    }

    /**
     * Depth-first walk that appends one SpInfoBean per childless node, in tree order; nodes with
     * children only recurse. For [A with [B, C], D] the result is B, C, D, each with both names
     * set to its own text plus its channel info.
     */
    public void getList(List<TreeNode> list,List<SpInfoBean> spInfoList){
        for (int i = 0;i<list.size();i++){
            TreeNode node = list.get(i);
            SpInfoBean bean = new SpInfoBean();
            bean.setYeyName(node.getText());
            if (node.getChildren().size() == 0){
                bean.setWzName(node.getText());
                bean.setInfoExt(node.getChannelInfo());
                spInfoList.add(bean);
            }else {
                getList(node.getChildren(),spInfoList);
            }
        }
    }
}
