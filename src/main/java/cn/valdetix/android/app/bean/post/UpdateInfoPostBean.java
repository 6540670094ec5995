/*
 * Serves three requests with one shape: fetching a profile by phone, updating the profile fields,
 * and uploading a head or background picture. The upload fields are filled through the setters.
 */
package cn.valdetix.android.app.bean.post;

/**
 * User.GetUserInfo, User.UpdateUserInfo and Upload.UploadFile (flag 1 head, 2 background).
 */
public class UpdateInfoPostBean {
    private String phone;
    private String username;
    private String signature;
    private String avatar;
    private String background;
    private String upfile;
    private String type;
    private String ext;
    private String flag;
    private String service;

    public UpdateInfoPostBean(String service, String phone) {
        this.service = service;
        this.phone = phone;
    }

    /**
     * Service-only form: phone and the upload fields are filled through the setters before
     * sending.
     */
    public UpdateInfoPostBean(String service) {
        this.service = service;
    }

    /**
     * Update form: it takes every profile field at once, and username, signature, avatar and
     * background have no setters. Unchanged values must therefore be passed in again.
     */
    public UpdateInfoPostBean(String phone, String username, String signature, String avatar, String background, String service) {
        this.phone = phone;
        this.username = username;
        this.signature = signature;
        this.avatar = avatar;
        this.background = background;
        this.service = service;
    }

    public void setUpfile(String upfile) {
        this.upfile = upfile;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
