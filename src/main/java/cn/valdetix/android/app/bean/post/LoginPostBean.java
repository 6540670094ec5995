/*
 * Carries a login request's phone number, password and service name, all set once by the
 * constructor.
 */
package cn.valdetix.android.app.bean.post;

public class LoginPostBean {
    private String phone;
    private String password;
    private String service;

    public LoginPostBean(String phone, String password, String service) {
        this.phone = phone;
        this.password = password;
        this.service = service;
    }
}
