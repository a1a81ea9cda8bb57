/*
 * Asks Google Play whether a newer app version is available and, if so, opens the update dialog
 * through the hosting MainActivity. checkForUpdate starts an asynchronous query, and its success
 * result is passed to onUpdateInfo.
 */
package no.dn.dn2020.domain.update

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Inject
import no.dn.dn2020.R
import no.dn.dn2020.di.util.ActivityContext
import no.dn.dn2020.di.util.ActivityScope
import no.dn.dn2020.ui.MainActivity

@ActivityScope
class AppUpdateManager @Inject constructor(
        @ActivityContext private val context: Context
) {
    private val updateManager = AppUpdateManagerFactory.create(context)
    private var isUpdateChecked = false

    fun checkForUpdate() {
        // The flag is set before the asynchronous result arrives, so repeated calls on this
        // instance start no further query.
        if (isUpdateChecked) return
        isUpdateChecked = true

        updateManager.appUpdateInfo.addOnSuccessListener(::onUpdateInfo)
    }

    private fun onUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        val context = context
        val isUpdateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        // The dialog opens only when the injected context is a MainActivity.
        if (isUpdateAvailable && context is MainActivity) {
            context.navigateToDialog(R.id.updateAppDialogFragment, null)
        }
    }
}
