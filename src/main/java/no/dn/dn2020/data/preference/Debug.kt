/*
 * Holds a set of debug switches and test parameters as a Gson-serialisable data class. Each
 * SerializedName matches its Kotlin property name, so the stored JSON keys stay fixed even if a
 * property is later renamed.
 */
package no.dn.dn2020.data.preference

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Debug() needs no arguments. Kotlin then also generates a
 * no-argument constructor, which Gson can use so that keys missing from stored JSON keep these
 * defaults.
 */
data class Debug (
    @SerializedName("isLoginSuccess")   var isLoginSuccess: Boolean = true,
    @SerializedName("isAdsEnabled")     var isAdsEnabled: Boolean = true,
    @SerializedName("isSlowNetwork")    var isSlowNetwork: Boolean = false,
    @SerializedName("isNetworkFailure") var isNetworkFailure: Boolean = false,
    @SerializedName("isAuthError")      var isAuthError: Boolean = false,
    @SerializedName("isMockDate")       var isMockDate: Boolean = false,
    @SerializedName("mockDate")         var mockDate: String? = "2016.03.20 8:15:00",
    @SerializedName("newsFeedBase")     var newsFeedBase: String? = "Production",
    @SerializedName("isTestPublication")  var isTestPublication: Boolean = false,
    @SerializedName("testPublicationParam") var testPublicationParam: String? ="",
    @SerializedName("isTestNewsFeed")   var isTestNewsFeed: Boolean = false,
    @SerializedName("testNewsFeedParam") var testNewsFeedParam: String? = "",
    @SerializedName("isTestArticle")    var isTestArticle: Boolean = false,
    @SerializedName("testArticleParam") var testArticleParam: String? = ""
)
