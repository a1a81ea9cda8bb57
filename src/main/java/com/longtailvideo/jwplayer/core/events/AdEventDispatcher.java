/*
 * Delivers ad events by switching on the AdEventType, casting the event to its concrete class and
 * calling the matching AdvertisingEvents callback on every listener in the set it receives. The
 * handler given at construction only goes to the base dispatcher; where listeners are stored and
 * when invokeListeners is called are decided outside this class. Each case loops over the
 * listeners in the set's own iteration order and then returns, so only one kind of callback runs
 * per call.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakIgnoredEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.AdCompanionsEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdErrorEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdMetaEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdRequestEvent;
import com.jwplayer.pub.api.events.AdScheduleEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.AdStartedEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.AdViewableImpressionEvent;
import com.jwplayer.pub.api.events.AdWarningEvent;
import com.jwplayer.pub.api.events.BeforeCompleteEvent;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.core.events2.AdEventType;

import java.util.Set;

/**
 * Bound to AdEventType, so the raw Enum passed to invokeListeners is expected to be one of its
 * constants; a constant of another enum fails the cast at the switch.
 */
public final class AdEventDispatcher extends BaseEventDispatcher<AdEventType> {

    /**
     * The parameters are raw types, so nothing checks at compile time that listeners implement the
     * interface a case casts to. A listener that does not implement the callback interface for its
     * type, or an event of the wrong class, causes a ClassCastException during dispatch, and
     * listeners after it in the loop are not called. An empty set runs no callbacks.
     */
    @Override
    public final void invokeListeners(Enum eventType, Set listeners, Event event) {
        switch ((AdEventType) eventType) {
            case AD_BREAK_START:
                // The event is cast once before the loop, so a mismatched event class fails even
                // when the set is empty.
                AdBreakStartEvent abstevent = (AdBreakStartEvent) event;
                // Every listener receives the same event instance; none is copied per listener.
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdBreakStartListener) listener).onAdBreakStart(abstevent);
                }
                return;
            case AD_BREAK_END:
                // Break start and end are the two types FilteredEventDispatcher subscribes to here
                // to track IMA DAI breaks.
                AdBreakEndEvent abee = (AdBreakEndEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdBreakEndListener) listener).onAdBreakEnd(abee);
                }
                return;
            case AD_BREAK_IGNORED:
                AdBreakIgnoredEvent aiee = (AdBreakIgnoredEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdBreakIgnoredListener) listener).onAdBreakIgnored(aiee);
                }
                return;
            case AD_CLICK:
                AdClickEvent acl = (AdClickEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdClickListener) listener).onAdClick(acl);
                }
                return;
            case AD_COMPANIONS:
                AdCompanionsEvent cpe = (AdCompanionsEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdCompanionsListener) listener).onAdCompanions(cpe);
                }
                return;
            case AD_COMPLETE:
                AdCompleteEvent ace = (AdCompleteEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdCompleteListener) listener).onAdComplete(ace);
                }
                return;
            case AD_ERROR:
                AdErrorEvent error = (AdErrorEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdErrorListener) listener).onAdError(error);
                }
                return;
            // Warnings use their own type and listener interface, separate from AD_ERROR, so error
            // listeners are not called for them.
            case AD_WARNING:
                AdWarningEvent warning = (AdWarningEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdWarningListener) listener).onAdWarning(warning);
                }
                return;
            // Impression and viewable impression are distinct types with distinct listener
            // interfaces, so a listener for one is not called for the other.
            case AD_IMPRESSION:
                AdImpressionEvent impression = (AdImpressionEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdImpressionListener) listener).onAdImpression(impression);
                }
                return;
            case AD_META:
                AdMetaEvent adme = (AdMetaEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdMetaListener) listener).onAdMeta(adme);
                }
                return;
            case AD_PAUSE:
                AdPauseEvent pse = (AdPauseEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdPauseListener) listener).onAdPause(pse);
                }
                return;
            case AD_PLAY:
                AdPlayEvent ple = (AdPlayEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdPlayListener) listener).onAdPlay(ple);
                }
                return;
            case AD_REQUEST:
                AdRequestEvent arqe = (AdRequestEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdRequestListener) listener).onAdRequest(arqe);
                }
                return;
            case AD_SCHEDULE:
                AdScheduleEvent se = (AdScheduleEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdScheduleListener) listener).onAdSchedule(se);
                }
                return;
            // Skipped ads have their own callback; this method does not also send AD_COMPLETE for
            // them.
            case AD_SKIPPED:
                AdSkippedEvent skipevent = (AdSkippedEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdSkippedListener) listener).onAdSkipped(skipevent);
                }
                return;
            case AD_STARTED:
                AdStartedEvent sevent = (AdStartedEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdStartedListener) listener).onAdStarted(sevent);
                }
                return;
            // AD_TIME follows the same pattern as the other cases; no throttling or filtering
            // happens in this method.
            case AD_TIME:
                AdTimeEvent tmevent = (AdTimeEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdTimeListener) listener).onAdTime(tmevent);
                }
                return;
            // BEFORE_PLAY and BEFORE_COMPLETE belong to AdEventType and use listener interfaces
            // from AdvertisingEvents, even though their event classes carry no Ad prefix.
            case BEFORE_PLAY:
                BeforePlayEvent bplevent = (BeforePlayEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnBeforePlayListener) listener).onBeforePlay(bplevent);
                }
                return;
            case BEFORE_COMPLETE:
                BeforeCompleteEvent bcplevent = (BeforeCompleteEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnBeforeCompleteListener) listener).onBeforeComplete(bcplevent);
                }
                return;
            case AD_VIEWABLE_IMPRESSION:
                AdViewableImpressionEvent aviedata = (AdViewableImpressionEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdViewableImpressionListener) listener).onAdViewableImpression(aviedata);
                }
                return;
            // Constants without a case here are ignored silently: their listeners are never called
            // by this dispatcher.
            default:
                return;
        }
    }

    /**
     * The handler is only passed to BaseEventDispatcher; this class keeps no state of its own.
     */
    public AdEventDispatcher(Handler handler) {
        super(handler);
    }
}
