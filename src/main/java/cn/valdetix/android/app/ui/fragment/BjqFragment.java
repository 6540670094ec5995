/*
 * Shows a feed of articles in a RecyclerView through WdqzItemAdapter, loading it with
 * BjqOrYnqPresenter when refreshData runs and again on pull-to-refresh. A tap on a row's child
 * view either sends an "Article.praise" request or opens a popup to write a top-level comment. A
 * PlEvent from the EventBus opens the same popup, this time to reply to an existing comment.
 * Results come back through the BjqOrYnqView callbacks. The like, reply and comment callbacks read
 * position, data, commentBean and hfTxt, which the click handler, onEvent and the popup store
 * before each request. They patch the adapter's rows in place instead of reloading the list.
 */
package cn.valdetix.android.app.ui.fragment;

import android.app.ActionBar;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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
import cn.valdetix.android.app.event.PlEvent;
import cn.valdetix.android.app.presenter.BjqOrYnqPresenter;
import cn.valdetix.android.app.presenter.impl.BjqOrYnqPresenterImpl;
import cn.valdetix.android.app.ui.adapter.WdqzItemAdapter;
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

public class BjqFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BjqOrYnqView<BaseBean>, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.bjq)
    RecyclerView bjq;
    /**
     * Built anew by getData for each list result; the like, reply and comment callbacks work on
     * it, so they need a list to have loaded first.
     */
    private WdqzItemAdapter itemAdapter;
    /**
     * Page number and page size sent with every "Article.getFeedArticleList" request.
     */
    private int page = 1;
    private int count = 10;
    /**
     * Rebuilt by initPopupWindow each time it is opened; the popup's touch handler sets it back to
     * null.
     */
    private PopupWindow popupWindow;
    private BjqOrYnqPresenter bjqOrYnqPresenter;
    /**
     * Row taken from the last child click; like and top-level comment requests use its content id,
     * and DzPostData marks it as liked.
     */
    private BjqOrYnqBean.ListBean data;
    /**
     * Text in the popup's edit box when send was last pressed; HfPostData and plPostData copy it
     * into the comment they add locally.
     */
    private String hfTxt;
    private boolean isDzFlag = true;
    /**
     * Row index set by the last child click or PlEvent; HfPostData and plPostData update the row
     * at this index when their response arrives.
     */
    int position;
    /**
     * Comment being replied to, set by onEvent; the reply request reads its content id and comment
     * id, and HfPostData reads its content id and username.
     */
    private BjqOrYnqBean.ListBean.CommentBean commentBean;

    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bjq;
    }

    @Override
    public void createView(View rootView) {
        // Views are bound before registering, so an event delivered by onEvent can already show
        // the popup over bjq.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void refreshData(View rootView) {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());
        bjq.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        // Row child clicks land here; the view id decides whether it is a like or a new comment.
        bjq.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int posn) {
                position = posn;
                data = (BjqOrYnqBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.dzBtn:
                        // is_praise 0 means the user has not liked this row yet, so only then is a
                        // request sent. DzPostData sets it to 1, so a second tap shows a toast and
                        // sends nothing.
                        if (data.getIs_praise() == 0) {
                            // The method name goes both into the post bean and as the second
                            // argument to the presenter.
                            bjqOrYnqPresenter.getData(new BjqOrYnqPostBean(String.valueOf(MyApplication.getInstance().getUser_id()), data.getContent_id(), "Article.praise"), "Article.praise");
                        } else {
                            ToastCommonUtil.showMessage(getActivity(), "您已经赞过了");
                        }

                        break;
                    case R.id.plBtn:
                        // Type 2 builds the popup for a top-level comment on data.
                        initPopupWindow(2);
                        popupWindow.showAtLocation(bjq, Gravity.BOTTOM, 0, 0);
                        break;
                }
            }


        });
        // The presenter receives this fragment as its view, so its answers arrive in the callbacks
        // below.
        bjqOrYnqPresenter = new BjqOrYnqPresenterImpl(getActivity(), this);
        // First load, with the same arguments onRefresh sends later.
        bjqOrYnqPresenter.getData(new BjqOrYnqPostBean(MyApplication.getInstance().getKindergarden_id(),
                MyApplication.getInstance().getGrade_id(), 5, page, count, "Article.getFeedArticleList", String.valueOf(MyApplication.getInstance().getUser_id())), "Article.getFeedArticleList");
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void getData(BaseBean baseBean) {

        // Only a pull-to-refresh leaves the spinner running; this stops it once the list arrives.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // The payload is a JSON string inside BaseBean, parsed into the list bean.
        BjqOrYnqBean bjqOrYnqBean = JSON.parseObject(baseBean.getData(), BjqOrYnqBean.class);

        // A fresh adapter is set for every result, so a refresh replaces the whole list instead of
        // appending to it.
        itemAdapter = new WdqzItemAdapter(bjqOrYnqBean.getList());

        bjq.setAdapter(itemAdapter);


    }

    @Override
    public void DzPostData(BaseBean postData) {

        // Marks the liked row alone (a second tap on it then only toasts) and redraws it.
        data.setIs_praise(1);
        itemAdapter.dzItems.add(data);
        itemAdapter.isDzFlag = true;
        itemAdapter.notifyDataSetChanged();


    }

    @Override
    public void HfPostData(BaseBean postData) {
        // An item's comments are held as a JSON string. They are parsed, one entry is appended,
        // and the list is written back. The reply is the current user's, to the author of
        // commentBean, which onEvent set; it takes the content id from commentBean and its text
        // from hfTxt.
        HfplBean bean = JSON.parseObject(postData.getData(), HfplBean.class);
        List<BjqOrYnqBean.ListBean.CommentBean> list = JSON.parseArray(itemAdapter.getData().get(position).getComment(), BjqOrYnqBean.ListBean.CommentBean.class);
        BjqOrYnqBean.ListBean.CommentBean commentBean1 = new BjqOrYnqBean.ListBean.CommentBean();
        commentBean1.setUserid(String.valueOf(MyApplication.getInstance().getUser_id()));
        // The new comment's id comes from the server's answer; the other fields are filled in
        // locally.
        commentBean1.setComment_id(bean.getInfo().getComment_id());
        commentBean1.setUsername(MyApplication.getInstance().getAppUserName());
        commentBean1.setContent_id(commentBean.getContent_id());
        commentBean1.setContent(hfTxt);
        // is_reply 1 marks a reply, against 0 for the top-level comments added by plPostData.
        commentBean1.setIs_reply(1);
        // Stored as a one-key JSON object; for a reply to user A it becomes
        // {"reply_username":"A"}.
        commentBean1.setReply_info(JSON.toJSONString(Collections.singletonMap("reply_username", commentBean.getUsername())));
        list.add(commentBean1);

        itemAdapter.getData().get(position).setComment(JSON.toJSONString(list));  //将reply内容增加到comment中
        // Only the changed row is redrawn.
        itemAdapter.notifyItemChanged(position);

    }

    @Override
    public void plPostData(BaseBean postData) {
        // Works like HfPostData but adds a top-level comment: its content id comes from data,
        // is_reply is 0, and reply_info is the empty JSON array "[]".
        HfplBean bean = JSON.parseObject(postData.getData(), HfplBean.class);
        List<BjqOrYnqBean.ListBean.CommentBean> list = JSON.parseArray(itemAdapter.getData().get(position).getComment(), BjqOrYnqBean.ListBean.CommentBean.class);
        BjqOrYnqBean.ListBean.CommentBean commentBean1 = new BjqOrYnqBean.ListBean.CommentBean();
        commentBean1.setUserid(String.valueOf(MyApplication.getInstance().getUser_id()));
        commentBean1.setComment_id(bean.getInfo().getComment_id());
        commentBean1.setUsername(MyApplication.getInstance().getAppUserName());
        commentBean1.setContent_id(data.getContent_id());
        commentBean1.setContent(hfTxt);
        commentBean1.setIs_reply(0);
        commentBean1.setReply_info("[]");
        list.add(commentBean1);
        itemAdapter.getData().get(position).setComment(JSON.toJSONString(list));
        itemAdapter.notifyItemChanged(position);

    }

    @Override
    public void onErrorResult(int errorCode) {
        // A failed request also ends a pull-to-refresh, and says so.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        ToastCommonUtil.showMessage(getActivity(), "网络异常");
    }

    @Override
    public void onRefresh() {
        // Sends the same request as the first load, so the answer reaches getData, which replaces
        // the list and stops the spinner.
        bjqOrYnqPresenter.getData(new BjqOrYnqPostBean(MyApplication.getInstance().getKindergarden_id(),
                MyApplication.getInstance().getGrade_id(), 5, page, count, "Article.getFeedArticleList", String.valueOf(MyApplication.getInstance().getUser_id())), "Article.getFeedArticleList");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlEvent plEvent) {
        // The event carries the row index and the comment to reply to; it is handled on the main
        // thread, so the popup can be shown directly.
        position = plEvent.getPos();
        commentBean = plEvent.getCommentBean();
        // Type 1 builds the popup for a reply.
        initPopupWindow(1);
        popupWindow.showAtLocation(bjq, Gravity.BOTTOM, 0, 0);

    }


    /**
     * Inflates a new popup card each call: full width, content height, and focusable so its edit
     * box can take input. The keyboard starts hidden, and the window resizes when the keyboard
     * appears. The send button's action depends on type.
     */
    protected void initPopupWindow(final int type) {//1代表回复 2 代表发布评论
        final View popipWindow_view = getActivity().getLayoutInflater().inflate(R.layout.popup_card, null,
                false);
        popupWindow = new PopupWindow(popipWindow_view,
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 设置点击窗口外边窗口消失
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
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
                // hfTxt is stored before the empty check, so even a rejected empty attempt
                // overwrites the previous text.
                hfTxt = txt.getText().toString();
                if (TextUtils.isEmpty(txt.getText().toString())) {
                    ToastCommonUtil.showMessage(getActivity(), "评论内容不能为空");

                } else {

                    if (type == 1) {

                        // Reply request: user id, then the content id and comment id of
                        // commentBean, then the typed text.
                        bjqOrYnqPresenter.getData(new BjqOrYnqPostBean
                                (String.valueOf(MyApplication.getInstance().getUser_id())
                                        , commentBean.getContent_id(), commentBean.getComment_id()
                                        , txt.getText().toString(), "Article.reply"), "Article.reply");

                        popupWindow.dismiss();

                    } else if (type == 2) {
                        // Comment request: the text comes first here, then the content id of data,
                        // then the user id.
                        bjqOrYnqPresenter.getData(new BjqOrYnqPostBean(txt.getText().toString(), data.getContent_id(),
                                String.valueOf(MyApplication.getInstance().getUser_id()), "Article.comment"), "Article.comment");
                        popupWindow.dismiss();

                    }
                }

            }
        });

        // A transparent background leaves only the inflated card visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

}
