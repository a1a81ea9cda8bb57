package app.background;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSourceBitmapLoader;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import no.dn.dn2020.data.component.SwipeSection;
import no.dn.dn2020.ui.BaseWebViewModel;
import no.dn.dn2020.ui.menu.MenuViewModel;
import no.dn.dn2020.usecase.feed.SwipeSectionLoader;

import org.mbllogger.client.ApiException;

public final class TaskCallable implements Callable {
    // Selects which task is run on call()
    public final int type;
    /**
     * Object whose job is run; its class must match type.
     */
    public final Object receiver;
    /**
     * Input for the job: a String, a SwipeSection or a Uri, depending on type.
     */
    public final Object argument;

    /**
     * Argument order is type, receiver, argument.
     */
    public TaskCallable(int i, Object obj, Object obj2) {
        this.type = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException, TimeoutException, ApiException {
        switch (this.type) {
            case 0:
                return MenuViewModel.parseSavedMenus((MenuViewModel) this.receiver, (String) this.argument);
            case 1:
                return SwipeSectionLoader.createPlaceholders((SwipeSectionLoader) this.receiver, (SwipeSection) this.argument);
            case 2:
                return DataSourceBitmapLoader.a((DataSourceBitmapLoader) this.receiver, (Uri) this.argument);
            default:
                // Unlike the other cases, the argument is passed before the receiver.
                return BaseWebViewModel.runLinkpulseEvents((String) this.argument, (BaseWebViewModel) this.receiver);
        }
    }

    /**
     * Shortcut for type 3: the string becomes the argument and the view model the receiver.
     */
    public TaskCallable(String str, BaseWebViewModel baseWebViewModel) {
        this.type = 3;
        this.argument = str;
        this.receiver = baseWebViewModel;
    }
}
