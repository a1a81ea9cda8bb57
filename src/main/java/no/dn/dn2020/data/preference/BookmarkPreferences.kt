/*
 * Keeps bookmarked article ids as a JSON array string under one key in a private SharedPreferences
 * file. Each public operation reloads the whole list, changes it in memory and writes it all back
 * through saveBookmarks, so the stored JSON is the only state. addBookmark skips null, empty and
 * already present ids, which keeps the list free of duplicates.
 */
package no.dn.dn2020.data.preference

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import no.dn.dn2020.di.util.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BookmarkPreferences @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {

    companion object {
        private const val PREF_NAME = "BookmarkPreferences"

        private const val PREF_KEY_BOOKMARK_ARTICLE_IDS = "bookmark_ids"

    }

    fun addBookmark(articleId: String?) {
        if (articleId.isNullOrEmpty()) return
        val bookmarks = loadBookmarks()
        if (bookmarks.contains(articleId)) return
        bookmarks.add(articleId)
        saveBookmarks(bookmarks)
    }

    /**
     * Removes only the first matching id; an absent id leaves the list unchanged, but it is still
     * rewritten.
     */
    fun removeBookmark(articleId: String) {
        val bookmarkList = loadBookmarks()
        bookmarkList.remove(articleId)
        saveBookmarks(bookmarkList)
    }

    fun isBookmark(articleId: String?): Boolean {
        if (articleId.isNullOrEmpty()) return false
        val bookmarks = loadBookmarks()
        return bookmarks.contains(articleId)
    }

    /**
     * A missing key, an empty string or JSON that Gson cannot parse all yield an empty list.
     */
    private fun loadBookmarks(): ArrayList<String> {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val bookmarkIds = preferences.getString(PREF_KEY_BOOKMARK_ARTICLE_IDS, null)
        val type = object : TypeToken<ArrayList<String>>() {}.type
        return if (bookmarkIds.isNullOrEmpty()) arrayListOf()
        else try {
            gson.fromJson(bookmarkIds, type)
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    fun saveBookmarks(bookmarks: List<String>): Boolean {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        val bookmarkIdsJsonStr = gson.toJson(bookmarks)
        editor.putString(PREF_KEY_BOOKMARK_ARTICLE_IDS, bookmarkIdsJsonStr)
        return editor.commit()
    }

    /**
     * Stores an empty JSON array rather than deleting the key; loadBookmarks reads either one as
     * no bookmarks.
     */
    fun clear() {
        saveBookmarks(arrayListOf())
    }
}
