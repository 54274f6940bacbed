package com.bratenix.fashionshopping.http.response.user;

import com.bratenix.fashionshopping.http.response.CommonResp;

/**
 * Reply of the SMS-code login.
 */
public class UserLoginResp extends CommonResp {

    private UserLoginBean data;

    public UserLoginBean getData() {
        return data;
    }

    /**
     * The new session. isJumpInfoPage is 1 when the user has not filled in the body data yet.
     */
    public static class UserLoginBean {

        private String token;
        private Integer uid;
        private Integer isJumpInfoPage;

        public String getToken() {
            return token;
        }

        public Integer getUid() {
            return uid;
        }

        public Integer getIsJumpInfoPage() {
            return isJumpInfoPage;
        }
    }
}
