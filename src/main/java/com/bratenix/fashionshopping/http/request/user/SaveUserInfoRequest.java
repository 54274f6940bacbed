package com.bratenix.fashionshopping.http.request.user;

import java.util.List;

/**
 * Body shape and style marks of the user: height and waistline in cm, weight in 斤, the defect
 * text, and the chosen marks as their content strings (as AllMarksResp.Mark.getContent() gives
 * them). Null fields are left out of the JSON.
 */
public class SaveUserInfoRequest {

    private Integer height;
    private Integer weight;
    private Integer waistline;
    private String defect;
    private List<String> marks;

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public void setWaistline(Integer waistline) {
        this.waistline = waistline;
    }

    public void setDefect(String defect) {
        this.defect = defect;
    }

    public void setMarks(List<String> marks) {
        this.marks = marks;
    }
}
