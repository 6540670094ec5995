/*
 * Holds one notice read from a server payload: its id, title, body text, the sender's name and
 * avatar, creation time, read status and attached files. It offers plain getters and setters that
 * store values without any checks.
 */
package cn.valdetix.android.app.bean;

import java.util.List;

/**
 * One notice; status 0 unread, 1 read.
 */
public class NoticeDetailBean {
    private String notice_id;
    private String title;
    private String text;
    private String username;
    private String avatar;
    private String create_time;
    /**
     * Read flag as a bare int. A fresh instance reads 0 (unread) until setStatus runs.
     */
    private int status;
    /**
     * Attachments as NoticeFile entries. The field stays null when nothing sets it, so code that
     * iterates it has to check for null first.
     */
    private List<NoticeFile> files;

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<NoticeFile> getFiles() {
        return files;
    }

    public void setFiles(List<NoticeFile> files) {
        this.files = files;
    }
}
