package com.elrato.android.assetmanagement

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import com.elrato.android.TestHost
import com.elrato.android.assetmanagement.presentation.ui.activities.AddDocumentActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddDocumentFragment
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer
import ui.selection.ItemSelectionDialog
import java.io.File

/** A photo for a new document, picked from the gallery through the add-document screen. */
@RunWith(RobolectricTestRunner::class)
class DocumentPhotoTest {
    companion object {
        lateinit var server: StubServer
        @JvmStatic @BeforeClass fun start() { server = TestHost.startServer() }
    }

    @Test
    fun galleryPhotoBecomesTheNewDocumentsFile() {
        val h = W2Session.login()
        // The user allows the app to read their photos.
        shadowOf(h.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        AppUtils.openAddDocument(h, true, null, "documentUploadDefault")
        val a = W2Session.follow(h) as AddDocumentActivity
        val f = a.supportFragmentManager.fragments.first { it is AddDocumentFragment } as AddDocumentFragment
        f.requireBinding.name.setText("Valve photo")
        f.requireBinding.imageContainer.performClick()
        W2Session.waitFor(1)
        f.childFragmentManager.fragments.filterIsInstance<ItemSelectionDialog>().single().adapter.toggleSelection(0)
        W2Session.waitFor(1)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        W2Session.waitFor(1)
        W2Session.allow(a)
        val pick = TestHost.nextStarted(a)!!
        assertEquals(Intent.ACTION_PICK, pick.action)

        val photo = File(a.cacheDir, "IMG_0042.jpg")
        photo.outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path
        W2Session.waitFor(10) { a.isFinishing || f.filePath.startsWith(pictures) }
        if (!a.isFinishing) f.requireBinding.save.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val document = shadowOf(a).resultIntent.getSerializableExtra("figure") as Document
        assertEquals("Valve photo", document.documentName)
        assertTrue(document.documentPath!!.startsWith(pictures))
        assertNotNull(BitmapFactory.decodeFile(document.documentPath))
    }
}
