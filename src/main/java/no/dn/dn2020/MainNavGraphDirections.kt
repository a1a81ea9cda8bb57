/*
 * Builds navigation actions for the main graph: each nested data class pairs a fixed action id
 * from R with the arguments it carries, and the companion functions construct them with matching
 * defaults. A caller takes a NavDirections from a factory and hands it to a NavController, which
 * reads actionId and then the arguments getter. Each read of arguments builds a fresh Bundle from
 * the current property values, so calls share no state.
 */
package no.dn.dn2020

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor means the outer class is never instantiated; it only groups the action
 * classes and their factories.
 */
class MainNavGraphDirections private constructor() {
  public data class ActionSplashToFront(
    public val uri: String? = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splash_to_front

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Omitting uri stores an empty string under "uri", while passing null explicitly stores a
        // null value under that key.
        result.putString("uri", this.uri)
        return result
      }
  }

  public data class ActionSplashToNativeFront(
    public val uri: String? = "dnapp://front",
    public val pageName: String? = null,
    public val pageTitle: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splash_to_nativeFront

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("uri", this.uri)
        // These keys are snake_case ("page_name", "page_title"), while GlobalActionWeb writes
        // camelCase keys such as "pageTitle", so the receiving screen must read the exact key
        // written here or it gets null.
        result.putString("page_name", this.pageName)
        result.putString("page_title", this.pageTitle)
        return result
      }
  }

  public companion object {
    public fun globalActionFeed(
      uri: String? = null,
      pageName: String? = null,
      pageTitle: String? = null,
    ): NavDirections = MainNavGraphDirections.GlobalActionFeed(uri, pageName, pageTitle)

    public fun globalActionWeb(
      title: String? = null,
      leadText: String? = null,
      shareImageUrl: String? = null,
      uri: String? = null,
      pageTitle: String? = null,
      menuAction: String? = null,
      articleId: String? = null,
      shareToken: String? = null,
      isFromRegistration: Boolean = false,
    ): NavDirections = MainNavGraphDirections.GlobalActionWeb(title, leadText, shareImageUrl, uri,
        pageTitle, menuAction, articleId, shareToken, isFromRegistration)

    /**
     * The defaults mirror the constructor defaults, so calling this with no arguments gives the
     * same result as constructing ActionSplashToFront directly.
     */
    public fun actionSplashToFront(uri: String? = ""): NavDirections =
        MainNavGraphDirections.ActionSplashToFront(uri)

    public fun actionSplashToNativeFront(
      uri: String? = "dnapp://front",
      pageName: String? = null,
      pageTitle: String? = null
    ): NavDirections = MainNavGraphDirections.ActionSplashToNativeFront(uri, pageName, pageTitle)
  }

  /**
   * As a data class, two GlobalActionFeed values with the same uri, pageName and pageTitle are
   * equal.
   */
  public data class GlobalActionFeed(
    public val uri: String? = null,
    public val pageName: String? = null,
    public val pageTitle: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.global_action_feed

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("uri", this.uri)
        result.putString("page_name", this.pageName)
        result.putString("page_title", this.pageTitle)
        return result
      }
  }

  public data class GlobalActionWeb(
    public val title: String? = null,
    public val leadText: String? = null,
    public val shareImageUrl: String? = null,
    public val uri: String? = null,
    public val pageTitle: String? = null,
    public val menuAction: String? = null,
    public val articleId: String? = null,
    public val shareToken: String? = null,
    public val isFromRegistration: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.global_action_web

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("leadText", this.leadText)
        result.putString("shareImageUrl", this.shareImageUrl)
        result.putString("uri", this.uri)
        result.putString("pageTitle", this.pageTitle)
        result.putString("menuAction", this.menuAction)
        result.putString("articleId", this.articleId)
        result.putString("shareToken", this.shareToken)
        // isFromRegistration is the only non-String argument, so it is stored with putBoolean,
        // defaults to false, and must be read back as a Boolean.
        result.putBoolean("isFromRegistration", this.isFromRegistration)
        return result
      }
  }
}
