/*
 * Wraps the androidx biometric library: one function builds prompt settings with a title and
 * cancel-button text, and the other reports whether weak-class biometrics can currently
 * authenticate.
 */
package no.dn.dn2020.util

import android.content.Context

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt

fun getBioMetricPromptInfo(title: String, negativeBtnText: String): BiometricPrompt.PromptInfo {
    return BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setNegativeButtonText(negativeBtnText)
            .build()
}

fun isBiometricSupportedDevice(context: Context): Boolean {
    val manager = BiometricManager.from(context)
    return manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
}
