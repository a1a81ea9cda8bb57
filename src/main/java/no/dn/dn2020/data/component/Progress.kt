/*
 * Component with an orientation defaulting to 1 and contrast colour defaulting to "default".
 */
package no.dn.dn2020.data.component

data class Progress(
    val orientation: Int = 1,
    val contrastColor: String = "default"
) : BaseComponent()
