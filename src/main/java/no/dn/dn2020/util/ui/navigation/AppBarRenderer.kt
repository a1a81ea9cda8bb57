/*
 * Builds or rebinds a simple app bar for the current screen and publishes the result through
 * MainViewModel LiveData. renderSimpleAppBar is the only public entry point. It inflates a fresh
 * AppbarSimpleBinding or binds a saved AppBarLayout, then applies colours, the toolbar icon, the
 * title and a content area chosen by ContentViewState, in that order. User actions in the search
 * fields, filter taps and barcode-scan taps are not handled here; they are posted to the
 * SingleLiveEvent fields for observers to act on. The binding from the latest render is kept in a
 * field, and its root is returned.
 */
package no.dn.dn2020.util.ui.navigation

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import no.dn.dn2020.R
import no.dn.dn2020.databinding.AppbarSimpleBinding
import no.dn.dn2020.databinding.LayoutWineSearchBarBinding
import no.dn.dn2020.di.util.ActivityContext
import no.dn.dn2020.di.util.ActivityScope
import no.dn.dn2020.ui.MainViewModel
import no.dn.dn2020.ui.StatusBarTheme
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.showKeyboard
import no.dn.dn2020.util.stateList
import no.dn.dn2020.util.ui.viewmodel.SingleLiveEvent

/**
 * Activity-scoped, so every render call within one activity component shares the same instance and
 * the same event fields below.
 */
@ActivityScope
class AppBarRenderer @Inject constructor(
    @ActivityContext val context: Context,
    private val assets: Assets
) {

    /**
     * Null until the first render that passes the rootView/bottomNavigation check; each later
     * render replaces it with the new binding.
     */
    private var binding: AppbarSimpleBinding? = null
    /**
     * Receives the trimmed text after every edit, from either the filter search field or the wine
     * search field.
     */
    val queryPublisherLiveData = SingleLiveEvent<String>()
    /**
     * Posted only from SEARCH_BAR mode, either by the keyboard search action or by the action
     * button.
     */
    val searchActionClickedLiveDada = SingleLiveEvent<String>()
    val suggestionLiveDada = SingleLiveEvent<String>()
    /**
     * Filter mode posts the binding root here, while the wine search modes post
     * binding.appBarLayout.
     */
    val showOrHideSearchFilterLiveData = SingleLiveEvent<AppBarLayout>()
    val scanBarCodeLiveData = SingleLiveEvent<Boolean>()
    /**
     * Lets observers anchor suggestion UI to the included wine search bar; posted each time a wine
     * search state is rendered.
     */
    val suggestionAnchorBindingLiveData = SingleLiveEvent<LayoutWineSearchBarBinding>()

    /**
     * Posts a change only when the requested state differs from the current value, and a null
     * current value counts as hidden. For example, current null with showBottomNavigation true
     * posts true, while current true with true posts nothing.
     */
    private fun sendBottomNavigationVisibilityEventIfNotVisible(
        mainVM: MainViewModel,
        showBottomNavigation: Boolean
    ) {
        when {
            mainVM.bottomNavigationVisibilityLiveData.value != true && showBottomNavigation -> {
                mainVM.bottomNavigationVisibilityLiveData.postValue(true)
            }
            mainVM.bottomNavigationVisibilityLiveData.value == true && !showBottomNavigation -> {
                mainVM.bottomNavigationVisibilityLiveData.postValue(false)
            }
        }
    }

    /**
     * Sets background colours and a first title colour (white for "light" contrast, black
     * otherwise); setUpToolbarTitle runs later and recolours any non-empty title.
     */
    private fun setColorsAccordingEditionStyle(
        statusBarTheme: StatusBarTheme,
        binding: AppbarSimpleBinding
    ){
        binding.run {
            root.setBackgroundColor(statusBarTheme.color)
            toolbar.setBackgroundColor(statusBarTheme.color)
            if (statusBarTheme.contrastColor == "light") {
                tvToolbarTitle.setTextColor(assets.colors.colorWhite)
            } else {
                tvToolbarTitle.setTextColor(assets.colors.colorBlack)
            }
        }
    }

    /**
     * Sets the root's elevation first, then the visibility and listeners of the content area for
     * the given state. Elevation is 8dp for every state except the two wine search states, which
     * get 0: SEARCH_BAR gives 8dp, TAB_LAYOUT_WINE_SEARCH gives 0.
     */
    private fun setUpContainerView(
        binding: AppbarSimpleBinding,
        contentViewState: ContentViewState,
        searchQuery: String?
    ){
        ((if (contentViewState != ContentViewState.TAB_LAYOUT_WINE_SEARCH
            &&  contentViewState != ContentViewState.LAYOUT_WINE_SEARCH)
            assets.dimens.dp8.toFloat()
        else 0f).let {
            binding.root.translationZ = it
            binding.root.elevation = it
            binding.root.invalidate()
        })
        when (contentViewState) {
            ContentViewState.SEARCH_BAR -> {
                // A null query clears the field to "", unlike the wine search branch, which leaves
                // existing text in place.
                binding.etSearchView.setText(searchQuery ?: "")
                binding.tabLayoutSmak.isGone = true
                binding.tabLayoutFixed.isVisible = false
                binding.groupSearchBar.isVisible = true
                binding.groupSearchFilter.isGone = true
                binding.includedWineSearch.root.isVisible = false
                binding.contentView.isVisible = true
                binding.ivSearchActionButton.setImageResource(R.drawable.ic_search)

                // The IME search action posts only when the trimmed text is not blank; "   " posts
                // nothing.
                binding.etSearchView.setOnEditorActionListener { view, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH &&
                        binding.etSearchView.text.toString().trim().isNotEmpty()) {
                        searchActionClickedLiveDada.postValue(
                            binding.etSearchView.text.toString().trim()
                        )
                    }
                    // Returning false leaves the editor's default handling of the action in place.
                    false
                }
                // Unlike the IME path, the button posts without a blank check, so an empty field
                // posts "".
                binding.ivSearchActionButton.setOnClickListener {
                    searchActionClickedLiveDada.postValue(
                        binding.etSearchView.text.toString().trim()
                    )
                }
            }

            ContentViewState.SEARCH_BAR_WITH_FILTER -> {
                // Besides the root elevation set above, this mode also flattens the view bound as
                // appBarLayout.
                binding.appBarLayout.run {
                    translationZ = 0f
                    elevation = 0f
                    invalidate()
                }
                // The text is set before this call's watcher is attached, so that watcher does not
                // post the initial query.
                binding.etSearchView.setText(searchQuery ?: "")
                binding.tabLayoutSmak.isGone = true
                binding.tabLayoutFixed.isVisible = false
                binding.groupSearchBar.isVisible = true
                binding.groupSearchFilter.isVisible = true
                binding.includedWineSearch.root.isVisible = false
                binding.contentView.isVisible = true
                // The icon starts as close when the field has text and as search when it is empty;
                // the watcher below keeps it in step with every edit.
                binding.ivSearchActionButton.setImageResource(if (!binding.etSearchView.text.isNullOrEmpty())
                    R.drawable.ic_close
                else R.drawable.ic_search
                )
                binding.tvSearchFilter.setOnClickListener {
                    binding.root.let {
                        showOrHideSearchFilterLiveData.postValue(it)
                    }
                }
                // Each render in this mode adds another watcher to the field; setText replaces
                // nothing.
                binding.etSearchView.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                        queryPublisherLiveData.postValue(p0.toString().trim())
                    }
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        binding.ivSearchActionButton.setImageResource(
                            if (!binding.etSearchView.text.isNullOrEmpty())
                                R.drawable.ic_close
                            else R.drawable.ic_search
                        )
                    }
                })
                // In this mode the action button clears the field instead of searching: it focuses
                // the field, opens the keyboard, then empties it. With "rioja" typed, a tap makes
                // the watcher post "" and switch the icon back to search.
                binding.ivSearchActionButton.setOnClickListener {
                    binding.etSearchView.requestFocus()
                    showKeyboard(binding.etSearchView)
                    binding.etSearchView.setText("")
                }
            }

            ContentViewState.LAYOUT_WINE_SEARCH,
            ContentViewState.TAB_LAYOUT_WINE_SEARCH -> {
                binding.groupSearchBar.isGone = true
                binding.groupSearchFilter.isGone = true
                binding.tabLayoutFixed.isVisible = false
                // Tabs appear only for the tabbed wine variant; LAYOUT_WINE_SEARCH hides them.
                binding.tabLayoutSmak.isVisible = contentViewState == ContentViewState.TAB_LAYOUT_WINE_SEARCH
                binding.includedWineSearch.root.isVisible = true
                binding.contentView.isVisible = true
                // Posted before the query text is applied below.
                suggestionAnchorBindingLiveData.postValue(binding.includedWineSearch)
                binding.includedWineSearch.run {
                    // A null query keeps whatever text the wine field already holds from an
                    // earlier render.
                    searchQuery?.let {
                        etWineSearchView.setText(searchQuery)

                    }
                    // Same close/search icon rule as the filter mode, applied to the wine search
                    // field.
                    ivWineSearchActionButton.setImageResource(if (!etWineSearchView.text.isNullOrEmpty())
                        R.drawable.ic_close
                    else R.drawable.ic_search
                    )
                    tvWineSearchFilter.setOnClickListener {
                        binding.appBarLayout.let {
                            showOrHideSearchFilterLiveData.postValue(it)
                        }
                    }
                    etWineSearchView.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(p0: Editable?) {
                            queryPublisherLiveData.postValue(p0.toString().trim())
                        }

                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {
                        }

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                            ivWineSearchActionButton.setImageResource(
                                if (!etWineSearchView.text.isNullOrEmpty())
                                    R.drawable.ic_close
                                else R.drawable.ic_search
                            )
                        }
                    })
                    // The scan tap only signals intent; observers start the scan.
                    tvScanWineBarcode.setOnClickListener {
                        scanBarCodeLiveData.postValue(true)
                    }
                    // Mirrors the filter-mode action button: focus, keyboard, then clear, which
                    // makes the watcher post "".
                    ivWineSearchActionButton.setOnClickListener {
                        etWineSearchView.requestFocus()
                        showKeyboard(etWineSearchView)
                        etWineSearchView.setText("")
                    }
                }
            }

            // Exactly one of the two tab layouts is shown, matching the state.
            ContentViewState.TAB_LAYOUT_SMAK,
            ContentViewState.TAB_LAYOUT_FIXED -> {
                binding.groupSearchBar.isVisible = false
                binding.groupSearchFilter.isVisible = false
                binding.tabLayoutSmak.isVisible = contentViewState == ContentViewState.TAB_LAYOUT_SMAK
                binding.tabLayoutFixed.isVisible = contentViewState == ContentViewState.TAB_LAYOUT_FIXED
                binding.includedWineSearch.root.isVisible = false
                binding.contentView.isVisible = true
            }

            // Only the content container is hidden; its children keep the visibility from the
            // previous render.
            ContentViewState.GONE -> {
                binding.contentView.isVisible = false
            }

            else -> {}
        }
    }

    /**
     * Tint precedence: isSmak gives colorRed3 whatever the contrast; otherwise "light" gives white
     * and anything else gives colorBlueAppBar.
     */
    private fun setUpToolbarIcon(
        binding: AppbarSimpleBinding,
        iconState: IconState,
        icon: Int,
        statusBarTheme: StatusBarTheme
    ){
        binding.ivToolbarIcon.run {
            when (iconState) {
                // Hidden without changing the image or gravity, so a later START or CENTER render
                // reassigns both.
                IconState.GONE -> this.isVisible = false
                IconState.CENTER,
                IconState.START -> {
                    this.imageTintList = if (statusBarTheme.isSmak)
                        assets.colors.colorRed3.stateList()
                    else
                        if(statusBarTheme.contrastColor == "light")
                            assets.colors.colorWhite.stateList()
                        else assets.colors.colorBlueAppBar.stateList()
                    (this.layoutParams as Toolbar.LayoutParams).gravity =
                        when(iconState){
                            IconState.START -> Gravity.START
                            else -> Gravity.CENTER
                        }
                    this.setImageResource(icon)
                    this.isVisible = true
                }
                else -> {}
            }
        }
    }

    /**
     * The text is always assigned, so an empty title clears the old text and hides the view.
     */
    private fun setUpToolbarTitle(
        binding: AppbarSimpleBinding,
        title: String,
        showTitleInCenter: Boolean,
        statusBarTheme: StatusBarTheme
    ){
        binding.tvToolbarTitle.run {
            text = title
            if(title.isEmpty())
                this.isVisible = false
            else {
                // Overrides the colour from setColorsAccordingEditionStyle: white for "light"
                // contrast, colorBlueAppBar otherwise.
                this.setTextColor(
                    if(statusBarTheme.contrastColor == "light")
                        assets.colors.colorWhite
                    else assets.colors.colorBlueAppBar
                )
                (this.layoutParams as Toolbar.LayoutParams).gravity = if (showTitleInCenter)
                    Gravity.CENTER else Gravity.START
                this.isVisible = true
            }
        }
    }

    /**
     * Returns null and changes nothing unless both mainVM.rootView and mainVM.bottomNavigation are
     * set. The defaults give a back arrow at the start, no title, no content area, a visible app
     * bar, hidden navigation, visible bottom navigation and the primary colour with "dark"
     * contrast.
     */
    fun renderSimpleAppBar(
        savedAppBarLayout: AppBarLayout?,
        mainVM: MainViewModel,
        iconState: IconState = IconState.START,
        icon: Int = R.drawable.ic_arrow_back,
        title: String = "",
        showTitleInCenter: Boolean = true,
        contentViewState: ContentViewState = ContentViewState.GONE,
        searchQuery: String? = null,
        showAppBar : Boolean = true,
        showNavigation: Boolean = false,
        showBottomNavigation: Boolean = true,
        statusBarTheme: StatusBarTheme = StatusBarTheme(assets.colors.colorPrimary, "dark")
    ): AppBarLayout? {
        if(mainVM.rootView != null && mainVM.bottomNavigation != null) {
            (if (savedAppBarLayout == null) {
                // Inflated with attachToRoot false, so it is not added to rootView here; observers
                // of appBarLiveData receive it.
                AppbarSimpleBinding.inflate(LayoutInflater.from(context), mainVM.rootView, false).also {
                    binding = it
                }
            } else {
                // Rebinding reuses the saved views, so listeners from earlier renders stay on any
                // view whose listener is not reassigned.
                AppbarSimpleBinding.bind(savedAppBarLayout).also {
                    binding = it
                }
            }).run {
                // Lifting is switched off so scrolling cannot alter the elevation set in
                // setUpContainerView.
                this.root.setLiftable(false)
                this.root.isLiftOnScroll = false
                // Colours must run before setUpToolbarTitle, which overwrites the title colour.
                setColorsAccordingEditionStyle(
                    statusBarTheme,
                    this
                )
                setUpToolbarIcon(
                    this,
                    iconState,
                    icon,
                    statusBarTheme
                )
                setUpToolbarTitle(
                    this,
                    title,
                    showTitleInCenter,
                    statusBarTheme
                )
                setUpContainerView(
                    this,
                    contentViewState,
                    searchQuery
                )
                // With showAppBar false, observers receive null, yet the binding is still
                // configured and its root is returned.
                mainVM.appBarLiveData.postValue(if(showAppBar) this.root else null)
                mainVM.showActionBarLiveData.postValue(showAppBar)
                // Cleared because the visible title lives in tvToolbarTitle, not the action bar.
                mainVM.actionBarTitleLiveData.postValue("")
                // Navigation shows only when both the app bar and navigation are requested.
                mainVM.showNavigationLiveData.postValue(
                    showAppBar && showNavigation
                )
                sendBottomNavigationVisibilityEventIfNotVisible(
                    mainVM,
                    showBottomNavigation
                )
                // Posted last; it is the theme used for every colour decision above.
                mainVM.statusBarColorLiveData.postValue(statusBarTheme)
            }
            // Reads the field just assigned in the branch above.
            return binding?.root
        }
        return null
    }

}
