/*
 * Renders an HTML string in the WebView of the shared document-preview layout. The HTML is read
 * from the companion's html field, which the caller fills before starting this screen. onCreate
 * calls loadHtml once, so a later change to html does not reach a screen that is already open.
 */
package com.elrato.android.utils

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import app.base.SyncBarActivity
import app.ui.binding.DocumentPreviewBinding
import com.ralridor.utils.safe

class PrintPreviewActivity: SyncBarActivity() {

    lateinit var root: DocumentPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root =  DocumentPreviewBinding.inflate(layoutInflater)
        setContentView(root.root)
        loadHtml()
    }

    private fun loadHtml() {
        AppUtils.logDebug("printpreview>>>>>>>>>>>>>>>>>>html>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>activity>>>>" + html)
        root.document.settings.javaScriptEnabled = true
        root.document.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        root.document.settings.setBuiltInZoomControls(false)
        root.document.settings.loadWithOverviewMode = true
        root.document.settings.setLoadsImagesAutomatically(true)
        root.document.settings.useWideViewPort = true
        root.document.webChromeClient = WebChromeClient()
        // With a null MIME type, WebView treats the data as text/html.
        root.document.loadDataWithBaseURL(null, html.safe(), null, "UTF-8", null)
        // Pull-to-refresh is switched off because nothing here reloads the HTML.
        root.srlDocumentPreview.isEnabled = false
    }

    companion object PrintPreviewCompanion {
        /**
         * Static, so it keeps the last HTML for the life of the process until it is reassigned.
         */
        var html: String? = ""
    }
}
