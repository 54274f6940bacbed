/*
 * Serializable holder of three private fields with no constructor or accessors.
 */
package com.bratenix.fashionshopping.http.response;

import java.io.Serializable;

public class HoneyActivityDTO implements Serializable {

    private String giveHoney;

    private Integer honeyActiveId;

    private String totalHoney;
}
