package cn.valdetix.android.app.bean;

/**
 * 家长请假详情
 */

//{
// "ret": "0",
// "msg": "成功",
// "info": {
// "leave_id": "1",
// "student_id": "1",
// "start_time": "1556812052",
// "end_time": "1556812052",
// "create_time": "1556812052",
// "class_name": "大。01班",
// "name": "孩子1",
// "parent_name": "家长1",
// "parent_type": "爸爸"
// }
//        }
public class ParentLeaveDetailBean extends ResultBaseBean {
    /**
     * A single object, unlike the list beans that hold many. The time fields arrive as strings of
     * epoch seconds.
     */
    private ParentLeaveInfo info;


    public ParentLeaveInfo getInfo() {
        return info;
    }

    public void setInfo(ParentLeaveInfo info) {
        this.info = info;
    }

}
