/*
 * Packs a deferred action into a Runnable. The constructor stores a target object and a kind, and
 * run later casts the target to the type that kind expects and invokes one fixed action on it.
 * Because Runnable takes no arguments, the stored target is the only state each action receives.
 * Callers must pair each kind with the right target type, since a mismatch shows up only when run
 * executes, as a ClassCastException.
 */
package app.tasks;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.core.util.Consumer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.firebase.installations.FirebaseInstallations;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.RelatedShelfView;
import com.longtailvideo.jwplayer.core.q;
import com.longtailvideo.jwplayer.player.c_2;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.job.JobDispatcher;
import com.urbanairship.permission.PermissionsActivity;

import no.dn.dn2020.ui.SplashFragment;
import no.dn.dn2020.ui.favorite.FavoritePagerViewModel;
import no.dn.dn2020.ui.part.LiveFeedSummaryPart;
import no.dn.dn2020.ui.smak.SmakPagerViewModel;
import no.dn.dn2020.ui.viewholder.WineSearchFilterItemViewHolder;
import no.dn.dn2020.ui.web.DnWebViewPagerViewModel;
import no.dn.dn2020.usecase.target.TargetLocationLoader;
import no.dn.dn2020.util.ui.recycler.PaginationListener;
import no.dn.dn2020.util.ui.web.DnWebView;

public final class ScreenActionRunnable implements Runnable {
    /**
     * Its required runtime type depends on kind, e.g. kind 4 needs a Toolbar, kind 22 a Consumer
     * and kind 25 a splash fragment.
     */
    public final Object cb;
    /**
     * Values 0 to 27 have their own cases and anything else goes to the default branch. The value
     * never changes after construction.
     */
    public final int kind;

    public ScreenActionRunnable(Object obj, int i) {
        this.kind = i;
        this.cb = obj;
    }

    @Override
    public final void run() {
        // Each case returns immediately after its single call, so one run performs exactly one
        // action, and repeated runs repeat that same action.
        switch (this.kind) {
            case 0:
                FavoritePagerViewModel.runLoadFragments((FavoritePagerViewModel) this.cb);
                return;
            case 1:
                SmakPagerViewModel.runLoadFragments((SmakPagerViewModel) this.cb);
                return;
            case 2:
                DnWebViewPagerViewModel.loadFragmentsAction((DnWebViewPagerViewModel) this.cb);
                return;
            case 3:
                TargetLocationLoader.refreshAdapter((TargetLocationLoader) this.cb);
                return;
            // Cases 4, 12, 17 and 23 call an instance method on the target directly. The rest go
            // through a static method that receives the target as its argument.
            case 4:
                ((Toolbar) this.cb).invalidateMenu();
                return;
            case 5:
                RippleHostView.a((RippleHostView) this.cb);
                return;
            case 6:
                TextInputServiceAndroid.a((TextInputServiceAndroid) this.cb);
                return;
            case 7:
                PaginationListener.triggerLoadMore((PaginationListener) this.cb);
                return;
            case 8:
                WorkInitializer.b((WorkInitializer) this.cb);
                return;
            case 9:
                DefaultAnalyticsCollector.j0((DefaultAnalyticsCollector) this.cb);
                return;
            case 10:
                SsMediaSource.a((SsMediaSource) this.cb);
                return;
            case 11:
                CarouselLayoutManager.j((CarouselLayoutManager) this.cb);
                return;
            case 12:
                ((MaterialBackOrchestrator) this.cb).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 13:
                FirebaseInstallations.d((FirebaseInstallations) this.cb);
                return;
            case 14:
                com.jwplayer.ui.c.j_2.l((com.jwplayer.ui.c.j_2) this.cb);
                return;
            case 15:
                CenterControlsView.H((CenterControlsView) this.cb);
                return;
            case 16:
                RelatedShelfView.e((RelatedShelfView) this.cb);
                return;
            case 17:
                ((q) this.cb).a();
                return;
            case 18:
                c_2.d((c_2) this.cb);
                return;
            case 19:
                com.longtailvideo.jwplayer.player.c.a_2.c((com.longtailvideo.jwplayer.player.c.a_2) this.cb);
                return;
            case 20:
                com.longtailvideo.jwplayer.player.c.b.g((com.longtailvideo.jwplayer.player.c.b) this.cb);
                return;
            case 21:
                JobDispatcher.a((JobDispatcher) this.cb);
                return;
            // Unlike its neighbours, kind 22 casts the target to a Consumer rather than to the
            // class whose static method is called.
            case 22:
                PermissionsActivity.l((Consumer) this.cb);
                return;
            case 23:
                ((AirshipChannel) this.cb).updateRegistration();
                return;
            case 24:
                DnWebView.clearShouldNavigateOnOverrideUrl((DnWebView) this.cb);
                return;
            case 25:
                SplashFragment.onSplashTimeout((SplashFragment) this.cb);
                return;
            case 26:
                LiveFeedSummaryPart.hideMediaControls((LiveFeedSummaryPart) this.cb);
                return;
            case 27:
                WineSearchFilterItemViewHolder.FilterRangeOptionView.applyRangeTextChange((WineSearchFilterItemViewHolder.FilterRangeOptionView) this.cb);
                return;
            // Kind 28 or any other unlisted value, including a negative one, ends here, so a wrong
            // kind runs this action instead of failing.
            default:
                com.jwplayer.a.b.b.b((com.jwplayer.a.b.b) this.cb);
                return;
        }
    }
}
