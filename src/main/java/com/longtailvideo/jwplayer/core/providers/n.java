/*
 * Defers one of thirty static calls until run() executes. The calls cover lifecycle hooks, ad
 * event forwarding, remote data, a helper activity result, fragment strict-mode violations, list
 * view-holder actions, player initialization and WebView setup. The constructor stores a selector
 * and two untyped objects. run() switches on the selector, casts both objects to the target
 * method's parameter types and makes the call. Nothing is checked when the object is built, so a
 * wrong pairing of selector and argument types surfaces as a ClassCastException only when run()
 * executes, on whatever thread runs it.
 */
package com.longtailvideo.jwplayer.core.providers;

import android.content.Context;
import android.webkit.WebView;

import androidx.core.util.Consumer;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.Lifecycle;

import com.jwplayer.api.b_2;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.longtailvideo.jwplayer.core.v;
import com.longtailvideo.jwplayer.player.c_2;
import com.urbanairship.remotedata.RemoteData;
import com.urbanairship.util.HelperActivity;

import java.util.List;
import java.util.Set;

import no.dn.dn2020.data.component.FilterItem;
import no.dn.dn2020.data.component.SelectedFilterItemList;
import no.dn.dn2020.data.component.SwipeSection;
import no.dn.dn2020.data.component.WineFilterItem;
import no.dn.dn2020.databinding.RowSelectedSearchFilterListBinding;
import no.dn.dn2020.ui.part.SwipeSectionPart;
import no.dn.dn2020.ui.viewholder.HorizontalWineTeaserViewHolder;
import no.dn.dn2020.ui.viewholder.SearchFilterItemViewHolder;
import no.dn.dn2020.ui.viewholder.SelectedSearchFilterListViewHolder;
import no.dn.dn2020.ui.viewholder.WineSearchFilterItemViewHolder;
import no.dn.dn2020.ui.viewholder.WineTeaserViewHolder;
import no.dn.dn2020.util.ui.feed.ViewHolderObserver;

public final class n implements Runnable {
    /**
     * Set from the constructor's first Object argument. Most cases pass it first, but the
     * Lifecycle cases pass it second.
     */
    public final Object c_3;
    /**
     * Set from the constructor's second Object argument.
     */
    public final Object b_3;
    /**
     * Selectors 0 to 28 pick a case, and any other value, negative ones included, falls to the
     * WebView call in default.
     */
    public final int a;

    /**
     * Field order differs from parameter order: arg1 lands in c_3 and arg2 in b_3. So n(6, x, y)
     * later calls the volume handler with x first and y second.
     */
    public n(int value, Object arg1, Object arg2) {
        this.a = value;
        this.c_3 = arg1;
        this.b_3 = arg2;
    }

    // Shared runnable: the id given at construction picks which static callback receives the two stored arguments.
    @Override // java.lang.Runnable
    public final void run() {
        // Each case returns right after its call, so one target runs per run(), and running the
        // same instance twice repeats that call with the same arguments.
        switch (this.a) {
            // Cases 0, 1, 2 and 4 reverse the stored order: the Lifecycle from b_3 goes first and
            // the owner object from c_3 second.
            case 0:
                c.a((Lifecycle)this.b_3, (c)this.c_3);
                return;
            case 1:
                v.d((Lifecycle)this.b_3, (v)this.c_3);
                return;
            case 2:
                c_2.a((Lifecycle)this.b_3, (c_2)this.c_3);
                return;
            // Case 3 shares the owner type of case 2 but expects a List in b_3 instead of a
            // Lifecycle, so only the selector decides which cast is valid.
            case 3:
                c_2.b((c_2)this.c_3, (List)this.b_3);
                return;
            case 4:
                com.longtailvideo.jwplayer.player.f_2.a((Lifecycle)this.b_3, (com.longtailvideo.jwplayer.player.f_2)this.c_3);
                return;
            // Cases 5 to 13 each forward one ad event held in b_3 to the ad object in c_3. The
            // event type must match the case, for example 6 needs a VolumeEvent and 13 a
            // MuteEvent.
            case 5:
                com.longtailvideo.jwplayer.vast.a.b.h((com.longtailvideo.jwplayer.vast.a.b)this.c_3, (AdClickEvent)this.b_3);
                return;
            case 6:
                com.longtailvideo.jwplayer.vast.a.b.f((com.longtailvideo.jwplayer.vast.a.b)this.c_3, (VolumeEvent)this.b_3);
                return;
            case 7:
                com.longtailvideo.jwplayer.vast.a.b.e((com.longtailvideo.jwplayer.vast.a.b)this.c_3, (AdTimeEvent)this.b_3);
                return;
            case 8:
                com.longtailvideo.jwplayer.vast.a.b.b((com.longtailvideo.jwplayer.vast.a.b)this.c_3, (AdCompleteEvent)this.b_3);
                return;
            case 9:
                com.longtailvideo.jwplayer.vast.a.b.i((com.longtailvideo.jwplayer.vast.a.b) this.c_3, (AdSkippedEvent)this.b_3);
                return;
            case 10:
                com.longtailvideo.jwplayer.vast.a.b.g((com.longtailvideo.jwplayer.vast.a.b)this.c_3, (AdPauseEvent)this.b_3);
                return;
            case 11:
                com.longtailvideo.jwplayer.vast.a.b.d((com.longtailvideo.jwplayer.vast.a.b)this.c_3, (FullscreenEvent)this.b_3);
                return;
            case 12:
                com.longtailvideo.jwplayer.vast.a.b.c((com.longtailvideo.jwplayer.vast.a.b)this.c_3, (AdPlayEvent)this.b_3);
                return;
            case 13:
                com.longtailvideo.jwplayer.vast.a.b.a((com.longtailvideo.jwplayer.vast.a.b)this.c_3, (MuteEvent)this.b_3);
                return;
            // Cases 14 to 17 route to library callbacks: a Set for remote data, an int array to a
            // Consumer, and a strict-mode Violation paired with either a Policy or a String.
            case 14:
                RemoteData.n((RemoteData)this.c_3, (Set)this.b_3);
                return;
            case 15:
                HelperActivity.l((Consumer)this.c_3, (int[])this.b_3);
                return;
            case 16:
                FragmentStrictMode.a((FragmentStrictMode.Policy)this.c_3, (Violation)this.b_3);
                return;
            case 17:
                FragmentStrictMode.b((String)this.c_3, (Violation)this.b_3);
                return;
            // Cases 18 to 23 hand list and filter items to view holders. Case 19 expects the
            // observer in c_3, while case 23 expects it in b_3, so these two are not
            // interchangeable.
            case 18:
                SwipeSectionPart.handleSwipeSection((SwipeSectionPart)this.c_3, (SwipeSection)this.b_3);
                return;
            case 19:
                HorizontalWineTeaserViewHolder.notifyViewHolderObserver((ViewHolderObserver)this.c_3, (HorizontalWineTeaserViewHolder)this.b_3);
                return;
            case 20:
                SearchFilterItemViewHolder.handleFilterItem((SearchFilterItemViewHolder)this.c_3, (FilterItem)this.b_3);
                return;
            case 21:
                SelectedSearchFilterListViewHolder.bindSelectedFilterList((SelectedFilterItemList)this.c_3, (RowSelectedSearchFilterListBinding)this.b_3);
                return;
            case 22:
                WineSearchFilterItemViewHolder.handleWineFilterItem((WineSearchFilterItemViewHolder)this.c_3, (WineFilterItem)this.b_3);
                return;
            case 23:
                WineTeaserViewHolder.notifyViewHolderObserver((WineTeaserViewHolder)this.c_3, (ViewHolderObserver)this.b_3);
                return;
            // Case 24 passes the initialization listener from c_3 and a b_2 value from b_3 to one
            // setup call.
            case 24:
                com.jwplayer.a.a.a_2.c((JWPlayer.PlayerInitializationListener)this.c_3, (b_2)this.b_3);
                return;
            // Cases 25 to 28 and default all take the WebView from c_3 and differ only in the
            // second argument, a Context or one of several core objects.
            case 25:
                com.jwplayer.a.a.d_2.m((WebView)this.c_3, (Context)this.b_3);
                return;
            case 26:
                com.jwplayer.a.a.d_2.l((WebView)this.c_3, (com.longtailvideo.jwplayer.core.a.c_2)this.b_3);
                return;
            case 27:
                com.jwplayer.a.a.d_2.u((WebView)this.c_3, (com.longtailvideo.jwplayer.core.a.a_2)this.b_3);
                return;
            case 28:
                com.jwplayer.a.a.d_2.o((WebView)this.c_3, (com.longtailvideo.jwplayer.core.a.e)this.b_3);
                return;
            // Any selector outside 0 to 28 lands here and casts b_3 to the core b.c type.
            default:
                com.jwplayer.a.a.d_2.t((WebView)this.c_3, (com.longtailvideo.jwplayer.core.b.c)this.b_3);
                return;
        }
    }
}
