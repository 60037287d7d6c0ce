/*
 * Count metadata from API replies: total and un_read arrive as strings, while the three integer
 * totals start at zero. attemptsRemaining defaults to 4 when no value replaces it.
 */
package com.elrato.android.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MetaItem {

    @SerializedName("total")
    var total: String? = ""

    @SerializedName("un_read")
    var totalUnread: String? = ""

    /**
     * These Int totals have no SerializedName, unlike the string totals above.
     */
    @Expose(deserialize = false, serialize = false)
    var totalAll: Int? = 0

    @Expose(deserialize = false, serialize = false)
    var totalSearch: Int? = 0

    @Expose(deserialize = false, serialize = false)
    var totalItems: Int? = 0

    @SerializedName("attempts_remaining")
    var attemptsRemaining: Int = 4
}
