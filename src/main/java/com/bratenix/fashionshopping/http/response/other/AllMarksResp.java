package com.bratenix.fashionshopping.http.response.other;

import com.bratenix.fashionshopping.http.response.CommonResp;

import java.util.List;

/**
 * The style marks a user can choose from. A chosen list is also kept in the preferences as JSON.
 */
public class AllMarksResp extends CommonResp {

    private List<Mark> data;

    public List<Mark> getData() {
        return data;
    }

    /**
     * One mark; content is its text, which is compared with the shop owners' marks.
     */
    public static class Mark {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
