/*
 * Each public method builds a method path, with query values URL-encoded as UTF-8, and hands it to
 * call. call GETs or POSTs, reads the body for both success and error statuses, and parses it into
 * a WebServiceResponse. List methods then deserialize Data's JSON, taking each element of its
 * values array as the model class, and pass the list to DataStore; when call returns null they
 * return false and leave DataStore untouched. The instance is a lazily created singleton without
 * fields, while responseMessage is a shared static that every call overwrites, so read it right
 * after the call it belongs to.
 */
package com.business.starcement.webmethod;

import com.business.starcement.datastore.DataStore;
import com.business.starcement.model.ContentMaster;
import com.business.starcement.model.Engineer;
import com.business.starcement.model.EventMaster;
import com.business.starcement.model.ProductMaster;
import com.business.starcement.model.RecommLifting;
import com.business.starcement.model.RecommendationMaster;
import com.business.starcement.utils.StarCementGlobalVariable;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import flexjson.JSONDeserializer;

/**
 * Calls the web service. Each call answers in WebServiceResponse form: StatusCode "200" with the
 * payload in Data on success, otherwise the server's message in Data. Lists are stored in DataStore
 * and the message is left in StarCementGlobalVariable.responseMessage.
 */
public class RestCallManager {
    /**
     * The web service's address; the system property "starcement.server" overrides it.
     */
    public static String SERVER_URL = System.getProperty("starcement.server", "http://localhost:8085/");
    private static RestCallManager instance;

    private RestCallManager() {

    }

    /**
     * synchronized so that two threads asking at the same moment cannot each create an instance.
     */
    public static synchronized RestCallManager getInstance() {
        if (instance == null) {
            instance = new RestCallManager();
        }
        return instance;
    }

    public boolean doLogin(String json) {
        String data = call("login", json);
        if (data == null) {
            return false;
        }
        // Data is itself JSON text, so it is parsed a second time, here into the engineers that
        // the login reply returns.
        DataStore.getInstance().addEngineer(new JSONDeserializer<List<Engineer>>().use("values", Engineer.class).deserialize(data));
        return true;
    }

    public boolean updateProfile(String json) {
        // Only the status matters here; any payload in a success reply is ignored.
        return call("updateProfile", json) != null;
    }

    public boolean submitFeedback(String json) {
        return call("submitFeedback", json) != null;
    }

    public boolean getContent(String id) {
        // The id is URL-encoded so that spaces or & stay inside one parameter; for example, "a b"
        // is sent as a+b.
        String data = call("getContent?id=" + encode(id), null);
        if (data == null) {
            return false;
        }
        DataStore.getInstance().addContent(new JSONDeserializer<List<ContentMaster>>().use("values", ContentMaster.class).deserialize(data));
        return true;
    }

    public boolean getProducts() {
        String data = call("getProducts", null);
        if (data == null) {
            return false;
        }
        DataStore.getInstance().addAllProducts(new JSONDeserializer<List<ProductMaster>>().use("values", ProductMaster.class).deserialize(data));
        return true;
    }

    public boolean getEvents() {
        String data = call("getEvents", null);
        if (data == null) {
            return false;
        }
        DataStore.getInstance().addAllEvents(new JSONDeserializer<List<EventMaster>>().use("values", EventMaster.class).deserialize(data));
        return true;
    }

    public boolean getAllRecommendation(String enggID) {
        String data = call("getAllRecommendation?engg_id=" + encode(enggID), null);
        if (data == null) {
            return false;
        }
        DataStore.getInstance().addRecommendation(new JSONDeserializer<List<RecommendationMaster>>().use("values", RecommendationMaster.class).deserialize(data));
        return true;
    }

    public boolean getRecommendationDetails(String rec_id, String enggID) {
        // Each id is encoded on its own before being joined with &, so an & inside an id cannot
        // split the query.
        String data = call("getRecommendationDetails?rec_id=" + encode(rec_id) + "&engg_id=" + encode(enggID), null);
        if (data == null) {
            return false;
        }
        DataStore.getInstance().addRecommLifting(new JSONDeserializer<List<RecommLifting>>().use("values", RecommLifting.class).deserialize(data));
        return true;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            // UTF-8 is always supported, so the realistic way here is a null value, whose
            // NullPointerException is also caught and becomes an empty parameter.
            return "";
        }
    }

    /**
     * GETs the method, or POSTs the body when there is one. Returns Data on success and null on
     * any failure; either way the message is left in responseMessage.
     */
    private String call(String method, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(SERVER_URL + method).openConnection();
            // 15 seconds to connect and 30 seconds per read; going past either throws and ends in
            // the generic catch message.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // A body switches the request to POST with a UTF-8 JSON content type; without one the
            // connection stays a GET.
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = conn.getOutputStream();
                // The body must be fully written before getResponseCode below sends the request
                // and waits for the reply.
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            // Statuses of 400 and above arrive on the error stream, which still carries the
            // service's JSON and its message; getErrorStream may be null, which is why the loop
            // checks in != null.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; in != null && (n = in.read(chunk)) != -1; ) {
                buffer.write(chunk, 0, n);
            }
            // The bytes are decoded as UTF-8 and then parsed; text that does not parse throws and
            // falls to the catch with the generic message.
            WebServiceResponse response = new JSONDeserializer<WebServiceResponse>().deserialize(buffer.toString("UTF-8"), WebServiceResponse.class);
            // Set before the status check, so a refused call leaves the server's own reason, such
            // as the message for an invalid login.
            StarCementGlobalVariable.responseMessage = response.Data;
            // The status is compared as a string, so any code other than "200" gives null even
            // when Data is present.
            return "200".equals(response.StatusCode) ? response.Data : null;
        } catch (Exception e) {
            // Covers both a connection failure and a reply that cannot be parsed, so callers see
            // the same message for either.
            StarCementGlobalVariable.responseMessage = "Unable to reach the server. Please try again.";
            return null;
        } finally {
            if (conn != null) {
                // Runs on every path, including the returns inside try and catch, so each call
                // releases its connection.
                conn.disconnect();
            }
        }
    }
}
