/*
 * Builds the rows of a compact collection widget from the article list saved in
 * InvestorSmallPreferences. Each getCount call reloads that list into data, and getViewAt reads
 * from it. getViewAt inflates a text-only row with title, topic and formatted date, and attaches a
 * fill-in intent. The intent opens the public URL as-is when shouldOpenExternally accepts it.
 * Otherwise it opens an in-app article URI made by explicitInvestorArticle from the URL's first
 * path segment and the item id.
 */
package no.dn.dn2020.ui.widget.dataprovider

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import no.dn.dn2020.R
import no.dn.dn2020.data.rest.dao.WidgetItemDao
import no.dn.dn2020.ui.widget.preference.InvestorSmallPreferences
import no.dn.dn2020.util.explicitInvestorArticle
import no.dn.dn2020.util.widgetFormatDate
import no.dn.dn2020.util.ui.web.shouldOpenExternally

class InvestorSmallDataProvider(
    private val context: Context,
    private val investorSmallPreferences: InvestorSmallPreferences
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Initial load at construction; getCount replaces it, so getViewAt sees the same list that was
     * counted.
     */
    var data: ArrayList<WidgetItemDao>? =
        investorSmallPreferences.loadWidgetData()?.components as ArrayList<WidgetItemDao>?

    override fun onCreate() {}
    override fun onDataSetChanged() {}
    override fun onDestroy() {}
    override fun hasStableIds() = true

    override fun getCount(): Int {
        data = investorSmallPreferences.loadWidgetData()?.components as ArrayList<WidgetItemDao>?
        return data?.size ?: 0
    }

    override fun getViewAt(position: Int): RemoteViews {
        // When no list is stored, the item is null and the row shows empty text with a null click
        // intent.
        val item = data?.get(position)
        val views = RemoteViews(context.packageName, R.layout.widget_investor_small_item)
        views.setOnClickFillInIntent(R.id.widgetInvestorSmallContainer, item?.let { handleClickEvent(it) })

        views.setTextViewText(R.id.titleTextView, item?.title ?: "")
        renderFooter(views, item)
        return views
    }

    override fun getLoadingView(): RemoteViews? = null
    override fun getViewTypeCount() = 1
    override fun getItemId(position: Int) = position.toLong()

    private fun handleClickEvent(itemDao: WidgetItemDao): Intent {
        val articleId = itemDao.id ?: ""
        if (shouldOpenExternally(itemDao.public_url)) return Intent(Intent.ACTION_VIEW, Uri.parse(itemDao.public_url))

        // A URL without the prefix keeps its full text here. A null URL becomes "", and splitting
        // "" still yields one element, so get(0) always succeeds.
        val urlPath = itemDao.public_url?.replace("https://www.dn.no/investor", "") ?: ""
        // First path segment after the investor prefix
        val urlTitle = urlPath
            .removePrefix("/")
            .split("/")
            .get(0)

        val articleUri = explicitInvestorArticle(urlTitle, articleId)
        return Intent(Intent.ACTION_VIEW, articleUri)
    }

    private fun renderFooter(
        view: RemoteViews,
        itemDao: WidgetItemDao?
    ) {
        view.setTextViewText(R.id.categoryTextView, itemDao?.topic ?: "")
        // An absent publish date reaches widgetFormatDate as an empty string.
        view.setTextViewText(R.id.dateTextView, widgetFormatDate(itemDao?.published_at ?: ""))
    }

}
