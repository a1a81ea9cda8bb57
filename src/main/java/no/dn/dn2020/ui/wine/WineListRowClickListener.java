/*
 * Serves two kinds of row click with one class: kind 0 for a wine list item, and any other kind
 * for a search suggestion row. The owner and extra fields hold the arguments each handler needs,
 * as untyped objects cast at click time.
 */
package no.dn.dn2020.ui.wine;

import android.view.View;

import no.dn.dn2020.databinding.RowWineListItemBinding;

public final class WineListRowClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * For kind 0, owner must be a WineListItemView and extra a RowWineListItemBinding. For any
     * other kind they must be a SuggestionViewHolder and its WineSearchSuggestionAdapter, or the
     * casts throw.
     */
    public final Object owner;
    public final Object extra;

    public WineListRowClickListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                WineListItemView.onRowClick((WineListItemView) this.owner, (RowWineListItemBinding) this.extra, v);
                break;
            default:
                WineSearchSuggestionAdapter.SuggestionViewHolder.onItemClick((WineSearchSuggestionAdapter.SuggestionViewHolder) this.owner, (WineSearchSuggestionAdapter) this.extra, v);
        }
    }
}
