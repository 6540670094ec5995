/*
 * Holds the parameters of several feed requests in one shape. Each constructor fills only the
 * fields its request needs and leaves the rest at 0 or null.
 */
package cn.valdetix.android.app.bean.post;

/**
 * Feed actions: Article.praise, Article.getFeedArticleList, Article.reply and Article.comment,
 * one constructor each.
 */
public class BjqOrYnqPostBean {
    private String userid;
    private String kindergarden_id;
    private String grade_id;
    private int type;
    private int page;
    private int count;
    private String content_id;
    private String comment_id;
    private String content;
    private String service;

    public BjqOrYnqPostBean(String userid, String content_id, String service) {
        this.userid = userid;
        this.content_id = content_id;
        this.service = service;
    }

    /**
     * Paging form: page and count are ints, while the kindergarten and grade ids travel as
     * strings.
     */
    public BjqOrYnqPostBean(String kindergarden_id, String grade_id, int type, int page, int count, String service, String userid) {
        this.kindergarden_id = kindergarden_id;
        this.grade_id = grade_id;
        this.type = type;
        this.page = page;
        this.count = count;
        this.service = service;
        this.userid = userid;
    }

    /**
     * Reply form: comment_id names the comment being answered, next to the content and the
     * article's content_id.
     */
    public BjqOrYnqPostBean(String userid, String content_id, String comment_id, String content, String service) {
        this.userid = userid;
        this.content_id = content_id;
        this.comment_id = comment_id;
        this.content = content;
        this.service = service;
    }

    /**
     * Its string parameters come in a different order from the other constructors (content first,
     * userid third). Because all of them are Strings, swapped arguments still compile.
     */
    public BjqOrYnqPostBean(String content, String content_id, String userid, String service) {
        this.content = content;
        this.content_id = content_id;
        this.userid = userid;
        this.service = service;
    }
}
