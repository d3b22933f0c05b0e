/*
 * Feedback record: engg_id, engg_name, type and comments as public strings without accessors.
 */
package com.business.starcement.model;

public class FeedbackMaster {

    public String engg_id,engg_name,type,comments;
}
