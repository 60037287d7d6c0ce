/*
 * Opens each preview through AppUtils from a bare host activity, has TestHost launch the activity
 * the host started, then checks what the web view at root.document was given, read through
 * Robolectric's WebView shadow.
 */
package com.elrato.android.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.elrato.android.TestHost
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The document preview and the print preview, opened the way the app opens them. */
@RunWith(RobolectricTestRunner::class)
class PreviewScreensTest {
    companion object {
        /**
         * Runs once, before any test in the class.
         */
        @JvmStatic @BeforeClass fun start() { TestHost.startServer() }
    }

    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get().also { TestHost.prepareDevice() }

    @Test
    fun documentPreviewShowsTheDocumentInTheViewer() {
        val h = host()
        AppUtils.openDocumentPreview(h, "http://files.example/a b.pdf?x=1&y=2")
        val a = TestHost.launch(TestHost.nextStarted(h)!!) as DocumentPreviewActivity
        val url = shadowOf(a.root.document).lastLoadedUrl
        // The address holds a space, ? and &, so it must reach the viewer encoded as the single
        // url query parameter, and parsing it back must give the exact original.
        assertEquals("http://files.example/a b.pdf?x=1&y=2", Uri.parse(url).getQueryParameter("url"))
    }

    @Test
    fun printPreviewShowsTheFormHtml() {
        val h = host()
        AppUtils.openPrintPreview(h, "<h1>Form 7</h1>")
        val a = TestHost.launch(TestHost.nextStarted(h)!!) as PrintPreviewActivity
        assertEquals("<h1>Form 7</h1>", shadowOf(a.root.document).lastLoadDataWithBaseURL.data)
    }
}
