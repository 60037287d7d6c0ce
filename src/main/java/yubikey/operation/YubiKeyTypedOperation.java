package yubikey.operation;

import yubikey.device.YubiKeyConnection;
import yubikey.device.YubiKeyDevice;

import yubikey.context.OperationContext;

import yubikey.logging.Logger;

import yubikey.util.ConnectionResult;
import yubikey.util.RequestResult;
import yubikey.util.ResultCallback;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.WorkerThread;

import java.io.IOException;

import x6.d_2;
import x6.f_2;

/**
 * Operation that is run on a specific connection type of the YubiKey.
 * @param <T> Connection type required by the operation.
 */
public abstract class YubiKeyTypedOperation<T extends YubiKeyDevice> extends YubiKeyOperation {

    public static final d_2 LOG = f_2.k(YubiKeyTypedOperation.class);

    public final Class<T> connectionType;

    /**
     * The type is both checked against the key and requested from it, so it must match T.
     */
    public YubiKeyTypedOperation(Class<T> connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * Final so subclasses only supply perform; the support check and callback routing cannot be
     * replaced.
     */
    @Override
    final public void execute(YubiKeyConnection connection, Bundle requestData,
                        OperationContext op, ResultCallback<RequestResult<Integer, Intent>> callback) {
        // An unsupported type never reaches perform; the callback gets defaultResult instead.
        if(connection.supportsConnection(connectionType)) {
            connection.requestConnection(connectionType, result -> connect(callback, requestData, op, result));
        } else {
            Logger.log(LOG, "Connected YubiKey does not support desired connection type");
            callback.invoke(defaultResult);
        }
    }

    public final void connect(ResultCallback<RequestResult<Integer, Intent>> callback, Bundle requestData,
                         OperationContext op, ConnectionResult<T> result) {
        try {
            // perform declares no IOException, so any IOException comes from getValue. It goes
            // to onError, and the callback then gets defaultResult.
            callback.invoke(perform(result.getValue(), requestData, op));
        } catch (IOException e) {
            onError(e);
            callback.invoke(defaultResult);
        }
    }

    /**
     * Invoked on error
     */
    @WorkerThread
    public void onError(Exception e) {
        // The default only logs; subclasses may override to react to the failure.
        Logger.logError(LOG, "Error connecting to YubiKey", e);
    }

    /**
     * Invoked with the YubiKey
     * @param connection An instance of the YubiKey that is specific to the supported connection.
     */
    @WorkerThread
    public abstract RequestResult<Integer, Intent> perform(T connection,
                                                              Bundle requestData,
                                                              OperationContext op);

}
