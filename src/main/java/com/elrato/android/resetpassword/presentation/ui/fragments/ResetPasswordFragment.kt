/*
 * Collects an email address, checks it locally, and asks ResetPasswordViewModel to send reset
 * instructions, then reacts to the resulting Resource updates. The submit text runs
 * validateAndSubmit, which only calls requestPasswordReset once the trimmed input is non-empty and
 * passes the email check. That method triggers the request and observes resetPasswordResult,
 * routing each status to handleResetResult: loading shows a progress dialog, errors show an error
 * dialog, and success opens the success screen with the submitted email. implementViews must run
 * after onCreateView sets the binding and mActivity, because it creates the dialog and wires the
 * click listeners.
 */
package com.elrato.android.resetpassword.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import app.base.BaseFragment
import app.error.model.ErrorConfig
import app.resetpassword.ResetPasswordViewModel
import app.ui.binding.ForgotEmailBinding
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.utils.AppUtils
import common.resource.Resource
import common.resource.Status
import dagger.Lazy
import javax.inject.Inject
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.ralridor.dialogs.ProgressDialogFragment

class ResetPasswordFragment: BaseFragment() {

  private var _binding: ForgotEmailBinding? = null
  /**
   * Non-null access to the binding; throws if read before onCreateView assigns _binding.
   */
  val binding: ForgotEmailBinding
    get() = _binding!!

  /**
   * Through dagger.Lazy, the view model is only created when get() is first called, which here
   * happens on the first submit.
   */
  @ViewModelInjection
  @Inject
  lateinit var viewModel: Lazy<ResetPasswordViewModel>

  lateinit var progressDialogFragment: ProgressDialogFragment

  private fun onSubmitClick(view: View) {
    validateAndSubmit()
  }

  private fun onBackClick(view: View) {
    AppUtils.startForgotEmailActivity(mActivity)
  }

  private fun hideLoading() {
    AppUtils.dismissProgressDialog(progressDialogFragment)
  }

  /**
   * The email is captured when the request is made, so success passes the address that was
   * submitted rather than whatever the field holds later.
   */
  private fun handleResetResult(email: String, result: Resource<*>?) {
    result?.let {
      when (it.state) {
        Status.LOADING -> {
          showLoading()
        }
        Status.ERROR -> {
          // The "no_internet_connection" marker selects the offline dialog; any other message is
          // shown as an API error and must be non-null, or the !! throws.
          if (it.errorMessage == "no_internet_connection") AppUtils.showErrorDialog(
              mActivity,
              ErrorConfig.createNoInternetConnection()
          ) else AppUtils.showErrorDialog(
              mActivity,
              ErrorConfig.createApiError(it.errorMessage!!)
          )
          hideLoading()
        }
        Status.SUCCESS -> {
          hideLoading()
          AppUtils.openResetPasswordSuccess(mActivity, email)
        }
        else -> {
        }
      }
    }
  }

  private fun implementViews() {
    progressDialogFragment = AppUtils.createMessageDialog(mActivity, "", false)
    binding.sendInstructionsText.setOnClickListener(View.OnClickListener { v: View ->
      onSubmitClick(
          v
      )
    })
    binding.cantRememberEmailText.setOnClickListener(View.OnClickListener { v:View -> onBackClick(v) })
  }

  private fun showLoading() {
    AppUtils.showProgressDialog(mActivity, progressDialogFragment)
  }

  fun validateAndSubmit() {

    val email = binding.emailInput.text.toString().trim()

    if (email.length == 0) {
      GlobalFunctions.showToast(mActivity, getString(R.string.error_msg_pls_enter_email), Toast.LENGTH_SHORT)
      return
    } else if (!GlobalFunctions.isEmailValid(email)) {
      GlobalFunctions.showToast(mActivity, getString(R.string.error_msg_invalid_email), Toast.LENGTH_SHORT)
      return
    }

    requestPasswordReset()
  }

  fun requestPasswordReset() {
    // Re-reads and trims the field itself, so calling this method directly skips the empty and
    // format checks.
    val email = binding.emailInput.text.toString().trim()
    viewModel.get().resetPassword(email)
    // Removing earlier observers first keeps repeated submissions from stacking observers, so each
    // update is handled once.
    viewModel.get().resetPasswordResult.removeObservers(viewLifecycleOwner)
    viewModel.get().resetPasswordResult.observe(viewLifecycleOwner, Observer { resource ->
      handleResetResult(
        email,
        resource
      )
    })
  }


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    _binding = ForgotEmailBinding.inflate(inflater, container, false)
    // mActivity must be set before implementViews, which passes it to the dialog factory.
    mActivity = activity
    implementViews()
    return binding.root
  }
}
