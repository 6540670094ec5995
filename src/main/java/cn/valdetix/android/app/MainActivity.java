/*
 * Builds a three-page pager with tabs, then, for role 2, asks the server for the class's student
 * list. The reply comes back through the two StudentListView methods below: one stores the ids and
 * names, the other shows a network-error toast.
 */
package cn.valdetix.android.app;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.FragmentTabInfoBean;
import cn.valdetix.android.app.bean.post.GetStudentsListPostBean;
import cn.valdetix.android.app.presenter.impl.GetStudentsListPresenterImpl;
import cn.valdetix.android.app.ui.adapter.FragmentPageAdapter;
import cn.valdetix.android.app.ui.fragment.GardenFragment;
import cn.valdetix.android.app.ui.fragment.MessageFragment;
import cn.valdetix.android.app.ui.fragment.MineFragment;
import cn.valdetix.android.app.view.ui.StudentListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen after login: the 园所, 消息 and 我的 tabs. For a teacher it also loads the class's
 * students into MyApplication, which TeacherBabySignActivity reads.
 */
public class MainActivity extends BaseActivity implements StudentListView<BaseBean> {
    /**
     * The order of this list is the order of the pages and tabs.
     */
    private List<FragmentTabInfoBean> tabInfo = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TabLayout tabs = (TabLayout) findViewById(R.id.tab_FindFragment_title);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        tabInfo.add(new FragmentTabInfoBean("园所", GardenFragment.class));
        tabInfo.add(new FragmentTabInfoBean("消息", MessageFragment.class));
        tabInfo.add(new FragmentTabInfoBean("我的", MineFragment.class));
        // The adapter gets the tab list, and setupWithViewPager then builds one tab for each page
        // the adapter reports.
        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager());
        adapter.setTabInfoBeans(tabInfo);
        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);
        // All three pages stay alive: MineFragment registers with EventBus in createView, so a
        // recreated view would register twice.
        pager.setOffscreenPageLimit(2);

        // Only role 2 requests the list; any other role skips the call, and the stored student
        // lists are left untouched.
        if (getBaseApplication().getLoginRole() == 2) {
            GetStudentsListPostBean postBean = new GetStudentsListPostBean("User.getStudentList");
            // parseInt turns a grade id such as "3" into 3; a null or non-numeric id throws
            // NumberFormatException here, inside onCreate.
            postBean.setGrade_id(Integer.parseInt(getBaseApplication().getGrade_id()));
            new GetStudentsListPresenterImpl(this, this).getStudents(postBean, "User.getStudentList");
        }
    }

    /**
     * Payload: {"ret":0,"list":[{"userid":"3","username":"..."}]}; ids and names keep the same order.
     */
    @Override
    public void getStudentsList(BaseBean baseBean) {
        // data holds the payload as JSON text, so it is parsed again here; a payload without a
        // list key yields null, and list.size() then throws.
        JSONArray list = JSONObject.parseObject(baseBean.getData()).getJSONArray("list");
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Entry i fills ids[i] and names[i], so for two students the ids come out as ["3","7"],
        // with their two names at the same indexes.
        for (int i = 0; i < list.size(); i++) {
            ids.add(list.getJSONObject(i).getString("userid"));
            names.add(list.getJSONObject(i).getString("username"));
        }
        getBaseApplication().setStudentID(ids);
        getBaseApplication().setStudentName(names);
    }

    @Override
    public void onErrorResult(int code) {
        // The error code is not used; every failure shows the same toast.
        Toast.makeText(this, getString(R.string.networl_error), Toast.LENGTH_SHORT).show();
    }
}
