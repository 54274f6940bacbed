/*
 * A mutable holder for the display data of one feed card, one shop plus its shows. Each setter
 * stores the value it is given as is, and each getter returns it unchanged, with no checks or
 * conversion.
 */
package com.bratenix.fashionshopping.http.response;

import java.util.List;

/**
 * One home feed card as the adapter shows it, filled by the home screen from a HomePageBean reply.
 * Numbers are already text here. Not parsed from JSON.
 */
public class HomePageShowBean {

    /**
     * setShowList keeps the list reference it receives, so later changes to that list show through
     * getShowList.
     */
    private List<HomePageBean.Show> showList;
    private String shopImg;
    private String shopName;
    /**
     * Primitive, so a card whose follow state was never set reads as not followed (false).
     */
    private boolean follow;
    /**
     * Held as display text rather than a number, so any string the home screen builds is accepted.
     */
    private String followNum;
    private String height;
    private String weight;
    private String waistline;
    /**
     * Stored by reference, like showList.
     */
    private List<String> marks;
    private String defect;
    /**
     * Boxed, so it stays null until setShopId is called; unboxing it to an int before then would
     * throw a NullPointerException.
     */
    private Integer shopId;

    public List<HomePageBean.Show> getShowList() {
        return showList;
    }

    public void setShowList(List<HomePageBean.Show> showList) {
        this.showList = showList;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWaistline() {
        return waistline;
    }

    public void setWaistline(String waistline) {
        this.waistline = waistline;
    }

    public List<String> getMarks() {
        return marks;
    }

    public void setMarks(List<String> marks) {
        this.marks = marks;
    }

    public String getDefect() {
        return defect;
    }

    public void setDefect(String defect) {
        this.defect = defect;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }
}
