package no.dn.dn2020.data.component

/**
 * Special type of component: a placeholder for the horizontal summary list item
 */
class FeatureHorizontalSummaryPlaceholder: BaseComponent()
