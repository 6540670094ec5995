/*
 * Describes one pager tab by its title and fragment class, and builds that fragment by reflection.
 */
package cn.valdetix.android.app.bean;

import android.support.v4.app.Fragment;

/**
 * One pager tab: its title and the fragment class that createFragment instantiates.
 */
public class FragmentTabInfoBean {
    private String name;
    private Class<? extends Fragment> clazz;

    public FragmentTabInfoBean(String name, Class<? extends Fragment> clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Each call returns a new instance. newInstance needs a public no-argument constructor, and a
     * missing or inaccessible one surfaces as IllegalStateException carrying the cause.
     */
    public Fragment createFragment() {
        try {
            return clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
    }
}
