/*
 * Forwards an untyped telemetry value to a default observer by casting it to a raw List; a
 * non-List value throws ClassCastException.
 */
package telemetry.dispatch;

import com.microsoft.identity.common.java.telemetry.observers.ITelemetryDefaultObserver;

import java.util.List;

public final class ObserverListDispatch {
    public static void notifyDefaultReceived(ITelemetryDefaultObserver observer, final Object telemetryList) {
        observer.onReceived((List) telemetryList);
    }
}
