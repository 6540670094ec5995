/*
 * Plain holder of one invitation's sender, reason, time and status. InviteMessgeDao fills it from
 * the invitations table and writes it back there.
 */
package cn.valdetix.android.app.domain;

/**
 * One friend invitation: who sent it, the reason given, when (ms) and its status.
 */
public class InviteMessage {
    private String from;
    private String reason;
    private long time;
    /**
     * status is a bare int; this class gives no meaning to its values.
     */
    private int status;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
