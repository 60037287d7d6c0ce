/*
 * Holds session values in public static fields, so every caller in the process reads and writes
 * one shared copy, directly or through the static accessors; token and enabled also carry
 * FieldMarker.
 */
package app.session;

import app.annotations.FieldMarker;

public class SessionState {

    @FieldMarker
    public static String token = "";
    @FieldMarker
    public static Boolean enabled = false;
    /**
     * Starts empty and has a getter but no setter here, so it changes only by direct assignment.
     */
    public static String value = "";

    public static String getToken() {
        return token;
    }

    public static String getValue() {
        return value;
    }
    public static void setToken(String token) {
        SessionState.token = token;
    }

    public static void setEnabled(Boolean enabled) {
        SessionState.enabled = enabled;
    }

    public static Boolean getEnabled() {
        return enabled;
    }
}
