/*
 * Home screen fragment that shows three content summaries and a grid of shortcut buttons.
 * createView binds the views, sends every click to onClick and creates the presenter that
 * refreshData then uses to request the top-article list. The presenter calls back getData, which
 * parses the JSON payload and fills the three summary sections, skipping any section that is
 * absent. The fragment also holds two AsyncTasks on the DPSDK library: LoginTask logs in and, on
 * success, starts GetGPSXMLTask and opens BbspActivity, while GetGPSXMLTask fetches the last GPS
 * status XML and writes it to a file.
 */
package cn.valdetix.android.app.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalsaza.base_libaray.util.ToastCommonUtil;
import cn.valdetix.android.app.BaseFragment;
import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.SyDataBean;
import cn.valdetix.android.app.bean.post.SyDataPostBean;
import cn.valdetix.android.app.presenter.SyDataPresenter;
import cn.valdetix.android.app.presenter.impl.SyDataPresenterImpl;
import cn.valdetix.android.app.ui.activity.BabySignActivity;
import cn.valdetix.android.app.ui.activity.BbspActivity;
import cn.valdetix.android.app.ui.activity.JtzyActivity;
import cn.valdetix.android.app.ui.activity.MrspActivity;
import cn.valdetix.android.app.ui.activity.NoticeRadioActivity;
import cn.valdetix.android.app.ui.activity.PublishClassNoticeActivity;
import cn.valdetix.android.app.ui.activity.TeacherBabySignActivity;
import cn.valdetix.android.app.ui.activity.WawyActivity;
import cn.valdetix.android.app.ui.activity.WdqzActivity;
import cn.valdetix.android.app.ui.adapter.MineItemPicAdapter;
import cn.valdetix.android.app.util.FullyLinearLayoutManager;
import cn.valdetix.android.app.util.GlideUtils;
import cn.valdetix.android.app.util.Logger;
import cn.valdetix.android.app.view.ui.SyDataView;

import com.alibaba.fastjson.JSON;
import com.dh.DpsdkCore.IDpsdkCore;
import com.dh.DpsdkCore.Login_Info_t;
import com.dh.DpsdkCore.Return_Value_Info_t;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GardenFragment extends BaseFragment implements View.OnClickListener, SyDataView<BaseBean> {

    /**
     * The four shortcut buttons are TextViews with compound drawables. createView may replace
     * baby_video's icon and label depending on the login role.
     */
    @Bind(R.id.notice)
    TextView notice;
    @Bind(R.id.baby_video)
    TextView baby_video;
    @Bind(R.id.class_homework)
    TextView class_homework;
    @Bind(R.id.baby_sign)
    TextView baby_sign;

    /**
     * The three title rows act as links to the list screen for their section.
     */
    @Bind(R.id.bady_circle_title_lay)
    RelativeLayout bady_circle_title_lay;
    @Bind(R.id.everyday_meal_title_lay)
    RelativeLayout everyday_meal_title_lay;
    @Bind(R.id.love_my_garden_title_lay)
    RelativeLayout love_my_garden_title_lay;
    @Bind(R.id.main_menu_lay)
    LinearLayout mainMenuLay;
    @Bind(R.id.txt_baby_circle_title)
    TextView txtBabyCircleTitle;
    @Bind(R.id.txt_baby_circle_right_pic)
    ImageView txtBabyCircleRightPic;
    @Bind(R.id.txt_baby_circle_content)
    TextView txtBabyCircleContent;
    @Bind(R.id.bady_circle_title_pic)
    ImageView badyCircleTitlePic;
    /**
     * The dividers are bound as plain Views, so the layout may use any view type for them.
     */
    @Bind(R.id.divide)
    View divide;
    @Bind(R.id.teacher_name)
    TextView teacherName;
    @Bind(R.id.publish_txt_content)
    TextView publishTxtContent;
    @Bind(R.id.lay_bady_circle)
    RelativeLayout layBadyCircle;
    @Bind(R.id.everyday_meal_title_pic)
    ImageView everydayMealTitlePic;
    @Bind(R.id.txt_everyday_meal_title)
    TextView txtEverydayMealTitle;
    @Bind(R.id.txt_everyday_meal_right_pic)
    ImageView txtEverydayMealRightPic;
    @Bind(R.id.txt_everyday_meal_content)
    TextView txtEverydayMealContent;
    @Bind(R.id.divide_everyday)
    View divideEveryday;
    @Bind(R.id.everyday_meal_title)
    TextView everydayMealTitle;
    @Bind(R.id.everyday_meal_publish_txt_content)
    TextView everydayMealPublishTxtContent;
    @Bind(R.id.everyday_meal_publish_pic_content)
    ImageView everydayMealPublishPicContent;
    @Bind(R.id.everyday_meal)
    RelativeLayout everydayMeal;
    @Bind(R.id.love_my_garden_title_pic)
    ImageView loveMyGardenTitlePic;
    @Bind(R.id.txt_love_my_garden_title)
    TextView txtLoveMyGardenTitle;
    @Bind(R.id.txt_love_my_garden_right_pic)
    ImageView txtLoveMyGardenRightPic;
    @Bind(R.id.txt_love_my_garden_content)
    TextView txtLoveMyGardenContent;
    @Bind(R.id.divide_love_my_garden)
    View divideLoveMyGarden;
    @Bind(R.id.love_my_garden_title)
    TextView loveMyGardenTitle;
    @Bind(R.id.love_my_garden_publish_txt_content)
    TextView loveMyGardenPublishTxtContent;
    @Bind(R.id.love_my_garden_publish_pic_content)
    ImageView loveMyGardenPublishPicContent;
    @Bind(R.id.love_my_garden)
    RelativeLayout loveMyGarden;
    /**
     * This is the horizontal picture strip for the first section. It is hidden when the response
     * carries no files.
     */
    @Bind(R.id.tp)
    RecyclerView tp;
    /**
     * BaseFragment inflates this layout, and every id bound above must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_garden;
    }

    /**
     * This is created in createView, so refreshData must not run before createView.
     */
    private SyDataPresenter dataPresenter;

    @Override
    public void createView(View rootView) {
        // This binds every @Bind field through the generated binder and throws if any id is
        // missing. It must therefore run before any listener is set below.
        ButterKnife.bind(this, rootView);

        notice.setOnClickListener(this);
        baby_video.setOnClickListener(this);
        class_homework.setOnClickListener(this);
        baby_sign.setOnClickListener(this);
        bady_circle_title_lay.setOnClickListener(this);
        everyday_meal_title_lay.setOnClickListener(this);
        love_my_garden_title_lay.setOnClickListener(this);
        // With login role value 2, the baby_video button is relabelled and given a different top
        // icon. onClick uses the same role check, so this role opens PublishClassNoticeActivity
        // from this button.
        if (MyApplication.getInstance().getLoginRole() == 2) {
            Drawable nav_up = getResources().getDrawable(R.drawable.publish_notice);
            // setCompoundDrawables draws nothing unless the drawable has bounds. Here the bounds
            // are set to the drawable's minimum size.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            baby_video.setCompoundDrawables(null, nav_up, null, null);
            baby_video.setText("发布班级通知");
        }
        // The presenter receives this fragment as its view and reports back through getData or
        // onErrorResult.
        dataPresenter = new SyDataPresenterImpl(getActivity(), this);
    }

    @Override
    public void refreshData(View rootView) {
        // The request bean carries the kindergarten id and three last-update times kept in
        // MyApplication, one per section. The method name string is passed both inside the bean
        // and as the request tag.
        dataPresenter.getData(new SyDataPostBean("Article.getTopArticleList", MyApplication.getInstance().getKindergarden_id(), MyApplication.getInstance().getBaby_updatetime(), MyApplication.getInstance().getRecipe_updatetime(), MyApplication.getInstance().getGarden_updatetime()), "Article.getTopArticleList");
    }

    /**
     * One listener serves all seven clickable views, and it dispatches on the view id. An id not
     * listed in the switch does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.notice:
                Intent notice = new Intent(getActivity(), NoticeRadioActivity.class);
                startActivity(notice);
                break;
            case R.id.baby_video:
                // For role value 1, the video screen opens only when the DPSDK handle equals 1.
                // Otherwise a toast asks the user to log in again. Every other role opens
                // PublishClassNoticeActivity instead.
                if (MyApplication.getInstance().getLoginRole() == 1) {
                    if (MyApplication.getInstance().getDpsdkHandle() == 1) {
                        readyGo(BbspActivity.class);
                    } else {
                        ToastCommonUtil.showMessage(getActivity(), "获取视频信息失败，请重新登录");
                    }
                } else {
                    readyGo(PublishClassNoticeActivity.class);
                }

                break;
            case R.id.class_homework:
                readyGo(JtzyActivity.class);
                break;
            case R.id.baby_sign:
                // Role value 2 gets TeacherBabySignActivity, and every other role gets
                // BabySignActivity.
                if (MyApplication.getInstance().getLoginRole() == 2) {
                    readyGo(TeacherBabySignActivity.class);
                } else {
                    readyGo(BabySignActivity.class);
                }

                break;
            case R.id.bady_circle_title_lay:
                readyGo(WdqzActivity.class);
                break;
            case R.id.everyday_meal_title_lay:
                readyGo(MrspActivity.class);
                break;
            case R.id.love_my_garden_title_lay:
                readyGo(WawyActivity.class);
                break;
        }
    }

    @Override
    public void getData(BaseBean baseBean) {
        Logger.e(baseBean.getData());
        SyDataBean syDataBean = JSON.parseObject(baseBean.getData(), SyDataBean.class);
        // Each section is handled only when present. When update_count is "0", the content line
        // keeps whatever text it already had, and otherwise it shows the count, so a count of "5"
        // becomes "有5条新的更新".
        if (syDataBean.getList().getBaby() != null) {
            if (!syDataBean.getList().getBaby().getUpdate_count().equals("0")) {
                txtBabyCircleContent.setText("有" + syDataBean.getList().getBaby().getUpdate_count() + "条新的更新");
            }
            teacherName.setText(syDataBean.getList().getBaby().getUsername());
            publishTxtContent.setText(syDataBean.getList().getBaby().getContent());

            // An empty file list hides the picture strip. Otherwise the strip is shown and rebuilt
            // with a new horizontal layout manager and adapter on every response.
            if (syDataBean.getList().getBaby().getFiles().size() == 0) {
                tp.setVisibility(View.GONE);
            } else {
                tp.setVisibility(View.VISIBLE);
                FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                tp.setLayoutManager(layoutManager);
                MineItemPicAdapter itemPicAdapter = new MineItemPicAdapter(syDataBean.getList().getBaby().getFiles());
                tp.setAdapter(itemPicAdapter);
            }
        }
        // A recipe section with no files leaves the previous picture in
        // everydayMealPublishPicContent. When there are files, only the first one's URL is loaded.
        if (syDataBean.getList().getRecipe() != null) {
            if (!syDataBean.getList().getRecipe().getUpdate_count().equals("0")) {
                txtEverydayMealContent.setText("有" + syDataBean.getList().getRecipe().getUpdate_count() + "条新的更新");
            }
            if (syDataBean.getList().getRecipe().getFiles().size() > 0)
                GlideUtils.LoadImage(MyApplication.getInstance().getApplicationContext(), syDataBean.getList().getRecipe().getFiles().get(0).getFile(), everydayMealPublishPicContent);
            everydayMealTitle.setText(syDataBean.getList().getRecipe().getTitle());
            everydayMealPublishTxtContent.setText(syDataBean.getList().getRecipe().getContent());
        }
        // The garden section follows the same steps as recipe: an optional count line, the first
        // file's picture, then the title and content.
        if (syDataBean.getList().getGarden() != null) {
            if (!syDataBean.getList().getGarden().getUpdate_count().equals("0")) {
                txtLoveMyGardenContent.setText("有" + syDataBean.getList().getGarden().getUpdate_count() + "条新的更新");
            }
            if (syDataBean.getList().getGarden().getFiles().size() > 0)
                GlideUtils.LoadImage(MyApplication.getInstance().getApplicationContext(), syDataBean.getList().getGarden().getFiles().get(0).getFile(), loveMyGardenPublishPicContent);
            loveMyGardenTitle.setText(syDataBean.getList().getGarden().getTitle());
            loveMyGardenPublishTxtContent.setText(syDataBean.getList().getGarden().getContent());
        }

    }

    @Override
    public void onErrorResult(int code) {

    }


    /**
     * This runs a blocking two-step DPSDK query on the handle from MyApplication and returns the
     * last native return code. It must be called off the main thread, as GetGPSXMLTask does,
     * because each step can wait up to 10000 ms.
     */
    public int GetGPSXML() {
        Return_Value_Info_t nGpsXMLLen = new Return_Value_Info_t();

        // The first call only asks for the XML length, which is written into
        // nGpsXMLLen.nReturnValue.
        int nRet = IDpsdkCore.DPSDK_AskForLastGpsStatusXMLStrCount(MyApplication.getInstance().getDpsdkCreatHandle(), nGpsXMLLen, 10000);
        // The XML is fetched only when the call succeeded and the reported length exceeds 1.
        if ((0 == nRet) && (nGpsXMLLen.nReturnValue > 1)) {
            // The buffer is one byte shorter than the reported count, while the full count is
            // passed as the length argument. For a count of 100, 99 bytes are allocated.
            byte[] LastGpsIStatus = new byte[nGpsXMLLen.nReturnValue - 1];
            nRet = IDpsdkCore.DPSDK_AskForLastGpsStatusXMLStr(MyApplication.getInstance().getDpsdkCreatHandle(), LastGpsIStatus, nGpsXMLLen.nReturnValue);
            if (0 == nRet) {
                Logger.e("GetGPSXML", String.format("获取GPS XML成功，nRet = %d， LastGpsIStatus = [%s]", nRet, new String(LastGpsIStatus)));

                try {
                    // The file at LAST_GPS_PATH is overwritten on each successful fetch. An
                    // IOException is only printed, and the method still returns 0.
                    File file = new File(MyApplication.LAST_GPS_PATH);
                    FileOutputStream out = new FileOutputStream(file);
                    out.write(LastGpsIStatus);
                    out.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            } else {
                Logger.e("GetGPSXML", String.format("获取GPS XML失败，nRet = %d", nRet));
            }
        } else if ((0 == nRet) && (0 == nGpsXMLLen.nReturnValue)) {
            // A reported length of exactly 1 with success falls through to the failure log below,
            // which then shows nRet = 0.
            Logger.e("GetGPSXML", "获取GPS XML  XMLlength = 0");
        } else {
            Logger.e("GetGPSXML", String.format("获取GPS XML失败，nRet = %d", nRet));
        }

        // 0 means both calls succeeded, even when the file write failed or nothing was fetched
        // because the length was 0.
        return nRet;
    }

    /**
     * 登录
     */
    class LoginTask extends AsyncTask<Void, Integer, Integer> {

        /**
         * The login runs on a worker thread with a 30000 ms timeout on the DPSDK handle, and the
         * native return code is handed to onPostExecute.
         */
        @Override
        protected Integer doInBackground(Void... arg0) {

            Login_Info_t loginInfo = new Login_Info_t();
            Integer nRet = 0;


            // The connection fields are byte arrays built from fixed strings with the platform
            // default charset.
            loginInfo.szIp = "203.0.113.10".getBytes();
            loginInfo.nPort = 9000;
            loginInfo.szUsername = "USERNAME_PLACEHOLDER".getBytes();
            loginInfo.szPassword = "PASSWORD_PLACEHOLDER".getBytes();
            loginInfo.nProtocol = 2;


            nRet = IDpsdkCore.DPSDK_Login(MyApplication.getInstance().getDpsdkCreatHandle(), loginInfo, 30000);

            return nRet;
        }

        @Override
        protected void onPostExecute(Integer result) {

            super.onPostExecute(result);

            // A result of 0 starts the GPS XML fetch in the background, sets compress type 0 on
            // the DPSDK handle, records login handle 1 and opens BbspActivity without waiting for
            // the GPS task.
            if (result == 0) {
                new GetGPSXMLTask().execute();
                IDpsdkCore.DPSDK_SetCompressType(MyApplication.getInstance().getDpsdkHandle(), 0);
                MyApplication.getInstance().setM_loginHandle(1);
                readyGo(BbspActivity.class);
            } else {
                // Any non-zero code is logged and the login handle is reset to 0.
                com.orhanobut.logger.Logger.e("DpsdkLogin failed:" + result);
                MyApplication.getInstance().setM_loginHandle(0);
            }
        }
    }

    /**
     * This wraps GetGPSXML so its blocking native calls run off the main thread.
     */
    class GetGPSXMLTask extends AsyncTask<Void, Integer, Integer> {

        @Override
        protected Integer doInBackground(Void... params) {
            return GetGPSXML();

        }


        @Override
        protected void onPostExecute(Integer result) {
            Logger.e("GetGPSXML nRet" + result);
            super.onPostExecute(result);
        }
    }
}
