package com.bratenix.fashionshopping.bean;

/**
 * The shop owner's dashboard profile (followers, income total, evaluations, likes), and also the
 * carrier of a fresh login's token to LoginUtil (the login screen also sets its uid, which
 * nothing reads).
 */
public class UserBean {

    public String avatar;
    public String nickname;
    public int follow_num;
    public String inputSum;
    public int commentCount;
    public int love_num;
    private String token;
    private Integer uid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }
}
