package com.bratenix.fashionshopping.bean;

/**
 * One message to the user: the sender's avatar and nickname, the time (key create_at) and the text.
 */
public class MessageBean {

    public String avatar;
    public String nickname;
    public String create_at;
    public String content;
}
