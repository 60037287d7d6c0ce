/*
 * Holds a nullable history name and date as a Java-serializable value.
 */
package com.elrato.android.common.models.taskmanagement

import java.io.Serializable

data class HistoryItem(val historyName: String?,
                       val historyDate: String?) : Serializable
