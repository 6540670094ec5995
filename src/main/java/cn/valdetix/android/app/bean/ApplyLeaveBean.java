package cn.valdetix.android.app.bean;

/**
 * 申请请假
 */

//{
// "ret": "0",
// "msg": "记录添加成功"
//}
public class ApplyLeaveBean extends ResultBaseBean {

}
