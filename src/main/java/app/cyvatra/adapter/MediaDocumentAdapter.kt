/*
 * Shows a mixed list of Document, FormDocument and InspectionResultDocument objects in one
 * RecyclerView row layout, each row with a name, description, preview and a tappable action area.
 * onBindViewHolder branches on each item's runtime type, picks a preview from file type or MIME
 * type, and wires a click that opens the add-document screen through AppUtils.openAddDocument.
 * That click stores the row index in selectedPosition; updateCurrentDocument later copies the
 * edited object's fields into that row and resets the index to -1. A click must therefore come
 * before each update, and because selectedPosition sits in the companion object, all adapter
 * instances share it.
 */
package app.cyvatra.adapter

import android.app.Activity
import android.media.ThumbnailUtils
import android.provider.MediaStore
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
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

/**
 * The documents list is held by reference and changed in place by addDocument, clearDocuments and
 * updateCurrentDocument, so the caller's list sees the same changes; isDisabled only toggles the
 * enabled state of each row's action area.
 */
class MediaDocumentAdapter(
    var context: Activity,
    var documents: ArrayList<Any>,
    var isDisabled: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Overwritten on every bind with the key for the bound item's type, so after a scroll it holds
     * whatever type was bound last; clicks use the per-row copy taken at bind time instead.
     */
    var uploadType = ""
    var mediaListener: OpenMediaListener? = null
    var codeMediaClicked: SubSubRowAdapterPiplLine.OnCodeMediaClicked? = null
    /**
     * Set only through configureCodeMedia and passed unchanged to codeMediaClicked when an
     * InspectionResultDocument row is tapped.
     */
    var postionOfParent = 0
    var childPosition = 0

    /**
     * Stores the parent row, this list's own row and the callback, so that a tap on an inspection
     * media row reports all three positions; without this call both positions stay 0 and the
     * callback stays null.
     */
    fun configureCodeMedia(
        onCodeMediaClicked: SubSubRowAdapterPiplLine.OnCodeMediaClicked,
        postionOfParent: Int, adapterPosition: Int
    ) {
        this.postionOfParent = postionOfParent
        childPosition = adapterPosition
        codeMediaClicked = onCodeMediaClicked
    }

    /**
     * Writes the fields of an edited object back into the row opened last, reusing the existing
     * item instead of replacing it in the list. The item at selectedPosition must be of the same
     * class as the argument, otherwise the cast throws ClassCastException. Example: a tap on row 2
     * sets selectedPosition to 2; passing the edited Document then copies six fields into
     * documents[2], rebinds all rows and sets the index back to -1.
     */
    fun updateCurrentDocument(document: Any) {
        // With no pending click (-1) nothing is copied, and an argument of any other class is
        // ignored, but the list is still fully rebound below.
        if (selectedPosition != -1) {
            if (document is Document) {
                UtilsFun.logDebug("documentatt", "updateCurrentPosition: " + document.syncStatus)
                (documents[selectedPosition] as Document).documentPath = document.documentPath
                (documents[selectedPosition] as Document).documentName = document.documentName
                (documents[selectedPosition] as Document).documentDescription = document.documentDescription
                (documents[selectedPosition] as Document).fileType = document.fileType
                (documents[selectedPosition] as Document).mimeType = document.mimeType
                (documents[selectedPosition] as Document).syncStatus = document.syncStatus
            } else if (document is FormDocument) {
                (documents[selectedPosition] as FormDocument).document = document.document
                (documents[selectedPosition] as FormDocument).name = document.name
                (documents[selectedPosition] as FormDocument).description = document.description
                (documents[selectedPosition] as FormDocument).fileType = document.fileType
                (documents[selectedPosition] as FormDocument).mimeType = document.mimeType
                (documents[selectedPosition] as FormDocument).syncStatus = document.syncStatus
            } else if (document is InspectionResultDocument) {
                (documents[selectedPosition] as InspectionResultDocument).document =
                    document.document
                (documents[selectedPosition] as InspectionResultDocument).name =
                    document.name
                (documents[selectedPosition] as InspectionResultDocument).description =
                    document.description
                (documents[selectedPosition] as InspectionResultDocument).fileType =
                    document.fileType
                (documents[selectedPosition] as InspectionResultDocument).mimeType =
                    document.mimeType
                (documents[selectedPosition] as InspectionResultDocument).syncStatus =
                    document.syncStatus
            }
        }
        // A full rebind is used rather than a single-item change, so it works even when no row was
        // selected.
        notifyDataSetChanged()
        // Reset after the copy so a second call without a new tap cannot overwrite the same row
        // again.
        selectedPosition = -1
    }

    override fun getItemCount(): Int {
        return documents.size
    }

    /**
     * Every row uses the same layout, so a single constant is returned whatever the position.
     */
    override fun getItemViewType(position: Int): Int {
        return DOCUMENT_VIEW_TYPE
    }

    /**
     * The row is appended at the end, so only that index is announced; with three items before the
     * call, position 3 is notified.
     */
    fun addDocument(document: Any) {
        documents.add(document)
        notifyItemInserted(documents.size - 1)
    }

    /**
     * Removes the head of the list size times, which empties it in place and keeps the caller's
     * list object. An empty list triggers no refresh.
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
     * The lookups are nullable and every use below goes through ?., so a layout lacking one of
     * these ids only skips that part of the row.
     */
    class DocumentViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_edit_document, parent, false)) {
        var nameView: TextView? = itemView.findViewById(R.id.name_textview)
        var previewImage: RoundishImageView? = itemView.findViewById(R.id.icon_image_view)
        var descriptionView: TextView? = itemView.findViewById(R.id.description_edittext)
        var actionLayout: LinearLayout? = itemView.findViewById(R.id.document_action_layout)
        var playIcon: ImageView? = itemView.findViewById(R.id.play_btn)
    }

    /**
     * All three branches follow the same order: set the texts, choose a preview, reset the play
     * icon, enable the action area, attach the click, then show or hide the action area by sync
     * status. Each branch writes every view, because a recycled holder still shows the previous
     * row's content otherwise.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is DocumentViewHolder) {
            val documentViewHolder: DocumentViewHolder = viewHolder
            val item = documents[position]
            if (item is Document) {
                val document: Document = item
                Log.e("checkType", document.fileType + " :1 " + document.mimeType)
                uploadType = "documentUploadDefault"
                // Captured in a local so the click lambda keeps this row's upload key even after
                // later binds change the uploadType field.
                val itemUploadType = uploadType
                documentViewHolder.descriptionView?.text = document.documentDescription
                documentViewHolder.nameView?.text = document.documentName

                // Only an item with a path gets a generated preview; without one the else branch
                // falls back to the placeholder.
                if (document.documentPath != null) {
                    // The audio types m4a and audio/mpeg go down the same path as mp4, so they
                    // also get a video thumbnail attempt and the play icon.
                    if ((document.fileType == "mp4" || document.mimeType == "video/mp4") || (document.fileType == "m4a" || document.mimeType == "audio/mpeg")) {
                        // ThumbnailUtils decodes a frame on the calling thread during the bind and
                        // returns null when no frame can be read; Glide then shows the placeholder
                        // in its place.
                        val bMap = ThumbnailUtils.createVideoThumbnail(
                            document.documentPath!!,
                            MediaStore.Video.Thumbnails.FULL_SCREEN_KIND
                        )
                        // Disk and memory caching are both turned off, so a file replaced under
                        // the same path is decoded again on the next bind rather than served from
                        // cache.
                        documentViewHolder.previewImage?.let { previewImage ->
                            Glide.with(context).load(bMap)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                .placeholder(R.drawable.ic_placeholder).into(previewImage)
                        }
                        documentViewHolder.playIcon?.visibility = View.VISIBLE
                    } else if ((document.fileType == "pdf") || (document.mimeType == "application/pdf")) {
                        // PDF files get no rendered preview, only the placeholder, and never the
                        // play icon.
                        documentViewHolder.playIcon?.visibility = View.GONE
                        documentViewHolder.previewImage
                            ?.setImageResource(R.drawable.ic_placeholder)
                    } else if ((document.fileType == "xls") || (document.mimeType == "application/vnd.ms-excel") || (document.fileType == "xlsx") || (document.mimeType == "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                        // Both the legacy Excel and the OOXML spreadsheet types, matched by
                        // extension or by MIME type, get the same placeholder as PDF.
                        documentViewHolder.playIcon?.visibility = View.GONE
                        documentViewHolder.previewImage
                            ?.setImageResource(R.drawable.ic_placeholder)
                    } else {
                        // Any other type, images included, is loaded from the path that
                        // AppUtils.getMediaPath resolves for this context.
                        documentViewHolder.previewImage?.let { previewImage ->
                            Glide.with(context)
                                .load(
                                    AppUtils.getMediaPath(
                                        context,
                                        document.documentPath.safe()
                                    )
                                )
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                .placeholder(R.drawable.ic_placeholder)
                                .into(previewImage)
                        }

                        documentViewHolder.playIcon?.visibility = View.GONE
                    }
                } else {
                    // The pending Glide request is cleared first so a load started for the
                    // holder's earlier row cannot finish later and replace the placeholder.
                    documentViewHolder.previewImage?.let { previewImage ->
                        Glide.with(context).clear(previewImage)
                        previewImage.setImageResource(R.drawable.ic_placeholder)
                    }
                    documentViewHolder.playIcon?.visibility = View.GONE
                }
                // A disabled view does not pass touches to its click listener, so setting
                // isDisabled blocks opening the document while the area stays visible.
                documentViewHolder.actionLayout?.isEnabled = !isDisabled
                // position is the one passed to this bind. Here the listener is told before the
                // add-document screen opens, while the FormDocument branch tells it afterwards.
                documentViewHolder.actionLayout?.setOnClickListener { view ->
                    mediaListener?.openMediaClicked(position)
                    AppUtils.openAddDocument(
                        context,
                        false,
                        item,
                        itemUploadType, false, false
                    )
                    // Remembered so that updateCurrentDocument knows which row to refresh when the
                    // edited document comes back.
                    selectedPosition = position
                }
                // A null syncStatus equals neither string, so such a row stays visible unless
                // showOnMap is true.
                if (document.syncStatus != "Deleted" && document
                        .syncStatus != "DeletedLocally" && !document
                        .showOnMap
                ) {
                    documentViewHolder.actionLayout?.visibility = View.VISIBLE
                } else {
                    documentViewHolder.actionLayout?.visibility = View.GONE
                }
            } else if (item is FormDocument) {
                val document: FormDocument = item
                Log.e("checkType", document.fileType + " :2 " + document.mimeType)
                // FormDocument rows work like Document rows except for their field names, the
                // upload key and the form-flag step in the click.
                uploadType = "documentUploadForm"
                val itemUploadType = uploadType
                documentViewHolder.descriptionView?.text = document.description
                documentViewHolder.nameView?.text = document.name

                if (document.document != null) {
                    if ((document.fileType == "mp4" || document.mimeType == "video/mp4") || (document.fileType == "m4a" || document.mimeType == "audio/mpeg")) {
                        val bMap = ThumbnailUtils.createVideoThumbnail(
                            document.document!!,
                            MediaStore.Video.Thumbnails.FULL_SCREEN_KIND
                        )
                        documentViewHolder.previewImage?.let { previewImage ->
                            Glide.with(context).load(bMap)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                .placeholder(R.drawable.ic_placeholder).into(previewImage)
                        }
                        documentViewHolder.playIcon?.visibility = View.VISIBLE
                    } else if ((document.fileType == "pdf") || (document.mimeType == "application/pdf")) {
                        documentViewHolder.playIcon?.visibility = View.GONE
                        documentViewHolder.previewImage
                            ?.setImageResource(R.drawable.ic_placeholder)
                    } else if ((document.fileType == "xls") || (document.mimeType == "application/vnd.ms-excel") || (document.fileType == "xlsx") || (document.mimeType == "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                        documentViewHolder.playIcon?.visibility = View.GONE
                        documentViewHolder.previewImage
                            ?.setImageResource(R.drawable.ic_placeholder)
                    } else {
                        documentViewHolder.previewImage?.let { previewImage ->
                            Glide.with(context).load(
                                AppUtils.getMediaPath(
                                    context, document.document.safe()
                                )
                            )
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                .placeholder(R.drawable.ic_placeholder)
                                .into(previewImage)
                        }

                        documentViewHolder.playIcon?.visibility = View.GONE
                    }
                } else {
                    documentViewHolder.previewImage?.let { previewImage ->
                        Glide.with(context).clear(previewImage)
                        previewImage.setImageResource(R.drawable.ic_placeholder)
                    }
                    documentViewHolder.playIcon?.visibility = View.GONE
                }
                documentViewHolder.actionLayout?.isEnabled = !isDisabled
                // Before the screen opens, the current DynamicFormFragment, if that is the host's
                // fragment, is told the document does not come from an anomaly; the inspection
                // branch sets the same flag to true.
                documentViewHolder.actionLayout?.setOnClickListener { view ->
                    if (context is DynamicFormActivity) {
                        if ((context as DynamicFormActivity).currentFragment is DynamicFormFragment) {
                            val dynamicFormFragment: DynamicFormFragment =
                                (context as DynamicFormActivity).currentFragment as DynamicFormFragment
                            dynamicFormFragment.dynamicForm?.setFromAnomaly(false)
                        }
                    }
                    AppUtils.openAddDocument(
                        context,
                        false,
                        item,
                        itemUploadType, false, false
                    )
                    selectedPosition = position
                    mediaListener?.openMediaClicked(position)
                }
                // Unlike the Document branch, showOnMap is not checked here, so only the two
                // deleted states hide the action area.
                if (document.syncStatus != "Deleted" && document
                        .syncStatus != "DeletedLocally"
                ) {
                    documentViewHolder.actionLayout?.visibility = View.VISIBLE
                } else {
                    documentViewHolder.actionLayout?.visibility = View.GONE
                }
            }
            else if (item is InspectionResultDocument) {
                val document: InspectionResultDocument = item
                Log.e(
                    "checkType",
                    document.fileType + " :3 " + document.original_filename + ": "
                )
                // Inspection rows alone report taps through codeMediaClicked, set the anomaly flag
                // to true and may mark an introduction document.
                uploadType = "documentUploadInspection"
                val itemUploadType = uploadType
                documentViewHolder.descriptionView?.text = document.description
                documentViewHolder.nameView?.text = document.name
                if (document.document != null) {
                    if ((document.fileType == "mp4" || document.mimeType == "video/mp4") || (document.fileType == "m4a" || document.mimeType == "audio/mpeg")) {
                        val bMap = ThumbnailUtils.createVideoThumbnail(
                            document.document!!,
                            MediaStore.Video.Thumbnails.FULL_SCREEN_KIND
                        )
                        documentViewHolder.previewImage?.let { previewImage ->
                            Glide.with(context).load(bMap)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                .placeholder(R.drawable.ic_placeholder).into(previewImage)
                        }
                        documentViewHolder.playIcon?.visibility = View.VISIBLE
                    } else if ((document.fileType == "pdf") || (document.mimeType == "application/pdf")) {
                        documentViewHolder.playIcon?.visibility = View.GONE
                        documentViewHolder.previewImage
                            ?.setImageResource(R.drawable.ic_placeholder)
                    } else if ((document.fileType == "xls") || (document.mimeType == "application/vnd.ms-excel") || (document.fileType == "xlsx") || (document.mimeType == "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                        documentViewHolder.playIcon?.visibility = View.GONE
                        documentViewHolder.previewImage
                            ?.setImageResource(R.drawable.ic_placeholder)
                    } else {
                        documentViewHolder.previewImage?.let { previewImage ->
                            Glide.with(context).load(
                                AppUtils.getMediaPath(
                                    context,
                                    document.document.safe()
                                )
                            )
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                .placeholder(R.drawable.ic_placeholder)
                                .into(previewImage)
                        }

                        documentViewHolder.playIcon?.visibility = View.GONE
                    }
                } else {
                    documentViewHolder.previewImage?.let { previewImage ->
                        Glide.with(context).clear(previewImage)
                        previewImage.setImageResource(R.drawable.ic_placeholder)
                    }
                    documentViewHolder.playIcon?.visibility = View.GONE
                }
                documentViewHolder.actionLayout?.isEnabled = !isDisabled
                // In order, a tap logs the stored positions, notifies both listeners, adjusts the
                // form flags when the host allows it, opens the add-document screen and records
                // the row.
                documentViewHolder.actionLayout?.setOnClickListener { view ->
                    UtilsFun.logDebug(
                        "medianadlocat",
                        ".llFigure?.setOnClickListener:postion Of Parent  " + postionOfParent
                    )
                    UtilsFun.logDebug(
                        "medianadlocat",
                        ".llFigure?.setOnClickListener:code of postion  " + childPosition
                    )
                    mediaListener?.openMediaClicked(position)
                    // Passes the two positions stored by configureCodeMedia together with this
                    // row's index in this list.
                    codeMediaClicked?.onMediaClicked(
                        postionOfParent,
                        childPosition,
                        position
                    )
                    if (context is InspectionResultsActivity) {
                        UtilsFun.logDebug(
                            "updatreFidue",
                            ".context is InspectionResultsActivity sync status on click " + document
                                .syncStatus
                        )
                        UtilsFun.logDebug(
                            "updatreFidue",
                            ".context is InspectionResultsActivity name   on click " + document
                                .name
                        )
                    }

                    if (context is DynamicFormActivity) {
                        UtilsFun.logDebug("updatreFidue", ".context is DynamicFormActivity ")
                        if ((context as DynamicFormActivity).currentFragment is DynamicFormFragment) {
                            UtilsFun.logDebug(
                                "updatreFidue",
                                ".context is DynamicFormFragment "
                            )
                            val dynamicFormFragment: DynamicFormFragment =
                                (context as DynamicFormActivity).currentFragment as DynamicFormFragment
                            // This flag is written before openAddDocument runs, so the form
                            // already holds the value when the add-document screen opens.
                            dynamicFormFragment.dynamicForm?.setFromAnomaly(true)
                        }
                    }

                    // Applies only when the host is a DynamicFormActivity whose current fragment is a
                    // DynamicFormFragment.
                    if (document.slug == "introduction-media" && context is DynamicFormActivity) {
                        val dynamicFormFragment = (context as DynamicFormActivity).currentFragment as? DynamicFormFragment
                        // Only true is ever passed from this adapter, so an earlier true is not
                        // cleared here when a row with another slug is tapped.
                        dynamicFormFragment?.dynamicForm?.setForIntroductionDocument(true)
                    }
                    AppUtils.openAddDocument(
                        context,
                        false,
                        item,
                        itemUploadType, false, false
                    )
                    selectedPosition = position
                }

                // The null check comes first, so a null syncStatus keeps the action area visible
                // even when showOnMap is true. Example: syncStatus null with showOnMap true shows
                // the area, while "Synced" with showOnMap true hides it.
                if (document.syncStatus != null && (document.syncStatus == "Deleted" || document
                        .syncStatus == "DeletedLocally" || document
                        .showOnMap)
                ) {
                    documentViewHolder.actionLayout?.visibility = View.GONE
                } else {
                    documentViewHolder.actionLayout?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Ignores viewType and always builds a DocumentViewHolder, in line with getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            else -> return DocumentViewHolder(inflater, parent)
        }
    }

    /**
     * Replaces any earlier listener; only one OpenMediaListener is held at a time.
     */
    fun setListener(listner: OpenMediaListener) {
        mediaListener = listner
    }

    /**
     * Called with the tapped row's index from every branch's click handler.
     */
    interface OpenMediaListener {
        fun openMediaClicked(position: Int)
    }

    /**
     * Members here belong to the class, not an instance, so a tap in one adapter and an update in
     * another both use the same selectedPosition.
     */
    companion object {
        val DOCUMENT_VIEW_TYPE = 0

        // Position of the item whose media was opened last, -1 when none is pending
        var selectedPosition = -1
    }
}
