/*
 * Lists notices of type "2" inside NoticeRadioActivity. Each resume asks NoticeListPresenter for
 * "Notice.noticeList" with the user's grade, kindergarden and user ids. The answer arrives in
 * queryNoticeList, which refills one list that is kept for the fragment's whole life. The adapter
 * is built over that same list once and afterwards only notified. In onErrorResult, code 1 shows a
 * no-data toast and any other code shows a network-error toast.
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

import java.util.ArrayList;
import java.util.List;

public class ClassNoticeFragment extends BaseFragment implements QueryNoticeListView<BaseBean> {
    @Bind(R.id.class_recycler)
    RecyclerView class_recycler;
    private ClassNoticeAdapter mClassNoticeAdapter;
    private NoticeListPresenter mNoticeListPresenter;
    /**
     * Host activity, stored in onAttach; it is the context for the layout manager and the adapter.
     */
    private NoticeRadioActivity mNoticeRadioActivity;
    /**
     * Handed to the adapter; the request itself sends the literal "2".
     */
    int type = 2;
    /**
     * The adapter holds this very list, so clearing or refilling it changes what is shown, which
     * is why each change is followed by a notify.
     */
    private  List<NoticeDetailBean> data = new ArrayList<>();


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        mNoticeRadioActivity = (NoticeRadioActivity) activity;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_notice;
    }

    @Override
    public void createView(View rootView) {
        ButterKnife.bind(this, rootView);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mNoticeRadioActivity);
        class_recycler.setLayoutManager(linearLayoutManager);
        mNoticeListPresenter = new NoticeListPresenterImpl(getActivity(), this);


    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs every time the fragment becomes visible again, so the list is fetched anew
        // each time.
        NoticeListPostBean postBean = new NoticeListPostBean("Notice.noticeList");
        postBean.setGrade_id(MyApplication.getInstance().getGrade_id());
        postBean.setKindergarden_id(MyApplication.getInstance().getKindergarden_id());
        postBean.setType("2");
        postBean.setUserid(MyApplication.getInstance().getUser_id());
        mNoticeListPresenter.postData(postBean, "Notice.noticeList");
        
        
    }

    @Override
    public void refreshData(View rootView) {

    }

    @Override
    public void queryNoticeList(BaseBean baseBean) {

                // Cleared first so repeated loads replace the rows instead of piling them up.
                data.clear();
                NoticeListBean allBean = JSON.parseObject(baseBean.getData(),NoticeListBean.class);
                 data.addAll(allBean.getList());
                if (data.size()!=0){
                    if (mClassNoticeAdapter == null){
                        // Created only on the first non-empty result; it shares data, so later
                        // loads just notify it.
                        mClassNoticeAdapter = new ClassNoticeAdapter(data,mNoticeRadioActivity,type);
                        class_recycler.setAdapter(mClassNoticeAdapter);
                    }else {
                        mClassNoticeAdapter.notifyDataSetChanged();
                    }

                } else if (mClassNoticeAdapter != null) {
                    // emptied in place above: the adapter must hear of it too
                    mClassNoticeAdapter.notifyDataSetChanged();
                }



    }

    @Override
    public void onErrorResult(int errorCode) {


        // Code 1 stands for an empty result, not a failed request.
        if (errorCode == 1) {
           Toast.makeText(getActivity(),"查无数据",Toast.LENGTH_SHORT).show();

        } else
            Toast.makeText(getActivity(), getString(R.string.networl_error), Toast.LENGTH_SHORT).show();

    }
}
