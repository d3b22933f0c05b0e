/*
 * Carries one lifting entry as public strings: its own id, the engg_id and rec_id it refers to, a
 * lift_date and a lift_bags count. The fields are public, so the getters and setters are only an
 * optional path to the same values.
 */
package com.business.starcement.model;

public class RecommLifting {

    /**
     * The date and bag count are kept as text, so any parsing or arithmetic on them is left to the
     * caller.
     */
    public String id,engg_id,rec_id,lift_date,lift_bags;

    public String getLift_bags() {
        return lift_bags;
    }

    public void setLift_bags(String lift_bags) {
        this.lift_bags = lift_bags;
    }

    public String getLift_date() {
        return lift_date;
    }

    public void setLift_date(String lift_date) {
        this.lift_date = lift_date;
    }

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public String getEngg_id() {
        return engg_id;
    }

    public void setEngg_id(String engg_id) {
        this.engg_id = engg_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
