/*
 * Carries an optional photographer name, which defaults to null.
 */
package no.dn.dn2020.data.component

data class Photographer(val name: String? = null)
