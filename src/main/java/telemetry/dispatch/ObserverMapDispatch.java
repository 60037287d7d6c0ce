/*
 * Forwards an untyped telemetry value to an aggregated observer by casting it to a raw Map; a
 * non-Map value throws ClassCastException.
 */
package telemetry.dispatch;

import com.microsoft.identity.common.java.telemetry.observers.ITelemetryAggregatedObserver;

import java.util.Map;

public final class ObserverMapDispatch {
    public static void notifyAggregatedReceived(ITelemetryAggregatedObserver observer, final Object telemetryMap) {
        observer.onReceived((Map) telemetryMap);
    }
}
