package no.dn.dn2020.util.ui.wine

var isAuthErrorOccurred = false
