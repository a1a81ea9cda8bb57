package no.dn.dn2020.ui.web

var changedUrl: String? = null
