/*
 * One bean serves both attendance replies. fastjson fills only the fields whose keys appear and
 * leaves the rest at their defaults, so a checkOn reply leaves list null and isCheck 0, and a
 * checkOnList reply leaves info null.
 */
package cn.valdetix.android.app.bean;

import java.util.List;

/**
 * Attend.checkOnList: {"ret":0,"list":[{"day":1,"status":1}],"isCheck":0,"checktime":""};
 * Attend.checkOn: {"ret":0,"info":{"result":0}}
 */
public class BabySignDaysBean extends ResultBaseBean {
    private List<EverydayStatus> list;
    /**
     * isCheck and checktime mirror the sample's 0 and ""; both come only from checkOnList.
     */
    private int isCheck;
    private String checktime;
    /**
     * Present only in the checkOn reply, so read info.result only after that call.
     */
    private InfoBean info;

    public List<EverydayStatus> getList() {
        return list;
    }

    public void setList(List<EverydayStatus> list) {
        this.list = list;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public String getChecktime() {
        return checktime;
    }

    public void setChecktime(String checktime) {
        this.checktime = checktime;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * status: 1 checked in, 2 on leave, 0 absent.
     */
    public static class EverydayStatus {
        private int status;
        /**
         * day is an int, as in the sample's "day":1.
         */
        private int day;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }
    }

    /**
     * result: 0 checked in now, 1 already checked in.
     */
    public static class InfoBean {
        private int result;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }
}
