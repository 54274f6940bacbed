/*
 * Adds a string result object to whatever CommonResp carries, exposed through a plain getter and
 * setter.
 */
package com.bratenix.fashionshopping.http.response;

public class CommonStringResp extends CommonResp {

    private String resultObject;

    public String getResultObject() {
        return resultObject;
    }

    public void setResultObject(String resultObject) {
        this.resultObject = resultObject;
    }
}
