package cn.valdetix.android.app.bean;

import java.util.List;

/**
 *教师请假审批列表
 */

//{
//        "ret": "0",
//        "list": [
//        {
//        "leave_id": "1",
//        "student_id": "1",
//        "start_time": "1556812052",
//        "end_time": "1556812052",
//        "create_time": "1556812052",
//        "class_name": "大。01班"
//        },
//        {
//        "leave_id": "1",
//        "student_id": "1",
//        "start_time": "1556812052",
//        "end_time": "1556812052",
//        "create_time": "1556812052",
//        "class_name": "大。01班"
//        },
//        {
//        "leave_id": "1",
//        "student_id": "1",
//        "start_time": "1556812052",
//        "end_time": "1556812052",
//        "create_time": "1556812052",
//        "class_name": "大。01班"
//        }
//        ]
//        }
public class TeacherApprovalListBean extends ResultBaseBean {

    /**
     * Shares ParentLeaveInfo with the parent leave beans. The teacher sample has no name,
     * parent_name or parent_type, so those fields stay unset for these entries.
     */
    private List<ParentLeaveInfo> list;

    public List<ParentLeaveInfo> getList() {
        return list;
    }

    public void setList(List<ParentLeaveInfo> list) {
        this.list = list;
    }
}
