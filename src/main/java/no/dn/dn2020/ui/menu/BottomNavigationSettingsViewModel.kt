package no.dn.dn2020.ui.menu

import android.view.View
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import no.dn.dn2020.R
import no.dn.dn2020.data.preference.BottomNavigationPreferences
import no.dn.dn2020.ui.MainViewModel

class BottomNavigationSettingsViewModel @Inject constructor(private val bottomNavigationPreferences: BottomNavigationPreferences) :
    ViewModel() {
    private lateinit var mainVM: MainViewModel
    var actions = arrayListOf<String>()

    fun getActionForView(v: View): String {
        return when (v.id) {
            R.id.action_magasinet -> v.context.getString(R.string.action_magasinet)
            R.id.action_latest_news -> v.context.getString(R.string.action_latest_news)
            R.id.action_favorite -> v.context.getString(R.string.action_favorite)
            R.id.action_wine_search -> v.context.getString(R.string.action_wine_search)
            R.id.action_smak -> v.context.getString(R.string.action_smak)
            R.id.action_video -> v.context.getString(R.string.action_video)
            R.id.action_investor -> v.context.getString(R.string.action_investor)
            R.id.action_eavis -> v.context.getString(R.string.action_eavis)
            R.id.action_podkast -> v.context.getString(R.string.action_podkast)
            R.id.action_d2 -> v.context.getString(R.string.action_d2)
            else -> ""
        }
    }

    fun getIdentifierForView(v: View): String {
        return when (v.id) {
            R.id.action_magasinet -> v.context.getString(R.string.menu_identifier_magasinet)
            R.id.action_latest_news -> v.context.getString(R.string.menu_identifier_siste)
            R.id.action_favorite -> v.context.getString(R.string.menu_identifier_favorites)
            R.id.action_wine_search -> v.context.getString(R.string.menu_identifier_wine_search)
            R.id.action_smak -> v.context.getString(R.string.menu_identifier_smak)
            R.id.action_video -> v.context.getString(R.string.menu_identifier_video)
            R.id.action_investor -> v.context.getString(R.string.menu_identifier_investor)
            R.id.action_eavis -> v.context.getString(R.string.menu_identifier_eavis)
            R.id.action_podkast -> v.context.getString(R.string.menu_identifier_podkast)
            R.id.action_d2 -> v.context.getString(R.string.menu_identifier_d2)
            else -> ""
        }
    }

    fun loadActions(): List<String> {
        actions = ArrayList(bottomNavigationPreferences.loadBottomNavigationActions())
        return actions
    }

    fun modifyActions(action: String, isChecked: Boolean) {
        if (action.isEmpty()) return

        if (isChecked) actions.add(action)
        else actions.remove(action)

        bottomNavigationPreferences.saveBottomNavigationActions(actions)
        mainVM.bottomNavigationActionChangedLiveData.value = actions
    }

    fun viewAppeared(mainVM: MainViewModel) {
        this.mainVM = mainVM
    }
}
