/*
 * Android application object that holds process-wide session state in a single instance, reachable
 * through the static instance field or getInstance() once onCreate has run. onCreate performs the
 * startup steps in a fixed order. It reads three update stamps from preferences, sets up the
 * Easemob chat client and EaseUI, creates the DPSDK core through initApp, and configures Logger.
 * The DPSDK handle lives in m_ReValue and is handed out by getDpsdkHandle only after other code
 * sets m_loginHandle to 1. The remaining members are plain getters and setters for user and school
 * data that other code fills in; the setters only assign fields and write nothing back to
 * preferences.
 */
package cn.valdetix.android.app;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import cn.jalsaza.base_libaray.BaseApplication;
import cn.jalsaza.base_libaray.util.ImageLoader;
import cn.jalsaza.base_libaray.util.PreferenceCommonUtils;
import cn.valdetix.android.app.bean.SpInfoBean;

import com.dh.DpsdkCore.IDpsdkCore;
import com.dh.DpsdkCore.Return_Value_Info_t;
import com.dh.DpsdkCore.fDPSDKStatusCallback;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends BaseApplication {

    /**
     * Null until onCreate assigns it, so code that runs before application startup cannot use it.
     */
    public static Context applicationContext;
    /**
     * Built once at class initialization from the external storage root, for example
     * "<root>/LastGPS.xml".
     */
    public static final String LAST_GPS_PATH = Environment.getExternalStorageDirectory().getPath() + "/LastGPS.xml";
    // application instance
    public static MyApplication instance;
    /**
     * Built once at class initialization, like LAST_GPS_PATH.
     */
    private static final String LOG_PATH = Environment.getExternalStorageDirectory().getPath() + "/DPSDKlog.txt";
    public String currentUserNick = "";
    // 环信密码
    private String huanxin_pwd = "111111";

    // 主线程ID
    private static int mainTid;

    /**
     * DPSDK_Create writes the created core handle into nReturnValue; both handle getters read it
     * from here.
     */
    private Return_Value_Info_t m_ReValue = new Return_Value_Info_t();
    /**
     * Holds the result code returned by DPSDK_Create in initApp, unless a caller overwrites it
     * through the setter.
     */
    private int m_nLastError = 0;
    /**
     * The value 1 marks a completed DPSDK login and unlocks getDpsdkHandle; it starts at 0.
     */
    private int m_loginHandle = 0;
    private String video_account;//视频账号
    private String video_password;//视频密码


    private String appUserName;//已授权用户名
    private String id;
    private String garden_updatetime;
    private String myAvatarString;

    @Override
    public void onCreate() {
        super.onCreate();
        // The statics are assigned before the SDK setup below, so any code those steps reach can
        // already call getInstance().
        applicationContext = this;
        instance = this;

        // 获取主线程id
        mainTid = android.os.Process.myTid();
        ImageLoader.init(getApplicationContext(), R.color.White);

        // Each stamp is stored as a string and falls back to "0" when its preference key is
        // absent.
        setBaby_updatetime(PreferenceCommonUtils.getPrefString(getApplicationContext(), "baby_updatetime", "0"));
        setRecipe_updatetime(PreferenceCommonUtils.getPrefString(getApplicationContext(), "recipe_updatetime", "0"));
        setGarden_updatetime(PreferenceCommonUtils.getPrefString(getApplicationContext(), "garden_updatetime", "0"));

        DemoHelper.getInstance().init(applicationContext);
        //初始化Easemob
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证，同意的回存
        options.setAcceptInvitationAlways(false);
        // The client is initialised with options that turn off automatic acceptance of contact
        // invitations.
        EMClient.getInstance().init(applicationContext, options);
        // 在做打包混淆时，关闭debug模式，避免消耗不必要的资源
        EMClient.getInstance().setDebugMode(true);

        // initApp runs after the chat client is set up and fills m_ReValue with the DPSDK handle.
        initApp();

        // The same options object also gets auto-login turned off before it is passed to EaseUI
        // below.
        options.setAcceptInvitationAlways(false);
        options.setAutoLogin(false);
        DemoHelper.getInstance().init(this);

        // EaseUI初始化配置
        EaseUI.getInstance().init(this, options);

        // Logs are written under the tag "TAG" at every level, with three method frames per entry
        // and no thread info.
        Logger.init("TAG")
                .setMethodCount(3)
                .hideThreadInfo()
                .setLogLevel(LogLevel.FULL);
    }

    /**
     * DPSDK_Create(1, m_ReValue) returns a result code, which goes to m_nLastError, and writes the
     * new handle into m_ReValue.nReturnValue.
     */
    public void initApp() {
        //注册SDK
        m_nLastError = IDpsdkCore.DPSDK_Create(1, m_ReValue);
        Log.e("initApp:", m_nLastError + "<<DPSDK_Create结果");
        // The status callback is registered on the handle just created and only logs each status
        // value it receives.
        IDpsdkCore.DPSDK_SetDPSDKStatusCallback(m_ReValue.nReturnValue, new fDPSDKStatusCallback() {
            @Override
            public void invoke(int nPDLLHandle, int nStatus) {
                Log.e("fDPSDKStatusCallback", "nStatus = " + nStatus);
            }
        });
    }

    //    在需要使用dpsdk核心库句柄的地方调用该方法
    public int getDpsdkHandle() {
        // Only an exact 1 returns the handle; any other value returns 0, including the initial 0
        // before setM_loginHandle(1) is called.
        if (m_loginHandle == 1) {
            return m_ReValue.nReturnValue;
        }
        return 0;
    }

    /**
     * 获取dpsdk登录之前的句柄
     */
    public int getDpsdkCreatHandle() {
        // Returns the handle whatever the login state is, for DPSDK calls that must happen before
        // login.
        return m_ReValue.nReturnValue;
    }

    public static MyApplication getInstance() {
        // Null if called before onCreate has run.
        return instance;
    }

    /**
     * 退出应用
     */
    public void exitApp() {
        // 杀死进程
        System.gc();
        // Uses the id recorded on the main thread in onCreate.
        android.os.Process.killProcess(mainTid);

    }

    private int user_id;
    private String phone;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String kindergarden_id;

    public String getKindergarden_id() {
        return kindergarden_id;
    }

    public void setKindergarden_id(String kindergarden_id) {
        this.kindergarden_id = kindergarden_id;
    }

    private String grade_id;

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    private String huanxin_id;

    public String getHuanxin_id() {
        return huanxin_id;
    }

    public void setHuanxin_id(String huanxin_id) {
        this.huanxin_id = huanxin_id;
    }

    public String getHuanxin_pwd() {
        return huanxin_pwd;
    }

    public void setHuanxin_pwd(String huanxin_pwd) {
        this.huanxin_pwd = huanxin_pwd;
    }

    public int getM_loginHandle() {
        return m_loginHandle;
    }

    public void setM_loginHandle(int m_loginHandle) {
        this.m_loginHandle = m_loginHandle;
    }

    public int getM_nLastError() {
        return m_nLastError;
    }

    public void setM_nLastError(int m_nLastError) {
        this.m_nLastError = m_nLastError;
    }

    public Return_Value_Info_t getM_ReValue() {
        return m_ReValue;
    }

    /**
     * Replacing this object changes the handle that both getDpsdkHandle and getDpsdkCreatHandle
     * return.
     */
    public void setM_ReValue(Return_Value_Info_t m_ReValue) {
        this.m_ReValue = m_ReValue;
    }

    public String getAppUserName() {
        return appUserName;
    }

    public void setAppUserName(String appUserName) {
        this.appUserName = appUserName;
    }

    private int loginRole;

    public int getLoginRole() {
        return loginRole;
    }

    public void setLoginRole(int loginRole) {
        this.loginRole = loginRole;
    }

    /**
     * Starts empty. The getter returns the stored list itself, so callers' edits change the shared
     * state, and the setter replaces the reference as given.
     */
    private List<String> studentName = new ArrayList<>();

    public List<String> getStudentName() {
        return studentName;
    }

    public void setStudentName(List<String> studentName) {
        this.studentName = studentName;
    }

    /**
     * Kept separately from studentName; nothing in this class keeps the two lists in step.
     */
    private List<String> studentID = new ArrayList<>();

    public List<String> getStudentID() {
        return studentID;
    }

    public void setStudentID(List<String> studentID) {
        this.studentID = studentID;
    }

    private String baby_updatetime;

    public String getBaby_updatetime() {
        return baby_updatetime;
    }

    public void setBaby_updatetime(String baby_updatetime) {
        this.baby_updatetime = baby_updatetime;
    }

    private String recipe_updatetime;
    public String getRecipe_updatetime() {
        return recipe_updatetime;
    }

    public void setRecipe_updatetime(String recipe_updatetime) {
        this.recipe_updatetime = recipe_updatetime;
    }

    public String getGarden_updatetime() {
        return garden_updatetime;
    }

    public void setGarden_updatetime(String garden_updatetime) {
        this.garden_updatetime = garden_updatetime;
    }

    public String getVideo_account() {
        return video_account;
    }

    public void setVideo_account(String video_account) {
        this.video_account = video_account;
    }

    public String getVideo_password() {
        return video_password;
    }

    public void setVideo_password(String video_password) {
        this.video_password = video_password;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMyAvatarString() {
        return myAvatarString;
    }

    public void setMyAvatarString(String myAvatarString) {
        this.myAvatarString = myAvatarString;
    }

    /**
     * Package-private; starts as an empty list of SpInfoBean and is returned live by getList.
     */
    List<SpInfoBean> list = new ArrayList<>();

    public List<SpInfoBean> getList() {
        return list;
    }

    public void setList(List<SpInfoBean> list) {
        this.list = list;
    }
}
