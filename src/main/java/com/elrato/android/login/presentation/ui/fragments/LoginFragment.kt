/*
 * Runs the login screen, which has two routes into the backend: username and password through the
 * view model, or a Microsoft account signed in with the MSAL single-account client, whose token is
 * used to read the Microsoft Graph profile that is then sent to the backend. Every backend step
 * follows the same pattern: start the request on the view model, drop earlier observers of its
 * LiveData, then observe the Resource states to show the progress dialog, show an error dialog or
 * go on to the next step. A successful token response is saved and then leads to
 * observeLoginState, which fetches user details and opens sync. The fields account, loginState,
 * authorizationData and attemptsRemaining carry state between the MSAL callbacks and these
 * observers, and loginState chains a sign-out to the next interactive sign-in.
 */
package com.elrato.android.login.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalServiceException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.AuthorizationData
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.utils.AppUtils.Navigator
import com.elrato.android.utils.SessionKeys
import com.elrato.android.utils.UtilsFun
import app.base.BaseFragment
import graph.GraphRequest
import app.auth.model.LoginSettings
import app.auth.model.UserMsData
import app.error.model.ErrorConfig
import app.ui.binding.LoginBinding
import com.ralridor.dialogs.ProgressDialogFragment
import common.resource.Resource
import common.resource.Status
import viewmodel.LoginViewModel
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import dagger.Lazy
import javax.inject.Inject
import m.GraphRequestException
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginFragment : BaseFragment() {
    
    /**
     * Backing field for the view binding, filled in onCreateView; the binding getter throws a
     * NullPointerException if it is read while this is still null.
     */
    private var _binding: LoginBinding? = null
    val binding: LoginBinding
        get() = _binding!!
    
    /**
     * A dagger Lazy computes the view model on the first get() and returns that same instance on
     * later calls, so every get() in this class talks to one view model and its LiveData.
     */
    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<LoginViewModel>
    
    // Dialogs
    lateinit var progressDialogFragment: ProgressDialogFragment
    /**
     * Token object taken from a backend response that carried an error; loginWithMicrosoftAsync
     * later turns its accessToken into the stored "Bearer" token.
     */
    var authorizationData: AuthorizationData? = null
    lateinit var signInButton: Button
    
    // Authentication
    var singleAccountApp: ISingleAccountPublicClientApplication? = null
    /**
     * Set only by a successful interactive sign-in and cleared in onSignOut;
     * onMicrosoftSignInClick uses it to choose between signing out first and signing in directly.
     */
    var account: IAccount? = null
    /**
     * Links a sign-out to the next sign-in: 1 is posted after a sign-out that asked for a new
     * sign-in, and 0 after a sign-out error; observeSignInRequest acts only on 1.
     */
    var loginState = MutableLiveData<Int>()
    /**
     * Starts at 4 and is overwritten by metaItem.attemptsRemaining from an error response;
     * handleLoginError passes it to the invalid-details dialog.
     */
    var attemptsRemaining = 4
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LoginBinding.inflateAndAttach(inflater, container, false)
        // Assigned before setupViews and implementViews because both hand mActivity on to
        // Navigator and the click handlers.
        mActivity = activity
        setupViews()
        implementViews()
        
        UtilsFun.setVisible(false)
        // The auto-refresh flag is switched on by a successful credential login, so the not-ready
        // toast appears only while it is still off.
        if (!UtilsFun.isAutoRefresh) {
            UtilsFun.showToast(requireContext(), getString(R.string.app_not_ready))
        }
        
        // Initialize Microsoft public client application
        mActivity?.let {
            // The MSAL client is built asynchronously from the raw config; until onCreated runs,
            // singleAccountApp stays null and taps on the Microsoft button do nothing.
            PublicClientApplication.createSingleAccountPublicClientApplication(
                it, 
                R.raw.auth_config_single,
                object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                    override fun onCreated(application: ISingleAccountPublicClientApplication) {
                        singleAccountApp = application
                        UtilsFun.logInfo("asureResponse", "onCreated: success")
                        // Signs out straight away without asking for a new sign-in, so account is
                        // null and the next tap goes down the direct signIn path.
                        signOut(false)
                    }
                    
                    override fun onError(exception: MsalException) {
                        // Only logs; singleAccountApp remains null, so the Microsoft sign-in
                        // button stays inert for the life of this view.
                        UtilsFun.logInfo("asureResponse", "onError: createSingleAccountPublicClientApplication ${exception.message} ${exception.cause}")
                    }
                }
            )
            // Wired only when an activity is attached, in the same block that creates the MSAL
            // client.
            setupSignInButton(binding.root)
        }
        
        return binding.root
    }
    
    
    private fun setupViews() {
        // The progress dialog must exist before showLoading or hideLoading run, which happens in
        // every observer below.
        progressDialogFragment = Navigator.createMessageDialog(activity,"",false)
        binding.learnAboutText.text =  Navigator.styleSpanText(mActivity, getString(R.string.elrato_learn_about), getString(R.string.elrato_live_digital_integrity_engineering))
    }
    
    private fun implementViews() {
        UtilsFun.setTracking(true)
        
        // Connects each text link to its handler; the credential login starts from
        // getConnectedText, not from a separate login button.
        binding.getConnectedText.setOnClickListener(this::onLoginButtonClick)
        binding.forgotPasswordText.setOnClickListener(this::onSupportClick)
        binding.learnAboutText.setOnClickListener(this::onWebsiteClick)
        binding.registerDetailsText.setOnClickListener(this::onContactClick)
    }
    
    fun setupSignInButton(view: View) {
        signInButton = view.findViewById(R.id.signButton)
        signInButton.setOnClickListener(this::onMicrosoftSignInClick)
    }
    
    private fun onLoginButtonClick(v: View) {
        validateAndLogin()
    }
    
    private fun onSupportClick(v: View) {
        Navigator.openResetPassword(mActivity)
    }
    
    /**
     * Opens a fixed web page in the browser; onContactClick below does the same for a second page.
     */
    private fun onWebsiteClick(v: View) {
        GlobalFunctions.openURLinBrowser(
            mActivity,
            "https://www.vendor.example/software/"
        )
    }
    
    private fun onContactClick(v: View) {
        GlobalFunctions.openURLinBrowser(
            mActivity,
            "https://www.vendor.example/about-us/contact-us/"
        )
    }
    
    /**
     * Handles the Microsoft button. With a known account it registers the loginState observer
     * first, then signs out on an IO coroutine; onSignOut posts 1 through postValue, which works
     * from any thread, and the observer then starts a new interactive sign-in. With no account it
     * signs in at once with the activity as host.
     */
    private fun onMicrosoftSignInClick(view: View) {
        if (singleAccountApp == null) {
            return
        }
        if (account != null) {
            observeSignInRequest()
            lifecycleScope.launch(Dispatchers.IO) {
                signOut(true)
            }
        } else {
            activity?.let {
                singleAccountApp!!.signIn(it, null, getScopes(), createInteractiveCallback())
            }
        }
    }
    
    // Helper functions
    fun getScopes(): Array<String> {
        // The only Graph permission requested, used both for the first sign-in and for the one
        // repeated after a sign-out.
        return arrayOf("User.ReadWrite")
    }
    
    private fun showLoading() {
        Navigator.showProgressDialog(mActivity, progressDialogFragment)
    }
    
    private fun hideLoading() {
        Navigator.dismissProgressDialog(progressDialogFragment)
    }
    
    /**
     * Fields are trimmed before checking, and the checks stop at the first failure in this order:
     * username, password, length. For example username "ann" with password " abc12 " trims to five
     * characters and gets the minimum-length toast; only input that passes all three reaches
     * loginWithCredentials.
     */
    fun validateAndLogin() {
        val username = binding.usernameField.text.toString().trim()
        val password = binding.passwordField.text.toString().trim()
        
        when {
            username.isEmpty() -> GlobalFunctions.showToast(mActivity, getString(R.string.valid_email), 0)
            password.isEmpty() -> GlobalFunctions.showToast(mActivity, getString(R.string.please_enter_password), 0)
            password.length < 8 -> GlobalFunctions.showToast(mActivity, getString(R.string.min_8_characters), 0)
            else -> loginWithCredentials(username, password)
        }
    }

    
    /**
     * Maps a backend error code to an error dialog; a null or unlisted code shows nothing. The
     * Microsoft user data reaches the dialog only for multi_device_session, and invalid_details
     * shows the current attemptsRemaining.
     */
    fun handleLoginError(
        errorType: String?,
        errorDescription: String?,
        userMsData: UserMsData? = UserMsData()
    ) {
        when (errorType) {
            "invalid_details" -> {
                Navigator.showErrorDialog(
                    activity,
                    ErrorConfig.createInvalidDetails(attemptsRemaining),
                    0
                )
            }
            
            "account_temp_locked" -> {
                Navigator.showErrorDialog(
                    activity,
                    ErrorConfig.createAccountTempLocked(),
                    0
                )
            }
            
            "multi_device_session" -> {
                Navigator.showErrorDialog(
                    activity,
                    ErrorConfig.createMultiDeviceSession(),
                    0,
                    userMsData
                )
            }
            
            "api_error" -> {
                Navigator.showErrorDialog(
                    activity,
                    ErrorConfig.createApiError(errorType),
                    0
                )
            }
            
            "no_access" -> {
                Navigator.showErrorDialog(
                    activity,
                    ErrorConfig.createNoAccess(errorType, errorDescription),
                    0
                )
            }
            
            "account_locked" -> {
                Navigator.showErrorDialog(
                    activity,
                    ErrorConfig.createAccountLocked(),
                    0
                )
            }
        }
    }

    
    // Microsoft Authentication Callbacks
    fun createInteractiveCallback(): AuthenticationCallback {
        // Builds a fresh callback for each interactive sign-in; its success path is the entry to
        // the Graph and backend login chain.
        UtilsFun.logInfo("asureResponse", "getAuthInteractiveCallback sign in  start  ")
        return object : AuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                // Storing the account makes the next tap on the Microsoft button sign out first
                // and then sign in again.
                account = authenticationResult.account
                UtilsFun.logInfo("asureResponse", "onResponse: getAuthInteractiveCallback $authenticationResult")
                fetchGraphProfile(authenticationResult)
            }
            
            override fun onError(exception: MsalException) {
                UtilsFun.logInfo("asureResponse", "onResponse: getAuthInteractiveCallback exception ${exception.cause} ${exception.message} ")
                // When MSAL reports that an account is already signed in, that account is signed
                // out without a new sign-in, so account is null and the user can tap again.
                if (exception.message == "An account is already signed in.") {
                    signOut(false)
                }
                if (exception is MsalClientException) {
                } else if (exception is MsalServiceException) {
                }
            }
            
            override fun onCancel() {
            }
        }
    }
    
    fun createSilentCallback(): SilentAuthenticationCallback {
        // Only a non-null success result goes on to fetchGraphProfile; errors are not acted on.
        return object : SilentAuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                authenticationResult?.let { fetchGraphProfile(it) }
            }
            
            override fun onError(exception: MsalException) {
                if (exception is MsalClientException) {
                } else if (exception is MsalServiceException) {
                } else if (exception is MsalUiRequiredException) {
                }
            }
        }
    }
    
    /**
     * Shows the progress dialog and sends the access token to the Graph "me" endpoint through the
     * host setting. The backend login starts only when both mail and id are present; displayName
     * may be null and becomes the user name. An exception while reading the fields is shown as an
     * api_error dialog, and the dialog is hidden after either outcome, while the error callback
     * only logs and hides it.
     */
    fun fetchGraphProfile(authenticationResult: IAuthenticationResult) {
        showLoading()
        context?.let {
            GraphRequest.send(it, com.elrato.android.utils.HostSetting.url("https://graph.microsoft.com/v1.0/me"), authenticationResult.accessToken,
                { response ->
                    UtilsFun.logInfo("asureResponse", "onResponse: $response")
                    try {
                        val emailId = response?.getString("mail")
                        val userId = response?.getString("id")
                        val displayName = response?.getString("displayName")
                        
                        if (emailId != null && userId != null) {
                            loginWithMicrosoftAccount(emailId, userId, displayName)
                        }
                    } catch (e: Exception) {
                        UtilsFun.logInfo("asureResponse", "onResponse: profile error ${e.message}")
                        handleLoginError("api_error", e.message)
                    }
                    // Runs after loginWithMicrosoftAccount has started its request; that request's
                    // LOADING state shows the dialog again through its own observer.
                    hideLoading()
                },
                { error -> logAuthenticationError(error) })
        }
    }

    
    /**
     * Does nothing before the MSAL client exists. A successful sign-out always clears account but
     * posts 1 only when shouldSignIn is true; any sign-out error posts 0.
     */
    fun signOut(shouldSignIn: Boolean) {
        UtilsFun.logInfo("asureResponse", "signOut: will call sign out ")
        if (singleAccountApp == null) return
        
        singleAccountApp!!.signOut(object : ISingleAccountPublicClientApplication.SignOutCallback {
            override fun onSignOut() {
                UtilsFun.logInfo("asureResponse", "onSignOut: account is signed out ")
                account = null
                if (shouldSignIn) {
                    loginState.postValue(1)
                }
            }
            
            override fun onError(exception: MsalException) {
                UtilsFun.logInfo("asureResponse", "onSignOut: exception  ")
                loginState.postValue(0)
            }
        })
    }
    
    /**
     * Old observers are removed first so repeated taps do not stack observers that would each call
     * signIn. LiveData hands its current value to a newly active observer, so a 1 left from an
     * earlier sign-out is delivered to this observer as well.
     */
    fun observeSignInRequest() {
        lifecycleScope.launch {
            loginState.removeObservers(viewLifecycleOwner)
            loginState.observe(viewLifecycleOwner) { integer ->
                if (integer != null) {
                    if (integer == 1) {
                        UtilsFun.logInfo("asureResponse", "observeSingOPut: callig sing in ")
                        activity?.let {
                            singleAccountApp!!.signIn(it, null, getScopes(), createInteractiveCallback())
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Last step after a token is saved: fetches user details, shows a no-internet or API error
     * dialog on failure, and on success hides the progress dialog and opens sync.
     */
    fun observeLoginState() {
        viewModel.get().fetchUserDetails()
        // The request is started before the observer is attached; LiveData keeps its latest value,
        // so a state set in between still reaches this observer.
        viewModel.get().getUserDetailsResponse().removeObservers(viewLifecycleOwner)
        viewModel.get().getUserDetailsResponse().observe(viewLifecycleOwner) { repos: Resource<*>? ->
            if (repos == null) return@observe
            when (repos.state) {
                Status.LOADING -> showLoading()
                Status.ERROR -> {
                    if (repos.errorMessage == "no_internet_connection") {
                        Navigator.showErrorDialog(activity, ErrorConfig.createNoInternetConnection(), 0)
                    } else {
                        Navigator.showErrorDialog(
                            mActivity,
                            ErrorConfig.createApiError(repos.errorMessage!!),
                            0
                        )
                    }
                    hideLoading()
                }

                Status.SUCCESS -> {
                    hideLoading()
                    Navigator.openSync(mActivity)
                }

                else -> {}
            }
        }
    }

    
    // Login with Credentials
    fun loginWithCredentials(username: String, password: String) {
        UtilsFun.setTracking(true)
        val deviceId = GlobalFunctions.getUniquePhoneIdentity(mActivity)
        viewModel.get().login(username, password, deviceId!!)
        // Removing earlier observers keeps one handler on the login response, so a second tap does
        // not run the success steps twice.
        viewModel.get().getLoginResponse().removeObservers(viewLifecycleOwner)
        viewModel.get().getLoginResponse().observe(viewLifecycleOwner) { repos: Resource<*>? ->
            if (repos == null) return@observe
            when (repos.state) {
                Status.LOADING -> showLoading()
                Status.ERROR -> {
                    hideLoading()
                    if (repos.errorMessage == "no_internet_connection") {
                        UtilsFun.logDebug("clouderrr", "login: data connection.}")
                        Navigator.showErrorDialog(
                            activity,
                            ErrorConfig.createNoInternetConnection(),
                            0
                        )
                    } else {
                        UtilsFun.logDebug(
                            "clouderrr",
                            "login: error message " + repos.errorMessage
                        )
                        Navigator.showErrorDialog(
                            mActivity,
                            ErrorConfig.createApiError(repos.errorMessage!!),
                            0
                        )
                    }
                }

                Status.SUCCESS -> {
                    // Set on every SUCCESS, including responses that carry an error code, before
                    // the error check below.
                    UtilsFun.setAutoRefresh(true)
                    hideLoading()

                    val response = repos.value as GlobalResponse<*>?
                    if (!response?.error.isNullOrEmpty()) {
                        authorizationData = response?.tokenObject
                        // Kept only when the response supplies a count; otherwise the previous
                        // value, 4 at first, stays for the invalid-details dialog.
                        response?.metaItem?.attemptsRemaining?.let { attemptsRemaining = it }
                        UtilsFun.logDebug(
                            "clouderrr",
                            "login: ${response?.error}"
                        )
                        handleLoginError(
                            response?.error,
                            response?.errorDescription
                        )
                        UtilsFun.logDebug(
                            "clouderrr",
                            "login: repos.data?.errorDescription ${response?.errorDescription}"
                        )
                        return@observe
                    }

                    // Handle passcode
                    val loginSettings = response?.data as LoginSettings?
                    UtilsFun.logDebug("clouderrr", "login: pascode ${loginSettings?.passCode}")

                    if (loginSettings?.twoFactorAuthentication == 0) {
                        loginWithPasscode(loginSettings.passCode!!, username)
                    } else {
                        Navigator.openVerification(
                            mActivity,
                            loginSettings?.email!!,
                            username,
                            password
                        )
                    }
                }

                else -> {}
            }
        }
    }

    
    // Login with Microsoft
    fun loginWithMicrosoftAccount(email_id: String, id: String, username: String?) {
        val deviceId = GlobalFunctions.getUniquePhoneIdentity(mActivity)
        // Carries email, display name and id into the multi-device dialog; observeUserDataState
        // reads them back to repeat this login.
        val userData = UserMsData(email_id, username, id)
        viewModel.get().loginWithMicrosoft(email_id, deviceId!!, id, Navigator.buildEncodedUrl(id))
        // loginWithPasscode observes this same token LiveData, so removing the observers here also
        // drops the passcode handler and only this flow reacts.
        viewModel.get().getTokenResponse().removeObservers(viewLifecycleOwner)
        viewModel.get().getTokenResponse().observe(viewLifecycleOwner) { repos: Resource<*>? ->
            if (repos == null) return@observe
            Navigator.logObject(repos)
            when (repos.state) {
                Status.LOADING -> showLoading()
                Status.ERROR -> {
                    if (repos.errorMessage == "no_internet_connection") {
                        Navigator.showErrorDialog(activity, ErrorConfig.createNoInternetConnection(), 0)
                    } else {
                        Navigator.showErrorDialog(
                            mActivity,
                            ErrorConfig.createApiError(repos.errorMessage!!),
                            0
                        )
                    }
                    hideLoading()
                }

                Status.SUCCESS -> {
                    val response = repos.value as GlobalResponse<*>?
                    if (!response?.error.isNullOrEmpty()) {
                        hideLoading()
                        Toast.makeText(
                            mActivity,
                            response?.errorDescription,
                            Toast.LENGTH_LONG
                        )
                            .show()
                        authorizationData = response?.tokenObject
                        response?.metaItem?.attemptsRemaining?.let { attemptsRemaining = it }
                        handleLoginError(
                            response?.error,
                            response?.errorDescription,
                            userData
                        )
                        return@observe
                    }
                    (response?.data as AuthorizationData?)?.projectId
                    // The save and observeLoginState are posted from inside the background task
                    // after clearAppData returns, so the new token is never written before the
                    // clearing is done.
                    runInBackground {
                        mActivity?.let { Navigator.clearAppData(it) }
                        UtilsFun.logDebug(
                            "microsfotLoging",
                            "logInToElratoWithMicroSfot: else usccess  display Name $username"
                        )
                        mActivity?.runOnUiThread {
                            val token = repos.value as GlobalResponse<*>?
                            Navigator.saveAuthorizationData(
                                activity, token?.data as AuthorizationData?,
                                username)
                            UtilsFun.logDebug(
                                "microsfotLoging",
                                "logInToElratoWithMicroSfot: else usccess  display Name $username"
                            )
                            // Observe login state after the token is saved
                            observeLoginState()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    
    // Login with passcode
    fun loginWithPasscode(passcode: String, username: String?) {
        val deviceId = GlobalFunctions.getUniquePhoneIdentity(mActivity)
        viewModel.get().verifyPasscode(passcode, deviceId!!)
        viewModel.get().getTokenResponse().removeObservers(viewLifecycleOwner)
        viewModel.get().getTokenResponse().observe(viewLifecycleOwner) { repos: Resource<*>? ->
            if (repos == null) return@observe
            Navigator.logObject(repos)
            when (repos.state) {
                Status.LOADING -> showLoading()
                Status.ERROR -> {
                    if (repos.errorMessage == "no_internet_connection") {
                        Navigator.showErrorDialog(activity, ErrorConfig.createNoInternetConnection(), 0)
                    } else {
                        Navigator.showErrorDialog(
                            mActivity,
                            ErrorConfig.createApiError(repos.errorMessage!!),
                            0
                        )
                    }
                    hideLoading()
                }

                Status.SUCCESS -> {
                    // Handle error
                    if (!(repos.value as GlobalResponse<*>?)?.error.isNullOrEmpty()) {
                        hideLoading()
                        return@observe
                    }
                    // Falls back to an empty string when the response has no project data, which
                    // counts as different from any non-empty stored project id.
                    val projectId = ((repos.value as GlobalResponse<*>?)?.data as AuthorizationData?)?.projectId ?: ""

                    // Clear stored app data first when another user or project was signed in before
                    if (SessionKeys.SessionStore.getUserName(mActivity).isNotEmpty() && SessionKeys.SessionStore.getUserName(mActivity).lowercase() != username?.lowercase()
                        || SessionKeys.SessionStore.getProjectId(mActivity).isNotEmpty() && SessionKeys.SessionStore.getProjectId(
                            mActivity
                        ) != projectId
                    ) {
                        runInBackground {
                            mActivity?.let { Navigator.clearAppData(it) }
                            mActivity?.runOnUiThread {
                                val data = repos.value as GlobalResponse<*>?

                                Navigator.saveAuthorizationData(activity, data?.data as AuthorizationData?, username)
                                // Observe login state after the token is saved
                                observeLoginState()
                            }
                        }
                    } else {
                        // Same user and project: the token is saved directly on the current thread
                        // with no clearing.
                        val data = repos.value as GlobalResponse<*>?

                        Navigator.saveAuthorizationData(activity, data?.data as AuthorizationData?, username)
                        // Observe login state after the token is saved
                        observeLoginState()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Clears app data in the background, then on the UI thread stores authorizationData's access
     * token with a "Bearer " prefix and logs out the other sessions with it; authorizationData
     * must have been set by an earlier error response.
     */
    fun loginWithMicrosoftAsync(userMsData: UserMsData?) {
        runInBackground {
            mActivity?.let { Navigator.clearAppData(it) }
            mActivity?.runOnUiThread {
                SessionKeys.SessionStore.saveAccessToken(
                    activity,
                    "Bearer ${authorizationData?.accessToken}"
                )
                observeUserDataState(userMsData)
            }
        }
    }
    
    // Logs out the other sessions, then repeats the login with credentials or the Microsoft account
    fun observeUserDataState(userMsData: UserMsData? = null) {
        // Starts the logout request before observing, like the other flows; the observer still
        // receives the latest state.
        viewModel.get().logoutOtherSessions()
        viewModel.get().getLogoutResponse().removeObservers(viewLifecycleOwner)
        viewModel.get().getLogoutResponse().observe(viewLifecycleOwner) { repos: Resource<*>? ->
            if (repos == null) return@observe
            when (repos.state) {
                Status.LOADING -> showLoading()
                Status.ERROR -> {
                    hideLoading()
                    if (repos.errorMessage == "no_internet_connection") {
                        Navigator.showErrorDialog(
                            activity,
                            ErrorConfig.createNoInternetConnection(),
                            0
                        )
                    } else {
                        Navigator.showErrorDialog(
                            mActivity,
                            ErrorConfig.createApiError(repos.errorMessage!!),
                            0
                        )
                    }
                }
                Status.SUCCESS -> {
                    // Without a Microsoft email the repeated login uses whatever is now in the
                    // username and password fields, trimmed the same way validateAndLogin does.
                    if (userMsData?.emailAddress == null) {
                        loginWithCredentials(
                            binding.usernameField.text.toString().trim(),
                            binding.passwordField.text.toString().trim()
                        )
                        return@observe
                    }
                    val emailAddress = userMsData.emailAddress!!
                    val userId = userMsData.userIdentifier!!
                    // Repeats the Microsoft backend login with the data captured when the
                    // multi-device error was first shown.
                    loginWithMicrosoftAccount(emailAddress, userId, userMsData.name)
                }
                else -> {}
            }
        }
    }
    
    // Authentication callbacks
    private fun logAuthenticationError(error: GraphRequestException) {
        // Graph request failures are only logged; the progress dialog is hidden and no dialog is
        // shown.
        UtilsFun.logInfo("asureResponse", "onResponse:  error ${error.message} ${error.cause}")
        hideLoading()
    }

    /**
     * Each call creates its own single-thread executor; shutdown still lets the queued task run,
     * after which the thread ends. Callers post their view work back with runOnUiThread because
     * LiveData.observe must be called on the main thread.
     */
    private fun runInBackground(task: () -> Unit) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(task)
        executor.shutdown()
    }
}
