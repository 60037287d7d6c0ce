/*
 * Shows the signed-in user's profile in an editable form and sends edits to the view model as a
 * multipart update. On creation it reads the stored user from the local database on a background
 * thread, copies it into the string fields, then redraws the header and inputs on the UI thread.
 * Tapping the avatar opens a camera/gallery choice, asks for permissions, and stores the returned
 * file path in profilePic with imageSelected set. Save validates the inputs, builds the form
 * parts, starts the update and observes its result; success finishes the host activity with
 * RESULT_OK.
 */
package com.elrato.android.settings.presentation.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import app.database.DatabaseModule
import app.settings.viewmodel.SettingsViewModel
import app.ui.binding.ProfileEditBinding
import common.resource.Resource
import common.resource.Status
import com.bumptech.glide.Glide
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.fragments.MediaFragment
import com.ralridor.utils.GlobalFunctions
import com.ralridor.utils.safe
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.User
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.SessionKeys
import com.elrato.android.utils.UtilsFun
import dagger.Lazy
import dagger.android.support.AndroidSupportInjection
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.ralridor.dialogs.ProgressDialogFragment

class PersonalDetailsFragment : MediaFragment() {

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected members are set before any
        // base-class attach work runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Lazy defers creating the view model until the first get(), which happens in submitProfile.
     */
    @Inject @ViewModelInjection lateinit var viewModel: Lazy<SettingsViewModel>
    // View binding
    private var binding: ProfileEditBinding? = null

    /**
     * Throws if used before onCreateView has inflated the binding.
     */
    val bindings get() = binding!!
    var mActivity: Activity? = null

    /**
     * Set by loadSelectedImage and read by submitProfile to decide whether profilePic is sent as a
     * real image file.
     */
    var imageSelected = false
    /**
     * Created in implementViews and reused by showLoading and hideLoading.
     */
    lateinit var progressDialogFragment: ProgressDialogFragment

    // Data for UI
    var firstName: String = ""
    var lastName: String = ""
    var profilePic: String = ""
    var jobTitle: String = ""
    /**
     * Built as "first last" by loadUserData; with firstName "Ana" and an empty lastName it becomes
     * "Ana " with a trailing space.
     */
    var fullName: String = ""
    var email = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProfileEditBinding.inflate(inflater, container, false)
        mActivity = activity

        // Needs mActivity already set, because the background load and the click handlers go
        // through it.
        implementViews()
        return bindings.root
    }

    private fun implementViews() {
        // Created before the first result can arrive, since handleViewModelState may call
        // showLoading.
        progressDialogFragment =
            AppUtils.createMessageDialog(activity, "", false)

        // Returns at once; the fields and views are filled later, when loadUserData posts
        // refreshViews.
        loadUserDataAsync()

        // Click listeners
        bindings.headerProfile.ivClose.setOnClickListener { onBackButtonClicked(it) }
        bindings.ivBack.setOnClickListener { onBackArrowClicked(it) }
        bindings.tvUpdate.setOnClickListener { onSaveClicked(it) }
        bindings.headerProfile.ivProfile.setOnClickListener { onPhotoClicked(it) }
    }

    fun loadUserDataAsync() {
        AppUtils.logDebug("Heree>>>>222")
        // Each call creates its own single-thread executor. shutdown still lets the queued task
        // run but refuses new tasks, so the thread ends when the load is done.
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        executor.execute { loadUserData() }
        executor.shutdown()
    }

    private fun loadUserData() {

        mActivity?.let { activity ->
            AppUtils.logDebug("Heree>>>>111")
            // Runs on the executor thread, off the main thread. It does nothing if the fragment
            // has no activity.
            val database = AppUtils.getAppDatabase(activity, DatabaseModule.DATABASE_NAME)
            val appClient = database.userDao()
            // Looks up the user stored under the session username and falls back to the latest
            // stored user. If neither exists, every field keeps its current value.
            val user: User? = appClient.getUser(SessionKeys.getUserName(activity))
                ?: appClient.getLatestUser()

            // Null columns are skipped, so each field keeps its previous value, which is empty on
            // first load.
            user?.firstName?.let { this.firstName = it }
            user?.lastName?.let { this.lastName = it }
            user?.jobTitle?.let { this.jobTitle = it }
            user?.profilePic?.let { this.profilePic = it }
            user?.email?.let { this.email = it }

            fullName = "$firstName $lastName"

            // Update UI on main thread
            mActivity?.runOnUiThread { refreshViews() }
        }
    }

    private fun refreshViews() {
        updateViews()
    }

    private fun onBackButtonClicked(v: View?) {
        mActivity?.onBackPressed()
    }
    private fun onBackArrowClicked(v: View?) {
        mActivity?.onBackPressed()
    }
    private fun onCancelClicked(v: View?) {
        mActivity?.finish()
    }
    private fun onSaveClicked(v: View?) {
        validateAndSubmit()
    }
    private fun onPhotoClicked(v: View?) {
        showPhotoOptions()
    }
    /**
     * Validates input fields and triggers profile submission if valid
     */
    fun validateAndSubmit() {
        // Only the first name is required. Input made only of spaces counts as empty after trim.
        if (bindings.etName.text.toString().trim().isEmpty()) {
            GlobalFunctions.showToast(mActivity, getString(R.string.msg_first_name_empty))
            return
        } else {
            submitProfile()
        }
    }
    fun submitProfile() {
        // The trimmed inputs are also kept in the fields, so handleUpdateResponse can save the job
        // title and full name to the session.
        val name = bindings.etName.text.toString().trim()
        val surname = bindings.etSurname.text.toString().trim()
        val jobTitle = bindings.etJobTitle.text.toString().trim()
        this.firstName = name
        this.lastName = surname
        this.jobTitle = jobTitle

        val namePart = RequestBody.create(MultipartBody.FORM, name)
        val surnamePart = RequestBody.create(MultipartBody.FORM, surname)
        val jobTitlePart = RequestBody.create(MultipartBody.FORM, jobTitle)

        val profilePicFile = File(profilePic)
        val profilePart: MultipartBody.Part
        // For a picked image the media type is "image/" plus the path's extension; for
        // "/dir/photo.jpg" it is "image/jpg".
        if (imageSelected) {
            val requestFile = RequestBody.create(
                ("image/" + MimeTypeMap.getFileExtensionFromUrl(profilePic)).toMediaTypeOrNull(),
                profilePicFile
            )
            // The part name "profile_pic" is the same in both branches, so the request always
            // carries that field.
            profilePart = MultipartBody.Part.createFormData("profile_pic", profilePicFile.name, requestFile)
        } else {
            // With no new image, an empty text part with an empty filename is sent in place of a
            // file.
            val file = RequestBody.create("text/plain".toMediaTypeOrNull(), "")
            profilePart = MultipartBody.Part.createFormData("profile_pic", "", file)
        }

        // Sends both the multipart parts and the plain strings, with the current profilePic path.
        viewModel.get().updateProfile(
            SessionKeys.getUserName(mActivity),
            namePart, surnamePart, jobTitlePart, profilePart, name, surname, jobTitle, profilePic
        )


        // Removing old observers first keeps a single observer on profileUpdateResult when Save is
        // pressed more than once.
        viewModel.get().profileUpdateResult.removeObservers(viewLifecycleOwner)
        viewModel.get().profileUpdateResult.observe(viewLifecycleOwner) { handleViewModelState(it) }

    }

    private fun handleViewModelState(resource: Resource<*>?) {
        resource?.let {
            when (it.state) {
                Status.LOADING -> showLoading()
                Status.ERROR -> {
                    hideLoading()
                    val errorMessage = it.errorMessage
                    // Only the no-internet error shows a message; any other error just hides the
                    // loader.
                    if (errorMessage == "no_internet_connection")
                        GlobalFunctions.showToast(mActivity, getString(R.string.no_internet_connection))
                }
                Status.SUCCESS -> {
                    hideLoading()
                    // Assumes a successful result carries a GlobalResponse, or null.
                    handleUpdateResponse(it.value as GlobalResponse<*>?)
                }
                else -> {}
            }
        }
    }

    /**
     * Handles profile update response
     */
    fun handleUpdateResponse(data: GlobalResponse<*>?) {
        // A null or empty error ends the screen with RESULT_OK.
        if (data?.error.isNullOrEmpty()) {
            mActivity?.setResult(Activity.RESULT_OK)
            mActivity?.finish()
        }

        // Only a non-null error reaches the checks below.
        if (data?.error != null) {
            if (data.error!!.isEmpty()) {
                // An empty error string also saves the edited job title and full name to the
                // session before finishing; a non-empty one shows errorDescription.
                SessionKeys.saveJobTitle(mActivity, jobTitle)
                SessionKeys.saveFullName(mActivity, "$firstName $lastName")
                mActivity?.setResult(Activity.RESULT_OK)
                mActivity?.finish()
            } else {
                GlobalFunctions.showToast(mActivity, data.errorDescription)
            }
        }
    }
    /**
     * Updates UI with current user data
     */
    fun updateViews() {
        // From here on the close icon finishes the activity directly instead of acting as a back
        // press.
        bindings.headerProfile.ivClose.setOnClickListener { onCancelClicked(it) }
        bindings.headerProfile.tvName.text = fullName
        bindings.headerProfile.tvEmail.text = email

        // With no picture path, initials from fullName are shown; otherwise the image is loaded
        // through Glide.
        if (profilePic.isEmpty()) {
            bindings.headerProfile.tvInitials.visibility = View.VISIBLE
            bindings.headerProfile.tvInitials.text = AppUtils.getInitials(fullName)
        } else {
            bindings.headerProfile.tvInitials.visibility = View.GONE
            mActivity?.let { activity ->
                Glide.with(activity)
                    .load(AppUtils.appendAccessToken(requireContext(), profilePic.safe()))
                    .into(bindings.headerProfile.ivProfile)
            }
        }

        // Overwrites whatever is in the inputs, so it runs once, after the background load.
        bindings.etName.setText(firstName)
        bindings.etSurname.setText(lastName)
        bindings.etJobTitle.setText(jobTitle)
    }

    /**
     * Shows loading indicator
     */
    private fun showLoading() {
        AppUtils.showProgressDialog(mActivity, progressDialogFragment)
    }
    /**
     * Hides loading indicator
     */
    private fun hideLoading() {
        AppUtils.dismissProgressDialog(progressDialogFragment)
    }
    /**
     * Loads selected image into image view
     */
    fun loadSelectedImage() {
        try {
            // Set before the load, so the flag stays true even if the Glide call throws.
            imageSelected = true
            mActivity?.let { activity ->
                bindings.headerProfile.tvInitials.visibility = View.GONE
                Glide.with(activity)
                    .load(AppUtils.appendAccessToken(requireContext(), profilePic.safe()))
                    .into(bindings.headerProfile.ivProfile)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }
    private class PermissionCallback(
        private val type: String,
        private val fragment: PersonalDetailsFragment
    ) : PermissionListener {
        override fun onPermissionGranted() {
            // "Cam" opens the camera with the profile folder path; any other type opens the
            // gallery.
            if (type == "Cam") {
                fragment.getPhotoFromCamera(AppUtils.getProfileFolderPath())
            } else {
                fragment.getPhotoFromGallery()
            }
        }

        override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
            UtilsFun.logDebug("permissions", "onPermissionDenied: $deniedPermissions")
            // The denial dialog text also depends on type. Nothing is shown if the fragment has no
            // activity.
            fragment.mActivity?.let { activity ->
                AppUtils.showConfirmDialog(
                    activity, if (type == "Cam")
                        fragment.getString(R.string.msg_camera_permission_denied)
                    else fragment.getString(R.string.msg_read_write_permission_denied)
                )
            }
        }
    }
    /**
     * The same permission set is requested for both camera and gallery, and the callback decides
     * which picker to open.
     */
    fun requestMediaPermission(type: String) {
        TedPermission.create()
            .setPermissionListener(PermissionCallback(type, this@PersonalDetailsFragment))
            .setDeniedMessage(context?.getString(R.string.msg_read_write_permission))
            .setPermissions(*getRequiredPermissions())
            .check()
    }
    /**
     * Returns array of required permissions based on API level
     */
    private fun getRequiredPermissions(): Array<String> {
        // On API 33 and above, READ_MEDIA_IMAGES is asked for instead of READ_EXTERNAL_STORAGE;
        // CAMERA is requested on every level.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        }
    }

    /**
     * Shows photo selection options dialog
     */
    fun showPhotoOptions() {
        try {
            val alertDialogFragment = AlertDialogFragment()
            alertDialogFragment.setMessage(getString(R.string.label_choose_photo))
            alertDialogFragment.isCancelable = false
            alertDialogFragment.setPositiveButton(getString(R.string.label_camera))
            { dialog, _ -> onCameraOptionClicked(dialog) }
            alertDialogFragment.setNegativeButton(getString(R.string.label_gallery))
            { dialog, _ -> onGalleryOptionClicked(dialog) }
            val activity = mActivity
            // The dialog is not cancelable, so the user must pick camera or gallery. It is only
            // shown while the activity exists and is not finishing.
            if (activity != null && !activity.isFinishing) {
                alertDialogFragment.show(mActivity?.fragmentManager, null)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    private fun onCameraOptionClicked(dialog: DialogInterface) {
        dialog.dismiss()
        // The dialog is dismissed before the permission request starts.
        requestMediaPermission("Cam")
    }

    private fun onGalleryOptionClicked(dialog: DialogInterface) {
        dialog.dismiss()
        requestMediaPermission("Gal")
    }

    override fun onVideoError(error: String?) {}

    override fun onVideoReceived(videoFile: String?, isFromCamera: Boolean) {}

    override fun onImageReceived(imageFile: String?, isFromCamera: Boolean) {
        // A null path keeps the previous profilePic, but loadSelectedImage still runs and marks
        // the image as selected.
        if (imageFile != null) {
            profilePic = imageFile
        }
        loadSelectedImage()
    }

    override fun onAudioReceived(audioFile: String?) {}
    override fun onMultipleImagesReceived(imageFiles: ArrayList<String>?) {}
}
