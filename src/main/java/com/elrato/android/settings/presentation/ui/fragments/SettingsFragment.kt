/*
 * Shows one text-only settings page, picked by the host activity's "settingsType" extra: "legal"
 * gives the legal page and any other value gives data storage. The header (name, email and avatar
 * or initials) is filled from the activity's intent extras. The settings content is requested from
 * the view model when the view is created. The observed result then fills the description with the
 * HTML text for the chosen page.
 */
package com.elrato.android.settings.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.settings.bean.SettingsBean
import app.settings.viewmodel.SettingsViewModel
import app.ui.binding.ScrollHeaderBinding
import common.resource.Resource
import common.resource.Status
import com.bumptech.glide.Glide
import com.ralridor.utils.GlobalFunctions
import com.ralridor.utils.safe
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.utils.AppUtils
import dagger.Lazy
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import javax.inject.Inject
import com.ralridor.dialogs.ProgressDialogFragment

class SettingsFragment : BaseFragment() {

    /**
     * Resolved on the first get(), which observeViewModel calls during onCreateView.
     */
    @Inject @ViewModelInjection lateinit var viewModel: Lazy<SettingsViewModel>

    // View binding
    private var binding: ScrollHeaderBinding? = null

    /**
     * Throws if used before onCreateView has set binding.
     */
    val bindings get() = binding!!
    lateinit var progressDialogFragment: ProgressDialogFragment

    // Bundle data
    var username: String = ""
    var imageUrl: String = ""
    var email: String = ""
    var settingsType: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScrollHeaderBinding.inflateAndAttach(inflater, container, false)

        // Must be set before the extras are read; each missing extra leaves its field as an empty
        // string.
        mActivity = activity
        // Retrieve Bundle data
        mActivity?.intent?.extras?.getString("username")?.let { username = it }
        mActivity?.intent?.extras?.getString("email")?.let { email = it }
        mActivity?.intent?.extras?.getString("image")?.let { imageUrl = it }
        mActivity?.intent?.extras?.getString("settingsType")?.let { settingsType = it }

        implementViews()
        return bindings.root
    }
    private fun implementViews() {
        progressDialogFragment =
            AppUtils.createMessageDialog(activity, "", false)
        // bindViews runs first, so settingsType is already known when results reach bindSettings.
        bindViews()
        observeViewModel()

        // Back button click listener
        bindings.ivBack.setOnClickListener { onBackButtonClicked(it) }
    }
    private fun onBackButtonClicked(view: View?) {
        mActivity?.onBackPressed()
    }
    private fun bindViews() {
        // The header close icon finishes the activity, while ivBack acts as a back press.
        bindings.header.ivClose.setOnClickListener { onBackArrowClicked(it) }
        bindings.header.tvName.text = username
        bindings.header.tvEmail.text = email

        // An empty image extra shows initials built from username instead of loading a picture.
        if (imageUrl.isEmpty()) {
            bindings.header.tvInitials.visibility = View.VISIBLE
            bindings.header.tvInitials.text = AppUtils.getInitials(username)
        } else {
            bindings.header.tvInitials.visibility = View.GONE
            mActivity?.let {
                Glide.with(it)
                    .load(AppUtils.appendAccessToken(requireContext(), imageUrl.safe()))
                    .into(bindings.header.ivProfile)
            }
        }

        if (settingsType == "legal")
            bindings.tvLabel.text = getString(R.string.label_legal)
        else
            bindings.tvLabel.text = getString(R.string.label_data_storage)
    }

    private fun onBackArrowClicked(v: View?) {
        mActivity?.finish()
    }

    private fun observeViewModel() {
        // The load starts before observing. Removing old observers keeps only one attached to
        // profileResult for this view lifecycle.
        viewModel.get().loadProfile()

        viewModel.get().profileResult.removeObservers(viewLifecycleOwner)
        viewModel.get().profileResult.observe(viewLifecycleOwner) { handleViewModelState(it) }
    }

    private fun handleViewModelState(resource: Resource<*>?) {
        resource?.let {
            when (it.state) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    // Assumes a successful result carries a GlobalResponse whose data is a
                    // SettingsBean, or null.
                    val response = it.value as GlobalResponse<*>?
                    bindSettings(response?.data as SettingsBean?)
                }
                Status.ERROR -> {
                    hideLoading()
                    val errorMessage = it.errorMessage
                    // Only the no-internet error is shown to the user; other errors just hide the
                    // loader.
                    if (errorMessage == "no_internet_connection")
                        GlobalFunctions.showToast(mActivity, getString(R.string.no_internet_connection))
                }
                else -> {}
            }
        }
    }

    private fun bindSettings(settingsBean: SettingsBean?) {
        // Uses the same "legal" test as the label in bindViews, so the title and the text always
        // match.
        if (settingsType == "legal") {
            bindings.tvDescription.text = GlobalFunctions.fromHtml(settingsBean?.legalSettingsBean?.description)
        } else {
            bindings.tvDescription.text = GlobalFunctions.fromHtml(settingsBean?.dataStorageSettingsBean?.description)
        }
    }

    private fun showLoading() {
        AppUtils.showProgressDialog(mActivity, progressDialogFragment)
    }
    private fun hideLoading() {
        AppUtils.dismissProgressDialog(progressDialogFragment)
    }
}
