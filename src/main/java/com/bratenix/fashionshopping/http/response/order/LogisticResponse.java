package com.bratenix.fashionshopping.http.response.order;

import com.bratenix.fashionshopping.http.response.CommonResp;

import java.util.List;

/**
 * Tracking of one parcel. The traces sit at the top level of the reply, beside success and msg,
 * under the tracking provider's capitalised keys: {"success":true,"Traces":[{"AcceptTime",
 * "AcceptStation"}]}. The caller does not check success; a reply without Traces shows nothing.
 */
public class LogisticResponse extends CommonResp {

    private List<Trace> Traces;

    public List<Trace> getTraces() {
        return Traces;
    }

    /**
     * One tracking event: where and when.
     */
    public static class Trace {

        private String AcceptStation;
        private String AcceptTime;

        public String getAcceptStation() {
            return AcceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }
    }
}
