/*
 * Groups the values entered for one recommendation: category, engineer id and name, site address,
 * contact name and mobile number, all as public strings. Note the capital A in site_Address, which
 * the accessor names copy.
 */
package com.business.starcement.model;

public class Recommendation {

    /**
     * Every field starts null. The getters and setters pass values straight through with no
     * checks.
     */
    public String category,engg_id,engg_name,site_Address,contact_name,mobile_no;

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSite_Address() {
        return site_Address;
    }

    public void setSite_Address(String site_Address) {
        this.site_Address = site_Address;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getEngg_name() {
        return engg_name;
    }

    public void setEngg_name(String engg_name) {
        this.engg_name = engg_name;
    }

    public String getEngg_id() {
        return engg_id;
    }

    public void setEngg_id(String engg_id) {
        this.engg_id = engg_id;
    }
}
