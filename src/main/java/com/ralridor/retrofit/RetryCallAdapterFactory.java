/*
 * get() reads a service method's annotations. When either annotation is present, it wraps each
 * Call in a RetryingCall before handing it to the next adapter, so the retry and the connection
 * check work under whatever type that adapter returns. RetryingCall forwards to the wrapped call
 * and clones it for each new attempt, because an executed Retrofit call can't run again. One
 * attempt counter limits the extra tries over a RetryingCall's whole life. The connection check
 * uses the activity passed to create; a null activity, or a missing ConnectivityManager, counts as
 * connected.
 */
package com.ralridor.retrofit;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Call adapter factory for the service methods' annotations: a method marked {@link Retry} is run
 * again after a failure, up to its max; a method marked {@link NoInternetConnection} fails with
 * {@link NotConnectedException} without a request while the device has no connection.
 * Other methods go to the next adapter unchanged.
 */
public class RetryCallAdapterFactory extends CallAdapter.Factory {

    private final Activity activity;

    private RetryCallAdapterFactory(Activity activity) {
        this.activity = activity;
    }

    public static RetryCallAdapterFactory create(Activity activity) {
        return new RetryCallAdapterFactory(activity);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        int max = 0;
        boolean needsConnection = false;
        for (Annotation annotation : annotations) {
            if (annotation instanceof Retry) {
                // If several Retry annotations are present, the last one read wins; a max of 0
                // means no retries.
                max = ((Retry) annotation).max();
            } else if (annotation instanceof NoInternetConnection) {
                needsConnection = true;
            }
        }
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Object> delegate =
                (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this, returnType, annotations);
        // No annotation of interest: the next adapter itself is returned, with no wrapper added.
        if (max == 0 && !needsConnection) {
            return delegate;
        }
        final int maxRetries = max;
        final boolean checkConnection = needsConnection;
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                return delegate.adapt(new RetryingCall<>(call, maxRetries, checkConnection));
            }
        };
    }

    private boolean isConnected() {
        // When connectivity can't be checked, the request is allowed to go ahead.
        if (activity == null) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return true;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private final class RetryingCall<T> implements Call<T> {
        private final Call<T> call;
        private final int maxRetries;
        private final boolean checkConnection;
        /**
         * Counts the failures retried so far, shared by execute and enqueue; a clone of the
         * wrapper starts again at zero.
         */
        private int attempts;
        /**
         * The attempt currently in flight. It is volatile so that cancel() on another thread sees
         * the latest clone.
         */
        private volatile Call<T> active;

        RetryingCall(Call<T> call, int maxRetries, boolean checkConnection) {
            this.call = call;
            this.maxRetries = maxRetries;
            this.checkConnection = checkConnection;
        }

        @Override
        public Response<T> execute() throws IOException {
            if (checkConnection && !isConnected()) {
                // The NotConnectedException is carried as the cause of an IOException, the
                // exception type that execute() declares.
                throw new IOException(new NotConnectedException());
            }
            Call<T> current = call;
            while (true) {
                active = current;
                // A cancel that arrived before this attempt became active is applied to it here,
                // so the attempt fails at once instead of running.
                if (call.isCanceled()) {
                    current.cancel();
                }
                try {
                    return current.execute();
                } catch (IOException e) {
                    // attempts++ compares before it counts. With max 2, the first two failures
                    // retry and the third is thrown, three tries in all. A cancel stops the
                    // retries.
                    if (attempts++ >= maxRetries || call.isCanceled()) {
                        throw e;
                    }
                    current = current.clone();
                }
            }
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            if (checkConnection && !isConnected()) {
                // Reports the failure at once, on the calling thread, without sending any request.
                callback.onFailure(this, new NotConnectedException());
                return;
            }
            enqueue(call, callback);
        }

        private void enqueue(final Call<T> current, final Callback<T> callback) {
            active = current;
            if (call.isCanceled()) {
                current.cancel();
            }
            current.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> c, Response<T> response) {
                    // Any response, an HTTP error status included, is passed on without a retry;
                    // only onFailure, a failed exchange, can retry.
                    callback.onResponse(RetryingCall.this, response);
                }

                @Override
                public void onFailure(Call<T> c, Throwable t) {
                    // Retries only while neither this attempt nor the wrapper has been cancelled
                    // and tries remain; the clone is enqueued from inside this callback.
                    if (!current.isCanceled() && !call.isCanceled() && attempts++ < maxRetries) {
                        enqueue(current.clone(), callback);
                    } else {
                        callback.onFailure(RetryingCall.this, t);
                    }
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            // Cancelling the original call marks the wrapper cancelled for isCanceled and for the
            // retry checks. The active clone is cancelled too, because a clone has its own cancel
            // flag.
            call.cancel();
            Call<T> current = active;
            if (current != null) {
                current.cancel();
            }
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public Call<T> clone() {
            // Returns a fresh wrapper around a clone of the original call, with its own attempt
            // count starting at zero.
            return new RetryingCall<>(call.clone(), maxRetries, checkConnection);
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public Timeout timeout() {
            return call.timeout();
        }
    }
}
