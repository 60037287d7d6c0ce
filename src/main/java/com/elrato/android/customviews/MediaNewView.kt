/*
 * Shows four media tiles plus a show/hide toggle for a document list. Each tile stores an upload
 * mode, its mediaType string and a next item name in UtilsFun, then opens the add-document screen.
 * The host keeps this view in sync by calling setDocumentListVisibility and
 * setUpdateDocumentsListCount. The toggle only changes its own label and fires its callback.
 */
package com.elrato.android.customviews

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.elrato.android.R
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import app.callbacks.hide
import app.callbacks.show

class MediaNewView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    var relParent: LinearLayout? = null
    var lCamVideo: LinearLayout? = null
    var lGallery: LinearLayout? = null
    var lAudio: LinearLayout? = null
    var lDocs: LinearLayout? = null
    var tvShowFigs: CustTextView? = null
    var isDocumentListShowing = false
    var documentCount = 0

    private var onShowButtonClick: (() -> Unit)? = null
    private var onMediaItemClick: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(this.context)
        // inflate with this as root attaches the layout and returns this view, so relParent is the
        // view itself and the cast holds.
        relParent = inflater.inflate(R.layout.lay_camvideo, this) as LinearLayout
        lCamVideo = relParent!!.findViewById(R.id.lCamVideo)
        lGallery = relParent!!.findViewById(R.id.lGallery)
        lAudio = relParent!!.findViewById(R.id.lAudio)
        lDocs = relParent!!.findViewById(R.id.lDocs)
        tvShowFigs = relParent!!.findViewById(R.id.tvShowFigs)

        tvShowFigs?.setOnClickListener {
            // The label names the next action after the toggle: if the list is showing it becomes
            // Show. The flag itself is left for the host to update through
            // setDocumentListVisibility.
            if (isDocumentListShowing) {
                tvShowFigs?.text = "Show ($documentCount)"
            } else {
                tvShowFigs?.text = "Hide ($documentCount)"
            }
            onShowButtonClick?.invoke()
        }
        bindAllClicks()
    }

    fun bindMediaClick(mediaType: String, view: View) {
        view.setOnClickListener {
            onMediaItemClick?.invoke()
            UtilsFun.setUploadMode(context, true)
            // Names the new item after the current count, so 2 documents gives Main 3. The context
            // must be an Activity for the cast below.
            UtilsFun.ProjectZeroNo = "Main " + (documentCount + 1)
            UtilsFun.setDeviceId(mediaType)
            AppUtils.openAddDocument(context as Activity, true, null, "documentUploadInspection", false, false)
        }
    }

    fun bindAllClicks() {
        bindMediaClick("camVid", lCamVideo!!)
        bindMediaClick("File", lGallery!!)
        bindMediaClick("Audio", lAudio!!)
        bindMediaClick("Doc", lDocs!!)
    }

    fun setDocumentListVisibility(isDocumentListShowing: Boolean) {
        this.isDocumentListShowing = isDocumentListShowing
    }

    fun setOnMediaItemClickListener(callback: (() -> Unit)) {
        onMediaItemClick = callback
    }

    fun setOnShowButtonClickListener(callback: (() -> Unit)) {
        onShowButtonClick = callback
    }

    /**
     * A count of 0 hides the toggle. Otherwise, a count of 3 with the list showing reads Hide (3).
     */
    fun setUpdateDocumentsListCount(documentCount: Int) {
        this.documentCount = documentCount
        if (documentCount > 0) {
            tvShowFigs?.show()
            if (isDocumentListShowing) {
                tvShowFigs?.text = "Hide ($documentCount)"
            } else {
                tvShowFigs?.text = "Show ($documentCount)"
            }
        } else {
            tvShowFigs?.hide()
        }
    }

}
