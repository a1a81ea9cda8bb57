/*
 * Event name plus mutable context data, enriched in place by tracking calls.
 */
package no.dn.dn2020.usecase.analytics

import java.util.HashMap

class AnalyticsModel(val event: String, val contextData: HashMap<String, String> = HashMap())
