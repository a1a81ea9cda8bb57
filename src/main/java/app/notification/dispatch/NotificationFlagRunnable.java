package app.notification.dispatch;

import android.view.View;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.material.internal.ViewUtils;
import com.journeyapps.barcodescanner.camera.CameraInstance;

import no.dn.dn2020.ui.notification.NotificationSettingsDialogFragment;
import no.dn.dn2020.usecase.dfpad.DfpAdLoader;

public final class NotificationFlagRunnable implements Runnable {
    // Selects which target method is run with the flag
    public final int type;
    public final Object target;
    /**
     * Fixed at construction and passed unchanged to the chosen method, so the value used is the
     * one captured, not the one current at run time.
     */
    public final boolean value;

    public NotificationFlagRunnable(int i, Object obj, boolean z) {
        this.type = i;
        this.target = obj;
        this.value = z;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                NotificationSettingsDialogFragment.populateSubscriptions((NotificationSettingsDialogFragment) this.target, this.value);
                return;
            case 1:
                DfpAdLoader.refreshAdapterIfNeeded((DfpAdLoader) this.target, this.value);
                return;
            case 2:
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) this.target, this.value);
                return;
            case 3:
                ViewUtils.a((View) this.target, this.value);
                return;
            case 4:
                CameraInstance.a((CameraInstance) this.target, this.value);
                return;
            case 5:
                com.longtailvideo.jwplayer.core.providers.b.j((com.longtailvideo.jwplayer.core.providers.b) this.target, this.value);
                return;
            // Type 6 and any value outside 0 to 5 end here.
            default:
                com.longtailvideo.jwplayer.e.a_2.a((com.longtailvideo.jwplayer.e.a_2) this.target, this.value);
                return;
        }
    }

    /**
     * Convenience constructor for type 1; batched becomes the flag passed to
     * refreshAdapterIfNeeded.
     */
    public NotificationFlagRunnable(DfpAdLoader adLoader, boolean batched) {
        this.type = 1;
        this.value = batched;
        this.target = adLoader;
    }
}
