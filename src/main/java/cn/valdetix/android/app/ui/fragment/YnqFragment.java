/*
 * Shows a feed of articles with pull-to-refresh, likes, comments and replies to comments.
 * refreshData sets up the list, the refresh listener, the child-click handler and the presenter,
 * then requests the feed, and getData builds a new adapter from each result. Tapping like sends a
 * praise request unless the row is already liked. Tapping comment, or receiving a Pl1Event, opens
 * a popup whose send button posts a comment (type 2) or a reply (type 1). Shared fields carry the
 * request context to the success callbacks, which patch the row locally: the row index in
 * position, the clicked row in data, the comment being answered in commentBean and the typed text
 * in hfTxt.
 */
package cn.valdetix.android.app.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalsaza.base_libaray.util.ToastCommonUtil;
import cn.valdetix.android.app.BaseFragment;
import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.BjqOrYnqBean;
import cn.valdetix.android.app.bean.HfplBean;
import cn.valdetix.android.app.bean.post.BjqOrYnqPostBean;
import cn.valdetix.android.app.event.Pl1Event;
import cn.valdetix.android.app.presenter.BjqOrYnqPresenter;
import cn.valdetix.android.app.presenter.impl.BjqOrYnqPresenterImpl;
import cn.valdetix.android.app.ui.adapter.Wdqz1ItemAdapter;
import cn.valdetix.android.app.util.FullyLinearLayoutManager;
import cn.valdetix.android.app.view.ui.BjqOrYnqView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YnqFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BjqOrYnqView<BaseBean>, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.bjq)
    RecyclerView bjq;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private Wdqz1ItemAdapter itemAdapter;
    /**
     * Page 1 and count 10 go with every feed request, and nothing here changes them, so a refresh
     * reloads the same first page.
     */
    private int page = 1;
    private int count = 10;
    private BjqOrYnqPresenter bjqOrYnqPresenter;
    /**
     * Row last tapped through a child view; DzPostData and plPostData read it.
     */
    private BjqOrYnqBean.ListBean data;
   /**
    * Index into the adapter's data of the row being changed, set by a child click or by a
    * Pl1Event.
    */
   int position;
    private PopupWindow popupWindow;
    /**
     * Comment being replied to, set by a Pl1Event and used by the type 1 send and by HfPostData.
     */
    private BjqOrYnqBean.ListBean.CommentBean commentBean;
    /**
     * Text typed in the popup, stored on send and copied into the comment that the callbacks add
     * locally.
     */
    private String hfTxt;
    private boolean isDzFlag = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bjq;
    }

    @Override
    public void createView(View rootView) {
        ButterKnife.bind(this, rootView);
        // Registration lets onEvent receive Pl1Event posts.
        EventBus.getDefault().register(this);
    }


    @Override
    public void refreshData(View rootView) {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());
        bjq.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        // The handler uses bjqOrYnqPresenter, which is assigned later in this same method, before
        // any click can arrive.
        bjq.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                // The list has no header here, so pos indexes getData() directly.
                data = (BjqOrYnqBean.ListBean) adapter.getData().get(pos);
                position=pos;
                switch (view.getId()) {
                    case R.id.dzBtn:

                        // The praise request is sent only when is_praise is 0; otherwise the user
                        // only gets a toast.
                        if (data.getIs_praise() == 0) {
                            bjqOrYnqPresenter.getData(new BjqOrYnqPostBean(String.valueOf(MyApplication.getInstance().getUser_id()), data.getContent_id(), "Article.praise"), "Article.praise");
                        }else {
                            ToastCommonUtil.showMessage(getActivity(), "您已经赞过了");
                        }
                        break;
                    case R.id.plBtn:
                        // Type 2 opens the popup for a new top-level comment on the tapped
                        // article.
                        initPopupWindow(2);
                        popupWindow.showAtLocation(bjq, Gravity.BOTTOM, 0, 0);
                        break;
                }
            }
        });
        bjqOrYnqPresenter = new BjqOrYnqPresenterImpl(getActivity(), this);
        // The feed request carries the kindergarten id, the grade id, the constant 6, page, count,
        // the method name and the user id.
        bjqOrYnqPresenter.getData(new BjqOrYnqPostBean(MyApplication.getInstance().getKindergarden_id(), MyApplication.getInstance().getGrade_id(), 6, page, count, "Article.getFeedArticleList",
                String.valueOf(MyApplication.getInstance().getUser_id())), "Article.getFeedArticleList");

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void getData(BaseBean baseBean) {
        // Any reply ends a pull-to-refresh spinner before the list is rebuilt.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        BjqOrYnqBean bjqOrYnqBean = JSON.parseObject(baseBean.getData(), BjqOrYnqBean.class);
        // A fresh adapter is built each time, so the whole list is replaced and any state held by
        // the previous adapter is dropped.
        itemAdapter = new Wdqz1ItemAdapter(bjqOrYnqBean.getList());
        bjq.setAdapter(itemAdapter);

    }

    @Override
    public void DzPostData(BaseBean baseBean) {
        // Marks the liked row alone (a second tap on it then only toasts) and redraws it.
        data.setIs_praise(1);
        itemAdapter.dzItems.add(data);
        itemAdapter.isDzFlag=true;
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    public void HfPostData(BaseBean baseBean) {
        // The comment field is a JSON array held as a string: parse it, append the reply, then
        // write it back as a string. The reply is the current user's, to the author of the comment
        // being answered, whose content id it copies; it is marked is_reply 1 and takes its text
        // from hfTxt.
        HfplBean hfplBean = JSON.parseObject(baseBean.getData(), HfplBean.class);
        // The row is found by position, which a Pl1Event may have set to something other than the
        // last tapped row.
        List<BjqOrYnqBean.ListBean.CommentBean> comment = JSON.parseArray(itemAdapter.getData().get(position).getComment(), BjqOrYnqBean.ListBean.CommentBean.class);

        BjqOrYnqBean.ListBean.CommentBean commentBean1 = new BjqOrYnqBean.ListBean.CommentBean();
        commentBean1.setUserid(String.valueOf(MyApplication.getInstance().getUser_id()));
        commentBean1.setComment_id(hfplBean.getInfo().getComment_id());
        commentBean1.setUsername(MyApplication.getInstance().getAppUserName());
        commentBean1.setContent_id(commentBean.getContent_id());
        commentBean1.setContent(hfTxt);
        commentBean1.setIs_reply(1);
        // reply_info becomes a one-key JSON object string, for example {"reply_username":"<name of
        // the answered author>"}.
        commentBean1.setReply_info(JSON.toJSONString(Collections.singletonMap("reply_username", commentBean.getUsername())));
        comment.add(commentBean1);
        itemAdapter.getData().get(position).setComment(JSON.toJSONString(comment));

        // Only the changed row is redrawn.
        itemAdapter.notifyItemChanged(position);
    }

    /**
     * Works like HfPostData, but adds a top-level comment on the tapped row (data). It copies that
     * row's content id and marks the comment is_reply 0, with reply_info as the empty JSON array
     * string "[]".
     */
    @Override
    public void plPostData(BaseBean baseBean) {
        HfplBean hfplBean = JSON.parseObject(baseBean.getData(), HfplBean.class);
        List<BjqOrYnqBean.ListBean.CommentBean> comment = JSON.parseArray(itemAdapter.getData().get(position).getComment(), BjqOrYnqBean.ListBean.CommentBean.class);

        BjqOrYnqBean.ListBean.CommentBean commentBean1 = new BjqOrYnqBean.ListBean.CommentBean();
        commentBean1.setUserid(String.valueOf(MyApplication.getInstance().getUser_id()));
        commentBean1.setComment_id(hfplBean.getInfo().getComment_id());
        commentBean1.setUsername(MyApplication.getInstance().getAppUserName());
        commentBean1.setContent_id(data.getContent_id());
        commentBean1.setContent(hfTxt);
        commentBean1.setIs_reply(0);
        commentBean1.setReply_info("[]");
        comment.add(commentBean1);
        itemAdapter.getData().get(position).setComment(JSON.toJSONString(comment));
        itemAdapter.notifyItemChanged(position);

    }


    @Override
    public void onErrorResult(int code) {
        // A failed request also ends a pull-to-refresh, and says so.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        ToastCommonUtil.showMessage(getActivity(), "网络异常");
    }

    @Override
    public void onRefresh() {
        // Repeats the initial feed request with the same page and count; getData stops the spinner
        // when data arrives.
        bjqOrYnqPresenter.getData(new BjqOrYnqPostBean(MyApplication.getInstance().getKindergarden_id(), MyApplication.getInstance().getGrade_id(), 6, page, count, "Article.getFeedArticleList",
                String.valueOf(MyApplication.getInstance().getUser_id())), "Article.getFeedArticleList");
    }

    @Subscribe(threadMode = ThreadMode.MAIN) // UI线程
    public void onEvent(Pl1Event plEvent) {
        // The event supplies both the target row index and the comment being answered before the
        // reply popup (type 1) opens.
        position=plEvent.getPos();
        commentBean = plEvent.getCommentBean();
        initPopupWindow(1);
        popupWindow.showAtLocation(bjq, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds a new popup on every call and replaces the field. Type 1 sends a reply to commentBean
     * and type 2 sends a comment on data; any other type sends nothing.
     */
    protected void initPopupWindow(int type) {

        // 要设置SOFT_INPUT_ADJUST_RESIZE,否则键盘会遮挡到控件

        final View popipWindow_view = getActivity().getLayoutInflater().inflate(R.layout.popup_card, null, false);
        // The last argument makes the popup focusable, so its EditText can take keyboard input.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // STATE_HIDDEN keeps the keyboard closed when the popup first appears.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A touch that reaches the popup's root while it is shown dismisses the popup and clears
        // the field. Returning false lets the event continue.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        final EditText txt = (EditText) popipWindow_view.findViewById(R.id.edit);

        popipWindow_view.findViewById(R.id.fsBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is stored before the empty check, so the success callbacks later copy
                // exactly what was sent.
                hfTxt = txt.getText().toString();
                // Empty text only shows a toast and leaves the popup open.
                if (TextUtils.isEmpty(txt.getText().toString())) {
                    ToastCommonUtil.showMessage(getActivity(), "评论内容不能为空");
                } else {
                    if (type == 1) {
                        // The reply carries the user id, the answered comment's content and
                        // comment ids, and the text.
                        bjqOrYnqPresenter.getData(new BjqOrYnqPostBean(String.valueOf(MyApplication.getInstance().getUser_id()), commentBean.getContent_id(), commentBean.getComment_id(), txt.getText().toString(), "Article.reply"), "Article.reply");
                        popupWindow.dismiss();
                    } else if (type == 2) {
                        // This constructor takes the text first, then the article's content id,
                        // then the user id.
                        bjqOrYnqPresenter.getData(new BjqOrYnqPostBean(txt.getText().toString(), data.getContent_id(), String.valueOf(MyApplication.getInstance().getUser_id()), "Article.comment"), "Article.comment");
                        popupWindow.dismiss();
                    }
                }
            }
        });

        // A fully transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
