/*
 * Request body for reviewing a leave entry. The service name is given at construction. leave_id,
 * status, review_reason and review_userid are then filled through setters.
 */
package cn.valdetix.android.app.bean.post;

public class ParentApplyDetailPostBean {
    String service;

    public ParentApplyDetailPostBean(String service) {
        this.service = service;
    }

    /**
     * Ints that are never set stay 0 and review_reason stays null, so callers must set every value
     * the review needs.
     */
    int leave_id;
    int status;
    String review_reason;
    int review_userid;

    public int getLeave_id() {
        return leave_id;
    }

    public void setLeave_id(int leave_id) {
        this.leave_id = leave_id;
    }

    public int getReview_userid() {
        return review_userid;
    }

    public void setReview_userid(int review_userid) {
        this.review_userid = review_userid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReview_reason() {
        return review_reason;
    }

    public void setReview_reason(String review_reason) {
        this.review_reason = review_reason;
    }
}
