/*
 * Engineer record that doLogin fills from each element of the login reply's values list and stores
 * through DataStore.addEngineer. It holds the engineer's own details, the to_ contact set, status,
 * manager details, cs_email and toll as public strings, and only some of these have getters.
 */
package com.business.starcement.model;

public class Engineer {

    public String id,engg_name,engg_email,engg_contact,to_id,to_name,to_email,to_contact,status,
    manager_name,manager_phone,manager_email,cs_email,toll;

    public String getId() {
        return id;
    }

    public String getTo_contact() {
        return to_contact;
    }

    public String getManager_name() {
        return manager_name;
    }

    public String getManager_phone() {
        return manager_phone;
    }

    public String getManager_email() {
        return manager_email;
    }

    public String getCs_email() {
        return cs_email;
    }

    public String getToll() {
        return toll;
    }
}
