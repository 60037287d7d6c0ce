package com.elrato.android.utils;

import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult;

import java.util.List;

/**
 * Declared in Java so that Kotlin implementations may take the arguments as nullable or not, and
 * the list as List or MutableList, as the callers across the app do.
 */
public interface ResultCallback {
    /**
     * The list defaults to empty, so callers may report success with only an id (the Kotlin
     * implementations take the list as non-null).
     */
    void onSuccess(String id, List<WatchKeepingInspectionResult> watchKeepingInspectionResult);

    default void onSuccess(String id) {
        onSuccess(id, new java.util.ArrayList<>());
    }

    void onFailure(String msg);
}
