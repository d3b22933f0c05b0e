/*
 * Holds one full recommendation record as a flat set of public strings. It has ids, engineer and
 * contact details, date, status, detail text, photo id, lifting and total. Compared with
 * Recommendation it adds guid, rec_id, photoid, recomm_date, status, recomm_detail, lifting and
 * total, and spells site_address in lower case. Each getter returns its field and each setter
 * overwrites it with no validation. Null, empty or non-numeric strings therefore pass through
 * unchanged.
 */
package com.business.starcement.model;

public class RecommendationMaster {

    /**
     * Values that look numeric, such as total and lifting, are stored as text. Anything that sums
     * or compares them must parse them first and allow for null.
     */
    public String guid,rec_id,engg_id,engg_name,site_address,contact_name,category,mobile_no,photoid,recomm_date,status,recomm_detail,
    lifting,total;

    /**
     * Nothing here computes total; it holds only what a caller sets.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRecomm_detail() {
        return recomm_detail;
    }

    public void setRecomm_detail(String recomm_detail) {
        this.recomm_detail = recomm_detail;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRecomm_date() {
        return recomm_date;
    }

    public void setRecomm_date(String recomm_date) {
        this.recomm_date = recomm_date;
    }

    public String getPhotoid() {
        return photoid;
    }

    public void setPhotoid(String photoid) {
        this.photoid = photoid;
    }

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

    public String getSite_address() {
        return site_address;
    }

    public void setSite_address(String site_address) {
        this.site_address = site_address;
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

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public String getLifting() {
        return lifting;
    }

    public void setLifting(String lifting) {
        this.lifting = lifting;
    }
}
