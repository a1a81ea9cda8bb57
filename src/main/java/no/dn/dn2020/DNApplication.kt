/*
 * Builds the app-wide Dagger graph at process start, injects push, analytics and menu preferences
 * into the application, starts push and analytics, and registers the lifecycle tracker. Activities
 * get their components from initActivityComponent, which depends on rootComponent being set in
 * onCreate.
 */
package no.dn.dn2020

import android.app.Activity
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import javax.inject.Inject
import no.dn.dn2020.data.preference.MenuPrefernces
import no.dn.dn2020.di.component.ActivityComponent
import no.dn.dn2020.di.component.DaggerActivityComponent
import no.dn.dn2020.di.component.DaggerRootComponent
import no.dn.dn2020.di.component.RootComponent
import no.dn.dn2020.di.module.ActivityModule
import no.dn.dn2020.di.module.RootModule
import no.dn.dn2020.domain.push.PushManager
import no.dn.dn2020.usecase.analytics.AnalyticsManager

class DNApplication : MultiDexApplication() {
    @Inject
    lateinit var pushManager: PushManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var menuPreferences: MenuPrefernces

    lateinit var rootComponent: RootComponent

    private fun initRootComponent(): RootComponent = DaggerRootComponent.builder()
        .rootModule(RootModule(this))
        .build()

    /**
     * Each call builds a new component bound to the given activity; calling it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    fun initActivityComponent(activity: Activity): ActivityComponent = DaggerActivityComponent.builder()
        .rootComponent(rootComponent)
        .activityModule(ActivityModule(activity))
        .build()

    companion object {
        @JvmStatic
        lateinit var instance: DNApplication  // Consider using DI
    }

    override fun onCreate() {
        super.onCreate()
        instance = this // Consider using DI instead
        rootComponent = initRootComponent()
        // Must precede the init calls below, since the injected lateinit fields are unset until
        // now.
        rootComponent.inject(this)
        pushManager.init()
        analyticsManager.init(this)
        registerActivityLifecycleCallbacks(ApplicationLifecycleTracker)

        // Turns off remote WebView debugging for the whole process.
        WebView.setWebContentsDebuggingEnabled(false)
    }
}
