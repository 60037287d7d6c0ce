package yubikey.operation;

import yubikey.device.YubiKeyConnection;

import yubikey.context.OperationContext;

import yubikey.util.RequestResult;
import yubikey.util.ResultCallback;

import android.content.Intent;
import android.os.Bundle;

/**
 * Base class for operations run against a connected YubiKey.
 */
public abstract class YubiKeyOperation {

    /**
     * Code 101 is the one carried by defaultResult. Every fallback receives that same shared
     * instance and its single Intent, so receivers should not modify them.
     */
    public static final int REQUEST_CODE = 101;
    /** Result passed to the callback when the operation cannot be run on the YubiKey. */
    public static final RequestResult<Integer, Intent> defaultResult = new RequestResult<>(REQUEST_CODE, new Intent());

    /**
     *
     * @param connection The connected YubiKey.
     * @param requestData Data related to current operation.
     * @param op OperationContext instance related to current operation.
     * @param callback Callback that should be invoked with the operation results.
     */
    public abstract void execute(YubiKeyConnection connection, Bundle requestData,
                                 OperationContext op, ResultCallback<RequestResult<Integer, Intent>> callback);


}
