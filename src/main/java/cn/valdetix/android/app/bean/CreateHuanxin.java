/*
 * Response bean for the account-opening call: on top of the base result fields, info carries one
 * HuanxinUserInfo per account, each with its hx_id and status.
 */
package cn.valdetix.android.app.bean;

import java.util.List;

//{
//
//        "ret": "0",
//        "msg": "开通成功",
//        "info": [
//        {
//            "hx_id": "...",
//                "status": "1"
//        },
//        {
//            "hx_id": "...",
//                "status": "2"
//        }
//  ]
//}

public class CreateHuanxin extends ResultBaseBean {

    /**
     * Null until set, for example when the response has no info array.
     */
    private List<HuanxinUserInfo> info;

    public List<HuanxinUserInfo> getInfo() {
        return info;
    }

    public void setInfo(List<HuanxinUserInfo> info) {
        this.info = info;
    }

    public static class HuanxinUserInfo {
        //1：开通成功 2：已开通
        String hx_id;
        /**
         * Read as an int, so the sample's "1" and "2" map to 1 and 2.
         */
        int status;

        public String getHx_id() {
            return hx_id;
        }

        public void setHx_id(String hx_id) {
            this.hx_id = hx_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
