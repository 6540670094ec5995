package cn.valdetix.android.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Base of the payload beans: code is the payload's "ret" (0 means done), msg its message.
 */
public class ResultBaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    @JSONField(name = "ret")
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
