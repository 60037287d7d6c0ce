/*
 * Generic wrapper whose only content is a list of items of type T.
 */
package com.elrato.android.common.models

data class EventResponse<T>(val data: List<T>)
