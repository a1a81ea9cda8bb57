/*
 * Turns wine list DAOs into WineList domain objects with their wines, dropping any list without an
 * id or non-empty name and any wine without a non-empty wine_id.
 */
package no.dn.dn2020.data.converter

import java.util.ArrayList

import no.dn.dn2020.data.rest.dao.WineIdDao
import no.dn.dn2020.data.rest.dao.WineListDao
import no.dn.dn2020.domain.wine.Wine
import no.dn.dn2020.domain.wine.WineList

/**
 * Null or empty input yields an empty list, never null.
 */
fun fromDao(daos: List<WineListDao>?): ArrayList<WineList> {
    val wineLists = ArrayList<WineList>()
    if (daos != null && daos.isNotEmpty()) {
        for (dao in daos) {
            val list = fromDao(dao)
            if (list != null) {
                wineLists.add(list)
            }
        }
    }
    return wineLists
}

fun fromDao(dao: WineListDao?): WineList? {
    var wineList: WineList? = null

    if (dao != null && dao.id != null && dao.name != null && dao.name.isNotEmpty()) {
        wineList = WineList(dao.id ?: 0, dao.name)
        // A valid list with no wine ids is still kept, with an empty wines collection.
        if (dao.wineIds != null && dao.wineIds.isNotEmpty()) {
            for (wineIdDao: WineIdDao in dao.wineIds) {
                val wine = fromDao(wineIdDao)
                if (wine != null) {
                    wineList.wines.add(wine)
                }
            }
        }
    }

    return wineList
}

fun fromDao(dao: WineIdDao?): Wine? {
    var wine: Wine? = null

    if (dao != null && dao.wine_id != null && dao.wine_id.isNotEmpty()) {
        // Only wine_id is checked; product_id and image_url pass through as they are, possibly
        // null.
        wine = Wine(
            wineId = dao.wine_id,
            productId = dao.product_id,
            imageUrl = dao.image_url
        )
    }

    return wine
}
