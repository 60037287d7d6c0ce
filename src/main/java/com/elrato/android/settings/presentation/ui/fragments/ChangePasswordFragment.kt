/*
 * Collects the current, new and confirmation passwords, checks them locally, sends them to
 * SettingsViewModel.changePassword and reacts to its passwordResult LiveData. onCreateView reads
 * the username, email and image extras and then calls implementViews, which fills the profile
 * header and wires the buttons. A tap on tvUpdate runs validateInput, which calls changePassword
 * only when every check passes. LOADING shows the progress dialog, while ERROR and SUCCESS hide
 * it. SUCCESS also hands the response to handleResponse, which opens the success screen or toasts
 * errorDescription.
 */
package com.elrato.android.settings.presentation.ui.fragments

import javax.inject.Inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.base.BaseFragment
import app.ui.binding.ChangePasswordBinding
import com.bumptech.glide.Glide
import com.ralridor.utils.GlobalFunctions
import com.ralridor.utils.safe
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.utils.AppUtils
import dagger.Lazy
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.ralridor.dialogs.ProgressDialogFragment
import common.resource.Status
import app.settings.viewmodel.SettingsViewModel

class ChangePasswordFragment : BaseFragment() {

    private var _binding: ChangePasswordBinding? = null
    /**
     * _binding is set in onCreateView and never cleared in this class, so reading binding before
     * onCreateView throws a NullPointerException.
     */
    val binding get() = _binding!!

    /**
     * username, email and image start empty, and onCreateView overwrites each one only when its
     * extra is present; an empty image makes bindUserInfo show initials.
     */
    var username: String = ""
    var image: String = ""
    var email: String = ""

    @field:Inject
    @field:ViewModelInjection
    lateinit var viewModel: Lazy<SettingsViewModel>

    /**
     * This is created in implementViews, so showLoading and hideLoading must not run before that
     * or the lateinit access throws.
     */
    lateinit var progressDialogFragment: ProgressDialogFragment

    private fun hideLoading() {
        AppUtils.dismissProgressDialog(progressDialogFragment)
    }

    private fun handleResponse(data: GlobalResponse<*>?) {

        // A null response or a null error opens the success screen here, an empty error below
        // (once either way). A non-empty error shows errorDescription instead.
        if (data?.error == null) AppUtils.openChangePasswordSuccess(mActivity)
        if (data != null) {
            val error = data.error
            if (error != null) {
                if (error.isEmpty()) {
                    AppUtils.openChangePasswordSuccess(mActivity)
                } else {
                    GlobalFunctions.showToast(mActivity, data.errorDescription)
                }
            }
        }
    }


    /**
     * This must run after the binding is inflated and the extras are read, because bindUserInfo
     * copies the fields into the header.
     */
    private fun implementViews() {
        bindUserInfo()
        progressDialogFragment = AppUtils.createMessageDialog(activity, "", false)
        binding.tvUpdate.setOnClickListener {
            validateInput()
        }
        binding.ivBack.setOnClickListener {
            mActivity?.onBackPressed()
        }



    }

    /**
     * The checks run in order and stop at the first failure with a single toast. Values are
     * trimmed, so a field holding only spaces counts as empty. For example, new "abc1" with
     * confirm "abc2" fails the match check before isValidPassword is reached.
     */
    private fun validateInput() {
        val currentPassword = binding.etCurrentPassword.text.toString().trim()
        val password = binding.etNewPassword.text.toString().trim()
        val confirmPassword = binding.etConfirmPassword.text.toString().trim()

        if (currentPassword.isEmpty()) {
            GlobalFunctions.showToast(mActivity, getString(R.string.enter_current_password))
            return
        }
        if (password.isEmpty()) {
            GlobalFunctions.showToast(mActivity, getString(R.string.enter_password))
            return
        }

        if (confirmPassword.isEmpty()) {
            GlobalFunctions.showToast(mActivity, getString(R.string.enter_confirm_password))
            return
        }
        if (password != confirmPassword) {
            GlobalFunctions.showToast(mActivity, getString(R.string.password_does_not_match))
            return
        }
        if (!AppUtils.isValidPassword(password)) {
            GlobalFunctions.showToast(
                mActivity, getString(R.string.password_valid_msg), 1
            )
            return
        }


        // changePassword reads and trims the three fields again instead of taking these values.
        changePassword()
    }

    private fun bindUserInfo() {
        binding.profileHeader.ivClose.setOnClickListener(View.OnClickListener { mActivity?.finish() })
        binding.profileHeader.tvName.text = username
        binding.profileHeader.tvEmail.text = email
        if (image.isEmpty()) {
            binding.profileHeader.tvInitials.visibility = View.VISIBLE
            binding.profileHeader.tvInitials.setText(AppUtils.getInitials(username))
        } else {
            binding.profileHeader.tvInitials.visibility = View.GONE
            // While mActivity is null the Glide load is skipped, and ivProfile keeps whatever it
            // showed.
            mActivity?.let {
                Glide.with(it)
                    .load(AppUtils.appendAccessToken(requireContext(), image.safe()))

                    .into(binding.profileHeader.ivProfile)
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ChangePasswordBinding.inflateWithParent(inflater, container, false)

        // mActivity must be set before the extras are read and before implementViews, whose Glide
        // call and click handlers use it.
        mActivity = activity
        mActivity?.intent?.extras?.getString("username")?.let {
            username = it
        }
        mActivity?.intent?.extras?.getString("email")?.let {
            email = it
        }
        mActivity?.intent?.extras?.getString("image")?.let {
            image = it
        }

        implementViews()
        return binding.root
    }

    private fun showLoading() {
        AppUtils.showProgressDialog(mActivity, progressDialogFragment)
    }

    fun changePassword() {
        val currentPassword = binding.etCurrentPassword.text.toString().trim()
        val password = binding.etNewPassword.text.toString().trim()
        val confirmPassword = binding.etConfirmPassword.text.toString().trim()

        viewModel.get().changePassword(currentPassword, password, confirmPassword)
        // Earlier observers are removed first, so repeated taps on tvUpdate leave a single
        // observer and each result is handled once, not once per tap.
        viewModel.get().passwordResult.removeObservers(viewLifecycleOwner)
        viewModel.get().passwordResult.observe(viewLifecycleOwner, Observer { result ->

            if (result != null) {
                when (result.state) {
                    Status.LOADING -> {
                        showLoading()
                    }
                    Status.ERROR -> {
                        hideLoading()
                        // Only the no_internet_connection message gets a toast; any other error
                        // just closes the progress dialog.
                        if (result.errorMessage == "no_internet_connection") {
                            GlobalFunctions.showToast(mActivity, this.getString(R.string.no_connection))
                        }

                    }
                    // Even when result.value is null, handleResponse still opens the success
                    // screen.
                    Status.SUCCESS -> {
                        hideLoading()
                        handleResponse(result.value)
                    }
                    else -> {}
                }
            }

        })
    }
}
