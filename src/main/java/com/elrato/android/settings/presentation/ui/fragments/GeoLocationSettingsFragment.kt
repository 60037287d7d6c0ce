/*
 * Shows a geolocation setting screen with a header built from intent extras, a switch whose state
 * is stored through SessionKeys, and description text loaded from SettingsViewModel. onCreateView
 * reads the extras first so the header can use them, then wires the views and starts observing
 * profileResult, which drives the progress dialog and the text binding. Turning the switch on
 * saves the flag, then asks for fine and coarse location permission through TedPermission. On
 * grant it checks the device location settings through the Play services settings client, which
 * can raise a system resolution dialog under request code 199.
 */
package com.elrato.android.settings.presentation.ui.fragments

import android.Manifest
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.ralridor.utils.GlobalFunctions
import com.ralridor.utils.safe
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.SessionKeys
import com.elrato.android.utils.UtilsFun
import app.base.BaseFragment
import app.settings.bean.SettingsBean
import app.settings.viewmodel.SettingsViewModel
import app.ui.binding.GeoLocationSettingsBinding
import common.resource.Resource
import common.resource.Status
import javax.inject.Inject
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import dagger.Lazy
import com.ralridor.dialogs.ProgressDialogFragment

class GeoLocationSettingsFragment : BaseFragment() {

    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<SettingsViewModel>

    private var _binding: GeoLocationSettingsBinding? = null
    /**
     * Throws NullPointerException if read while _binding is null, so it is only usable after
     * onCreateView has inflated the layout.
     */
    val binding get() = _binding!!

    lateinit var progressDialogFragment: ProgressDialogFragment

    /**
     * These stay empty when the matching extra is absent; an empty image selects the initials
     * branch in bindHeader.
     */
    var username: String = ""
    var image: String = ""
    var email: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = GeoLocationSettingsBinding.inflate(inflater, container, false)
        this.mActivity = activity
        // The extras must be read before implementViews, because bindHeader copies username, email
        // and image into the header at that point.
        mActivity?.intent?.extras?.getString("username")?.let { username = it }
        mActivity?.intent?.extras?.getString("email")?.let { email = it }
        mActivity?.intent?.extras?.getString("image")?.let { image = it }
        // Views are wired before observing, so binding and progressDialogFragment exist before the
        // first state reaches handleViewState.
        implementViews()
        observeViewModel()
        return binding.root
    }

    private fun implementViews() {
        progressDialogFragment = AppUtils.createMessageDialog(activity, "", false)
        bindHeader()
        binding.back.setOnClickListener { onBackClicked(it) }
        // The stored value is applied before the listener is attached, so this assignment neither
        // saves again nor starts the permission flow.
        binding.geoLocationSwitch.isChecked = SessionKeys.isGeoLocationEnabled(mActivity)

        // The initial tint is set explicitly because no listener is attached yet to do it.
        refreshSwitchTint(SessionKeys.isGeoLocationEnabled(mActivity))
        binding.geoLocationSwitch.setOnCheckedChangeListener { _, isChecked ->
            refreshSwitchTint(isChecked)
            // The flag is saved before any permission result, so a later denial leaves both the
            // switch and the stored value on.
            SessionKeys.saveGeoLocationEnabled(mActivity, isChecked)
            // Turning the switch off only retints and saves; no permission or settings check runs.
            if (isChecked) {
                checkPermissionAndLocationServices()
            }
        }
    }

    private fun refreshSwitchTint(isChecked: Boolean) {
        // With no activity attached, the tint is left unchanged.
        mActivity?.let { activity ->
            if (isChecked) {
                binding.geoLocationSwitch.trackDrawable.setTint(
                    activity.resources.getColor(R.color.switch_track_on)
                )
                binding.geoLocationSwitch.thumbDrawable.setTint(
                    activity.resources.getColor(R.color.switch_thumb_on)
                )
            } else {
                binding.geoLocationSwitch.trackDrawable.setTint(
                    activity.resources.getColor(R.color.switch_track_off)
                )
                binding.geoLocationSwitch.thumbDrawable.setTint(
                    activity.resources.getColor(R.color.switch_thumb_off)
                )
            }
        }
    }

    /**
     * Observes ViewModel events and binds settings data to the View.
     */
    private fun observeViewModel() {
        // The load is started before observing; removeObservers clears every observer tied to
        // viewLifecycleOwner so repeated calls do not handle each state twice.
        viewModel.get().loadProfile()
        viewModel.get().profileResult.removeObservers(viewLifecycleOwner)
        viewModel.get().profileResult.observe(viewLifecycleOwner) { handleViewState(it) }
    }

    /**
     * Handles different states received from ViewModel
     */
    private fun handleViewState(state: Resource<*>?) {
        // A null state is ignored and the dialog is left as it is.
        if (state == null) return
        when (state.state) {
            Status.LOADING -> {
                showLoading()
            }

            Status.SUCCESS -> {
                hideLoading()
                // A null value gives a null response and bindSettings(null); a value of any other
                // type throws ClassCastException here.
                val response = state.value as GlobalResponse<*>?
                bindSettings(response?.data as SettingsBean?)
            }

            Status.ERROR -> {
                hideLoading()
                // Only the no_internet_connection message produces a toast; other errors just
                // close the dialog.
                if (state.errorMessage?.equals("no_internet_connection") == true) {
                    GlobalFunctions.showToast(mActivity, getString(R.string.connection_error))
                }
            }

            else -> {}
        }
    }

    private fun showLoading() {
        AppUtils.showProgressDialog(
            mActivity,
            progressDialogFragment
        )
    }

    private fun hideLoading() {
        AppUtils.dismissProgressDialog(progressDialogFragment)
    }

    private fun bindSettings(settingsBean: SettingsBean?) {
        // Null beans or fields pass null into fromHtml and the desc text.
        binding.descriptionGeoLocation.text =
            GlobalFunctions.fromHtml(settingsBean?.geoLocationSettingsBean?.description)
        binding.desc.text = settingsBean?.geoLocationSettingsBean?.subDescription
    }

    private fun bindHeader() {
        binding.header.ivClose.setOnClickListener { onCloseClicked(it) }
        binding.header.tvName.setText(username)
        binding.header.tvEmail.setText(email)

        // For example, an empty image with a username set shows the initials from
        // AppUtils.getInitials in place of a photo.
        if (image.isEmpty()) {
            binding.header.tvInitials.visibility = View.VISIBLE
            binding.header.tvInitials.text = AppUtils.getInitials(username)
        } else {
            binding.header.tvInitials.visibility = View.GONE
            mActivity?.let {
                Glide.with(it)
                    .load(AppUtils.appendAccessToken(requireContext(), image.safe()))
                    .into(binding.header.ivProfile)
            }
        }
    }

    private fun onCloseClicked(view: View) {
        mActivity?.finish()
    }

    private fun onBackClicked(view: View) {
        mActivity?.onBackPressed()
    }

    fun checkLocationSettings() {
        try {
            // High accuracy with a 10 * 1000 = 10000 ms interval and a fastest interval of 1 *
            // 1000 = 1000 ms.
            val mLocationRequest: LocationRequest =
                LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(10 * 1000.toLong())
                    .setFastestInterval(1 * 1000.toLong())

            val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest)

            // Asks Play services to always show the enable-location dialog when a resolution is
            // possible.
            builder.setAlwaysShow(true)

            // With no activity attached, result is null and the whole check is skipped.
            val result: Task<LocationSettingsResponse>? =
                mActivity?.let { LocationServices.getSettingsClient(it) }
                    ?.checkLocationSettings(builder.build())

            result?.addOnCompleteListener { task: Task<LocationSettingsResponse> ->
                try {
                    // getResult throws the task's ApiException on failure, so reaching the log
                    // below means location settings already satisfy the request.
                    val response = task.getResult(ApiException::class.java)

                    AppUtils.logDebug("ex.response>>>>>>>>>>>>>>>>>>>" + response?.locationSettingsStates?.isGpsPresent)
                } catch (exception: ApiException) {
                    AppUtils.logDebug("ex.statusCode>>>>>>>>>>>>>>>>>>>" + exception.statusCode)

                    // Only RESOLUTION_REQUIRED is acted on; any other status code is just logged
                    // above.
                    when (exception.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            val resolvable: ResolvableApiException = exception as ResolvableApiException
                            try {
                                // The user's answer to the system dialog is delivered to the
                                // hosting activity with request code 199.
                                resolvable.startResolutionForResult(requireActivity(), 199)


                            } catch (ex: IntentSender.SendIntentException) {
                                // Ignore the error.
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions while building or sending the request are logged and not rethrown.
            AppUtils.logException(e)
        }
    }

    fun checkPermissionAndLocationServices() {
        try {
            var permissionListener: PermissionListener = object : PermissionListener {
                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    UtilsFun.logDebug("newpermission", " onPermissionDenied")
                    // Denial shows a confirm dialog but does not uncheck the switch.
                    AppUtils.showConfirmDialog(
                        mActivity,
                        getString(R.string.locationignored)
                    )
                }

                override fun onPermissionGranted() {
                    // The settings check only follows a granted permission, so the system dialog
                    // never appears without location permission.
                    checkLocationSettings()
                    UtilsFun.logDebug("newpermission", " onPermissionGranted")
                }
            }
            // TedPermission requests both fine and coarse location and uses the
            // permission_required text as its denied message.
            TedPermission.create()
                .setPermissionListener(permissionListener)
                .setDeniedMessage(context?.getString(R.string.permission_required))
                .setPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .check()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

}
