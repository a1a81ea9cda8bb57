/*
 * Forwards a finished Play Services task to one of two static handlers on the review manager,
 * chosen by the kind given at construction.
 */
package app.review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import no.dn.dn2020.domain.rating.AppReviewManager;

public final class ReviewCompleteListener implements OnCompleteListener {
    public final int kind;
    public final AppReviewManager manager;

    public ReviewCompleteListener(AppReviewManager appReviewManager, int i) {
        this.kind = i;
        this.manager = appReviewManager;
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 0 selects the review-flow handler. Every other value, not only 1, falls to the
        // review-info handler.
        switch (this.kind) {
            case 0:
                AppReviewManager.onReviewFlowComplete(this.manager, task);
                return;
            default:
                AppReviewManager.onReviewInfoReady(this.manager, task);
                return;
        }
    }
}
