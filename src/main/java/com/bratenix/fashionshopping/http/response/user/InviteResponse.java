package com.bratenix.fashionshopping.http.response.user;

import com.bratenix.fashionshopping.http.response.CommonResp;

import java.util.List;

/**
 * The friends the user has invited.
 */
public class InviteResponse extends CommonResp {

    private List<InvideInfo> data;

    public List<InvideInfo> getData() {
        return data;
    }

    /**
     * One invitation. is_success is 0 while waiting, 1 once the friend registered, anything else
     * when it failed.
     */
    public static class InvideInfo {

        private String telephone;
        private String created_at;
        private int is_success;

        public String getTelephone() {
            return telephone;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getIs_success() {
            return is_success;
        }
    }
}
