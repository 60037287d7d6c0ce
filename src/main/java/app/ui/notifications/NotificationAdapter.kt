/*
 * Shows notification messages in a RecyclerView. A null entry in the list becomes a placeholder
 * row, and a non-null entry becomes a message row. The list passed in is shared: the add and
 * remove methods change it directly and call no notify method, so the caller must tell the adapter
 * about changes. Each bound message row shows the title, the subject, a read or unread icon and a
 * relative sent time worked out from its creation timestamp. Tapping the row opens the dashboard
 * for the message's event type.
 */
package app.ui.notifications

import com.elrato.android.R

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralridor.utils.DateUtils
import com.elrato.android.utils.AppUtils
import notification.NotificationMessage
import java.util.Locale
import java.util.TimeZone

class NotificationAdapter(
    val context: Activity,
    val notificationMessages: ArrayList<NotificationMessage?>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both icons are loaded once, when the adapter is built, and every bound row shares them.
     */
    var unreadIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_unread)
    var readIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_message_mail)

    fun addNotificationMessage(message: NotificationMessage?) {
        this.notificationMessages?.add(message)
    }

    fun addNotificationMessages(newMessages: ArrayList<NotificationMessage>?) {
        if (newMessages != null) {
            this.notificationMessages?.addAll(newMessages)
        }
    }

    fun getMessages(): ArrayList<NotificationMessage?>? {
        return notificationMessages
    }

    override fun getItemCount(): Int {
        // A null list counts as zero items, the same as an empty one.
        return if (notificationMessages.isNullOrEmpty()) 0 else notificationMessages.size
    }

    override fun getItemViewType(position: Int): Int {
        // The entry at each position picks the layout: a null message maps to VIEW_TYPE_EMPTY and
        // gets a placeholder row, which onBindViewHolder leaves unbound.
        return if (notificationMessages?.get(position) != null) VIEW_TYPE_MESSAGE else VIEW_TYPE_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_MESSAGE) {
            NotificationViewHolder(inflater, parent)
        } else {
            PlaceholderViewHolder(inflater, parent)
        }
    }

    fun openNotificationType(eventType: String?) {
        AppUtils.openDashboardClearingStack(context, eventType)
    }

    /**
     * Changes only the backing list, so the caller must notify the adapter or the RecyclerView
     * keeps showing the old rows.
     */
    fun removeMessageAt(position: Int) {
        notificationMessages?.removeAt(position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Placeholder rows have nothing to bind.
        if (holder !is NotificationViewHolder) return

        val message = notificationMessages?.get(position)

        holder.titleText?.text = message?.title
        holder.messageText?.text = message?.subject

        if (message?.isRead!!) {
            holder.icon?.setImageDrawable(readIcon)
        } else {
            holder.icon?.setImageDrawable(unreadIcon)
        }

        // Only the first row shows its divider. Every other row sets it to GONE, which also resets
        // a recycled view that showed it before.
        if (position == 0) {
            holder.divider?.visibility = View.VISIBLE
        } else {
            holder.divider?.visibility = View.GONE
        }

        // The listener captures this row's message, so a recycled view gets a new listener with
        // its new message's event type each time it is bound.
        holder.container?.setOnClickListener { openNotificationType(message?.eventType) }
        try {
            // The stored creation time is read as yyyy-MM-dd HH:mm:ss in GMT and rewritten as
            // MM/dd/yyyy HH:mm in the device zone. This lets it be compared with the current time
            // written in the same pattern, and seconds are dropped from both.
            var sDate = DateUtils.convertDateToTimeZone(
                message!!.createdAt,
                "yyyy-MM-dd HH:mm:ss",
                "MM/dd/yyyy HH:mm",
                Locale.US,
                TimeZone.getTimeZone("GMT"),
                TimeZone.getDefault()
            )
            val tdDate = DateUtils.getCurrentDate("MM/dd/yyyy HH:mm", Locale.ENGLISH)
            val date1 = DateUtils.convertStringToDate(sDate, "MM/dd/yyyy HH:mm", Locale.ENGLISH)
            val date2 = DateUtils.convertStringToDate(tdDate, "MM/dd/yyyy HH:mm", Locale.ENGLISH)
            // Both strings are parsed back into dates, and their difference follows the localized
            // sent label, giving text such as the sent label, then " - ", then the difference.
            val dDateDiff = DateUtils.getDateDifference(date1, date2)
            holder.timeText?.text =
                context.getString(R.string.sent) + " - " + dDateDiff
        } catch (e: Exception) {
            // A parse failure is logged, and the time text is cleared.
            holder.timeText?.text = ""
            AppUtils.logException(e)
        }
    }

    class NotificationViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_notification, parent, false)) {
        var timeText: TextView? = itemView.findViewById(R.id.timeText)
        var titleText: TextView? = itemView.findViewById(R.id.titleText)
        var messageText: TextView? = itemView.findViewById(R.id.messageText)
        var icon: ImageView? = itemView.findViewById(R.id.icon)
        var container: LinearLayout? = itemView.findViewById(R.id.container)
        var divider: View? = itemView.findViewById(R.id.divider)
    }

    class PlaceholderViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_notification_placeholder, parent, false))

    companion object {
        const val VIEW_TYPE_MESSAGE = 0
        const val VIEW_TYPE_EMPTY = 1
    }
}
