/*
 * Component holding a search result count as a String rather than a number.
 */
package no.dn.dn2020.data.component

data class SearchResultCount(val searchCount: String) : BaseComponent()
