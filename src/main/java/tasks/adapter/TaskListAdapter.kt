/*
 * Shows a mixed list of TaskItem and TaskHistory rows in a RecyclerView, with null entries drawn
 * as an empty placeholder, on both the task management screen and the map screen.
 * onCreateViewHolder picks a holder by view type, and onBindViewHolder dispatches by runtime type
 * to bindTask or bindHistory. Those fill text through setTextValue, which adds search
 * highlighting, and attach click listeners that go through private companion helpers back into
 * adapter methods. The adapter methods show popups, dialogs and permission checks, and start
 * single-thread executors that look up a scope's stored record, then open the file or offer a
 * download. Expand and collapse state lives on the item objects and appears after
 * notifyDataSetChanged.
 */
package tasks.adapter

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.utils.ConnectionUtils
import com.ralridor.utils.DateUtils
import com.ralridor.utils.GlobalFunctions
import com.garrinia.sequencelayout.SequenceLayout
import com.elrato.android.R
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.taskmanagement.Scope
import com.elrato.android.common.models.taskmanagement.TaskHistory
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.customviews.CustTextView
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.maps.presentation.ui.activities.MapsActivity
import com.elrato.android.taskmanagement.presentation.ui.activities.TaskManagementActivity
import com.elrato.android.taskmanagement.presentation.ui.fragments.TaskManagementFragment
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropdownPopup
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import app.callbacks.TaskDateUtils
import app.callbacks.DropdownItemClickListener
import app.callbacks.hide
import app.database.DatabaseModule
import com.ralridor.dialogs.ProgressDialogFragment
import ui.selection.ItemSelectionDialog
import ir.beigirad.zigzagview.ZigzagView
import app.network.FilterListener
import app.task.TaskOperations
import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

/**
 * taskItems is the caller's list, used directly as the backing data. addTask, addTasks and
 * removeItem change it without notifying the adapter. search is the text that setTextValue
 * highlights in every bound field.
 */
class TaskListAdapter(
    val context: Activity,
    val taskItems: ArrayList<Any?>?,
    val search: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Runs at construction so that holders created later read this adapter's activity through
        // the companion field.
        currentActivity = context

    }


    /**
     * Passed with force-unwrap to GlobalFunctions.highlight. If either colour is null,
     * setTextValue catches the resulting exception and sets plain text instead.
     */
    var highlightColor: Int? = ContextCompat.getColor(context, R.color.app_primary)
    var highlightTextColor: Int? = ContextCompat.getColor(context, R.color.white)
    /**
     * Assigned by showLoadingDialog and dismissed by hideLoadingDialog. A hide without an earlier
     * show finds null here.
     */
    var loadingDialog: ProgressDialogFragment? = null


    companion object {
        /**
         * Holds the activity of the adapter last constructed or creating a holder. TaskViewHolder
         * reads it during inflation to decide whether to hide the resources and the menu, so it must
         * be set before any holder is created. The init block and onCreateViewHolder do this.
         */
        var currentActivity: Activity? = null

        /**
         * getItemViewType returns TYPE_ITEM for non-null entries and TYPE_EMPTY for null ones.
         * onCreateViewHolder compares against the literal 0, which equals TYPE_ITEM.
         */
        const val TYPE_ITEM = 0
        const val TYPE_EMPTY = 1
        /**
         * Lets the anonymous ResultCallback in syncTask reach the private hideLoadingDialog
         * through the adapter passed in.
         */
        private fun hideLoadingDialogStatic(w: TaskListAdapter) {
            w.hideLoadingDialog()
        }
        /**
         * Only opens the confirmation dialog. The task is removed or rejected later, in
         * onDeleteConfirmed through syncTask.
         */
        private fun deleteTaskFromMenu(w: TaskListAdapter, taskItem: TaskItem?) {
            w.showDeleteConfirmation(taskItem)
        }
        /**
         * For campaign rows the tag field holds a count of tags rather than one tag name, so the
         * asset picker is not opened.
         */
        private fun onHistoryAssetTagClicked(task: TaskHistory, w: TaskListAdapter, view: View) {
            if (!task.isCampaign) {
                w.openAssetTagPicker(task)
            }
        }

        private fun onHistoryLocationClicked(w: TaskListAdapter, task: TaskHistory, view: View) {
            // Rows without a location item do nothing. Missing documents are passed as an empty
            // list.
            if (task.locationItem == null) return
            // The location's documents, notes, map metadata and type are handed to the location
            // screen, with the type defaulting to "map". If documents is null or is not an
            // ArrayList, the safe cast yields a new empty list.
            AppUtils.goToLocationDetailsScreen(
                w.context,
                task.locationItem?.documents as? ArrayList<Document> ?: ArrayList(),
                task.locationItem?.notes,
                task.locationItem?.mapMetaObject,
                true,
                true,
                task.locationItem?.locationType ?: "map", null, false, false
            )
        }

        /**
         * The popup is anchored to the holder's menu icon. If the layout has no such view, the
         * click does nothing.
         */
        private fun onHistoryMenuClicked(holder: TaskViewHolder, w: TaskListAdapter, task: TaskHistory, view: View) {
            holder.ivMenu?.let {
                w.showHistoryMenu(task, it)
            }
        }

        /**
         * Clearing the flag and rebinding every row makes bindHistory hide the zigzag panel for
         * this item.
         */
        private fun onHistoryCollapseClicked(task: TaskHistory?, w: TaskListAdapter, view: View) {
            if (task != null) {
                task.isExpanded = false
                w.notifyDataSetChanged()
            }
        }

        /**
         * The clicked chip carries its Scope in its tag, set in bindHistory. The chip is also
         * passed as the anchor for the Open/Download popup.
         */
        private fun onHistoryScopeClicked(w: TaskListAdapter, task: TaskHistory, tag: View, view: View) {
            val scope = view.tag as Scope
            w.showScopeActionMenu(scope, task.assetCategoryId, tag)
        }

        private fun onHistoryDetailsClicked(w: TaskListAdapter, task: TaskHistory, view: View) {
            // Opens details with the kind "taskHistory". The last argument is false only when the
            // host is the map screen.
            AppUtils.openTaskDetail(w.context, task.id.toString(), "taskHistory", task.assetCategoryId, w.context !is MapsActivity)
        }

        private fun onTaskAssetTagClicked(task: TaskItem, w: TaskListAdapter, view: View) {
            if (!task.isCampaign) {
                w.openAssetTagPicker(task)
            }
        }

        private fun onTaskDetailsClicked(w: TaskListAdapter, task: TaskItem, view: View) {
            // Same as the history details call, but with the kind "task".
            AppUtils.openTaskDetail(w.context, task.id.toString(), "task", task.assetCategoryId, w.context !is MapsActivity)
        }

        private fun onTaskMenuClicked(task: TaskItem, holder: TaskViewHolder, w: TaskListAdapter, view: View) {
            // Campaign tasks get the expand-only menu also used for history rows. Other tasks get
            // showTaskMenu, which may add a delete entry.
            if (task.isCampaign) {
                holder.ivMenu?.let {
                    w.showHistoryMenu(task, it)
                }
            } else {
                holder.ivMenu?.let {
                    w.showTaskMenu(task, it)
                }
            }
        }

        private fun onTaskMapClicked(w: TaskListAdapter, task: TaskItem, view: View) {
            // Only a TaskManagementActivity whose current fragment is a TaskManagementFragment
            // reacts. Everywhere else, including the map screen, the click does nothing.
            if (w.context is TaskManagementActivity) {
                if (w.context.currentFragment is TaskManagementFragment) {
                    (w.context.currentFragment as TaskManagementFragment).loadActivityDetails(
                        task.id.toString(),
                        task.locationItem?.notes,
                        task.locationItem?.mapMetaObject,
                        task.locationItem?.locationType
                    )
                }
            }
        }

        /**
         * Same as the history collapse: clear the flag and rebind every row so that bindTask hides
         * the history panel.
         */
        private fun onTaskCollapseClicked(task: TaskItem?, w: TaskListAdapter, view: View) {
            if (task != null) {
                task.isExpanded = false
                w.notifyDataSetChanged()
            }
        }

        private fun onTaskScopeClicked(
            w: TaskListAdapter,
            task: TaskItem,
            tag: View,
            view: View
        ) {
            // Reads the Scope stored in the chip's tag by bindTask. A chip without a Scope tag
            // would fail the cast here.
            val scope = view.tag as Scope
            w.showScopeActionMenu(scope, task.assetCategoryId, tag)
        }

        /**
         * Runs on the executor started by openScopeInBackground, so the database lookup stays off
         * the main thread. scope.type is force-unwrapped and must be set. The stored record's type
         * decides which path helper builds the file path.
         */
        private fun openScopeDocument(w: TaskListAdapter, scope: Scope) {
            val db = AppUtils.getAppDatabase(
                w.context, DatabaseModule.DATABASE_NAME
            )
            val alleVoDao = db?.alleVoDao()
            val dr = alleVoDao?.getAlleVo(scope.id.toString(), scope.type!!)
            val file: File
            // A missing record gives a null type, so equals returns false and the path comes from
            // getNonExeFolderPath.
            if (dr?.type.equals("document")) {
                file = File(AppUtils.buildFilePath(dr))
                UtilsFun.logDebug(
                    "scopePipulated",
                    "openOrDownloadScope:if  " + AppUtils.buildFilePath(dr)
                )
            } else {
                file = File(AppUtils.getNonExeFolderPath(dr))
                UtilsFun.logDebug(
                    "scopePipulated",
                    "openOrDownloadScope: else  " + AppUtils.getNonExeFolderPath(dr)
                )
            }
            // An existing file opens straight away. Otherwise the user is asked whether to
            // download it.
            if (file.exists()) {
                GlobalFunctions.openFile(w.context, file)
            } else {
                val register = dr
                // Posted to the UI thread because this code runs on the executor thread, and the
                // prompt shows a dialog fragment.
                w.context.runOnUiThread {
                    promptDownloadForScope(w, register)
                }
            }

        }

        /**
         * Kept separate so the UI-thread lambda only has to call it. It forwards to
         * showDownloadPrompt.
         */
        private fun promptDownloadForScope(w: TaskListAdapter, register: AlleVo?) {
            w.showDownloadPrompt(register)
        }

        /**
         * Also runs on an executor thread. It resolves the same path as openScopeDocument. When
         * that path exists, it lists the downloaded files by a name built from the record, then
         * shows a picker if at least one is found and a toast if none is. When the path does not
         * exist, the download prompt is shown.
         */
        private fun downloadAndOpenScope(w: TaskListAdapter, scope: Scope) {
            val db = AppUtils.getAppDatabase(
                w.context, DatabaseModule.DATABASE_NAME
            )
            val alleVoDao = db?.alleVoDao()
            val dr = alleVoDao?.getAlleVo(scope.id.toString(), scope.type!!)
            val file: File = if (dr?.type.equals("document")) {
                File(AppUtils.buildFilePath(dr))
            } else {
                File(AppUtils.getNonExeFolderPath(dr))
            }
            if (file.exists()) {
                // For example, documentName "Pump", documentNumber "12" and id 7 give "Pump-12-7".
                // Null fields appear as the text "null".
                val fileName = "${dr?.documentName}-${dr?.documentNumber}-${dr?.id}"
                val fileNamesToOpen = AppUtils.listDownloadedFiles(fileName)

                if (fileNamesToOpen.size > 0) {
                    w.showFolderPicker(fileNamesToOpen, fileName)
                } else {
                    w.context.runOnUiThread {
                        showNoFileToast(w)
                    }
                }
            } else {
                val register = dr
                w.context.runOnUiThread {
                    promptDownloadForDocument(w, register)
                }
            }
        }

        /**
         * Called through runOnUiThread, because a toast is shown from this executor path.
         */
        private fun showNoFileToast(w: TaskListAdapter) {
            GlobalFunctions.showToast(
                w.context,
                w.context.getString(R.string.message_file_not_available)
            )
        }

        /**
         * Same prompt as for opening. It is reached when the path is missing during the download
         * action.
         */
        private fun promptDownloadForDocument(w: TaskListAdapter, register: AlleVo?) {
            w.showDownloadPrompt(register)
        }

        /**
         * Closes the dialog, then passes the record to downloadDocuments as a one-element list. If
         * the record is null the list is empty. The "downloading" toast appears before the call
         * starts.
         */
        private fun onDownloadConfirmed(
            register: AlleVo?,
            w: TaskListAdapter,
            dialog: DialogInterface,
            which: Int
        ) {
            dialog.dismiss()
            val drList = ArrayList<AlleVo>()
            register?.let { drList.add(it) }
            GlobalFunctions.showToast(w.context, w.context.getString(R.string.message_downloading))
            AppUtils.downloadDocuments(w.context, drList)
        }

        /**
         * No action beyond closing the dialog.
         */
        private fun onDownloadCancelled(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Closes the dialog first, then lets syncTask choose between a local delete and a server
         * rejection.
         */
        private fun onDeleteConfirmed(
            w: TaskListAdapter,
            task: TaskItem?,
            dialog: DialogInterface,
            which: Int
        ) {
            // Dismissed before syncTask runs, because the rejection path opens its own progress
            // dialog.
            dialog.dismiss()
            w.syncTask(task)
        }

        /**
         * No action beyond closing the dialog.
         */
        private fun onDeleteCancelled(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Returns the same list instance as taskItems, not a copy, so changes made through it change
     * the adapter's data.
     */
    val taskItemList: ArrayList<Any?>?
        get() = taskItems

    /**
     * Appends without notifying the adapter; the caller must call a notify method afterwards.
     * Appending null adds a placeholder row.
     */
    fun addTask(taskManagement: TaskItem?) {
        taskItems?.add(taskManagement)
    }

    /**
     * A null argument is ignored. Otherwise every entry is appended, without notifying the
     * adapter.
     */
    fun addTasks(newTaskItems: ArrayList<Any?>?) {
        if(newTaskItems!=null){
        this.taskItems?.addAll(newTaskItems)}
    }
    /**
     * Binds a history row. Every visible field and listener is set again on each bind, because
     * holders are reused for other rows.
     */
    fun bindHistory(holder: TaskViewHolder, task: TaskHistory) {

        setTextValue(holder.tvActivityName, task.activityName)
        // Dates are parsed as yyyy-MM-dd in GMT and shown as dd/MM/yyyy in GMT.
        // The day shown therefore matches the stored one.
        setTextValue(holder.tvStartDate,DateUtils.convertDateToTimeZone(task.scheduledStartDate,"yyyy-MM-dd","dd/MM/yyyy", Locale.US, TimeZone.getTimeZone("GMT"),
            TimeZone.getTimeZone("GMT")))
        setTextValue(holder.tvEndDate,DateUtils.convertDateToTimeZone(task.scheduledEndDate,"yyyy-MM-dd","dd/MM/yyyy", Locale.US, TimeZone.getTimeZone("GMT"),
            TimeZone.getTimeZone("GMT")))
        setTextValue(holder.tvAssetTagName,task.assetTagName)
        // OR-ing the underline flag keeps it set when a reused holder is bound again, and marks
        // the tag as clickable.
        holder.tvAssetTagName?.apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        setTextValue(holder.tvSubProjectName,task.subProjectName)

        setTextValue(holder.tvAssetCategoryName,task.assetCategoryName)
        setTextValue(holder.tvScopeLabel,task.assetDescription)

        holder.tvAssetTagName?.setOnClickListener {
            onHistoryAssetTagClicked(task, this, it)
        }

        holder.relMap?.setOnClickListener {
            onHistoryLocationClicked(this, task, it)
        }

        // status takes precedence over activityStatus. If both are null or empty, the bottom
        // status container is hidden.
        if (!task.status.isNullOrEmpty()) {
            setTextValue(holder.tvStatus,task.status)
            holder.relPendingChanges?.isVisible=true

        } else if(!task.activityStatus.isNullOrEmpty()){
            setTextValue(holder.tvStatus,task.activityStatus.toString())
            holder.relPendingChanges?.isVisible=true

        }
        else {
            AppUtils.logDebug("Empty>>>>>>>>>")
            holder.relPendingChanges?.isVisible=false

        }

        holder.ivMenu?.setOnClickListener {
            onHistoryMenuClicked(holder, this, task, it)

        }
        holder.tvCollapse?.setOnClickListener {
            onHistoryCollapseClicked(task,this,it)
        }
        // Expanded history rows show the zigzag panel, but the step adapter here is given an empty
        // list.
        if (task.isExpanded) {

            holder.zigzagView?.isVisible = true
            holder.sequenceLayout?.setAdapter(HistoryStepAdapter(ArrayList()))
        }else{
            holder.zigzagView?.isVisible = false

        }

        // Scope chips are built only off the map screen. Clearing the container first stops chips
        // from a reused holder from piling up. On the map screen the container is left as it was.
        if (context !is MapsActivity){
        // Scopes
        holder.scopesContainer?.removeAllViews()
        task.scopes?.let { scopes ->
            scopes.forEach {
                // Scopes without a documentName get no chip.
                if (it.documentName != null) {
                    val chip = context.layoutInflater.inflate(R.layout.gravel_chip, null)
                    val name = chip.findViewById<CustTextView>(R.id.txtName)
                    name.text = it.documentName
                    // The Scope is stored on the chip so the click handler can read it back from
                    // the view.
                    chip.tag = it
                    chip.setOnClickListener { r ->
                        onHistoryScopeClicked(this, task, chip, r)

                    }
                    holder.scopesContainer?.addView(chip)
                }
            }
        }
        }
            // Resources
        task.resourceItems?.let { resources ->
            holder.resourcesContainer?.removeAllViews()
            // Screen width is measured in raw pixels. For example, 1080 px gives two resource
            // columns and 720 px gives one.
            if (getScreenWidth()>1000){
                holder.resourcesContainer?.columnCount=2
            }else{
                holder.resourcesContainer?.columnCount=1
            }
            resources.forEach {
                val resource = context.layoutInflater.inflate(R.layout.gravel_task_resource, null)
                val title = resource.findViewById<CustTextView>(R.id.tasks_resource_title)
                val hours = resource.findViewById<CustTextView>(R.id.tasks_manhours)
                title.text = it.userName
                hours.text = it.manHours
                holder.resourcesContainer?.addView(resource)
            }
        }

      // A click on the card body opens the history detail screen.
      holder.cardView?.setOnClickListener {
          onHistoryDetailsClicked (this,task,it)
        }

        // Non-empty coordinates show the location marker with one icon. Null or empty coordinates
        // use the other icon, and INVISIBLE keeps the marker's layout space.
        if (task.locationItem?.coordinates != null && !task.locationItem?.coordinates!!.isEmpty()) {
            holder.ivLocation?.isVisible = true
            holder.ivLocationIcon?.setImageResource(R.drawable.location2)
            holder.ivLocationIcon?.isVisible = true

        } else {
            holder.ivLocationIcon?.isVisible = true
            holder.ivLocation?.visibility = View.INVISIBLE
            holder.ivLocationIcon?.setImageResource(R.drawable.location3)

        }

        // For campaigns the tag field shows the number of asset tags. A null tag list makes the
        // text the string "null", because size.toString() is called on a null Int?.
        if (task.isCampaign) {

            task.scopes?.forEach {
                if (it.isMultiTagwWrkpack){

                }
            }

            setTextValue(holder.tvAssetTagName,task.assetTags?.size.toString())
            holder.tvScopeLabel?.isVisible = false
            holder.tvDocumentLabel?.isVisible = false
            // "multiple" is set for campaigns and cleared otherwise, so a reused holder does not
            // keep an earlier row's text.
            holder.tvMultiple?.text="multiple"
        } else {
            holder.tvScopeLabel?.isVisible = true
            holder.tvDocumentLabel?.isVisible = true
            holder.tvMultiple?.text = ""
        }
    }



    /**
     * Binds a task row. It follows the same pattern as bindHistory but adds status colours, a
     * location-type icon and group resources.
     */
    fun bindTask(holder: TaskViewHolder, task: TaskItem) {
        UtilsFun.logDebug("tasks", "bindTaskManagement: ")

            setTextValue(holder.tvActivityName,task.activityName)

        // A null slug is not equal to "misc", so the system name is shown in that case too.
        if (!task.assetCategorySlug.equals("misc")){
            setTextValue(holder.tvMultiple,task.systemName)
        }else{
            setTextValue(holder.tvMultiple,task.group?.groupName)
        }
        setTextValue(holder.tvStartDate,DateUtils.convertDateToTimeZone(task.scheduledStartDate,"yyyy-MM-dd","dd/MM/yyyy", Locale.US, TimeZone.getTimeZone("GMT"),
            TimeZone.getTimeZone("GMT")))
        setTextValue(holder.tvEndDate,DateUtils.convertDateToTimeZone(task.scheduledEndDate,"yyyy-MM-dd","dd/MM/yyyy", Locale.US, TimeZone.getTimeZone("GMT"),
            TimeZone.getTimeZone("GMT")))

        setTextValue(holder.tvAssetTagName,task.assetTagName)
        holder.tvAssetTagName?.apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }

        setTextValue(holder.tvSubProjectName,task.subProjectName)
        setTextValue(holder.tvAssetCategoryName,task.assetCategoryName)
        setTextValue(holder.tvScopeLabel,task.assetDescription)

        task.technicalDueDate?.let {
            TaskDateUtils.parseDate(it)
        }

        // Precedence: Backlog, or BacklogInprogress when not rejected, shows the backlog label on
        // a red background. Otherwise rejected "Yes" shows pending changes on red. Otherwise any
        // non-empty status is shown on green. For example, "BacklogInprogress" with rejected "Yes"
        // falls to the second branch.
        if (task.activityStatus.equals("Backlog") || (task.activityStatus.equals("BacklogInprogress") && !task.rejected.equals("Yes"))) {
            setTextValue(holder.tvStatus,context.getString(R.string.label_backlog))
            holder.relPendingChanges?.isVisible=true
            holder.relPendingChanges?.background=  ContextCompat.getDrawable(context,R.drawable.button_negative)
        } else if (task.rejected.equals("Yes")) {
            setTextValue(holder.tvStatus,context.getString(R.string.label_pending_changes))
            holder.relPendingChanges?.isVisible=true
            holder.relPendingChanges?.background=  ContextCompat.getDrawable(context,R.drawable.button_negative)
        } else if (!task.activityStatus.isNullOrEmpty()) {
            // Outside the map screen the host must be a TaskManagementActivity, or the cast
            // throws.
            if (context is MapsActivity) {
                setTextValue(holder.tvStatus,task.activityStatus)
            } else {

                if ((context as TaskManagementActivity).currentFragment is TaskManagementFragment) {
                    if (!(context.currentFragment as TaskManagementFragment).activityStatuses.isNullOrEmpty()) {

                        // Status ids are resolved to display names through the fragment's
                        // activityStatuses. An id not in the list is shown as it is.
                        val status =
                            (context.currentFragment as TaskManagementFragment).activityStatuses?.find { it.id ==task.activityStatus }
                        if (status != null) {
                            AppUtils.logDebug("status>>>>>name>>>>>"+status.name)
                            AppUtils.logDebug("status>>>>>id>>>>>"+status.id)
                            setTextValue(holder.tvStatus,status.name)
                        } else {
                            setTextValue(holder.tvStatus,task.activityStatus)
                        }
                    }
                } else {
                    setTextValue(holder.tvStatus,task.activityStatus)

                }
            }

            holder.relPendingChanges?.isVisible=true
            holder.relPendingChanges?.background=  ContextCompat.getDrawable(context,R.drawable.button_green)

        } else {
            holder.relPendingChanges?.isVisible=false
        }

        // Text reading exactly "Pending Changes" is shown as "In Progress". tvStatus is
        // force-unwrapped here, so the layout must contain it.
        if (holder.tvStatus?.text?.equals("Pending Changes")!!){
            setTextValue(holder.tvStatus,"In Progress")
        }

        holder.ivMenu?.setOnClickListener {
           onTaskMenuClicked (task,holder,this,it)
        }

        holder.relMap?.setOnClickListener {
            onTaskMapClicked (this,task,it)
        }

        holder.tvCollapse?.setOnClickListener {
            onTaskCollapseClicked (task,this,it)
        }
        if (task.isExpanded) {
            holder.zigzagView?.isVisible = true
            // A null historyList becomes an empty list, so the expanded panel shows no steps.
            holder.sequenceLayout?.setAdapter(HistoryStepAdapter(task.historyList.orEmpty()))
        }else{
            holder.zigzagView?.isVisible = false
        }

        // Same scope chip building as bindHistory, but clicks go to onTaskScopeClicked.
        if (context !is MapsActivity){

        // Scopes
        holder.scopesContainer?.removeAllViews()
        task.scopes?.let { scopes ->

            scopes.forEach {
                if (it.documentName != null) {
                    val chip = context.layoutInflater.inflate(R.layout.gravel_chip, null)
                    val name = chip.findViewById<CustTextView>(R.id.txtName)
                    name.text = it.documentName
                    chip.tag = it
                    chip.setOnClickListener { r ->
                        onTaskScopeClicked(this, task, chip, r)
                    }
                    holder.scopesContainer?.addView(chip)
                }
            }
        }
        }

     // Resources
        task.resourceItems?.let { resources ->
            holder.resourcesContainer?.removeAllViews()
            // Unlike bindHistory, this block does not set columnCount, so the grid keeps the count
            // from its layout or from a previous bind.
            resources.forEach {
                val resource = context.layoutInflater.inflate(R.layout.gravel_task_resource, null)
                val title = resource.findViewById<CustTextView>(R.id.tasks_resource_title)
                val hours = resource.findViewById<CustTextView>(R.id.tasks_manhours)
                title.text = it.userName
                hours.text = it.manHours
                holder.resourcesContainer?.addView(resource)
            }
        }

       holder.tvAssetTagName?.setOnClickListener {
            onTaskAssetTagClicked(task, this, it)
        }

        holder.cardView?.setOnClickListener {
           onTaskDetailsClicked(this,task,it)
        }

        // The location type picks the icon and decides whether the map container accepts clicks.
        // Only "document", "camera" and "geo_coordinates" enable it. A null or other type disables
        // it, so onTaskMapClicked cannot run.
        if (task.locationItem?.locationType.equals("document") ){
            holder.ivLocation?.isVisible= false
            holder.ivLocationIcon?.setImageResource(R.drawable.documents)
            holder.relMap?.isEnabled=true
        }else if(task.locationItem?.locationType.equals("camera")){
            holder.ivLocation?.isVisible= false
            holder.ivLocationIcon?.setImageResource(R.drawable.camera_photo)
            holder.relMap?.isEnabled=true
        }else if(task.locationItem?.locationType.equals("geo_coordinates")){
            holder.ivLocation?.isVisible= true
            holder.ivLocationIcon?.setImageResource(R.drawable.location2)
            holder.relMap?.isEnabled=true
        }else {
            holder.relMap?.isEnabled=false
            holder.ivLocation?.isVisible= false
            holder.ivLocationIcon?.setImageResource(R.drawable.location3)
        }

        // Campaign rows replace the personal resources added above with group resource entries.
        // These use two columns, show the group name and hide the title view.
        if (task.isCampaign) {
            task.scopes?.forEach {
                if (it.isMultiTagwWrkpack){

                }
            }
            setTextValue(holder.tvAssetTagName,task.assetTags?.size.toString())
            holder.tvScopeLabel?.isVisible = false
            holder.tvDocumentLabel?.isVisible = false
         task.taskGroupsResourceItems?.let { resources ->
             holder.resourcesContainer?.removeAllViews()
             holder.resourcesContainer?.columnCount=2
             resources.forEach {
                 val resource = context.layoutInflater.inflate(R.layout.gravel_task_resource, null)
                 val title = resource.findViewById<CustTextView>(R.id.tasks_resource_title)
                 val hours = resource.findViewById<CustTextView>(R.id.tasks_manhours)
                 val group = resource.findViewById<CustTextView>(R.id.tasks_resource_group)
                 group.isVisible = true
                 group.text=it.name
                 title.text="Resource"
                 title.isVisible = false
                 title.hide()
                 hours.text = it.manHours
                 holder.resourcesContainer?.addView(resource)
             }
        }
        } else {
            holder.tvScopeLabel?.isVisible = true
            holder.tvDocumentLabel?.isVisible = true
            // Group items are appended after personal resources. The grid is cleared only when
            // resourceItems is an empty list. A null resourceItems does not equal 0, so nothing is
            // cleared and the personal entries added earlier stay.
            task.taskResourceGroupItems?.let { groupItems ->
                if (task.resourceItems?.size==0){
                    holder.resourcesContainer?.removeAllViews()
                    holder.resourcesContainer?.columnCount=2
                }
                groupItems.forEach {
                    val resource = context.layoutInflater.inflate(R.layout.gravel_task_resource, null)
                    val title = resource.findViewById<CustTextView>(R.id.tasks_resource_title)
                    val hours = resource.findViewById<CustTextView>(R.id.tasks_manhours)
                    val group = resource.findViewById<CustTextView>(R.id.tasks_resource_group)
                    group.isVisible=true
                    group.text=it.name
                    title.text="Resource"
                    title.isVisible=false
                    hours.text = it.manHours
                    holder.resourcesContainer?.addView(resource)
                }
            }

       }
    }

    /**
     * On API level R (Android 11) and above the file is opened without a runtime request. Below
     * it, both storage permissions are requested through TedPermission, and the open runs only
     * when they are granted.
     */
    fun openScopeWithPermission(scope: Scope, assetCategoryId: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            openScopeInBackground(scope,assetCategoryId)
        } else {
            val listener: PermissionListener = object : PermissionListener {
                override fun onPermissionGranted() {
                    openScopeInBackground(scope,assetCategoryId)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    AppUtils.showAlertDialog(context, context.getString(R.string.grtDataFailed))
                }
            }
            TedPermission.create()
                .setPermissionListener(listener)
                .setDeniedMessage(context?.getString(R.string.message_permission_denied))
                .setPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .check()
        }
    }

/**
 * Same flow as openScopeWithPermission, but the threshold is API level Q (Android 10), so Q
 * devices skip the permission request here.
 */
fun downloadScopeWithPermission(scope: Scope, assetCategoryId: String?){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        downloadScopeInBackground(scope,assetCategoryId)
    } else {
        val listener: PermissionListener = object : PermissionListener {
            override fun onPermissionGranted() {
                downloadScopeInBackground(scope,assetCategoryId)
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {
                AppUtils.showAlertDialog(context, context.getString(R.string.grtDataFailed))
            }
        }
        TedPermission.create()
            .setPermissionListener(listener)
            .setDeniedMessage(context?.getString(R.string.message_permission_denied))
            .setPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .check()
    }
}

    /**
     * Width in raw pixels of the activity's default display. bindHistory uses it to choose the
     * resource column count.
     */
    fun getScreenWidth(): Int {
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return  displayMetrics.widthPixels

    }

    /**
     * The property taskItemList already produces a JVM getter named getTaskItemList. This function
     * is renamed so the two JVM signatures do not clash.
     */
    @JvmName("getTaskItemListValue")
    fun getTaskItemList(): ArrayList<Any?>? {
        return taskItems
    }

     /**
      * Accepts either row type. A category filter is added only when the category id, slug and
      * name are all non-null. The asset screen opens only when both the category id and the tag
      * name are non-null; otherwise nothing happens.
      */
     fun openAssetTagPicker(task: Any?) {
        val filters: ArrayList<AssetCategory> = ArrayList()
        if (task is TaskItem) {
            val assetCategory =
                task.assetCategoryId?.let { task.assetCategorySlug?.let { it1 ->
                    task.assetCategoryName?.let { it2 ->
                        AssetCategory(
                            it, it2,
                            it1, ""
                        )
                    }
                } }
            if (assetCategory != null) {
                filters.add(assetCategory)
            }
            task.assetCategoryId?.let {
                task.assetTagName?.let { it1 ->
                    AppUtils.openAssetManagementWithOptions(context, it, filters, 0,
                        it1, null, false, false, false, false, false, null, null)
                }
            }
        } else if (task is TaskHistory) {
            val assetCategory =
                task.assetCategoryId?.let { task.assetCategorySlug?.let { it1 ->
                    task.assetCategoryName?.let { it2 ->
                        AssetCategory(
                            it, it2,
                            it1, ""
                        )
                    }
                } }
            if (assetCategory != null) {
                filters.add(assetCategory)
            }
            task.assetCategoryId?.let {
                task.assetTagName?.let { it1 ->
                    AppUtils.openAssetManagementWithOptions(context, it, filters, 0,
                        it1, null, false, false, false, false, false, null, null)
                }
            }
        }
    }

    /**
     * The popup offers Open and Download. Items are matched by their tag, the localized label, and
     * any tag other than Open is handled as Download.
     */
    fun showScopeActionMenu(scope: Scope, assetCategoryId: String?, view: View) {
        val menuItems = java.util.ArrayList<DropdownFilter>()
        menuItems.add(
            DropdownFilter(
                context.getString(R.string.label_open),
                context.getString(R.string.label_open)
            )
        )
        menuItems.add(
            DropdownFilter(
                context.getString(R.string.label_download),
                context.getString(R.string.label_download)
            )
        )
        val popup = DropdownPopup(menuItems)
        popup.setItemListener(object : DropdownItemClickListener {
            override fun onItemClicked(dropDownFilter: DropdownFilter) {
                if (dropDownFilter.tag == context.getString(R.string.label_open)) {
                    openScopeWithPermission(scope, assetCategoryId)
                } else {
                    downloadScopeWithPermission(scope, assetCategoryId)
                }
            }
        })
        popup.showPopup(context, view)
    }

     /**
      * The authority "<package>.provider" must match a FileProvider declared for the app.
      * getUriForFile throws if the file lies outside that provider's configured paths. If no app
      * can view the file, the exception is only logged.
      */
     fun openFileWithIntent(fileName: String, folderName: String) {
        val file = File(folderName)
        val image = File(file, fileName)
        val contentUri: Uri = FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".provider",
            image
        )
        val mime = context.contentResolver.getType(contentUri)
        val intentt = Intent()
        UtilsFun.logDebug("openDocument", "openFile: $mime $contentUri")
        intentt.action = Intent.ACTION_VIEW
        intentt.setDataAndType(contentUri, mime)
        intentt.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intentt)
        } catch (ex: ActivityNotFoundException) {
            AppUtils.logException(ex)
        }
    }

    /**
     * Each call creates its own single-thread executor. Calling shutdown right after execute still
     * lets the queued task run, and then the thread ends.
     */
    fun openScopeInBackground(scope: Scope, assetCategoryId: String?) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            openScopeDocument(this,scope)
        }
        executor.shutdown()
    }

    /**
     * Same executor pattern as openScopeInBackground, running downloadAndOpenScope instead.
     */
    fun downloadScopeInBackground(scope: Scope, assetCategoryId: String?) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            downloadAndOpenScope(this,scope)
        }
        executor.shutdown()
    }

    /**
     * A null or empty list gives 0 rows, so the empty placeholder appears only for null entries
     * inside a non-empty list.
     */
    override fun getItemCount(): Int {
        return if (taskItems!=null && taskItems.isNotEmpty()){
            taskItems.size
        }else 0
    }

    /**
     * Decides between the task layout and the placeholder by whether the entry at this position is
     * null.
     */
    override fun getItemViewType(position: Int): Int {
       return  if (taskItems?.get(position) != null) TYPE_ITEM else TYPE_EMPTY
    }

    /**
     * Reloads only when hosted by TaskManagementActivity. On the map screen no refresh happens.
     */
    fun refreshTaskManagement(){
        if (context is TaskManagementActivity){
            context.reloadFragment()
        }

    }

    fun syncTask(task:TaskItem?) {
        // A task with syncStatus "Created" is deleted locally, and the reload starts right after
        // the async delete is launched. Any other status, including a null task, is sent to
        // rejectTask with a progress dialog shown.
        if (task?.syncStatus.equals("Created")){
            TaskOperations.deleteTaskAsync(context,task!!)
            refreshTaskManagement()
        }else{
            showLoadingDialog()
            TaskOperations.rejectTask(context,task, object :
                    ResultCallback {
                    override fun onSuccess(
                        result: String,
                        inspectionResultsStatus: List<WatchKeepingInspectionResult>
                    ) {
                        hideLoadingDialogStatic(this@TaskListAdapter)
                        refreshTaskManagement()
                    }

                    // Failure hides the dialog. Without a network the task is marked rejected
                    // locally and the list reloads; with a network the error text is shown as a
                    // toast.
                    override fun onFailure(error: String) {
                        hideLoadingDialogStatic(this@TaskListAdapter)
                        // Without a connection the task is handled offline
                        if (!ConnectionUtils.CheckNetwork(context)) {
                            TaskOperations.markRejectedAsync(context,task)
                            refreshTaskManagement()
                        } else {
                            GlobalFunctions.showToast(context, error)
                        }

                    }
                })
        }
    }

    /**
     * Force-unwraps loadingDialog, so it must follow showLoadingDialog.
     */
    private fun hideLoadingDialog() {
        AppUtils.dismissProgressDialog(loadingDialog!!)
    }

    /**
     * Replaces any earlier dialog reference with a new one that is not cancelable.
     */
    private fun showLoadingDialog() {
        loadingDialog = AppUtils.createMessageDialog(context, "", false)
        AppUtils.showProgressDialog(context, loadingDialog!!)
    }

    /**
     * Removes without notifying the adapter. The index must be within the list, or removeAt
     * throws.
     */
    fun removeItem(index: Int) {
        taskItems?.removeAt(index)
    }

    /**
     * EmptyViewHolder rows get no binding. Entries that are neither TaskItem nor TaskHistory leave
     * the holder as it was last bound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is TaskViewHolder) {
            val holder: TaskViewHolder = viewHolder
            val task: Any? = taskItems?.get(position)
            context.let {
                if (it is MapsActivity){
                    // On the map screen each card fills the parent in both directions.
                    holder.itemView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
           if ( task is TaskItem){
               bindTask(holder,task)
           }else if ( task is TaskHistory){
               bindHistory(holder,task)
           }
            }
        }

        /**
         * currentActivity is set before TaskViewHolder is built, because the holder's init reads
         * it to decide what to hide.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            currentActivity = context
           val holder: RecyclerView.ViewHolder =
               if (viewType == 0) {
                TaskViewHolder(inflater, parent)
            } else {
                EmptyViewHolder(inflater, parent)
            }
            return holder
        }

    /**
     * Shows a yes/no dialog that cannot be cancelled. It is skipped while the activity is
     * finishing, and any exception from building or showing it is logged.
     */
    fun showDownloadPrompt(alleVo: AlleVo?) {
        try {
            val dialogFragment: AlertDialogFragment = AlertDialogFragment()
            dialogFragment.setMessage(context.getString(R.string.message_no_doc_download))
            dialogFragment.setCancelable(false)
            dialogFragment.setPositiveButton(context.getString(R.string.label_yes)) { dialog, which ->
                onDownloadConfirmed(alleVo,this@TaskListAdapter,dialog,which)
            }
            dialogFragment.setNegativeButton(context.getString(R.string.label_no)) { dialog, which ->
                onDownloadCancelled(dialog,which)
            }
            if (!context.isFinishing)
                dialogFragment.show(context?.fragmentManager, null)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * When search is not "", the value goes to GlobalFunctions.highlight with the search text
     * lowercased in the default locale and the two highlight colours. A null search is not equal
     * to "", so it also takes the highlight path. Any exception leads to plain text.
     */
    fun setTextValue(textView: TextView?, value: String?) {
        try {
            if (!search.equals("")) {
                if (textView != null) {
                    textView.text = GlobalFunctions.highlight(
                        search?.lowercase(Locale.getDefault()),
                        value,
                        highlightColor!!,
                        highlightTextColor!!
                    )
                }
            } else {
                textView?.text = value
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
            textView?.text = value
        }
    }

    /**
     * Expand is always offered. Delete follows the rule in the comment below, and a null task
     * passes that check.
     */
    fun showTaskMenu(task: TaskItem?, view: View) {
        val menuItems = java.util.ArrayList<DropdownFilter>()
        menuItems.add(
            DropdownFilter(
                context.getString(R.string.label_expand),
                context.getString(R.string.label_expand)
            )
        )
        // Rejected tasks don't offer the delete option
        if (!task?.syncStatus.equals("Rejected") && !task?.rejected.equals("Yes")) {
            menuItems.add(
                DropdownFilter(
                    context.getString(R.string.label_delete),
                    context.getString(R.string.label_delete)
                )
            )
        }
        val popup = DropdownPopup(menuItems)
        popup.setItemListener(object : DropdownItemClickListener {
            override fun onItemClicked(dropDownFilter: DropdownFilter) {
                // Setting the flag and rebinding every row makes bindTask show the history panel.
                if (dropDownFilter.tag == context.getString(R.string.label_expand)) {
                    task?.isExpanded = true
                    notifyDataSetChanged()
                } else if (dropDownFilter.tag == context.getString(R.string.label_delete)) {
                    deleteTaskFromMenu(this@TaskListAdapter, task)
                }
            }
        })
        popup.showPopup(context, view)
    }

    /**
     * Only Expand is offered. It is used for history rows and for campaign tasks, and sets the
     * flag on whichever row type is passed.
     */
    fun showHistoryMenu(task: Any?, view: View) {
        val menuItems = java.util.ArrayList<DropdownFilter>()
        menuItems.add(
            DropdownFilter(
                context.getString(R.string.label_expand),
                context.getString(R.string.label_expand)
            )
        )
        val popup = DropdownPopup(menuItems)
        popup.setItemListener(object : DropdownItemClickListener {
            override fun onItemClicked(dropDownFilter: DropdownFilter) {
                if (dropDownFilter.tag == context.getString(R.string.label_expand)) {
                    if (task is TaskItem) {
                        task.isExpanded = true
                    } else if (task is TaskHistory) {
                        task.isExpanded = true
                    }
                    notifyDataSetChanged()
                }
            }
        })
        popup.showPopup(context, view)
    }

    /**
     * The file names become single-selection items. Done opens the first selected item from the
     * folder path derived from folderName. The sheet is shown only inside TaskManagementActivity
     * with a TaskManagementFragment; elsewhere nothing appears.
     */
    fun showFolderPicker(array: ArrayList<String>, folderName: String) {
        val list = ArrayList<ItemList>()
        for (name in array) {
            list.add(ItemList(name, name, false))
        }
        val bottomSheet = ItemSelectionDialog.newInstance(
            list,
            ArrayList<ItemList>(),
            "singleSelectionType",
            context.getString(R.string.label_select_file)
        )
        bottomSheet.setListener(object : FilterListener {
            override fun onBottomReached() {}

            override fun onCancelClick() {}

            override fun onClear() {}

            override fun onDoneClick(items: ArrayList<ItemList>) {
                // items[0] assumes at least one item was selected when Done is pressed.
                openFileWithIntent(items[0].itemName, AppUtils.getNonExeFolderPath(folderName))
            }

            override fun onSearchTextChanged(search: String) {}
        })
        if (context is TaskManagementActivity && context.currentFragment is TaskManagementFragment) {
            val fragment = context.currentFragment as TaskManagementFragment
            bottomSheet.show(fragment.childFragmentManager, "")
        }
    }

    /**
     * Same non-cancelable dialog pattern as showDownloadPrompt. Yes goes to onDeleteConfirmed with
     * this task.
     */
    private fun showDeleteConfirmation(task: TaskItem?) {
        try {
            val dialogFragment: AlertDialogFragment = AlertDialogFragment()
            dialogFragment.setMessage(context.getString(R.string.message_delete_task))
            dialogFragment.setCancelable(false)
            dialogFragment.setPositiveButton(context.getString(R.string.label_yes)) { dialog, which ->
                onDeleteConfirmed(this@TaskListAdapter, task, dialog, which)
            }
            dialogFragment.setNegativeButton(context.getString(R.string.label_no)) { dialog, which ->
                onDeleteCancelled(dialog, which)
            }
            if (!context.isFinishing)
                dialogFragment.show(context?.fragmentManager, null)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Placeholder holder for null list entries. It inflates item_empty and is never bound.
     */
    class EmptyViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_empty, parent, false)) {

    }

    /**
     * Finds every view once, at creation. All references are nullable, so the bind methods skip
     * any view the layout lacks.
     */
    class TaskViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_task, parent, false)) {


        init {
            UtilsFun.logDebug("tasks", ":  init adapter ")
        }
         var ivLocationIcon: ImageView? = itemView.findViewById(R.id.tasks_location_icon)
         var tvSubtitle: TextView? = itemView.findViewById(R.id.tasks_item_list)
         var ivLocation: ImageView? = itemView.findViewById(R.id.tasks_iv_location)
         var tvActivityName: TextView? = itemView.findViewById(R.id.tasks_activity_name)
            var cardView: CardView? = itemView.findViewById(R.id.task_card)
        var tvStartDate: TextView? = itemView.findViewById(R.id.tasks_location)
        var tvEndDate: TextView? = itemView.findViewById(R.id.tasks_time_slot)
        var relMap: RelativeLayout? = itemView.findViewById(R.id.tasks_location_container)
        var tvAssetTagName: TextView? = itemView.findViewById(R.id.tasks_assetTagName)
        var tvSubProjectName: TextView? = itemView.findViewById(R.id.tasks_subproject_name)
        var tvAssetCategoryName: TextView? = itemView.findViewById(R.id.tasks_asset_name)
        var tvMultiple: TextView? = itemView.findViewById(R.id.tasks_system_name)
        var tvScopeLabel: TextView? = itemView.findViewById(R.id.tasks_txt_scope)
        var tvDocumentLabel: TextView? = itemView.findViewById(R.id.tasks_txt_documents)
        var tvFlag: TextView? = itemView.findViewById(R.id.txtName)
        var resourcesContainer: GridLayout? = itemView.findViewById(R.id.resources_container)
        var ivMenu : ImageView? = itemView.findViewById(R.id.tasks_iv_menu)
    var tvStatus: CustTextView? = itemView.findViewById(R.id.tasks_mode_owner)
        var relPendingChanges: RelativeLayout? = itemView.findViewById(R.id.tasks_bottom_container)

        var sequenceLayout: SequenceLayout? = itemView.findViewById(R.id.sequence)
        var zigzagView: ZigzagView? = itemView.findViewById(R.id.zigzagView)
        var tvCollapse: TextView? = itemView.findViewById(R.id.tasks_collapse)
        var tvResourcesHeader: TextView? = itemView.findViewById(R.id.tvResourceHeader)
        var scopesContainer: LinearLayout? = itemView.findViewById(R.id.scopes_container)

        /**
         * This init runs after the view lookups above, because Kotlin runs initializers in
         * declaration order. Visibility is set both ways, because the companion's activity can
         * differ between adapters.
         */
        init {
            // The map screen shows a reduced card without resources and menu
            val currentActivity = TaskListAdapter.currentActivity
            // The decision comes from the companion's last stored activity, not from the parent
            // view.
            if ( currentActivity != null && currentActivity is MapsActivity){
               tvResourcesHeader?.isVisible = false
               resourcesContainer?.isVisible = false
                ivMenu?.isVisible=false
            }
            else{
                tvResourcesHeader?.isVisible = true
                resourcesContainer?.isVisible = true
                ivMenu?.isVisible = true
            }

        }

    }
}
