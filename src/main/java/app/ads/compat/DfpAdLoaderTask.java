/*
 * Runs one lifecycle step on a DfpAdLoader's ad views when run, chosen by kind: 0 pauses, 1
 * destroys, and any other value resumes.
 */
package app.ads.compat;

import no.dn.dn2020.usecase.dfpad.DfpAdLoader;

public final class DfpAdLoaderTask implements Runnable {

    public final int kind;
    public final DfpAdLoader loader;

    public DfpAdLoaderTask(DfpAdLoader dfpAdLoader, int n2) {
        this.kind = n2;
        this.loader = dfpAdLoader;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                DfpAdLoader.resumeAdViews(this.loader);
                return;
            }
            case 1: {
                DfpAdLoader.destroyAdViews(this.loader);
                return;
            }
            // Case 0 has no body, so control leaves the switch and reaches the pause call below.
            case 0: 
        }
        DfpAdLoader.pauseAdViews(this.loader);
    }
}
