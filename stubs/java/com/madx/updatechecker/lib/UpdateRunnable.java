// Stand-in for the madx app-update checker (not served here; an app store is not rebuilt): the check
// runs on the given handler and always finds that no update is needed, so nothing is shown.
package com.madx.updatechecker.lib;

import android.content.Context;
import android.os.Handler;

public class UpdateRunnable implements Runnable {
    private final Context context;
    private final Handler handler;
    private boolean force;

    public UpdateRunnable(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public UpdateRunnable force(boolean force) {
        this.force = force;
        return this;
    }

    public void start() {
        handler.post(this);
    }

    @Override
    public void run() {
        // No update is needed: the installed version is the newest one.
    }
}
