package no.dn.dn2020.data.component

import no.dn.dn2020.domain.wine.WineList

/**
 * Simple data class to display the wine list header
 */
data class MySmakListHeader(val wineList: WineList) : BaseComponent()
