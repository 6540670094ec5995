/*
 * Response bean whose list field holds one NoticeDetailBean per notice, in the shape shown in the
 * sample; the list is null until set.
 */
package cn.valdetix.android.app.bean;

import java.util.List;

public class NoticeListBean  extends ResultBaseBean{
//    {
//        "ret": "0",
//            "list": [
//        {
//            "notice_id": "1",
//                "title": "放假",
//                "content": "放假通知",
//                "has_read": "1",
//                "update_time": "1650165796"
//        },

    private List<NoticeDetailBean> list;

    public List<NoticeDetailBean> getList() {
        return list;
    }

    public void setList(List<NoticeDetailBean> list) {
        this.list = list;
    }

}
