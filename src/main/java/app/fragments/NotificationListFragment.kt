/*
 * Pages notification messages from the message-center view model into a RecyclerView, with
 * pull-to-refresh, scroll-triggered load-more and a confirm dialog that calls fetchUnreadCount and
 * then reloads. The scroll listener and the LiveData observer share currentOffset, allLoaded and
 * isLoading. On load-more, the listener advances the offset by pageSize, appends a null
 * placeholder row and calls loadMessages(true). On success the observer removes that placeholder
 * and appends the page; on error it rolls the offset back and removes the placeholder. An empty
 * page sets allLoaded, which stops further load-more until a refresh resets it.
 */
package app.fragments

import com.elrato.android.R

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.messagecenter.MessageCenterViewModel
import app.ui.binding.MessageCenterBinding
import app.ui.notifications.NotificationAdapter
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.listeners.RecyclerViewLoadMoreScroll
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.utils.AppUtils
import common.resource.Status
import dagger.Lazy
import javax.inject.Inject
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import java.util.ArrayList
import notification.NotificationMessage

class NotificationListFragment : BaseFragment() {

    @Inject @ViewModelInjection
    lateinit var viewModel : Lazy<MessageCenterViewModel>

    private var binding: MessageCenterBinding? = null
    private val nonNullBinding get() = binding!!

    /**
     * Index of the first message of the page last requested, moving in steps of pageSize: 0, 10,
     * 20 and so on.
     */
    private var currentOffset = 0
    /**
     * Becomes true once a page comes back empty.
     */
    private var allLoaded = false
    /**
     * Set at the start of loadMessages and cleared on SUCCESS or ERROR, so a scroll during a
     * request does not start a second one.
     */
    private var isLoading = false
    lateinit var linearLayoutManager: LinearLayoutManager
    var adapter: NotificationAdapter? = null
    private var pageSize = 10

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MessageCenterBinding.inflate(inflater, container, false)
        mActivity = activity
        implementViews()
        return nonNullBinding.root
    }

    private fun addViews(notificationMessages: ArrayList<NotificationMessage>?, isLoadMore: Boolean) {
        try {
            notificationMessages?.run {
                // A null list leaves allLoaded unchanged; only a non-null empty list stops paging.
                allLoaded = isEmpty()
            }

            // A null first page is not treated as empty, because null == 0 is false, so the empty
            // screen is hidden in that case.
            if (!isLoadMore && notificationMessages?.size == 0) {
                nonNullBinding.emptyScreen.visibility = View.VISIBLE
            }
            else {
                nonNullBinding.emptyScreen.visibility = View.GONE
            }
            if (isLoadMore) {
                // drop the trailing null placeholder shown while more items load
                val last = adapter?.notificationMessages?.get((adapter?.itemCount ?: 0) - 1)
                if (last == null) {
                    adapter?.removeMessageAt((adapter?.itemCount ?: 0) - 1)
                    adapter?.notifyDataSetChanged()
                }
                // The page is appended after the placeholder has been removed, so messages stay in
                // offset order.
                adapter?.addNotificationMessages(notificationMessages)
                adapter?.notifyDataSetChanged()
            }
            else {
                // A first load or refresh builds a new adapter from a copy of the list; if
                // mActivity is null, the previous adapter is swapped in again.
                mActivity?.run {
                    adapter = NotificationAdapter(this, ArrayList(notificationMessages!!))
                }
                nonNullBinding.messageList.swapAdapter(adapter, false)
            }
        }
        catch (e:Exception) {
            GlobalFunctions.printException(e)
        }
    }

    private fun setupLoadMoreScroll() {
        val loadMoreScroll = RecyclerViewLoadMoreScroll(linearLayoutManager)
        loadMoreScroll.setOnLoadMoreListener {
            try {
                // Example: after the first page at offset 0, the first trigger moves the offset to
                // 10, shows a null loading row and requests ten items from offset 10.
                if (!isLoading && !allLoaded) {
                    currentOffset += pageSize

                    adapter?.addNotificationMessage(null)
                    adapter?.notifyDataSetChanged()

                    loadMessages(true)
                }
            }
            catch (e:Exception) {
                AppUtils.logException(e)
            }
        }
        nonNullBinding.messageList.addOnScrollListener(loadMoreScroll)
    }

    private fun hideLoading() {
        nonNullBinding.refreshLayout.isRefreshing = false
    }

    private fun implementViews() {
        initLoadMoreValues()

        linearLayoutManager = LinearLayoutManager(mActivity)
        nonNullBinding.messageList.layoutManager = linearLayoutManager
        // Refresh restarts from offset 0 and clears allLoaded so paging can resume.
        nonNullBinding.refreshLayout.setOnRefreshListener {
            initLoadMoreValues()
            loadMessages(false)
        }

        loadMessages(false)
        // The scroll listener is attached after the first request, so load-more cannot fire before
        // page 0 has been asked for.
        setupLoadMoreScroll()
        nonNullBinding.clearAllText.setOnClickListener { showMarkAllDialog() }
    }

    private fun initLoadMoreValues() {
        currentOffset = 0
        allLoaded = false
    }


    private fun showLoading() {
        nonNullBinding.refreshLayout.isRefreshing = true
    }

    fun loadMessages(isLoadMore: Boolean) {
        if (!isLoadMore)
            // Any non-load-more call restarts from the first page.
            initLoadMoreValues()

        isLoading = true

        // Each call re-registers the observer, so the isLoadMore captured by the newest lambda
        // decides whether results replace or extend the list.
        viewModel.get().fetchMessages(currentOffset, pageSize)
        viewModel.get().messagesLiveData.removeObservers(viewLifecycleOwner)
        viewModel.get().messagesLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                when (result.state) {
                    Status.SUCCESS -> {
                        isLoading = false
                        hideLoading()
                        updateUnreadCount(result.value?.metaItem?.totalUnread)
                        addViews(result.value?.data, isLoadMore)
                    }
                    Status.ERROR -> {
                        isLoading = false
                        hideLoading()
                        mActivity?.run { AppUtils.showToast(this, result.errorMessage!!) }
                        // a failed page is requested again at the same offset on the next scroll
                        if (isLoadMore) currentOffset -= pageSize
                        // drop the trailing null placeholder shown while more items load
                        val count = adapter?.itemCount ?: 0
                        // The count guard keeps get(count - 1) from being called on an empty
                        // adapter.
                        val last = if (count > 0) adapter?.notificationMessages?.get(count - 1) else null
                        if (count > 0 && last == null) {
                            adapter?.removeMessageAt(count - 1)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                    Status.LOADING -> {
                        // The refresh spinner shows only for the first page; later pages rely on
                        // the placeholder row instead.
                        if (currentOffset == 0)
                        showLoading()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * On success the list reloads from offset 0, which also refreshes the unread label through the
     * messages response.
     */
    fun markAllAsRead() {
        viewModel.get().fetchUnreadCount()
        viewModel.get().fetchUnreadCountLiveData.removeObservers(viewLifecycleOwner)
        viewModel.get().fetchUnreadCountLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                when (result.state) {
                    Status.SUCCESS -> {
                        isLoading = false
                        hideLoading()
                        loadMessages(false)
                    }
                    Status.ERROR -> {
                        isLoading = false
                        hideLoading()
                        AppUtils.showToast(mActivity!!, result.errorMessage!!)
                    }
                    Status.LOADING -> {
                        showLoading()
                    }
                    else -> {}
                }
            }
        }
    }

    fun updateUnreadCount(totalUnread: String?) {
        try {
            // The "XXX" marker is replaced ignoring case; a null total throws at !! and is caught
            // below, leaving the label as it was.
            nonNullBinding.unreadMessages.text = getString(R.string.label_unread_messages).replace("XXX", totalUnread!!, true)
        }
        catch (e:Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside it; only the OK button leads to
     * markAllAsRead.
     */
    fun showMarkAllDialog() {
        try {
            val activityFragmentDialog = AlertDialogFragment()
            activityFragmentDialog.setMessage(getString(R.string.label_mark_all_msg))
            activityFragmentDialog.isCancelable = false
            activityFragmentDialog.setPositiveButton(getString(R.string.button_ok)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                markAllAsRead()
            }
            activityFragmentDialog.setNegativeButton(getString(R.string.button_cancel)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            mActivity?.run {
                // The dialog is shown only while the activity is not finishing.
                if (!isFinishing) activityFragmentDialog.show(fragmentManager, null)
            }
        }
        catch (e:Exception) {
            AppUtils.logException(e)
        }
    }


}
