/*
 * Runs a subclass-supplied background job as an AsyncTask, optionally behind a progress dialog and
 * after a network check, and offers a retry dialog when the job throws. Callers configure the task
 * through chained setters, then start it with executeAsync or executeAsyncParallel. If the
 * connection check fails, the task is not run and the no-connection message is shown instead.
 * onPreExecute shows the progress dialog and sets isRunning, and completion or cancellation
 * dismisses it and clears the flag. On failure, doInBackground moves to the UI thread and builds a
 * dialog whose Retry button runs the task returned by getRetryAsync with the same dialog and
 * connection settings.
 */
package com.ralridor.asyncs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.ralridor.dialogs.AlertDialogFragment;
import com.ralridor.dialogs.ProgressDialogFragment;
import com.ralridor.utils.ConnectionUtils;
import com.ralridor.utils.GlobalFunctions;
import com.ralridor.utils.ResponseBean;

import java.io.InterruptedIOException;

public abstract class RetryableAsyncTask extends AsyncTask<Object, Object, Object> {

    /**
     * True from onPreExecute until onPostExecute or either onCancelled runs, so callers can tell
     * whether this instance is still working.
     */
    public boolean isRunning = false;
    public Activity activity;
    public OnFinishListener mOnFinishListener;
    public ResponseBean responseBean;
    /**
     * Assigned in onPreExecute only when withDialog is true; onPostExecute and onCancelled dismiss
     * it under the same flag.
     */
    protected ProgressDialogFragment dialog;

    protected boolean withDialog = false;

    OnNoInternetConnection onNoInternetConnection;
    boolean checkUnAuthorized = true;
    boolean isUnAuthorized = false;

    protected boolean showRetry = true,
            checkConnection = true, finishActivity = false;
    protected String msg = "Loading...", noConnectionMsg = "No internet connection. Please check your network settings and try again.";

    public RetryableAsyncTask(Activity activity, OnFinishListener mOnFinishListener) {
        this.activity = activity;
        this.mOnFinishListener = mOnFinishListener;
        responseBean = new ResponseBean();

    }

    /**
     * Runs on the worker thread; any exception it throws is caught in doInBackground and leads to
     * the retry path instead of reaching the caller.
     */
    public abstract void doBackGroundWork() throws Exception;

    /**
     * Should hand back a task that has not yet run, since an AsyncTask instance can execute only
     * once; returning null suppresses the retry dialog.
     */
    public abstract AsyncTask getRetryAsync();

    /**
     * Static so it can also retry a plain AsyncTask. For a RetryableAsyncTask, the message,
     * connection check, finish and dialog flags are copied on before it runs, while its showRetry,
     * no-connection message and listener keep their own values.
     */
    public static void retryDialog(final Activity activity, final AsyncTask<Object, Object, Object> async, final boolean checkConnection,
                                   final boolean finishActivity, final boolean withDialog, final String msg) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setMessage("Please check your internet connection");
        dialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (async != null) {
                    if (async instanceof RetryableAsyncTask) {
                        ((RetryableAsyncTask) async).setProgressDialogMsg(msg);
                        ((RetryableAsyncTask) async).setCheckConnection(checkConnection);
                        ((RetryableAsyncTask) async).setFinishActivity(finishActivity);
                        ((RetryableAsyncTask) async).setWithDialog(withDialog);
                        ((RetryableAsyncTask) async).executeAsync();
                    } else {
                        // A plain AsyncTask runs directly, with no connection check and no
                        // progress dialog settings.
                        async.execute();
                    }

                }

            }
        });

        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Cancel closes the screen only when the failed task was set to finish its
                // activity.
                if (finishActivity)
                    activity.finish();
            }
        });

        dialog.show(activity.getFragmentManager(), null);
    }

    @Override
    public Object doInBackground(Object... params) {
        try {
            doBackGroundWork();
        } catch (Exception e) {
            e.printStackTrace();
            // With showRetry off, or when the work was interrupted, for example by cancel(true),
            // the failure is only logged and no dialog appears.
            if (!(showRetry)
                    || e instanceof InterruptedException
                    || e instanceof InterruptedIOException) {
                return null;
            }

            // The dialog needs an activity that is not finishing, and dialog fragments must be
            // shown on the main thread, hence runOnUiThread.
            if (!activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (getRetryAsync() != null) {
                            retryDialog(activity, getRetryAsync(), checkConnection, finishActivity, withDialog, msg);
                        }
                    }
                });
            }
        }
        // Every path returns null, so onPostExecute receives null whether the work succeeded or
        // failed.
        return null;
    }

    /**
     * Uses AsyncTask's default serial executor. With the check on and no network, the listener
     * fires first, then the message is shown, and the task never executes, so isRunning stays
     * false.
     */
    public void executeAsync() {
        if (!checkConnection)
            execute();
        else {
            if (ConnectionUtils.CheckNetwork(activity))
                execute();
            else {
                if (onNoInternetConnection != null)
                    onNoInternetConnection.onNoInternet();
                GlobalFunctions.showDialog(activity, noConnectionMsg);
            }
        }
    }

    /**
     * Same flow as executeAsync, but on the shared thread pool, so this task can overlap other
     * running tasks.
     */
    public void executeAsyncParallel() {
        if (!checkConnection)
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else {
            if (ConnectionUtils.CheckNetwork(activity))
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else {
                if (onNoInternetConnection != null)
                    onNoInternetConnection.onNoInternet();
                GlobalFunctions.showDialog(activity, noConnectionMsg);
            }
        }
    }

    public boolean isCheckUnAuthorized() {
        return checkUnAuthorized;
    }

    /**
     * AsyncTask's default onCancelled(Object) calls this method, so the override below leads here
     * too and the dialog is dismissed after a cancel.
     */
    @Override
    public void onCancelled() {
        super.onCancelled();
        isRunning = false;
        try {
            if (withDialog) {
                if (!activity.isFinishing())
                    dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
        isRunning = false;
        try {
            // Dismissal is skipped once the activity is finishing; any failure while dismissing is
            // logged, not thrown.
            if (withDialog) {
                if (!activity.isFinishing())
                    dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        isRunning = true;
        try {
            // Built here on the main thread, just before doInBackground starts; msg must be set
            // before execution to appear.
            if (withDialog) {

                dialog = GlobalFunctions.getProgressDialog(activity, msg, false);
                dialog.show(activity.getFragmentManager(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Setters return this so calls can chain before executeAsync; values changed after execution
     * starts may be missed by onPreExecute or doInBackground.
     */
    public RetryableAsyncTask setCheckConnection(boolean checkConnection) {
        this.checkConnection = checkConnection;
        return this;
    }

    public RetryableAsyncTask setCheckUnAuthorized(boolean checkUnAuthorized) {
        this.checkUnAuthorized = checkUnAuthorized;
        return this;
    }

    public RetryableAsyncTask setFinishActivity(boolean finishActivity) {
        this.finishActivity = finishActivity;
        return this;
    }

    public RetryableAsyncTask setNoConnectionMessage(String noConnectionMsg) {
        this.noConnectionMsg = noConnectionMsg;
        return this;
    }

    public void setOnNoInternetConnection(OnNoInternetConnection onNoInternetConnection) {
        this.onNoInternetConnection = onNoInternetConnection;
    }

    public RetryableAsyncTask setProgressDialogMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public RetryableAsyncTask setShowRetry(boolean showRetry) {
        this.showRetry = showRetry;
        return this;
    }

    public RetryableAsyncTask setWithDialog(boolean withDialog) {
        this.withDialog = withDialog;
        return this;
    }

    /**
     * Runs on the main thread after a cancelled doInBackground returns; the super call reaches
     * onCancelled() above, which handles the dialog.
     */
    @Override
    public void onCancelled(Object result) {
        super.onCancelled(result);
        isRunning = false;
    }

    public interface OnFinishListener {
        void onError(Object dialogItems);

        void onSuccess(Object dialogItems);
    }

    /**
     * Called by executeAsync and executeAsyncParallel before the no-connection message, when the
     * network check fails.
     */
    public interface OnNoInternetConnection {
        void onNoInternet();
    }
}
