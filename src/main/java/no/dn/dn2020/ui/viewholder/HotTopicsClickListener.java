package no.dn.dn2020.ui.viewholder;

import android.view.View;

import no.dn.dn2020.util.ui.feed.ViewHolderObserver;

public final class HotTopicsClickListener implements View.OnClickListener {

    public final ViewHolderObserver observer;
    public final HotTopicsViewHolder holder;
    public final int action;

    public HotTopicsClickListener(
            ViewHolderObserver observer,
            HotTopicsViewHolder holder,
            int action) {

        this.action = action;
        this.observer = observer;
        this.holder = holder;
    }

    @Override public final void onClick(View view) {
        switch (action) {
            case 0:
                HotTopicsViewHolder.onNyhetsstudioClick(observer, holder, view);
                break;
            case 1:
                HotTopicsViewHolder.onElection2021Click(observer, holder, view);
                break;
            case 2:
                HotTopicsViewHolder.onWineSearchClick(observer, holder, view);
                break;
            case 3:
                HotTopicsViewHolder.onKoronavirusetClick(observer, holder, view);
                break;
            case 4:
                HotTopicsViewHolder.onUkrainaInvasjonenClick(observer, holder, view);
                break;
            case 5:
                HotTopicsViewHolder.onFremtidClick(observer, holder, view);
                break;
            case 6:
                HotTopicsViewHolder.onDnGaselleClick(observer, holder, view);
                break;
            case 7:
                HotTopicsViewHolder.onLedelseClick(observer, holder, view);
                break;
            case 8:
                HotTopicsViewHolder.onSudokuClick(observer, holder, view);
                break;
            default: {
                HotTopicsViewHolder.onTipsOssClick(observer, holder, view);
                break;
            }
        }
    }
}
