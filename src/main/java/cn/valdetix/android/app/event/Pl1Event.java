/*
 * Event that carries one comment bean and an int pos. Both are set in the constructor and read
 * through getters; no setters are declared.
 */
package cn.valdetix.android.app.event;

import cn.valdetix.android.app.bean.BjqOrYnqBean;

public class Pl1Event {
    BjqOrYnqBean.ListBean.CommentBean commentBean;
    int pos;

    public Pl1Event(BjqOrYnqBean.ListBean.CommentBean commentBean, int pos) {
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
