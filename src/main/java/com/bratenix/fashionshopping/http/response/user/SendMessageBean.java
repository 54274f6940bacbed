package com.bratenix.fashionshopping.http.response.user;

import com.bratenix.fashionshopping.http.response.CommonResp;

/**
 * Reply of sending a comment. Only the envelope is read.
 */
public class SendMessageBean extends CommonResp {
}
