/*
 * Lets the user attach, preview, edit, replace or delete one document held as a Document,
 * FormDocument or InspectionResultDocument, and hands the result back to the host activity.
 * onCreateView reads the model and the mode flags from the activity's intent extras.
 * implementViews wires the buttons, and for an existing document bindDocument fills the name,
 * comment and preview from the model. New media arrives through the MediaFragment callbacks, which
 * store it in filePath and pass it through MediaCompressTask or VideoCompressTask; saveFigure then
 * builds or updates the model, updateSyncStatus sets its status, and finishWithResult puts it in
 * the result intent and finishes the activity. filePath is the state every preview, open, draw and
 * save step reads, and the value of UtilsFun.getDeviceId() ("camVid", "nonPipeCam", "Doc", "File",
 * "Audio" or "") selects the flow that restoreSavedState continues on each onResume.
 */
package com.elrato.android.assetmanagement.presentation.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.ralridor.asyncs.RetryableAsyncTask
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.fragments.MediaFragment
import com.ralridor.utils.GlobalFunctions
import com.ralridor.utils.safe
import com.elrato.android.R
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.utils.FormDocumentLogUtils
import com.elrato.android.dynamicforms.forms.utils.InspectionResultDocumentLogUtils
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.MediaCompressTask
import com.elrato.android.utils.UtilsFun
import com.elrato.android.utils.VideoCompressTask
import app.cyvatra.ImageDownloadTask
import app.welrilin.DocumentSync
import app.asset.viewmodel.AssetViewModel
import app.network.FilterListener
import app.ui.binding.MediaNoteBinding
import ui.selection.ItemSelectionDialog
import store.DocumentUpdateStore
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import extensions.FileExtensions
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.utils.ContentUriUtils
import java.io.File
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import android.database.Cursor
import android.os.Environment
import com.elrato.android.utils.ElratoConstants
import java.io.FileOutputStream

/**
 * Declared open, so it can be subclassed; the nested CopyDocumentToCacheTask reaches the host
 * activity through this fragment's mActivity.
 */
open class AddDocumentFragment : MediaFragment() {

    /**
     * Resolved through dagger.Lazy, so the AssetViewModel is created only on the first get() and
     * the same instance is returned afterwards.
     */
    @field:[Inject ViewModelInjection]
    lateinit var viewModel: dagger.Lazy<AssetViewModel>

    /**
     * Set in onCreateView; requireBinding returns it, so any view access before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var _root: MediaNoteBinding
    /**
     * Host activity captured in onCreateView and refreshed in updateFigurePreview; dialogs, Glide
     * loads and the result intent are skipped while it is null.
     */
    var mActivity: Activity? = null

    /**
     * Registered in onCreateView; its callback only logs whether the capture succeeded and the
     * state of mediaFile, and stores nothing in filePath.
     */
    lateinit var takePicture: ActivityResultLauncher<Uri>
    private lateinit var mediaFile: File
    /**
     * True when the screen adds a new document: saveFigure then builds a new model from
     * documentUploadType, and the delete and edit buttons are hidden. When false, figure is edited
     * in place.
     */
    var forCreate = false
    /**
     * Copied into a new FormDocument's isLopcForImmedaiteAction as 1 or 0; the other model types
     * do not read it.
     */
    var lopcForImmediateAction = false
    /**
     * The model being edited: a Document, FormDocument or InspectionResultDocument from the
     * "figure" extra, or null when none was passed. saveFigure writes the form fields into this
     * object and returns it.
     */
    var figure: Any? = null
    /**
     * Read again from the same "figure" extra; after a save it goes to the document log call of
     * its type, and for an InspectionResultDocument its syncStatus is first set to "Edited".
     */
    var originalFigure: Any? = null
    /**
     * Set by onImageReceived and passed to MediaCompressTask together with the image path.
     */
    var fromCamera = false
    /**
     * When true the source chooser offers only the camera and the file picker, without the video
     * camera and audio recording.
     */
    var fromLocation: Boolean = false
    /**
     * When true the source chooser offers only the camera; the value is also returned in the
     * result intent under "isintroductionmedia".
     */
    var introductionMedia: Boolean = false
    var assetCategoryId: String = ""
    var documentTitle: String = ""
    var sourceLabel: String = ""
    /**
     * Current media location: a local file path, a content URI string or a web URL. Every callback
     * that receives or compresses media overwrites it, and preview, draw, play, open and save all
     * read it; an empty value means no media yet.
     */
    var filePath = ""
    /**
     * Selects the model saveFigure creates: "documentUploadInspection" gives an
     * InspectionResultDocument, "documentUploadDefault" a Document and "documentUploadForm" a
     * FormDocument; any other value creates nothing. "documentUploadDefault" also makes photo and
     * video capture use the module name instead of the form type.
     */
    var documentUploadType: String = "documentUploadDefault"


    /**
     * Non-null view binding, valid only after onCreateView has set _root.
     */
    val requireBinding: MediaNoteBinding get() = _root

    /**
     * The extras are read before implementViews because implementViews branches on forCreate and
     * binds figure; this order must be kept.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _root = MediaNoteBinding.inflate(inflater, container, false)
        mActivity = activity

        // Null when the extra is missing; bindDocument is then skipped and the form starts empty.
        figure = mActivity?.intent?.extras?.getSerializable("figure")
        originalFigure = mActivity?.intent?.extras?.getSerializable("figure")


        // Replaces the default only when the extra exists, so a missing key keeps
        // "documentUploadDefault".
        mActivity?.intent?.extras?.getString("documentUploadType")?.let {
            documentUploadType = it
        }

        // getBoolean yields false for an absent key, and with no extras at all each flag keeps its
        // default of false.
        mActivity?.intent?.extras?.let {
            fromLocation = it.getBoolean("isFromLocation")
        }
        mActivity?.intent?.extras?.let {
            forCreate = it.getBoolean("isForCreate")
        }

        mActivity?.intent?.extras?.let {
            // Read under the key "isLopcForImmedaiteAction", so a sender must use exactly that
            // key.
            lopcForImmediateAction = it.getBoolean("isLopcForImmedaiteAction")
        }

        mActivity?.intent?.extras?.let {
            // Read under the lower-case key "isintroductionmedia", the same key finishWithResult
            // writes back.
            introductionMedia = it.getBoolean("isintroductionmedia")
        }

        // Runs before takePicture is registered; implementViews only sets listeners and binds the
        // model, so the launcher is not needed yet.
        implementViews()
        // AndroidX requires a launcher to be registered before the fragment is started;
        // registering in onCreateView meets that.
        takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            UtilsFun.logInfo("imagetaken", "onPermissionGranted:is on success  " + success)
            if (success) {

                UtilsFun.logInfo("imagetaken", "onPermissionGranted:is on success  is file exisit " + mediaFile.exists())

            }
        }

        return requireBinding.root
    }

    /**
     * Wires every button. For an existing document it also shows the draw, delete and edit buttons
     * by type and binds the model; for a new document it only hides delete and edit.
     */
    private fun implementViews() {
        // A tap on the preview runs chooseUploadSource, which decides between reopening the stored
        // file and picking new media.
        requireBinding.imageContainer.setOnClickListener {
            chooseUploadSource()
        }

        requireBinding.save.setOnClickListener {
            saveFigure()
        }

        requireBinding.edit.setOnClickListener {
            toggleEditMode()
        }

        // Sends the current media to AppUtils.startImageEditor, first getting a local path for it;
        // office documents are refused with an error dialog.
        requireBinding.draw.setOnClickListener {
            // Paths ending in pdf, xls, docx or xlsx cannot be drawn on; the MIME checks below
            // repeat the test on the model for each of the three types, which also covers files
            // whose path has no such extension.
            if (filePath.endsWith(".pdf") || filePath.endsWith(".xls") || filePath.endsWith(".docx") || filePath.endsWith("xlsx")) {
                showErrorDialog()
                return@setOnClickListener
            }

            if (figure is Document) {
                if ((figure as Document).mimeType.equals("application/vnd.ms-excel") || (figure as Document).mimeType.equals("application/pdf") || (figure as Document).mimeType.equals(
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    ) || (figure as Document).mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                ) {
                    showErrorDialog()
                    return@setOnClickListener
                }
            }
            if (figure is InspectionResultDocument) {
                if ((figure as InspectionResultDocument).mimeType.equals("application/vnd.ms-excel") ||
                    (figure as InspectionResultDocument).mimeType.equals("application/pdf") ||
                    (figure as InspectionResultDocument).mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document") ||
                    (figure as InspectionResultDocument).mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                ) {
                    showErrorDialog()
                    return@setOnClickListener
                }
            }

            if (figure is FormDocument) {
                if ((figure as FormDocument).mimeType.equals("application/vnd.ms-excel") || (figure as FormDocument).mimeType.equals("application/pdf") || (figure as FormDocument).mimeType.equals(
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    ) || (figure as FormDocument).mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                ) {
                    showErrorDialog()
                    return@setOnClickListener
                }
            }


            val file = File(filePath)

            // An empty filePath makes the tap do nothing.
            if (filePath.isNotEmpty() == true) {
                // A local file that exists goes to the editor as it is.
                if (file.exists()) {
                    UtilsFun.logInfo("capturedUri", "implementViews:  exisits ")

                    AppUtils.startImageEditor(mActivity, filePath)
                } else {
                    UtilsFun.logInfo("capturedUri", "implementViews:  else  " + filePath + " ")
                    // A web URL is downloaded first; downloadDocument replaces filePath with the
                    // stored copy's path and then calls the editor.
                    if (Patterns.WEB_URL.matcher(filePath).matches()) {

                        UtilsFun.logInfo("capturedUri", "implementViews:  dwonlaid image " + filePath + "  ")
                        downloadDocument()
                    } else {
                        // On Android 10 (API 29) and later the string is treated as a content URI
                        // and passed to AppUtils.copyUriToCacheFile2; this branch makes no editor
                        // call itself.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            AppUtils.copyUriToCacheFile2(Uri.parse(filePath), activity)
                        } else {
                            UtilsFun.logInfo("capturedUri", "implementViews:  else is file exist ${file.exists()} ")
                            if (file.exists()) {
                                AppUtils.startImageEditor(mActivity, file.absolutePath)
                                filePath = file.absolutePath
                                UtilsFun.logInfo("capturedUri", "implementViews:  after comping the image $filePath  ")

                            } else {
                                // Below API 29 the content URI is resolved to a file path and kept
                                // in filePath, so a later save stores the path instead of the URI;
                                // the !! requires ContentUriUtils to find a path.
                                filePath = ContentUriUtils.getFilePath(requireActivity(), Uri.parse(filePath))!!
                                AppUtils.startImageEditor(mActivity, filePath)
                                UtilsFun.logInfo(
                                    "capturedUri",
                                    "implementViews:  else is not exist path after e $filePath  "
                                )
                            }

                        }
                    }
                }
            }
        }


        // Asks for confirmation; a confirmed delete returns the model with isDeleted set.
        requireBinding.delete.setOnClickListener {
            showDeleteConfirmation()
        }

        // Videos open in an external player through ACTION_VIEW; anything else, such as audio, is
        // handed to AppUtils.openRecorder with the tokenized path.
        requireBinding.playVideo.setOnClickListener {
            UtilsFun.logInfo("capturedUri", "implementViews: " + AppUtils.getMimeType(mActivity, filePath))
            // A file counts as a video when the path ends in .mp4, the model's MIME type is
            // video/mp4, or AppUtils.getMimeType reports video/mp4 for the path.
            if (filePath.endsWith(".mp4") || (figure is Document && (figure as Document).mimeType.equals("video/mp4")) || (figure is InspectionResultDocument && (figure as InspectionResultDocument).mimeType.equals(
                    "video/mp4"
                )) || (figure is FormDocument && (figure as FormDocument).mimeType.equals("video/mp4")) || AppUtils.getMimeType(
                    mActivity, filePath
                ).equals("video/mp4")
            ) {


                val intent = Intent(Intent.ACTION_VIEW)
                // The player gets the path with the access token appended by
                // AppUtils.appendAccessToken, typed as video/mp4.
                intent.setDataAndType(Uri.parse(AppUtils.appendAccessToken(requireContext(), filePath)), "video/mp4")
                val grantPermissionFlag = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // Revokes read grants held on the same tokenized URI before starting; the intent
                // itself carries no grant flag.
                mActivity!!.revokeUriPermission(
                    Uri.parse(AppUtils.appendAccessToken(requireContext(), filePath)), grantPermissionFlag
                )
                startActivity(intent)
                return@setOnClickListener
            } else {
                AppUtils.openRecorder(mActivity, AppUtils.appendAccessToken(requireContext(), filePath))
            }
        }

        // For a new document delete and edit are hidden, and draw keeps its layout visibility.
        if(forCreate){
            requireBinding.delete.visibility = View.GONE
            requireBinding.edit.visibility = View.GONE
        } else {
            // For an existing document draw is shown for JPG, PNG and JPEG images and for PDF,
            // DOCX, XLS and XLSX files, matched on fileType or mimeType; any other type, such as a
            // video, hides it. Office files then reach showErrorDialog when draw is tapped.
            when(this.figure){

                is Document -> {
                    if ((figure as Document).fileType.equals("jpg") || (figure as Document).fileType.equals("png") || (figure as Document).mimeType.equals("image/jpeg") || (figure as Document).mimeType.equals("image/jpg") || (figure as Document).mimeType.equals("image/png") || (figure as Document).fileType.equals(
                            "docx"
                        ) || (figure as Document).fileType.equals("pdf") || (figure as Document).fileType.equals("xls") || (figure as Document).fileType.equals(
                            "xlsx"
                        ) || (figure as Document).mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document") || (figure as Document).mimeType.equals(
                            "application/pdf"
                        ) || (figure as Document).mimeType.equals("application/vnd.ms-excel") || (figure as Document).mimeType.equals(
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        )

                    ) {
                        requireBinding.draw.visibility = View.VISIBLE
                    } else {
                        requireBinding.draw.visibility = View.GONE
                    }
                }
                is FormDocument -> {
                    if ((figure as FormDocument).fileType.equals("jpg") || (figure as FormDocument).fileType.equals("png") || (figure as FormDocument).mimeType.equals("image/jpeg") || (figure as FormDocument).mimeType.equals("image/jpg") || (figure as FormDocument).mimeType.equals("image/png") || (figure as FormDocument).fileType.equals(
                            "docx"
                        ) || (figure as FormDocument).fileType.equals("pdf") || (figure as FormDocument).fileType.equals("xls") || (figure as FormDocument).fileType.equals(
                            "xlsx"
                        ) || (figure as FormDocument).mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document") || (figure as FormDocument).mimeType.equals(
                            "application/pdf"
                        ) || (figure as FormDocument).mimeType.equals("application/vnd.ms-excel") || (figure as FormDocument).mimeType.equals(
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        )


                    ) {
                        requireBinding.draw.visibility = View.VISIBLE

                    } else {
                        requireBinding.draw.visibility = View.GONE

                    }
                }
                is InspectionResultDocument -> {
                    if ((figure as InspectionResultDocument).fileType.equals("jpg") || (figure as InspectionResultDocument).fileType.equals("png") || (figure as InspectionResultDocument).mimeType.equals(
                            "image/jpeg"
                        ) || (figure as InspectionResultDocument).mimeType.equals("image/jpg") || (figure as InspectionResultDocument).mimeType.equals(
                            "image/png"
                        ) || (figure as InspectionResultDocument).fileType.equals(
                            "docx"
                        ) || (figure as InspectionResultDocument).fileType.equals("pdf") || (figure as InspectionResultDocument).fileType.equals(
                            "xls"
                        ) || (figure as InspectionResultDocument).fileType.equals(
                            "xlsx"
                        ) || (figure as InspectionResultDocument).mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document") || (figure as InspectionResultDocument).mimeType.equals(
                            "application/pdf"
                        ) || (figure as InspectionResultDocument).mimeType.equals("application/vnd.ms-excel") || (figure as InspectionResultDocument).mimeType.equals(
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        )


                    ) {
                        requireBinding.draw.visibility = View.VISIBLE

                    } else {
                        requireBinding.draw.visibility = View.GONE
                    }
                }
            }

            // An existing document can be deleted; the edit toggle stays hidden here, so name and
            // comment keep their layout state.
            requireBinding.delete.visibility = View.VISIBLE
            requireBinding.edit.visibility = View.GONE

            // Fills name, comment and preview and sets filePath from the model; skipped when no
            // model was passed.
            figure?.let { bindDocument(it) }


        }

    }


    /**
     * Audio results are not handled on this screen.
     */
    override fun onAudioReceived(audioFile: String?) {
    }

    /**
     * Stores the picked or captured image and compresses it; a null imageFile keeps the previous
     * filePath but still compresses that.
     */
    override fun onImageReceived(imageFile: String?, isFromCamera: Boolean) {
        this.fromCamera = isFromCamera
        UtilsFun.logInfo("capturedUri", "onImageReceived: start implementation ")
        if (imageFile != null) {
            filePath = imageFile
        }
        UtilsFun.logInfo("capturedUri", "onImageReceived: inide the add fragment $imageFile")


        // With an empty mode value the image is previewed now; with any other value
        // compressMedia's success calls saveFigure at once instead of previewing.
        if (UtilsFun.getDeviceId() == "") {
            updateFigurePreview()
        }
        // Runs in the background; on success filePath becomes the compressed file's path.
        compressMedia()
    }

    /**
     * Turns the received video reference into a path ThumbnailUtils can read and previews it; a
     * null videoFile is ignored.
     */
    override fun onVideoReceived(videoFile: String?, isFromCamera: Boolean) {
        if (videoFile != null) {
            if (!isFromCamera) {
                if (videoFile.contains("miui", ignoreCase = true)) {

                    updateFigureWithVideo(videoFile.replace("content://com.miui.gallery.open/raw/", "").replace("%2F", "/"))
                } else {
                    if (videoFile.isNotEmpty() == true) {
                        // A Google Photos content URI is copied to a cache file first; if the copy
                        // yields null, updateFigureWithVideo keeps the old filePath.
                        if (videoFile.contains("com.google.android.apps.photos.contentprovider")) {
                            val copyFile = AppUtils.copyUriToCacheFile(Uri.parse(videoFile), activity).also {
                                UtilsFun.logDebug("capturedUri", "onVideoReceived: ${it?.exists()}  ${it?.path}")
                            }


                            updateFigureWithVideo(copyFile?.path)
                        } else {
                            updateFigureWithVideo(videoFile)
                        }
                    } else {
                        updateFigureWithVideo(videoFile)
                    }
                }
            } else {
                // Camera recordings are used as they arrive.
                updateFigureWithVideo(videoFile)
            }
        }


    }

    /**
     * Previews a video: hides draw, stores the path, draws a full-screen thumbnail and shows the
     * play button. Failures are logged and leave the old preview.
     */
    private fun updateFigureWithVideo(file: String?) {

        UtilsFun.logInfo("capturedUri", "updateFigureWithVideo: " + file)
        try {
            requireBinding.draw.visibility = View.GONE

            if (file != null) {
                filePath = file
            }
            // createVideoThumbnail returns null for a path it cannot decode, and Glide then shows
            // the placeholder.
            val bitmapoo: Bitmap? = ThumbnailUtils.createVideoThumbnail(
                filePath, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND
            )

            requireBinding.figure.setScaleType(ImageView.ScaleType.FIT_CENTER)
            try {
                mActivity?.let {
                    // Disk and memory caches are bypassed, so every call decodes the current
                    // content.
                    Glide.with(it)
                        .load(bitmapoo)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.placeholder)
                        .skipMemoryCache(true)
                        .into(requireBinding.figure)

                    // The play button appears only when an activity was there to load into.
                    requireBinding.playVideo.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                UtilsFun.logInfo("capturedUri", "updateFigureWithVideo:catch  " + e.message)
                AppUtils.logException(e)
            }
        } catch (e: Exception) {
            UtilsFun.logInfo("capturedUri", "updateFigureWithVideo: catch last  " + e.message)
            AppUtils.logException(e)
        }
    }

    override fun onMultipleImagesReceived(imageFiles: ArrayList<String>?) {
    }

    override fun onVideoError(error: String?) {
    }

    /**
     * Non-cancelable dialog with msg_document_exception and one OK button that closes it.
     */
    private fun showErrorDialog() {
        try {
            val fragment = AlertDialogFragment()
            fragment.setMessage(getString(R.string.msg_document_exception))
            fragment.setCancelable(false)
            fragment.setPositiveButton(getString(R.string.button_ok)) { dialog, _ ->
                dialog.also { v ->
                    v.dismiss()
                }
            }
            // Shown through the activity's platform fragmentManager and only while the activity
            // exists and is not finishing; other failures are logged.
            if (mActivity != null && !mActivity!!.isFinishing) {
                fragment.show(mActivity!!.fragmentManager, null)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }


    /**
     * Each resume lets restoreSavedState continue a flow that left the screen.
     */
    override fun onResume() {
        super.onResume()
        UtilsFun.logDebug("checkSaving", UtilsFun.getDeviceId() + "  :Type  " + filePath)

        restoreSavedState()
    }


    /**
     * Validates the form, then builds a new model or updates figure, sets its sync status and
     * finishes the activity with it. Returns false only when media or name is missing; every other
     * path returns true.
     */
    fun saveFigure(): Boolean {
        val name = requireBinding.name.text.toString().trim()
        val comment = requireBinding.comment.text.toString().trim()
        UtilsFun.logInfo("permissions", "saveFigure: " + filePath)


        // Media is checked before the name, so an empty form shows only the select-media message.
        if (filePath.isEmpty() == true) {
            GlobalFunctions.showToast(mActivity, getString(R.string.msg_select_media))
            return false
        } else if (name.isEmpty() == true) {
            GlobalFunctions.showToast(mActivity, getString(R.string.msg_select_name))
            return false
        } else if (forCreate) {
            UtilsFun.logInfo("resulting", "saveFigure: " + filePath)
            if (documentUploadType == "documentUploadInspection") {
                val newFigure = InspectionResultDocument(
                    name = name,
                    description = comment,
                    document = filePath,
                    fileType = FileExtensions.getFileExtension(filePath),
                    mimeType = "",
                )
                updateSyncStatus(newFigure, "Created")
                // finishWithResult finishes the activity, but the rest of this method still runs.
                finishWithResult(newFigure, false)
            } else if (documentUploadType == "documentUploadDefault") {
                val newFigure = Document(
                    documentName = name,
                    documentDescription = comment,
                    documentPath = filePath,
                    fileType = FileExtensions.getFileExtension(filePath),
                    mimeType = "",
                )
                updateSyncStatus(newFigure, "Created")
                finishWithResult(newFigure, false)
            } else if (documentUploadType == "documentUploadForm") {
                val newFigure = FormDocument(
                    name = name,
                    description = comment,
                    document = filePath,
                    fileType = FileExtensions.getFileExtension(filePath),
                    mimeType = "",
                    isLopcForImmedaiteAction = if (lopcForImmediateAction) 1 else 0
                )
                updateSyncStatus(newFigure, "Created")
                finishWithResult(newFigure, false)
            }
        } else {
            // Existing models are edited in place and returned; the model type decides which
            // fields and which log call are used.
            when (figure) {
                is Document -> {
                    val doc = figure as Document
                    doc.documentName = name
                    doc.documentDescription = comment
                    doc.documentPath = filePath
                    // Only a local path resets the MIME type and recomputes the file type; a web
                    // URL keeps the values that came with the model.
                    if (!URLUtil.isValidUrl(doc.documentPath)) {
                        doc.mimeType = ""
                        doc.fileType =
                            FileExtensions.getFileExtension(filePath)

                    }
                    // "Synced" becomes "Edited"; any other status, such as "Created", is passed on
                    // unchanged, so an item not yet uploaded stays a creation. A null syncStatus
                    // is passed on as "Edited".
                    val syncStatus = if (doc.syncStatus.equals("Synced")) "Edited" else doc.syncStatus ?: "Edited"
                    updateSyncStatus(doc, syncStatus)
                    figure?.let {
                        finishWithResult(it, false)
                    }
                    // Runs after finishWithResult because finish() does not stop the current
                    // method; it logs originalFigure, not the edited object.
                    DocumentSync.enqueueInsertDocumentLog(mActivity, originalFigure as Document)
                }
                is FormDocument -> {
                    val doc = figure as FormDocument
                    doc.name = name
                    doc.description = comment
                    doc.document = filePath
                    if (!URLUtil.isValidUrl(doc.document)) {
                        doc.mimeType = ""
                        doc.fileType =
                            FileExtensions.getFileExtension(filePath)

                    }

                    val syncStatus = if (doc.syncStatus.equals("Synced")) "Edited" else doc.syncStatus ?: "Edited"
                    updateSyncStatus(doc, syncStatus)
                    figure?.let {
                        finishWithResult(it, false)
                    }
                    // FormDocument edits are logged directly through FormDocumentLogUtils with
                    // originalFigure.
                    FormDocumentLogUtils.insertDocumentLog(mActivity, originalFigure as FormDocument)
                }
                is InspectionResultDocument -> {
                    UtilsFun.logInfo(
                        "updatreFidue", "document is InspectionResultDocument " + "sync status " + (figure as InspectionResultDocument).syncStatus
                    )
                    UtilsFun.logInfo("updatreFidue", "document is InspectionResultDocument " + "name " + (figure as InspectionResultDocument).name)

                    val doc = figure as InspectionResultDocument
                    doc.name = name
                    doc.description = comment
                    doc.document = filePath
                    if (!URLUtil.isValidUrl(doc.document)) {
                        doc.mimeType = ""
                        doc.fileType =
                            FileExtensions.getFileExtension(filePath)

                    }

                    // An InspectionResultDocument always goes to updateSyncStatus as "Edited".
                    // Example: a status of "Created" is first changed to "Edited" here;
                    // updateSyncStatus then keeps "Edited" only for a non-zero documentId whose
                    // document is a web URL and gives "Created" otherwise. A "Synced" document
                    // keeps "Synced" until that call sets "Edited".
                    if (doc.syncStatus == null) {
                        doc.syncStatus = "Edited"
                    }
                    if (!doc.syncStatus.equals("Synced")) {
                        doc.syncStatus = "Edited"
                    }
                    val syncStatus = "Edited"
                    UtilsFun.logInfo("updatreFidue", "document is InspectionResultDocument " + "sync status var  $syncStatus}")
                    updateSyncStatus(doc, syncStatus)
                    figure?.let {
                        finishWithResult(it, false)
                    }
                    // The log receives originalFigure with its status set to "Edited", so it
                    // records the edit instead of the earlier status.
                    val originalDoc = originalFigure as InspectionResultDocument
                    originalDoc.syncStatus = syncStatus
                    InspectionResultDocumentLogUtils.insertDocumentLog(mActivity, originalDoc)
                }

            }

        }
        GlobalFunctions.pathTem("")
        return true
    }

    /**
     * Shows filePath, with the access token appended, as an image: draw visible, play hidden, no
     * caching. Used for new images before compression and for a camera return marked "nonPipeCam".
     */
    private fun updateFigurePreview() {


        UtilsFun.logDebug(
            "capturedUri", "updateFigure: " + AppUtils.appendAccessToken(mActivity!!, filePath.safe())
        )

        // Refreshes mActivity from the fragment before the Glide load.
        mActivity = activity
        UtilsFun.logInfo("capturedUri", "updateFigure: " + File(filePath).exists())
        requireBinding.draw.visibility = View.VISIBLE
        requireBinding.figure.setScaleType(ImageView.ScaleType.FIT_CENTER)
        try {
            mActivity?.let {
                Glide.with(it)
                    .load(AppUtils.appendAccessToken(requireContext(), filePath.safe()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.placeholder)
                    .skipMemoryCache(true)
                    .into(requireBinding.figure)
                requireBinding.playVideo.visibility = View.GONE

            }
        } catch (e: Exception) {
            AppUtils.logException(e)

        }
    }


    /**
     * Sets filePath when a path is given, hides draw, reloads the preview without caching and
     * shows the play button; failures are logged.
     */
    fun resetFigurePreview(path: String?) {
        try {
            requireBinding.draw.visibility = View.GONE
            if (path != null) {
                filePath = path
            }
            try {
                mActivity?.let {
                    Glide.with(it)
                        .load("")
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.placeholder)
                        .skipMemoryCache(true)
                        .into(requireBinding.figure)
                    requireBinding.playVideo.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }

        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Stores a document path and shows the placeholder with draw visible and play hidden; every
     * extension gets the same placeholder. A null path keeps filePath and the current image.
     */
    fun updateFigureWithDocument(path: String?) {
        UtilsFun.logDebug("permissions", "updateFigureWithDocument: $path")
        try {
            requireBinding.draw.visibility = View.VISIBLE
            requireBinding.playVideo.visibility = View.GONE
            if (path != null) {
                filePath = path
                if (path.endsWith(".pdf")) {
                    requireBinding.figure.setImageResource(R.drawable.placeholder)
                } else if (path.endsWith(".docx")) {
                    requireBinding.figure.setImageResource(R.drawable.placeholder)
                } else {
                    requireBinding.figure.setImageResource(R.drawable.placeholder)
                }
            }
            UtilsFun.logDebug("permissions", "updateFigureWithDocument: $filePath")
        } catch (e: Exception) {
            UtilsFun.logDebug("permissions", "updateFigureWithDocument:cacth  $e")
            AppUtils.logException(e)
        }
    }


    /**
     * Decides what a tap on the preview does. Office documents, any existing file on API 29 and
     * later, and a file of known type on older devices lead to the open-or-change dialog; an empty
     * form, or an older device with a file of unknown type, goes straight to picking media.
     */
    private fun chooseUploadSource() {
        // Path extensions are checked first; the MIME checks below cover the same four office
        // types for each model type.
        if (filePath.endsWith(".pdf") || filePath.endsWith(".xls") || filePath.endsWith(".docx") || filePath.endsWith("xlsx")) {
            showStoragePermissionDialog()
            return
        }

        if (figure is Document) {
            if ((figure as Document).mimeType.equals("application/vnd.ms-excel")) {
                showStoragePermissionDialog()
                return
            }
        }


        if (figure is Document) {
            if ((figure as Document).mimeType.equals("application/pdf")) {
                showStoragePermissionDialog()
                return
            }
        }

        if (figure is Document) {
            if ((figure as Document).mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                showStoragePermissionDialog()
                return
            }
        }


        if (figure is Document) {
            if ((figure as Document).mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                showStoragePermissionDialog()
                return
            }
        }

        // InspectionResultDocument
        if (figure is InspectionResultDocument) {
            if ((figure as InspectionResultDocument).mimeType.equals("application/vnd.ms-excel")) {
                showStoragePermissionDialog()
                return
            }
        }


        if (figure is InspectionResultDocument) {
            if ((figure as InspectionResultDocument).mimeType.equals("application/pdf")) {
                showStoragePermissionDialog()
                return
            }
        }

        if (figure is InspectionResultDocument) {
            if ((figure as InspectionResultDocument).mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                showStoragePermissionDialog()
                return
            }
        }


        if (figure is InspectionResultDocument) {
            if ((figure as InspectionResultDocument).mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                showStoragePermissionDialog()
                return
            }
        }

        //  FormDocument
        if (figure is FormDocument) {
            if ((figure as FormDocument).mimeType.equals("application/vnd.ms-excel")) {
                showStoragePermissionDialog()
                return
            }
        }


        if (figure is FormDocument) {
            if ((figure as FormDocument).mimeType.equals("application/pdf")) {
                showStoragePermissionDialog()
                return
            }
        }

        if (figure is FormDocument) {
            if ((figure as FormDocument).mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                showStoragePermissionDialog()
                return
            }
        }

        if (figure is FormDocument) {
            if ((figure as FormDocument).mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                showStoragePermissionDialog()
                return
            }
        }

        // Example: filePath "" gives fileType null; with an empty mode value the source chooser
        // opens, while with "Doc" dispatchByUploadType asks for file permission and opens the
        // document picker. On API 29 and later a non-empty path skips this block and reaches the
        // dialog.
        if (filePath.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val fileType = if (filePath.isEmpty()) {
                null
            } else {
                AppUtils.getMimeType(mActivity, filePath)
            }

            if (fileType.isNullOrEmpty()) {
                if (UtilsFun.getDeviceId() == "") {
                    showSourceChooser()
                    return
                }

                // picking file for doc
                dispatchByUploadType()
                return
            }
        }

        showStoragePermissionDialog()
    }

    /**
     * Offers to open the stored file (positive, openFile) or replace it (negative,
     * showSourceChooser); cancelable and shown only while the activity is alive.
     */
    private fun showStoragePermissionDialog() {
        try {
            val fragment = AlertDialogFragment()
            fragment.setMessage(
                getString(
                    R.string.message_device_document
                )
            )
            fragment.setCancelable(true)
            fragment.setPositiveButton(
                getString(
                    R.string.title_directory
                )
            ) { dialog, _ ->
                dialog.dismiss()
                openFile()
            }
            fragment.setNegativeButton(getString(R.string.title_change)) { dialog, _ ->
                dialog.dismiss()
                showSourceChooser()
            }
            if (mActivity != null && !mActivity!!.isFinishing) {
                fragment.show(mActivity!!.fragmentManager, null)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Builds the list of media sources and opens a single-choice ItemSelectionDialog; the chosen
     * item's id goes to onOptionSelected. Errors are logged.
     */
    private fun showSourceChooser() {
        try {
            val listener = object : FilterListener {
                override fun onBottomReached() {
                }

                override fun onCancelClick() {
                }

                override fun onClear() {
                }

                // Only the first selected item counts; an empty selection does nothing.
                override fun onDoneClick(items: ArrayList<ItemList>) {
                    if (items.size > 0) {
                        onOptionSelected(items[0].itemId)
                    }
                }

                override fun onSearchTextChanged(search: String) {
                }
            }
            // Introduction media may come only from the camera.
            if (introductionMedia) {
                val options = ArrayList<ItemList>()
                // Item id and label are the same localized string, which onOptionSelected compares
                // against.
                options.add(ItemList(getString(R.string.label_camera), getString(R.string.label_camera), false))
                ItemSelectionDialog.newInstance(
                    options, arrayListOf(), "singleSelectionType", getString(R.string.label_select_type)
                ).also {
                    it.setHeaderText(
                        getString(R.string.text_draw_select_media_source)
                    )
                    it.setListener(listener)
                    it.show(childFragmentManager, "")
                }
            } else {
                val options = ArrayList<ItemList>()
                options.add(
                    ItemList(
                        getString(R.string.label_camera),
                        getString(R.string.label_camera),
                        false
                    )
                )

                // Screens opened from a location get no video or audio sources.
                if (!fromLocation) {
                    options.add(
                        ItemList(
                            getString(R.string.label_video_camera),
                            getString(R.string.label_video_camera),
                            false
                        )
                    )
                    options.add(
                        ItemList(
                            getString(R.string.label_record_audio),
                            getString(R.string.label_record_audio),
                            false
                        )
                    )
                }

                // The file picker is always offered last.
                options.add(
                    ItemList(
                        getString(R.string.label_file_picker),
                        getString(R.string.label_file_picker),
                        false
                    )
                )

                ItemSelectionDialog.newInstance(
                    options,
                    arrayListOf(),
                    "singleSelectionType", getString(R.string.label_select_type)
                )
                    .also {
                        it.setHeaderText(
                            getString(R.string.text_draw_select_media_source)
                        )
                        it.setListener(listener)
                        it.show(childFragmentManager, "")
                    }

            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Matches the chosen id against the same localized labels used to build the list; an unknown
     * id does nothing.
     */
    private fun onOptionSelected(option: String) {
        if (option == getString(R.string.label_camera)) {
            showCameraOrGalleryDialog()
        } else if (option == getString(R.string.label_video_camera)) {
            showVideoSourceDialog()
        } else if (option == getString(R.string.label_record_audio)) {
            recordAudio()
        } else if (option == getString(R.string.label_file_picker)) {
            requestFilePermission()
        }
    }

    /**
     * Asks whether the photo comes from the camera (positive) or the gallery (negative); each
     * choice first asks for its permissions.
     */
    private fun showCameraOrGalleryDialog() {
        try {
            val fragment = AlertDialogFragment()
            fragment.setMessage(getString(R.string.message_device_camera))
            fragment.setCancelable(true)
            fragment.setPositiveButton(
                getString(R.string.button_camera)
            ) { dialog, _ ->
                dialog.dismiss()
                requestCameraPermission()
            }
            fragment.setNegativeButton(
                getString(R.string.button_gallery)
            ) { dialog, _ ->
                dialog.dismiss()
                requestGalleryPermission()
            }
            if (mActivity != null && !mActivity!!.isFinishing) {
                fragment.show(mActivity?.fragmentManager, null)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    private fun retryCameraPhoto() {
        requestCameraPermission()
    }

    private fun retryGalleryPhoto() {
        requestGalleryPermission()
    }

    /**
     * Offers video from the camera or the gallery, each behind a permission request.
     */
    private fun showVideoSourceDialog() {
        try {
            val fragment = AlertDialogFragment()
            fragment.setMessage(getString(R.string.message_device_video))
            fragment.setCancelable(true)
            fragment.setPositiveButton(
                getString(R.string.button_camera)
            ) { dialog, _ ->
                dialog.dismiss()
                // Marks the flow as "nonPipeCam" before capture, so when the screen resumes with a
                // path, restoreSavedState previews it instead of saving at once.
                UtilsFun.setDeviceId("nonPipeCam")
                requestVideoCapturePermission()
            }
            fragment.setNegativeButton(getString(R.string.button_gallery)) { dialog, _ ->
                dialog.dismiss()
                requestVideoGalleryPermission()
            }
            if (mActivity != null && !mActivity!!.isFinishing) {
                fragment.show(mActivity?.fragmentManager, null)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Called by dispatchByUploadType for the "camVid" mode; it repeats the capture permission
     * request.
     */
    private fun retryVideoCapture() {
        requestVideoCapturePermission()
    }

    /**
     * Called by dispatchByUploadType for the "File" mode; it repeats the video gallery permission
     * request.
     */
    private fun retryVideoGallery() {
        requestVideoGalleryPermission()
    }


    /**
     * The edit button's selected state is the toggle: selected enables name and comment with an
     * edit-box background, unselected disables them.
     */
    private fun toggleEditMode() {
        requireBinding.edit.isSelected = !requireBinding.edit.isSelected
        if (requireBinding.edit.isSelected) {
            enableEditing()
        } else {
            disableEditing()
        }
    }

    private fun enableEditing() {
        requireBinding.comment.isEnabled = true
        requireBinding.name.isEnabled = true
        // Backgrounds are set only while an activity is available; the fields are enabled either
        // way.
        mActivity?.let {
            requireBinding.commentContainer.background = ContextCompat.getDrawable(
                it, R.drawable.draw_edit_box
            )
            requireBinding.nameContainer.background = ContextCompat.getDrawable(
                it, R.drawable.draw_edit_box
            )
        }

    }

    private fun disableEditing() {
        requireBinding.comment.isEnabled = false
        requireBinding.name.isEnabled = false
        // Clearing the backgrounds removes the edit-box frame.
        requireBinding.nameContainer.background = null
        requireBinding.commentContainer.background = null
    }

    /**
     * Non-cancelable confirmation. Yes marks DocumentUpdateStore as updated and returns figure as
     * deleted; no only closes. With no model (figure null) yes closes the dialog without leaving
     * the screen.
     */
    fun showDeleteConfirmation() {
        try {
            val fragment = AlertDialogFragment()
            fragment.setMessage(getString(R.string.message_deletion_multiple_image))
            fragment.setCancelable(false)
            fragment.setPositiveButton(getString(R.string.button_yes)) { dialog, _ ->
                DocumentUpdateStore.setUpdated(true)
                dialog.dismiss()
                figure?.let { finishWithResult(it, true) }
            }
            fragment.setNegativeButton(getString(R.string.button_no)) { dialog, _ ->
                dialog.dismiss()
            }
            if (mActivity != null && !mActivity!!.isFinishing) {
                fragment.show(mActivity!!.fragmentManager, null)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Sets a deletion status when isDeleted is true, then returns the model as a Serializable
     * under "figure", with "isDeleted" and "isintroductionmedia", as RESULT_OK, and finishes the
     * activity.
     */
    private fun finishWithResult(figure: Any?, isDeleted: Boolean) {

        UtilsFun.logInfo("updatreFidue", "return intent  ")
        // A model whose status is neither "Synced" nor "Edited", for example "Created", becomes
        // "DeletedLocally"; a "Synced" or "Edited" one becomes "Deleted". Document and
        // InspectionResultDocument send a null status to "Deleted", while FormDocument sends it to
        // "DeletedLocally". updateSyncStatus may still rewrite the value.
        if (isDeleted) {
            if (figure is Document) {
                UtilsFun.logDebug("updatreFidue", "return document " + figure.id + " ")
                if (figure.syncStatus != null && !figure.syncStatus.equals("Synced") && !figure.syncStatus.equals(
                        "Edited"
                    )
                ) {
                    updateSyncStatus(figure, "DeletedLocally")
                } else {
                    updateSyncStatus(figure, "Deleted")
                }
            } else if (figure is FormDocument) {
                UtilsFun.logDebug("updatreFidue", "return FormDocument " + figure.id + " ")
                if (!figure.syncStatus.equals("Synced") && !figure.syncStatus.equals(
                        "Edited"
                    )
                ) {
                    updateSyncStatus(figure, "DeletedLocally")
                } else {
                    updateSyncStatus(figure, "Deleted")
                }
            } else if (figure is InspectionResultDocument) {
                UtilsFun.logDebug("updatreFidue", "return InspectionResultDocument " + figure.id + " ")

                UtilsFun.logDebug("deldocu", "returnIntent:  document is InspectionResultDocument")
                if (figure.syncStatus != null && !figure.syncStatus.equals(
                        "Synced"
                    ) && !figure.syncStatus.equals(
                        "Edited"
                    )
                ) {
                    UtilsFun.logDebug("deldocu", "returnIntent:  systud else  " + figure.syncStatus + "")

                    updateSyncStatus(figure, "DeletedLocally")

                } else {
                    UtilsFun.logDebug("deldocu", "returnIntent:  systud if " + figure.syncStatus + "")

                    updateSyncStatus(figure, "Deleted")
                }
            }
        }
        // Any type other than the three models puts a null "figure" extra. RESULT_OK is used for
        // deletes too, so the caller must read "isDeleted".
        val intent = Intent()
        intent.putExtra("figure",
            when (figure) {
                is Document -> figure as Serializable
                is FormDocument -> figure as Serializable
                is InspectionResultDocument -> figure as Serializable
                else -> null
            })
        intent.putExtra("isDeleted", isDeleted)
        intent.putExtra("isintroductionmedia", introductionMedia)

        mActivity?.setResult(Activity.RESULT_OK, intent)

        mActivity?.finish()
    }

    /**
     * Applies the requested status, with exceptions per type. Document: when id is 0 and the
     * current status is "Edited" the result is "Created" whatever was requested; otherwise the
     * request is stored. The other two types follow the rules below.
     */
    private fun updateSyncStatus(figure: Any?, syncStatus: String) {
        if (figure is Document) {
            if (figure.id == 0 && figure.syncStatus.equals("Edited")) {
                figure.syncStatus = "Created"
            } else {
                figure.syncStatus = syncStatus
            }
        } else if (figure is InspectionResultDocument) {
            UtilsFun.logInfo(
                "DocumhowmanD", "updateStatus:  inspection document document id " + figure.documentId + "  and its status is " + figure.syncStatus
            )
            UtilsFun.logInfo("DocumhowmanD", "updateStatus:   coming  syncStatus  $syncStatus ")

            // && binds tighter than ||, so the test reads (documentId != 0 and document is a web
            // URL) or current status is not "Edited". Example: documentId 0, local path, status
            // "Edited" fails it and becomes "Created"; the same item with status "Deleted" passes
            // it and, having documentId 0, becomes "DeletedLocally".
            if (figure.documentId != 0 && Patterns.WEB_URL.matcher(figure.document).matches() || !figure.syncStatus.equals("Edited")) {
                if (figure.documentId == 0 && figure.syncStatus.equals("Deleted")) {
                    figure.syncStatus = "DeletedLocally"
                } else {
                    UtilsFun.logInfo(
                        "DocumhowmanD", "updateStatus:  inspection document document id " + figure.documentId + " "
                    )
                    UtilsFun.logInfo("DocumhowmanD", "updateStatus:   inspection document syncStatus  $syncStatus ")
                    figure.syncStatus = syncStatus
                }


            } else {
                figure.syncStatus = "Created"
            }


        } else if (figure is FormDocument) {
            // FormDocument uses the same outer test with id. Inside, the request is stored unless
            // the item lacks a non-zero id with a web URL and its current status is "Deleted",
            // which gives "DeletedLocally".
            if (figure.id != 0 && Patterns.WEB_URL.matcher(figure.document).matches() || !figure.syncStatus.equals("Edited")) {
                if (figure.id != 0 && Patterns.WEB_URL.matcher(figure.document).matches() || !figure.syncStatus.equals("Deleted")) {
                    figure.syncStatus = syncStatus
                } else {
                    figure.syncStatus = "DeletedLocally"
                }
            } else {
                figure.syncStatus = "Created"
            }

            UtilsFun.logInfo("DocumhowmanD", "updateStatus:   form  document syncStatus after  ${figure.syncStatus} ")
        }
    }


    /**
     * Opens the stored file for viewing. A web URL opens a PDF, or for an InspectionResultDocument
     * also plain text, through ACTION_VIEW with the token appended, and hands any other type to
     * AppUtils.openDocumentPreview; a local path or content URI goes to openWithChooser.
     */
    fun openFile(file: File? = null) {
        if (Patterns.WEB_URL.matcher(filePath).matches()) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                if (figure is Document) {
                    if ((figure as Document).mimeType.equals("application/pdf")) {
                        setDataAndType(
                            Uri.parse(AppUtils.appendAccessToken(requireContext(), filePath)), "application/pdf"
                        )
                    } else {
                        mActivity?.let {
                            AppUtils.openDocumentPreview(
                                it, AppUtils.appendAccessToken(requireContext(), filePath)
                            )
                        }
                        // This return leaves openFile from inside apply, so no ACTION_VIEW intent
                        // is started for the other types.
                        return
                    }
                } else if (figure is FormDocument) {
                    if ((figure as FormDocument).mimeType.equals("application/pdf")) {
                        setDataAndType(
                            Uri.parse(AppUtils.appendAccessToken(requireContext(), filePath)), "application/pdf"
                        )
                    } else {
                        mActivity?.let {
                            AppUtils.openDocumentPreview(
                                it, AppUtils.appendAccessToken(requireContext(), filePath)
                            )
                        }
                        return
                    }
                } else if (figure is InspectionResultDocument) {
                    if ((figure as InspectionResultDocument).mimeType.equals("application/pdf")) {
                        setDataAndType(
                            Uri.parse(AppUtils.appendAccessToken(requireContext(), filePath)), "application/pdf"
                        )
                    } else if ((figure as InspectionResultDocument).mimeType.equals("text/plain")) {
                        setDataAndType(
                            Uri.parse(AppUtils.appendAccessToken(requireContext(), filePath)), "text/plain"
                        )

                    } else {
                        mActivity?.let {
                            AppUtils.openDocumentPreview(
                                it, AppUtils.appendAccessToken(requireContext(), filePath)
                            )
                        }
                        return
                    }
                }

            }

            mActivity?.startActivity(intent)

        } else {
            openWithChooser()
            return
        }


    }

    /**
     * Finds a MIME type in three steps: AppUtils.getMimeType on the path; if that is empty, the
     * DocumentFile type of the URI; and when that is "application/octet-stream", the type
     * MimeTypeMap gives the path's extension. The file is then offered to any app that can view
     * it.
     */
    private fun openWithChooser() {
        var uri: Uri? = null

        val typeToCheck =
            if (AppUtils.getMimeType(mActivity!!, filePath)
                    .isNullOrEmpty() && getMimeTypeFromUri(mActivity!!, Uri.parse(filePath))
                    .equals("application/octet-stream")
            ) getMimeTypeFromUrl(
                filePath
            ) else {
                if (AppUtils.getMimeType(
                        mActivity!!, filePath
                    )
                        .isNullOrEmpty()
                ) getMimeTypeFromUri(mActivity!!, Uri.parse(filePath)) else AppUtils.getMimeType(
                    mActivity!!, filePath
                )
            }

        val intent = Intent(Intent.ACTION_VIEW).apply {
            // getFileUri gives a FileProvider URI or the parsed string, by API level.
            uri = getFileUri()
            setDataAndType(uri, typeToCheck)
            // Grants the receiving app read access to the URI, which a FileProvider URI needs.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // createChooser shows the system chooser on every call, with the title "Open WIth".
        mActivity?.startActivity(Intent.createChooser(intent, "Open WIth"))

    }

    /**
     * Looks up a MIME type from the text after the last dot. Example: ".../report.pdf" passes
     * ".pdf", MimeTypeMap takes the extension "pdf" and returns "application/pdf"; an unknown
     * extension gives null. A url without a dot makes lastIndexOf return -1 and substring throw.
     */
    fun getMimeTypeFromUrl(url: String): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url.substring(url.lastIndexOf(".")))
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }


    /**
     * Up to API 28 the path is wrapped by FileProvider with the "com.elrato.android.provider"
     * authority, which throws IllegalArgumentException for a file outside the provider's
     * configured roots; from API 29 the string is parsed as a URI as it is.
     */
    private fun getFileUri(): Uri {

        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            FileProvider.getUriForFile(
                requireActivity(), "com.elrato.android.provider", File(filePath)
            )
        } else {
            Uri.parse(filePath)
        }
    }

    /**
     * Restarts the picker that matches the mode value: "camVid" video capture, "Doc" document
     * picker, "File" video gallery, "Audio" recorder; "nonPipeCam" and any other value do nothing.
     */
    private fun dispatchByUploadType() {
        when (UtilsFun.getDeviceId()) {
            "camVid" -> retryVideoCapture()
            "Doc" -> onDocumentPickerRequested()
            "File" -> retryVideoGallery()
            "Audio" -> recordAudio()
        }
    }

    private fun onDocumentPickerRequested() {
        requestFilePermission()
    }

    /**
     * Resets the mode value and turns background sync off through UtilsFun.setBackgroundSync.
     */
    override fun onDestroy() {
        super.onDestroy()
        UtilsFun.setDeviceId("")
        UtilsFun.setBackgroundSync(requireContext(), false)

    }

    private fun deleteFile(url: String) {
        val file = File(url)
        try {
            file.delete()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Downloads a web document through ImageDownloadTask, with a progress dialog, under the
     * model's name; on success the returned path replaces filePath and goes to
     * AppUtils.startImageEditor, on error a toast is shown. A null name skips the download.
     */
    private fun downloadDocument() {
        when (figure) {
            is Document -> {
                val documentName = (this.figure as Document).documentName
                if (documentName != null) {
                    ImageDownloadTask(
                        mActivity,
                        AppUtils.appendAccessToken(requireContext(), filePath.safe()),
                        documentName,
                        object : RetryableAsyncTask.OnFinishListener {
                            override fun onSuccess(obj: Any?) {
                                filePath = obj as String
                                AppUtils.startImageEditor(mActivity, filePath)
                            }

                            override fun onError(msg: Any?) {
                                GlobalFunctions.showToast(mActivity, getString(R.string.msg_unable_to_load))
                            }
                        }).setWithDialog(true).executeAsync()
                }
            }

            is FormDocument -> {
                val documentName = (this.figure as FormDocument).name
                if (documentName != null) {
                    ImageDownloadTask(
                        mActivity,
                        AppUtils.appendAccessToken(requireContext(), filePath.safe()),
                        documentName,
                        object : RetryableAsyncTask.OnFinishListener {
                            override fun onSuccess(obj: Any?) {
                                filePath = obj as String
                                AppUtils.startImageEditor(mActivity, filePath)
                            }

                            override fun onError(msg: Any?) {
                                GlobalFunctions.showToast(mActivity, getString(R.string.msg_unable_to_load))
                            }
                        }).setWithDialog(true).executeAsync()
                }

            }

            is InspectionResultDocument -> {
                val documentName = (this.figure as InspectionResultDocument).name
                if (documentName != null) {
                    ImageDownloadTask(
                        mActivity,
                        AppUtils.appendAccessToken(requireContext(), filePath.safe()),
                        documentName,
                        object : RetryableAsyncTask.OnFinishListener {
                            override fun onSuccess(obj: Any?) {
                                // A null result is ignored here, leaving filePath unchanged.
                                if (obj == null) return
                                filePath = obj as String
                                AppUtils.startImageEditor(mActivity, filePath)
                            }

                            override fun onError(msg: Any?) {
                                GlobalFunctions.showToast(mActivity, getString(R.string.msg_unable_to_load))
                            }
                        }).setWithDialog(true).executeAsync()
                }
            }
        }
    }

    /**
     * Copies the model into the form: filePath from its path (the !! requires a non-null path),
     * then name and comment, then a preview by type. MP4, M4A and audio/mpeg show the play button
     * and a video thumbnail; PDF, DOCX, XLS and XLSX show the placeholder; anything else is loaded
     * as an image with the access token.
     */
    private fun bindDocument(document: Any) {
        when (document) {
            is Document -> {
                filePath = document.documentPath!!
                AppUtils.logDebug("ImagePath>>>>>>AddDocument>>>>>" + filePath)
                requireBinding.name.setText(document.documentName)

                requireBinding.comment.setText(document.documentDescription)


                if (document.fileType.equals("mp4") || document.mimeType.equals("video/mp4") || document.fileType.equals(
                        "m4a"
                    ) || document.mimeType.equals("audio/mpeg")
                ) {
                    requireBinding.playVideo.visibility = View.VISIBLE
                    try {
                        // A null thumbnail leaves the placeholder shown, as in
                        // updateFigureWithVideo.
                        val bitmap = ThumbnailUtils.createVideoThumbnail(
                            filePath.safe(), MediaStore.Images.Thumbnails.FULL_SCREEN_KIND
                        )
                        requireBinding.figure.setScaleType(ImageView.ScaleType.FIT_CENTER)

                        mActivity?.let {
                            Glide.with(it)
                                .load(bitmap)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.placeholder)
                                .skipMemoryCache(true)
                                .into(requireBinding.figure)
                        }
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                    }
                } else if (document.fileType.equals("pdf") || document.mimeType.equals("application/pdf")) {

                    requireBinding.playVideo.visibility = View.GONE
                    requireBinding.figure.setImageResource(R.drawable.placeholder)

                } else if (document.fileType.equals("docx") || document.mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {

                    requireBinding.playVideo.visibility = View.GONE
                    requireBinding.figure.setImageResource(R.drawable.placeholder)
                } else if (document.fileType.equals("xls") || document.mimeType.equals("application/vnd.ms-excel") || document.mimeType.equals(
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    ) || document.fileType.equals("xlsx")
                ) {

                    requireBinding.playVideo.visibility = View.GONE
                    requireBinding.figure.setImageResource(R.drawable.placeholder)
                } else {
                    requireBinding.playVideo.visibility = View.GONE
                    try {
                        requireBinding.figure.setScaleType(ImageView.ScaleType.FIT_CENTER)

                        mActivity?.let {
                            Glide.with(it)
                                .load(AppUtils.appendAccessToken(requireContext(), filePath.safe()))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.placeholder)
                                .skipMemoryCache(true)
                                .into(requireBinding.figure)
                        }
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                    }
                }
            }

            is InspectionResultDocument -> {
                // InspectionResultDocument and FormDocument follow the same rules, reading
                // document, name and description.
                filePath = document.document!!
                AppUtils.logDebug("ImagePath>>>>>>AddDocument>>>>>" + filePath)
                requireBinding.name.setText(document.name)

                requireBinding.comment.setText(document.description)
                if (document.fileType.equals("mp4") || document.mimeType.equals("video/mp4") || document.fileType.equals(
                        "m4a"
                    ) || document.mimeType.equals("audio/mpeg")
                ) {
                    requireBinding.playVideo.visibility = View.VISIBLE
                    try {
                        val bitmap = ThumbnailUtils.createVideoThumbnail(
                            document.document.safe(), MediaStore.Images.Thumbnails.FULL_SCREEN_KIND
                        )
                        requireBinding.figure.setScaleType(ImageView.ScaleType.FIT_CENTER)

                        mActivity?.let {
                            Glide.with(it)
                                .load(bitmap)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.placeholder)
                                .skipMemoryCache(true)
                                .into(requireBinding.figure)
                        }
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                    }

                } else if (document.fileType.equals("pdf") || document.mimeType.equals("application/pdf")) {

                    requireBinding.playVideo.visibility = View.GONE
                    requireBinding.figure.setImageResource(R.drawable.placeholder)

                } else if (document.fileType.equals("docx") || document.mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {

                    requireBinding.playVideo.visibility = View.GONE
                    requireBinding.figure.setImageResource(R.drawable.placeholder)
                } else if (document.fileType.equals("xls") || document.mimeType.equals("application/vnd.ms-excel") || document.mimeType.equals(
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    ) || document.fileType.equals("xlsx")
                ) {

                    requireBinding.playVideo.visibility = View.GONE
                    requireBinding.figure.setImageResource(R.drawable.placeholder)
                } else {
                    requireBinding.playVideo.visibility = View.GONE

                    try {
                        requireBinding.figure.setScaleType(ImageView.ScaleType.FIT_CENTER)

                        mActivity?.let {
                            Glide.with(it)
                                .load(AppUtils.appendAccessToken(requireContext(), document.document.safe()))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.placeholder)
                                .skipMemoryCache(true)
                                .into(requireBinding.figure)
                        }
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                    }
                }
            }

            is FormDocument -> {
                filePath = document.document!!
                AppUtils.logDebug("ImagePath>>>>>>AddDocument>>>>>" + filePath)
                requireBinding.name.setText(document.name)

                requireBinding.comment.setText(document.description)
                if (document.fileType.equals("mp4") || document.mimeType.equals("video/mp4") || document.fileType.equals(
                        "m4a"
                    ) || document.mimeType.equals("audio/mpeg")
                ) {
                    requireBinding.playVideo.visibility = View.VISIBLE
                    try {
                        val bitmap = ThumbnailUtils.createVideoThumbnail(
                            document.document.safe(), MediaStore.Images.Thumbnails.FULL_SCREEN_KIND
                        )
                        requireBinding.figure.setScaleType(ImageView.ScaleType.FIT_CENTER)

                        mActivity?.let {
                            Glide.with(it)
                                .load(bitmap)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.placeholder)
                                .skipMemoryCache(true)
                                .into(requireBinding.figure)
                        }
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                    }

                } else if (document.fileType.equals("pdf") || document.mimeType.equals("application/pdf")) {

                    requireBinding.playVideo.visibility = View.GONE
                    requireBinding.figure.setImageResource(R.drawable.placeholder)

                } else if (document.fileType.equals("docx") || document.mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {

                    requireBinding.playVideo.visibility = View.GONE
                    requireBinding.figure.setImageResource(R.drawable.placeholder)
                } else if (document.fileType.equals("xls") || document.mimeType.equals("application/vnd.ms-excel") || document.mimeType.equals(
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    ) || document.fileType.equals("xlsx")
                ) {

                    requireBinding.playVideo.visibility = View.GONE
                    requireBinding.figure.setImageResource(R.drawable.placeholder)
                } else {
                    requireBinding.playVideo.visibility = View.GONE

                    try {
                        requireBinding.figure.setScaleType(ImageView.ScaleType.FIT_CENTER)

                        mActivity?.let {
                            Glide.with(it)
                                .load(AppUtils.appendAccessToken(requireContext(), document.document.safe()))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.placeholder)
                                .skipMemoryCache(true)
                                .into(requireBinding.figure)
                        }
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                    }
                }
            }
        }

        // A name containing " - " stays read-only; any other name keeps the field's current state.
        if (requireBinding.name.text?.contains(" - ") == true) {

            requireBinding.name.isEnabled = false

        }

    }

    /**
     * Returns the type DocumentFile reports for the URI, or "application/octet-stream" when there
     * is none; openWithChooser treats that value as unknown.
     */
    fun getMimeTypeFromUri(context: Context, finalUri: Uri): String {
        val documentFile = DocumentFile.fromSingleUri(context, finalUri)

        return documentFile?.type ?: "application/octet-stream"
    }


    /**
     * Opens AppUtils.openRecorder with an empty path argument, unlike the play button, which
     * passes the stored one.
     */
    private fun recordAudio() {
        AppUtils.openRecorder(mActivity, "")

    }

    /**
     * Compresses a video in the background with a dialog, no connection check and no retry. The
     * type name comes from AppUtils.getModuleName for "documentUploadDefault" and from
     * AppUtils.getFormTypeName otherwise, and the !! requires it to be non-null. Errors are only
     * logged.
     */
    fun compressVideo(videoPath: String) {
        //compress video
        val type = if (documentUploadType == "documentUploadDefault") AppUtils.getModuleName()!! else AppUtils.getFormTypeName()!!

        VideoCompressTask(
            activity,
            videoPath,
            type,
            object : RetryableAsyncTask.OnFinishListener {
                override fun onSuccess(obj: Any?) {
                    val path = obj as String
                    AppUtils.logDebug("compressVideo>>>>>>>>>>>path>>>>>>>>>>>>>>>>>>" + path)

                    // Below API 29 a result over 15242880 bytes is rejected and deleted. Example:
                    // 20,000,000 bytes on API 28 shows the toast and removes the file; the same
                    // file on API 29 is previewed.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && File(path).length() > 15242880L) {
                        mActivity?.let { AppUtils.showToast(it, getString(R.string.message_video_file)) }
                        AppUtils.deleteDocumentFile(path)
                    } else {
                        updateFigureWithVideo(path)
                    }
                }

                override fun onError(msg: Any?) {
                    AppUtils.logDebug("compressVideo>>>>>>>>>>>error>>>>>>>>>>>>>>>>>>")
                }


            }).setWithDialog(true).setCheckConnection(false).setShowRetry(false).executeAsync()
    }

    /**
     * Compresses filePath in the background with a dialog, no connection check and no retry. On
     * success filePath becomes the compressed path and, when a mode value is set, saveFigure runs
     * at once; errors are only logged and filePath stays as it was.
     */
    fun compressMedia() {
        MediaCompressTask(mActivity, filePath, fromCamera, object : RetryableAsyncTask.OnFinishListener {
            override fun onSuccess(obj: Any?) {
                val path = obj as String
                UtilsFun.logInfo("resulting", "onSuccess: compress $path")
                filePath = path
                if (UtilsFun.getDeviceId() != "") {
                    saveFigure()
                }
            }

            override fun onError(msg: Any?) {
                UtilsFun.logInfo("capturedUri", "onError:  compress Mesdia$msg")
            }
        }).setWithDialog(true).setCheckConnection(false).setShowRetry(false).executeAsync()
    }

    /**
     * Redraws filePath with the access token, bypassing both caches and with no placeholder.
     */
    fun reloadImage() {
        UtilsFun.logInfo("capturedUri", "reloadImage: $filePath")
        mActivity?.let {
            Glide.with(it)
                .load(AppUtils.appendAccessToken(requireContext(), filePath.safe()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(requireBinding.figure)
        }
    }

    /**
     * Permissions per action. Example on API 33: "image" gives READ_MEDIA_IMAGES and CAMERA,
     * "video" gives READ_MEDIA_VIDEO and CAMERA; on API 32 both give READ_EXTERNAL_STORAGE and
     * CAMERA. Any other action gets READ_EXTERNAL_STORAGE alone.
     */
    fun getPermissionsFor(actionType: String): Array<String> {
        return if (actionType == "image") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")
            } else {
                arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
            }
        } else if (actionType == "video") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf("android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA")
            } else {
                arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
            }
        } else {
            arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        }
    }

    // Copies the content URI into a file named after the given name; returns its path if already available
    fun getFileFromUri(contentUri: Uri, name: String): String? {
        // Stays null if anything in the block throws, so the function then returns null.
        var file: File? = null
        try {
            // runBlocking waits for the IO block, so the copy finishes before this function
            // returns. Exceptions thrown inside the IO block are caught by this try.
            runBlocking {
                file = withContext(Dispatchers.IO) {
                    // The name is used as the file name under cacheDir, and outputStream()
                    // truncates an existing file of that name. When openInputStream returns null
                    // the target is still returned, without being written.
                    val target = File(requireContext().cacheDir, name)
                    requireContext().contentResolver.openInputStream(contentUri)?.use { input ->
                        target.outputStream().use { output -> input.copyTo(output) }
                    }
                    target
                }
            }
        } catch (e: Exception) {
            UtilsFun.logDebug("Exception", e.message!!)
        }
        return file?.path
    }

    /**
     * TedPermission asks for the image set; granted runs getPhotoFromGallery, denied shows
     * message_gallery_media while an activity exists.
     */
    fun requestGalleryPermission() {
        val listener = object : PermissionListener {
            override fun onPermissionGranted() {
                UtilsFun.logInfo("resulting", "onPermissionGranted: ")
                getPhotoFromGallery()
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {
                UtilsFun.logDebug("permissions", "onPermissionDenied: $deniedPermissions")
                if (mActivity != null) {
                    AppUtils.showConfirmDialog(
                        mActivity,
                        getString(R.string.message_gallery_media)
                    )
                }
            }
        }
        TedPermission.create()
            .setPermissionListener(listener)
            .setDeniedMessage(requireActivity().getString(R.string.message_permission_denied))
            .setPermissions(*getPermissionsFor("image"))
            .check()
    }

    /**
     * Uses the image permission set. Granted opens the system document picker on API 29 and later,
     * or FilePickerBuilder below that; denied shows message_document_permission.
     */
    fun requestFilePermission() {
        val listener = object : PermissionListener {
            override fun onPermissionGranted() {
                UtilsFun.logInfo("resulting", "onPermissionGranted: ")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    launchDocumentPicker()
                } else {
                    launchFilePicker()
                }
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {
                UtilsFun.logInfo("resulting", "onPermissionDenied: $deniedPermissions")
                AppUtils.showConfirmDialog(mActivity, getString(R.string.message_document_permission))
            }
        }
        TedPermission.create()
            .setPermissionListener(listener)
            .setDeniedMessage(requireActivity().getString(R.string.message_permission_denied))
            .setPermissions(*getPermissionsFor("image"))
            .check()
    }

    fun launchDocumentPicker() {
        UtilsFun.logInfo("resulting", "openDirectory: ")
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            val mimeTypes = arrayOf(
                "application/pdf",  // PDF
                "application/msword",  // DOC
                "application/vnd.ms-excel",  // XLS
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",  // XLSX
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",  // DOCX
            )
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }

        // Started from the activity, so the result with request code 330 goes to the activity's
        // onActivityResult, not to this fragment.
        mActivity?.startActivityForResult(intent, 330)


    }

    /**
     * Asks for the video and image sets together, so CAMERA is listed twice. Granted records with
     * AppUtils.getModuleName for "documentUploadDefault" or getFormTypeName otherwise; denied
     * shows AppUtils.showMessageDialog.
     */
    fun requestVideoCapturePermission() {
        val listener = object : PermissionListener {
            override fun onPermissionGranted() {
                UtilsFun.logInfo("resulting", "onPermissionGranted: ")
                if (documentUploadType == "documentUploadDefault")
                    takeVideo(AppUtils.getModuleName())
                else
                    takeVideo(AppUtils.getFormTypeName())
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {
                UtilsFun.logInfo("resulting", "onPermissionDenied: $deniedPermissions")
                AppUtils.showMessageDialog(activity!!)
            }
        }
        TedPermission.create()
            .setPermissionListener(listener)
            .setDeniedMessage(requireActivity().getString(R.string.message_permission_denied))
            .setPermissions(*getPermissionsFor("video"), *getPermissionsFor("image"))
            .check()
    }

    /**
     * Photo capture uses getFormTypeLabel, not getFormTypeName, for the non-default upload types;
     * denied shows AppUtils.showMessageDialog.
     */
    fun requestCameraPermission() {
        val listener = object : PermissionListener {
            override fun onPermissionGranted() {
                UtilsFun.logInfo("resulting", "onPermissionGranted: ")
                if (documentUploadType == "documentUploadDefault")
                    getPhotoFromCamera(AppUtils.getModuleName())
                else
                    getPhotoFromCamera(AppUtils.getFormTypeLabel())
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {
                UtilsFun.logDebug("permissions", "onPermissionDenied: $deniedPermissions")
                AppUtils.showMessageDialog(activity!!)
            }
        }
        TedPermission.create()
            .setPermissionListener(listener)
            .setDeniedMessage(requireActivity().getString(R.string.message_permission_denied))
            .setPermissions(*getPermissionsFor("image"))
            .check()
    }

    /**
     * Granted picks getVideoFromGallery when a mode value is set and getNormalVideoFromGallery
     * when it is empty.
     */
    fun requestVideoGalleryPermission() {
        val listener = object : PermissionListener {
            override fun onPermissionGranted() {
                UtilsFun.logInfo("resulting", "onPermissionGranted: ")
                if (UtilsFun.getDeviceId() != "") {
                    getVideoFromGallery()
                } else {

                    getNormalVideoFromGallery()
                }
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {
                UtilsFun.logInfo("resulting", "onPermissionDenied: $deniedPermissions")
                AppUtils.showMessageDialog(activity!!)
            }
        }
        TedPermission.create()
            .setPermissionListener(listener)
            .setDeniedMessage(requireActivity().getString(R.string.message_permission_denied))
            .setPermissions(*getPermissionsFor("video"))
            .check()
    }

    private fun launchFilePicker() {

        mActivity?.let {
            FilePickerBuilder.getInstance().setMaxCount(1).addFileSupport(
                    getString(R.string.label_pdf_word), arrayOf("pdf", "xlsx", "xls", "docx")
                ).enableDocSupport(false).withOrientation(Configuration.ORIENTATION_PORTRAIT)
                .setActivityTitle("").pickFile(it)
        }

    }

    /**
     * Continues a flow that left the screen, only when a mode value is set. With no media yet it
     * takes the path stored under "img_url" in the "out_mode" preferences, or restarts the
     * matching picker when none is stored; with media it either previews ("nonPipeCam") or names
     * and saves the document at once.
     */
    private fun restoreSavedState() {
        if (UtilsFun.getDeviceId() != "") {
            if (filePath.isEmpty()) {
                val sharedPreferences =
                    requireActivity().getSharedPreferences("out_mode", Context.MODE_PRIVATE)

                val url = sharedPreferences.getString("img_url", "")
                if (url != "") {
                    Log.e("checkSaving", url.toString())

                    filePath = url.toString()

                    sharedPreferences.edit()


                    // For "camVid" the document is named "Fg " plus the app version and
                    // compressed; compressMedia's success then saves it, because the mode value is
                    // set.
                    if (UtilsFun.getDeviceId() == "camVid") {
                        requireBinding.name.setText("Fg " + UtilsFun.getAppVersion())
                        compressMedia()
                    }

                    // Clears the stored path so a later resume does not take it again.
                    sharedPreferences.edit { putString("img_url", "") }
                } else {
                    UtilsFun.logDebug("checkSaving", "picking file")
                    dispatchByUploadType()
                }


            } else {
                if (UtilsFun.getDeviceId() == "nonPipeCam") {


                    updateFigurePreview()


                } else {
                    // Any mode other than "nonPipeCam" saves right away with the generated name.
                    requireBinding.name.setText("Fg " + UtilsFun.getAppVersion())
                    UtilsFun.logDebug("checkSaving", "Saving")
                    saveFigure()
                }

            }

        }
    }


    /**
     * Copies a picked URI into a public Documents folder on the calling thread; run() returns the
     * copy, or null when the query returns no cursor, the label resolves outside the folder or the
     * copy throws.
     */
    class CopyDocumentToCacheTask (
        private val uri: Uri,
        private val label: String,
        private val fragment: AddDocumentFragment
    ) {
        // Copies the picked document into the public Documents folder under "<docs folder>/Downloads"
        private fun makeFileCopyInCacheDir(): File? {
            var file: File? = null
            val projection =
                arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.TITLE,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.DISPLAY_NAME
                )

            // Only a non-null cursor is required; the row is moved to and the cursor closed before
            // the copy starts.
            val imageCursor: Cursor? = fragment.mActivity?.contentResolver?.query(
                uri, projection, null, null,
                null)

            if (imageCursor != null) {
                imageCursor.use {
                    it.moveToFirst()
                    it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                }
                val direct = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS)?.absolutePath
                val firstPath = direct +File.separator + ElratoConstants.accessor.docsFolderName+File.separator + "Downloads"+File.separator
                UtilsFun.logInfo("resulting",
                    "makeFileCopyInCacheDir: name  " + label + " first " + firstPath)
                val createNewDir = File(firstPath)
                // mkdirs on the parent creates <public Documents>/<docsFolderName>; the Downloads
                // folder itself is created below through file.parentFile.
                if (!createNewDir.exists()) {
                    createNewDir.parentFile.mkdirs()
                }
                val target = File(firstPath, label)
                // Rejects a label that resolves outside the folder. Example: "../a.pdf" has its
                // canonical path directly in <docsFolderName>, not under Downloads, so the method
                // returns null before writing.
                if (!target.canonicalPath.startsWith(createNewDir.canonicalPath + File.separator)) {
                    UtilsFun.logInfo(
                        "resulting",
                        "makeFileCopyInCacheDir: name outside folder  " + label
                    )
                    return null
                }
                // From here on, file is returned once the copy below completes.
                file = target
                UtilsFun.logInfo(
                    "resulting",
                    "makeFileCopyInCacheDir:  after creating  " + file.path
                )
                try {
                    // Registers the copy for deletion when the VM exits normally.
                    file.deleteOnExit()
                    if (!file.exists()) {
                        file.parentFile?.mkdirs()
                    }
                    UtilsFun.logInfo(
                        "resulting",
                        "makeFileCopyInCacheDir:  is file exisit   " + file.exists()
                    )
                    val inStream = fragment.mActivity?.contentResolver?.openInputStream(uri)
                    val outStream = FileOutputStream(file)
                    inStream.use { outStream.use {
                        // Example: available() 0 gives an 8192-byte buffer, 100000 gives 100000,
                        // and 5000000 is capped at 1048576. The loop copies until read returns -1,
                        // so the buffer size does not limit how much is copied.
                        val maxBufferSize = 1 * 1024 * 1024
                        // A null input stream makes this !! throw; the catch below then deletes
                        // the file and returns null.
                        val bytesAvailable: Int = inStream?.available()!!
                        // available() may report 0, so the buffer never drops below 8 KB
                        val bufferSize = Math.min(Math.max(bytesAvailable, 8 * 1024), maxBufferSize)
                        val buffers = ByteArray(bufferSize)
                        var bytesRead: Int
                        while (true) {
                            bytesRead = inStream.read(buffers, 0, buffers.size)
                            if (bytesRead == -1) break
                            outStream.write(buffers, 0, bytesRead)
                        }
                        inStream.close()
                        outStream.close()
                    } }
                    UtilsFun.logDebug("File Path", "Path " + file.path)
                    UtilsFun.logDebug("File Size", "Size " + file.length())
                    UtilsFun.logInfo(
                        "resulting",
                        "makeFileCopyInCacheDir:  file path after creating  f" + file.getPath() + " is file exsist " + file.exists()
                    )
                } catch (e: Exception) {
                    UtilsFun.logInfo(
                        "permissions",
                        "makeFileCopyInCacheDir: catch   " + e.cause
                    )
                    e.printStackTrace()
                    // Any failure removes the partial file and makes run() return null.
                    file?.delete()
                    file = null
                }
            }
            return file
        }

        /**
         * Runs the copy synchronously on the caller's thread.
         */
        fun run(): File? {
            return makeFileCopyInCacheDir()
        }

    }

}
