package cn.valdetix.android.app.bean;

/**
 * Holds the element type of MultipleItem.
 */
public class BjqBean {
    public static class ListBean {
    }
}
