package com.elrato.android.utils;

import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult;

import java.util.List;

/**
 * Declared in Java so that Kotlin implementations may take the arguments as nullable or not, and
 * the list as List or MutableList, as the callers across the app do.
 */
public interface ResultCallback {
    /**
     * The list defaults to null, so callers may report success with only an id.
     */
    void onSuccess(String id, List<WatchKeepingInspectionResult> watchKeepingInspectionResult);

    default void onSuccess(String id) {
        onSuccess(id, null);
    }

    void onFailure(String msg);
}
