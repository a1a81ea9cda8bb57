/*
 * Holds the alert dialog's arguments and converts them to and from a Bundle or a SavedStateHandle,
 * using one string key per property. toBundle and toSavedStateHandle write every property. They
 * choose parcelable or serializable storage for the listener and the span by checking those
 * classes at run time. fromBundle and fromSavedStateHandle read the values back, throw
 * IllegalArgumentException when a required key is missing or a non-null value is null, and fill
 * defaults for the optional keys. The key names must match across all four methods, so renaming a
 * key in one place means renaming it in the other three.
 */
package no.dn.dn2020.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import no.dn.htmlprocessor.CustomTypefaceSpan

/**
 * icon, message, the two button texts and dismissListener must be present as keys when reading,
 * although dismissListener's value may be null. If their keys are absent, title, cancelable, span,
 * startIndex and endIndex fall back to null, true, null, -1 and -1, the same defaults the
 * constructor declares.
 */
data class DnAlertDialogFragmentArgs(
    val icon: Int,
    val message: String,
    val positiveButtonText: String,
    val negativeButtonText: String,
    val dismissListener: DialogDismissListener?,
    val title: String? = null,
    val cancelable: Boolean = true,
    val span: CustomTypefaceSpan? = null,
    val startIndex: Int = -1,
    val endIndex: Int = -1
) : NavArgs {
    /**
     * Builds a new Bundle holding every property. title is written even when it is null, so the
     * key is present with a null value and fromBundle gives back null, exactly as when the key is
     * absent.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("icon", this.icon)
        result.putString("title", this.title)
        result.putString("message", this.message)
        result.putString("positiveButtonText", this.positiveButtonText)
        result.putString("negativeButtonText", this.negativeButtonText)
        // The branch depends on the declared listener type, not on the object passed in. So a null
        // listener is still stored under its key, which keeps fromBundle from failing with its
        // missing-key error.
        if (Parcelable::class.java.isAssignableFrom(DialogDismissListener::class.java)) {
            result.putParcelable("dismissListener", this.dismissListener as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DialogDismissListener::class.java)) {
            result.putSerializable("dismissListener", this.dismissListener as Serializable?)
        } else {
            // Thrown whenever DialogDismissListener implements neither interface, even for a null
            // listener, so no Bundle can be built in that case.
            throw UnsupportedOperationException(DialogDismissListener::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("cancelable", this.cancelable)
        // Unlike the listener, a span type that is neither Parcelable nor Serializable is skipped
        // without an exception; the key is then absent and fromBundle returns a null span.
        if (Parcelable::class.java.isAssignableFrom(CustomTypefaceSpan::class.java)) {
            result.putParcelable("span", this.span as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CustomTypefaceSpan::class.java)) {
            result.putSerializable("span", this.span as Serializable?)
        }
        // The indexes are written even at their -1 default, so a round trip through fromBundle
        // keeps them unchanged.
        result.putInt("startIndex", this.startIndex)
        result.putInt("endIndex", this.endIndex)
        return result
    }

    /**
     * Writes the same keys and values as toBundle, with the same interface checks and the same
     * exception for the listener, so fromSavedStateHandle can read back what this produces.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("icon", this.icon)
        result.set("title", this.title)
        result.set("message", this.message)
        result.set("positiveButtonText", this.positiveButtonText)
        result.set("negativeButtonText", this.negativeButtonText)
        if (Parcelable::class.java.isAssignableFrom(DialogDismissListener::class.java)) {
            result.set("dismissListener", this.dismissListener as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DialogDismissListener::class.java)) {
            result.set("dismissListener", this.dismissListener as Serializable?)
        } else {
            throw UnsupportedOperationException(DialogDismissListener::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("cancelable", this.cancelable)
        if (Parcelable::class.java.isAssignableFrom(CustomTypefaceSpan::class.java)) {
            result.set("span", this.span as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CustomTypefaceSpan::class.java)) {
            result.set("span", this.span as Serializable?)
        }
        result.set("startIndex", this.startIndex)
        result.set("endIndex", this.endIndex)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DnAlertDialogFragmentArgs {
            bundle.classLoader = DnAlertDialogFragmentArgs::class.java.classLoader
            val __icon : Int
            if (bundle.containsKey("icon")) {
                __icon = bundle.getInt("icon")
            } else {
                throw IllegalArgumentException("Required argument \"icon\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            __title = if (bundle.containsKey("title")) {
                bundle.getString("title")
            } else {
                null
            }
            val __message : String
            if (bundle.containsKey("message")) {
                // A present key is not enough: a stored null throws, because message is non-null
                // in the class. The two button texts below follow the same rule.
                __message = bundle.getString("message") ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            val __positiveButtonText : String
            if (bundle.containsKey("positiveButtonText")) {
                __positiveButtonText = bundle.getString("positiveButtonText") ?: throw IllegalArgumentException("Argument \"positiveButtonText\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"positiveButtonText\" is missing and does not have an android:defaultValue")
            }
            val __negativeButtonText : String
            if (bundle.containsKey("negativeButtonText")) {
                __negativeButtonText = bundle.getString("negativeButtonText") ?: throw IllegalArgumentException("Argument \"negativeButtonText\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"negativeButtonText\" is missing and does not have an android:defaultValue")
            }
            val __dismissListener : DialogDismissListener?
            if (bundle.containsKey("dismissListener")) {
                if (Parcelable::class.java.isAssignableFrom(DialogDismissListener::class.java) ||
                        Serializable::class.java.isAssignableFrom(DialogDismissListener::class.java)) {
                    // Bundle.get returns the stored object untyped; the cast throws
                    // ClassCastException if an object of another type was stored under this key.
                    __dismissListener = bundle.get("dismissListener") as DialogDismissListener?
                } else {
                    throw UnsupportedOperationException(DialogDismissListener::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dismissListener\" is missing and does not have an android:defaultValue")
            }
            val __cancelable : Boolean
            // If the key is present with a stored null, getBoolean returns false rather than true.
            __cancelable = if (bundle.containsKey("cancelable")) {
                bundle.getBoolean("cancelable")
            } else {
                true
            }
            val __span : CustomTypefaceSpan?
            if (bundle.containsKey("span")) {
                if (Parcelable::class.java.isAssignableFrom(CustomTypefaceSpan::class.java) ||
                        Serializable::class.java.isAssignableFrom(CustomTypefaceSpan::class.java)) {
                    __span = bundle.get("span") as CustomTypefaceSpan?
                } else {
                    throw UnsupportedOperationException(CustomTypefaceSpan::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __span = null
            }
            val __startIndex : Int
            // Example: a Bundle whose only index key is startIndex=3 gives startIndex 3 and
            // endIndex -1.
            __startIndex = if (bundle.containsKey("startIndex")) {
                bundle.getInt("startIndex")
            } else {
                -1
            }
            val __endIndex : Int
            __endIndex = if (bundle.containsKey("endIndex")) {
                bundle.getInt("endIndex")
            } else {
                -1
            }
            return DnAlertDialogFragmentArgs(__icon, __message, __positiveButtonText, __negativeButtonText, __dismissListener, __title, __cancelable, __span, __startIndex, __endIndex)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DnAlertDialogFragmentArgs {
            val __icon : Int?
            if (savedStateHandle.contains("icon")) {
                __icon = savedStateHandle["icon"]
                if (__icon == null) {
                    throw IllegalArgumentException("Argument \"icon\" of type reference does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"icon\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            __title = if (savedStateHandle.contains("title")) {
                savedStateHandle["title"]
            } else {
                null
            }
            val __message : String?
            if (savedStateHandle.contains("message")) {
                __message = savedStateHandle["message"]
                if (__message == null) {
                    throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            val __positiveButtonText : String?
            if (savedStateHandle.contains("positiveButtonText")) {
                __positiveButtonText = savedStateHandle["positiveButtonText"]
                if (__positiveButtonText == null) {
                    throw IllegalArgumentException("Argument \"positiveButtonText\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"positiveButtonText\" is missing and does not have an android:defaultValue")
            }
            val __negativeButtonText : String?
            if (savedStateHandle.contains("negativeButtonText")) {
                __negativeButtonText = savedStateHandle["negativeButtonText"]
                if (__negativeButtonText == null) {
                    throw IllegalArgumentException("Argument \"negativeButtonText\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"negativeButtonText\" is missing and does not have an android:defaultValue")
            }
            val __dismissListener : DialogDismissListener?
            if (savedStateHandle.contains("dismissListener")) {
                if (Parcelable::class.java.isAssignableFrom(DialogDismissListener::class.java) ||
                        Serializable::class.java.isAssignableFrom(DialogDismissListener::class.java)) {
                    // A stored null listener passes without error, matching the nullable property;
                    // only a missing key throws.
                    __dismissListener = savedStateHandle["dismissListener"]
                } else {
                    throw UnsupportedOperationException(DialogDismissListener::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dismissListener\" is missing and does not have an android:defaultValue")
            }
            val __cancelable : Boolean?
            if (savedStateHandle.contains("cancelable")) {
                __cancelable = savedStateHandle["cancelable"]
                if (__cancelable == null) {
                    throw IllegalArgumentException("Argument \"cancelable\" of type boolean does not support null values")
                }
            } else {
                // The default of true applies only when the key is absent; a present key holding
                // null throws above.
                __cancelable = true
            }
            val __span : CustomTypefaceSpan?
            if (savedStateHandle.contains("span")) {
                if (Parcelable::class.java.isAssignableFrom(CustomTypefaceSpan::class.java) ||
                        Serializable::class.java.isAssignableFrom(CustomTypefaceSpan::class.java))
                        {
                    __span = savedStateHandle["span"]
                } else {
                    throw UnsupportedOperationException(CustomTypefaceSpan::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __span = null
            }
            val __startIndex : Int?
            if (savedStateHandle.contains("startIndex")) {
                __startIndex = savedStateHandle["startIndex"]
                if (__startIndex == null) {
                    throw IllegalArgumentException("Argument \"startIndex\" of type integer does not support null values")
                }
            } else {
                // -1 is used only when the key is absent, matching the constructor default;
                // endIndex below behaves the same way.
                __startIndex = -1
            }
            val __endIndex : Int?
            if (savedStateHandle.contains("endIndex")) {
                __endIndex = savedStateHandle["endIndex"]
                if (__endIndex == null) {
                    throw IllegalArgumentException("Argument \"endIndex\" of type integer does not support null values")
                }
            } else {
                __endIndex = -1
            }
            // The null checks above smart-cast the nullable locals, which lets them fill the
            // constructor's non-null parameters.
            return DnAlertDialogFragmentArgs(__icon, __message, __positiveButtonText,
                    __negativeButtonText, __dismissListener, __title, __cancelable, __span,
                    __startIndex, __endIndex)
        }
    }
}
