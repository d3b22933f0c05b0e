/*
 * Static helpers that screens share: null-or-empty and ten-digit checks for input, string get and
 * set on the app's default SharedPreferences, and the CALL_PHONE runtime permission check.
 */
package com.business.starcement.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class COUtils {

    public static boolean isStringNullOrEmpty(String value) {
        // Only null and length zero count as empty; a single space does not, so callers that must
        // reject blank input have to trim first.
        return value == null || value.length() == 0;
    }

    /**
     * A mobile number is exactly 10 digits.
     */
    public static boolean isMobileNoValid(String mobileNo) {
        // matches requires the whole string to fit, so 9 or 11 digits, letters, spaces or a
        // leading + all fail.
        return mobileNo != null && mobileNo.matches("\\d{10}");
    }

    public static void setDefaults(String key, String value, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(key, value);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a getDefaults call straight afterwards sees the new value.
        editor.apply();
    }

    /**
     * Returns null for a key that was never set.
     */
    public static String getDefaults(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    /**
     * True when CALL_PHONE is granted; otherwise asks for it with request code 120 and returns false.
     */
    public static boolean checkPermissionForCall(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is asynchronous and its answer arrives later with code 120. Because this
        // call returns false, the caller must repeat its action after the grant.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 120);
        return false;
    }
}
