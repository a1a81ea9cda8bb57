package no.dn.dn2020.ui.smak

var changedSelectedPosition: Int = -1
var wineSearchFromWeb = false
var wineSearchQuery: String? = null
