/*
 * Shows the current user's profile header (background, avatar, name, signature) above a list of
 * that user's articles. createView binds the views, creates the presenter, registers with EventBus
 * and builds the header; refreshData then asks for the user info and installs an empty adapter
 * that already carries the header. postData fills the header from the user info and only then asks
 * for the article list, so the list request waits on the profile reply. getData replaces the list
 * contents. A UserInfoEvent redraws the header, and when the event has no picture it falls back to
 * the URLs saved by the last postData.
 */
package cn.valdetix.android.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.valdetix.android.app.BaseFragment;
import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.BjqOrYnqBean;
import cn.valdetix.android.app.bean.UserInfoBean;
import cn.valdetix.android.app.bean.post.UserInfoPostBean;
import cn.valdetix.android.app.event.UserInfoEvent;
import cn.valdetix.android.app.presenter.UserInfoPresenter;
import cn.valdetix.android.app.presenter.impl.UserInfoPresenterImpl;
import cn.valdetix.android.app.ui.activity.GrxxActivity;
import cn.valdetix.android.app.ui.activity.WdqzDetailActivity;
import cn.valdetix.android.app.ui.adapter.WdwzAdapter;
import cn.valdetix.android.app.util.FullyLinearLayoutManager;
import cn.valdetix.android.app.util.GlideUtils;
import cn.valdetix.android.app.util.StrUtils;
import cn.valdetix.android.app.view.GlideCircleTransform;
import cn.valdetix.android.app.view.ui.UserInfoView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements UserInfoView<BaseBean> {

    public ImageView userBg;
    ImageView userImg;
    TextView userName, geqmTxt;
    @Bind(R.id.itemRecycler)
    RecyclerView itemRecycler;

    private WdwzAdapter wdwzAdapter;
    private View headView;
    UserInfoBean infoBean;
    private UserInfoPresenter infoPresenter;
    /**
     * Page 1 and count 10 are sent unchanged with the article list request, because nothing in
     * this class changes them.
     */
    private int page = 1;
    private int count = 10;
    /**
     * Background and avatar URLs from the last postData, kept as fallbacks for onEvent when an
     * event carries an empty picture.
     */
    private String bgPic, headPic;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void createView(View rootView) {
        // Binding must come first, because itemRecycler is used further down in this method.
        ButterKnife.bind(this, rootView);
        infoPresenter = new UserInfoPresenterImpl(getActivity(), this);
        EventBus.getDefault().register(this);

        // The header is inflated without a parent, so its layout params are set here: full screen
        // width in pixels, with the height wrapping its content.
        headView = getActivity().getLayoutInflater().inflate(R.layout.fragment_mine_header, null);
        headView.setLayoutParams(new DrawerLayout.LayoutParams(getScreenWidth(getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT));
        userImg = (ImageView) headView.findViewById(R.id.userImg);
        userBg = (ImageView) headView.findViewById(R.id.userBg);
        userName = (TextView) headView.findViewById(R.id.userName);
        geqmTxt = (TextView) headView.findViewById(R.id.geqmTxt);

        headView.findViewById(R.id.grxxView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(GrxxActivity.class);
            }
        });

        // Opens the detail screen and passes it the clicked list item as a Serializable under the
        // key "data".
        itemRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                BjqOrYnqBean.ListBean bean = (BjqOrYnqBean.ListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                readyGoWithBundle(WdqzDetailActivity.class, bundle);

            }
        });

    }

    @Override
    public void refreshData(View rootView) {
        // Asks for the profile of the user whose phone number MyApplication holds.
        infoPresenter.getUserInfo(new UserInfoPostBean(MyApplication.getInstance().getPhone(), "User.GetUserInfo"), "User.GetUserInfo");

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());
        itemRecycler.setLayoutManager(layoutManager);

        // The adapter starts with an empty list but already has the header, so the header can show
        // before any articles arrive.
        wdwzAdapter = new WdwzAdapter(new ArrayList<>());
        wdwzAdapter.addHeaderView(headView);
        itemRecycler.setAdapter(wdwzAdapter);
    }

    @Override
    public void postData(BaseBean baseBean) {
        // Only the first element of the info list is read, so an empty list makes each get(0)
        // below throw.
        infoBean = JSON.parseObject(baseBean.getData(), UserInfoBean.class);
        bgPic = infoBean.getInfo().get(0).getBackground();
        headPic= infoBean.getInfo().get(0).getAvatar();
        GlideUtils.LoadImage(getActivity(), infoBean.getInfo().get(0).getBackground(), userBg);
        GlideUtils.LoadImageCircle(getActivity(), infoBean.getInfo().get(0).getAvatar(), userImg, new GlideCircleTransform(getActivity()));
        userName.setText(infoBean.getInfo().get(0).getUsername());
        geqmTxt.setText(infoBean.getInfo().get(0).getSignature());
        // Requests the article list for this user id, page and count, after the header has been
        // filled.
        infoPresenter.getUserInfo(new UserInfoPostBean(String.valueOf(MyApplication.getInstance().getUser_id()), page, count, "Article.getUserArticleList"), "Article.getUserArticleList");
    }

    @Override
    public void getData(BaseBean baseBean) {
        BjqOrYnqBean wdwzBean = JSON.parseObject(baseBean.getData(), BjqOrYnqBean.class);
        // setNewData replaces the whole list, so each reply shows only the page it carries.
        wdwzAdapter.setNewData(wdwzBean.getList());
    }

    @Override
    public void onErrorResult(int code) {

    }

    /**
     * Reads the default display's metrics and returns the width in pixels, for example 1080 on a
     * 1080x1920 screen.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * The background and avatar each fall back to the saved bgPic/headPic when the event's value
     * is empty. The name and signature are always overwritten, even with empty text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // UI线程
    public void onEvent(UserInfoEvent infoEvent) {
        UserInfoBean.InfoBean infoBean = infoEvent.getInfoBean();
        if (StrUtils.isNotEmpty(infoBean.getBackground())) {
            GlideUtils.LoadImage(getActivity(), infoBean.getBackground(), userBg);
        } else {
            GlideUtils.LoadImage(getActivity(), bgPic, userBg);
        }

        if (StrUtils.isNotEmpty(infoBean.getAvatar())) {
            GlideUtils.LoadImageCircle(getActivity(),infoBean.getAvatar(), userImg,new GlideCircleTransform(getActivity()));
        } else {
            GlideUtils.LoadImageCircle(getActivity(), headPic, userImg, new GlideCircleTransform(getActivity()));
        }
        userName.setText(infoBean.getUsername());
        geqmTxt.setText(infoBean.getSignature());
    }

}
