package com.bratenix.fashionshopping.http.response;

/**
 * The envelope every reply shares: {"success", "code", "msg", ...}. Callers judge a reply only by
 * isSuccess(); msg carries the server's text for failures. The payload is added by subclasses
 * (usually as "data").
 */
public class CommonResp {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
