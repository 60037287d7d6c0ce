/*
 * Subclasses GestureDetector and keeps the listener in a typed field when it is a
 * MyGestureListener; for any other listener that field stays null.
 */
package com.ralridor.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

public class MyGestureDetector extends GestureDetector {
    View view;
    MyGestureListener listener;
    public Context context;

    public MyGestureDetector(Context context, OnGestureListener listener) {
        super(context, listener);
        this.view = view;
        if (listener instanceof MyGestureListener) {
            this.listener = (MyGestureListener) listener;
        }
    }
}
