/*
 * Shows the start screen that offers login or registration, and leaves at once when the user is
 * already logged in. onCreate gets the view model from the shared factory, and onCreateView
 * inflates the binding. onViewCreated then hands mainVM to the view model before drawing the app
 * bar, so that order must hold. Each button tap logs an analytics action, then navigates to the
 * login or registration destination. releaseViewBinding drops the binding, which is why the
 * listeners reach it through safe calls.
 */
package no.dn.dn2020.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import no.dn.dn2020.R
import no.dn.dn2020.databinding.FragmentStartLoginBinding
import no.dn.dn2020.di.component.ActivityComponent
import no.dn.dn2020.ui.BaseFragment
import no.dn.dn2020.ui.MainActivity
import no.dn.dn2020.usecase.analytics.AnalyticsModel

class StartLoginFragment : BaseFragment() {
    /**
     * Nullable so releaseViewBinding can clear it; only onCreateView sets it, so other code reads
     * it with safe calls.
     */
    private var binding: FragmentStartLoginBinding? = null
    private lateinit var startLoginVM: StartLoginViewModel

    override fun injectDependencies(activityComponent: ActivityComponent) {
        // Nothing to inject for this fragment.
    }

    private fun setUpListeners() {
        binding?.let {
            it.btnLogin?.setOnClickListener {
                getAnalyticsManager()?.trackAction(AnalyticsModel(getString(R.string.event_login_selected)))
                // Login destination
                navController?.navigate(R.id.loginFragment)
            }
            it.btnRegister?.setOnClickListener {
                getAnalyticsManager()?.trackAction(AnalyticsModel(getString(R.string.event_register_selected)))
                // Registration destination
                navController?.navigate(R.id.registrationFragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startLoginVM = ViewModelProvider(this, viewModelFactory).get(StartLoginViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStartLoginBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A logged-in user is popped back instead of being shown the choice, and the return skips
        // view-model setup, listeners and the app bar.
        if (getAuthManager()?.isLoggedIn == true) {
            navController?.navigateUp()
            return
        }
        // Must run before renderAppBar below, because rendering reads the lateinit mainVM set here
        // and would throw if it were unset.
        startLoginVM.viewAppeared(mainVM)
        setUpListeners()

        startLoginVM.renderAppBar()

        (activity as? MainActivity)?.removeAppShortcuts()
    }

    override fun releaseViewBinding() {
        binding = null
    }

    override fun renderAppBar() {
        // The guard skips rendering until onCreate has assigned the view model, because reading an
        // unset lateinit would throw.
        if (this::startLoginVM.isInitialized) {
            startLoginVM.renderAppBar()
        }
    }
}
