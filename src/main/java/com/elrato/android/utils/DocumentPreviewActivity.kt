/*
 * Shows a remote document in a WebView by loading it through the Google Docs viewer. The
 * document's address comes from the launching intent's "documentUrl" extra. onCreate inflates the
 * shared preview layout and calls loadDocument, which configures the WebView, installs
 * PreviewWebViewClient and wires pull-to-refresh back to loadDocument.
 */
package com.elrato.android.utils

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.SyncBarActivity
import app.ui.binding.DocumentPreviewBinding
import com.ralridor.utils.safe

class DocumentPreviewActivity: SyncBarActivity() {

    lateinit var root: DocumentPreviewBinding
    /**
     * Rewritten from the intent on every load, including each refresh.
     */
    var documentUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root =  DocumentPreviewBinding.inflate(layoutInflater)
        setContentView(root.root)
        loadDocument()
    }

    fun loadDocument() {
        documentUrl = intent.getStringExtra("documentUrl").safe()
        root.document.webViewClient = PreviewWebViewClient(root.srlDocumentPreview)
        root.document.settings.javaScriptEnabled = true
        root.document.settings.useWideViewPort = true
        root.document.settings.userAgentString = "Android"
        root.document.settings.setBuiltInZoomControls(true)
        root.document.settings.loadWithOverviewMode = true
        // Uri.encode escapes the address so its own query characters stay inside the viewer's url
        // parameter; for example, a space becomes %20 and & becomes %26.
        root.document.loadUrl("https://docs.google.com/gview?embedded=true&url=${Uri.encode(documentUrl)}")

        root.srlDocumentPreview.setOnRefreshListener { refreshDocument(this) }
    }

    private fun refreshDocument(previewBinding: DocumentPreviewActivity) {
        previewBinding.loadDocument()
        // The spinner is cleared as soon as the reload starts, not when the page finishes.
        previewBinding.root.srlDocumentPreview.isRefreshing = false
    }

    class PreviewWebViewClient(srlDocumentPreview: SwipeRefreshLayout) : WebViewClient() {
        var refreshLayout: SwipeRefreshLayout = srlDocumentPreview

        /**
         * Every link is loaded in this same WebView and true is returned, so navigation stays on
         * this screen.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            view.loadUrl(url.safe())
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Each page start turns the swipe layout off; onPageFinished only calls super and
            // leaves it off.
            refreshLayout.isEnabled = false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }
}
