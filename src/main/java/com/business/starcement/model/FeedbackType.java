/*
 * Holds one feedback type as a public id and label pair.
 */
package com.business.starcement.model;

public class FeedbackType {

    public String id,feedback_type;

    public FeedbackType()
    {

    }
}
