/*
 * Draws the start screen's app bar with a close icon at the start, the content view hidden, and a
 * status bar coloured from assets with dark contrast. The fragment calls viewAppeared to supply
 * MainViewModel and then renderAppBar. Each render passes the previously rendered layout back to
 * the renderer and keeps the new one weakly.
 */
package no.dn.dn2020.ui.login

import androidx.lifecycle.ViewModel
import com.google.android.material.appbar.AppBarLayout
import java.lang.ref.WeakReference
import javax.inject.Inject
import no.dn.dn2020.R
import no.dn.dn2020.ui.MainViewModel
import no.dn.dn2020.ui.StatusBarTheme
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.ui.navigation.AppBarRenderer
import no.dn.dn2020.util.ui.navigation.ContentViewState
import no.dn.dn2020.util.ui.navigation.IconState

class StartLoginViewModel @Inject constructor(
    val appBarRenderer: AppBarRenderer,
    val assets: Assets
) : ViewModel() {
    /**
     * Held weakly so the view model does not keep the layout alive. get() returns null once the
     * layout is collected, and the renderer then receives null.
     */
    private var weakAppBarLayout: WeakReference<AppBarLayout>? = null
    /**
     * Only viewAppeared sets this. Calling renderAppBar before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainVM: MainViewModel

    private fun renderSimpleAppBar(): AppBarLayout? {
        return appBarRenderer.renderSimpleAppBar(
            savedAppBarLayout = weakAppBarLayout?.get(),
            mainVM = mainVM,
            iconState = IconState.START,
            icon = R.drawable.ic_close_black,
            contentViewState = ContentViewState.GONE,
            statusBarTheme = StatusBarTheme(
                color = assets.colors.colorStartLoginImageBg,
                contrastColor = "dark"
            )
        )
    }

    fun renderAppBar() {
        // The result replaces the old reference, so the next render receives this layout. A null
        // result is wrapped too.
        weakAppBarLayout = WeakReference(renderSimpleAppBar())
    }

    fun viewAppeared(mainVM: MainViewModel) {
        this.mainVM = mainVM
    }
}
