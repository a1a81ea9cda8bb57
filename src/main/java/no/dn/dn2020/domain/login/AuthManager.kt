package no.dn.dn2020.domain.login

var isUserInfoFetched = false
