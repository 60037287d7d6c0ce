/*
 * Shows an error screen whose icon, texts and two actions come from the ErrorConfig held by
 * ErrorActivity. onCreateView copies the config, user data and countdown from that activity, then
 * implementViews fills the views and wires the buttons. The two handlers map each errorCode either
 * to going back or to finishing the activity with RESULT_OK and the error type. For
 * "invalid_passcode" with over one second left, a CountDownTimer keeps the second action disabled
 * and shows the seconds left, and onDestroy ends that timer.
 */
package com.elrato.android.error.presentation.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.model.UserMsData
import app.base.BaseFragment
import app.error.model.ErrorConfig
import app.ui.binding.ErrorViewBinding
import app.viewmodel.error.ErrorViewModel
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.error.presentation.ui.activities.ErrorActivity
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import dagger.Lazy
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import javax.inject.Inject

class ErrorFragment : BaseFragment() {

    @Inject
    @field:ViewModelInjection
    lateinit var viewModel: Lazy<ErrorViewModel>

    /**
     * Set in onCreateView and read with !! everywhere, so implementViews and the timer callbacks
     * depend on it being set first.
     */
    var binding: ErrorViewBinding? = null
    private var errorConfig: ErrorConfig? = null
    var countdownMillis: Long? = null
    /**
     * Assigned only in startCountdown; reading it before then throws, which onDestroy catches.
     */
    lateinit var countDownTimer: CountDownTimer
    var userData: UserMsData? = UserMsData()

    private fun implementViews() {
        errorConfig?.let {
            binding!!.ivError.setImageResource(it.iconResId)
        }
        errorConfig?.let {
            binding!!.tvTitle.setText(it.titleRes)
        }
        errorConfig?.let {
            // For "no_access" the description comes from apiErrorDetails further down, or stays as
            // the layout default when that is null.
            if (errorConfig?.errorCode != "no_access") {
                binding!!.tvDescription.setText(it.descriptionRes)
            }
        }
        errorConfig?.let {
            binding!!.btnMainAction.setText(it.mainButtonRes)
        }
        errorConfig?.let {
            if (!it.isSecondButtonShown) {
                binding!!.tvSecondAction.visibility = View.INVISIBLE
            } else
                errorConfig?.let {
                    binding!!.tvSecondAction.setText(it.secondButtonRes)
                }
        }

        binding!!.btnMainAction.setOnClickListener { handlePrimaryAction() }
        binding!!.tvSecondAction.setOnClickListener { handleSecondaryAction() }

        // && short-circuits, so countdownMillis!! is read only for "invalid_passcode"; a value of
        // 800 ms shows no countdown.
        if (errorConfig?.errorCode == "invalid_passcode" && countdownMillis!! > 1000)
            startCountdown()

        // This and the next two blocks overwrite the description set above; with attemptsLeft()
        // returning 2, "XXX" becomes "2".
        if (errorConfig?.errorCode == "invalid_details") {
            errorConfig?.let {
                binding!!.tvDescription.text =
                    getString(it.descriptionRes).replace("XXX", ErrorConfig.attemptsLeft().toString())
            }
        }

        if (errorConfig?.errorCode == "api_error") {
            errorConfig?.let {
                binding!!.tvDescription.text =
                    getString(it.descriptionRes).replace("XXX", ErrorConfig.lastApiStatus())
            }
        }

        if (errorConfig?.errorCode == "no_access") {
            errorConfig?.let {
                if (it.apiErrorDetails != null) {
                    UtilsFun.logDebug("clouderrr", "login: repos.data?.errorDescription error fragment ${it.apiErrorDetails}")
                    binding!!.tvDescription.text = it.apiErrorDetails
                }
            }
        }
    }

    /**
     * Codes not listed here, or a null config, make the main button do nothing.
     * "multi_device_session" finishes with a result here and goes back from the second button, the
     * reverse of the other codes.
     */
    fun handlePrimaryAction() {
        when (errorConfig?.errorCode) {
            "invalid_details",
            "invalid_passcode",
            "no_internet_connection",
            "account_locked",
            "account_temp_locked",
            "api_error",
            "no_access" -> mActivity?.onBackPressed()

            "multi_device_session" -> errorConfig?.errorCode?.let { finishWithError(it) }
       }
    }

    /**
     * "no_internet_connection", "api_error" and "no_access" have no case here, so the second
     * button does nothing for them.
     */
    fun handleSecondaryAction() {
        when (errorConfig?.errorCode) {
            "invalid_details",
            "invalid_passcode",
            "account_locked",
            "account_temp_locked" -> errorConfig?.errorCode?.let { finishWithError(it) }
            "multi_device_session" -> mActivity?.onBackPressed()

        }
    }

    fun finishWithError(errorType: String) {
        val resultIntent = Intent()
        resultIntent.putExtra("errorType", errorType)
        // Uses the same key that ErrorActivity reads its user data from.
        resultIntent.putExtra("microSoftUserData", userData)
        mActivity?.setResult(Activity.RESULT_OK, resultIntent)
        mActivity?.finish()

    }

    fun startCountdown() {
        GlobalFunctions.disableAndDimmView(binding!!.tvSecondAction)
        // Ticks every 1000 ms. Whole seconds come from integer division, so 4500 ms left shows
        // "4".
        countDownTimer = object : CountDownTimer(countdownMillis!!, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // getString needs the fragment attached to a context; a tick after detachment
                // throws, and the catch logs it instead of crashing.
                try {
                    binding!!.tvSecondAction.text =
                        getString(R.string.try_again_XXXxSEC_PH)
                            .replace("XXX", "" + millisUntilFinished / 1000)
                } catch (e: Exception) {
                    GlobalFunctions.printException(e)
                }
            }

            override fun onFinish() {
                try {
                    binding!!.tvSecondAction.text = getString(R.string.try_again_PH)
                    // Restores the plain retry text and re-enables the view that startCountdown
                    // disabled.
                    GlobalFunctions.enableView(binding!!.tvSecondAction)
                } catch (e: Exception) {
                    GlobalFunctions.printException(e)
                }
            }
        }
        countDownTimer.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ErrorViewBinding.inflate(inflater, container, false)

        // The handlers and finishWithError act through mActivity, so it is set before
        // implementViews wires them.
        mActivity = activity
        // Under another host the config stays null, so implementViews only sets listeners, and
        // they then do nothing.
        val errorActivity = mActivity as? ErrorActivity

        if (errorActivity != null) {
            errorConfig = errorActivity.errorConfig
            userData = errorActivity.userData
            countdownMillis = errorActivity.timer
        }

        implementViews()
        return binding!!.root
    }

    override fun onDestroy() {
        try {
            // onFinish is called by hand to reset the text before cancelling; if no timer was ever
            // started, the lateinit read throws and is logged.
            countDownTimer.onFinish()
            countDownTimer.cancel()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        super.onDestroy()
    }

}
