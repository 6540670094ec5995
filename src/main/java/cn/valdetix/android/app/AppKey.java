/*
 * Holds the action names sent to the server, each a module and a method joined by a dot, such as
 * User.Login; the trailing comments give each one's purpose.
 */
package cn.valdetix.android.app;

public class AppKey {

    /**
     * USERINFO and GETINFO hold the same string, so either constant picks the same server action.
     */
    public final static String USERINFO = "User.GetUserInfo";//获取用户信息

    /**
     * UPLOADPIC and UPLOAD_NOTICE_FILE both belong to the Upload module, one for general files and
     * one for notice files.
     */
    public final static String UPLOADPIC = "Upload.UploadFile";//上传图片


    public final static String GETINFO = "User.GetUserInfo";//获取用户信息

    public final static String LOGIN = "User.Login";//登录

    public final static String XGMM = "User.ResetPassword";//修改密码

    public final static String UPDATEINFO = "User.UpdateUserInfo";//修改用户信息

    public final static String GET_VERSION = "Version.getLastVersion";// 获取最新版本

    public final static String GET_CONTACTS = "User.getUserAvatar";// 获取联系人

    /**
     * The Group actions return the group list, the members of a group and a group's details.
     */
    public final static String GET_GROUP_LIST= "Group.groupList"; // 获取群组列表

    public final static String GET_GROUP_MEMBERS = "Group.groupMemberList"; // 获取群组成员列表

    public final static String CREATE_HUANXIN_USER = "User.CreateHXUser"; // 创建环信帐号

    public final static String GET_GROUP_INFO = "Group.groupDetail";  // 获取群详情
    /*
 * 各个Action
 */
    public final static String MRSPDATA = "Article.getKindergardenArticleList";//获取幼儿园文章列表

    public final static String BJQORYNQ = "Article.getFeedArticleList";//获取教育圈或者育宁圈文章列表

    public final static String ZYORBJQDATA = "Article.getGradeArticleList";//获取班级圈或者专业圈文章列表


    public final static String WDWZ = "Article.getUserArticleList";//获取个人文章列表

    public final static String SYSJ = "Article.getTopArticleList";//获取顶部数据


    public final static String DZ = "Article.praise";//点赞


    public final static String PL = "Article.comment";//评论

    public final static String HFPL = "Article.reply";//回复评论

    public final static String DTFB = "Article.publishGradeArticle";//发布动态

    public final static String WZXQ = "Article.getArticleDetail";    //获取文章详情



    /**
     * The Attend group handles leave requests, teacher review and sign-in records.
     */
    public final static String LEAVE_DETAIL = "Attend.leaveDetail";    //请假详情
    // 老师端，获取请假列表
    public final static String TEACHER_APPROVAL_LIST = "Attend.reviewList";
    // 老师审批  通过 / 驳回
    public final static String TEACHER_APPROVAL_YES_NO = "Attend.leaveReview";
    // 获取宝宝签到列表
    public final static String BABY_SIGN_DAYS = "Attend.checkOnList";
    // 宝宝签到  & 晚上签退 & 补签
    public final static String SIGN_TODAY = "Attend.checkOn";

    public final static String APPLY_LEAVE = "Attend.leaveApply"; // 宝宝申请请假
    public final static String APPLY_LEAVE_LIST = "Attend.leaveList"; // 宝宝请假列表



    // 获取宝宝列表
    public final static String STUDENT_LIST = "User.getStudentList";

    // 公告列表
    public final static String NOTICE_LIST = "Notice.noticeList";
    // 公告详情
    public final static String NOTICE_DETAIL = "Notice.noticeDetail";
    // 公告详情阅读数
    public final static String NOTICE_DETAIL_READ = "Notice.setReaded";
    // 发布公告
    public final static String PUBLISH_NOTICE = "Notice.publishNotice";

    // 文件上传
    public final static String UPLOAD_NOTICE_FILE = "Upload.uploadNoticeFile";

}
