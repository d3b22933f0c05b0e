/*
 * Event record with id, title, month and link; Downloadpdf saves the file found at link.
 */
package com.business.starcement.model;

public class EventMaster {

    public String id,title,month,link;

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }
}
