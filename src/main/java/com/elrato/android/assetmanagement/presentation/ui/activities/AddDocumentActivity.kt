/*
 * Hosts an AddDocumentFragment in the R.id.hostedActivity container and relays results and images
 * to it. onCreate reads figure and three flags from the intent extras and builds the header. If
 * GlobalFunctions holds a stored path, onCreate resolves that URI's file name and hands it to the
 * fragment through onImageReceived. onActivityResult dispatches on the request code, sending a
 * picked document path, a reload, a figure string or a persisted content URI to the fragment.
 * onRestoreInstanceState repeats the image hand-off for a saved cameraUrl. Back, discard and
 * keep-editing actions each pass an empty string to GlobalFunctions.pathTem.
 */
package com.elrato.android.assetmanagement.presentation.ui.activities

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.base.SyncBarActivity
import app.ui.binding.HeaderAddFigureBinding
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddDocumentFragment
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import droidninja.filepicker.utils.ContentUriUtils
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.InputStream

class AddDocumentActivity : SyncBarActivity() {

    /**
     * Holds the serializable "figure" extra. setupHeader takes a title from it only when it is a
     * Document, FormDocument or InspectionResultDocument.
     */
    var figure: Any? = null
    var isForCreate = false
    var isIntroductionMedia = false
    var isLopcForImmediateAction = false
    /**
     * Looked up again on every read, so it reflects whatever fragment is currently attached to the
     * container and is null before one is added.
     */
    val hostedFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.hostedActivity)

    /**
     * Runs the default back handling first, then clears the stored path, so the system back key
     * and both header actions reset it alike.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        GlobalFunctions.pathTem("")
    }

    private lateinit var root: HeaderAddFigureBinding

    /**
     * When no intent comes back, this logs the text "null is data".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("checkData", data?.data.toString() + " is data")
        // A cancelled result finishes the activity only when UtilsFun.deviceId is non-empty and
        // "out_mode" has an empty or missing img_url, because the default is "". In every case,
        // execution continues into the request-code checks below.
        if (resultCode == RESULT_CANCELED) {
            if (UtilsFun.deviceId != "") {
                val pm = getSharedPreferences("out_mode", 0)
                val imgUrl = pm.getString("img_url", "")
                if (imgUrl == "") {
                    finish()
                }
            }
        }
        AppUtils.logDebug("Document>>>>>>>>1111")
        // Request 234 needs RESULT_OK and an intent carrying SELECTED_DOCS. Only the first URI in
        // that list is turned into a file path for the fragment.
        if (requestCode == 234 && resultCode == RESULT_OK && data != null) {
            AppUtils.logDebug("Document>>>>>>>>22222")
            val photoPaths =
                ArrayList<Uri?>()
            photoPaths.addAll(
                data.getParcelableArrayListExtra<Uri>(
                    "SELECTED_DOCS"
                )!!
            )
            UtilsFun.logDebug("permissions", "onActivityResult:f " + photoPaths[0]!!)
            UtilsFun.logDebug(
                "permissions", "onActivityResult:s " + ContentUriUtils.getFilePath(
                    this,
                    photoPaths[0]!!
                )
            )
            if (hostedFragment is AddDocumentFragment) {
                if (photoPaths.size > 0) (hostedFragment as? AddDocumentFragment?)?.updateFigureWithDocument(
                    ContentUriUtils.getFilePath(
                        this,
                        photoPaths[0]!!
                    )
                )
            }
        } else if (requestCode == 105) {
            // Request 105 triggers reloadImage whatever the result code is.
            if (hostedFragment is AddDocumentFragment) (hostedFragment as? AddDocumentFragment?)?.reloadImage()
        } else if (requestCode == 101) {
            // Request 101 passes the "figure" string extra, which may be null, to
            // resetFigurePreview whenever an intent came back.
            if (data != null) {
                val figure = data.getStringExtra("figure")
                if (hostedFragment is AddDocumentFragment) {
                    (hostedFragment as? AddDocumentFragment?)?.resetFigurePreview(figure)
                }
            }
        } else if (requestCode == 330) {
            if (data != null) {
                val uri = data.data
                if (uri != null) {
                    // A persistable grant keeps read and write access to this URI after the app
                    // restarts. The fragment receives the URI string itself, not a file path as in
                    // the 234 branch.
                    applicationContext.contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    (hostedFragment as AddDocumentFragment).updateFigureWithDocument(uri.toString())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras, figure stays null and all three flags default to false.
        figure = intent?.extras?.getSerializable("figure")
        isForCreate = intent?.extras?.getBoolean("isForCreate") ?: false
        isIntroductionMedia = intent?.extras?.getBoolean("isintroductionmedia") ?: false
        isLopcForImmediateAction =
            intent?.extras?.getBoolean("isLopcForImmedaiteAction") ?: false
        root = HeaderAddFigureBinding.inflate(layoutInflater)
        setContentView(root.root)
        // setupHeader reads root, isForCreate and figure, so it must run after the lines above
        // have set them.
        setupHeader()
        var fragment = hostedFragment
        var picUri: Uri? = null
        // A null, empty or unparseable stored path leaves picUri null, and then no image is handed
        // to the fragment.
        try {
            if (GlobalFunctions.getPAth() != "" && GlobalFunctions.getPAth() != null) {
                picUri = Uri.parse(GlobalFunctions.getPAth())
            }
        } catch (e: Exception) {
            picUri = null
        }
        if (picUri != null) {
            UtilsFun.logDebug(
                "capturedUri",
                "onActivityResult:  RESULT_PHOTO_CAMERA picUri is not null  $picUri"
            )
            UtilsFun.logDebug(
                "capturedUri",
                "onActivityResult: if "
            )
            var bitmap: Bitmap? = null
            var inputStream: InputStream? = null
            var s = ""
            try {
                inputStream = activity!!.contentResolver
                    .openInputStream(
                        picUri
                    )
            } catch (e: FileNotFoundException) {
                // A missing file is only logged, and decodeStream then receives a null stream.
                e.printStackTrace()
            }
            bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()
            val outputStreamm = ByteArrayOutputStream()
            // The file name is looked up only above Android P. On older versions, or when the
            // lookup throws, an empty name is passed instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                try {
                    s = GlobalFunctions.getFileName(activity, picUri)
                } catch (e: Exception) {
                    UtilsFun.logDebug("cameraImage", "onActivityResult: catch \${e.cause()}")
                    s = ""
                }
            } else s = ""
            (fragment as AddDocumentFragment).onImageReceived(s, false)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs only when the saved state holds a "cameraUrl" string. It then decodes that URI
        // into a bitmap, compresses it to JPEG at quality 100, and delivers the file name to the
        // fragment.
        val mCurrentPhotoPath = savedInstanceState.getString("cameraUrl")
        if (mCurrentPhotoPath != null) {
            UtilsFun.logDebug(
                "capturedUri",
                "onActivityResult: if "
            )
            // The use block closes the stream once decoding finishes. A missing file yields a null
            // photo, so compress is skipped.
            val photo = try {
                activity!!.contentResolver.openInputStream(
                    Uri.parse(
                        mCurrentPhotoPath
                    )
                )?.use { BitmapFactory.decodeStream(it) }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                null
            }
            val bytes = ByteArrayOutputStream()
            photo?.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            var s = ""
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                try {
                    s = GlobalFunctions.getFileName(activity, Uri.parse(mCurrentPhotoPath))
                } catch (e: Exception) {
                    s = ""
                }

            } else s = ""
            // This path checks the fragment type before delivering, so nothing is sent when no
            // AddDocumentFragment is attached.
            if (hostedFragment is AddDocumentFragment) {
                val fragment = hostedFragment as AddDocumentFragment?
                fragment?.onImageReceived(s, true)
            }
            UtilsFun.logDebug(
                "capturedUri",
                "onRestoreInstanceState: $s"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UtilsFun.logDebug(
            "capturedUri",
            "onDestroy:  activity"
        )
    }

    override fun onResume() {
        super.onResume()
        UtilsFun.logDebug(
            "capturedUri",
            "onResume:  activity"
        )
    }

    /**
     * Wires the back icon to ask before leaving and the category icon, drawn as a close icon, to
     * leave at once. The title is set to add_attachment when creating, otherwise to the figure's
     * name, and stays unchanged for any other figure type.
     */
    fun setupHeader() {
        setHeaderMenuBinding(root.headerAddFigure)
        root.headerAddFigure.ivBack.setOnClickListener { view: View ->
            showDiscardDialog(
                this,
                view
            )
        }
        root.headerAddFigure.ivCategoryIcon.setOnClickListener { view: View ->
            onBackButtonClick(
                this,
                view
            )
        }
        root.headerAddFigure.ivBack.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.white_dark_sidebar
            )
        )
        root.headerAddFigure.ivCategoryIcon.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.white_dark_sidebar
            )
        )
        root.headerAddFigure.ivCategoryIcon.setImageResource(R.drawable.ic_close)
        root.headerAddFigure.tvSubCategoryTypeHeader.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.white_dark_sidebar
            )
        )
        root.headerAddFigure.tvSubCategoryTypeHeader.visibility = View.VISIBLE
        if (isForCreate) root.headerAddFigure.tvSubCategoryTypeHeader.text =
            getString(R.string.add_attachment) else if (figure != null) {
            if (figure is Document) {
                root.headerAddFigure.tvSubCategoryTypeHeader.text =
                    (figure as Document).documentName
            } else if (figure is FormDocument) {
                root.headerAddFigure.tvSubCategoryTypeHeader.text =
                    (figure as FormDocument).name
            } else if (figure is InspectionResultDocument) {
                root.headerAddFigure.tvSubCategoryTypeHeader.text =
                    (figure as InspectionResultDocument).name
            }
        }
    }

    companion object {
        /**
         * The dialog cannot be cancelled, so the user must choose. Positive keeps editing and
         * negative discards. It is shown through the platform fragmentManager, not
         * supportFragmentManager, and only while the activity is not finishing. Any exception is
         * logged instead of being thrown.
         */
        private fun showDiscardDialog(activity: AddDocumentActivity, view: View?) {
            try {
                val dialogFragment = AlertDialogFragment()
                dialogFragment.setMessage("You may have unsaved changes. Do you want to continue editing ? ," +
                        "If you click 'No' your changes will not be saved. ")
                dialogFragment.setCancelable(false)
                dialogFragment.setPositiveButton(activity.getString(R.string.no_see_edit)) { dialog: DialogInterface?, which: Int ->
                    onKeepEditingClick(
                        dialog!!,
                        which
                    )
                }
                dialogFragment.setNegativeButton(activity.getString(R.string.yes_discard)) { dialog: DialogInterface?, which: Int ->
                    onDiscardClick(
                        activity,
                        dialog!!,
                        which
                    )
                }
                if (!activity.isFinishing) dialogFragment.show(activity.fragmentManager, null)
            } catch (ex: Exception) {
                AppUtils.logException(ex)
            }
        }

        private fun onKeepEditingClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            GlobalFunctions.pathTem("")
        }

        private fun onDiscardClick(activity: AddDocumentActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // onBackPressed already clears the stored path, so the call below clears it a second
            // time.
            activity.onBackPressed()
            GlobalFunctions.pathTem("")
        }

        private fun onBackButtonClick(activity: AddDocumentActivity, view: View?) {
            // Leaves without asking, unlike the back icon, which shows the discard dialog first.
            activity.onBackPressed()
            GlobalFunctions.pathTem("")
        }
    }
}
