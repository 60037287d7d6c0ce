/*
 * Shows how much storage a form's files use and lets the user choose to record them for offloading
 * before closing the host activity. onCreateView reads the file paths, form id and draft flag from
 * the activity's intent, then fills in the views. On Android 10 and lower it first asks for
 * write-storage permission and fills the views only once it is granted. The finish button returns
 * RESULT_OK and finishes the activity, first queuing an OffloadDocuments row on a background
 * thread when the remove switch is on.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.fragments

import com.elrato.android.R

import app.base.BaseFragment
import app.database.DatabaseModule
import app.ui.binding.StoredDataFormBinding
import dagger.Lazy
import javax.inject.Inject
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.ralridor.dialogs.ProgressDialogFragment

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.forms.OffloadDocuments
import com.elrato.android.dynamicforms.forms.presentation.viewmodel.DynamicFormViewModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

import java.io.File
import java.util.concurrent.Executors

class OffloadDataFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading root before then throws, because of the !! in its getter.
     */
    private var _root: StoredDataFormBinding? = null
    val root: StoredDataFormBinding get() = _root!!
    lateinit var progressDialogFragment: ProgressDialogFragment
    /**
     * Filled from the intent by setupViews; the paths are summed for the size text and stored
     * unchanged in the offload row.
     */
    var fileList = ArrayList<String>()
    var formId: String? = ""
    /**
     * Nullable because setupViews reads it through mActivity?.intent; implementViews needs it
     * non-null.
     */
    var isDraft: Boolean? = false

    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<DynamicFormViewModel>

    /**
     * On gives a red track with a light red thumb, and off gives surface_3 with grey; nothing is
     * tinted when there is no activity.
     */
    private fun changeSwitchColor(b: Boolean, sw: SwitchCompat) {
        val mActivity = mActivity ?: return
        if (b) {
            sw.trackDrawable.setTint(ContextCompat.getColor(mActivity, R.color.red))
            sw.thumbDrawable.setTint(ContextCompat.getColor(mActivity, R.color.light_red_50))
        } else {
            sw.trackDrawable.setTint(ContextCompat.getColor(mActivity, R.color.surface_3))
            sw.thumbDrawable.setTint(ContextCompat.getColor(mActivity, R.color.grey))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // mActivity must be set before setupViews, which reads its intent, and setupViews must run
        // before checkPermission, whose grant path reads fileList and isDraft.
        _root = StoredDataFormBinding.inflate(inflater, container, false)
        mActivity = activity
        setupViews()
        checkPermission()
        return root.root
    }

    fun checkPermission() {
        // Q is API 29, so storage permission is only requested up to Android 10. Later versions go
        // straight to implementViews.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            val permissionlistener: PermissionListener = object : PermissionListener {
                override fun onPermissionGranted() {
                    implementViews()
                }

                // On denial implementViews is not called, so the texts and the finish listener
                // stay unset; only the explanation dialog is shown.
                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    UtilsFun.logInfo("newpermission", " onPermissionDenied")
                    if (mActivity != null)
                        AppUtils.showConfirmDialog(
                            mActivity, mActivity?.getString(R.string.permission_denied_write_external)
                        )
                }
            }

            TedPermission.create().setPermissionListener(permissionlistener)
                .setDeniedMessage(context?.getString(R.string.permission_denied))
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check()
        } else {
            implementViews()
        }
    }

    fun implementViews() {
        // Paths whose files do not exist add nothing. For example, files of 1000 and 2048 bytes
        // give 3048, passed on as the string "3048".
        var totalSize = 0L
        try {
            fileList.forEach {
                val file = File(it)
                if (file.exists())
                    totalSize += file.length()
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }

        // Only the texts depend on the fragment being attached; the switch and button setup below
        // runs either way.
        if (isAdded && !isDetached) {
            if (isDraft!!) {
                root.tvFormSubmitted.text = getString(R.string.states_saved)
                // The "XXX" placeholder in the string resource is replaced with the formatted
                // total size.
                root.tvStoredData.text = getString(R.string.saved_offload_data).replace(
                    "XXX", GlobalFunctions.getStringSizeLengthFile(totalSize.toString())
                )

            } else {
                root.tvFormSubmitted.text = getString(R.string.submitted)
                root.tvStoredData.text = getString(R.string.synced_offload_data).replace(
                    "XXX", GlobalFunctions.getStringSizeLengthFile(totalSize.toString())
                )
            }

        }
        // The switch starts with its off colours, and the listener retints it on each toggle.
        changeSwitchColor(false, root.scRemove)
        root.scRemove.setOnCheckedChangeListener { compoundButton, b ->
            changeSwitchColor(b, compoundButton as (SwitchCompat))
        }
        root.tvFinish.setOnClickListener {
            setResultAndFinish()
        }

    }

    fun setResultAndFinish() {
        UtilsFun.setTracking(true)
        AppUtils.logDebug(
            "saveDocumentsToOffloadAfterSync>>>>>>>>>>>>>>>>>>>root.scRemove.isChecked>>>>>>>>>>" + root.scRemove.isChecked
        )
        // The switch is read when the button is tapped. The insert runs on its own thread, so
        // finishing the activity does not wait for it.
        if (root.scRemove.isChecked)
            saveDocumentsToOffloadAfterSync()
        mActivity?.setResult(Activity.RESULT_OK)
        mActivity?.finish()
    }

    fun saveDocumentsToOffloadAfterSync() {
        AppUtils.logDebug(
            "saveDocumentsToOffloadAfterSync>>>>>>>>>>>>>>>>>>>formId>>>>>>>>>>" + formId
        )
        // A new single-thread executor is made for each call. Calling shutdown right after execute
        // still lets the queued insert finish, and then the thread ends.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            // A null mActivity or formId throws through !! here, and that error is caught and
            // logged together with any database failure.
            try {
                AppUtils.getAppDatabase(mActivity!!, DatabaseModule.DATABASE_NAME).offloadDocumentsDao()
                    .insert(OffloadDocuments(formId!!, fileList))
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        executor.shutdown()
    }

    fun setupViews() {
        // The cast throws if the "filesList" extra is missing, since null cannot be cast to the
        // non-null ArrayList type.
        fileList = mActivity?.intent?.getSerializableExtra("filesList") as ArrayList<String>
        // formId becomes null if the "workingFormId" extra is absent.
        formId = mActivity?.intent?.getStringExtra("workingFormId")
        isDraft = mActivity?.intent?.getBooleanExtra("isDraft", false)
        AppUtils.logDebug("OffloadDataFragment>>>>>>>>>>>>>>>>>filelist>>>>>>>>>>>>>>>>" + fileList.size)
        AppUtils.logDebug("OffloadDataFragment>>>>>>>>>>>>>>>>>formId>>>>>>>>>>>>>>>>" + formId)
    }
}
