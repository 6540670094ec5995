/*
 * Event with the same shape as Pl1Event: a comment bean and an int pos, both set in the
 * constructor and exposed only through getters.
 */
package cn.valdetix.android.app.event;

import cn.valdetix.android.app.bean.BjqOrYnqBean;

public class PlEvent {
    BjqOrYnqBean.ListBean.CommentBean commentBean;
    int pos;

    public PlEvent(BjqOrYnqBean.ListBean.CommentBean commentBean, int pos) {
        this.commentBean = commentBean;
        this.pos = pos;
    }

    public BjqOrYnqBean.ListBean.CommentBean getCommentBean() {
        return commentBean;
    }

    public int getPos() {
        return pos;
    }
}
