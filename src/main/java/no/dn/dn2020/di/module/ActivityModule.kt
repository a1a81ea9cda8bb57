/*
 * Supplies activity-level bindings: the held Activity becomes the @ActivityContext Context, and
 * that Context builds one HtmlTextRenderer per activity scope.
 */
package no.dn.dn2020.di.module

import android.app.Activity
import android.content.Context
import dagger.Module
import dagger.Provides
import no.dn.dn2020.di.util.ActivityContext
import no.dn.dn2020.di.util.ActivityScope
import no.dn.htmlprocessor.HtmlTextRenderer

@Module
class ActivityModule(private val activity: Activity) {

    /**
     * Takes its Context from provideActivityContext below, so the renderer is built on the
     * Activity itself.
     */
    @Provides
    @ActivityScope
    internal fun provideHtmlRenderer(@ActivityContext context: Context): HtmlTextRenderer =
            HtmlTextRenderer(context)

    @Provides
    @ActivityContext
    internal fun provideActivityContext(): Context = activity

}
