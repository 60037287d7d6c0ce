/*
 * Inflates the login-info layout as this fragment's view and makes its back-to-login text navigate
 * the host activity to the login screen through AppUtils. onCreateView stores the activity in
 * mActivity before implementViews runs, because the click handler passes that reference on. The
 * injected view model stays lazy and get() is never called here.
 */
package com.elrato.android.forgotemail.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.ui.binding.LoginInfoBinding
import javax.inject.Inject
import forgotemail.factory.ForgotEmailViewModel
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.elrato.android.utils.AppUtils
import dagger.Lazy

class ForgotEmailFragment : BaseFragment() {

    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<ForgotEmailViewModel>

    private var binding: LoginInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoginInfoBinding.inflate(inflater, container, false)
        mActivity = activity
        implementViews()
        return binding!!.root
    }

    private fun implementViews() {
        binding!!.backToLoginText.setOnClickListener { binding: View ->
            AppUtils.navigateToLogin(mActivity)
        }
    }
}
