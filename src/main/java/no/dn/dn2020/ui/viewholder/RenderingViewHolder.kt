/*
 * Base class for the feed rows: subclasses implement renderInternal, and render fetches the
 * component for the current adapter position from the observer and passes it in. Nothing is drawn
 * when that lookup returns null or another type.
 */
package no.dn.dn2020.ui.viewholder

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import no.dn.dn2020.data.component.BaseComponent
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.ui.feed.ViewHolderObserver

abstract class RenderingViewHolder<T : BaseComponent>(
    containerView: View,
    val observer: ViewHolderObserver,
    val assets: Assets,
    val displayMetrics: DisplayMetrics
) : RecyclerView.ViewHolder(containerView) {

    open fun onViewAttached() = Unit
    open fun onViewDetached() = Unit

    private inline fun <reified V> V.getCastedComponent(): V? {
        return this as? V
    }

    @Suppress("UNCHECKED_CAST")
    val component: T?
        get() {
            return observer.getComponent(absoluteAdapterPosition) as? T
        }

    abstract fun renderInternal(component: T)

    fun render() {
        component?.let { content ->
            renderInternal(content)
        }
    }
}
