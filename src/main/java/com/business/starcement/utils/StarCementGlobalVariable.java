/*
 * Holds one static response message string, shared process-wide and null until some code assigns
 * it.
 */
package com.business.starcement.utils;

public class StarCementGlobalVariable {
    public static String responseMessage;
}
