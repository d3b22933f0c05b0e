/*
 * Category record carrying an id and cat value in public fields.
 */
package com.business.starcement.model;

public class CategoryMaster {

    public String id,cat;

    public String getId() {
        return id;
    }
}
