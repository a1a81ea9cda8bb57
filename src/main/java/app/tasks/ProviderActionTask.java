/*
 * Packs one deferred call into a Runnable: kind picks the static method, and target, index and
 * extra are cast to that branch's argument types only when run executes. Storing up to three
 * arguments plus a selector as final fields lets a single class stand in for calls into several
 * libraries and screens, instead of one Runnable class per call site.
 */
package app.tasks;

import android.webkit.WebView;

import androidx.profileinstaller.DeviceProfileWriter;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

import no.dn.dn2020.data.component.SwipeSection;
import no.dn.dn2020.ui.favorite.FavoriteSettingsViewModel;
import no.dn.dn2020.ui.part.SwipeSectionPart;

/** Runs one of several deferred calls, selected by {@code kind}. */
public final class ProviderActionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object extra;

    /**
     * Always sets kind to 4, so callers of that branch get compile-time types for target and
     * extra.
     */
    public ProviderActionTask(com.longtailvideo.jwplayer.core.a.d.a_2 target, int index, String extra) {
        this.kind = 4;
        this.target = target;
        this.index = index;
        this.extra = extra;
    }

    /**
     * The two general constructors store the same four fields and differ only in whether index or
     * target comes second, so each value must be passed in the position its own constructor
     * expects.
     */
    public ProviderActionTask(Object extra, int index, Object target, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.index = index;
        this.target = target;
    }

    public ProviderActionTask(Object extra, Object target, int index, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        // Argument order differs per branch: most pass extra first, while case 4 passes target
        // first; index is always passed unchanged.
        switch (this.kind) {
            case 0:
                FavoriteSettingsViewModel.handleReadMoreClick((String) this.extra, (FavoriteSettingsViewModel) this.target, this.index);
                return;
            case 1:
                DeviceProfileWriter.a((DeviceProfileWriter) extra, index, target);
                return;
            case 2:
                DrmSessionEventListener.EventDispatcher.d((DrmSessionEventListener.EventDispatcher) this.extra, (DrmSessionEventListener) this.target, this.index);
                return;
            case 3:
                ListenerSet.a((CopyOnWriteArraySet) extra, index, (ListenerSet.Event) target);
                return;
            case 4:
                com.longtailvideo.jwplayer.core.a.d.a_2.b((com.longtailvideo.jwplayer.core.a.d.a_2) target, index, (String) extra);
                return;
            case 5:
                com.longtailvideo.jwplayer.core.providers.b.n((com.longtailvideo.jwplayer.core.providers.b) extra, (WebView) target, index);
                return;
            // Any kind above 5 or below 0 reaches this branch, so extra must then be a
            // SwipeSectionPart and target a SwipeSection.
            default:
                SwipeSectionPart.scheduleLoadFailed((SwipeSectionPart) extra, (SwipeSection) target, index);
        }
    }
}
