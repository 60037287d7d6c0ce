/*
 * Shows attached files in a RecyclerView whose elements can be any of three document model types,
 * and opens the add-document screen when a row is tapped. Binding checks each element's runtime
 * type, fills in the name and description, picks a preview and collapses rows marked deleted. A
 * tap stores the row index in the shared companion field currentPosition, tells the listeners and
 * host fragments, and opens the editor. A later updateDocument call copies the edited fields back
 * into that row and clears the index. The drag and swipe callbacks change the list in place, and
 * onSelectionCleared renumbers the leading digits of visible names.
 */
package app.cyvatra.adapter

import android.app.Activity
import android.media.ThumbnailUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralridor.customviews.RoundishImageView
import com.ralridor.utils.safe
import com.elrato.android.R
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import com.elrato.android.inspectionresults.presentation.ui.activities.InspectionResultsActivity
import com.elrato.android.inspectionresults.presentation.ui.adapters.SubSubRowAdapterPiplLine
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultsCCMFragment
import com.elrato.android.inspectionresults.presentation.ui.fragments.WKMontringResults
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import java.util.Collections

/**
 * The list is held by reference, with no copy, so swipe, move, add, clear and renumber all change
 * the caller's own ArrayList. When isDisabled is true, taps are turned off on every row.
 */
class DocumentAdapter(
    var context: Activity,
    var documents: ArrayList<Any>,
    var isDisabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchCallback {
    /**
     * Receives the tapped row position and reorder events. It stays null until setListener is
     * called, and while it is null those calls are skipped.
     */
    var mediaListener: MediaListener? = null
    /**
     * Overwritten on every bind with a label for the bound element's kind, and read by the tap
     * handlers when they call openAddDocument.
     */
    var currentType: String = ""

    /**
     * Outer positions supplied by attachCodeMediaListener. The tap handler for
     * InspectionResultDocument rows forwards both unchanged to codeMediaListener, along with the
     * tapped row's own position.
     */
    var postionOfParent = 0
    var adapterPosition = 0

    /**
     * Null by default, in which case taps on inspection result rows make no code-media callback.
     */
    var codeMediaListener: SubSubRowAdapterPiplLine.OnCodeMediaClicked? = null
    /**
     * Until this is called, both forwarded positions stay 0 and codeMediaListener stays null.
     */
    fun attachCodeMediaListener(
        onCodeMediaClicked: SubSubRowAdapterPiplLine.OnCodeMediaClicked,
        postionOfParent: Int,
        adapterPosition: Int
    ) {
        this.postionOfParent = postionOfParent
        this.adapterPosition = adapterPosition
        codeMediaListener = onCodeMediaClicked
    }

    /**
     * Replaces any earlier listener, since only one is held at a time.
     */
    fun setListener(listner: MediaListener) {
        mediaListener = listner
    }

    /**
     * Removes the element from the shared list right away and animates only that row out. No
     * listener is told about the removal.
     */
    override fun onItemSwiped(position: Int) {
        documents.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Swaps the two slots, then reports a move. For neighbouring positions such as 2 and 3, a swap
     * and a move give the same order. The move is then forwarded to mediaListener, and the method
     * returns true for every request.
     */
    override fun onItemMoved2(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(documents, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        mediaListener?.onItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * Renumbers visible names in list order. Example: "4 - Crack", then a deleted row, then "1 -
     * Rust" become "1 - Crack" and "2 - Rust", while the deleted row keeps its name and uses no
     * number.
     */
    override fun onSelectionCleared() {
        val regex = Regex("^\\d+(\\s*-\\s*.+)$") // leading number followed by " - name"; the number is replaced
        // Starts at 1 and advances only for rows that stay visible, so hidden rows leave no gaps
        // in the numbering.
        var count = 1
        // Reads every element as an InspectionResultDocument, so this pass expects the list to
        // hold only that type.
        for (doc in documents as ArrayList<InspectionResultDocument>) {
            UtilsFun.logDebug(
                "checkDocs",
                "onItemDrop:  " + doc.description + "  " + doc.id + "  " + doc.documentId + " : " + doc.document
            )
            // These are the same conditions that hide an InspectionResultDocument row in
            // onBindViewHolder.
            if (doc.syncStatus != "Deleted" && doc.syncStatus != "DeletedLocally" && !doc.showOnMap) {
                // A name without a leading number, such as "Crack", comes back unchanged, and so
                // does a null name. Both still use up a number.
                doc.name = doc.name?.replace(regex, "$count$1")
                count++
            }
        }
        UtilsFun.logDebug("checkDocs", "\n\n===========\n\n")
        // This second pass only logs the final state of the list.
        for (doc in documents) {
            UtilsFun.logDebug("checkDocs", "onItemDrop:  " + doc as InspectionResultDocument)
        }
        // Refreshes everything, because any number of names may have changed.
        this.notifyDataSetChanged()
    }

    /**
     * Every row inflates document_layout, so one holder class serves all three model types.
     */
    class DocumentViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.document_layout, parent, false)) {
        /**
         * Each lookup is nullable, and every bind uses safe calls on it, so a view missing from
         * the layout is skipped.
         */
        var nameView: TextView? = null
        var imageView: RoundishImageView? = null
        var descriptionView: TextView? = null
        var container: LinearLayout? = null
        var videoIcon: ImageView? = null

        init {
            nameView = itemView.findViewById(R.id.name)
            imageView = itemView.findViewById(R.id.imageView)
            descriptionView = itemView.findViewById(R.id.description)
            container = itemView.findViewById(R.id.mediaHolder)
            videoIcon = itemView.findViewById(R.id.playButton)
        }
    }

    /**
     * Includes hidden rows, because deleted or map-only elements stay in the list and only their
     * views are set to GONE.
     */
    override fun getItemCount(): Int {
        return documents.size
    }

    /**
     * Writes edited fields back into the row last tapped, which it finds through the shared
     * currentPosition. The type of the incoming object decides the cast, so the element at that
     * index must be of the same type. Example: after a tap on row 2, updateDocument(edited) copies
     * the path, name, description, file type, MIME type and sync status into element 2.
     */
    fun updateDocument(document: Any) {
        UtilsFun.logDebug("positionIs", "currentFrag: $currentPosition")
        // When no tap is recorded (-1), nothing is copied, but the list is still refreshed and the
        // index reset.
        if (currentPosition != -1) {

            // Fields are copied onto the existing object instead of replacing it in the list, so
            // the element keeps its identity.
            if (document is Document) {
                UtilsFun.logDebug(
                    "documentatt",
                    "updateCurrentPosition: " + document.syncStatus
                )
                (documents[currentPosition] as Document).documentPath = document.documentPath
                (documents[currentPosition] as Document).documentName = document.documentName
                (documents[currentPosition] as Document).documentDescription =
                    document.documentDescription
                (documents[currentPosition] as Document).fileType = document.fileType
                (documents[currentPosition] as Document).mimeType = document.mimeType
                (documents[currentPosition] as Document).syncStatus = document.syncStatus

            } else if (document is FormDocument) {
                (documents[currentPosition] as FormDocument).document = document.document
                (documents[currentPosition] as FormDocument).name = document.name
                (documents[currentPosition] as FormDocument).description = document.description
                (documents[currentPosition] as FormDocument).fileType = document.fileType
                (documents[currentPosition] as FormDocument).mimeType = document.mimeType
                (documents[currentPosition] as FormDocument).syncStatus = document.syncStatus
            } else if (document is InspectionResultDocument) {
                (documents[currentPosition] as InspectionResultDocument).document =
                    document.document
                (documents[currentPosition] as InspectionResultDocument).name = document.name
                (documents[currentPosition] as InspectionResultDocument).description =
                    document.description
                (documents[currentPosition] as InspectionResultDocument).fileType =
                    document.fileType
                (documents[currentPosition] as InspectionResultDocument).mimeType =
                    document.mimeType
                (documents[currentPosition] as InspectionResultDocument).syncStatus =
                    document.syncStatus
            }
        }
        // Resetting after every call means a second update with no new tap cannot overwrite the
        // same row.
        notifyDataSetChanged()
        currentPosition = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return DocumentViewHolder(inflater, parent)
    }

    /**
     * There is a single view type, and onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return DEFAULT_VIEW_TYPE
    }

    /**
     * Appends at the end. With three elements, the new one lands at index 3 and only that row is
     * animated in.
     */
    fun addDocument(document: Any) {
        documents.add(document)
        // Uses the size after the add, so the index passed is the new element's.
        notifyItemInserted(documents.size - 1)
    }

    /**
     * Removes index 0 once for each original element, which leaves the list empty. An already
     * empty list triggers no refresh.
     */
    fun clearDocuments() {
        val size = documents.size
        if (size > 0) {
            for (i in 0 until size) {
                documents.removeAt(0)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Chooses a branch by the element's runtime type. An element of any other type leaves the
     * holder showing whatever it was last bound to.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is DocumentViewHolder) {
            val holder = viewHolder
            when (val doc = documents[position]) {
                is Document -> {
                    Log.e("checkType", "${doc.fileType} :1 ${doc.mimeType}")
                    // Label used for plain Document rows.
                    currentType = "documentUploadDefault"
                    holder.descriptionView?.text = doc.documentDescription
                    holder.nameView?.text = doc.documentName
                    var path = doc.documentPath
                    // The preview changes only when a path is present. mp4 or m4a files, and
                    // video/mp4 or audio/mpeg types, get a frame thumbnail with the play icon.
                    // pdf, xls and xlsx files get the default logo. Anything else is loaded as an
                    // image; for example, fileType "jpg" goes to Glide with the icon hidden.
                    path?.let { path ->
                        if (doc.fileType == "mp4" || doc.mimeType == "video/mp4" || doc.fileType == "m4a" || doc.mimeType == "audio/mpeg") {
                            // Decodes the frame on the calling thread while the row is being
                            // bound. It may return null if no frame can be read.
                            var thumb = ThumbnailUtils.createVideoThumbnail(path, 2)
                            // Skips both the disk cache and the memory cache, so each bind reads
                            // the current source.
                            holder.imageView?.let { it1 ->
                                Glide.with(context)
                                    .load(thumb)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .placeholder(R.drawable.default_logo)
                                    .into(it1)
                            }

                            // The play icon marks audio rows as well as video rows.
                            holder.videoIcon?.visibility = View.VISIBLE
                        } else if (doc.fileType == "pdf" || doc.mimeType == "application/pdf") {
                            holder.videoIcon?.visibility = View.GONE
                            holder.imageView?.setImageResource(R.drawable.default_logo)
                        } else if (doc.fileType == "xls" || doc.mimeType == "application/vnd.ms-excel"
                            || doc.fileType == "xlsx" || doc.mimeType == "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        ) {
                            holder.videoIcon?.visibility = View.GONE
                            holder.imageView?.setImageResource(R.drawable.default_logo)
                        } else {
                            holder.imageView?.let {
                                // The path is resolved through AppUtils.getMediaPath before
                                // loading, and caching is turned off here too.
                                Glide.with(context).load(AppUtils.getMediaPath(context, path.safe()))
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .placeholder(R.drawable.default_logo)
                                    .into(it)
                            }
                            holder.videoIcon?.visibility = View.GONE
                        }
                    }
                    // A disabled container does not deliver clicks, so none of the tap handlers
                    // below run while isDisabled is set.
                    if (isDisabled) (holder.container)?.isEnabled = false else (holder.container)?.isEnabled =
                        true
                    (holder.container)?.setOnClickListener {
                        // Reads the holder's position at tap time.
                        mediaListener?.openMediaClicked(viewHolder.adapterPosition)
                        // Opens the editor for this element. The index stored next lets a later
                        // updateDocument call write into this row.
                        AppUtils.openAddDocument(
                            context,
                            false,
                            doc,
                            currentType, false, false
                        )
                        currentPosition = viewHolder.adapterPosition
                    }
                    // A hidden row keeps its slot in the list and in getItemCount; only its view
                    // collapses.
                    if (doc.syncStatus == "Deleted" || doc.syncStatus == "DeletedLocally" || doc.showOnMap) {
                        holder.container?.visibility = View.GONE
                    } else {
                        holder.container?.visibility = View.VISIBLE
                    }

                }
                is FormDocument -> {
                    // FormDocument rows follow the same preview rules but read the file path from
                    // document.
                    Log.e("checkType", "${doc.fileType} :2 ${doc.mimeType}")
                    currentType = "documentUploadForm"
                    holder.descriptionView?.text = doc.description
                    holder.nameView?.text = doc.name
                    doc.document?.let { path ->
                        if (doc.fileType == "mp4" || doc.mimeType == "video/mp4" || doc.fileType == "m4a" || doc.mimeType == "audio/mpeg") {
                            var thumb = ThumbnailUtils.createVideoThumbnail(path, 2)
                            holder.imageView?.let {
                                Glide.with(context)
                                    .load(thumb)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .placeholder(R.drawable.default_logo)
                                    .into(it)
                            }
                            holder.videoIcon?.visibility = View.VISIBLE
                        } else if (doc.fileType == "pdf" || doc.mimeType == "application/pdf") {
                            holder.videoIcon?.visibility = View.GONE
                            holder.imageView?.setImageResource(R.drawable.default_logo)
                        } else if (doc.fileType == "xls" || doc.mimeType == "application/vnd.ms-excel"
                            || doc.fileType == "xlsx" || doc.mimeType == "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        ) {
                            holder.videoIcon?.visibility = View.GONE
                            holder.imageView?.setImageResource(R.drawable.default_logo)
                        } else {
                            holder.imageView?.let {
                                Glide.with(context).load(AppUtils.getMediaPath(context, path.safe()))
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                    .placeholder(R.drawable.default_logo).into(it)
                            }

                            holder.videoIcon?.visibility = View.GONE
                        }
                    }
                    if (isDisabled) (holder.container)?.isEnabled = false else (holder.container)?.isEnabled =
                        true
                    (holder.container)?.setOnClickListener {
                        // Sets fromAnomaly to false on the current form before opening. Taps on
                        // InspectionResultDocument rows set it to true.
                        if (context is DynamicFormActivity) {
                            ((context )as DynamicFormActivity).currentFragment.let {
                                if (it is DynamicFormFragment) {
                                    it.dynamicForm?.fromAnomaly = false
                                }
                            }
                        }
                        AppUtils.openAddDocument(
                            context,
                            false,
                            doc,
                            currentType, false, false
                        )
                        // Here the index is stored before mediaListener is told, while Document
                        // rows notify the listener first.
                        currentPosition = viewHolder.adapterPosition
                        mediaListener?.openMediaClicked(viewHolder.adapterPosition)
                    }
                    // Unlike the other two types, showOnMap is not checked, so only the two
                    // deleted states hide a form row.
                    if (doc.syncStatus == "Deleted" || doc.syncStatus == "DeletedLocally") {
                        holder.container?.visibility = View.GONE
                    } else {
                        holder.container?.visibility = View.VISIBLE
                    }

                }
                is InspectionResultDocument -> {
                    // Inspection result rows use the same preview rules. Their taps also notify
                    // the code-media listener and the host screens.
                    Log.e("checkType", "${doc.fileType} :3 ${doc.original_filename}: ")
                    currentType = "documentUploadInspection"
                    holder.descriptionView?.text = doc.description
                    holder.nameView?.text = doc.name
                    doc.document?.let { path ->
                        if (doc.fileType == "mp4" || doc.mimeType == "video/mp4" || doc.fileType == "m4a" || doc.mimeType == "audio/mpeg") {
                            var thumb = ThumbnailUtils.createVideoThumbnail(path, 2)
                            holder.imageView?.let {
                                Glide.with(context)
                                    .load(thumb)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .placeholder(R.drawable.default_logo)
                                    .into(it)
                            }
                            holder.videoIcon?.visibility = View.VISIBLE
                        } else if (doc.fileType == "pdf" || doc.mimeType == "application/pdf") {
                            holder.videoIcon?.visibility = View.GONE
                            holder.imageView?.setImageResource(R.drawable.default_logo)
                        } else if (doc.fileType == "xls" || doc.mimeType == "application/vnd.ms-excel"
                            || doc.fileType == "xlsx" || doc.mimeType == "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        ) {
                            holder.videoIcon?.visibility = View.GONE
                            holder.imageView?.setImageResource(R.drawable.default_logo)
                        } else {
                            holder.imageView?.let {
                                Glide.with(context).load(AppUtils.getMediaPath(context, path.safe()))
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                    .placeholder(R.drawable.default_logo).into(it)
                            }
                            holder.videoIcon?.visibility = View.GONE
                        }
                    }
                    if (isDisabled) (holder.container)?.isEnabled = false else (holder.container)?.isEnabled =
                        true
                    (holder.container)?.setOnClickListener {
                        UtilsFun.logDebug(
                            "medianadlocat",
                            ".llFigure?.setOnClickListener:postion Of Parent  $postionOfParent"
                        )
                        UtilsFun.logDebug(
                            "medianadlocat",
                            ".llFigure?.setOnClickListener:code of postion  $adapterPosition"
                        )
                        mediaListener?.openMediaClicked(viewHolder.adapterPosition)
                        // Sends the parent and code positions stored by attachCodeMediaListener,
                        // plus this row's current position.
                        codeMediaListener?.onMediaClicked(
                            postionOfParent,
                            adapterPosition,
                            viewHolder.adapterPosition
                        )
                        // Gives this adapter to the visible CCM or monitoring results fragment.
                        // Other fragment types receive nothing.
                        if (context is InspectionResultsActivity) {
                            var inspectionDocument: InspectionResultDocument =
                                doc
                            UtilsFun.logDebug(
                                "updatreFidue",
                                ".context is InspectionResultsActivity " + "sync status" + " on click " + inspectionDocument.syncStatus
                            )
                            UtilsFun.logDebug(
                                "updatreFidue",
                                ".context is InspectionResultsActivity " + "name" + "   on click " + inspectionDocument.name
                            )
                            (context as InspectionResultsActivity).currentFragment.let {
                                if (it is InspectionResultsCCMFragment) {
                                    it.addCurrentIndex(this@DocumentAdapter)
                                }
                                if (it is WKMontringResults) {
                                    it.addCurrentIndex(this@DocumentAdapter)
                                    UtilsFun.logDebug(
                                        "updatreFidue",
                                        ".context is InspectionResultPiplineFragment "
                                    )
                                }
                            }
                        }
                        // In a dynamic form, marks fromAnomaly as true before the editor opens.
                        if (context is DynamicFormActivity) {
                            UtilsFun.logDebug(
                                "updatreFidue",
                                ".context is DynamicFormActivity "
                            )
                            val fragment = (context as DynamicFormActivity).currentFragment
                            if (fragment is DynamicFormFragment) {
                                UtilsFun.logDebug(
                                    "updatreFidue",
                                    ".context is DynamicFormFragment "
                                )
                                fragment.dynamicForm?.fromAnomaly = true
                            }
                        }

                        // This branch applies only when the host is a DynamicFormActivity whose
                        // current fragment is a DynamicFormFragment.
                        if (doc.slug == "introduction-media" && context is DynamicFormActivity) {
                            (context as DynamicFormActivity).currentFragment
                                .let {
                                    (it as? DynamicFormFragment)?.dynamicForm?.forIntroductionDocument =
                                        true
                                }
                        }

                        // Opens the editor only after every flag above has been set.
                        AppUtils.openAddDocument(
                            context,
                            false,
                            doc,
                            currentType, false, false
                        )
                        // Stored last, after openAddDocument has been called.
                        currentPosition = viewHolder.adapterPosition
                    }
                    // Same conditions that onSelectionCleared skips, so hidden rows take no number
                    // there.
                    if (doc.syncStatus == "Deleted" || doc.syncStatus == "DeletedLocally" || doc.showOnMap) {
                        holder.container?.visibility = View.GONE
                    } else {
                        holder.container?.visibility = View.VISIBLE
                    }

                }
            }
        }
    }

    /**
     * Companion fields are shared by every DocumentAdapter instance.
     */
    companion object {
        /**
         * Index of the row last tapped in any adapter instance, or -1 if none. The tap handlers
         * set it and updateDocument clears it. Because it is shared, a tap in a second list
         * replaces the index recorded by the first.
         */
        var currentPosition: Int = -1
        val DEFAULT_VIEW_TYPE = 0
    }

    /**
     * Set through setListener.
     */
    interface MediaListener {
        /**
         * Receives the holder's adapter position at tap time. It can be RecyclerView.NO_POSITION
         * (-1) while the row is being updated.
         */
        fun openMediaClicked(position: Int)
        /**
         * Called after the swap in onItemMoved2, with the same two positions.
         */
        fun onItemMoved(fromPosition: Int, toPosition: Int)
    }
}
