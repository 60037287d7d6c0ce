/*
 * Holds one notification decoded by Gson, with each property bound to its snake_case JSON key by
 * @SerializedName. Only id is declared non-null, and targetId holds a list of strings.
 */
package notification

import com.google.gson.annotations.SerializedName

data class NotificationMessage(
    @SerializedName("created_at")
    val createdAt : String?,
    @SerializedName("created_at_ago")
    val createdAtAgo : String?,
    @SerializedName("created_at_ts")
    val createdAtTs : String?,
    @SerializedName("event_type")
    val eventType : String?,

    @SerializedName("id")
    val id : String,
    @SerializedName("is_read")
    val isRead : Boolean?,
    @SerializedName("subject")
    val subject : String?,
    @SerializedName("target_id")
    val targetId : List<String>?,


    @SerializedName("title")
    val title : String?,
)
