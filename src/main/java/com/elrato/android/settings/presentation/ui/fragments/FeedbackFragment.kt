/*
 * Collects free-text feedback, sends it through SettingsViewModel and closes the hosting activity
 * with RESULT_OK when the response reports no error. The submit button checks that the trimmed
 * text is not empty. sendFeedback then starts the request and attaches an observer to
 * feedbackResult. Resource states drive the progress dialog and the error toasts. On SUCCESS,
 * onFeedbackResult decides between finishing the activity and showing the response's
 * errorDescription. The header is filled from intent extras in the same way as on the other
 * settings screens.
 */
package com.elrato.android.settings.presentation.ui.fragments

import com.elrato.android.R

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import com.bumptech.glide.Glide
import com.ralridor.utils.GlobalFunctions
import com.ralridor.utils.safe
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.utils.AppUtils
import dagger.Lazy
import dagger.android.support.AndroidSupportInjection
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.ralridor.dialogs.ProgressDialogFragment
import javax.inject.Inject
import common.resource.Resource
import common.resource.Status
import app.ui.binding.FeedbackBinding
import app.settings.viewmodel.SettingsViewModel

@Suppress("SetTextI18n")
class FeedbackFragment : BaseFragment() {

    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<SettingsViewModel>

    private var _binding: FeedbackBinding? = null
    val binding get() = checkNotNull(_binding)
    lateinit var progressDialogFragment: ProgressDialogFragment

    var username: String = ""
    var image: String = ""
    var email: String = ""


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lazy view model is available before any view
        // code runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FeedbackBinding.inflate(inflater, container, false)
        // Set before the extras are read and before implementViews, because the click handlers and
        // the dialog helpers go through mActivity.
        mActivity = activity

        mActivity?.intent?.extras?.getString("username")?.let { username = it }
        mActivity?.intent?.extras?.getString("email")?.let { email = it }
        mActivity?.intent?.extras?.getString("image")?.let { image = it }


        implementViews()
        return binding.root
    }

    private fun implementViews() {
        progressDialogFragment = AppUtils.createMessageDialog(activity, "", false)
        binding.ivBack.setOnClickListener { mActivity?.onBackPressed() }
        binding.tvSubmit.setOnClickListener { submitIfValid() }
        bindProfileViews()
    }

    private fun showLoading() = AppUtils.showProgressDialog(mActivity, progressDialogFragment)

    private fun hideLoading() = AppUtils.dismissProgressDialog(progressDialogFragment)


    fun submitIfValid() {
        // Whitespace-only input such as "   " trims to empty, so it is rejected with the
        // required-fields toast and no request is sent.
        if (binding.etFeedback.text.toString().trim().isEmpty()) {
            GlobalFunctions.showToast(this.mActivity, this.getString(R.string.all_fields_required_need))
            return
        }

        sendFeedback()
    }

    fun sendFeedback() {
        val feedback = binding.etFeedback.text.toString().trim()
        // The trimmed text is what gets submitted, and the observer is attached right after the
        // request is started.
        viewModel.get().submitFeedback(feedback)
        // Each submit tap re-registers the observer, so this removal keeps one tap from producing
        // several result handlers.
        viewModel.get().feedbackResult.removeObservers(viewLifecycleOwner)
        viewModel.get().feedbackResult.observe(viewLifecycleOwner) { resource ->
            handleFeedbackState(resource)
        }
    }


    private fun onFeedbackResult(data: GlobalResponse<*>?) {
        // A response whose error is null or empty counts as success, so the activity returns
        // RESULT_OK and closes.
        if (data?.error.isNullOrEmpty()) {
            // No error: close the screen with a success result
            mActivity?.setResult(Activity.RESULT_OK)
            mActivity?.finish()
        }
        // A non-empty error keeps the screen open and shows errorDescription from the response.
        data?.error?.let {
            if (it.isEmpty()) {
                mActivity?.setResult(Activity.RESULT_OK)
                mActivity?.finish()
            } else {
                // shows error
                GlobalFunctions.showToast(this.mActivity, data.errorDescription)
            }
        }
    }

    private fun handleFeedbackState(resource: Resource<*>?) {
        if (resource == null) return

        when (resource.state) {
            Status.LOADING -> {
                showLoading()
            }

            Status.ERROR -> {
                hideLoading()
                // Other error messages close the dialog without any toast, which leaves the typed
                // feedback in place for another try.
                if (resource.errorMessage.equals("no_internet_connection")) {
                    GlobalFunctions.showToast(
                        this.mActivity,
                        this.getString(R.string.NoInternetConnectivity)
                    )
                }
            }

            Status.SUCCESS -> {
                hideLoading()

                // A null value reaches onFeedbackResult as null, which takes the success branch
                // and finishes the activity.
                val globalResponse = resource.value as GlobalResponse<*>?
                onFeedbackResult(globalResponse)
            }

            else -> {}
        }
    }


    private fun bindProfileViews() {
        binding.header.back.setOnClickListener { mActivity?.finish() }

        binding.header.username.text = username
        binding.header.email.text = email

        // An empty image string shows initials made from username; otherwise the token-appended
        // image is loaded into the header through Glide.
        if (image.isEmpty()) {
            binding.header.initials.visibility = View.VISIBLE

            binding.header.initials.text =
                (AppUtils.getInitials(username))
        } else {

            binding.header.initials.visibility = View.GONE


            mActivity?.let {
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
}
