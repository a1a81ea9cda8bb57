/*
 * Drives account registration and checks the registration form fields. register cancels earlier
 * requests and shows the loader; on success it starts three follow-up requests, each of whose
 * callbacks decrements a shared counter whether it succeeds or fails. When the counter reaches
 * zero, the loader is hidden and registerLiveData carries the current login state. A failed
 * registration skips the follow-ups: it hides the loader, posts false and shows a snackbar. Every
 * request is held in one CompositeDisposable, which is cleared in onCleared.
 */
package no.dn.dn2020.ui.login

import io.reactivex.disposables.CompositeDisposable
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import no.dn.dn2020.R
import no.dn.dn2020.domain.login.AuthManager
import no.dn.dn2020.domain.subscription.SubscriptionManager
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.rest.DnDisposableSingleObserver
import no.dn.dn2020.util.ui.navigation.AppBarRenderer
import no.dn.dn2020.util.ui.viewmodel.SingleLiveEvent

class RegistrationViewModel @Inject constructor(
        assets: Assets,
        appBarRenderer: AppBarRenderer,
        authManager: AuthManager,
        private val subscriptionManager: SubscriptionManager
) : BaseAuthViewModel(assets, appBarRenderer, authManager) {

    /**
     * Number of follow-up requests still running; it is set in executeRegistrationSuccessTasks.
     */
    private var taskCount: Int = 0
    private val showLoaderLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    val registerLiveData = SingleLiveEvent<Boolean>()

    // Once all post-registration tasks have finished, hide the loader and report the login state.
    private fun decrementTaskCountAndSendEvent() {
        // Stops the counter from going below zero, so the final events are posted at most once per
        // batch.
        if (taskCount <= 0) {
            return
        }
        taskCount--
        if (taskCount == 0) {
            showLoaderLiveData.postValue(false)
            registerLiveData.postValue(authManager.isLoggedIn)
        }
    }

    private fun dispose() {
        if (!compositeDisposable.isDisposed) {
            // clear disposes the held requests but leaves the container usable for the next
            // register call.
            compositeDisposable.clear()
        }
    }

    private fun executeRegistrationSuccessTasks() {
        showLoaderLiveData.postValue(true)
        // Must equal the number of requests started below; otherwise the loader hides too early or
        // never hides.
        taskCount = 3
        authManager.trackAuthAction(appBarRenderer.context.getString(R.string.auth_action_register))
        getUserInfo()
        getGeneralNotificationSettings()
        refreshUser()
    }

    private fun getGeneralNotificationSettings() {
        compositeDisposable.add(subscriptionManager.getGeneralNotificationSettings(object :
                DnDisposableSingleObserver<Boolean>() {
            override fun onSuccess(success: Boolean) {
                decrementTaskCountAndSendEvent()
            }

            override fun onError(ex: Exception) {
                // A failure still counts as finished, so the loader is not left showing.
                decrementTaskCountAndSendEvent()
                // The error is shown only when the user did not end up logged in.
                if (!authManager.isLoggedIn) {
                    sendSnackbarLiveData(authManager.errorHandler, ex)
                }
            }
        }))
    }

    private fun getUserInfo() {
        compositeDisposable.add(authManager.getUserInfo(object : DnDisposableSingleObserver<Boolean>() {
            override fun onSuccess(success: Boolean) {
                decrementTaskCountAndSendEvent()
            }

            override fun onError(ex: Exception) {
                decrementTaskCountAndSendEvent()
                if (!authManager.isLoggedIn) {
                    sendSnackbarLiveData(authManager.errorHandler, ex)
                }
            }
        }))
    }

    private fun refreshUser() {
        compositeDisposable.add(authManager.refreshUser(object : DnDisposableSingleObserver<Boolean>() {
            override fun onSuccess(success: Boolean) {
                decrementTaskCountAndSendEvent()
            }

            // A failed refresh only counts down and never shows a snackbar.
            override fun onError(ex: Exception) {
                decrementTaskCountAndSendEvent()
            }
        }))
    }

    fun isValidConfirmPassword(password: String, confirmPassword: String): Boolean =
            confirmPassword.isNotEmpty() && password == confirmPassword

    fun isValidName(name: String): Boolean {
        // Matches any name that contains a digit, so "Anna2" is rejected.
        val matcher: Matcher = Pattern.compile(".*\\d.*").matcher(name)
        // Accepts 1 to 38 characters with no semicolon and no digit.
        return name.isNotEmpty() && name.length <= 38 && !name.contains(";") && !matcher.matches()
    }

    fun isValidPassword(password: String): Boolean {
        // Lookaheads require a digit, a lowercase letter, an uppercase letter and at least 8
        // characters: "Passw0rd" passes, "password1" fails for lack of an uppercase letter.
        val regex = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{8,}$"
        val matcher: Matcher = Pattern.compile(regex).matcher(password)
        return password.isNotEmpty() && password.length >= 8 && matcher.matches()
    }

    override fun onCleared() {
        super.onCleared()
        dispose()
    }

    fun getShowLoaderLiveData(): SingleLiveEvent<Boolean> = showLoaderLiveData

    fun register(email: String, password: String, firstName: String, lastName: String) {
        // Clearing first keeps a previous attempt's callbacks from posting events for this one.
        dispose()
        showLoaderLiveData.postValue(true)
        compositeDisposable.add(authManager.register(email, password, firstName, lastName,
                object : DnDisposableSingleObserver<Boolean>() {
            override fun onSuccess(success: Boolean) {
                executeRegistrationSuccessTasks()
            }

            // A failed registration never touches taskCount.
            override fun onError(ex: Exception) {
                showLoaderLiveData.postValue(false)
                registerLiveData.postValue(false)
                sendSnackbarLiveData(authManager.errorHandler, ex)
            }
        }))
    }
}
