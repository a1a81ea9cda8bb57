/*
 * Supplies image rows to a collection widget from the article list kept in
 * InvestorMediumPreferences. getCount reloads the stored list into data before rows are asked for.
 * getViewAt then builds each row: it downloads the inline image synchronously with Picasso, sets
 * title, topic and formatted date, and attaches a fill-in intent. Clicking opens the public URL
 * directly when shouldOpenExternally accepts it. Otherwise it opens an in-app URI that
 * explicitInvestorArticle builds from the first path segment and the article id.
 */
package no.dn.dn2020.ui.widget.dataprovider

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.squareup.picasso.Picasso
import java.io.IOException

import no.dn.dn2020.R
import no.dn.dn2020.data.rest.dao.WidgetItemDao
import no.dn.dn2020.ui.widget.preference.InvestorMediumPreferences
import no.dn.dn2020.util.explicitInvestorArticle
import no.dn.dn2020.util.widgetFormatDate
import no.dn.dn2020.util.ui.web.shouldOpenExternally

class InvestorMediumDataProvider(
    private val context: Context,
    private val investorMediumPreferences: InvestorMediumPreferences
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Set at construction but overwritten by each getCount call, so positions always refer to the
     * most recently loaded list.
     */
    var data: ArrayList<WidgetItemDao>? =
        investorMediumPreferences.loadWidgetData()?.components as ArrayList<WidgetItemDao>?

    override fun onCreate() {}
    override fun onDataSetChanged() {}
    override fun onDestroy() {}
    override fun hasStableIds() = true

    override fun getCount(): Int {
        // Reloading here keeps the count and the list read by getViewAt in step.
        data = investorMediumPreferences.loadWidgetData()?.components as ArrayList<WidgetItemDao>?
        return data?.size ?: 0
    }

    override fun getViewAt(position: Int): RemoteViews {
        val item = data?.get(position)

        val views = RemoteViews(context.packageName, R.layout.widget_investor_medium_item)
        val imageUrl = item?.representation?.inline
        // Every call builds a fresh RemoteViews, so the image view only ever needs hiding, never
        // re-showing. It is hidden when the item has no inline URL or the download throws
        // IOException.
        if (!imageUrl.isNullOrEmpty()) {
            // Synchronous load; RemoteViewsFactory callbacks run off the main thread
            val image = try {
                Picasso.get()
                    .load(imageUrl)
                    .get()
            } catch (e: IOException) {
                null
            }
            if (image != null) {
                views.setImageViewBitmap(R.id.imageView, image)
            } else {
                views.setViewVisibility(R.id.imageView, View.GONE)
            }
        } else {
            views.setViewVisibility(R.id.imageView, View.GONE)
        }
        views.setOnClickFillInIntent(R.id.widgetInvestorMediumContainer, item?.let { handleClickEvent(it) })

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

        // Example: if "/markets/2-1-99" remains after the prefix is stripped, removePrefix and
        // split give markets and 2-1-99, so urlTitle is "markets". A null URL becomes "", which
        // splits to one empty element.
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
        // Topic and date fall back to empty strings when the item or its fields are null.
        view.setTextViewText(R.id.dateTextView, widgetFormatDate(itemDao?.published_at ?: ""))
    }

}
