/*
 * Holds the parameters for a profile lookup or a paged article list; each of the two constructors
 * sets only its own fields.
 */
package cn.valdetix.android.app.bean.post;

/**
 * User.GetUserInfo (phone) and Article.getUserArticleList (userid, page, count).
 */
public class UserInfoPostBean {
    private String phone;
    private String userid;
    private int page;
    private int count;
    private String service;

    public UserInfoPostBean(String phone, String service) {
        this.phone = phone;
        this.service = service;
    }

    /**
     * Paging form; phone stays null here.
     */
    public UserInfoPostBean(String userid, int page, int count, String service) {
        this.userid = userid;
        this.page = page;
        this.count = count;
        this.service = service;
    }
}
