/*
 * Adds a public Local result. Local's setters replace empty input with fixed defaults and make
 * sure the country ends in 省.
 */
package com.bratenix.fashionshopping.http.response;

import com.bratenix.fashionshopping.utils.StringUtil;

public class IphoneLocalBean extends CommonResp {

    public Local resultObject;

    public static class Local {

        private String city;
        private String country;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            if (StringUtil.isEmpty(country)) {
                country = "江苏省";
            }
            // This runs after defaulting, so an input X becomes X省, while a value already ending
            // in 省 is kept as it is.
            if (!country.endsWith("省")) {
                country += "省";
            }
            this.country = country;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            if (StringUtil.isEmpty(city)) {
                city = "南京市";
            }
            this.city = city;
        }

        @Override
        public String toString() {
            // Joins country and city with no separator. If neither setter has run, both are null
            // and the result is the text nullnull.
            return this.country + this.city;
        }
    }
}
