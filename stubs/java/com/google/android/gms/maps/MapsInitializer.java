// Stand-in for Google Play services maps (needs Google Play services, absent here): keeps the application context (icons from resources are read through it).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    static Context context;

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        if (context != null) MapsInitializer.context = context.getApplicationContext();
        return 0;
    }
}
