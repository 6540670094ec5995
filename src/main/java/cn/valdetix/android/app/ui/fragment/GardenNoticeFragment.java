/*
 * Lists notices of type "1" inside NoticeRadioActivity. Each resume requests "Notice.noticeList"
 * with the user's grade, kindergarden and user ids through NoticeListPresenter, and
 * queryNoticeList shows the parsed list. Unlike the class tab, it keeps no list of its own: each
 * result's list goes straight to the adapter. In onErrorResult, code 1 shows a no-data toast and
 * any other code shows a network-error toast.
 */
package cn.valdetix.android.app.ui.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.valdetix.android.app.BaseFragment;
import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.NoticeDetailBean;
import cn.valdetix.android.app.bean.NoticeListBean;
import cn.valdetix.android.app.bean.post.NoticeListPostBean;
import cn.valdetix.android.app.presenter.NoticeListPresenter;
import cn.valdetix.android.app.presenter.impl.NoticeListPresenterImpl;
import cn.valdetix.android.app.ui.activity.NoticeRadioActivity;
import cn.valdetix.android.app.ui.adapter.ClassNoticeAdapter;
import cn.valdetix.android.app.util.FullyLinearLayoutManager;
import cn.valdetix.android.app.view.ui.QueryNoticeListView;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class GardenNoticeFragment extends BaseFragment implements QueryNoticeListView<BaseBean> {
    @Bind(R.id.garden_recycler)
    RecyclerView garden_recycler;
    private ClassNoticeAdapter mClassNoticeAdapter;
    private NoticeListPresenter mNoticeListPresenter;
    private NoticeRadioActivity mNoticeRadioActivity;
    /**
     * Handed to the adapter; the request itself sends the literal "1".
     */
    int type = 1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        mNoticeRadioActivity = (NoticeRadioActivity) activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_garden_notice;
    }

    @Override
    public void createView(View rootView) {
        ButterKnife.bind(this, rootView);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mNoticeRadioActivity);
        garden_recycler.setLayoutManager(linearLayoutManager);
        mNoticeListPresenter = new NoticeListPresenterImpl(getActivity(), this);

    }

    @Override
    public void refreshData(View rootView) {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this tab reloads the notices.
        NoticeListPostBean postBean = new NoticeListPostBean("Notice.noticeList");
        postBean.setGrade_id(MyApplication.getInstance().getGrade_id());
        postBean.setKindergarden_id(MyApplication.getInstance().getKindergarden_id());
        postBean.setType("1");
        postBean.setUserid(MyApplication.getInstance().getUser_id());
        mNoticeListPresenter.postData(postBean, "Notice.noticeList");


    }

    @Override
    public void queryNoticeList(BaseBean baseBean) {
        // The payload is a JSON string inside BaseBean, parsed into NoticeListBean.
        NoticeListBean allBean = JSON.parseObject(baseBean.getData(),NoticeListBean.class);
        List<NoticeDetailBean> list = allBean.getList();

        // The adapter is created only on the first non-empty result; after that every result,
        // an empty one too, replaces its rows.
        if (list != null && list.size()!=0){
            if (mClassNoticeAdapter == null){
                // The first non-empty list becomes the adapter's initial rows.
                mClassNoticeAdapter = new ClassNoticeAdapter(list,mNoticeRadioActivity,type);
                garden_recycler.setAdapter(mClassNoticeAdapter);
            }else {
                mClassNoticeAdapter.setNewData(list);
            }
            
        } else if (mClassNoticeAdapter != null) {
            mClassNoticeAdapter.setNewData(list);
        }
        
    }

    @Override
    public void onErrorResult(int errorCode) {

        // Code 1 stands for an empty result, not a failed request.
        if (errorCode == 1) {
            Toast.makeText(getActivity(),"查无数据",Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();

    }
}
