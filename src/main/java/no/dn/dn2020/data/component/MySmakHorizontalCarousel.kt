package no.dn.dn2020.data.component

import android.os.Parcelable

import java.util.ArrayList

import no.dn.dn2020.util.ui.feed.MySmakHorizontalCarouselObserver

/**
 * Simple data class for the my smak horizontal carousel component
 */
data class MySmakHorizontalCarousel(
    val label: String,
    val components: ArrayList<BaseComponent>,
    var recyclerState: Parcelable? = null, //Parcelable used to save scroll position
    var observer: MySmakHorizontalCarouselObserver? = null
) : BaseComponent()
