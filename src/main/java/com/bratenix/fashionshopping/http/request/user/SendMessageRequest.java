package com.bratenix.fashionshopping.http.request.user;

/**
 * A comment on a show: the text, the show id and the uid of the show's owner, who gets it as a
 * message. All stay null until set.
 */
public class SendMessageRequest {

    private String content;
    private Integer showId;
    private Integer toUid;

    public void setContent(String content) {
        this.content = content;
    }

    public void setShowId(Integer showId) {
        this.showId = showId;
    }

    public void setToUid(Integer toUid) {
        this.toUid = toUid;
    }
}
