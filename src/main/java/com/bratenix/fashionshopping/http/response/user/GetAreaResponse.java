package com.bratenix.fashionshopping.http.response.user;

import com.bratenix.fashionshopping.http.response.CommonResp;

import java.util.List;

/**
 * The child areas of one area (provinces, cities or districts).
 */
public class GetAreaResponse extends CommonResp {

    private List<Area> data;

    public List<Area> getData() {
        return data;
    }

    /**
     * One area: id and name.
     */
    public static class Area {

        private Integer area_id;
        private String name;

        public Integer getArea_id() {
            return area_id;
        }

        public String getName() {
            return name;
        }
    }
}
