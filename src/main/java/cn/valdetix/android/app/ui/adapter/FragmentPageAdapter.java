/*
 * Serves ViewPager pages from a list of tab descriptors, each of which creates its page's fragment
 * and supplies its title.
 */
package cn.valdetix.android.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.valdetix.android.app.bean.FragmentTabInfoBean;

import java.util.List;

public class FragmentPageAdapter extends FragmentPagerAdapter {
    public List<FragmentTabInfoBean> tabInfoBeans;
    public FragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Must be called before the pager asks for getCount or a title, since both read the list
     * without a null check.
     */
    public void setTabInfoBeans(List<FragmentTabInfoBean> mFragments) {
        this.tabInfoBeans = mFragments;
    }

    @Override
    public Fragment getItem(int i) {
        // Returns null for a missing list, an out-of-range index or a null entry.
        // FragmentPagerAdapter calls this only when the FragmentManager does not already hold a
        // fragment for that position.
        Fragment fragment = null;
        if (tabInfoBeans != null && i < tabInfoBeans.size()) {
            FragmentTabInfoBean fragmentTabInfo = tabInfoBeans.get(i);
            fragment = fragmentTabInfo == null ? null : fragmentTabInfo.createFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabInfoBeans.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabInfoBeans.get(position).getName();
    }
}
