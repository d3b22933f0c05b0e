/*
 * Carries a web service reply as two public, mutable strings: a status code and its data.
 */
package com.business.starcement.webmethod;

public class WebServiceResponse {
    public String StatusCode;
    public String Data;
}
