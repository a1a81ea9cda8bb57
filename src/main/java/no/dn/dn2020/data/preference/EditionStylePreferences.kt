/*
 * Stores a list of edition styles as one JSON array in a private SharedPreferences file and looks
 * up a single style by name. saveEditionStyles replaces the whole list. getEditionsStyle parses it
 * again on every call and falls back to a default EditionStyle() when nothing is stored, the name
 * is empty, parsing fails or no style matches.
 */
package no.dn.dn2020.data.preference

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import no.dn.dn2020.data.component.EditionStyle
import no.dn.dn2020.di.util.ApplicationContext

/**
 * Linear search returning the first style whose name equals the argument, so with duplicate names
 * the earlier entry wins; no match gives a default style.
 */
private fun List<EditionStyle>.getStyle(name: String) : EditionStyle {
    for (style in this.iterator()) {
        if (style.name == name) return style
    }
    return EditionStyle()
}

/**
 * Utility for presenting edition styles
 */
@Singleton
class EditionStylePreferences @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {
    companion object {
        private const val PREF_NAME = "EditionStylePreferences"
        private const val PREF_KEY_EDITION_STYLES = "edition_styles"
    }

    /**
     * Get an edition style. Returns a default style if none found
     */
    fun getEditionsStyle(name: String): EditionStyle {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val ds = preferences.getString(PREF_KEY_EDITION_STYLES, null)
        return when {
            ds.isNullOrEmpty() || name.isEmpty() -> {
                // Return default
                EditionStyle()
            }
            else -> {
                // A TypeToken is needed because List<EditionStyle> is generic, and its element
                // type would otherwise be lost at runtime.
                val type: Type = object : TypeToken<List<EditionStyle>>() {}.type

                val styles = try {
                    gson.fromJson(ds, type) as List<EditionStyle>
                } catch (e: Exception) {
                    mutableListOf()
                }
                if (styles.isEmpty()) EditionStyle()
                else styles.getStyle(name)
            }
        }
    }

    /**
     * Stores the edition styles, replacing any previously stored ones.
     * @see getEditionsStyle
     */
    fun saveEditionStyles(styles: List<EditionStyle>): Boolean {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        val ds = gson.toJson(styles)
        editor.putString(PREF_KEY_EDITION_STYLES, ds)
        return editor.commit()
    }
}
