/*
 * Shows one task or task-history entry named by the launching intent and lists the form libraries
 * of its asset category beneath it. observeTaskDetails loads the record through the view model; on
 * success bindTaskDetails or bindTaskHistory fills the views and prepares the DynamicFormPrefilled
 * and screen title on the host TaskDetailsActivity, while fetchForms pages form libraries into a
 * FormLibraryAdapter as the scroll view reaches its end. For campaign tasks, which carry several
 * asset tags, the tag picker narrows the form list to the picked tag's inspection techniques and,
 * when there is only one technique, opens the first matching form at once; a tag choice made while
 * forms are loading waits in pendingTagChoice. Scope documents are opened or downloaded from local
 * files after a storage-permission check on older Android versions, and the more menu deletes or
 * rejects the task.
 */
package com.elrato.android.taskmanagement.presentation.ui.fragments

import app.base.BaseFragment
import app.network.FilterListener
import app.callbacks.hide
import app.callbacks.DropdownItemClickListener
import app.ui.binding.TaskDetails2Binding
import app.pelrolia.CyvaTraViewModel
import app.forms.ui.FormLibraryAdapter
import app.task.TaskOperations
import javax.inject.Inject
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import ui.selection.ItemSelectionDialog
import common.resource.Status
import app.database.DatabaseModule
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.utils.ConnectionUtils
import com.ralridor.utils.DateUtils
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.common.models.taskmanagement.Scope
import com.elrato.android.common.models.taskmanagement.TaskHistory
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.customviews.CustTextView
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.taskmanagement.presentation.ui.activities.TaskDetailsActivity
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropdownPopup
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.Lazy
import java.io.File
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Many methods cast activity or mActivity to TaskDetailsActivity, so this fragment has to be
 * hosted by that activity.
 */
class TaskDetailsFragment : BaseFragment() {


    /**
     * Fetched through get() at each use; every loader observes its LiveData against
     * viewLifecycleOwner.
     */
    @Inject @ViewModelInjection
    lateinit var viewModel : Lazy<CyvaTraViewModel>
    private var _binding : TaskDetails2Binding? = null
    val binding : TaskDetails2Binding
        get() = _binding!!
    /**
     * Start index of the next page of form libraries; addScrollListener moves it forward by
     * pageSize before a load-more, and a failed load-more moves it back.
     */
    private var offset = 0
    /**
     * Set when a page comes back with no rows, which stops further load-more requests until
     * initLoadMoreValues clears it.
     */
    private var isEmpty = false
    /**
     * True from the start of a forms request until it succeeds or fails; it blocks load-more and
     * defers tag choices.
     */
    private var isLoading = false

    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Created by the first non-load-more page; until then, code that reads it has to check
     * isInitialized.
     */
    lateinit var ralneRixAdapter: FormLibraryAdapter

    /**
     * Set once a tag has narrowed the form list; a later task reload then re-prefills from the
     * picked asset instead of reloading the forms.
     */
    var campaignSelected = false
    private var pageSize = 10
    /**
     * taskId and taskType come from the intent extras in onCreateView; taskType "task" means a
     * TaskItem, any other value a TaskHistory.
     */
    var taskId: String? = ""
    var taskType: String? = ""
    /**
     * Read from the "assetId" extra and passed to loadFormLibraries as the category whose
     * libraries are listed.
     */
    var assetCategoryId: String? = ""
    /**
     * Set only for non-campaign static-equipment tasks; a first page of forms is then filtered to
     * this class.
     */
    var assetClassId: String? = ""
    /**
     * The tag picked in the asset-tag picker, at most one item after a pick; it feeds the tag
     * header text, prefillAssetForm and the picker's preselection.
     */
    var itemList : ArrayList<ItemList>? = ArrayList()
    /**
     * Register rows for the campaign's tags, read on a background thread by bindTaskDetails.
     */
    var cyvaTraCCs : ArrayList<CyvaTraCC>? = ArrayList()
    /**
     * Like cyvaTraCCs, these lists are filled on the UI thread after a background lookup, one list
     * per category slug.
     */
    var cyvaTraSEs : ArrayList<CyvaTraSE>? = ArrayList()
    var cyvaTraMiscs : ArrayList<CyvaTraMisc>? = ArrayList()
    /**
     * Comes from the "showMoreIcon" extra and decides whether the more menu can be shown.
     */
    var showMoreIcon = true
    /**
     * A tag choice made while a forms load ran; it is applied to the list that load brings.
     */
    private var pendingTagChoice: (() -> Unit)? = null

   private fun fetchForms(isLoadMore : Boolean){
            // A request still running is cancelled, so an older page cannot arrive after a newer
            // request.
            if(isLoading) viewModel.get().cancelRequest()
            // A fresh load starts again from offset zero with the empty flag cleared.
            if(!isLoadMore) initLoadMoreValues()

            isLoading = true
            val assetSlug = assetCategoryId
            // With no category no request is made, but the observer below is still attached.
            if(assetSlug != null) viewModel.get().loadFormLibraries(offset, pageSize, assetSlug)
            // The old observer is removed so each response is handled once.
            viewModel.get().formLibraries.removeObservers(viewLifecycleOwner)
            viewModel.get().formLibraries.observe(viewLifecycleOwner){a ->
                if (a != null) {
                    when(a.state){
                        Status.LOADING ->{
                            // The refresh spinner shows only for a first page; a load-more shows
                            // progress through the null placeholder row instead.
                            if(offset == 0)
                            showLoading()

                        }
                        Status.SUCCESS ->{
                            isLoading = false
                            hideLoading()
                            handleFormsResponse(isLoadMore, a.value)
                        }

                        Status.ERROR ->{
                            isLoading = false
                            // a failed page is requested again at the same offset on the next scroll
                            if (isLoadMore) offset -= pageSize
                            hideLoading()
                            mActivity?.let { it1 -> AppUtils.showToast(it1, a.errorMessage!!) }
                            // The adapter only exists after a first successful load
                            if (::ralneRixAdapter.isInitialized && ralneRixAdapter.itemCount > 0) {
                                // A null last row is the load-more placeholder added by
                                // addScrollListener; it is removed so it does not stay after a
                                // failed page.
                                val formObj = ralneRixAdapter?.formLibraries?.get((ralneRixAdapter?.itemCount ?: 0) -1 )
                                if(formObj == null){
                                    ralneRixAdapter?.removeFormLibrary((ralneRixAdapter?.itemCount ?: 0) -1)
                                    ralneRixAdapter?.notifyDataSetChanged()
                                }
                            }

                        }
                        else -> {}
                    }
                    // Once the load has settled, a deferred tag choice runs once against the list
                    // that arrived; it is cleared before it runs, so its own isLoading check
                    // cannot queue it again.
                    if (!isLoading) pendingTagChoice?.let { pendingTagChoice = null; it() }
                }
            }

    }

    private fun addViews(data: ArrayList<FormLibraryWithForms>?, isLoadMore : Boolean) {
        try {
            if (data != null)
                // A page with no rows stops further load-more.
                isEmpty = data.isEmpty()

            if(isLoadMore){
                // The null placeholder at the end is removed before the new page is appended.
                val formObj = ralneRixAdapter?.formLibraries?.get((ralneRixAdapter?.itemCount ?: 0) -1 )
                if(formObj == null){
                    ralneRixAdapter?.removeFormLibrary((ralneRixAdapter?.itemCount ?: 0) -1)
                    ralneRixAdapter?.notifyDataSetChanged()
                }
                ralneRixAdapter?.addFormLibraries(data as ArrayList<FormLibraryWithForms?>?)
                ralneRixAdapter?.notifyDataSetChanged()

            }else {
                mActivity?.let {
                    // A first page replaces the adapter and its list; no adapter is built if the
                    // fragment has no activity.
                    ralneRixAdapter = FormLibraryAdapter(it, data as ArrayList<FormLibraryWithForms?>)
                }
                binding.ralneRix.swapAdapter(ralneRixAdapter, false)
                // For static-equipment tasks with a class, the new list is filtered to that class
                // at once.
                if(!assetClassId.isNullOrEmpty())
                    ralneRixAdapter.filterByProjectClassId(assetClassId)
            }

        } catch (e: Exception) {
            GlobalFunctions.printException(e)
        }
    }

    private fun handleFormsResponse(
        isLoadMore: Boolean,
        data: GlobalResponse<ArrayList<FormLibraryWithForms>>?
    ) {
        // A null response or null data leaves the list unchanged.
        data?.let {
            val results = it.data
            if (results != null) {
                addViews(results, isLoadMore)
                if (!isLoadMore && results.isEmpty()) {

                }
            }
        }
    }

    private fun implementViews(){
        // The form list keeps this layout manager so addScrollListener can check which rows are
        // visible.
        linearLayoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        binding.ralneRix.layoutManager = linearLayoutManager

        if(showMoreIcon)
            binding.more.visibility = View.VISIBLE
        else
            binding.more.visibility = View.GONE



        // Pull-to-refresh restarts paging and reloads the task, and the task reload then reloads
        // the forms.
        binding.taskDetailsRefresh.setOnRefreshListener {
            initLoadMoreValues()
            observeTaskDetails()
        }
        // The first task load starts here, once the views are ready.
        observeTaskDetails()
        addScrollListener()
    }

    internal fun deleteTask(task: TaskItem?){

        // A task with sync status "Created" exists only on the device, so it is deleted locally
        // and the screen closes at once.
        if(task?.syncStatus == "Created"){
            TaskOperations.deleteTaskAsync(context, task)
            setResultAndFinish()
        } else {
            showLoading()

            // Other tasks are rejected through TaskOperations; success closes the screen.
            TaskOperations.rejectTask(context, task, object : ResultCallback {
                override fun onSuccess(id: String?, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?) {
                    hideLoading()
                    setResultAndFinish()
                }

                override fun onFailure(msg: String?) {
                    hideLoading()
                    // When the reject fails with no network, the task is marked rejected locally
                    // and the screen closes; with a network the error message is shown and the
                    // screen stays open.
                    if(!ConnectionUtils.CheckNetwork(context)){
                        TaskOperations.markRejectedAsync(context, task)
                        setResultAndFinish()
                    }else {
                        mActivity?.let { it1 ->
                            AppUtils.showToast(
                                it1,
                                msg
                            )
                        }
                    }
                }
            })

        }
    }

    private fun initLoadMoreValues(){
        // Used before every fresh load so paging starts from the first page.
        offset = 0
        isEmpty = false
    }

    private fun hideLoading(){
        // The pull-to-refresh spinner doubles as the loading indicator for both task and forms
        // loads.
        binding.taskDetailsRefresh.isRefreshing = false
    }

    private fun showLoading(){
        binding.taskDetailsRefresh.isRefreshing = true
    }



    fun showAssetTagPicker(task : TaskItem?){
        val list = ArrayList<ItemList>()
        if (task != null) {
            // Each tag becomes a row with its tag text as the name, its name as the extra value
            // and its inspection techniques attached.
            val tags = task.assetTags
            if (tags != null) {
                for (tag in tags) {
                    val itemList = ItemList(
                        tag?.id.toString(),
                        tag?.tag.toString(),
                        false,
                        extra = tag?.name.toString(),
                        inspectionTechs = tag?.inspectionTechs
                    )
                    list.add(itemList)
                }
            }
        }

        // A fresh form reload starts before the picker opens, so a tag filter is applied to the
        // full list and not to one narrowed earlier.
        fetchForms(false)
        val title = "Asset Tags"
        // The preselection is the tag picked before, if any; itemList must be non-null here.
        val newFrag = ItemSelectionDialog.newInstance(list, itemList!!, "singleSelectionType", title, true)
        newFrag.setWithLoadMore(false)
        newFrag.setShowSearch(true)


        newFrag.setItemsListListener(object : FilterListener {
            override fun onDoneClick(items: ArrayList<ItemList>) {
                // The reload started above would replace a filter applied now, so the choice waits for it.
                if (isLoading) { pendingTagChoice = { onDoneClick(items) }; return }

                // Only the first pick is kept, since the picker is single-selection.
                itemList = ArrayList()
                itemList?.add(items[0])

                val main = activity as TaskDetailsActivity
                // isLocked is set on the host activity while a tag is picked; onClear sets it back
                // to false.
                main.isLocked = true

                binding.assetTag?.let {
                    // The header shows the tag count with the picked tag. For example, 5 tags with
                    // "P-101" picked show "5 [P-101]".
                    it.text = "${list.size} [${itemList?.get(0)?.itemName}]"
                }

                // The prefill switches from task-level to the picked asset's data before any form
                // is opened.
                prefillAssetForm(task)

                // A tag with no inspection techniques leaves the form list unfiltered.
                if(!itemList?.get(0)?.inspectionTechs?.isEmpty()!!){
                    // A single inspection technique opens its form directly
                    if (itemList?.get(0)?.inspectionTechs?.size == 1) {
                        // A library matches when its category slug equals the technique slug or
                        // contains it; for example, technique "ut" matches both "ut" and
                        // "ut-wall".
                        val filteredList = ralneRixAdapter.formLibraries?.filter { form ->
                            form?.formLibrary?.categorySlug == itemList?.get(0)?.inspectionTechs?.get(0)?.inspectionTechSlug ||
                                    form?.formLibrary?.categorySlug?.contains(itemList?.get(0)?.inspectionTechs?.get(0)?.inspectionTechSlug.toString())!!
                        }

                        // The adapter's list is changed in place, so the full list only returns
                        // through a reload, which onClear does.
                        ralneRixAdapter.formLibraries?.clear()
                        ralneRixAdapter.formLibraries?.addAll(filteredList!!)
                        ralneRixAdapter.notifyDataSetChanged()
                        campaignSelected = true
                        // The first form of the first matching library, if any, is opened at once,
                        // and the picker handler returns without running the multi-technique filter
                        // below.
                        if (!filteredList.isNullOrEmpty())
                        AppUtils.startDynamicForm(
                            activity, false, "", assetCategoryId,
                            filteredList?.get(0)?.formLibrary?.categorySlug, filteredList?.get(0)?.forms?.get(0)?.name!!,
                            (activity as TaskDetailsActivity).screenTitle,
                            filteredList?.get(0)?.formLibrary?.categoryId, filteredList?.get(0)?.forms?.get(0)?.id!!,
                            (activity as TaskDetailsActivity).prefilledForm)
                        return
                    }

                    // With several techniques, a library is kept when any one of them matches by
                    // the same equal-or-contains rule.
                    val filteredList = ralneRixAdapter.formLibraries?.filter { form ->
                        itemList?.get(0)?.inspectionTechs?.any {
                            it.inspectionTechSlug == form?.formLibrary?.categorySlug ||
                                    form?.formLibrary?.categorySlug?.contains(it.inspectionTechSlug.toString())!!
                        }!!
                    }
                    ralneRixAdapter.formLibraries?.clear()
                    ralneRixAdapter.formLibraries?.addAll(filteredList!!)
                    ralneRixAdapter.notifyDataSetChanged()
                    campaignSelected = true

                }


            }

            override fun onCancelClick() {
            }

            override fun onSearchTextChanged(search: String) {
                // Only refreshes the dialog's list; no new data is loaded.
                newFrag.adapter.notifyDataSetChanged()
            }

            override fun onClear() {
                // A deferred choice is dropped so it cannot apply after the clear.
                pendingTagChoice = null
                itemList?.clear()
                // The prefill goes back to task-level data and the full form list is reloaded.
                prefillTaskForm(task)
                campaignSelected = false
                fetchForms(false)
                val main = activity as TaskDetailsActivity
                main.isLocked = false

                binding.assetTag?.let {
                    // Without a picked tag the header shows only the tag count.
                    it.text = list.size.toString()
                }

            }

            override fun onBottomReached() {
            }
        })
        newFrag.show(childFragmentManager, "")
    }

    fun prefillTaskForm(task : TaskItem?){
        // Collects the scope ids; each scope must have a non-null id.
        val scopes = ArrayList<String>()
        if(task?.scopes != null){
            for (s in task.scopes!!)
                scopes.add(s.id!!)
        }

       // A task-level prefill for campaigns: there is no single asset, so the group and
       // description are empty and the tag is the task's asset tag name.
       val prefilledForm = DynamicFormPrefilled(
           subProjectId = task?.subProjectId,
            subProjectName = task?.subProjectName,
            projectAssetId = task?.projectAssetId,
            assetTag = task?.assetTagName,
            groupId = "",
            groupName = "",
            assetDescription = "",
            activityId = task?.id.toString(),
            activityName = task?.activityName,
            scopeIds = scopes
        )


        (mActivity as TaskDetailsActivity?)!!.prefilledForm = prefilledForm
        (mActivity as TaskDetailsActivity?)!!.screenTitle = task?.assetCategoryName!!
    }

    fun showDocumentErrorDialog(doc: AlleVo?){
        try {
            val alertDialogFragment = AlertDialogFragment()
            alertDialogFragment.setMessage(mActivity?.getString(R.string.This_document_is_currently_unavailable))
            alertDialogFragment.setCancelable(false)
            // Confirming starts a download of the missing document; a null document gives an empty
            // download list.
            alertDialogFragment.setPositiveButton(mActivity?.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                val list = ArrayList<AlleVo>()
                if (doc != null)
                    list.add(doc)
                AppUtils.showToast(mActivity!!, getString(R.string.Download_started))
                AppUtils.downloadDocuments(mActivity, list)
            }
            alertDialogFragment.setNegativeButton(mActivity?.getString(R.string.Cancel)) { dialog, _ -> dialog.dismiss() }
            // The dialog is shown only while the activity is not finishing.
            if (!mActivity!!.isFinishing)
                alertDialogFragment.show(mActivity?.fragmentManager, null)
        } catch (e: java.lang.Exception) {
            AppUtils.logException(e)
        }
    }

    fun openDocumentPicker(array: ArrayList<String>, folderName: String) {
        val list = ArrayList<ItemList>()
        for (v in array)
            // Each file name serves as both the row's id and its label.
            list.add(ItemList(v, v, false))

        val newFrag = ItemSelectionDialog.newInstance(
            list,
            ArrayList<ItemList>(),
            "singleSelectionType",
            getString(R.string.Select_a_file_to_open)
        )
        newFrag.setListener(object : FilterListener {
            override fun onDoneClick(items: ArrayList<ItemList>) {
                // The picked file is opened from the folder that AppUtils.getNonExeFolderPath
                // derives from the pattern name.
                saveAndOpenFile(items[0].itemName!!, AppUtils.getNonExeFolderPath(folderName))
            }

            override fun onCancelClick() {}

            override fun onSearchTextChanged(search: String) {}

            override fun onClear() {}

            override fun onBottomReached() {}
        })
        newFrag.show(childFragmentManager, "")
    }

    internal fun showDeleteDialog(task: TaskItem?){
        try {
            val alertDialogFragment = AlertDialogFragment()
            alertDialogFragment.setMessage(mActivity!!.getString(R.string.Do_you_want_to_delete))
            alertDialogFragment.setCancelable(false)
            // Confirming goes on to deleteTask, which either deletes a local-only task or rejects
            // it.
            alertDialogFragment.setPositiveButton(mActivity!!.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                deleteTask(task)
            }
            alertDialogFragment.setNegativeButton(mActivity!!.getString(R.string.Cancel)) { dialog, _ -> dialog.dismiss() }
            if (!mActivity!!.isFinishing)
                alertDialogFragment.show(mActivity?.fragmentManager, null)
        } catch (e: java.lang.Exception) {
            AppUtils.logException(e)
        }
    }

    fun showMoreMenu(task: TaskItem?, view: View) {
        val list = ArrayList<DropdownFilter>()
        mActivity?.let { activity ->
            list.add(DropdownFilter(activity.getString(R.string.delete), activity.getString(R.string.delete)))
            val dropdownPopup = DropdownPopup(list)
            dropdownPopup.setItemListener(object : DropdownItemClickListener {
                override fun onItemClicked(dropDownFilter: DropdownFilter) {
                    // The menu's only entry is compared by its localized text, which serves as its
                    // tag.
                    if (dropDownFilter.tag == activity.getString(R.string.delete))
                        showDeleteDialog(task)
                }
            })
            dropdownPopup.showPopup(activity, view)
        }
    }

    fun showMoreMenuScope(scope: Scope, assetCategoryId: String?, view: View) {
        val list = ArrayList<DropdownFilter>()
        list.add(DropdownFilter(getString(R.string.Download), getString(R.string.Download)))
        list.add(DropdownFilter(getString(R.string.Open_with), getString(R.string.Open_with)))

        val dropdownPopup = DropdownPopup(list)
        dropdownPopup.setItemListener(object : DropdownItemClickListener {
            override fun onItemClicked(dropDownFilter: DropdownFilter) {
                // Any entry other than Download is handled as Open with.
                if (dropDownFilter.tag == getString(R.string.Download))
                    checkStoragePermissionAndDownload(scope, assetCategoryId)
                else
                    checkStoragePermissionAndOpen(scope, assetCategoryId)
            }
        })
        dropdownPopup.showPopup(mActivity!!, view)
    }

    fun prefillAssetForm(task: TaskItem?) {
        // Scope ids are collected the same way as in prefillTaskForm.
        val scopes = ArrayList<String>()
        if (task?.scopes != null)
            for (s in task.scopes!!)
                scopes.add(s.id!!)

        // Only the first non-empty register list is used (CC, then SE, then misc), matching the
        // picked tag's id against each row's projectAssetId. With no match the prefill is built
        // with null asset values; a pick in itemList is required.
        if (cyvaTraCCs?.size!! > 0) {
            var asset: CyvaTraCC? = null
            for (a in cyvaTraCCs!!){
                if(a.projectAssetId.toString() == itemList?.get(0)?.itemId) {
                    asset = a
                   break
                }

            }
            (mActivity as TaskDetailsActivity).prefilledForm = DynamicFormPrefilled(task?.subProjectId, task?.subProjectName, asset?.projectAssetId, itemList?.get(0)?.itemName, null, null, itemList?.get(0)?.subProject, task?.id.toString(), task?.activityName, scopes, asset?.id.toString(), asset?.functionalLocation, asset?.serviceName, systemName = asset?.systemName, assetClassSlug = task?.assetClassSlug)
            (mActivity as TaskDetailsActivity).screenTitle = itemList?.get(0)?.itemName!!
        } else if (cyvaTraSEs?.size!! > 0) {
            var asset: CyvaTraSE? = null
            for (a in cyvaTraSEs!!)
                if(a.projectAssetId.toString() == itemList?.get(0)?.itemId) {
                    asset = a
                    break
                }
            (mActivity as TaskDetailsActivity).prefilledForm = DynamicFormPrefilled(asset?.subProjectId, asset?.subProjectName, asset?.projectAssetId, asset?.assetTagName, groupId = null, groupName = null, scopeIds = scopes, activityId = task?.id.toString(), activityName = task?.activityName, assetId = asset?.id.toString(), material = asset?.material, designPressure = asset?.designPressure, designTemperatureMin = asset?.minDesignTemperature, designTemperatureMax = asset?.maxDesignTemperature, locationName = asset?.functionalLocation, systemName = asset?.systemName, corrosionAllowance = asset?.corrosionAllowance, serviceName = asset?.serviceName, plateThickness = asset?.plateThickness, assetDescription = asset?.description, designCode = asset?.designCode)
            // The title changes only when the matched asset has a tag name; otherwise the previous
            // title stays.
            asset?.assetTagName?.let { (mActivity as TaskDetailsActivity).screenTitle = it }
        } else if (cyvaTraMiscs?.size!! > 0) {

            var asset: CyvaTraMisc? = null
            for (a in cyvaTraMiscs!!)
                if(a.projectAssetId.toString() == itemList?.get(0)?.itemId) {
                    asset = a
                    break
                }
            (mActivity as TaskDetailsActivity).prefilledForm = DynamicFormPrefilled(subProjectId = asset?.subProjectId, subProjectName = asset?.subProjectName, projectAssetId = asset?.projectAssetId, assetTag = asset?.assetTagName, groupId = asset?.groupId, groupName = asset?.groupName, assetDescription = asset?.description, activityId = task?.id.toString(), activityName = task?.activityName, scopeIds = scopes)
            // For misc assets the title is the group name, when there is one.
            asset?.groupName?.let { (mActivity as TaskDetailsActivity).screenTitle = it }
        }

    }

    internal fun observeTaskDetails(){
        // The request is made only when both extras were given, but the observer is attached
        // either way.
        if(taskId != null && taskType != null){
            viewModel.get().loadTaskDetails(taskId!!, taskType!!)
        }

        viewModel.get().taskDetails.removeObservers(viewLifecycleOwner)
        viewModel.get().taskDetails.observe(viewLifecycleOwner) { a ->
            if (a != null) {
                when (a.state) {
                    Status.LOADING -> showLoading()
                    Status.SUCCESS -> {
                       // The response is cast by taskType, so taskType must agree with what the
                       // view model returns.
                       if(taskType == "task"){
                           val value = a.value?.data as TaskItem
                           bindTaskDetails(value)
                       }else{
                           val value = a.value?.data as TaskHistory
                           bindTaskHistory(value)

                       }


                        // Example: a campaign with no tag picked gets a task-level prefill and a
                        // full form reload; after a refresh with a tag already picked, the prefill
                        // is rebuilt from that asset and the spinner stops without reloading, so
                        // the filtered list stays; any other task reloads the forms.
                        if((a.value?.data as? TaskItem)?.isCampaign == true && !campaignSelected){
                            prefillTaskForm(a.value?.data as TaskItem)
                            fetchForms(false)
                        } else if((a.value?.data as? TaskItem)?.isCampaign == true){
                            prefillAssetForm(a.value?.data as TaskItem)
                            isLoading = false
                            hideLoading()
                        } else {
                            fetchForms(false)
                        }
                     }

                    Status.ERROR ->
                        hideLoading()
                    else -> {}
                }
            }
        }
    }

    internal fun showAssetCategoryDetails(task: Any?){
        val list = ArrayList<AssetCategory>()
        if(task is TaskItem) {
            var category : AssetCategory? = null
            // A category entry is built only when its id, slug and name are all present.
            if (task.assetCategoryId != null && task.assetCategorySlug != null && task.assetCategoryName != null) {
                category = AssetCategory(
                    id = task.assetCategoryId!!,
                    name = task.assetCategoryName!!,
                    slug = task.assetCategorySlug!!,
                    icon = ""
                )
            }
            if (category != null)
                list.add(category)

            val assetCategoryId = task.assetCategoryId
            val assetTagName = task.assetTagName
            // Asset management opens searching for the tag name wrapped in double quotes; nothing
            // opens without a category id or a tag name.
            if(assetCategoryId != null && assetTagName != null) {
                AppUtils.openAssetManagementWithOptions(
                    mActivity, assetCategoryId, list, 0, "\"" + assetTagName + "\"",
                    null, false, false, false, false, false, null, null
                )
            }

        }else if(task is TaskHistory){
            var category : AssetCategory? = null
            // The history branch follows the same rules as the task branch above.
            if(task.assetCategoryId != null && task.assetCategorySlug != null && task.assetCategoryName != null){
                category = AssetCategory(
                    id = task.assetCategoryId!!,
                    name = task.assetCategoryName!!,
                    slug = task.assetCategorySlug!!,
                    icon = ""

                )
            }
            if(category != null)
            list.add(category)

            val assetCategoryId = task.assetCategoryId
            val assetTagName = task.assetTagName
            if(assetCategoryId != null && assetTagName != null) {
                AppUtils.openAssetManagementWithOptions(
                    mActivity, assetCategoryId, list, 0, "\"" + assetTagName + "\"",
                    null, false, false, false, false, false, null, null
                )
            }
        }
    }

    fun loadLocationDocuments(activityId : String, notes : String?, mapMetaObject : MapMetaObject?, locationType : String?){
           // Loads the documents linked to this activity, then opens the location screen with
           // them.
           viewModel.get().loadDocumentsByAsset(activityId, "activity")
           viewModel.get().documents.removeObservers(viewLifecycleOwner)
           viewModel.get().documents.observe(viewLifecycleOwner)  { a ->
            if (a != null) {
                when (a.state) {
                    Status.LOADING -> showLoading()
                    Status.SUCCESS -> {
                        hideLoading()
                        AppUtils.logDebug("Size>>>>>>" + a.value?.data?.size)
                        // The screen opens in "map" mode for geo_coordinates and not_associated
                        // locations, and in "document" mode otherwise.
                        AppUtils.goToLocationDetailsScreen(mActivity, a.value?.data, notes, mapMetaObject, true, false,
                        if(locationType == "geo_coordinates" || locationType == "not_associated") "map" else "document", null)
                }
                    Status.ERROR ->
                        hideLoading()
                    else -> {}
                }
            }
          }
    }

    fun bindTaskHistory(task: TaskHistory?){
        if(task != null){

            // The location row shows only for coordinates; an unknown or missing type disables the
            // map button and shows a grey icon.
            if(task.locationItem?.locationType == "document"){
                binding.location?.visibility = View.GONE
                binding.locationIcon?.setImageResource(R.drawable.blue_doc_icon)
                binding.map?.isEnabled = true
            }else if(task.locationItem?.locationType == "camera"){
                binding.location?.visibility = View.GONE
                binding.locationIcon?.setImageResource(R.drawable.blue_camera_icon)
                binding.map?.isEnabled = true
            }else if(task.locationItem?.locationType == "geo_coordinates"){
                binding.location?.visibility = View.VISIBLE
                binding.locationIcon?.setImageResource(R.drawable.blue_pin)
                binding.map?.isEnabled = true
            }else{
                binding.map?.isEnabled = false
                binding.location?.visibility = View.GONE
                binding.locationIcon?.setImageResource(R.drawable.ic_grey_location)
            }


            if (activity is TaskDetailsActivity) {
                val act = activity as TaskDetailsActivity
                act.root.appHeaderBlue.tvCategoryType.setText(
                    task.assetCategoryName.toString().uppercase(Locale.getDefault())
                )
            }
            // History entries never show the more menu.
            binding.more.visibility = View.GONE
            binding.categoryForms.text = task.assetCategoryName + " " + getString(R.string.forms)

            binding.taskTitle.text = task.activityName
            // Dates are reformatted from yyyy-MM-dd to dd/MM/yyyy with GMT on both sides, so the
            // day cannot shift with the device time zone.
            binding.scheduleStartText.text =
                DateUtils.convertDateToTimeZone(task.scheduledStartDate, "yyyy-MM-dd", "dd/MM/yyyy", Locale.US, TimeZone.getTimeZone("GMT"), TimeZone.getTimeZone("GMT"))
            binding.scheduleEndText.text =
                DateUtils.convertDateToTimeZone(task.scheduledEndDate, "yyyy-MM-dd", "dd/MM/yyyy", Locale.US, TimeZone.getTimeZone("GMT"), TimeZone.getTimeZone("GMT"))
            binding.assetTag.text = task.assetTagName
            binding.subProject.text = task.subProjectName
            binding.assetCategory.text = task.assetCategoryName

            binding.description.text = task.assetDescription
            binding.assetTag.setOnClickListener {
                // Asset details open from the tag only for non-campaign entries.
                if (!task.isCampaign)
                    showAssetCategoryDetails(task)
            }

            binding.assetTag?.let{_this ->
                _this.paintFlags = binding.assetTag?.paintFlags!! or  Paint.UNDERLINE_TEXT_FLAG
            }

            if (task.scopes != null) {
                // The scope list is rebuilt from scratch, and scopes without a document name are
                // skipped.
                binding.workscope?.removeAllViews()
                for (s in task.scopes!!) {
                    if (s.documentName != null) {
                        val v = layoutInflater.inflate(R.layout.scope_item_details, null)
                        val text = v.findViewById<View>(R.id.scope_name_details) as CustTextView
                        v.tag = s
                        // In history, tapping a scope downloads or opens its document at once,
                        // without the menu the task view shows.
                        v.setOnClickListener { checkStoragePermissionAndDownload(it.tag as Scope, task.assetCategoryId) }

                        text.text = s.documentName
                        binding.workscope?.addView(v)
                    }
                }
            }


            if (task.resourceItems != null) {
                // Each per-user resource becomes one row showing the user name and man-hours.
                binding.resources?.removeAllViews()
                for (item in task.resourceItems!!) {
                    val view = layoutInflater.inflate(R.layout.resource_item_asset_details, null)
                    val contractor =
                        view.findViewById<View>(R.id.contractor_name_asset) as CustTextView
                    val hours = view.findViewById<View>(R.id.working_hours_asset) as CustTextView
                    contractor.text = item.userName
                    hours.text = item.manHours
                    binding.resources?.addView(view)
                }
            }

            binding.map.setOnClickListener {
                // History uses the documents stored on the location item rather than loading them
                // again; missing documents are passed as an empty list.
                AppUtils.goToLocationDetailsScreen(
                    mActivity,
                    task.locationItem?.documents as? ArrayList<Document> ?: ArrayList(),
                    task.locationItem?.notes,
                    task.locationItem?.mapMetaObject,
                    true,
                    true,
                    if (task.locationItem?.locationType == "geo_coordinates" || task.locationItem?.locationType == "not_associated") "map" else "document",
                    null
                )
            }

            if (task.isCampaign) {
                if (task.scopes != null) {
                    for (s in task.scopes!!)
                        s.isMultiTagwWrkpack
                }

                // The header shows the tag count, plus the picked tag when there is one.
                val assetTag = if(itemList?.size!! > 0){
                    "${task.assetTags?.size} [${itemList?.get(0)?.itemName}]"
                } else
                    task.assetTags?.size.toString()

                binding.assetTag?.let {
                    it.text = assetTag
                }

                binding.description?.let {
                    it.visibility = View.GONE
                }

                binding.descriptionLabel?.let {
                    it.visibility = View.GONE
                }

                // For campaigns, the rows of resource groups replace the per-user rows.
                if(task.taskGroupsResourceItems != null){
                    binding.resources?.removeAllViews()
                    for(item in task.taskGroupsResourceItems!!){
                        val view = layoutInflater.inflate(R.layout.resource_item_asset_details, null)
                        val contractor = view.findViewById<View>(R.id.contractor_name_asset) as CustTextView
                        val hours = view.findViewById<View>(R.id.working_hours_asset) as CustTextView
                        val taskGroupName = view.findViewById<View>(R.id.task_group_name_asset) as CustTextView
                        taskGroupName.visibility = View.VISIBLE

                        taskGroupName.text = item.name
                        contractor.text = "Resource"
                        contractor.visibility = View.GONE
                        hours.text = item.manHours
                        binding.resources?.addView(view)
                    }
                }

            }else{
                // For other entries, group rows are appended after the per-user rows; the grid is
                // cleared and set to two columns only when the per-user list exists and is empty.
                if(task.taskResourceGroupItems != null){
                    if(task.resourceItems != null  && task.resourceItems?.size == 0){
                        binding.resources?.removeAllViews()
                        (binding.resources as GridLayout?)?.setColumnCount(2)
                    }

                    for(item in task.taskResourceGroupItems!!){
                        val view = layoutInflater.inflate(R.layout.resource_item_asset_details, null)
                        val contractor = view.findViewById<View>(R.id.contractor_name_asset) as CustTextView
                        val hours = view.findViewById<View>(R.id.working_hours_asset) as CustTextView
                        val taskGroupName = view.findViewById<View>(R.id.task_group_name_asset) as CustTextView
                        taskGroupName.visibility = View.VISIBLE

                        taskGroupName.text = item.name
                        contractor.text = "Resource"
                        contractor.visibility = View.GONE
                        hours.text = item.manHours
                        binding.resources?.addView(view)
                    }
                }
            }

            // The class is stored only for non-campaign static equipment, so that later form pages
            // are filtered by it.
            if (!task.isCampaign && task.assetCategorySlug != null && task.assetCategorySlug == "staticEquipment" && task.assetClassId != null) {
                this.assetClassId = task.assetClassId!!
            }
        }
    }

    fun addScrollListener(){
        binding.taskDetailsScroll.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Load the next page once the list is scrolled down to its end
                if (v.getChildAt(v.childCount - 1) != null &&
                    scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    // A page is also requested only when the last row of the form list is visible.
                    if (visibleItemCount + linearLayoutManager.findFirstVisibleItemPosition() >= totalItemCount) {
                        AppUtils.logDebug("loadmore>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                        try {
                            if (!isLoading && !isEmpty) {
                                // The offset moves forward and a null placeholder row is added
                                // before the request; a failed page undoes both.
                                offset += pageSize
                                ralneRixAdapter.addFormLibrary(null)
                                ralneRixAdapter.notifyDataSetChanged()
                                fetchForms(true)
                            }
                        } catch (e: Exception) {
                            // Errors here, such as an adapter that has not been built yet, are
                            // printed and the scroll carries on.
                            GlobalFunctions.printException(e)
                        }
                    }
                }
            }
        })
    }

    fun bindTaskDetails(task: TaskItem?){
        if(task != null){

            // The location row follows the same type rules as in bindTaskHistory.
            if(task.locationItem?.locationType == "document"){
                binding.location?.visibility = View.GONE
                binding.locationIcon?.setImageResource(R.drawable.blue_doc_icon)
                binding.map?.isEnabled = true
            }else if(task.locationItem?.locationType == "camera"){
                binding.location?.visibility = View.GONE
                binding.locationIcon?.setImageResource(R.drawable.blue_camera_icon)
                binding.map?.isEnabled = true
            }else if(task.locationItem?.locationType == "geo_coordinates"){
                binding.location?.visibility = View.VISIBLE
                binding.locationIcon?.setImageResource(R.drawable.blue_pin)
                binding.map?.isEnabled = true
            }else{
                binding.map?.isEnabled = false
                binding.location?.visibility = View.GONE
                binding.locationIcon?.setImageResource(R.drawable.ic_grey_location)
            }

            
            if (activity is TaskDetailsActivity) {
                val act = activity as TaskDetailsActivity
                act.root.appHeaderBlue.tvCategoryType.setText(
                    task.assetCategoryName.toString().uppercase(Locale.getDefault())
                )
            }

            // Misc tasks show their group name in the system field; all other types show the
            // system name.
            if (task.assetCategorySlug != "misc")
                binding.system.text = task.systemName
            else
                binding.system.text = task.group?.groupName


            // A rejected task hides the more menu so it cannot be deleted again.
            if (task.syncStatus == "Rejected") {
                binding.more.visibility = View.GONE
            } else {
                if(showMoreIcon) {
                    binding.more.visibility = View.VISIBLE
                    binding.more.setOnClickListener {
                        showMoreMenu(task, binding.more)
                    }
                }
            }

            if (mActivity is TaskDetailsActivity) {
                val scopes = ArrayList<String>()
                (mActivity as TaskDetailsActivity).isEditable = task.isCampaign

                if (task.scopes != null)
                    for (s in task.scopes!!)
                        scopes.add(s.id!!)

                // For piping, a campaign resolves one circuit row per tag on a background thread
                // and hands the list to the UI thread for the tag picker; a single-asset task
                // builds its prefill straight from its circuit row.
                if (task.assetCategorySlug == "piping") {
                    val executor : ExecutorService = Executors.newSingleThreadExecutor()
                    executor.execute {
                        val db = mActivity?.let { AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME) }
                        if (task.isCampaign) {
                            prefillTaskForm(task)
                            val tags = task.assetTags
                            val found = ArrayList<CyvaTraCC>()
                            if (tags != null) {
                                for (tag in tags) {
                                    val asset = db?.cyvaTraCCDao()?.getCyvaTraCCByProjectAssetId(tag.id.toString())
                                    if (asset != null)
                                        found.add(asset)
                                }
                            }
                            mActivity?.runOnUiThread {
                                cyvaTraCCs?.clear()
                                cyvaTraCCs?.addAll(found)
                            }
                        } else {
                            val asset = db?.cyvaTraCCDao()?.getCyvaTraCCByProjectAssetId(task.projectAssetId.toString())
                            if (asset == null)
                                AppUtils.logDebug("data>>>>>>circuit null>>>>>>")
                            (mActivity as TaskDetailsActivity).prefilledForm = DynamicFormPrefilled(asset?.subProjectId, asset?.subProjectName, asset?.projectAssetId, asset?.assetTagName, null, null, asset?.description, task.id.toString(), task.activityName, scopes, asset?.id.toString(), asset?.functionalLocation, asset?.serviceName, asset?.designPressure, coatingThickness = asset?.coating, systemName = asset?.systemName, designTemperatureMax = GlobalFunctions.formatDecimals(asset?.maxDesignTemperature), designTemperatureMin = GlobalFunctions.formatDecimals(asset?.minDesignTemperature), material = asset?.material)
                            asset?.assetTagName?.let { (mActivity as TaskDetailsActivity).screenTitle = it }
                        }
                    }
                    executor.shutdown()
                } else if (task.assetCategorySlug == "staticEquipment") {
                    val executor : ExecutorService = Executors.newSingleThreadExecutor()
                    executor.execute {
                        val db = mActivity?.let { AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME) }
                        if (task.isCampaign) {
                            prefillTaskForm(task)
                            val tags = task.assetTags
                            val found = ArrayList<CyvaTraSE>()
                            if (tags != null) {
                                for (tag in tags) {
                                    val asset = db?.cyvaTraCCDao()?.getCyvaTraSEByProjectAssetId(tag.id.toString())
                                    if (asset != null)
                                        found.add(asset)
                                }
                            }
                            mActivity?.runOnUiThread {
                                cyvaTraSEs?.clear()
                                cyvaTraSEs?.addAll(found)
                            }
                        } else {
                            val asset = db?.cyvaTraCCDao()?.getCyvaTraSEByProjectAssetId(task.projectAssetId.toString())
                            (mActivity as TaskDetailsActivity).prefilledForm = DynamicFormPrefilled(asset?.subProjectId, asset?.subProjectName, asset?.projectAssetId, asset?.assetTagName, null, null, asset?.description, task.id.toString(), task.activityName, scopes, asset?.id.toString(), asset?.functionalLocation, asset?.serviceName, asset?.designPressure, asset?.corrosionAllowance, systemName = asset?.systemName, designTemperatureMin = asset?.minDesignTemperature, designTemperatureMax = asset?.maxDesignTemperature, material = asset?.material, designCode = asset?.designCode, plateThickness = asset?.plateThickness)
                            asset?.assetTagName?.let { (mActivity as TaskDetailsActivity).screenTitle = it }
                        }
                    }
                    executor.shutdown()
                } else if (task.assetCategorySlug == "misc") {
                    val executor : ExecutorService = Executors.newSingleThreadExecutor()
                    executor.execute {
                        val db = mActivity?.let { AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME) }
                        if (task.isCampaign) {
                            prefillTaskForm(task)
                            val tags = task.assetTags
                            val found = ArrayList<CyvaTraMisc>()
                            if (tags != null) {
                                for (tag in tags) {
                                    val asset = db?.cyvaTraCCDao()?.getCyvaTraMiscByProjectAssetId(tag.id.toString())
                                    if (asset != null)
                                        found.add(asset)
                                }
                            }
                            mActivity?.runOnUiThread {
                                cyvaTraMiscs?.clear()
                                cyvaTraMiscs?.addAll(found)
                            }
                        } else {
                            val asset = db?.cyvaTraCCDao()?.getCyvaTraMiscByProjectAssetId(task.projectAssetId.toString())
                            (mActivity as TaskDetailsActivity).prefilledForm = DynamicFormPrefilled(subProjectId = asset?.subProjectId, subProjectName = asset?.subProjectName, projectAssetId = asset?.projectAssetId, assetTag = asset?.assetTagName, groupId = asset?.groupId, groupName = asset?.groupName, assetDescription = asset?.description, activityId = task.id.toString(), activityName = task.activityName, scopeIds = scopes)
                            asset?.groupName?.let { (mActivity as TaskDetailsActivity).screenTitle = it }
                        }
                    }
                    executor.shutdown()

                } else {
                    (mActivity as TaskDetailsActivity).prefilledForm = DynamicFormPrefilled(task.subProjectId, task.subProjectName, task.projectAssetId, task.assetTagName, null, null, task.assetDescription, task.id.toString(), task.activityName, scopes, task.assetId , task.assetLocation , task.serviceName, systemName = task.systemName, assetClassSlug = task.assetClassSlug
                    )
                    task.assetTagName?.let { (mActivity as TaskDetailsActivity).screenTitle = it }
                }
            }

            binding.categoryForms.text = task.assetCategoryName + " " + getString(R.string.forms)

            binding.taskTitle.text = task.activityName
            binding.scheduleStartText.text =
                DateUtils.convertDateToTimeZone(task.scheduledStartDate, "yyyy-MM-dd", "dd/MM/yyyy", Locale.US, TimeZone.getTimeZone("GMT"), TimeZone.getTimeZone("GMT"))
            binding.scheduleEndText.text =
                DateUtils.convertDateToTimeZone(task.scheduledEndDate, "yyyy-MM-dd", "dd/MM/yyyy", Locale.US, TimeZone.getTimeZone("GMT"), TimeZone.getTimeZone("GMT"))
            binding.assetTag.text = task.assetTagName
            binding.subProject.text = task.subProjectName
            binding.assetCategory.text = task.assetCategoryName

            binding.description.text = task.assetDescription
            binding.assetTag.setOnClickListener {
                // Tapping the tag opens the tag picker for campaigns and asset details otherwise.
                if(task.isCampaign)
                    showAssetTagPicker(task)
                else
                    showAssetCategoryDetails(task)
            }

            binding.assetTag?.let{_this ->
                _this.paintFlags = binding.assetTag?.paintFlags!! or  Paint.UNDERLINE_TEXT_FLAG
            }

            if (task.scopes != null) {
                // The scope list is rebuilt from scratch; scopes without a document name are
                // skipped.
                binding.workscope?.removeAllViews()
                for (s in task.scopes!!) {
                    if (s.documentName != null) {
                        val v = layoutInflater.inflate(R.layout.scope_item_details, null)
                        val text = v.findViewById<View>(R.id.scope_name_details) as CustTextView
                        v.tag = s

                        v.setOnClickListener {
                                // Here a scope tap opens a Download / Open with menu anchored on
                                // the tapped row.
                                showMoreMenuScope(it.tag as Scope, task.assetCategoryId, v)
                        }

                        text.text = s.documentName
                        binding.workscope?.addView(v)
                    }
                }
            }

            if (task.resourceItems != null) {
                // Each per-user resource becomes one row showing the user name and man-hours.
                binding.resources?.removeAllViews()
                for (item in task.resourceItems!!) {
                    val view = layoutInflater.inflate(R.layout.resource_item_asset_details, null)
                    val contractor =
                        view.findViewById<View>(R.id.contractor_name_asset) as CustTextView
                    val hours = view.findViewById<View>(R.id.working_hours_asset) as CustTextView
                    contractor.text = item.userName
                    hours.text = item.manHours
                    binding.resources?.addView(view)
                }
            }

            binding.map.setOnClickListener {
                // Unlike history, the task view loads the activity's documents through the view
                // model when the map is tapped.
                loadLocationDocuments(
                    task.id.toString(),
                    task.locationItem?.notes,
                    task.locationItem?.mapMetaObject,
                    task.locationItem?.locationType
                )
            }

            if (task.isCampaign) {
                if (task.scopes != null) {
                    for (s in task.scopes!!)
                        s.isMultiTagwWrkpack
                }

                // The header shows the tag count, plus the picked tag once one is chosen.
                val assetTag = if(itemList?.size!! > 0){
                    "${task.assetTags?.size} [${itemList?.get(0)?.itemName}]"
                } else
                    task.assetTags?.size.toString()

                binding.assetTag?.let {
                    it.text = assetTag
                }


                binding.description?.let {
                    it.visibility = View.GONE
                }

                binding.descriptionLabel?.let {
                    it.visibility = View.GONE
                }

                // For campaigns, the rows of resource groups replace the per-user rows.
                if(task.taskGroupsResourceItems != null){
                    binding.resources?.removeAllViews()
                    for(item in task.taskGroupsResourceItems!!){
                        val view = layoutInflater.inflate(R.layout.resource_item_asset_details, null)
                        val contractor = view.findViewById<View>(R.id.contractor_name_asset) as CustTextView
                        val hours = view.findViewById<View>(R.id.working_hours_asset) as CustTextView
                        val taskGroupName = view.findViewById<View>(R.id.task_group_name_asset) as CustTextView
                        taskGroupName.visibility = View.VISIBLE

                        taskGroupName.text = item.name
                        contractor.text = "Resource"
                        contractor.hide()
                        hours.text = item.manHours
                        binding.resources?.addView(view)
                    }
                }

            }else{
                // Group rows are appended; the grid is cleared and set to two columns only when
                // the per-user list exists and is empty.
                if(task.taskResourceGroupItems != null){
                    if(task.resourceItems != null  && task.resourceItems?.size == 0){
                        binding.resources?.removeAllViews()
                        (binding.resources as GridLayout?)?.setColumnCount(2)
                    }

                    for(item in task.taskResourceGroupItems!!){
                        val view = layoutInflater.inflate(R.layout.resource_item_asset_details, null)
                        val contractor = view.findViewById<View>(R.id.contractor_name_asset) as CustTextView
                        val hours = view.findViewById<View>(R.id.working_hours_asset) as CustTextView
                        val taskGroupName = view.findViewById<View>(R.id.task_group_name_asset) as CustTextView
                        taskGroupName.visibility = View.VISIBLE

                        taskGroupName.text = item.name
                        contractor.text = "Resource"
                        contractor.visibility = View.GONE
                        hours.text = item.manHours
                        binding.resources?.addView(view)
                    }
                }
            }

           // The class is stored for non-campaign static equipment so that form pages are filtered
           // by it.
           if (!task.isCampaign && task.assetCategorySlug != null && task.assetCategorySlug == "staticEquipment" && task.assetClassId != null) {
                this.assetClassId = task.assetClassId!!
            }
        }
    }

    fun checkStoragePermissionAndDownload(scope: Scope, assetCategoryId: String?) {
        // From Android Q on, the document is handled without a permission request; below that,
        // read and write storage must be granted first, and a refusal shows a message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            downloadScopeDocument(scope, assetCategoryId)
        else {
            val permissionListener: PermissionListener = object : PermissionListener {
                override fun onPermissionGranted() {
                    downloadScopeDocument(scope, assetCategoryId)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    AppUtils.showConfirmDialog(
                        mActivity,
                        mActivity?.getString(R.string.Permission_denied)
                    )
                }
            }
            TedPermission.create()
                .setPermissionListener(permissionListener)
                .setDeniedMessage(context?.getString(R.string.Permission_denied_message))
                .setPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .check()
        }
    }

    fun checkStoragePermissionAndOpen(scope: Scope, assetCategoryId: String?) {
        // Uses the same permission rule as the download path, then goes on to openScopeDocument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            openScopeDocument(scope, assetCategoryId)
        else {
            val permissionListener: PermissionListener = object : PermissionListener {
                override fun onPermissionGranted() {
                    openScopeDocument(scope, assetCategoryId)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    AppUtils.showConfirmDialog(
                        mActivity,
                        getString(R.string.Permission_denied)
                    )
                }
            }
            TedPermission.create()
                .setPermissionListener(permissionListener)
                .setDeniedMessage(context?.getString(R.string.Permission_denied_message))
                .setPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .check()
        }
    }

    fun setResultAndFinish() {
        // RESULT_OK tells the caller the task changed, for example after a delete or reject.
        mActivity?.setResult(Activity.RESULT_OK)
        mActivity?.finish()
    }

    fun saveAndOpenFile(fileName : String, folderName : String){
        val path = File(folderName)

            var file = File(path, fileName)

            // The content URI comes from the app's FileProvider, whose authority is the package
            // name plus ".provider".
            val uri = FileProvider.getUriForFile(
                mActivity?.applicationContext!!,
                mActivity?.applicationContext?.packageName + ".provider",
                file
            )


            var type: String?=null

            context?.let{ c ->
                val cR = c.contentResolver
                // The MIME type is asked from the content resolver and stays null when there is no
                // context.
                type = cR?.getType(uri)
            }

            val intent = Intent()
            UtilsFun.logDebug("openDocument", "openFile: $type $uri")
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(uri, type)
            // The granted read permission lets the viewing app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            try {
                mActivity?.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // When no app can open the file, the error is only logged.
                AppUtils.logException(ex)
            }
        }

   fun downloadScopeDocument(scope: Scope, assetCategoryId: String?) {

       // The database lookup and file check run on a single-thread executor, off the main thread.
       val executor : ExecutorService = Executors.newSingleThreadExecutor()
       executor.execute {
           openDocumentFile(scope)
       }
       executor.shutdown()

    }

   fun openScopeDocument(scope: Scope, assetCategoryId: String?) {

       val executor : ExecutorService = Executors.newSingleThreadExecutor()
       // The lookup and folder listing run off the main thread; any dialog is posted back to the
       // UI thread.
       executor.execute {
           checkDocumentAndPrompt(scope)
       }
       executor.shutdown()

    }

   private fun openDocumentFile(s: Scope) {
           val db = mActivity?.let { AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME) }
           // The document record is found by scope id and type, and the scope's type must be
           // non-null.
           val asset = db?.alleVoDao()?.getAlleVo(s.id.toString(), s.type!!)
           var fileName = ""
           // A record of type "document" gives a file path; any other type gives an HTML file
           // name; a null result becomes empty.
           fileName = (if (asset?.type == "document") AppUtils.buildFilePath(asset) else AppUtils.buildHtmlFileName(asset)) ?: ""

           val file = File(fileName)
           // An existing file opens at once; otherwise a dialog offers to download it.
           if (file.exists())
               GlobalFunctions.openFile(context, file)
           else
               mActivity?.runOnUiThread { showDocumentErrorDialog(asset) }
    }

    private fun checkDocumentAndPrompt(s: Scope) {
        val asset = AppUtils.getAppDatabase(requireContext(), DatabaseModule.DATABASE_NAME)?.alleVoDao()?.getAlleVo(s.id.toString(), s.type!!)
        var fileName = ""
        fileName = (if (asset?.type == "document") AppUtils.buildFilePath(asset) else AppUtils.buildHtmlFileName(asset)) ?: ""

        val file = File(fileName)
        if (file.exists()) {
            // Downloaded copies are searched by the pattern "name-number-id" built from the
            // record.
            val fileNamePattern = "${asset?.documentName}-${asset?.documentNumber}-${asset?.id}"
            val filesList = AppUtils.listDownloadedFiles(fileNamePattern)
            // One or more matches open a picker of file names; none shows a not-found toast; a
            // missing base file shows the download dialog.
            if (filesList.size > 0)
                mActivity?.runOnUiThread { openDocumentPicker(filesList, fileNamePattern) }
            else
                mActivity?.runOnUiThread { showFileNotFoundToast() }
        } else
            mActivity?.runOnUiThread { showDocumentErrorDialog(asset) }
    }

    private fun showFileNotFoundToast() {
        GlobalFunctions.showToast(mActivity, getString(R.string.No_exact_matching_document_files_were_found))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The extras are read before implementViews, because the first task load depends on taskId
        // and taskType.
        _binding = TaskDetails2Binding.inflate(inflater, container, false)
        mActivity = activity
        taskId  = this.mActivity?.intent?.extras?.getString("taskId")
        this.taskType  = this.mActivity?.intent?.extras?.getString("taskType")
        this.assetCategoryId  = this.mActivity?.intent?.extras?.getString("assetId")
        // Bundle.getBoolean gives false for a missing key, so the more icon hides unless the extra
        // says otherwise; without any extras the default of true stays.
        this.mActivity?.intent?.extras?.let { this.showMoreIcon = it.getBoolean("showMoreIcon") }

        implementViews()
        return binding.root
    }

  /**
   * A menu listener bound to a single task: choosing the localized delete entry asks for
   * confirmation through showDeleteDialog.
   */
  class TaskDetailsDropdownListener(
    private val activity: Activity,
    private val fragment: TaskDetailsFragment,
    private val item: TaskItem
) : DropdownItemClickListener {
    override fun onItemClicked(dropDownFilter: DropdownFilter) {
        if (dropDownFilter.tag == activity.getString(R.string.delete)) {
            fragment.showDeleteDialog(item)
        }
    }
}

}
