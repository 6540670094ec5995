/*
 * Collects the parameters for uploading a notice attachment and for publishing a notice. One
 * constructor takes the service, and setters fill whichever fields the chosen request uses.
 */
package cn.valdetix.android.app.bean.post;

/**
 * Upload.uploadNoticeFile (type 1) and Notice.publishNotice (type 2).
 */
public class UploadNoticeFilePostBean {
    private int userid;
    private int grade_id;
    private String kindergarden_id;
    /**
     * type selects between the two uses (1 upload, 2 publish) and stays 0 if never set.
     */
    private int type;
    private String upfile;
    private String ext;
    private String attachmentid;
    private String title;
    private String content;
    private String service;

    public UploadNoticeFilePostBean(String service) {
        this.service = service;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public void setKindergarden_id(String kindergarden_id) {
        this.kindergarden_id = kindergarden_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpfile(String upfile) {
        this.upfile = upfile;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setAttachmentid(String attachmentid) {
        this.attachmentid = attachmentid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
