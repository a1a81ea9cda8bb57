/*
 * Chooses one of three static touch handlers by the kind fixed at construction and returns the
 * handler's result to the view, where true marks the event as consumed.
 */
package app.tasks;

import android.view.MotionEvent;
import android.view.View;

import no.dn.dn2020.ui.favorite.FavoriteSettingsDialogFragment;
import no.dn.dn2020.ui.wine.WineFragment;

public final class DialogTouchListener implements View.OnTouchListener {
    public final int kind;

    public DialogTouchListener(int i) {
        this.kind = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return FavoriteSettingsDialogFragment.consumeTouchEvent(view, motionEvent);
            case 1:
                return WineFragment.consumeRecyclerTouch(view, motionEvent);
            // Kind 2 and any other unlisted value end here.
            default:
                return WineFragment.consumeFilterListTouch(view, motionEvent);
        }
    }
}
