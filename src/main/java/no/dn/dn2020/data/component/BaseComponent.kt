package no.dn.dn2020.data.component

/**
 * Base class of all list components
 */
abstract class BaseComponent
