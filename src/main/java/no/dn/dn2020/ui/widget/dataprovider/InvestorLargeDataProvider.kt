/*
 * Feeds rows to a home-screen collection widget from the article list stored in
 * InvestorLargePreferences. The host calls getCount first, which reloads that list into data. It
 * then calls getViewAt for each position, which inflates a row, fills title, topic and date, and
 * attaches a fill-in intent. The intent opens the public URL directly when shouldOpenExternally
 * accepts it. Otherwise it opens an in-app URI that explicitInvestorArticle builds from the first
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
import no.dn.dn2020.ui.widget.preference.InvestorLargePreferences
import no.dn.dn2020.util.explicitInvestorArticle
import no.dn.dn2020.util.widgetFormatDate
import no.dn.dn2020.util.ui.web.shouldOpenExternally

class InvestorLargeDataProvider(
    private val context: Context,
    private val investorLargePreferences: InvestorLargePreferences
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Filled once at construction and replaced on every getCount, so getViewAt indexes the list
     * behind the latest count.
     */
    var data: ArrayList<WidgetItemDao>? =
        investorLargePreferences.loadWidgetData()?.components as ArrayList<WidgetItemDao>?

    override fun onCreate() {}
    override fun onDataSetChanged() {}
    override fun onDestroy() {}
    override fun hasStableIds() = true

    override fun getCount(): Int {
        data = investorLargePreferences.loadWidgetData()?.components as ArrayList<WidgetItemDao>?
        return data?.size ?: 0
    }

    override fun getViewAt(position: Int): RemoteViews {
        // A null list yields a null item, and every field then falls back to an empty string.
        val item = data?.get(position)
        val views = RemoteViews(context.packageName, R.layout.widget_investor_large_item)
        views.setOnClickFillInIntent(R.id.widgetInvestorLargeContainer, item?.let { handleClickEvent(it) })

        views.setTextViewText(R.id.titleTextView, item?.title ?: "")
        renderFooter(views, item)
        return views
    }

    override fun getLoadingView(): RemoteViews? = null
    override fun getViewTypeCount() = 2
    override fun getItemId(position: Int) = position.toLong()

    private fun handleClickEvent(itemDao: WidgetItemDao): Intent {
        val articleId = itemDao.id ?: ""
        if (shouldOpenExternally(itemDao.public_url)) return Intent(Intent.ACTION_VIEW, Uri.parse(itemDao.public_url))

        // If public_url lacks the prefix, replace leaves it unchanged. A null URL becomes an empty
        // string, whose split still gives one element, so get(0) cannot fail and the title is
        // empty.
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
        // A missing published_at is still passed through, as an empty string, to widgetFormatDate.
        view.setTextViewText(R.id.dateTextView, widgetFormatDate(itemDao?.published_at ?: ""))
    }

}
