/*
 * A click listener that forwards each click, with the clicked View and the stored a_2 instance, to
 * one of four static a_2 methods. The method is chosen by the kind fixed at construction.
 */
package app.ui.click;

import android.view.View;

import com.longtailvideo.jwplayer.vast.ui.a_2;

public final class VastClickListener implements View.OnClickListener {
    public final int kind;
    public final a_2 target;

    public VastClickListener(a_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 are handled explicitly. Any other value, negative or above 2, calls
        // a_2.b.
        switch (this.kind) {
            case 0:
                a_2.c(this.target, view);
                return;
            case 1:
                a_2.d(this.target, view);
                return;
            case 2:
                a_2.a(this.target, view);
                return;
            default:
                a_2.b(this.target, view);
                return;
        }
    }
}
