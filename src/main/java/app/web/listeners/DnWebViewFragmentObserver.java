/*
 * Forwards each value emitted to this observer into one static handler of a DnWebViewFragment. The
 * kind fixed at construction picks the handler and the type the value is cast to: Boolean, String,
 * WebViewState or WebComponent. Kinds 0 to 7 are distinct, and every other value goes to
 * handleStringReceived.
 */
package app.web.listeners;

import androidx.lifecycle.Observer;

import no.dn.dn2020.ui.WebViewState;
import no.dn.dn2020.ui.web.DnWebViewFragment;
import no.dn.dn2020.usecase.web.WebComponent;

public final class DnWebViewFragmentObserver implements Observer<Object> {

    public final int kind;
    public final DnWebViewFragment fragment;

    public DnWebViewFragmentObserver(DnWebViewFragment dnWebViewFragment, int n2) {
        this.kind = n2;
        this.fragment = dnWebViewFragment;
    }

    @Override
    public final void onChanged(Object object) {
        // Kinds 0 and 5 unbox to a primitive boolean, so a null emission throws
        // NullPointerException. Kinds 3 and 7 pass the Boolean object, so null reaches the
        // handler. Kinds 4 and 6 and the default branch cast to String, which accepts null.
        switch (this.kind) {
            default: {
                DnWebViewFragment.handleStringReceived(this.fragment, (String)object);
                return;
            }
            case 7: {
                DnWebViewFragment.handleBooleanEmitted(this.fragment, (Boolean)object);
                return;
            }
            case 6: {
                DnWebViewFragment.handleStringUpdated(this.fragment, (String)object);
                return;
            }
            case 5: {
                boolean bl2 = (Boolean)object;
                DnWebViewFragment.handleBooleanUpdated(this.fragment, bl2);
                return;
            }
            case 4: {
                DnWebViewFragment.handleStringChanged(this.fragment, (String)object);
                return;
            }
            case 3: {
                DnWebViewFragment.handleBooleanReceived(this.fragment, (Boolean)object);
                return;
            }
            case 2: {
                DnWebViewFragment.handleWebViewState(this.fragment, (WebViewState)object);
                return;
            }
            case 1: {
                DnWebViewFragment.handleWebComponent(this.fragment, (WebComponent)object);
                return;
            }
            case 0: 
        }
        // Only kind 0 reaches this point, by falling through its empty case.
        boolean bl3 = (Boolean)object;
        DnWebViewFragment.handleBooleanChanged(this.fragment, bl3);
    }
}
