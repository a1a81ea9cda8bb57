package no.dn.dn2020.util.rest

import java.io.IOException

class SubscubeHttpException(status: Int) : DnHttpException(status)
