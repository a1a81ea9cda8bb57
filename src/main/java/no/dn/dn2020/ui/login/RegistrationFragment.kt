/*
 * Runs a sign-up form with five text fields, a terms checkbox and linked terms text. The checks in
 * RegistrationViewModel decide whether the register button is enabled and which error each field
 * shows. Each text watcher re-runs those checks, and a global layout listener watches the visible
 * window frame to notice the soft keyboard, so the focused field can be scrolled above it.
 * Submitting either sends an email flagged by isSsoEmail to SsoAuthFragment or calls register. A
 * true register result creates app shortcuts and may offer a biometric quick-login dialog before
 * the screen pops itself. registrationVM must exist from onCreate before onViewCreated wires the
 * views, and releaseViewBinding detaches the watchers before dropping the binding.
 */
package no.dn.dn2020.ui.login

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import no.dn.dn2020.ApplicationLifecycleTracker
import no.dn.dn2020.R
import no.dn.dn2020.data.preference.LoginCredentialPreferences
import no.dn.dn2020.databinding.FragmentRegistrationBinding
import no.dn.dn2020.di.component.ActivityComponent
import no.dn.dn2020.domain.login.LoginCredential
import no.dn.dn2020.ui.BaseFragment
import no.dn.dn2020.ui.DialogDismissListener
import no.dn.dn2020.ui.DnAlertDialogFragment
import no.dn.dn2020.ui.DnAlertDialogFragmentArgs
import no.dn.dn2020.ui.MainActivity
import no.dn.dn2020.ui.web.DnWebViewFragmentArgs
import no.dn.dn2020.ui.web.DnWebViewFragmentDirections
import no.dn.dn2020.util.actionBarSize
import no.dn.dn2020.util.hideKeyboard
import no.dn.dn2020.util.isBiometricSupportedDevice
import no.dn.dn2020.util.setOnViewClickListener
import no.dn.dn2020.util.ui.CustomClickableSpan
import no.dn.dn2020.util.ui.OnSpanClickListener
import no.dn.htmlprocessor.CustomTypefaceSpan

/**
 * Fragment behind the registration form. It is also the DialogDismissListener for the quick-login
 * dialog it opens, and the OnSpanClickListener for the three links in the terms text.
 */
@SuppressLint("ParcelCreator")
class RegistrationFragment : BaseFragment(), DialogDismissListener, OnSpanClickListener {

    /**
     * Filled by activityComponent.inject in injectDependencies. It is only used after a successful
     * registration, to compare and store the quick-login credential.
     */
    @Inject
    lateinit var loginCredentialPreferences: LoginCredentialPreferences

    /**
     * Assigned in onCreate. The isInitialised guard checks this property so the validation helpers
     * can run without throwing UninitializedPropertyAccessException.
     */
    private lateinit var registrationVM: RegistrationViewModel

    /**
     * Non-null from onCreateView until releaseViewBinding. Every view access goes through a safe
     * call, so callbacks that arrive after release do nothing.
     */
    private var binding: FragmentRegistrationBinding? = null
    /**
     * The view that smoothScrollBy brings above the keyboard. It starts as the email field, and
     * the focus listeners replace it with the matching input layout or the terms text.
     */
    private var focused: View? = null
    /**
     * Scroller height taken on the first smoothScrollBy call and treated as the height without a
     * keyboard. It never changes after that.
     */
    private var initialHeight = 0
    /**
     * Measured once as initialHeight minus the shrunken scroller height. The value 0 means not yet
     * measured, and it also selects the 150 ms delay.
     */
    private var keyboardHeight = 0
    /**
     * Last keypad height seen by the layout listener, so repeated layout passes with an unchanged
     * window do not scroll again.
     */
    private var previousHeight = 0
    private var isKeyboardShown = false

    /**
     * Runs on every global layout of the root view. The keypad height is the root view height
     * minus the visible frame height, so any area hidden outside the frame counts toward it.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val binding = this.binding ?: return@OnGlobalLayoutListener
        val rectangle = Rect()

        //Get the screen frame
        binding.root.getWindowVisibleDisplayFrame(rectangle)
        //Get keypad height
        val keyPadHeight: Int = binding.root.rootView.height - rectangle.height()
        // Example: a 2000 px root with a 1200 px frame gives 800. If the stored value is already
        // 800, the whole block is skipped.
        if (keyPadHeight != previousHeight) {
            previousHeight = keyPadHeight

            // With a 2000 px root, more than 500 px hidden counts as the keyboard being shown: 800
            // qualifies, while 100 taken by system bars does not.
            val threshold = 0.25

            //if height of window is much bigger than rectangle it might be a good sign that keypad is now on
            if (keyPadHeight > binding.root.rootView.height * threshold) {
                isKeyboardShown = true
                // Each time the hidden height changes and stays above the threshold, the last
                // focused view is scrolled into the space left above the keyboard.
                focused?.let {
                    smoothScrollBy(it)
                }
            } else {
                isKeyboardShown = false
            }
        }
    }

    /**
     * Besides validating, this watcher switches the form between the full layout and email-only
     * mode, depending on isSsoEmail for the trimmed text.
     */
    private val emailWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Checked on every edit. Once the email matches, the keyboard is closed, the other
            // fields leave the layout, and a non-cancelable alert offers a way back to login.
            if (registrationVM.isSsoEmail(getEmail())) {
                view?.let {
                    hideKeyboard(requireView())
                }
                hideOtherViews()
                showAlertMsg()
            } else {
                showOtherViews()
            }

            // Button state and errors are refreshed in both branches. Editing a flagged address
            // back into a normal one therefore restores the full form with current errors.
            setRegisterButtonStatus()

            setEmailError()
            // Showing or clearing error text can change field heights, so the focused view is
            // scrolled again afterwards.
            focused?.let {
                smoothScrollBy(it)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Follows the same pattern as the email watcher, without the mode switch.
     */
    private val passwordWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            setRegisterButtonStatus()

            setPasswordError()
            focused?.let {
                smoothScrollBy(it)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private val confirmPasswordWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            setRegisterButtonStatus()

            setConfirmPasswordError()
            focused?.let {
                smoothScrollBy(it)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * The name watchers validate but do not scroll, unlike the email and password watchers.
     */
    private val firstNameWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            setRegisterButtonStatus()

            setFirstNameError()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private val lastNameWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            setRegisterButtonStatus()

            setLastNameError()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Every check must pass: email, password, the view model's confirm check, both names and the
     * terms checkbox. Without a view model it returns false before reading any field. Email and
     * names are trimmed, while passwords are compared as typed.
     */
    private fun canTakeAction(): Boolean {
        return isInitialised() && registrationVM.isValidEmail(getEmail())
                && registrationVM.isValidPassword(getPassword())
                && registrationVM.isValidConfirmPassword(getPassword(), getConfirmPassword())
                && registrationVM.isValidName(getFirstName())
                && registrationVM.isValidName(getLastName())
                && binding?.cbTermsAndCondition?.isChecked == true
    }

    /**
     * Picks the step after a successful registration. The dialog appears only when the email is
     * non-empty, isSsoEmail is false, it differs from the stored userName, the host is
     * MainActivity and the device supports biometrics. Every other case pops this screen,
     * inclusive.
     */
    private fun checkBiometricStatusAndAskEasyLoginPermission() {
        // Example: if the stored userName already equals the new email, no dialog appears and the
        // screen simply closes.
        val devicePermission = loginCredentialPreferences.loadLoginCredential()
        if (getEmail().isNotEmpty()
                && !registrationVM.isSsoEmail(getEmail())
                && devicePermission.userName != getEmail()
        ) {
            if (activity is MainActivity){
                if (isBiometricSupportedDevice(requireActivity())) {
                    val message = getString(R.string.fast_login_permission_alert_message)
                    val positiveText = getString(R.string.yes)
                    val negativeText = getString(R.string.no)
                    // This fragment is passed as the listener, so the dialog's answer comes back
                    // through onDismiss, which then pops this screen.
                    val args = DnAlertDialogFragmentArgs(
                            R.drawable.ic_biometric_36dp_white,
                            message,
                            positiveText,
                            negativeText,
                            this,
                            cancelable = true
                    ).toBundle()
                    (activity as MainActivity).navigateToDialog(R.id.dnAlertDialogFragment, args)
                }else{
                    navController?.popBackStack(R.id.registrationFragment, true)
                }
            } else {
                navController?.popBackStack(R.id.registrationFragment, true)
            }
        } else {
            navController?.popBackStack(R.id.registrationFragment, true)
        }
    }

    /**
     * Returns msg with the range start to end styled in the medium font (when the asset exists),
     * coloured and clickable. A click opens the web view destination with the text the span
     * reports and with isFromRegistration set.
     */
    @SuppressLint("ResourceAsColor")
    private fun createClickableSpan(msg: String, start: Int, end: Int): Spannable {
        val ss = SpannableString(msg)
        val fontSpan = getAssets()?.fonts?.sharpGroteskMedium20?.let {
            CustomTypefaceSpan(
                    it
            )
        }
        // start and end must lie inside msg. A negative start from a failed indexOf makes setSpan
        // throw.
        ss.setSpan(fontSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(
                ForegroundColorSpan(R.color.colorPrimary),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This span is inclusive at both ends, so text inserted at either boundary joins the link,
        // unlike the exclusive font and colour spans.
        ss.setSpan(
                CustomClickableSpan(
                        "https://privacy.publisher.example/about-id",
                        true,
                        object : OnSpanClickListener {
                    override fun onClick(view: View, text: String) {
                        navController?.navigate(R.id.dnWebViewFragment,
                                DnWebViewFragmentArgs(
                                        uri = text,
                                        isFromRegistration = true
                                ).toBundle()
                        )
                    }
                }),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return ss
    }

    /**
     * Passwords are read untrimmed, so leading or trailing spaces count in validation and are
     * registered as typed. Every getter returns an empty string once the binding is gone.
     */
    private fun getConfirmPassword(): String {
        return binding?.etConfirmPassword?.text?.toString() ?: ""
    }

    /**
     * Trimmed, so surrounding whitespace never reaches validation, isSsoEmail, register or the
     * stored credential.
     */
    private fun getEmail(): String {
        return binding?.etEmail?.text?.toString()?.trim() ?: ""
    }

    private fun getFirstName(): String {
        return binding?.etFirstName?.text?.toString()?.trim() ?: ""
    }

    private fun getLastName(): String {
        return binding?.etLastName?.text?.toString()?.trim() ?: ""
    }

    private fun getPassword(): String {
        return binding?.etPassword?.text?.toString() ?: ""
    }

    private fun hideLoader() {
        binding?.includedProgress?.root?.visibility = View.GONE
    }

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    private fun isInitialised(): Boolean {
        return ::registrationVM.isInitialized
    }

    /**
     * Both observers are tied to viewLifecycleOwner and stop with the view. The register result
     * hides the loader itself. Only true continues to shortcuts and the quick-login step, while
     * false leaves the user on the form.
     */
    private fun observeLiveData() {
        registrationVM.getShowLoaderLiveData()
            .observe(viewLifecycleOwner, Observer {
                if (it) {
                    showLoader()
                } else {
                    hideLoader()
                }
            })

        registrationVM.registerLiveData
            .observe(viewLifecycleOwner, Observer {
                hideLoader()
                if (it) {
                    setUpPreferenceAndNavigate()
                }
            })
    }

    /**
     * Also reached from the keyboard's done action, so it checks canTakeAction again even though
     * the button is disabled when the form is invalid. The isSsoEmail branch runs only when every
     * check passes, including the hidden password, name and terms fields. Otherwise all five error
     * setters run at once.
     */
    private fun onRegisterClicked() {
        if (canTakeAction()) {
            if (registrationVM.isSsoEmail(getEmail())) {
                navController?.navigate(
                    R.id.ssoAuthFragment,
                    SsoAuthFragmentArgs(getEmail()).toBundle()
                )
            } else {
                registrationVM.register(
                        getEmail(),
                        getPassword(),
                        getFirstName(),
                        getLastName()
                )
            }
        } else {
            setEmailError()
            setPasswordError()
            setConfirmPasswordError()
            setFirstNameError()
            setLastNameError()
        }
    }

    /**
     * The view model is scoped to this fragment and obtained before any view exists, so
     * onViewCreated and the watchers can rely on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registrationVM = ViewModelProvider(this, viewModelFactory)[RegistrationViewModel::class.java]
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The non-null assertion holds because binding was assigned on the line before.
        binding = FragmentRegistrationBinding.inflate(inflater, container, false)

        return binding?.root!!
    }

    /**
     * Only the dialog opened by checkBiometricStatusAndAskEasyLoginPermission is handled here. A
     * positive answer stores the email and password as the quick-login credential, and either
     * answer closes the registration screen.
     */
    override fun onDismiss(
        dialogFragment: DialogFragment,
        performAction: Boolean,
        countScore: Boolean
    ) {
        if (dialogFragment is DnAlertDialogFragment) {
            if (performAction) {
                loginCredentialPreferences.saveLoginCredential(LoginCredential(getEmail(),getPassword()))
            }
            navController?.popBackStack(R.id.registrationFragment, true)
        }
    }

    /**
     * Order matters here. The terms spans are built first, setUpViews sets the first scroll
     * target, listeners and watchers follow, and LiveData is observed last, once the views can
     * show results.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registrationVM.viewAppeared(mainVM)
        setTermsAndConditionSpannable()
        setUpViews()
        setUpListeners()
        observeLiveData()
    }

    /**
     * Detaches the layout listener and all five watchers before nulling the binding, so the old
     * views stop calling into this fragment. The listener objects live in fields and are attached
     * again to the next view.
     */
    override fun releaseViewBinding() {
        binding?.let {
            it.root.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)

            // remove text watcher
            it.etEmail.removeTextChangedListener(emailWatcher)
            it.etPassword.removeTextChangedListener(passwordWatcher)
            it.etConfirmPassword.removeTextChangedListener(confirmPasswordWatcher)
            it.etFirstName.removeTextChangedListener(firstNameWatcher)
            it.etLastName.removeTextChangedListener(lastNameWatcher)
        }

        binding = null
    }


    /**
     * May be called before onCreate assigns the view model; the guard turns that into a no-op.
     */
    override fun renderAppBar() {
        if (!isInitialised()) {
            return
        }

        registrationVM.renderAppBar()
    }

    /**
     * An empty confirmation asks for one. Any other failing value is reported as not matching the
     * password.
     */
    private fun setConfirmPasswordError() {
        if (!isInitialised()) {
            return
        }
        val tillayoutConfirmPassword = binding?.tilConfirmPassword
        if (registrationVM.isValidConfirmPassword(getPassword(), getConfirmPassword())) {
            tillayoutConfirmPassword?.isErrorEnabled = false
        } else {
            tillayoutConfirmPassword?.error = when {
                getConfirmPassword().isEmpty() -> {
                    getString(R.string.enter_confirm_password)
                }
                else -> {
                    getString(R.string.confirm_password_not_matching)
                }
            }
        }
    }

    /**
     * An empty trimmed email asks for an address, and any other failing value gets the
     * invalid-address message. Valid input turns the error off entirely rather than setting an
     * empty message.
     */
    private fun setEmailError() {
        if (!isInitialised()) {
            return
        }
        val tilUserName = binding?.tilUsername
        if (registrationVM.isValidEmail(getEmail())) {
            tilUserName?.isErrorEnabled = false
        } else {
            tilUserName?.error = when {
                getEmail().isEmpty() -> {
                    getString(R.string.enter_email_address)
                }
                else -> {
                    getString(R.string.invalid_email_address)
                }
            }
        }
    }

    /**
     * Messages are checked in order: empty, contains a semicolon, longer than 38 characters, then
     * a generic one. Example: a 40-character name containing ';' shows the semicolon message, not
     * the length one.
     */
    private fun setFirstNameError() {
        if (!isInitialised()) {
            return
        }
        val tillayoutFirstname = binding?.tilFirstName
        if (registrationVM.isValidName(getFirstName())) {
            tillayoutFirstname?.isErrorEnabled = false
        } else {
            tillayoutFirstname?.error = when {
                getFirstName().isEmpty() -> {
                    getString(R.string.enter_name)
                }
                getFirstName().contains(";") -> {
                    getString(R.string.name_can_not_contain_semicolon_character)
                }
                getFirstName().length > 38 -> {
                    getString(R.string.first_name_error_msg)
                }
                else -> {
                    getString(R.string.enter_invalid_name)
                }
            }
        }
    }

    /**
     * Uses the same order and limits as setFirstNameError, applied to the trimmed last name.
     */
    private fun setLastNameError() {
        if (!isInitialised()) {
            return
        }
        val tillayoutLastname = binding?.tilLastName
        if (registrationVM.isValidName(getLastName())) {
            tillayoutLastname?.isErrorEnabled = false
        } else {
            tillayoutLastname?.error = when {
                getLastName().isEmpty() -> {
                    getString(R.string.enter_name)
                }
                getLastName().contains(";") -> {
                    getString(R.string.name_can_not_contain_semicolon_character)
                }
                getLastName().length > 38 -> {
                    getString(R.string.first_name_error_msg) //use for both
                }
                else -> {
                    getString(R.string.enter_invalid_name)
                }
            }
        }
    }

    /**
     * An empty password asks for one. Any other failing password gets the length message,
     * whichever rule in isValidPassword failed.
     */
    private fun setPasswordError() {
        if (!isInitialised()) {
            return
        }
        val tillayoutPassword = binding?.tilPasswordLogin
        if (registrationVM.isValidPassword(getPassword())) {
            tillayoutPassword?.isErrorEnabled = false
        } else {
            tillayoutPassword?.error = when {
                getPassword().isEmpty() -> {
                    getString(R.string.enter_password)
                }
                else -> {
                    getString(R.string.password_length_error_msg)
                }
            }
        }
    }

    /**
     * Called from every watcher and from the checkbox listener, so the enabled state tracks
     * canTakeAction after each edit.
     */
    private fun setRegisterButtonStatus() {
        binding?.btnRegister?.isEnabled = canTakeAction()
    }

    /**
     * Marks three fixed phrases in the terms resource with the medium font, the primary colour and
     * their own clickable span. Clicks reach onClick below. The resource must contain each phrase,
     * because a missing one gives indexOf -1 and setSpan throws.
     */
    @SuppressLint("ResourceAsColor")
    private fun setTermsAndConditionSpannable() {

        val fullText = getString(R.string.registration_terms_and_condition_text)
        val start1 = fullText.indexOf("personvernerklæringen")
        // End is start plus the phrase length, so each span covers exactly that phrase.
        val end1 = start1 + "personvernerklæringen".length
        val start2 = fullText.indexOf("brukervilkårene")
        val end2 = start2 + "brukervilkårene".length
        val start3 = fullText.indexOf("vilkårene for DN ID")
        val end3 = start3 + "vilkårene for DN ID".length

        val ss = SpannableString(fullText)

        val fontSpan1 = getAssets()?.fonts?.sharpGroteskMedium20?.let { CustomTypefaceSpan(it) }
        ss.setSpan(fontSpan1, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(
                ForegroundColorSpan(R.color.colorPrimary),
                start1,
                end1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
                CustomClickableSpan("https://privacy.publisher.example/privacy-policy", true, this),
                start1,
                end1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val fontSpan2 = getAssets()?.fonts?.sharpGroteskMedium20?.let { CustomTypefaceSpan(it) }
        ss.setSpan(fontSpan2, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(
                ForegroundColorSpan(R.color.colorPrimary),
                start2,
                end2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
                CustomClickableSpan("https://privacy.publisher.example/terms-of-use", true, this),
                start2,
                end2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        val fontSpan3 = getAssets()?.fonts?.sharpGroteskMedium20?.let { CustomTypefaceSpan(it) }
        ss.setSpan(fontSpan3, start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(
                ForegroundColorSpan(R.color.colorPrimary),
                start3,
                end3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
                CustomClickableSpan("https://privacy.publisher.example/id-terms", true, this),
                start3,
                end3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod lets the clickable spans in this TextView receive taps.
        binding?.tvTermsAndCondition?.text = ss
        binding?.tvTermsAndCondition?.movementMethod = LinkMovementMethod.getInstance()

    }


    /**
     * Attaches the layout, button, keyboard, checkbox, text and focus callbacks to the current
     * binding. releaseViewBinding removes the layout listener and the text watchers added here.
     */
    private fun setUpListeners() {
        binding?.let {
            it.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            it.btnRegister.setOnViewClickListener {
                onRegisterClicked()
            }
            // The done key on the last field submits like the button. Returning false leaves the
            // action unconsumed, so the system's default handling still runs.
            it.etLastName.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onRegisterClicked()
                }
                return@setOnEditorActionListener false
            }
            // Records a tracking event for the cancelled registration before navigating up; the
            // form is left as it is.
            it.btnCancel.setOnViewClickListener {
                getAuthManager()?.trackAuthAction(getString(R.string.event_register_canceled))
                navController?.navigateUp()
            }

            // Toggling the checkbox only refreshes the button and shows no error.
            it.cbTermsAndCondition.setOnCheckedChangeListener { buttonView, isChecked ->
                setRegisterButtonStatus()
            }

            it.tvTermsAndCondition.setOnViewClickListener(RegistrationFragmentSetUpListenersClosure1x5)

            // for triggering afterTextChanged
            it.etEmail.addTextChangedListener(emailWatcher)

            // for triggering afterTextChanged
            it.etPassword.addTextChangedListener(passwordWatcher)

            // for triggering afterTextChanged
            it.etConfirmPassword.addTextChangedListener(confirmPasswordWatcher)

            // for triggering afterTextChanged
            it.etFirstName.addTextChangedListener(firstNameWatcher)

            // for triggering afterTextChanged
            it.etLastName.addTextChangedListener(lastNameWatcher)

            // Each focus listener records a scroll target and scrolls straight away. The email and
            // password fields target their enclosing input layout rather than the EditText.
            it.etEmail.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    focused = it.tilUsername
                    smoothScrollBy(it.tilUsername)
                }
            }
            it.etPassword.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    focused = it.tilPasswordLogin
                    smoothScrollBy(it.tilPasswordLogin)
                }
            }
            it.etConfirmPassword.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    focused = it.tilConfirmPassword
                    smoothScrollBy(it.tilConfirmPassword)
                }
            }

            // the name fields scroll down to the terms text below them
            it.etFirstName.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    focused = it.tvTermsAndCondition
                    smoothScrollBy(it.tvTermsAndCondition)
                }
            }

            it.etLastName.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    focused = it.tvTermsAndCondition
                    smoothScrollBy(it.tvTermsAndCondition)
                }
            }

        }
    }

    /**
     * Runs only after a true registration result. It flags the front page for refresh, adds app
     * shortcuts when hosted by MainActivity, then chooses between the dialog and closing the
     * screen.
     */
    private fun setUpPreferenceAndNavigate() {
        ApplicationLifecycleTracker.shouldRefreshFront = true
        if (activity is MainActivity){
            (activity as MainActivity).createAppShortcuts()
        }
        checkBiometricStatusAndAskEasyLoginPermission()
    }


    private fun setUpViews() {
        binding?.let {
            // The first scroll target is the EditText itself; the focus listeners later switch it
            // to the layouts.
            focused = it.etEmail
            // Falls back to colour int 0, which is fully transparent, when assets are unavailable.
            it.includedProgress.root.setBackgroundColor(
                getAssets()?.colors?.colorWhiteTransparent80 ?: 0
            )

            it.scrollerRegistrationLayout.isSmoothScrollingEnabled = true
            it.scrollerRegistrationLayout.smoothScrollBy(0, 0)

            it.tvMessage.apply {
                val fullText = getString(R.string.registration_message)
                val startPos = fullText.indexOf("Les mer om DN ID")
                // 16 is the length of the phrase searched for, so the span covers just that
                // phrase. The phrase must occur in the resource text for setSpan to accept the
                // range.
                val endPos = startPos + 16
                text = createClickableSpan(fullText, startPos, endPos)
                movementMethod = LinkMovementMethod.getInstance()
            }

            it.includedNhstLayout.tvId.apply {
                val fullText = getString(R.string.login_page_message)
                // Here the whole message becomes one link, from 0 to its length.
                val startPos = 0
                val endPos = fullText.length
                text = createClickableSpan(fullText, startPos, endPos)
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * The dialog is non-cancelable, so its positive button is the only way out; that button pops
     * this screen through MainActivity's nav controller. Button styling comes after show(),
     * because AlertDialog only creates its buttons when shown and getButton returns null before
     * that.
     */
    @SuppressLint("ResourceAsColor")
    private fun showAlertMsg() {
        val dialogBuilder = AlertDialog.Builder(requireActivity())

        dialogBuilder.setTitle("")
                .setMessage(getString(R.string.sso_msg))
                .setPositiveButton(getString(R.string.go_back_to_login)) { dialog, _ ->
                    val navCtrl = (activity as MainActivity).navController
                    navCtrl?.popBackStack(R.id.registrationFragment, true)
                    dialog.dismiss()
                }

        dialogBuilder.create().apply {
            setCancelable(false)
            show()
            getButton(AlertDialog.BUTTON_POSITIVE)?.apply {
                setTextColor(R.color.colorAccent)
                setBackgroundResource(R.drawable.custom_button_bg)
            }

        }
    }

    private fun showLoader() {
        binding?.includedProgress?.root?.visibility = View.VISIBLE
    }

    /**
     * Restores every field that hideOtherViews removed, when the email no longer matches
     * isSsoEmail.
     */
    private fun showOtherViews() {
        binding?.let {
            it.tilPasswordLogin.visibility = View.VISIBLE
            it.tilConfirmPassword.visibility = View.VISIBLE
            it.tilFirstName.visibility = View.VISIBLE
            it.tilLastName.visibility = View.VISIBLE
            it.cbTermsAndCondition.visibility = View.VISIBLE
            it.tvTermsAndCondition.visibility = View.VISIBLE
        }
    }

    /**
     * GONE takes these fields out of the layout, leaving only the email. canTakeAction still reads
     * their values.
     */
    private fun hideOtherViews() {
        binding?.let {
            it.tilPasswordLogin.visibility = View.GONE
            it.tilConfirmPassword.visibility = View.GONE
            it.tilFirstName.visibility = View.GONE
            it.tilLastName.visibility = View.GONE
            it.cbTermsAndCondition.visibility = View.GONE
            it.tvTermsAndCondition.visibility = View.GONE
        }
    }

    /**
     * Scrolls the scroller so the view lands just above the keyboard. It reserves the view's
     * height, a bar height and a dp9 margin inside the scroller height left once the keyboard is
     * open. It also asks the main view model to expand the app bar.
     */
    private fun smoothScrollBy(view: View) {
        binding?.scrollerRegistrationLayout?.let {
            if (initialHeight == 0) {
                initialHeight = it.height
            }
            // The first call waits 150 ms so the scroller can shrink for the keyboard before it is
            // measured. The delay is chosen at posting time, so later calls run on the next
            // message loop.
            it.postDelayed({
                mainVM.expandAppBarLiveData.value = true
                // the first shrink of the scroller is taken as the keyboard height
                if (keyboardHeight == 0) {
                    keyboardHeight = initialHeight - it.height
                }
                // The bar height is the activity's action bar size, or dp48 when there is no
                // activity. With neither, the whole value becomes 0.
                val toolbarAndViewHeight = (activity?.actionBarSize ?: getAssets()?.dimens?.dp48)
                        ?.let { barHeight -> view.measuredHeight + barHeight } ?: 0
                // dp9 must be available here; the non-null assertion throws when getAssets() or
                // its dimens is null.
                val occupiedHeight = (getAssets()?.dimens?.dp9)!! + toolbarAndViewHeight
                // Example: initialHeight 1600 and a 900 px scroller give keyboardHeight 700. With
                // view.y 1200, measuredHeight 150, bar 140, dp9 27 and scrollY 0, occupied is 317,
                // visible is 583, target is 583, distance is 617, and the scroll moves by 617.
                val visibleHeight = initialHeight - keyboardHeight - occupiedHeight
                val targetScrollY = it.scrollY + visibleHeight
                val distance = view.y.toInt() - it.scrollY - targetScrollY
                it.smoothScrollBy(0, it.scrollY + distance)
            }, if (keyboardHeight == 0) 150 else 0)
        }
    }

    /**
     * Callback for the three terms links. It opens the web view through the global action, passing
     * the span text as the uri argument and isFromRegistration as true.
     */
    override fun onClick(view: View, text: String) {
        navController?.navigate(
                DnWebViewFragmentDirections.globalActionWeb(null, null, null, text, null, null, isFromRegistration = true)
        )
    }
}
