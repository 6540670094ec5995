package cn.valdetix.android.app.bean;

import java.io.Serializable;

/**
 * One DPSDK channel (camera) of the organisation tree; szId is its camera id.
 */
public class ChannelInfoExt implements Serializable {
    private String szId;

    public String getSzId() {
        return szId;
    }

    public void setSzId(String szId) {
        this.szId = szId;
    }
}
