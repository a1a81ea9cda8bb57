/*
 * Forwards each value emitted to this observer into one DfpAdLoader. The kind fixed at
 * construction picks the call: kind 0 passes the value as a List to postAdListLoad, and any other
 * kind unboxes it as a Boolean for postAdapterRefresh.
 */
package app.ads.compat;

import androidx.lifecycle.Observer;

import java.util.List;

import no.dn.dn2020.usecase.dfpad.DfpAdLoader;

public final class DfpAdLoaderObserver implements Observer<Object> {

    public final int kind;
    public final DfpAdLoader loader;

    public DfpAdLoaderObserver(DfpAdLoader dfpAdLoader, int n2) {
        this.kind = n2;
        this.loader = dfpAdLoader;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            default: {
                // Unboxing to a primitive means a null emission throws NullPointerException here.
                boolean bl2 = (Boolean)object;
                DfpAdLoader.postAdapterRefresh(this.loader, bl2);
                return;
            }
            case 0: 
        }
        DfpAdLoader dfpAdLoader = this.loader;
        DfpAdLoader.postAdListLoad((List)object, dfpAdLoader);
    }
}
