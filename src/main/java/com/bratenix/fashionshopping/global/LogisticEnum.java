package com.bratenix.fashionshopping.global;

import java.util.ArrayList;
import java.util.List;

/**
 * The carriers a shipment can be sent with. An order line stores the display name (its
 * shipping_channel); tracking asks by the carrier code.
 */
public enum LogisticEnum {

    SF("顺丰速运", "SF"),
    ZTO("中通快递", "ZTO"),
    YTO("圆通速递", "YTO"),
    STO("申通快递", "STO"),
    YD("韵达快递", "YD"),
    EMS("EMS", "EMS"),
    JD("京东物流", "JD");

    private final String displayName;
    private final String code;

    LogisticEnum(String displayName, String code) {
        this.displayName = displayName;
        this.code = code;
    }

    /**
     * The code of the carrier with this display name; "" for an unknown or null name.
     */
    public static String getCode(String displayName) {
        for (LogisticEnum logistic : values()) {
            if (logistic.displayName.equals(displayName)) {
                return logistic.code;
            }
        }
        return "";
    }

    /**
     * The display names in declaration order, for a carrier picker.
     */
    public static List<String> getNames() {
        List<String> names = new ArrayList<>();
        for (LogisticEnum logistic : values()) {
            names.add(logistic.displayName);
        }
        return names;
    }
}
