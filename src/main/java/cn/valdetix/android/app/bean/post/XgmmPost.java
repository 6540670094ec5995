/*
 * Carries a password change request: phone, old password, new password and its repetition, plus
 * the service name. Nothing here checks that the two new values match.
 */
package cn.valdetix.android.app.bean.post;

/**
 * User.ResetPassword: the old password, the new one and its confirmation.
 */
public class XgmmPost {
    private String phone;
    private String oldpassword;
    private String password;
    private String repassword;
    private String service;

    public XgmmPost(String phone, String oldpassword, String password, String repassword, String service) {
        this.phone = phone;
        this.oldpassword = oldpassword;
        this.password = password;
        this.repassword = repassword;
        this.service = service;
    }
}
