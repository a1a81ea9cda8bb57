/*
 * Runs the login screen. It checks the email and password as the user types, sends SSO addresses
 * to a separate auth screen, and otherwise calls the view model's login. It then reacts to the
 * view model's live data for loading, success, concurrent sessions and errors. After a successful
 * password login it may offer, through an alert dialog, to store the credentials for biometric
 * fast login. This fragment is the dialog's dismiss listener and either saves the credentials or
 * opens help. If credentials are already stored, opening the screen shows a biometric prompt that
 * logs in with them. loginVM is assigned in onCreate, and helpers that may run earlier check
 * isInitialised first.
 */
package no.dn.dn2020.ui.login

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import no.dn.dn2020.ApplicationLifecycleTracker
import no.dn.dn2020.R
import no.dn.dn2020.data.preference.LoginCredentialPreferences
import no.dn.dn2020.databinding.FragmentLoginBinding
import no.dn.dn2020.di.component.ActivityComponent
import no.dn.dn2020.domain.login.LoginCredential
import no.dn.dn2020.ui.BaseFragment
import no.dn.dn2020.ui.DialogDismissListener
import no.dn.dn2020.ui.DnAlertDialogFragment
import no.dn.dn2020.ui.DnAlertDialogFragmentArgs
import no.dn.dn2020.ui.MainActivity
import no.dn.dn2020.ui.web.DnWebViewFragmentArgs
import no.dn.dn2020.util.getBioMetricPromptInfo
import no.dn.dn2020.util.isBiometricSupportedDevice
import no.dn.dn2020.util.setOnViewClickListener
import no.dn.dn2020.util.ui.CustomClickableSpan
import no.dn.dn2020.util.ui.OnSpanClickListener
import no.dn.dn2020.util.ui.SnackbarEvent
import no.dn.dn2020.util.ui.SnackbarType
import no.dn.htmlprocessor.CustomTypefaceSpan

/**
 * The fragment passes itself as the listener in the args of both alert dialogs it opens, so each
 * dismissal comes back to onDismiss.
 */
@SuppressLint("ParcelCreator")
class LoginFragment : BaseFragment(), DialogDismissListener {

    /**
     * Non-null only between onCreateView and releaseViewBinding, which is why every access goes
     * through a safe call.
     */
    private var binding: FragmentLoginBinding? = null
    /**
     * True only while a login started from the biometric prompt is pending. The error observer
     * reads it to decide whether a 401 should wipe the stored credentials, and every error or
     * manual login resets it.
     */
    private var isFromFastLogin = false
    @Inject
    lateinit var loginCredentialPreferences: LoginCredentialPreferences
    private lateinit var loginVM: LoginViewModel
    /**
     * Both alert dialogs report to onDismiss, so this flag records which one is being dismissed.
     */
    private var showingConcurrentSessionDialog = false

    private val emailWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            // SSO addresses need no password, so the password field and forgot-password link are
            // hidden for them. The button state and email error are recomputed on every edit.
            if (loginVM.isSsoEmail(getUserName())) hideOtherViews()
            else showOtherViews()
            setLoginButtonStatus()
            setEmailError()
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    }
    private val passwordWatcher = object : TextWatcher {

        override fun afterTextChanged(p0: Editable?) {
            setLoginButtonStatus()
            setPasswordError()
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    }

    /**
     * Guards calls into loginVM that can happen before onCreate has assigned it.
     */
    private fun isInitialised(): Boolean {
        return ::loginVM.isInitialized
    }

    /**
     * Marks the login as fast login so a later 401 is treated as stale stored credentials.
     */
    private fun bioMetricLogin(userName: String, password: String) {
        this.isFromFastLogin = true
        loginVM.login(userName, password)
    }

    private fun setLoginButtonStatus() {
        binding?.btnLogin?.isEnabled = canTakeAction()
    }

    /**
     * An SSO email enables the action whatever the password holds. Any other email needs both
     * fields to pass validation. For example, an SSO address with an empty password gives true.
     */
    private fun canTakeAction(): Boolean {
        if (!isInitialised()) {
            return false
        }
        if (loginVM.isSsoEmail(getUserName())) {
            return true
        }
        if (!loginVM.isValidUserName(getUserName()) || !loginVM.isValidPassword(getPassword())) {
            return false
        }
        return true
    }

    private fun setUpListeners() {
        binding?.run {
            btnLogin.setOnViewClickListener {
                onLoginClicked()
            }
            // The Done key takes the same path as the button. Returning false leaves the event
            // unconsumed, so the keyboard still does its default handling.
            etPasswordLogin.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onLoginClicked()
                }
                false
            }
            btnCancel.setOnViewClickListener {
                // The cancel event is tracked before leaving the screen.
                getAuthManager()?.trackAuthAction(getString(R.string.event_login_canceled))
                navController?.navigateUp()
            }
            etUsername.addTextChangedListener(emailWatcher)
            etPasswordLogin.addTextChangedListener(passwordWatcher)
            tvForgotPassword.setOnViewClickListener {
                navController?.navigate(R.id.action_loginFragment_to_resetPasswordFragment)
            }
        }
    }

    /**
     * When the fields cannot be submitted, the errors on both fields are shown instead of
     * attempting a login.
     */
    private fun onLoginClicked() {
        if (canTakeAction()) {
            // A manual attempt clears the fast-login flag, so a 401 here leaves the stored
            // credentials alone.
            isFromFastLogin = false
            if (loginVM.isSsoEmail(getUserName())) {
                navController?.navigate(
                    R.id.action_loginFragment_to_ssoAuthFragment,
                    SsoAuthFragmentArgs(getUserName()).toBundle()
                )
            } else {
                loginVM.login(getUserName(), getPassword())
            }
        } else {
            setEmailError()
            setPasswordError()
        }
    }

    /**
     * A valid value disables the error display. An invalid one, including an empty field, shows
     * the generic field error.
     */
    private fun setEmailError() {
        if (!isInitialised()) {
            return
        }
        binding?.tilUsername?.apply {
            if (loginVM.isValidUserName(getUserName())) {
                isErrorEnabled = false
            } else {
                error = getString(R.string.error_valid_field)
            }
        }
    }

    private fun setPasswordError() {
        if (!isInitialised()) {
            return
        }
        binding?.tilPasswordLogin?.apply {
            if (loginVM.isValidPassword(getPassword())) {
                isErrorEnabled = false
            } else {
                error = getString(R.string.error_valid_field)
            }
        }
    }

    private fun getPassword(): String {
        // Gives an empty string once the binding has been released.
        return binding?.etPasswordLogin?.text?.toString() ?: ""
    }

    private fun getUserName(): String {
        return binding?.etUsername?.text?.toString() ?: ""
    }

    /**
     * Runs after a successful login. It flags the front page for refresh and rebuilds the
     * shortcuts, then either opens the fast-login offer or pops the login screen.
     */
    private fun setUpPreferenceAndNavigate() {
        ApplicationLifecycleTracker.shouldRefreshFront = true
        if (activity is MainActivity) {
            (activity as MainActivity).createAppShortcuts()
        }
        checkBiometricStatusAndAskEasyLoginPermission()
    }

    /**
     * Styles the range from 0 to count with the medium typeface (only when assets are available)
     * and a colour. It then makes that range one clickable span that opens the fixed privacy URL
     * in the in-app web view. Both callers pass the full text length, so the whole message acts as
     * a single link.
     */
    @SuppressLint("ResourceAsColor")
    private fun createClickableSpan(text: String, count: Int): Spannable {
        val ssb = SpannableString(text)
        getAssets()?.fonts?.sharpGroteskMedium20?.let {
            ssb.setSpan(CustomTypefaceSpan(it), 0, count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.pale_grey_two)), 0, count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val onSpanClickListener = object : OnSpanClickListener {
            override fun onClick(view: View, url: String) {
                val bundle = DnWebViewFragmentArgs(uri = url).toBundle()
                navController?.navigate(R.id.webViewFragment, bundle)
            }
        }
        val clickableSpan1 =
            CustomClickableSpan("https://privacy.publisher.example/about-id", true, onSpanClickListener)
        // The clickable span uses inclusive bounds, unlike the styling spans above.
        ssb.setSpan(clickableSpan1, 0, count, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return ssb
    }

    private fun setUpViews() {
        binding?.tvMessage?.run {
            val text = getString(R.string.login_page_message)
            val spannable = createClickableSpan(text, text.length)
            this.text = spannable
            // A ClickableSpan only receives taps when the TextView has LinkMovementMethod.
            movementMethod = LinkMovementMethod.getInstance()
        }
        binding?.includedNhstLayout?.tvId?.run {
            val text = getString(R.string.login_page_message)
            val spannable = createClickableSpan(text, text.length)
            this.text = spannable
            movementMethod = LinkMovementMethod.getInstance()
        }
        // The flag-taking fromHtml exists from API 24. Older devices use the single-argument form.
        binding?.tvForgotPassword?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(getString(R.string.text_forgot_password_login_screen), Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(getString(R.string.text_forgot_password_login_screen))
        }
    }

    override fun renderAppBar() {
        if (!isInitialised()) {
            return
        }
        loginVM.renderAppBar()
    }

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the view model outlives view recreation and
        // is ready before onViewCreated uses it.
        loginVM = ViewModelProvider(this, viewModelFactory)
            .get(LoginViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the biometric prompt is shown, so the result of a fast
        // login is received.
        loginVM.viewAppeared(mainVM)
        setUpViews()
        setUpListeners()
        observeLiveData()
        checkAndShowBiometricLoginPrompt()
    }

    private fun observeLiveData() {
        loginVM.run {
            showLoaderLiveData.observe(viewLifecycleOwner, Observer { isLoading ->
                if (isLoading) showLoader() else hideLoader()
            })
            loginLiveData.observe(viewLifecycleOwner, Observer { it ->
                hideLoader()
                // Only a true value counts as success. False or null just hides the loader.
                it?.takeIf { it }?.also {
                    setUpPreferenceAndNavigate()
                }
            })
            concurrentSessionLiveData.observe(viewLifecycleOwner, Observer {
                // Shows the concurrent-session dialog only on true.
                it.takeIf { it }?.also {
                    hideLoader()
                    showConcurrentAccessDialog()
                }
            })
            loginErrorLiveData.observe(viewLifecycleOwner, Observer { response ->
                if (this@LoginFragment.isFromFastLogin && response.status == 401) {
                    loginCredentialPreferences.removeLoginCredential()
                    this@LoginFragment.mainVM.showSnackbarLiveData.value = SnackbarEvent(
                        message = SpannableString(getString(R.string.incorrect_credentials_please_try_again)),
                        snackbarType = SnackbarType.ERROR
                    )
                } else {
                    loginVM.showSnackBarError(response)
                }
                this@LoginFragment.isFromFastLogin = false
            })
        }
    }

    private fun showLoader() {
        binding?.includedProgress?.root?.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        binding?.includedProgress?.root?.visibility = View.GONE
    }

    private fun hideOtherViews() {
        binding?.run {
            tilPasswordLogin.visibility = View.GONE
            tvForgotPassword.visibility = View.GONE
        }
    }

    private fun showOtherViews() {
        binding?.run {
            tilPasswordLogin.visibility = View.VISIBLE
            tvForgotPassword.visibility = View.VISIBLE
        }
    }

    private fun checkAndShowBiometricLoginPrompt() {
        // The prompt appears only when both stored fields are non-empty, the host is MainActivity
        // and the device supports biometrics. Only success is handled, so a failed or cancelled
        // prompt leaves the normal form in place.
        val credential = loginCredentialPreferences.loadLoginCredential()
        if (credential.userName.isNotEmpty() && credential.password.isNotEmpty() && activity is MainActivity) {
            if (isBiometricSupportedDevice(requireActivity())) {
                val executor = ContextCompat.getMainExecutor(requireContext())
                val biometricPrompt =
                    BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationSucceeded(
                            result: BiometricPrompt.AuthenticationResult
                        ) {
                            super.onAuthenticationSucceeded(result)
                            bioMetricLogin(credential.userName, credential.password)
                        }
                    })
                biometricPrompt.authenticate(
                    getBioMetricPromptInfo(
                        getString(R.string.fast_login_title),
                        getString(R.string.cancel)
                    )
                )
            }
        }
    }

    private fun checkBiometricStatusAndAskEasyLoginPermission() {
        // The offer appears only for a non-empty, non-SSO username that differs from the stored
        // one, on a MainActivity host with biometric support. For example, if "a@x" is stored and
        // "a@x" was typed, the screen is simply popped. If the offer is shown, popping happens
        // later in onDismiss.
        val credential = loginCredentialPreferences.loadLoginCredential()
        if (getUserName().isNotEmpty() && !loginVM.isSsoEmail(getUserName()) && credential.userName != getUserName()
            && activity is MainActivity
            && isBiometricSupportedDevice(requireActivity())
        ) {
            val bundle = DnAlertDialogFragmentArgs(
                R.drawable.ic_face_id_alert,
                getString(R.string.fast_login_permission_alert_message),
                getString(R.string.yes),
                getString(R.string.no),
                this,
                cancelable = true
            ).toBundle()
            (activity as MainActivity).navigateToDialog(R.id.alertDialogFragment, bundle)
        } else {
            navController?.popBackStack(R.id.loginFragment, true)
        }
    }

    /**
     * Detaches the text watchers and releases the view binding.
     */
    override fun releaseViewBinding() {
        // The watchers are removed before the binding is dropped, so later text events do not
        // reach this fragment.
        binding?.run {
            etUsername.removeTextChangedListener(emailWatcher)
            etPasswordLogin.removeTextChangedListener(passwordWatcher)
        }
        binding = null
    }

    private fun showConcurrentAccessDialog() {
        if (activity is MainActivity) {
            // Set before navigating, so onDismiss can tell this dialog apart from the fast-login
            // offer.
            showingConcurrentSessionDialog = true
            (activity as MainActivity).navigateToDialog(
                R.id.alertDialogFragment,
                DnAlertDialogFragmentArgs(
                    0,
                    getString(R.string.error_message_concurrent_session),
                    getString(R.string.more_information_and_help),
                    getString(R.string.cancel),
                    this,
                    cancelable = true
                ).toBundle()
            )
        }
    }

    /**
     * For the concurrent-session dialog, the positive action opens the FAQ in an external browser
     * and the login screen stays, with the flag reset. For the fast-login offer, the positive
     * action saves the current field values. In both branches of that dialog the login screen is
     * popped afterwards.
     */
    override fun onDismiss(dialogFragment: DialogFragment, performAction: Boolean, countScore: Boolean) {
        if (dialogFragment is DnAlertDialogFragment) {
            if (performAction) {
                if (showingConcurrentSessionDialog) {
                    getDnIntentManager()?.openUrlsInExternalBrowser("https://privacy.publisher.example/faq")
                } else {
                    // Reads the username and password straight from the fields, so it relies on
                    // the binding still being present when the dialog closes.
                    loginCredentialPreferences.saveLoginCredential(LoginCredential(getUserName(), getPassword()))
                }
            }
            if (!showingConcurrentSessionDialog) {
                navController?.popBackStack(R.id.loginFragment, true)
            } else {
                showingConcurrentSessionDialog = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // After a password reset the username is prefilled and focus moves to the password field.
        // The shared value is then cleared so the prefill happens only once.
        if (ApplicationLifecycleTracker.resetPasswordUserName.isNotEmpty()) {
            binding?.etPasswordLogin?.requestFocus()
            binding?.etUsername?.setText(ApplicationLifecycleTracker.resetPasswordUserName)
            ApplicationLifecycleTracker.resetPasswordUserName = ""
        }
    }
}
