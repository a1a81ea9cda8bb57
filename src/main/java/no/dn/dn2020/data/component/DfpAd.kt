package no.dn.dn2020.data.component

import android.net.Uri
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * A component representing a DfpAd
 */
data class DfpAd (
    val provider: String? = null,
    val mobile_alias: String? = null,
    val mobile_ratio: Size? = null,
    val tablet_ratio: Size? = null,
    val size_type: String? = null,
    var uri: Uri? = null,
    var minInsertIndex: Int? = null,
    var maxInsertIndex: Int? = null,
    var adView: AdManagerAdView? = null,
    var editionStyle: EditionStyle = EditionStyle()
): BaseComponent()
