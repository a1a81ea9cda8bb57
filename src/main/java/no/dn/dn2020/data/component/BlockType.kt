package no.dn.dn2020.data.component

/**
 * Supported block types
 */
enum class BlockType {
    /**
     * Standard block layout
     */
    DEFAULT,

    /**
     * Events block layout
     */
    EVENTS
}
