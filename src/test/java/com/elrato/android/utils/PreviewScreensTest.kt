package com.elrato.android.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.elrato.android.TestHost
import com.elrato.android.assetmanagement.W2Session
import com.elrato.android.recorder.presentation.ui.activities.RecorderActivity
import com.elrato.android.recorder.presentation.ui.fragments.RecorderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The recorder, the document preview and the print preview, opened the way the app opens them. */
@RunWith(RobolectricTestRunner::class)
class PreviewScreensTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { TestHost.startServer() }
    }

    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get().also { TestHost.prepareDevice() }

    @Test
    fun documentPreviewShowsTheDocumentInTheViewer() {
        val h = host()
        AppUtils.openDocumentPreview(h, "http://files.example/a b.pdf?x=1&y=2")
        val a = TestHost.launch(TestHost.nextStarted(h)!!) as DocumentPreviewActivity
        val url = shadowOf(a.root.document).lastLoadedUrl
        assertEquals("http://files.example/a b.pdf?x=1&y=2", Uri.parse(url).getQueryParameter("url"))
    }

    @Test
    fun printPreviewShowsTheFormHtml() {
        val h = host()
        AppUtils.openPrintPreview(h, "<h1>Form 7</h1>")
        val a = TestHost.launch(TestHost.nextStarted(h)!!) as PrintPreviewActivity
        assertEquals("<h1>Form 7</h1>", shadowOf(a.root.document).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun recorderReturnsTheRecordedFile() {
        val h = host()
        AppUtils.openRecorder(h, "")
        val a = TestHost.launch(TestHost.nextStarted(h)!!) as RecorderActivity
        val f = a.supportFragmentManager.fragments.first { it is RecorderFragment } as RecorderFragment
        f.requireBinding.startStopRecordButton.performClick(); W2Session.allow(a); W2Session.waitFor(2)
        f.requireBinding.startStopRecordButton.performClick(); W2Session.allow(a)
        f.requireBinding.doneRecordText.performClick()
        f.requireBinding.saveRecordText.performClick()
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(shadowOf(a).resultIntent.getStringExtra("figure")!!.endsWith("Audio.m4a"))
    }
}
