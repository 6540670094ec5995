/*
 * Carries one leave request as received: its numeric id, approval status, requester name, leave
 * kind, reason, and start and end times.
 */
package cn.valdetix.android.app.bean;

/**
 * A leave request: status 0 pending, 1 approved, 2 refused; type 1 personal, 2 sick.
 */
public class ParentLeaveInfo {
    private int leave_id;
    /**
     * Both status and type are bare ints with no range check. An unset field reads 0, which for
     * status means pending and for type matches neither personal nor sick.
     */
    private int status;
    private String username;
    private int type;
    private String reason;
    /**
     * Start and end times stay strings exactly as supplied; nothing here parses or orders them.
     */
    private String leave_time;
    private String end_time;

    public int getLeave_id() {
        return leave_id;
    }

    public void setLeave_id(int leave_id) {
        this.leave_id = leave_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getLeave_time() {
        return leave_time;
    }

    public void setLeave_time(String leave_time) {
        this.leave_time = leave_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
