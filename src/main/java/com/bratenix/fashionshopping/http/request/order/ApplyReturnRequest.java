package com.bratenix.fashionshopping.http.request.order;

import java.math.BigDecimal;

/**
 * A buyer's return request for one order line. ogId travels as a JSON string and price as a JSON
 * number (the line's unit price); reasonType is the reason text picked from the list.
 */
public class ApplyReturnRequest {

    private String ogId;
    private BigDecimal price;
    private String reasonType;
    private String reasonDetail;

    public void setOgId(String ogId) {
        this.ogId = ogId;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }

    public void setReasonDetail(String reasonDetail) {
        this.reasonDetail = reasonDetail;
    }
}
