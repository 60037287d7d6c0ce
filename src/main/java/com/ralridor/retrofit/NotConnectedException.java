/*
 * Checked exception type, built with or without a detail message.
 */
package com.ralridor.retrofit;

public class NotConnectedException extends Exception {

    private static final long serialVersionUID = 1900926677490660714L;

    public NotConnectedException() {
        super();
    }

    public NotConnectedException(String message) {
        super(message);
    }
}
