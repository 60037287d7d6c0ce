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
import android.view.View
import com.elrato.android.recorder.presentation.ui.activities.RecorderActivity
import com.elrato.android.recorder.presentation.ui.fragments.RecorderFragment
import com.gun0912.tedpermission.TedPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import android.content.ContentValues
import android.provider.MediaStore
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

/** The add-document screen: a new document's photo, recording, video or file, and a stored attachment's edit and delete. */
@RunWith(RobolectricTestRunner::class)
class DocumentPhotoTest {
    companion object {
        lateinit var server: StubServer
        @JvmStatic @BeforeClass fun start() { server = TestHost.startServer() }

        /**
         * Opens the screen for a new document of this name (open starts it from h, as the asset form's add button does), and
         * picks the source at this place of its chooser (camera, video, audio, file).
         */
        fun newDocument(h: Activity, name: String, source: Int, open: () -> Unit = { AppUtils.openAddDocument(h, true, null, "documentUploadDefault") }): Pair<AddDocumentActivity, AddDocumentFragment> {
            open()
            val a = W2Session.follow(h) as AddDocumentActivity
            val f = a.supportFragmentManager.fragments.first { it is AddDocumentFragment } as AddDocumentFragment
            f.requireBinding.name.setText(name)
            f.requireBinding.imageContainer.performClick()
            W2Session.waitFor(1)
            f.childFragmentManager.fragments.filterIsInstance<ItemSelectionDialog>().single().adapter.toggleSelection(source)
            W2Session.waitFor(1)
            return a to f
        }

        /** Saves the screen and returns the document it hands back. */
        fun saved(a: AddDocumentActivity, f: AddDocumentFragment): Document {
            f.requireBinding.save.performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
            return shadowOf(a).resultIntent.getSerializableExtra("figure") as Document
        }

        /** The user takes no new photo but picks one from the gallery (a photo chosen as the first source); returns the saved document. */
        fun galleryPhoto(a: AddDocumentActivity, f: AddDocumentFragment): Document {
            shadowOf(a.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES) // the user allows the app to read their photos
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            W2Session.waitFor(1)
            W2Session.allow(a)
            val pick = TestHost.nextStarted(a)!!
            assertEquals(Intent.ACTION_PICK, pick.action)
            val photo = File(a.cacheDir, "IMG_0042.jpg")
            photo.outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            W2Session.waitFor(10) { a.isFinishing || f.filePath.startsWith(pictures()) }
            if (!a.isFinishing) f.requireBinding.save.performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
            return shadowOf(a).resultIntent.getSerializableExtra("figure") as Document
        }

        fun pictures(): String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path

        /** Records on the recorder screen the new document (audio chosen as its source) opens, and saves the document. */
        fun recording(a: AddDocumentActivity, f: AddDocumentFragment): Document {
            val open = TestHost.nextStarted(a)!!
            val r = TestHost.launch(open) as RecorderActivity
            val rf = r.supportFragmentManager.fragments.first { it is RecorderFragment } as RecorderFragment
            // Each tap asks for the microphone; the permission screen answers at once (allowed) and the recording starts or
            // stops. While it records, its clock reposts itself at once on every looper pass, so the looper is not run then.
            fun tap() {
                rf.requireBinding.startStopRecordButton.performClick()
                Robolectric.buildActivity(TedPermissionActivity::class.java, TestHost.nextStarted(r)).create()
            }
            tap()
            tap()
            assertEquals(View.VISIBLE, rf.requireBinding.playbackLayout.visibility)
            // The shadow recorder writes nothing: this file stands for what the microphone recorded.
            File(rf.audioUrl).writeBytes(ByteArray(4096))
            rf.requireBinding.saveRecordText.performClick()
            W2Session.waitFor(1)
            assertTrue(r.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(r).resultCode)
            shadowOf(a).receiveResult(open, Activity.RESULT_OK, shadowOf(r).resultIntent)
            W2Session.waitFor(1)
            return saved(a, f)
        }
    }

    private fun login(): Activity = W2Session.login().also {
        // The user allows the app to read their photos and videos.
        shadowOf(it.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }

    @Test
    fun galleryPhotoBecomesTheNewDocumentsFile() {
        val (a, f) = newDocument(login(), "Valve photo", 0)
        val document = galleryPhoto(a, f)
        assertEquals("Valve photo", document.documentName)
        assertTrue(document.documentPath!!.startsWith(pictures()))
        assertNotNull(BitmapFactory.decodeFile(document.documentPath))
    }

    @Test
    fun recordingComesBackFromTheRecorderAsTheNewDocumentsFile() {
        val (a, f) = newDocument(login(), "Pump noise", 2)
        val document = recording(a, f)
        assertEquals(listOf("Pump noise", "m4a"), listOf(document.documentName, document.fileType))
        assertTrue(document.documentPath!!.endsWith("Audio.m4a") && File(document.documentPath!!).length() == 4096L)
    }

    @Test
    fun galleryVideoAndPickedFileBecomeTheNewDocumentsFile() {
        val h = login()
        val (a, f) = newDocument(h, "Leak clip", 1)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        W2Session.waitFor(1)
        W2Session.allow(a)
        val pickVideo = TestHost.nextStarted(a)!!
        assertEquals("video/*", pickVideo.type)
        // The gallery hands back the video's media-store entry (the size check reads its file).
        val entry = a.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put(MediaStore.Video.Media.DISPLAY_NAME, "VID_0007.mp4") })!!
        a.contentResolver.query(entry, arrayOf(MediaStore.Video.Media.DATA), null, null, null)!!.use { it.moveToFirst(); File(it.getString(0)) }
            .apply { parentFile!!.mkdirs(); writeBytes(ByteArray(8192)) }
        shadowOf(a).receiveResult(pickVideo, Activity.RESULT_OK, Intent().setData(entry))
        W2Session.waitFor(1)
        val video = saved(a, f)
        assertEquals(listOf("Leak clip", entry.toString()), listOf(video.documentName, video.documentPath))

        val (b, g) = newDocument(h, "Datasheet", 3)
        W2Session.allow(b)
        val pickFile = TestHost.nextStarted(b)!!
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pickFile.action)
        val picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2FV-2001.pdf")
        shadowOf(b).receiveResult(pickFile, Activity.RESULT_OK, Intent().setData(picked))
        W2Session.waitFor(1)
        val file = saved(b, g)
        assertEquals(listOf("Datasheet", picked.toString(), "pdf"), listOf(file.documentName, file.documentPath, file.fileType))
    }

    @Test
    fun storedAttachmentSavedIsEditedAndDeletedIsDeleted() {
        val h = login()
        fun open(): Pair<AddDocumentActivity, AddDocumentFragment> {
            val stored = Document("2", "1", "cyvaTra-se", "gauge.jpg", "Gauge", server.baseUrl() + "/files/gauge.jpg", "jpg", "image/jpeg", "Synced").apply { id = 42 }
            AppUtils.openAddDocument(h, false, stored, "documentUploadDefault")
            val a = W2Session.follow(h) as AddDocumentActivity
            return a to a.supportFragmentManager.fragments.first { it is AddDocumentFragment } as AddDocumentFragment
        }
        val (a, f) = open()
        f.requireBinding.name.setText("Gauge, east face")
        val edited = saved(a, f)
        assertEquals(listOf("Gauge, east face", "Edited", 42), listOf(edited.documentName, edited.syncStatus, edited.id))
        assertFalse(shadowOf(a).resultIntent.getBooleanExtra("isDeleted", true))

        val (b, g) = open()
        g.requireBinding.delete.performClick()
        W2Session.waitFor(1)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        W2Session.waitFor(1)
        assertEquals("Deleted", (shadowOf(b).resultIntent.getSerializableExtra("figure") as Document).syncStatus)
        assertTrue(shadowOf(b).resultIntent.getBooleanExtra("isDeleted", false))
    }
}
