/*
 * Drives the passcode screen: it copies credentials from the host activity, runs a 60-second
 * countdown that locks the resend link, and sends passcodes through the injected view model. Each
 * request (resend, verify, authorize) is followed by re-registering one observer on its LiveData,
 * whose handler switches on the Resource state to show or hide the shared progress dialog and
 * error dialogs. A successful verification either saves authorization data at once or, when the
 * stored session belongs to another user or project, clears app data on a background thread and
 * then saves on the UI thread. Both paths end in observeAuthorization, whose success opens sync.
 * timer and progressDialogFragment are created in implementViews, so the handlers rely on
 * onCreateView having run.
 */
package com.elrato.android.verification.presentation.ui.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.error.model.ErrorConfig
import app.ui.binding.PasscodeBinding
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.AuthorizationData
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.SessionKeys
import com.elrato.android.verification.presentation.ui.activities.VerificationActivity
import com.elrato.android.verification.presentation.viewmodel.VerificationViewModel
import common.resource.Resource
import common.resource.Status
import dagger.Lazy
import javax.inject.Inject
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import com.ralridor.dialogs.ProgressDialogFragment

class VerificationFragment : BaseFragment() {

    /**
     * Lazy creates the view model on the first get(); later get() calls return that same instance.
     */
    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<VerificationViewModel>

    /**
     * Set in onCreateView; reading binding before that throws a NullPointerException.
     */
    var _binding: PasscodeBinding? = null

    val binding: PasscodeBinding
        get() = _binding!!

    /**
     * These stay null when the host is not a VerificationActivity or when it had no extras.
     */
    var email: String? = null
    var username: String? = null
    var password: String? = null

    lateinit var timer: CountDownTimer
    /**
     * Holds the milliseconds left at the last tick and is passed to the invalid passcode dialog;
     * it is not reset when the countdown ends.
     */
    var remainingMillis: Long = 0

    lateinit var progressDialogFragment: ProgressDialogFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        _binding = PasscodeBinding.inflate(inflater, container, false)

        // Keep a reference to the host activity
        mActivity = activity

        if (mActivity is VerificationActivity) {
            email = (mActivity as VerificationActivity).email
            username = (mActivity as VerificationActivity).username
            password = (mActivity as VerificationActivity).password
        }


        // Runs after the binding is inflated, because it reads and wires the binding's views.
        implementViews()
        return binding.root
    }

    override fun onDestroy() {
        try {
            // onFinish is called directly to restore and enable the resend link before cancel
            // stops further ticks; if the timer was never assigned, the lateinit access throws and
            // is logged.
            timer.onFinish()
            timer.cancel()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }

        super.onDestroy()
    }

    fun showPasscodeError(errorType: String?) {
        // Only the "invalid_passcode" type shows a dialog; any other value is ignored.
        if (errorType == "invalid_passcode")
            AppUtils.showErrorDialog(activity, ErrorConfig.createInvalidPasscode(), remainingMillis)
    }

    private fun implementViews() {

        // This single dialog instance is shown and dismissed by all three request flows.
        progressDialogFragment = AppUtils.createMessageDialog(activity, "", false)

        // Starting here keeps resending blocked for the first 60 seconds after the screen opens.
        startCountdown()


        updateSubtitle()

        binding.sendNewPasscodeText.setOnClickListener { requestNewCode() }
        binding.submitPasscodeText.setOnClickListener { submitPasscode() }
    }

    fun requestNewCode() {
        val identity = GlobalFunctions.getUniquePhoneIdentity(mActivity)
        // A missing username or password is sent as an empty string; the identity must be non-null
        // because of the assertion.
        viewModel.get().resendCode(username ?: "", password ?: "", identity!!)
        // Removing old observers first stops repeated taps from stacking several handlers on the
        // same result.
        viewModel.get().resendResult().removeObservers(viewLifecycleOwner)
        viewModel.get().resendResult().observe(viewLifecycleOwner) { handleResendResult(it) }
    }


    fun submitPasscode() {
        val passcode = binding.passcodeInput.text.toString().trim()
        // Only a lower bound is checked: trimmed input of 6 or more characters is passed on
        // unchanged.
        if (passcode.length < 6) {
            GlobalFunctions.showToast(activity, getString(R.string.please_enter_6_digits_passcodes))
            return
        }

        verifyPasscode(passcode)
    }


    fun handleResendResult(status: Resource<*>?) {
        if (status != null) {
            when (status.state) {
                Status.LOADING -> {
                    showLoading()
                }
                Status.ERROR -> {
                    // The "no_internet_connection" sentinel picks the offline dialog; any other
                    // error must carry a non-null message because of the assertion.
                    if (status.errorMessage == "no_internet_connection") {
                        AppUtils.showErrorDialog(activity, ErrorConfig.createNoInternetConnection(), 0)
                    } else {
                        AppUtils.showErrorDialog(mActivity, ErrorConfig.createApiError(status.errorMessage!!), 0)
                    }

                    hideLoading()
                }
                Status.SUCCESS -> {
                    hideLoading()

                    val t = status.value as GlobalResponse<*>?
                    if (t?.error != null && t.error!!.isNotEmpty()) {
                        return
                    }


                    GlobalFunctions.showToast(mActivity, getString(R.string.a_new_passcode_has_been_sent_to_your_email))


                    clearPasscodeInput()

                    try {
                        // The old timer is cancelled before a new one starts, so two timers never
                        // write the label at once.
                        timer.cancel()
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                    }
                    startCountdown()

                }
                Status.SUCCESS_WITH_LOADING, Status.SUCCESS_WITH_COUNT, Status.CANCELED -> {
                }
            }
        }
    }

    fun clearPasscodeInput() {
        binding.passcodeInput.setText("")
    }


    private fun startCountdown() {

        GlobalFunctions.disableAndDimmView(binding.sendNewPasscodeText)

        // Runs 60000 ms with 1000 ms ticks; the label shows whole seconds, so 42500 ms remaining
        // becomes "42".
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // getString throws once the fragment is detached from its context, so late ticks
                // are logged instead of crashing.
                try {
                    remainingMillis = millisUntilFinished
                    binding.sendNewPasscodeText.text =
                        getString(R.string.send_new_6_digit_passcode_xxx_seconds).replace("XXX", (millisUntilFinished / 1000).toString() + "")
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }

            // Restores the plain label and re-enables the link the countdown disabled.
            override fun onFinish() {
                try {
                    binding.sendNewPasscodeText.text = getString(R.string.send_new_6_digit_passcode)

                    GlobalFunctions.enableView(binding.sendNewPasscodeText)
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }
        }

        timer.start()

    }

    fun verifyPasscode(passcode: String) {
        val identity = GlobalFunctions.getUniquePhoneIdentity(mActivity)
        viewModel.get().verifyPasscode(passcode, identity!!)
        // Remove observers from live data
        viewModel.get().passcodeResult().removeObservers(viewLifecycleOwner)
        // Add new observer on results
        viewModel.get().passcodeResult().observe(viewLifecycleOwner) { handlePasscodeResult(it) }
    }


    fun handlePasscodeResult(status: Resource<*>?) {
        if (status != null) {
            when (status.state) {
                Status.LOADING -> {
                    showLoading()
                }
                Status.ERROR -> {
                    if (status.errorMessage == "no_internet_connection") {
                        AppUtils.showErrorDialog(activity, ErrorConfig.createNoInternetConnection(), 0)
                        hideLoading()
                    } else {
                        AppUtils.showErrorDialog(mActivity, ErrorConfig.createApiError(status.errorMessage!!), 0)
                        hideLoading()
                    }
                }
                Status.SUCCESS -> {
                    val updatedUserDataStatus = status.value
                    val t = updatedUserDataStatus as GlobalResponse<*>?
                    if (t?.error != null && t.error!!.isNotEmpty()) {
                        hideLoading()
                        showPasscodeError((status.value as GlobalResponse<*>?)?.error)
                        return
                    }

                    // A missing project id becomes "" so the comparison below works on a string.
                    var projectId = (t?.data as AuthorizationData?)?.projectId
                    if (projectId == null) {
                        projectId = ""
                    }

                    var completeLogin = true
                    // An empty stored username skips this check, and the comparison ignores case,
                    // so a stored "Ann" matches a typed "ann".
                    if (SessionKeys.getUserName(mActivity).isNotEmpty() && SessionKeys.getUserName(mActivity)
                            .lowercase() != username?.lowercase()
                    ) {
                        // Logging in as a different user than the stored session
                        completeLogin = false
                    }
                    // Unlike the username, the project id must match exactly; an empty stored id
                    // skips the check.
                    if (SessionKeys.getProjectId(mActivity).isNotEmpty() && SessionKeys.getProjectId(mActivity) != projectId) {
                        // Logging in to a different project than the stored session
                        completeLogin = false
                    }
                    if (completeLogin)
                        AppUtils.saveAuthorizationData(
                            activity,
                            (status.value as GlobalResponse<*>?)?.data as AuthorizationData?,
                            username
                        )
                    else {
                        // clearAppData runs on a single-use thread; shutdown lets the submitted
                        // task finish and then frees the thread. The return skips
                        // observeAuthorization here because completeAuthorization calls it later
                        // on the UI thread.
                        val executorService: ExecutorService = Executors.newSingleThreadExecutor()
                        executorService.execute {
                            finishAuthorization(status)
                        }
                        executorService.shutdown()
                        return
                    }
                    observeAuthorization()
                }
                Status.SUCCESS_WITH_LOADING, Status.SUCCESS_WITH_COUNT, Status.CANCELED -> {
                }
            }
        }
    }

    private fun hideLoading() {
        AppUtils.dismissProgressDialog(progressDialogFragment)
    }

    private fun showLoading() {
        AppUtils.showProgressDialog(mActivity, progressDialogFragment)
    }

    fun finishAuthorization(status: Resource<*>) {
        // If the activity is gone, nothing is cleared and authorization is never completed or
        // observed.
        if (mActivity != null) {
            AppUtils.clearAppData(mActivity!!)
        }
        if (mActivity != null) {
            mActivity!!.runOnUiThread(Runnable { completeAuthorization(status) })
        }
    }

    fun completeAuthorization(status: Resource<*>) {
        // Saves the data from the same verification response that started the background clear.
        AppUtils.saveAuthorizationData(
            activity,
            (status.value as GlobalResponse<*>?)?.data as AuthorizationData?,
            username
        )
        observeAuthorization()
    }


    fun observeAuthorization() {
        // Observers are removed before observing, so handleStatus runs once per emission.
        viewModel.get().clearAuthorization()
        viewModel.get().authorizationResult().removeObservers(viewLifecycleOwner)
        viewModel.get().authorizationResult().observe(viewLifecycleOwner) { handleStatus(it) }

    }

    fun handleStatus(status: Resource<*>?) {
        if (status != null) {
            when (status.state) {
                Status.LOADING -> {
                    showLoading()
                }

                Status.ERROR -> {
                    if (status.errorMessage == "no_internet_connection") {
                        AppUtils.showErrorDialog(activity, ErrorConfig.createNoInternetConnection(), 0)
                    } else {
                        // A null message becomes an empty string here, while the other two
                        // handlers assert it is non-null.
                        AppUtils.showErrorDialog(mActivity, ErrorConfig.createApiError(status.errorMessage ?: ""), 0)
                    }

                    hideLoading()
                }

                Status.SUCCESS -> {
                    hideLoading()
                    // Sync opens only after the progress dialog is dismissed.
                    AppUtils.openSync(mActivity)
                }
                Status.SUCCESS_WITH_LOADING, Status.SUCCESS_WITH_COUNT, Status.CANCELED -> {
                }

            }

        }
    }


    fun updateSubtitle() {
        // The "XXX" placeholder is replaced with the email, and a null email becomes an empty
        // string; the same email string is passed to styleSpanText with the full text.
        val str = getString(R.string.please_enter_the_passcode_we_sent_to_your_verakey_email_xxx).replace("XXX", email ?: "")
        binding.infoText.text =
            AppUtils.styleSpanText(mActivity, str, email ?: "")
    }
}
