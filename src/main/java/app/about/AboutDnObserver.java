/*
 * Routes each observed Boolean to one of two static handlers on the about-screen fragment, chosen
 * by the kind fixed at construction.
 */
package app.about;

import androidx.lifecycle.Observer;

import no.dn.dn2020.ui.aboutdn.AboutDnFragment;

public final class AboutDnObserver implements Observer {
    public final AboutDnFragment fragment;
    public final int kind;

    public AboutDnObserver(AboutDnFragment aboutDnFragment, int i) {
        this.kind = i;
        this.fragment = aboutDnFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        // Unboxing happens before the switch, so a null or non-Boolean value throws for every
        // kind.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                AboutDnFragment.onLoadingChanged(this.fragment, booleanValue);
                return;
            default:
                AboutDnFragment.onContentVisibilityChanged(this.fragment, booleanValue);
                return;
        }
    }
}
