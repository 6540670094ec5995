/*
 * Carries either a Base64 file upload or a grade article publication. Each constructor fills one
 * set of fields, and the other set stays null.
 */
package cn.valdetix.android.app.bean.post;

/**
 * Upload.UploadFile (Base64 upfile) or Article.publishGradeArticle (pictures: JSON of the uploads).
 */
public class PicUploadPostBean {
    private String upfile;
    private String type;
    private String ext;
    private String phone;
    private String flag;
    private String pictures;
    private String content;
    private String title;
    private String kindergarden_id;
    private String grade_id;
    private String userid;
    private String service;

    /**
     * Upload form: the file content travels in upfile as a string, with ext, type, phone and flag
     * alongside it.
     */
    public PicUploadPostBean(String upfile, String type, String ext, String phone, String flag, String service) {
        this.upfile = upfile;
        this.type = type;
        this.ext = ext;
        this.phone = phone;
        this.flag = flag;
        this.service = service;
    }

    /**
     * Publish form: pictures is one string holding the JSON of earlier uploads, so those uploads
     * must finish first.
     */
    public PicUploadPostBean(String pictures, String content, String title, String kindergarden_id, String grade_id, String type, String userid, String service) {
        this.pictures = pictures;
        this.content = content;
        this.title = title;
        this.kindergarden_id = kindergarden_id;
        this.grade_id = grade_id;
        this.type = type;
        this.userid = userid;
        this.service = service;
    }
}
