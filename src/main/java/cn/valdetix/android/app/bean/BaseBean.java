package cn.valdetix.android.app.bean;

/**
 * The reply envelope {"ret":200,"msg":"","data":{payload}}. fastjson keeps the payload object as
 * JSON text in data, which the screens parse into their own beans.
 */
public class BaseBean {
    private int ret;
    private String msg;
    private String data;

    public boolean isSuccess() {
        return ret == 200;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
