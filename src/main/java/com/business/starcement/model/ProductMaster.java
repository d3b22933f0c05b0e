/*
 * Product record with public id, name and content strings, and an id getter.
 */
package com.business.starcement.model;

public class ProductMaster {

    public String id,name,content;

    public String getId() {
        return id;
    }
}
