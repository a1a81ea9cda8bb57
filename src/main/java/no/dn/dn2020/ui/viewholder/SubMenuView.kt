package no.dn.dn2020.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import no.dn.dn2020.databinding.LayoutSubMenuBinding
import no.dn.dn2020.ui.menu.MenuView
import no.dn.dn2020.usecase.menu.SubMenuItem

/**
 * A Plain old Kotlin Class that manages the subMenu behavior
 *
 * @param container the container the subMenus will be contained in
 * @param subMenuItem the dataClass of the subMenu
 * @param menuView the original MenuView that will handle click events
 */

class SubMenuView(
    var container: LinearLayout,
    var subMenuItem: SubMenuItem,
    var menuView: MenuView,
) {
    /**
     * Not attached on inflation; addView attaches it to the container.
     */
    private val subMenuBinding: LayoutSubMenuBinding = LayoutSubMenuBinding.inflate(LayoutInflater.from(container.context), container, false)
    private val onSubMenuClick = View.OnClickListener {
        subMenuItem.apply {
            // Items without an actionType ignore clicks.
            if (actionType != null) {
                menuView.onMenuClicked(subMenuItem)
            }
        }
    }

    init {
        // Constructing the object adds its view to the container right away.
        setUpViews(true)
        setUpListeners()
    }

    /**
     *  ViewManager Methods
     */
    private fun addView() {
        // Detached first because ViewGroup.addView throws if the view already has a parent.
        if(subMenuBinding.root.parent is ViewGroup){
            (subMenuBinding.root.parent as ViewGroup).removeView(subMenuBinding.root)
        }
        container.addView(subMenuBinding.root)
    }

    /**
     *  Set Up Listeners
     */
    private fun setUpListeners(){
        subMenuBinding.tvSubMenu.setOnClickListener(onSubMenuClick)
    }

    /**
     * With shouldAdd false, only the title is refreshed on a view that is already attached.
     */
    fun setUpViews(shouldAdd: Boolean){
        if(shouldAdd){
            addView()
        }
        subMenuBinding.tvSubMenu.text = subMenuItem.title
    }
}
