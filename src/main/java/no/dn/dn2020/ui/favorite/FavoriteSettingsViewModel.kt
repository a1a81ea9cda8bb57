/*
 * Backs a favourites settings screen by building one flat list of a header, the followed items and
 * the popular topics, authors and companies. It keeps that list in step with follow, unfollow,
 * reorder, expand and search actions. Data comes from SubscriptionManager: it is read from the
 * manager's properties, or fetched first when all three popular lists are empty. renderComponents
 * then appends the sections in a fixed order. Each later change edits components in place and then
 * posts an ItemChangeRange or index on a LiveData, so the view can apply the same insert, remove
 * or change; the position math relies on followed items starting at components index itemOffset.
 */
package no.dn.dn2020.ui.favorite

import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import no.dn.dn2020.DNApplication
import no.dn.dn2020.R
import no.dn.dn2020.data.component.BaseComponent
import no.dn.dn2020.data.component.Label
import no.dn.dn2020.data.component.Spacing
import no.dn.dn2020.data.component.SubscriptionComponent
import no.dn.dn2020.domain.subscription.SubscriptionManager
import no.dn.dn2020.usecase.analytics.AnalyticsManager
import no.dn.dn2020.usecase.analytics.AnalyticsModel
import no.dn.dn2020.usecase.favorite.FavoriteList
import no.dn.dn2020.usecase.favorite.FavoriteSettingsHeader
import no.dn.dn2020.usecase.favorite.Message
import no.dn.dn2020.usecase.favorite.NotificationSettings
import no.dn.dn2020.usecase.favorite.ReadMore
import no.dn.dn2020.usecase.feed.ItemChangeRange
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.getIndexOf
import no.dn.dn2020.util.getIndexOfSubscriptionComponent
import no.dn.dn2020.util.picasso.PicassoRequestCreatorFactory
import no.dn.dn2020.util.rest.DnCompletableObserver
import no.dn.dn2020.util.rest.DnDisposableSingleObserver
import no.dn.dn2020.util.ui.favorite.FavoriteSettingsViewHolderFactory
import no.dn.dn2020.util.ui.viewmodel.SingleLiveEvent

/**
 * As a ViewModel it outlives configuration changes, so a components list built once is reused by
 * loadItems instead of being rebuilt.
 */
class FavoriteSettingsViewModel @Inject constructor(
        val assets: Assets,
        val displayMetrics: DisplayMetrics,
        val viewHolderFactory: FavoriteSettingsViewHolderFactory,
        val picassoRequestCreatorFactory: PicassoRequestCreatorFactory,
        private val subscriptionManager: SubscriptionManager,
        private val analyticsManager: AnalyticsManager) : ViewModel() {

    /* -------------------------------------------------------------------------------------------
     * LiveData
     * -------------------------------------------------------------------------------------------
     */

    val refreshComponentsLiveData = SingleLiveEvent<Boolean>()
    /**
     * Set to true each time the followed list is saved after an add, remove or swap.
     */
    var subscriptionChangedLiveData = SingleLiveEvent<Boolean>()
    val showLoaderLiveData = SingleLiveEvent<Boolean>()
    /**
     * Holds a start position and count in components, posted after components has been edited so
     * that the positions match its new state.
     */
    val itemInsertLiveData = SingleLiveEvent<ItemChangeRange>()
    val subscriptionComponentAddedLiveData = SingleLiveEvent<String>()
    val itemChangeLiveData = SingleLiveEvent<ItemChangeRange>()
    val navigateToNotificationSettingsLiveData = SingleLiveEvent<Boolean>()
    val showSearchPopupLiveData = SingleLiveEvent<Boolean>()
    /**
     * Carries a row index in searchedComponents to redraw after a failed add or remove while the
     * search popup is shown.
     */
    val searchedItemChangeLiveData = MutableLiveData<Int>()
    val itemRemoveLiveData = SingleLiveEvent<ItemChangeRange>()

    /**
     * The layout built by renderComponents is: index 0 the search header, index 1 the "following"
     * label, then from index 2 either the message row or the followed items plus notification
     * settings, then the three popular sections.
     */
    val components = ArrayList<BaseComponent>()
    /**
     * Emptied and refilled on each non-null search result, and emptied when the query is empty.
     */
    val searchedComponents = ArrayList<SubscriptionComponent>()
    var subscriptions = ArrayList<SubscriptionComponent>()
    /**
     * Items followed through this screen; an item is taken out again when it is unfollowed here.
     */
    var addedSubscriptions = ArrayList<SubscriptionComponent>()
    /**
     * Held weakly so the ViewModel does not keep a view alive; it is set only when the search
     * stream is (re)built.
     */
    var anchorView: WeakReference<View>? = null

    private var popularTopics = ArrayList<SubscriptionComponent>()
    private var popularAuthors = ArrayList<SubscriptionComponent>()
    private var popularCompanies = ArrayList<SubscriptionComponent>()
    /**
     * Receives every submitted query; a new subject is created whenever the search stream has to
     * be rebuilt.
     */
    private var publishedQuery: PublishSubject<String>? = null
    private var searchDisposable: Disposable? = null
    /**
     * The same instance is inserted and later removed, so components.remove(message) finds the
     * exact object added earlier.
     */
    private val message = Message(DNApplication.instance.getString(R.string.favorite_settings_message_not_following))
    private val notificationSettings = NotificationSettings(DNApplication.instance.getString(R.string.favorite_settings_notification))
    /**
     * Position in components of the first followed item, after the header and the label, so
     * subscriptions[k] sits at components[k + 2].
     */
    private val itemOffset = 2
    /**
     * Number of popular entries shown per section before a ReadMore row replaces the rest.
     */
    private val subListIndex = 3
    /**
     * Holds the render, fetch and add requests so they can be cancelled together.
     */
    private val compositeDisposable = CompositeDisposable()

    /* -------------------------------------------------------------------------------------------
     * Initialization
     * -------------------------------------------------------------------------------------------
     */

    private fun addSubscriptionViewComponents() {
        // With no subscriptions this adds label, message and spacing (indices 1–3); with three it
        // adds the label, the items at 2–4, notification settings at 5, then spacing.
        components.apply {
            add(Label(DNApplication.instance.getString(R.string.favorite_settings_following)))
            if (subscriptions.isEmpty()) {
                add(message)
            } else {
                addAll(subscriptions)
                add(notificationSettings)
            }
            add(Spacing(assets.colors.colorPinkBg, assets.dimens.dp8))
        }
    }

    /**
     * Example: with 5 topics, the first 3 are shown plus a ReadMore row; with 3 or fewer, all are
     * shown followed by a dp42 spacing. This gives onReadMoreClick a list that ends the same way
     * once expanded.
     */
    private fun addPopularTopicsViewComponents() {
        components.apply {
            add(Label(DNApplication.instance.getString(R.string.dice_settings_popular_topics)))
            if (popularTopics.size > subListIndex) {
                addAll(popularTopics.subList(0, subListIndex))
                add(ReadMore(DNApplication.instance.getString(R.string.dice_settings_more_popular_topics)))
            } else {
                addAll(popularTopics)
                add(Spacing(assets.colors.colorWhite, assets.dimens.dp42))
            }
        }
    }

    private fun addPopularAuthorsViewComponents() {
        components.apply {
            add(Label(DNApplication.instance.getString(R.string.dice_settings_popular_authors)))
            if (popularAuthors.size > subListIndex) {
                addAll(popularAuthors.subList(0, subListIndex))
                add(ReadMore(DNApplication.instance.getString(R.string.dice_settings_more_popular_authors)))
            } else {
                addAll(popularAuthors)
                add(Spacing(assets.colors.colorWhite, assets.dimens.dp42))
            }
        }
    }

    private fun addPopularCompaniesViewComponents() {
        components.apply {
            add(Label(DNApplication.instance.getString(R.string.dice_settings_popular_companies)))
            if (popularCompanies.size > subListIndex) {
                addAll(popularCompanies.subList(0, subListIndex))
                add(ReadMore(DNApplication.instance.getString(R.string.dice_settings_more_popular_companies)))
            } else {
                addAll(popularCompanies)
                add(Spacing(assets.colors.colorWhite, assets.dimens.dp42))
            }
            // An extra dp57 spacing is added only after the companies section, closing the whole
            // list.
            add(Spacing(assets.colors.colorWhite, assets.dimens.dp57))
        }
    }

    /* -------------------------------------------------------------------------------------------
     * Internal
     * -------------------------------------------------------------------------------------------
     */

    private fun checkAndSendAnalyticsEvent(subscriptionComponent: SubscriptionComponent, isAddAction: Boolean) {
        // Only topics and authors are tracked; any other kind of component returns without an
        // event.
        if (!subscriptionComponent.isTopic() && !subscriptionComponent.isAuthor()) return
        // Authors get the author action strings; anything else that passed the check above uses
        // the company action strings.
        val eventName = DNApplication.instance.getString(when {
            subscriptionComponent.isAuthor() -> if (isAddAction) R.string.analytics_action_subscribe_author else R.string.analytics_action_unsubscribe_author
            else -> if (isAddAction) R.string.analytics_action_subscribe_company else R.string.analytics_action_unsubscribe_company
        })
        analyticsManager.trackAction(
                AnalyticsModel(eventName).apply {
                    // The component's identifier goes into the event's context data under the
                    // identifier key.
                    contextData[DNApplication.instance.getString(R.string.key_identifier)] = subscriptionComponent.identifier
                }
        )
    }

    private fun disposeCompositeDisposable() {
        // clear() disposes the held requests but leaves the container usable; dispose() would make
        // later add() calls dispose their argument at once.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    private fun fetchFavorites() {
        // On success the lists are read from the manager's properties, as in loadItems, then
        // rendered and the loader hidden.
        compositeDisposable.add(subscriptionManager.getFavorite(object : DnDisposableSingleObserver<FavoriteList>() {
            override fun onSuccess(t: FavoriteList) {
                subscriptions = subscriptionManager.subscriptions
                popularTopics = ArrayList(subscriptionManager.topTopics)
                popularAuthors = ArrayList(subscriptionManager.topAuthors)
                popularCompanies = ArrayList(subscriptionManager.topCompanies)
                renderComponents()
                showLoaderLiveData.value = false
            }

            override fun onError(exception: Exception) {
                // Only the loader is hidden; components stays empty, so a later loadItems call
                // goes through the fetch path again.
                showLoaderLiveData.value = false
            }
        }))
    }

    private fun initQueryPublisher() {
        // A fresh subject each time, since a stream that ended with an error cannot be
        // resubscribed to.
        publishedQuery = PublishSubject.create()
        publishedQuery?.let {
            // Waits until no new query has arrived for 500 ms, then starts a search;
            // switchMapSingle drops the result of an older search once a newer query arrives.
            // distinctUntilChanged skips a result list equal to the previous one, and results are
            // handled on the main thread.
            searchDisposable = it.debounce(500, TimeUnit.MILLISECONDS)
                    .switchMapSingle { query ->
                        // an empty query yields null, which ends up in the NullPointerException branch below
                        when {
                            query.isEmpty() -> null
                            else -> subscriptionManager.searchFavorite(query)
                        }
                    }
                    .distinctUntilChanged()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ favorites ->
                        favorites?.let {
                            // A non-empty result fills the popup list and shows it; an empty
                            // result hides the popup.
                            searchedComponents.apply {
                                clear()
                                if (favorites.isNotEmpty()) {
                                    addAll(favorites)
                                    showSearchPopupLiveData.value = true
                                } else {
                                    showSearchPopupLiveData.value = false
                                }
                            }
                        }
                    }, { error ->
                        if (error is NullPointerException) {
                            // An error ends the stream, and searchDisposable then reports
                            // disposed. The next onQueryTextSubmit therefore builds a new stream;
                            // errors other than NullPointerException end it without touching the
                            // popup.
                            searchedComponents.clear()
                            showSearchPopupLiveData.value = false
                        }
                    })
        }
    }

    private fun onAddSubscriptionItem(c: SubscriptionComponent) {
        // Cancels any pending render, fetch or earlier add before starting this one.
        disposeCompositeDisposable()
        showLoaderLiveData.value = true
        compositeDisposable.add(
                subscriptionManager.addSubscription(c, observer = object : DnDisposableSingleObserver<SubscriptionComponent>() {
                    override fun onError(exception: Exception) {
                        exception.printStackTrace()
                        showLoaderLiveData.value = false
                        // Redraws the toggled row so its check state is drawn again from the
                        // model, which is unchanged.
                        itemChangeLiveData.value = ItemChangeRange(components.getIndexOfSubscriptionComponent(c), 1)
                        if (showSearchPopupLiveData.value == true) {
                            searchedItemChangeLiveData.value = searchedComponents.getIndexOfSubscriptionComponent(c)
                        }
                    }

                    override fun onSuccess(respComponent: SubscriptionComponent) {
                        // The message row exists only when nothing is followed; if it was there,
                        // this is the first followed item.
                        val removed = components.remove(message)
                        if (removed) {
                            itemRemoveLiveData.value = ItemChangeRange(itemOffset, 1)
                        }
                        // Taken before subscriptions.add, so it points just past the last followed
                        // row. Example: with 3 followed, the index is 3 + 2 = 5, the slot of
                        // notification settings, which moves down to 6.
                        val index = subscriptions.size + itemOffset
                        if (showSearchPopupLiveData.value == true) {
                            itemChangeLiveData.value = ItemChangeRange(components.getIndexOfSubscriptionComponent(c), 1)
                        }
                        components.apply {
                            add(index, respComponent)
                            if (removed) {
                                // On a first follow the message at index 2 is replaced by the new
                                // item at 2 and notification settings at 3.
                                add(index + 1, notificationSettings)
                            }
                        }
                        subscriptions.add(respComponent)
                        subscriptionManager.saveSubscriptions(subscriptions)
                        addedSubscriptions.add(respComponent)
                        subscriptionChangedLiveData.value = true
                        showLoaderLiveData.value = false
                        // Example: a first follow inserts the range (2, 2); a later follow with 3
                        // already followed inserts (5, 1).
                        itemInsertLiveData.value = ItemChangeRange(index, if (removed) 2 else 1)
                        subscriptionComponentAddedLiveData.value = respComponent.name
                    }
                })
        )
    }

    private fun onRemoveSubscriptionItem(c: SubscriptionComponent, d: Int) {
        // Position of c in subscriptions; a negative value means it is not followed.
        val b = subscriptions.getIndexOf(c)
        if (b < 0) {
            // Nothing to delete, so the row at adapter position d is only redrawn.
            itemChangeLiveData.value = ItemChangeRange(d, 1)
        } else {
            showLoaderLiveData.value = true
            subscriptionManager.deleteSubscription(subscriptions[b], object : DnCompletableObserver() {
                override fun onSuccess() {
                    // Matching components position of the followed row, e.g. b = 0 gives i = 2.
                    val i = b + itemOffset
                    components.removeAt(i)
                    // Runs before subscriptions.removeAt(b) because it reads subscriptions[b].
                    addedSubscriptions.remove(subscriptions[b])
                    subscriptions.removeAt(b)
                    if (subscriptions.isEmpty()) {
                        // Notification settings are only shown while at least one item is
                        // followed.
                        components.remove(notificationSettings)
                    }
                    subscriptionManager.saveSubscriptions(subscriptions)
                    subscriptionChangedLiveData.value = true
                    showLoaderLiveData.value = false
                    // Example: unfollowing the last item with i = 2 removes the range (2, 2), the
                    // item and notification settings.
                    itemRemoveLiveData.value = ItemChangeRange(i, if (subscriptions.isEmpty()) 2 else 1)
                    //show message
                    if (subscriptions.isEmpty()) {
                        // The message takes the emptied slot at i, i.e. index 2.
                        components.add(i, message)
                        itemInsertLiveData.value = ItemChangeRange(i, 1)
                    }
                    // Looked up after the removal; if c also appears elsewhere in components, such
                    // as among the popular entries, that row is redrawn, and a negative index is
                    // skipped.
                    var index = components.getIndexOfSubscriptionComponent(c)
                    if (index >= 0) {
                        itemChangeLiveData.value = ItemChangeRange(index, 1)
                    }
                    checkAndSendAnalyticsEvent(c, false)
                }

                override fun onError(exception: Exception) {
                    exception.printStackTrace()
                    showLoaderLiveData.value = false
                    // Redraws the row the user toggled so it shows the unchanged followed state
                    // again.
                    itemChangeLiveData.value = ItemChangeRange(d, 1)
                    if (showSearchPopupLiveData.value == true) {
                        searchedItemChangeLiveData.value = searchedComponents.getIndexOfSubscriptionComponent(c)
                    }
                }
            })
        }
    }

    private fun renderComponents() {
        // Cancels any earlier render or fetch still held.
        disposeCompositeDisposable()
        compositeDisposable.add(
                Single.fromCallable {
                    components.apply {
                        add(FavoriteSettingsHeader(DNApplication.instance.getString(R.string.search_hint)))
                        addSubscriptionViewComponents()
                        addPopularTopicsViewComponents()
                        addPopularAuthorsViewComponents()
                        addPopularCompaniesViewComponents()
                    }
                }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<ArrayList<BaseComponent>>() {
                            override fun onSuccess(components: ArrayList<BaseComponent>) {
                                // Tells the view the whole list was built and should be redrawn.
                                refreshComponentsLiveData.value = true
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                            }
                        })
        )
    }

    /* -------------------------------------------------------------------------------------------
     * Public
     * -------------------------------------------------------------------------------------------
     */

    fun loadItems() {
        when {
            // A list already exists from an earlier call, so the view only redraws it.
            !components.isEmpty() -> refreshComponentsLiveData.value = true
            else -> {
                subscriptions = subscriptionManager.subscriptions
                popularTopics = ArrayList(subscriptionManager.topTopics)
                popularAuthors = ArrayList(subscriptionManager.topAuthors)
                popularCompanies = ArrayList(subscriptionManager.topCompanies)
                when {
                    // If the manager already has any popular items, the list is rendered at once;
                    // otherwise a loader is shown while fetchFavorites loads the data.
                    popularTopics.size > 0 || popularAuthors.size > 0 || popularCompanies.size > 0 -> {
                        renderComponents()
                        showLoaderLiveData.value = false
                    }
                    else -> {
                        showLoaderLiveData.value = true
                        fetchFavorites()
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels held requests, then the search stream if it is still running.
        disposeCompositeDisposable()
        searchDisposable?.let {
            if (!it.isDisposed) {
                searchDisposable?.dispose()
            }
        }
    }

    fun onItemSwap(fromPosition: Int, toPosition: Int) {
        // Adapter positions are shifted down by itemOffset to index subscriptions; e.g. swapping
        // positions 2 and 3 swaps subscriptions 0 and 1.
        Collections.swap(subscriptions, fromPosition - itemOffset, toPosition - itemOffset)
        subscriptionManager.saveSubscriptions(subscriptions)
        subscriptionChangedLiveData.value = true
        // components is swapped at the raw positions, so both lists keep the same order.
        Collections.swap(components, fromPosition, toPosition)
    }

    fun onNotificationSettingsClicked() {
        navigateToNotificationSettingsLiveData.setValue(true)
    }

    fun onQueryTextSubmit(view: View, query: String) {
        // The search stream is (re)built on the first query, or after an error has ended it.
        if (publishedQuery == null || searchDisposable == null || searchDisposable?.isDisposed == true) {
            anchorView = WeakReference(view)
            initQueryPublisher()
        }
        // An empty query hides the popup at once; it is still emitted, so a search in flight is
        // replaced.
        if (query.isEmpty()) {
            searchedComponents.clear()
            showSearchPopupLiveData.value = false
        }
        publishedQuery?.onNext(query)
    }

    fun onReadMoreClick(readMore: String, position: Int) {
        // The list edit is posted to run on a later pass of the main loop rather than inside the
        // caller.
        Handler(Looper.getMainLooper()).post {
            // The ReadMore text is compared with the three resource strings to decide which
            // section to expand.
            when (readMore) {
                DNApplication.instance.getString(R.string.dice_settings_more_popular_topics) -> {
                    components.let {
                        it.removeAt(position)
                        itemRemoveLiveData.value = ItemChangeRange(position, 1)
                        val index = position
                        // Example: with 5 topics and ReadMore at position p, topics 3 and 4 go to
                        // p and p+1, a dp42 spacing goes to p+2, and the range (p, 3) is inserted.
                        it.addAll(index, popularTopics.subList(subListIndex, popularTopics.size))
                        val count = popularTopics.size - subListIndex
                        it.add(index + count, Spacing(assets.colors.colorWhite, assets.dimens.dp42))
                        itemInsertLiveData.value = ItemChangeRange(position, count + 1)
                    }
                }
                DNApplication.instance.getString(R.string.dice_settings_more_popular_authors) -> {
                    components.let {
                        it.removeAt(position)
                        itemRemoveLiveData.value = ItemChangeRange(position, 1)
                        val index = position
                        it.addAll(index, popularAuthors.subList(subListIndex, popularAuthors.size))
                        val count = popularAuthors.size - subListIndex
                        it.add(index + count, Spacing(assets.colors.colorWhite, assets.dimens.dp42))
                        itemInsertLiveData.value = ItemChangeRange(position, count + 1)
                    }
                }
                DNApplication.instance.getString(R.string.dice_settings_more_popular_companies) -> {
                    components.let {
                        it.removeAt(position)
                        itemRemoveLiveData.value = ItemChangeRange(position, 1)
                        val index = position
                        it.addAll(index, popularCompanies.subList(subListIndex, popularCompanies.size))
                        val count = popularCompanies.size - subListIndex
                        it.add(index + count, Spacing(assets.colors.colorWhite, assets.dimens.dp42))
                        itemInsertLiveData.value = ItemChangeRange(position, count + 1)
                    }
                }
            }
        }
    }

    /**
     * A checked toggle follows the item; an unchecked one unfollows it, passing the adapter
     * position for redraws.
     */
    fun onSubscriptionAddOrRemove(subscriptionComponent: SubscriptionComponent, isChecked: Boolean, adapterPosition: Int) {
        when {
            isChecked -> onAddSubscriptionItem(subscriptionComponent)
            else -> onRemoveSubscriptionItem(subscriptionComponent, adapterPosition)
        }
    }
}
