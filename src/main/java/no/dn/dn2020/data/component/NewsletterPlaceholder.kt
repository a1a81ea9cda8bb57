package no.dn.dn2020.data.component

/**
 * Placeholder component for the newsletter list
 */
class NewsletterPlaceholder : BaseComponent()
