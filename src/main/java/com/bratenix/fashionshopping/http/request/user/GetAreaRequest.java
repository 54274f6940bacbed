package com.bratenix.fashionshopping.http.request.user;

/**
 * Parent area whose children are asked for; 1 is the root (the provinces).
 */
public class GetAreaRequest {

    private Integer areaId;

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }
}
