/*
 * Shows a paged, searchable list of tasks for TaskManagementActivity. Every load goes through
 * fetchTasks. It resets or advances offset, asks the shared CyvaTraViewModel for one page, and
 * re-attaches a single observer to its taskList. handleTasks then updates the paging flags, and
 * showTasks either appends to the adapter or builds a new one. The search field, pull-to-refresh
 * and scrolling to the bottom all call fetchTasks, and isLoading and isLastPage guard the scroll
 * path. Activity statuses are read from the local database on a background thread and posted back
 * to the adapter.
 */
package com.elrato.android.taskmanagement.presentation.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.pelrolia.CyvaTraViewModel
import app.ui.binding.TaskListBinding
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.masterdata.ActivityStatus
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.taskmanagement.presentation.ui.activities.TaskManagementActivity
import com.elrato.android.utils.AppUtils
import app.database.DatabaseModule
import common.resource.Resource
import common.resource.Status
import dagger.Lazy
import javax.inject.Inject
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import tasks.adapter.TaskListAdapter
import java.util.concurrent.Executors

/**
 * Task list of TaskManagementActivity: open tasks ("task") or closed ones ("taskHistory"), searched
 * by the text field, paged by scrolling to the end, refreshed by pulling down.
 */
class TaskManagementFragment : BaseFragment() {

    /**
     * dagger.Lazy creates the view model on the first get() and returns that same instance
     * afterwards, so cancelRequest in fetchTasks reaches the request that is still running.
     */
    @Inject @ViewModelInjection
    lateinit var viewModel: Lazy<@JvmSuppressWildcards CyvaTraViewModel>

    private var _binding: TaskListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws on
     * the !!.
     */
    val binding: TaskListBinding
        get() = _binding!!

    /**
     * Stored activity statuses, for the status text of the task cards; null until loaded.
     */
    var activityStatuses: List<ActivityStatus>? = null

    private var taskListAdapter: TaskListAdapter? = null
    /**
     * offset counts the tasks loaded so far and is where the next page starts. isLoading is true
     * while a request is out, and isLastPage is set once a page comes back short.
     */
    private var offset = 0
    private var pageSize = 10
    private var isLoading = false
    private var isLastPage = false
    /**
     * Either "task" or "taskHistory"; besides filtering, it also picks which total handleTasks
     * shows.
     */
    private var taskType = "task"
    /**
     * The last search text sent. afterTextChanged compares against it, so typing "pump " after
     * "pump" trims to the same text and fetches nothing.
     */
    private var search = ""
    // Sub-project filter rows shown by FilterAdapter; empty means no filter.
    private var selectedSubProjects = ArrayList<ItemList>()

    /**
     * Only stores the list, keeping the caller's reference; nothing reloads until
     * updateSubProjectFilterUi or another fetch runs.
     */
    fun setSelectedSubProjects(items: ArrayList<ItemList>) {
        selectedSubProjects = items
    }

    /** Reloads the first page with the current sub-project filter. */
    fun updateSubProjectFilterUi() = fetchTasks(false, search, taskType)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = TaskListBinding.inflate(inflater, container, false)
        mActivity = activity
        binding.tasks.layoutManager = LinearLayoutManager(mActivity)
        // The shared search bar's filters and "Add asset" belong to the asset list; tasks are added from the dashboard.
        binding.filter.llCloseAndFilter.visibility = View.GONE
        // Refresh reads the field's current text rather than the stored search.
        binding.tasksRefresh.setOnRefreshListener { fetchTasks(false, currentSearch(), taskType) }
        binding.filter.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Typing restarts the list from the first page for the new text.
                if (s.toString().trim() != search) fetchTasks(false, s.toString().trim(), taskType)
            }
        })
        binding.tasksScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val child = v.getChildAt(0) ?: return@OnScrollChangeListener
            // Fires once the bottom is reached: with a 2000 px child in an 800 px viewport,
            // scrollY 1200 or more loads the next page unless a load is running or the last page
            // came back.
            if (scrollY >= child.measuredHeight - v.measuredHeight && !isLoading && !isLastPage) {
                fetchTasks(true, search, taskType)
            }
        })
        loadActivityStatuses()
        return binding.root
    }

    private fun currentSearch(): String = _binding?.filter?.etSearch?.text.toString().trim()

    private fun loadActivityStatuses() {
        val context = mActivity ?: return
        // A new single-thread executor runs each load. shutdown() below still lets the queued read
        // finish but accepts no further tasks.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                val statuses = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
                    .activityStatusDao().getActivityStatuses()
                // Results are applied on the main thread. If no adapter exists yet, the notify is
                // a no-op and a later adapter will find the statuses already set.
                mActivity?.runOnUiThread {
                    activityStatuses = statuses
                    taskListAdapter?.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        executor.shutdown()
    }

    /**
     * Loads a page of tasks of taskType whose text matches search. A load that is not a load-more
     * starts again from the first page and replaces the list.
     */
    fun fetchTasks(isLoadMore: Boolean, search: String, taskType: String) {
        if (_binding == null) return
        // A request still in flight is cancelled, so a late reply from an older search or page
        // does not count.
        if (isLoading) viewModel.get().cancelRequest()
        if (!isLoadMore) {
            offset = 0
            isLastPage = false
        }
        this.search = search
        this.taskType = taskType
        isLoading = true
        // categoryId falls back to "all". priority comes from the intent extra named "taskType",
        // which is a different value from this fragment's taskType field.
        val categoryId = (mActivity as? TaskManagementActivity)?.assetCategoryType ?: "all"
        val priority = mActivity?.intent?.getStringExtra("taskType") ?: ""
        viewModel.get().loadTaskList(
            offset, pageSize, search, taskType, "", "", selectedSubProjects,
            if (selectedSubProjects.isEmpty()) "" else "SubProjectId", categoryId, priority
        )
        // Removing earlier observers leaves one per fetch, bound to this call's isLoadMore, so a
        // result is not handled twice by observers stacked from earlier calls.
        viewModel.get().taskList.removeObservers(viewLifecycleOwner)
        viewModel.get().taskList.observe(viewLifecycleOwner) { resource ->
            handleTasks(resource, isLoadMore)
        }
    }

    private fun handleTasks(resource: Resource<GlobalResponse<ArrayList<Any>>>?, isLoadMore: Boolean) {
        if (resource == null || _binding == null) return
        when (resource.status) {
            // The spinner shows only for first-page loads; load-more gives no loading indicator.
            Status.LOADING -> if (!isLoadMore) binding.tasksRefresh.isRefreshing = true
            Status.ERROR -> {
                isLoading = false
                binding.tasksRefresh.isRefreshing = false
                mActivity?.let { AppUtils.showToast(it, resource.message ?: "") }
            }
            Status.SUCCESS, Status.SUCCESS_WITH_COUNT -> {
                isLoading = false
                binding.tasksRefresh.isRefreshing = false
                val tasks = resource.data?.data ?: ArrayList()
                // With pageSize 10, a reply of 4 tasks sets isLastPage and advances offset by 4; a
                // full page of 10 leaves paging open.
                if (tasks.size < pageSize) isLastPage = true
                offset += tasks.size
                // Open tasks: the repository's total is of the rows its due-date filter keeps (totalAll).
                val meta = resource.data?.metaItem
                showTasks(tasks, isLoadMore, (if (taskType == "taskHistory") meta?.totalSearch else meta?.totalAll) ?: tasks.size)
            }
            else -> Unit
        }
    }

    private fun showTasks(tasks: ArrayList<Any>, isLoadMore: Boolean, total: Int) {
        val adapter = taskListAdapter
        // Appends only when an adapter already exists. Otherwise a new adapter is built, and
        // swapAdapter with false keeps the existing views for recycling.
        if (isLoadMore && adapter != null) {
            adapter.addTasks(ArrayList<Any?>(tasks))
            adapter.notifyDataSetChanged()
        } else {
            val activity = mActivity ?: return
            taskListAdapter = TaskListAdapter(activity, ArrayList<Any?>(tasks), search)
            binding.tasks.swapAdapter(taskListAdapter, false)
        }
        binding.filter.tvTotal.text = total.toString()
        // The empty state follows the adapter's item count after the update, not the size of this
        // page.
        val empty = (taskListAdapter?.itemCount ?: 0) == 0
        binding.emptyTasks.visibility = if (empty) View.VISIBLE else View.GONE
        binding.tasks.visibility = if (empty) View.GONE else View.VISIBLE
    }

    /**
     * Shows where a task is: its map location or documents, read-only.
     */
    fun loadActivityDetails(taskId: String, notes: String?, mapMetaObject: MapMetaObject?, locationType: String?) {
        AppUtils.logDebug("loadActivityDetails>>>>$taskId")
        // Matches by id compared as a string. If no loaded task matches, documents stay null and
        // the details screen opens without them.
        val task = taskListAdapter?.taskItems?.firstOrNull { (it as? TaskItem)?.id.toString() == taskId } as? TaskItem
        val documents = task?.locationItem?.documents?.let { ArrayList(it) }
        AppUtils.goToLocationDetailsScreen(
            mActivity, documents, notes, mapMetaObject, true, true, locationType ?: "map", null, false, false
        )
    }

    /**
     * Clearing the binding makes fetchTasks and handleTasks return early for results that arrive
     * after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        taskListAdapter = null
    }
}
