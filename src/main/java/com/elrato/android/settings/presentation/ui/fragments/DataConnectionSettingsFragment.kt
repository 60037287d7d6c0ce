/*
 * Shows a settings screen with a header built from the hosting activity's intent extras and a
 * switch that reads and saves the mobile-data preference through SessionKeys. onCreateView
 * inflates the binding, copies the extras into fields, wires the views, and then asks
 * SettingsViewModel to load the profile. Results arrive as Resource states on profileResult.
 * handleSettingsState maps them to the progress dialog, a no-internet toast, or the two
 * description texts. Every view helper depends on mActivity and _binding having been set in
 * onCreateView first.
 */
package com.elrato.android.settings.presentation.ui.fragments

import com.elrato.android.R

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.settings.bean.SettingsBean
import com.bumptech.glide.Glide
import com.ralridor.utils.GlobalFunctions
import com.ralridor.utils.safe
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.SessionKeys
import dagger.Lazy
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.ralridor.dialogs.ProgressDialogFragment
import javax.inject.Inject
import common.resource.Resource
import common.resource.Status
import app.ui.binding.SettingsBinding
import app.settings.viewmodel.SettingsViewModel

@Suppress("SetTextI18n")
class DataConnectionSettingsFragment : BaseFragment() {
    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<SettingsViewModel>

    /**
     * Set only in onCreateView; the binding getter throws IllegalStateException if it is read
     * while this is still null.
     */
    private var _binding: SettingsBinding? = null
    lateinit var progressDialogFragment: ProgressDialogFragment

    /**
     * These stay empty unless the activity's intent carries the matching extra, and
     * bindProfileViews reads them to fill the header.
     */
    var username: String = ""
    var image: String = ""
    var email: String = ""

    val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = SettingsBinding.inflate(inflater, container, false)
        // Assigned before any helper runs, because the helpers read mActivity rather than calling
        // activity themselves.
        mActivity = activity

        mActivity?.intent?.extras?.getString("username")?.let { username = it }
        mActivity?.intent?.extras?.getString("email")?.let { email = it }
        mActivity?.intent?.extras?.getString("image")?.let { image = it }

        // Must follow the extras reads, since bindProfileViews inside it uses username, email and
        // image.
        implementViews()
        observeSettings()

        return binding.root
    }

    private fun implementViews() {
        progressDialogFragment = AppUtils.createMessageDialog(activity, "", false)
        bindProfileViews()
        setupSwitch()
        // This back button goes through onBackPressed, while the header's back button finishes the
        // activity directly.
        binding.back.setOnClickListener { mActivity?.onBackPressed() }

    }

    private fun hideLoading() = AppUtils.dismissProgressDialog(progressDialogFragment)

    private fun showLoading() = AppUtils.showProgressDialog(mActivity, progressDialogFragment)

    private fun onSwitchChecked(isChecked: Boolean) {
        updateSwitchTint(isChecked)
    }

    fun updateSwitchTint(isChecked: Boolean) {
        // Without an attached activity there is no Context to resolve colors from, so the tint is
        // left unchanged.
        if (mActivity == null) return
        if (isChecked) {
            // On sets the track to the enable stroke color and the thumb to the enable fill color,
            // and off uses the matching disabled pair.
            binding.dataSwitch.trackDrawable.setTint((mActivity as Context).resources.getColor(R.color.enable_switch_stroke))

            binding.dataSwitch.thumbDrawable.setTint((mActivity as Context).resources.getColor(R.color.enable_switch_fill))
        } else {
            binding.dataSwitch.trackDrawable.setTint((mActivity as Context).resources.getColor(R.color.disabled_switch_stroke))

            binding.dataSwitch.thumbDrawable.setTint((mActivity as Context).resources.getColor(R.color.disabled_switch_fill))
        }
    }


    fun observeSettings() {

        viewModel.get().loadProfile()

        // Clears observers tied to this view lifecycle, so calling this method again does not
        // stack duplicate handlers for one result.
        viewModel.get().profileResult.removeObservers(viewLifecycleOwner)

        viewModel.get().profileResult.observe(viewLifecycleOwner) { resource ->
            handleSettingsState(resource)
        }
    }


    fun bindSettings(settingsBean: SettingsBean?) {
        // Both texts come from downloadOnDataSettingsBean, and the first is rendered as HTML while
        // the second is set as plain text.
        binding.dataConnectionDescription.text =
            GlobalFunctions.fromHtml(settingsBean?.downloadOnDataSettingsBean?.description)

        binding.description.text =
            settingsBean?.downloadOnDataSettingsBean?.subDescription
    }

    private fun handleSettingsState(resource: Resource<*>?) {
        if (resource == null) return

        when (resource.state) {
            Status.LOADING -> {
                showLoading()
            }

            Status.ERROR -> {
                hideLoading()
                // Only the "no_internet_connection" message gets a toast; any other error just
                // closes the progress dialog.
                if (resource.errorMessage.equals("no_internet_connection")) {
                    GlobalFunctions.showToast(
                        this.mActivity,
                        this.getString(R.string.NoInternetConnectivity)
                    )
                }
            }

            Status.SUCCESS -> {
                hideLoading()

                // Nullable casts let a null value pass through as a null bean, but a value of
                // another type would throw ClassCastException.
                val globalResponse = resource.value as GlobalResponse<*>?
                val settingsBean = globalResponse?.data as SettingsBean?
                bindSettings(settingsBean)
            }

            else -> {}
        }
    }


    private fun bindProfileViews() {
        binding.header.back.setOnClickListener { mActivity?.finish() }

        binding.header.username.text = username
        binding.header.email.text = email

        // An empty image string means the header shows initials made from username instead of
        // loading a picture.
        if (image.isEmpty()) {
            binding.header.initials.visibility = View.VISIBLE

            binding.header.initials.text =
                (AppUtils.getInitials(username))
        } else {

            binding.header.initials.visibility = View.GONE


            mActivity?.let {
                // The image path gets the access token appended before Glide loads it, and the
                // load is tied to the activity's lifecycle.
                Glide.with(it)
                    .load(
                        AppUtils.appendAccessToken(
                            requireContext(),
                            image.safe(),
                        )
                    )
                    .into(binding.header.image)
            }
        }
    }


    private fun setupSwitch() {
        // The saved preference is applied before the listener is attached, so this initial
        // assignment does not write the value back.
        binding.dataSwitch.isChecked = SessionKeys.isMobileDataEnabled(mActivity)

        updateSwitchTint(SessionKeys.isMobileDataEnabled(mActivity))


        binding.dataSwitch.setOnCheckedChangeListener { _, isChecked ->
            onSwitchChecked(isChecked)
            // Each toggle updates the tint first and then stores the new state, and the stored
            // value is what setupSwitch reads when the screen is rebuilt.
            SessionKeys.saveMobileDataEnabled(mActivity, isChecked)

        }
    }
}
