/*
 * Serializable holder that pairs a ChannelInfoExt with three name strings; MyApplication keeps
 * instances of it in its list.
 */
package cn.valdetix.android.app.bean;

import java.io.Serializable;

public class SpInfoBean implements Serializable{

    /**
     * Java serialization of this object fails unless ChannelInfoExt is serializable too, whenever
     * this field is non-null.
     */
    private ChannelInfoExt infoExt;//班级详情

    private String yeyName;
    private String bjName;
    private  String wzName;


    public String getYeyName() {
        return yeyName;
    }

    public void setYeyName(String yeyName) {
        this.yeyName = yeyName;
    }

    public String getBjName() {
        return bjName;
    }

    public void setBjName(String bjName) {
        this.bjName = bjName;
    }

    public ChannelInfoExt getInfoExt() {
        return infoExt;
    }

    public void setInfoExt(ChannelInfoExt infoExt) {
        this.infoExt = infoExt;
    }

    public String getWzName() {
        return wzName;
    }

    public void setWzName(String wzName) {
        this.wzName = wzName;
    }
}
