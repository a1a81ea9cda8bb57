/*
 * Holds one wine review teaser as a data class extending BaseComponent, where every descriptive
 * property is a nullable String or Boolean defaulting to null, so any subset may be supplied.
 */
package no.dn.dn2020.data.component

import no.dn.dn2020.data.rest.dao.WineFeedbackReqDao

/**
 * The last five properties are vars and can change after construction; because they sit in the
 * primary constructor, they count toward equals, hashCode and copy. Each instance gets its own new
 * WineFeedbackReqDao.
 */
data class WineTeaser
(
    val id:String?=null,
    val public_link:String?=null,
    val title:String?=null,
    val open_externally:Boolean?=null,
    val paid:Boolean?=null,
    val alcohol:String?=null,
    val country:String?=null,
    val importer:String?=null,
    val drink_from:String?=null,
    val year:String?=null,
    val tester:String?=null,
    val sold_at:String?=null,
    val drink_to:String?=null,
    val wine_type:String?=null,
    val acid:String?=null,
    val meal:String?=null,
    val score:String?=null,
    val size:String?=null,
    val price:String?=null,
    val taste_notes:String?=null,
    val product_id:String?=null,
    val district:String?=null,
    val producer:String?=null,
    val test_date:String?=null,
    val made_of:String?=null,
    val sugar:String?=null,
    val image_url:String?=null,

    var descriptionMaxLines:Int?=null,
    var isSwipeSection:Boolean=false,
    var showWineTeaserFooter:Boolean=false,
    var feedbackReqDao:WineFeedbackReqDao= WineFeedbackReqDao(),
    var wineCommentExpanded:Boolean=false

):BaseComponent()
