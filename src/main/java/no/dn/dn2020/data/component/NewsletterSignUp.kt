package no.dn.dn2020.data.component

/**
 * Component for newsletter sign up
 */
class NewsletterSignUp : BaseComponent()
