package com.bratenix.fashionshopping.bean;

import java.util.List;

/**
 * The user's commission income: the total and the records.
 */
public class IncomeBean {

    public String inputTotal;
    public List<FlowBean> allRecords;

    /**
     * One commission record. title must have at least two characters (they are tinted).
     */
    public static class FlowBean {

        public String created_at;
        public String title;
        public String money;
    }
}
