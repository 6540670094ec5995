package cn.valdetix.android.app.bean;

//{
// "ret": "0",
// "msg": "成功",
// "info": {
// "notice_id": "1",
// "title": "放假",
// "content": "放假通知",
// "has_read": "1",
// "has_recipe": "1",
// "attachment": "\/uploads\/notice\/1.png",
// "update_time": "1650165796"
// }
// }
public class ResNoticeDetailBean extends ResultBaseBean{
    /**
     * Reuses the list entry type; the detail response adds has_recipe and an attachment path
     * relative to the server.
     */
    private NoticeDetailBean info;

    public NoticeDetailBean getInfo() {
        return info;
    }

    public void setInfo(NoticeDetailBean info) {
        this.info = info;
    }
}
