package no.dn.dn2020.data.component

/**
 * Represents an article summary in the feeds
 */
open class ArticleSummary(
    /**
     * Header/subtitle
     */
    open val header: no.dn.dn2020.data.component.Header? = null,
    open val id: String? = null,
    open val type: String? = null,
    /**
     * Image object
     */
    open val image: no.dn.dn2020.data.component.Image? = null,
    open var imageUrl: String? = null,
    open var shareImageUrl: String? = null,
    open val layout: no.dn.dn2020.data.component.Layout = no.dn.dn2020.data.component.Layout("default", "default"),
    open val lead_text: String? = null,
    open var leadTextMaxLines: Int? = null,
    open var leadTextMaxHeight: Int? = null,
    open var leadTextMinHeight: Int? = null,
    open val paid: Boolean? = false,

    /**
     * Share link
     */
    open val public_link: String? = null,
    /**
     * Date
     */
    open val published_at: String? = null,
    open val title: String? = null,
    open var titleHeight: Int? = null,
    open var titleMaxLines: Int? = null,
    open var titleMaxHeight: Int? = null,
    open var titleMinHeight: Int? = null,
    open val kicker: String? = null,
    open var kickerHeight: Int? = null,

    /**
     * Whether there is a video available
     */
    open val isVideo: Boolean = false,

    /**
     * Badge
     */
    open val badge: String? = null,

    // Displayed author, as one string
    open val authorName: String? = null,
    open val authorImage: no.dn.dn2020.data.component.Image? = null,
    open var authorImageUrl: String? = null,

    open var priority: String = "A",
    open var editionStyle: no.dn.dn2020.data.component.EditionStyle = no.dn.dn2020.data.component.EditionStyle(),

    // Skin name
    open val skin: String? = null,
    open val skinResourceId: Int = 0,
    open val background: String = no.dn.dn2020.data.component.Background.NONE,
    open val created_time: String? = null,
    open var isLightTitle: Boolean = false,

    open val authorTitle: String? = null,
    /**
     * Whether to treat this article as a section page
     */
    open var isSectionPage: Boolean = false
) : BaseComponent()
