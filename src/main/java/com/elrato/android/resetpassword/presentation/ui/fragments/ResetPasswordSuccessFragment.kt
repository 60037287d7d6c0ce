/*
 * Shows the confirmation screen after a reset email is sent, lets the user open an email app or go
 * back, and allows resending to the same address after a 60-second wait. The address comes from
 * ResetPasswordSuccessActivity when that is the host activity. resendResetEmail repeats the view
 * model's reset request and routes each Resource status to handleResendResult, and each successful
 * resend restarts the countdown that disables the resend text and shows the seconds left. The
 * timer is shared state: startResendCountdown replaces it, and onDestroy finishes and cancels the
 * current one.
 */
package com.elrato.android.resetpassword.presentation.ui.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.base.BaseFragment
import app.error.model.ErrorConfig
import app.resetpassword.ResetPasswordViewModel
import app.ui.binding.VerifyEmailBinding
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.resetpassword.presentation.ui.activities.ResetPasswordSuccessActivity
import com.elrato.android.utils.AppUtils
import common.resource.Resource
import common.resource.Status
import dagger.Lazy
import javax.inject.Inject
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.ralridor.dialogs.ProgressDialogFragment

class ResetPasswordSuccessFragment: BaseFragment() {
  @Inject
  @ViewModelInjection
  lateinit var viewModel: Lazy<ResetPasswordViewModel>


  private var _binding: VerifyEmailBinding? = null
  val binding: VerifyEmailBinding
    get() = _binding!!

  lateinit var progressDialogFragment: ProgressDialogFragment

  /**
   * Holds the most recent countdown; startResendCountdown overwrites it each time it runs.
   */
  lateinit var timer: CountDownTimer
  var email: String? = null


  private fun onContactSupportClick(view: View?) {
    AppUtils.startEmailChooser(mActivity)
  }

  private fun onBackPressedClick(view: View?) {
    mActivity?.onBackPressed()
  }

  private fun hideLoading() {
    AppUtils.dismissProgressDialog(progressDialogFragment)
  }

  private fun onResendClick(view: View) {
    resendResetEmail()
  }

  private fun implementViews() {
    progressDialogFragment = AppUtils.createMessageDialog(mActivity, "", false)
    // The countdown starts at once, so resend stays disabled for the first 60 seconds after the
    // screen opens.
    startResendCountdown()

    binding.openEmailButton.setOnClickListener(View.OnClickListener { v:View -> onContactSupportClick(v) })
    binding.backToLoginButton.setOnClickListener(View.OnClickListener { v:View -> onBackPressedClick(v) })
    binding.sendAgainText.setOnClickListener(View.OnClickListener { v:View -> onResendClick(v) })
  }

  private fun handleResendResult(result: Resource<*>?) {
    result?.let {
      when (it.state) {
        Status.LOADING -> {
          showLoading()
        }
        Status.ERROR -> {
          hideLoading()
          // The offline marker string selects the no-connection dialog; for any other error, a
          // null errorMessage throws at the !!.
          if (it.errorMessage == "no_internet_connection") AppUtils.showErrorDialog(
              mActivity,
              ErrorConfig.createNoInternetConnection()
          ) else AppUtils.showErrorDialog(
              mActivity,
              ErrorConfig.createApiError(it.errorMessage!!)
          )
        }
        Status.SUCCESS -> {
          hideLoading()
          GlobalFunctions.showToast(mActivity, getString(R.string.success_msg_email_resent))
          // Restarting the countdown disables the resend text for another 60 seconds.
          startResendCountdown()
        }
        else -> {
        }
      }
    }
  }

  private fun startResendCountdown() {
    GlobalFunctions.disableAndDimmView(binding.sendAgainText)
    // 60000 ms in total with a tick every 1000 ms; for example, 45500 ms left shows 45, since Long
    // division truncates.
    timer = object : CountDownTimer(60000, 1000) {
      override fun onTick(millisUntilFinished: Long) {
        // If the fragment is detached, getString throws; the exception is logged instead of
        // escaping the timer callback.
        try {
          // "XXX" in the text is replaced with the seconds left
          binding.sendAgainText.text = getString(R.string.resend_code_after).replace("XXX", "" + millisUntilFinished / 1000, false)
        } catch (e: Exception) {
          AppUtils.logException(e)
        }
      }

      override fun onFinish() {
        try {
          // Restores the plain resend label and re-enables the text so the resend click works
          // again.
          binding.sendAgainText.text = getString(R.string.resend)
          GlobalFunctions.enableView(binding.sendAgainText)
        } catch (e: Exception) {
          AppUtils.logException(e)
        }
      }
    }

    timer.start()
  }

  private fun showLoading() {
    AppUtils.showProgressDialog(mActivity, progressDialogFragment)
  }

  fun resendResetEmail() {
    // With a null email no request is sent, but the observer below is still re-attached.
    email?.let { viewModel.get().resetPassword(it) }
    viewModel.get().resetPasswordResult.removeObservers(viewLifecycleOwner)
    viewModel.get().resetPasswordResult.observe(viewLifecycleOwner, Observer { resource ->
      handleResendResult(
        resource
      )
    })
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    _binding = VerifyEmailBinding.inflate(inflater, container, false)
    mActivity = activity

    // Under any other host activity, email stays null and a resend sends nothing.
    if (mActivity is ResetPasswordSuccessActivity)
      email = (mActivity as ResetPasswordSuccessActivity).email

    implementViews()
    return binding.root
  }

  override fun onDestroy() {
    try {
      // onFinish is called directly to reset the label and re-enable the view, and cancel then
      // stops further ticks; any exception, such as from a timer that was never assigned, is only
      // logged.
      timer.onFinish()
      timer.cancel()
    } catch (e: Exception) {
      AppUtils.logException(e)
    }

    super.onDestroy()
  }
}
