package no.dn.dn2020.util.rest

import java.io.IOException

class SubscubeHttpException(val status: Int) : IOException()
