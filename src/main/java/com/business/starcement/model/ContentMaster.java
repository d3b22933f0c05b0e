/*
 * Content record with public id and content strings, each read through a getter.
 */
package com.business.starcement.model;

public class ContentMaster {

    public String id,content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
