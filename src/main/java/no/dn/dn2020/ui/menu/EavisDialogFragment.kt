/*
 * Shows a dialog that loads a token through EavisViewModel and, when a non-empty token arrives,
 * passes it to dnIntentManager.openEavisApp and closes itself. While loading it shows a loader. On
 * an empty token or an error it fills the included alert layout with a message chosen by
 * connectivity and error type. The outsideClickEnable flag is shared between these paths: the
 * loader clears it and the error alert sets it, so tapping the backdrop closes the dialog only
 * once an alert is showing.
 */
package no.dn.dn2020.ui.menu

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import no.dn.dn2020.R
import no.dn.dn2020.databinding.DialogEavisBinding
import no.dn.dn2020.di.component.ActivityComponent
import no.dn.dn2020.ui.BaseDialogFragment
import no.dn.dn2020.ui.DialogDismissListener
import no.dn.dn2020.ui.checkAndShowFirstLaunchPopups
import no.dn.dn2020.ui.web.DnWebViewFragmentArgs
import no.dn.dn2020.usecase.DnIntentManager
import no.dn.dn2020.util.actionBarSize
import no.dn.dn2020.util.isEquals
import no.dn.dn2020.util.isOnline
import no.dn.dn2020.util.rest.ErrorHandler

class EavisDialogFragment : BaseDialogFragment() {
    @Inject
    lateinit var dnIntentManager: DnIntentManager
    @Inject
    lateinit var errorHandler: ErrorHandler
    @Inject
    lateinit var displayMetrics: DisplayMetrics

    private lateinit var eavisVM: EavisViewModel
    private var binding: DialogEavisBinding? = null
    /**
     * Read by the backdrop click listener; false until showErrorAlert runs, and reset to false
     * whenever the loader appears.
     */
    private var outsideClickEnable = false

    override fun getDismissListener(): DialogDismissListener? = null

    override fun injectDependencies(activityComponent: ActivityComponent) = activityComponent.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog can be cancelled with back or an outside touch at the window level,
        // separately from the backdrop view's own click rule.
        setStyle(STYLE_NORMAL, R.style.DialogFragmentStyle)
        isCancelable = true

        // The view model is scoped to this fragment, so its LiveData and loading state survive
        // configuration changes together with it.
        eavisVM = ViewModelProvider(this, viewModelFactory).get(EavisViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogEavisBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only when the fragment is destroyed, not when its view is, so first-launch popups
        // resume only once the dialog is really gone.
        checkAndShowFirstLaunchPopups.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        observeLiveData()
        // Observers are registered before loading starts, so loader, token and error updates all
        // reach a listener.
        eavisVM.loadToken()
    }

    override fun releaseViewBinding() {
        // All binding access uses safe calls, so LiveData or click callbacks arriving after this
        // do nothing.
        this.binding = null
    }

    override fun setUpWindowProperties(dialog: Dialog) {
        dialog.window?.also { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // The dim flag is kept but the amount is zero, so the screen behind is not darkened.
            window.setDimAmount(0.0f)
        }
    }

    private fun hideLoader() {
        binding?.layoutLoader?.visibility = View.GONE
    }

    // Returns to an existing back stack entry for the same page instead of opening it again
    private fun navigateTo(args: Bundle) {
        try {
            // getBackStackEntry throws IllegalArgumentException when no web view entry is on the
            // back stack; the catch then falls through to a fresh navigate.
            val savedStateHandle = getNavController()?.getBackStackEntry(R.id.dnWebViewFragment)
            val savedStateParamsStr = savedStateHandle?.arguments?.toString()
            val params = args.toString()

            // A match needs either identical bundle strings or equal "uri" values, so an entry for
            // the same uri but a different title still counts as the same page.
            if (savedStateParamsStr == params || savedStateHandle?.arguments?.getString("uri").isEquals(args.getString("uri"))) {
                // inclusive = false pops everything above the existing entry and keeps that entry
                // as the visible page.
                getNavController()?.popBackStack(R.id.dnWebViewFragment, false)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        getNavController()?.navigate(R.id.dnWebViewFragment, args)
    }

    private fun observeLiveData() {
        eavisVM.showLoaderLiveData.observe(viewLifecycleOwner, { showLoader ->
            if (showLoader) {
                showLoader()
            } else {
                hideLoader()
            }
        })

        eavisVM.tokenLoadedLiveData.observe(viewLifecycleOwner, { token ->
            if (token.isEmpty()) {
                // An empty token has no error of its own, so a bare Exception is passed and the
                // alert type depends on connectivity and errorHandler's classification.
                showErrorAlert(Exception())
            } else {
                dnIntentManager.openEavisApp(token)
                // navigateUp closes this dialog after the other app is launched.
                getNavController()?.navigateUp()
            }
        })

        eavisVM.errorLiveData.observe(viewLifecycleOwner, { exception ->
            showErrorAlert(exception)
        })
    }

    private fun setUpViews() {

        binding?.also { binding ->
            binding.layoutEavis.setPadding(0, 0, 0, activity.actionBarSize)
            binding.layoutEavis.setOnClickListener {
                if (outsideClickEnable) getNavController()?.navigateUp()
            }

            // Swallow clicks so they don't reach the outside-click handler
            binding.layoutLoader.setOnClickListener { }
            binding.includes.layoutDnAlert.setOnClickListener { }

            binding.includes.btnPositive.setOnClickListener {
                // The dialog is closed first, so the customer service page is navigated to from
                // the screen underneath.
                getNavController()?.navigateUp()
                navigateTo(
                    DnWebViewFragmentArgs(
                        title = null,
                        leadText = null,
                        uri = "https://www.news.example/kundeservice/",
                        pageTitle = "Kundeservice",
                        menuAction = null
                    ).toBundle()
                )
            }

            binding.includes.btnNegative.setOnClickListener {
                getNavController()?.navigateUp()
            }
        }
    }

    private fun showErrorAlert(exception: Exception) {
        binding?.also { binding ->
            binding.includes.also { includes ->
                outsideClickEnable = true
                includes.ivAlertIcon.setImageResource(R.drawable.ic_cloudy_no_connection)
                // Reset to a single OK button; only showGeneralErrorAlert brings the positive
                // button and separator back.
                includes.btnPositive.visibility = View.GONE
                includes.separatorButtons.visibility = View.GONE
                includes.btnNegative.text = getString(R.string.ok)
                // Being offline takes precedence over the exception type, so even an auth error
                // shows the connectivity alert while offline.
                includes.layoutDnAlert.visibility = if (activity != null && !isOnline()) {
                    showNoInternetConnectivityAlert()
                    View.VISIBLE
                } else when {
                    errorHandler.isInsufficientAccessError(exception) -> {
                        showInsufficientAccessAlert()
                        View.VISIBLE
                    }
                    // Auth and login errors show no alert: the dialog closes and the user is
                    // logged out.
                    errorHandler.isAuthError(exception) || errorHandler.isVpwLoginError(exception) -> {
                        getNavController()?.navigateUp()
                        authManager.logout()
                        View.GONE
                    }
                    else -> {
                        showGeneralErrorAlert()
                        View.VISIBLE
                    }
                }
            }
        }
    }

    private fun showGeneralErrorAlert() {
        binding?.includes?.also { includes ->
            includes.tvAlertTitle.text = getString(R.string.alert_general_error_title)
            includes.tvAlertMessage.text = getString(R.string.alert_general_error_message)
            // Here the positive button opens customer service through the click handler set in
            // setUpViews.
            includes.btnPositive.apply {
                text = getString(R.string.alert_button_customer_service)
                visibility = View.VISIBLE
            }
            includes.separatorButtons.visibility = View.VISIBLE
        }
    }

    private fun showInsufficientAccessAlert() {
        binding?.includes?.also { includes ->
            includes.tvAlertTitle.text = getString(R.string.alert_insufficient_access_title)
            includes.tvAlertMessage.text = getString(R.string.alert_insufficient_access_message)
        }
    }

    private fun showLoader() {
        binding?.also { binding ->
            outsideClickEnable = false
            binding.includes.layoutDnAlert.visibility = View.GONE
            binding.layoutLoader.visibility = View.VISIBLE
        }
    }

    private fun showNoInternetConnectivityAlert() {
        binding?.includes?.also { includes ->
            includes.ivAlertIcon.setImageResource(R.drawable.ic_wired_connecter_unplugged)
            includes.tvAlertTitle.text = getString(R.string.alert_internet_connectivity_check_title)
            includes.tvAlertMessage.text = getString(R.string.alert_internet_connectivity_check_message)
        }
    }
}
