/*
 * Binds a list of AlleVo records to RecyclerView rows, shows each record's sync and download
 * state, and sends row taps and per-row menus to open, share, upload, retry or remove actions. A
 * null entry in the list is drawn as a loader row, and a non-null entry is drawn as a document
 * row. Download progress comes in through onDownloadEvent, which changes the shared list in place
 * and then either refreshes the matching row or removes it and asks the hosting screen to reload.
 * Many branches depend on which Activity hosts the adapter. Below Android R, file actions first
 * pass a storage permission check; from R on they run directly.
 */
package allevo.adapter

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DropdownItemClickListener
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.allevo.presentation.ui.activities.AlleVoActivity
import com.elrato.android.allevo.presentation.ui.fragments.AlleVoFragment
import com.elrato.android.downloadqueue.presentation.ui.activities.DownloadQueueActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.FormsAlleVoFragment
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropdownPopup
import com.elrato.android.utils.UtilsFun
import app.database.DatabaseModule
import app.download.DownloadState
import app.download.getDownloadState
import app.download.model.DownloadEvent
import java.io.File
import java.util.Locale
import java.util.concurrent.Executors
import app.network.FilterListener
import ui.selection.ItemSelectionDialog

/**
 * documentRegisters is the live list behind every row: addItem, addItems, removeItemAt and
 * onDownloadEvent all change it in place. search and searchFilterBy are fixed when the adapter is
 * built, so a new search needs a new adapter. searchFilterBy is either "all" or a single field
 * key, and it controls which fields setTextValue highlights.
 */
class AlleVoAdapter(val context: Activity, val documentRegisters: ArrayList<AlleVo?>?,
                               val search: String?, val searchFilterBy: String?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both colours are resolved once, at construction. setTextValue unwraps them with !!, so if
     * either is set to null, highlighting throws; that exception is caught there and the row falls
     * back to plain text.
     */
    var highlightColor: Int? = ContextCompat.getColor(context, R.color.searchHighlight)
    var highlightTextColor: Int? = ContextCompat.getColor(context, R.color.white)
    companion object {
        // A document row is VIEW_TYPE_ITEM; a null placeholder entry is VIEW_TYPE_EMPTY, which
        // shows the loader layout.
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_EMPTY = 1
    }


    /**
     * A null entry, for example one appended through addItem(null), becomes the loader row. This
     * is only called when getItemCount is above zero, so documentRegisters is non-null here.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            documentRegisters?.get(position) != null -> VIEW_TYPE_ITEM
            else -> VIEW_TYPE_EMPTY
        }
    }

    /**
     * Returns the backing list itself, so any changes a caller makes show up in the rows after the
     * next notify.
     */
    fun getDocumentList(): ArrayList<AlleVo?>? {
        return documentRegisters
    }

    /**
     * Does not notify the RecyclerView; the caller must call a notify method afterwards. A null
     * argument is stored and drawn as a loader row.
     */
    fun addItem(alleVo: AlleVo?) {
        documentRegisters?.add(alleVo)
    }

    /**
     * A null argument is ignored. As with addItem, no notify is sent from here.
     */
    fun addItems(newDocumentRegisters: ArrayList<AlleVo>?) {
        newDocumentRegisters?.let { documentRegisters?.addAll(it) }
    }

    /**
     * The layout is chosen only by the view type from getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_ITEM) {
            DocumentViewHolder(inflater, parent)
        } else {
            EmptyViewHolder(inflater, parent)
        }
    }

    /**
     * A null list gives zero rows, so no other method reads from it during binding.
     */
    override fun getItemCount(): Int {
        return documentRegisters?.size ?: 0
    }

    /**
     * Only document rows get data; loader rows have nothing to bind. All visibility and listener
     * settings below are made again on every bind, because recycled holders keep whatever state
     * the previous document left.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is DocumentViewHolder) {
            val document = documentRegisters?.get(position)
            UtilsFun.logDebug("doucmenteeg","onBindViewHolder:  tage name " + document?.assetTagName)
            UtilsFun.logDebug("doucmenteeg","onBindViewHolder:  tage desc  "+ document?.assetDescription)
            UtilsFun.logDebug("doucmenteeg","onBindViewHolder:  categorySlug  "+ document?.categorySlug)


            // Text is cleared as well as hidden, so a recycled row does not keep the previous
            // document's size.
            if (document?.fileSize.isNullOrEmpty()){
                holder.fileSizeText?.visibility = View.GONE
                holder.fileSizeText?.text = ""
            }else {
                holder.fileSizeText?.visibility = View.VISIBLE
                holder.fileSizeText?.text = GlobalFunctions.getStringSizeLengthFile(document?.fileSize)
            }

            // The same pattern repeats for the next six fields: a field goes through setTextValue
            // for highlighting only when the filter is "all" or that field's own key; otherwise
            // its raw value is set directly.
            if (searchFilterBy == "all" || searchFilterBy == "document_name") {
                setTextValue(holder.documentNameText, document?.documentName)
            } else {
                holder.documentNameText?.text = document?.documentName
            }


            if (searchFilterBy == "all" || searchFilterBy == "type") {
                setTextValue(holder.typeText, document?.type)
            } else {
                holder.typeText?.text = document?.type
            }

            if (searchFilterBy == "all" || searchFilterBy == "document_number") {
                setTextValue(holder.documentNumberText, document?.documentNumber)
            } else {
                holder.documentNumberText?.text = document?.documentNumber
            }

            if (searchFilterBy == "all" || searchFilterBy == "asset_category_name") {
                setTextValue(holder.assetCategoryText, document?.assetCategoryName)
            } else {
                holder.assetCategoryText?.text = document?.assetCategoryName
            }

            if (searchFilterBy == "all" || searchFilterBy == "asset_tag_name") {
                setTextValue(holder.assetTagText, document?.assetTagName)
            } else {
                holder.assetTagText?.text = document?.assetTagName
            }

            if (searchFilterBy == "all" || searchFilterBy == "sub_project_name") {
                setTextValue(holder.subProjectText, document?.subProjectName)
            } else {
                holder.subProjectText?.text = document?.subProjectName
            }

            if (searchFilterBy == "all" || searchFilterBy == "asset_description") {
                setTextValue(holder.assetDescriptionText, document?.assetDescription)
            } else {
                holder.assetDescriptionText?.text = document?.assetDescription
            }

             // The listener is set again on each bind, so a recycled view acts on the document now
             // in its position and not on an earlier one.
             holder.actionIcon?.setOnClickListener { view ->
                onStatusIconClick(document, holder, view)
            }

            // For a downloading row, the bar is hidden while the global download state is STOPPED.
            // Progress is set directly, without animation, and retry is hidden.
            if (document?.syncStatus == "downloading") {
                holder.progressBar?.visibility = if(getDownloadState(context) == DownloadState.STOPPED) View.GONE else View.VISIBLE
                holder.progressBar?.setProgressColors(context.resources.getIntArray(R.array.downloading_array))
                document?.progress?.let{
                    holder.progressBar?.setProgress(it.toFloat())
                }
                holder.retryButton?.visibility=View.GONE
            } else if (document?.syncStatus == "error") {
                holder.progressBar?.visibility = if(getDownloadState(context) == DownloadState.STOPPED) View.GONE else View.VISIBLE
                document?.progress?.let{
                    animateProgress(it,holder.progressBar, document)
                }
                holder.progressBar?.setProgressColors(context.resources.getIntArray(R.array.error_array))
                if(context is AlleVoActivity || context is DynamicFormActivity){
                    holder.retryButton?.visibility=View.VISIBLE
                }else{
                    holder.retryButton?.visibility=View.INVISIBLE
                }
                // A retry sends the single document back through uploadDocuments.
                holder.retryButton?.setOnClickListener {
                    onRetryClick(document,it)
                }
            } else {
                // Every other status, such as synced or not_synced, hides both the bar and retry.
                holder.progressBar?.visibility = View.GONE
                holder.retryButton?.visibility=View.GONE
            }


            // Only "synced" gets the cloud_sync icon; every other status, null included, gets the
            // plain cloud icon.
            if (document?.syncStatus == "synced") {
                holder.syncIcon?.setImageResource(R.drawable.cloud_sync)
            } else {
                holder.syncIcon?.setImageResource(R.drawable.cloud)
            }

            holder.cardView?.setOnClickListener { view ->
                onItemClick(document,view)
            }

            // these categories show "Multiple" when no asset tag is set
            val multipleSourceCat= listOf("techincal_report","chemical_workpack","site_chemical","msds","blank_coupon")
            // This runs after the tag text is bound, so it tests the displayed text. When the tag
            // is empty for one of these slugs, the description is also replaced, even if it had a
            // value. For example, categorySlug "msds" with a null assetTagName shows "Multiple" in
            // both fields.
            document?.categorySlug?.let {
                if(multipleSourceCat.contains(document.categorySlug)){
                    if ( holder.assetTagText?.text.isNullOrEmpty()){
                        holder.assetTagText?.text= "Multiple"
                        holder.assetDescriptionText?.text="Multiple"
                    }
                }

            }
        }
    }

    // Looks up the stored document and opens its local file
    private fun openDocumentFile(document: AlleVo) {
        // The record is read again from the database by id and type, and the file path comes from
        // that stored copy. A stored type "document" uses buildFilePath, and every other type uses
        // buildHtmlFileName. If the file does not exist, nothing happens and no message is shown.
        // It is only called through openDocumentInBackground, so it runs off the main thread.
        val dbName = DatabaseModule.DATABASE_NAME
        val db = AppUtils.getAppDatabase(context, dbName)
        val dbDocument = db?.alleVoDao()?.getAlleVo(document.id, document.type)

        var file: File = if (dbDocument?.type == "document") {
            val filePath = AppUtils.buildFilePath(dbDocument)
            File(filePath)
        } else {
            val filePath = AppUtils.buildHtmlFileName(dbDocument)
            File(filePath)
        }

        if (file.exists()) {
            GlobalFunctions.openFile(context, file)
        }
    }

    // opens the document on a background thread
    fun openDocumentInBackground(document: AlleVo) {
        // Each call creates its own single-thread executor. Calling shutdown right after execute
        // still lets the submitted task finish, and then the thread ends.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            openDocumentFile(document)
        }
        executor.shutdown()
    }

    /**
     * Animates the bar's "progress" property from its current value to the target over 300 ms. A
     * null bar does nothing.
     */
    fun animateProgress(progress: Int, progressBar: RoundCornerProgressBar?, alleVo: AlleVo) {
        progressBar?.let {
            val animator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress.toInt(), progress)
            animator.duration = 300
            animator.start()


        }
    }

    /**
     * With a host other than AlleVoActivity or DynamicFormActivity, such as the download queue,
     * only error or downloading rows open the remove-from-queue menu; other statuses do nothing.
     * Inside those two hosts, a not_synced row of type document or execution, or with nonExeForm
     * false, gets the upload-only menu. Otherwise, with nonExeForm true or null, it gets upload
     * plus share. A synced row follows the same split with remove in place of upload. Any other
     * status shows a toast.
     */
    private fun onStatusIconClick(document: AlleVo?, holder: DocumentViewHolder, view: View){
        if (context !is AlleVoActivity && context !is DynamicFormActivity) {
            if (document?.syncStatus == "error" || document?.syncStatus == "downloading") {
                holder.actionIcon?.let {
                    showErrorMenu(document,it)
                }
            }
        } else if (document?.syncStatus == "not_synced") {
            if (document?.type == "document" || document?.type == "execution") {
                holder.actionIcon?.let {
                    showNotSyncedMenu(document,it)
                }
            }
            else if(document?.nonExeForm == false){
                holder.actionIcon?.let {
                    showNotSyncedMenu(document,it)
                }
            }
            else {
                holder.actionIcon?.let {
                    showDocumentMenu(document,it,false)
                }
            }
        }  else if (document?.syncStatus == "synced") {
             if (document?.type == "document" || document?.type == "execution") {
                holder.actionIcon?.let {
                   showSyncedMenu(document,it)
                 }
            }
             else if(document?.nonExeForm == false){
                 holder.actionIcon?.let {
                     showSyncedMenu(document,it)
                 }
             }
            else {
                holder.actionIcon?.let {
                    showDocumentMenu(document,it,true)
                }
            }
        }
        else {
            AppUtils.showToast(context, context.getString(R.string.document_image_synced_or_error))
        }
    }



    /**
     * Taps only act inside AlleVoActivity and only on synced rows. Type "document" opens the local
     * file; a parentCategorySlug of "execution" opens the dynamic form with the id as a string;
     * anything else also opens the local file. Taps with any other host are ignored.
     */
    private fun onItemClick(document: AlleVo?,view: View){
        if(context is AlleVoActivity) {
            if (document?.syncStatus == "synced") {
                if (document?.type == "document") {
                    document?.let { document ->
                        openDocumentWithPermission(document)
                    }
                }
                else if(document?.parentCategorySlug == "execution"){
                    // execution documents open in the dynamic form
                    AppUtils.startDynamicForm(context, true,
                        document?.id.toString(),
                        document?.assetCategoryId,
                        document?.categorySlug,
                        document?.categoryType,
                        document?.assetTagName,
                        document?.categoryId,document?.formTemplateId, null)

                }else{
                    document?.let {  document ->
                        openDocumentWithPermission(document)
                    }
                }

            }
        }
    }

    /**
     * Finds the first row whose id and type match the event. errorFlag must be set on each event,
     * because the !! throws otherwise. Progress below 100 marks the row downloading; for example,
     * 45 sets status "downloading" and the bar to 45. Progress of 100 or more counts as finished,
     * and the row is removed.
     */
    fun onDownloadEvent(event: DownloadEvent) {
        documentRegisters?.let{ documentList ->
            for (i in 0 until documentList.size){
                    if(event.id == documentList[i]?.id && event.typeName == documentList[i]?.type){

                        if(!event.errorFlag!!){
                            if(event.progressValue < 100) {
                                documentList[i]?.syncStatus = "downloading"
                                documentList[i]?.progress = event.progressValue
                                notifyItemChanged(i)

                            }
                            else {
                                // The list must shrink before notifyItemRemoved, so the adapter's
                                // count matches what the RecyclerView expects.
                                removeItemAt(i)
                                notifyItemRemoved(i)
                                // The finished item has left this list, so the host reloads its
                                // data. AlleVoActivity passes the fragment's current search text,
                                // category and filter. DownloadQueueActivity refreshes its queue.
                                // DynamicFormActivity reloads only when its fragment has a
                                // non-null assetCategoryId.
                                if(context is AlleVoActivity){
                                    if ((context.getCurrentFragment() is AlleVoFragment)){
                                        val searchQuery = context.binding.searchBar.searchInput.text.toString().trim()
                                        val assetCategoryId = (context.getCurrentFragment() as AlleVoFragment).assetCategoryId
                                        val currentFilter = (context.getCurrentFragment() as AlleVoFragment).currentFilter
                                        (context.getCurrentFragment() as AlleVoFragment).getDocumentRegisters(assetCategoryId,false,searchQuery, currentFilter, true)
                                    }
                                }
                                else if(context is DownloadQueueActivity){
                                    context.refreshList()
                                } else if(context is DynamicFormActivity){
                                    if ((context.currentFragment is FormsAlleVoFragment)){
                                        val searchQuery = (context.currentFragment as FormsAlleVoFragment).root.searchLayout.searchText.text.toString().trim()
                                        val assetCategoryId = (context.currentFragment as FormsAlleVoFragment).assetCategoryId
                                        val currentFilter = (context.currentFragment as FormsAlleVoFragment).currentFilter
                                        if (assetCategoryId != null) {
                                            (context.currentFragment as FormsAlleVoFragment)
                                                .getDocumentRegisters(assetCategoryId,false,
                                                    searchQuery, currentFilter, true)
                                        }
                                    }
                                }
                            }
                        }
                        else{
                            // A failed download keeps the last reported progress, which
                            // onBindViewHolder then animates in the error colours.
                            documentList[i]?.syncStatus = "error"
                            documentList[i]?.progress = event.progressValue
                            notifyItemChanged(i)
                        }
                        // Stopping after the first match means only one row is updated. It also
                        // avoids continuing with indices that shifted after removeItemAt.
                        break
                    }
            }
        }
    }

    /**
     * Does not notify; onDownloadEvent sends notifyItemRemoved itself.
     */
    fun removeItemAt(index: Int) {
        documentRegisters?.removeAt(index)
    }

    /**
     * The menu has one entry, so any click uploads. A null document sends an empty list.
     */
    fun showNotSyncedMenu(document: AlleVo?,view: View) {
        val list = ArrayList<DropdownFilter>()
        list.add(DropdownFilter(context.getString(R.string.upload),context.getString(R.string.upload)))
        val  adapterPopup = DropdownPopup(list)
        adapterPopup.setItemListener(object : DropdownItemClickListener{
            override fun onItemClicked(dropDownFilter: DropdownFilter) {
                uploadDocuments(arrayListOf<AlleVo>().apply {
                    document?.let { add(it) }
                })
            }

        })

        adapterPopup.showPopup(context, view)
    }

    /**
     * Each file name becomes both the id and the label of an unselected item in a single-selection
     * dialog. Done opens items[0] from the non-exe folder, so at least one item must be selected.
     * The dialog is only shown when the host is AlleVoActivity showing AlleVoFragment; with any
     * other host nothing appears.
     */
    fun showFileSelector(array: ArrayList<String>, folderName: String){
        val list: ArrayList<ItemList> = ArrayList()
        array.forEach{
                list.add(ItemList(it, it, false))
        }
        val selectedItems: ArrayList<ItemList> = ArrayList()
        val dialog = ItemSelectionDialog.newInstance(list, selectedItems, "singleSelectionType"
            , context.getString(R.string.select_file))
        dialog.setListener(object: FilterListener {
            override fun onDoneClick(items: ArrayList<ItemList>) {

                openFileWithIntent(items[0].itemName, AppUtils.getNonExeFolderPath(folderName))
            }

            override fun onBottomReached() {

            }

            override fun onSearchTextChanged(search: String) {

            }

            override fun onCancelClick() {

            }

            override fun onClear() {

            }
        })
        if(context is AlleVoActivity && context.getCurrentFragment() is AlleVoFragment) {
            var frag = context.getCurrentFragment()
            dialog.show((frag as AlleVoFragment).childFragmentManager, "")
        }
    }

    /**
     * Type "document" checks the buildFilePath file, and other types check the buildHtmlFileName
     * file. A missing file offers a re-download. The file list comes from a folder named
     * name-number-id; for example, "Report", "12" and 7 give "Report-12-7". Null parts are written
     * as "null" by string concatenation. An empty folder gives the document_deleted toast.
     */
    fun shareDocument(alleVo: AlleVo?) {
        if(alleVo?.type == "document") {
            val filePath = AppUtils.buildFilePath(alleVo)
            val file = File(filePath)
            if(file.exists()){
                val folderName = alleVo?.documentName+"-"+alleVo?.documentNumber+"-"+alleVo?.id
                val fileArray = AppUtils.listDownloadedFiles(folderName)
                if(fileArray.size > 0) {
                    showFileSelector(fileArray, folderName)
                } else {
                    GlobalFunctions.showToast(context, context.getString(R.string.document_deleted))
                }
            } else{
                showFileMissingDialog(alleVo)
            }
        } else {
            val filePath = AppUtils.buildHtmlFileName(alleVo)
            val file = File(filePath)
            if(file.exists()){
                val folderName = alleVo?.documentName+"-"+alleVo?.documentNumber+"-"+alleVo?.id
                val fileArray = AppUtils.listDownloadedFiles(folderName)
                if(fileArray.size > 0) {
                    showFileSelector(fileArray, folderName)
                } else {
                    GlobalFunctions.showToast(context, context.getString(R.string.document_deleted))
                }

            } else{
                showFileMissingDialog(alleVo)
            }
        }
    }

    /**
     * The authority is the package name plus ".provider", which must match a FileProvider declared
     * for the app, or getUriForFile fails. The MIME type comes from the content resolver for that
     * URI, and read permission is granted to whichever app handles ACTION_VIEW.
     */
    fun openFileWithIntent(fileName: String, folderName: String){
        val file = File(folderName)
        val newFile = File(file, fileName)
        val contentUri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", newFile)
        val mime = context.contentResolver.getType(contentUri)

        // Open file with user selected app
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(contentUri, mime)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            AppUtils.logException(ex)
        }

    }

    /**
     * The first entry is remove when synced and upload when not; share is always second. Taps are
     * matched by comparing the tag with localized strings, and share is the fallback branch.
     * Sharing only goes ahead when nonExeForm is true; otherwise a document_deleted toast is
     * shown.
     */
    fun showDocumentMenu(document: AlleVo?,view: View,isSynced: Boolean) {
        val list = ArrayList<DropdownFilter>()
        if (isSynced){
            list.add(DropdownFilter(context.getString(R.string.remove),context.getString(R.string.remove)))
        } else {
            list.add(DropdownFilter(context.getString(R.string.upload),context.getString(R.string.upload)))
        }
        list.add(DropdownFilter(context.getString(R.string.share),context.getString(R.string.share)))
        val adapterPopup = DropdownPopup(list)
        adapterPopup.setItemListener(object : DropdownItemClickListener{
            override fun onItemClicked(dropDownFilter: DropdownFilter) {
                if(dropDownFilter.tag == context.getString(R.string.upload)) {
                    uploadDocuments(arrayListOf<AlleVo>().apply {
                        document?.let { add(it) }
                    })
                } else if(dropDownFilter.tag == context.getString(R.string.remove)) {
                    document?.let { showRemoveConfirmDialog(it) }
                } else {
                    if(document?.nonExeForm != null && document.nonExeForm!!) {
                        shareDocumentWithPermission(document)
                    } else{
                        GlobalFunctions.showToast(context, context.getString(R.string.document_deleted))
                    }
                }
            }

        })

        adapterPopup.showPopup(context, view)
    }

    /**
     * The menu has one entry, so any click asks for delete confirmation.
     */
    fun showErrorMenu(document: AlleVo?,view: View) {
        val list = ArrayList<DropdownFilter>()
        list.add(DropdownFilter(context.getString(R.string.remove_from_queue),context.getString(R.string.remove_from_queue)))
        val  adapterPopup = DropdownPopup(list)
        adapterPopup.setItemListener(object : DropdownItemClickListener{
            override fun onItemClicked(dropDownFilter: DropdownFilter) {
                showDeleteConfirmDialog(document)
            }

        })

        adapterPopup.showPopup(context, view)
    }

    /**
     * The menu has one entry, so any click asks for remove confirmation.
     */
    fun showSyncedMenu(document: AlleVo?, view: View) {
        val list = ArrayList<DropdownFilter>()
        list.add(DropdownFilter(context.getString(R.string.remove),context.getString(R.string.remove)))
        val adapterPopup = DropdownPopup(list)
        adapterPopup.setItemListener(object : DropdownItemClickListener{
            override fun onItemClicked(dropDownFilter: DropdownFilter) {
                showRemoveConfirmDialog(document)
            }

        })

        adapterPopup.showPopup(context, view)
    }

    //open confirm dialog for redownload
    fun showFileMissingDialog(alleVo: AlleVo?) {
        // Yes queues the single record with runDocumentsInBackground and tells the user it runs in
        // the background. The dialog cannot be dismissed by tapping outside. It is not shown if
        // the Activity is finishing, and any exception while building or showing it is logged.
        try {
            val v = AlertDialogFragment()
            v.setMessage(context.getString(R.string.file_deleted_redownload))
            v.setCancelable(false)
            v.setPositiveButton(context.getString(R.string.yes)) { dialog, whichButton ->
                dialog!!.dismiss()
                val list: ArrayList<AlleVo> = ArrayList()
                alleVo?.let {   list.add(it) }
                AppUtils.showToast(context, context.getString(R.string.download_in_background))
                AppUtils.runDocumentsInBackground(context, list)
            }
            v.setNegativeButton(context.getString(R.string.cancel)) { dialog, whichButton -> dialog!!.dismiss() }
            if (!context.isFinishing){
                v.show(context.fragmentManager, null)
            }
        } catch (ex:Exception) {
            AppUtils.logException(ex)
        }
    }

    /**
     * This differs from showDeleteConfirmDialog only in its message; both confirm into
     * deleteDocumentWithPermission.
     */
    fun showRemoveConfirmDialog(alleVo: AlleVo?) {
        try {
            val v = AlertDialogFragment()
            v.setMessage(context.getString(R.string.dialog_prompt_ok_cancel_remove))
            v.setCancelable(false)
            v.setPositiveButton(context.getString(R.string.yes)) { dialog, whichButton ->
                deleteDocumentWithPermission(alleVo)
                dialog!!.dismiss()
            }
            v.setNegativeButton(context.getString(R.string.cancel)) { dialog, whichButton -> dialog!!.dismiss() }
            if (!context.isFinishing){
                v.show(context.fragmentManager,null)
            }
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    /**
     * Used by the error menu to take a failed or downloading item out of the queue.
     */
    fun showDeleteConfirmDialog(alleVo: AlleVo?) {
        try {
            val v = AlertDialogFragment()
            v.setMessage(context.getString(R.string.dialog_prompt_ok_cancel_delete))
            v.setCancelable(false)
            v.setPositiveButton(context.getString(R.string.yes)) { dialog, whichButton ->
                deleteDocumentWithPermission(alleVo)
                dialog!!.dismiss()
            }
            v.setNegativeButton(context.getString(R.string.cancel)) { dialog, whichButton -> dialog!!.dismiss() }
            if (!context.isFinishing){
                v.show(context.fragmentManager,null)
            }
        } catch (ex:Exception) {
            AppUtils.logException(ex)
        }
    }

    /**
     * From Android R on, no runtime storage permission is requested and the file opens at once.
     * Below R, TedPermission asks for read and write external storage. Granting opens the file;
     * denying shows an explanatory confirm dialog.
     */
    fun openDocumentWithPermission(document: AlleVo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            openDocumentInBackground(document)
            return
        }
        TedPermission.create()
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    openDocumentInBackground(document)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    UtilsFun.logInfo("newpermission", " onPermissionDenied")
                    AppUtils.showConfirmDialog(context, context.getString(R.string.allow_permission_download))
                }
            })
            .setDeniedMessage(context.getString(R.string.allow_permission_download_denied))
            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .check()
    }

    /**
     * Uses the same permission gate as openDocumentWithPermission, but leads into shareDocument.
     */
    fun shareDocumentWithPermission(alleVo: AlleVo?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            shareDocument (alleVo)
            return
        }
        TedPermission.create()
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    shareDocument (alleVo)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    UtilsFun.logInfo("permi13", "askForAndroid13Permission: denied  ")
                    AppUtils.showConfirmDialog(context, context.getString(R.string.allow_permission_download))
                }
            })
            .setDeniedMessage(context.getString(R.string.allow_permission_download_denied))
            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .check()
    }

    /**
     * Single-document callers wrap their record in a list before calling this.
     */
    fun uploadDocuments(documentRegisters: ArrayList<AlleVo>?) {
        AppUtils.runDocumentsInBackground(context, documentRegisters)
    }

    /**
     * Uses the same permission gate as the open and share paths, but leads into
     * AppUtils.runDocumentInBackground with the single record.
     */
    fun deleteDocumentWithPermission(alleVo: AlleVo?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AppUtils.runDocumentInBackground(context, alleVo)
            return
        }
        TedPermission.create()
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    AppUtils.runDocumentInBackground(context, alleVo)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    UtilsFun.logInfo("newpermission", " onPermissionDenied")
                    AppUtils.showConfirmDialog(context, context.getString(R.string.allow_permission_download))
                }
            })
            .setDeniedMessage(context.getString(R.string.allow_permission_download_denied))
            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .check()
    }

    /**
     * A null document sends an empty list.
     */
    private  fun onRetryClick(document: AlleVo?,
                                  view: View) {
        val list: ArrayList<AlleVo> = ArrayList()
        document?.let {  list.add(it) }
        uploadDocuments(list)
    }


    /**
     * Views are looked up once in init and reused across binds.
     */
    class DocumentViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.row_documents, parent, false)) {
        var documentNameText: TextView? = null
        var typeText: TextView? = null
        var documentNumberText: TextView? = null
        var assetCategoryText: TextView? = null
        var assetTagText: TextView? = null
        var subProjectText: TextView? = null
        var assetDescriptionText: TextView? = null
        var progressBar: RoundCornerProgressBar? = null
        var retryButton:TextView? =null
        var actionIcon: ImageView? = null
        var syncIcon: ImageView? = null
        var cardView: CardView? = null
        var fileSizeText: TextView? = null


        init {
            cardView = itemView.findViewById(R.id.card_view)
            documentNameText = itemView.findViewById(R.id.txvDocumentName)
            typeText = itemView.findViewById(R.id.txvType)
            documentNumberText = itemView.findViewById(R.id.txvDocumentNumber)
            assetCategoryText = itemView.findViewById(R.id.txvAssetCategoryName)
            assetTagText = itemView.findViewById(R.id.txvAssetTag)
            assetDescriptionText = itemView.findViewById(R.id.txv_description)
            progressBar = itemView.findViewById(R.id.custom_progress_bar)
            retryButton = itemView.findViewById(R.id.retry_btn)
            actionIcon = itemView.findViewById(R.id.imv_action)
            syncIcon = itemView.findViewById(R.id.imv_sync_icon)
            subProjectText = itemView.findViewById(R.id.txvSubProjectName)
            fileSizeText = itemView.findViewById(R.id.txvFileSize)
        }
    }

    /**
     * Has no fields; the loader layout needs no binding.
     */
    class EmptyViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_loader_adapter, parent, false)) {
    }

    /**
     * Any failure in quote stripping or highlighting falls back to showing the plain value. An
     * empty query also shows plain text. A non-empty query is lowercased before highlighting.
     */
    fun setTextValue(textView: TextView?, value: String?) {
        try {
            var query = search
            // a search wrapped in quotes is matched without the quotes
            try {
                // Example: the search "pump" in quotes has length 6. replaceFirst removes the
                // leading quote, and substring(0, 4) then drops the trailing one, giving pump. A
                // search that is just one quote character makes substring(0, -1) throw; this is
                // caught, and the query stays unchanged. A null search makes the !! throw here;
                // this is logged, and the method carries on.
                if (query?.startsWith("\"")!! && query?.endsWith("\"")!!) {
                    query = query?.replaceFirst("\"", "")?.substring(0, search!!.length - 2)
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            // Only an empty string skips highlighting; a null query still goes to highlight, and
            // the outer catch covers any failure there.
            if (query != "") {
                textView?.text = GlobalFunctions.highlight(query?.lowercase(Locale.getDefault()), value, highlightColor!!,highlightTextColor!!)
            } else {
                textView?.text = value
            }
        } catch (e: java.lang.Exception) {
            AppUtils.logException(e)
            textView?.text = value
        }
    }
}
