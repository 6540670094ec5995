package cn.valdetix.android.app.bean;

import java.util.List;

/**
 * 家长请假列表

 {
 "ret": "0",
 "list": [
 {
 "leave_id": "80",
 "student_id": "16158",
 "start_time": "1655568000",
 "end_time": "1655740799",
 "state": "0",
 "create_time": "1655710997",
 "class_name": "大2班",
 "name": "...",
 "parent_name": "...",
 "parent_type": "妈妈"
 }
 ]
 }

 */
public class ParentLeaveListBean  extends ResultBaseBean{

    /**
     * Same element type as the detail and teacher approval beans. Entries here also carry a state
     * field.
     */
    private List<ParentLeaveInfo> list;

    public List<ParentLeaveInfo> getList() {
        return list;
    }

    public void setList(List<ParentLeaveInfo> list) {
        this.list = list;
    }
}
