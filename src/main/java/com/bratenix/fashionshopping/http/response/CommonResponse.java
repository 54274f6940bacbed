package com.bratenix.fashionshopping.http.response;

/**
 * The envelope with a typed payload in the public field data (null when the reply has none).
 * Also used raw, where the payload is not read.
 */
public class CommonResponse<T> extends CommonResp {

    public T data;

    public T getData() {
        return data;
    }
}
