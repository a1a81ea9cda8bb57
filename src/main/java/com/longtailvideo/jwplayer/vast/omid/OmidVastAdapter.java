/*
 * Reports VAST ad playback to an OM SDK measurement session built from each ad's verification
 * resources. onSetup reads the player config and clears per-ad state. onAdImpression builds the
 * session and its media and ad event objects, sends the loaded event, marks the session started
 * and replays any events queued before that point. onAdTime then sends start and the quartiles,
 * the other listeners forward pause, resume, click, fullscreen and volume changes, and complete or
 * skip closes the session. Until sessionStarted is true, each handler queues its event in
 * pendingActions instead of acting on it.
 */
package com.longtailvideo.jwplayer.vast.omid;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.a.a.a.a.b.e;
import com.a.a.a.a.b.f_2;
import com.a.a.a.a.b.h_2;
import com.a.a.a.a.b.i_2;
import com.a.a.a.a.b.l_2;
import com.a.a.a.a.b.m;
import com.jwplayer.core.setup.events.PlayerSetupEvent;
import com.jwplayer.core.setup.events.SetupEvents.SetupCompleteListener;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithVastCustomizations;
import com.jwplayer.pub.api.configuration.ads.OmidConfig;
import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.ads.AdVerification;
import com.longtailvideo.jwplayer.core.events.AdEventDispatcher;
import com.longtailvideo.jwplayer.core.events.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.core.events.MuteVolumeDispatcher;
import com.longtailvideo.jwplayer.core.events.SetupEventDispatcher;
import com.longtailvideo.jwplayer.core.events2.AdEventType;
import com.longtailvideo.jwplayer.core.events2.FullscreenEventType;
import com.longtailvideo.jwplayer.core.events2.MuteVolumeEventType;
import com.longtailvideo.jwplayer.core.events2.SetupEventType;
import com.longtailvideo.jwplayer.core.providers.StaticCallRunnable;
import com.longtailvideo.jwplayer.utils.lifecycle.LifecycleCallback;
import com.longtailvideo.jwplayer.utils.lifecycle.LifecycleEvent;
import com.longtailvideo.jwplayer.utils.lifecycle.LifecycleEventDispatcher;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One instance follows one ad at a time. The constructor subscribes it to every listener it
 * implements, and destroy removes those subscriptions again.
 */
public final class OmidVastAdapter implements SetupCompleteListener, AdvertisingEvents.OnAdClickListener, AdvertisingEvents.OnAdCompleteListener, AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdPlayListener, AdvertisingEvents.OnAdSkippedListener, AdvertisingEvents.OnAdTimeListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnMuteListener, VideoPlayerEvents.OnVolumeListener, LifecycleCallback {

    /**
     * Built once in the constructor with the name "Jwplayer" and an "android-" version string,
     * then passed into every session context created in onAdImpression.
     */
    private final com.a.a.a.a.b.j_2 partner;
    /**
     * Events that arrive after the adapter is ready but before the session has started. They are
     * replayed in arrival order at the end of onAdImpression and dropped by resetSession.
     */
    private final List<Runnable> pendingActions;
    private View adView;
    private Context context;
    /**
     * Contents of the raw OM SDK script resource. Null or empty makes isReady false and switches
     * the verification error code to 3.
     */
    private String omsdkScript;
    /** Progress of the current ad, one of the {@link QuartileState} values. */
    private int quartileState = QuartileState.NOT_STARTED;
    private AdEventDispatcher coreEvents;
    private MuteVolumeDispatcher playerEvents;
    private FullscreenEventDispatcher fullscreenEvents;
    private SetupEventDispatcher setupEvents;
    /**
     * Player volume on a 0 to 1 scale, taken from the 0 to 100 value in VolumeEvent. It is
     * reported as 0 while muted is true.
     */
    private float volume = 1f;
    private boolean muted = false;
    /**
     * Set only in onSetup, and only when the ad client is VAST. While it is null, isOmidEnabled is
     * false and no session is created.
     */
    private OmidConfig omidConfig;
    /**
     * Written only by onAdImpression, so it keeps the previous ad's value until the next
     * impression arrives.
     */
    private boolean hasVerifications = false;
    /** Reason code reported for verifications that are not executed: 1, or 3 when the OM SDK script is missing. */
    private int verificationError = 1;
    /**
     * Player autostart setting from onSetup. It is passed into the VAST properties of the loaded
     * event.
     */
    private boolean autoStart = false;
    /**
     * adSession, mediaEvents and adEvents are created together in onAdImpression and set to null
     * together in resetSession.
     */
    private com.a.a.a.a.b.b adSession;
    private com.a.a.a.a.b.a.b mediaEvents;
    private com.a.a.a.a.b.a_2 adEvents;
    /** True while an ad is playing; set on impression and time events, cleared on complete and skip. */
    private boolean impressed = false;
    /** True when the ad session is started. Events arriving earlier are queued until then. */
    private boolean sessionStarted = false;
    /**
     * Receives each verification's tracking events together with a numeric reason code whenever a
     * verification is not run.
     */
    private VerificationReporter verificationReporter;

    /**
     * Subscriptions are made before any event can arrive. The script is loaded before the partner
     * is built, so verificationError already reflects a missing script when setup first runs.
     */
    public OmidVastAdapter(
        View adView,
        String omsdkVersion,
        Context context,
        AdEventDispatcher coreEvents,
        MuteVolumeDispatcher playerEvents,
        FullscreenEventDispatcher fullscreenEvents,
        SetupEventDispatcher setupEvents,
        VerificationReporter verificationReporter,
        LifecycleEventDispatcher lifecycleEvents
    ) {
        this.adView = adView;
        this.context = context;

        this.coreEvents = coreEvents;
        coreEvents.addListener(AdEventType.AD_PLAY, this);
        coreEvents.addListener(AdEventType.AD_PAUSE, this);
        coreEvents.addListener(AdEventType.AD_CLICK, this);
        coreEvents.addListener(AdEventType.AD_IMPRESSION, this);
        coreEvents.addListener(AdEventType.AD_TIME, this);
        coreEvents.addListener(AdEventType.AD_COMPLETE, this);
        coreEvents.addListener(AdEventType.AD_SKIPPED, this);

        this.playerEvents = playerEvents;
        playerEvents.addListener(MuteVolumeEventType.VOLUME, this);
        playerEvents.addListener(MuteVolumeEventType.MUTE, this);

        this.fullscreenEvents = fullscreenEvents;
        fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);

        this.setupEvents = setupEvents;
        setupEvents.addListener(SetupEventType.SETUP, this);

        this.verificationReporter = verificationReporter;

        lifecycleEvents.registerCallback(LifecycleEvent.ON_DESTROY, this);

        pendingActions = new ArrayList<>();

        loadOmsdkScript();

        // The static call with the context must come before session creation, because
        // onAdImpression throws "Method called before OM SDK activation" when the matching static
        // check fails.
        com.a.a.a.a.a_2.a(this.context);
        String version = "android-" + omsdkVersion;
        com.a.a.a.a.e.d_2.a("Jwplayer", "Name is null or empty");
        com.a.a.a.a.e.d_2.a(version, "Version is null or empty");
        partner = new com.a.a.a.a.b.j_2("Jwplayer", version);
    }

    /**
     * These static entry points let outside code route an event to a given instance. Each one goes
     * through a private handler into the matching listener method, so all the usual ready and
     * session checks still apply.
     */
    public static void dispatchMute(OmidVastAdapter instance, MuteEvent event) {
        instance.handleMute(event);
    }

    public static void dispatchAdComplete(OmidVastAdapter instance, AdCompleteEvent event) {
        instance.handleAdComplete(event);
    }

    public static void dispatchAdPlay(OmidVastAdapter instance, AdPlayEvent event) {
        instance.handleAdPlay(event);
    }

    public static void dispatchFullscreen(OmidVastAdapter instance, FullscreenEvent event) {
        instance.handleFullscreen(event);
    }

    public static void dispatchAdTime(OmidVastAdapter instance, AdTimeEvent event) {
        instance.handleAdTime(event);
    }

    public static void dispatchVolume(OmidVastAdapter instance, VolumeEvent event) {
        instance.handleVolume(event);
    }

    public static void dispatchAdPause(OmidVastAdapter instance, AdPauseEvent event) {
        instance.handleAdPause(event);
    }

    public static void dispatchAdClick(OmidVastAdapter instance, AdClickEvent event) {
        instance.handleAdClick(event);
    }

    public static void dispatchAdSkipped(OmidVastAdapter instance, AdSkippedEvent event) {
        instance.handleAdSkipped(event);
    }

    /**
     * Reads the whole raw resource into a string sized by available(). If an IOException occurs,
     * omsdkScript stays as it was and verificationError becomes 3.
     */
    private void loadOmsdkScript() {
        Resources res = context.getResources();
        try (InputStream in = res.openRawResource(R.raw.omsdk_v1)) {
            byte[] buffer = new byte[in.available()];
            int length = in.read(buffer);
            // The string is built from the byte count that read returned, not from the buffer
            // length.
            omsdkScript = new String(buffer, 0, length, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            // Could not load omsdk script
            verificationError = 3;
        }
    }

    private boolean hasOmsdkScript() {
        return omsdkScript != null && !omsdkScript.isEmpty();
    }

    private boolean isOmidEnabled() {
        return omidConfig != null && omidConfig.isOmidEnabled();
    }

    /**
     * Ready requires three things: the last impression carried verifications, the script is
     * loaded, and the config enables OMID. Every handler except onAdImpression checks this first.
     */
    private boolean isReady() {
        return hasVerifications && hasOmsdkScript() && isOmidEnabled();
    }

    /**
     * Clears only the per-ad progress. Volume, mute, config and the queue are left for
     * resetSession.
     */
    private void resetAdState() {
        quartileState = QuartileState.NOT_STARTED;
        impressed = false;
        sessionStarted = false;
    }

    /**
     * Closes any open session and returns all per-setup state to its defaults. onSetup calls this
     * before it applies a new config, and destroy calls it before releasing references.
     */
    private void resetSession() {
        if (adSession != null) {
            mediaEvents.a();
            adSession.b();
            adSession = null;
            mediaEvents = null;
            adEvents = null;
        }

        resetAdState();
        volume = 1f;
        muted = false;
        omidConfig = null;
        // Recomputed rather than reset to 1, so a script that failed to load keeps reporting code
        // 3.
        verificationError = hasOmsdkScript() ? 1 : 3;
        autoStart = false;
        // Clearing here stops queued events from an earlier ad being replayed into the next
        // session.
        pendingActions.clear();
    }

    @Override
    public void onAdClick(AdClickEvent event) {
        // Sends "adUserInteraction" with interactionType CLICK through mediaEvents.
        if (isReady()) {
            if (sessionStarted) {
                com.a.a.a.a.b.a.a_2 interactionType = com.a.a.a.a.b.a.a_2.CLICK;
                com.a.a.a.a.e.d_2.a(interactionType, "InteractionType is null");
                com.a.a.a.a.e.d_2.b(mediaEvents.a);
                JSONObject properties = new JSONObject();
                com.a.a.a.a.e.b.a(properties, "interactionType", interactionType);
                mediaEvents.a.c.a("adUserInteraction", properties);
            } else {
                pendingActions.add(new StaticCallRunnable(5, this, event));
            }
        }
    }

    @Override
    public void onAdComplete(AdCompleteEvent event) {
        // Cleared before the ready check, so fullscreen, mute and volume changes are ignored from
        // now on, even when no session exists.
        impressed = false;
        if (isReady()) {
            if (sessionStarted) {
                com.a.a.a.a.e.d_2.b(mediaEvents.a);
                mediaEvents.a.c.a("complete");
                // After "complete" the session reference is dropped and the ad state reset, so a
                // later onAdTime starts again from NOT_STARTED.
                adSession.b();
                adSession = null;
                resetAdState();
            } else {
                pendingActions.add(new StaticCallRunnable(8, this, event));
            }
        }
    }

    @Override
    public void onAdImpression(AdImpressionEvent event) {
        impressed = true;
        List<AdVerification> verifications = event.getAdVerifications();
        // A null or empty list sets hasVerifications to false and returns at once. That makes
        // isReady false until the next impression that has verifications.
        hasVerifications = verifications != null && !verifications.isEmpty();

        if (!hasVerifications) {
            return;
        }

        // With OMID disabled or the script missing, the else branch reports every verification's
        // tracking events with verificationError instead.
        if (isOmidEnabled() && hasOmsdkScript()) {
            List<l_2> resources = new ArrayList<>();
            List<String> allowedVendors = omidConfig.getAllowedVendors();
            // The loop walks from the last verification to the first, so resources ends up in the
            // reverse of the event's order.
            for (int i = verifications.size() - 1; i >= 0; i--) {
                AdVerification verification = verifications.get(i);
                // An allow-list applies only when it is non-empty. A vendor not on it has its
                // tracking events reported with code 1 and is skipped. A null or empty list admits
                // every vendor.
                if (allowedVendors != null && !allowedVendors.isEmpty() && !allowedVendors.contains(verification.vendorKey)) {
                    List<String> trackingEvents = verification.trackingEvents;
                    for (String event2 : trackingEvents) {
                        verificationReporter.report(event2, 1);
                    }
                    continue;
                }
                URL resourceUrl;
                try {
                    // An unparseable resource URL reports that verification's tracking events with
                    // code 3 and skips it. The other verifications still go into the session.
                    resourceUrl = new URL(verification.resourceUrl);
                } catch (MalformedURLException e) {
                    List<String> trackingEvents = verification.trackingEvents;
                    for (String event2 : trackingEvents) {
                        verificationReporter.report(event2, 3);
                    }
                    continue;
                }
                String parameters = verification.verificationParameters;
                // Without verification parameters the resource carries only the URL. With
                // parameters, the vendor key, URL and parameters are all checked for null and
                // stored together.
                if (parameters == null || parameters.isEmpty()) {
                    com.a.a.a.a.e.d_2.a(resourceUrl, "ResourceURL is null");
                    resources.add(new l_2(null, resourceUrl, null));
                } else {
                    String vendorKey = verification.vendorKey;
                    com.a.a.a.a.e.d_2.a(vendorKey, "VendorKey is null or empty");
                    com.a.a.a.a.e.d_2.a(resourceUrl, "ResourceURL is null");
                    com.a.a.a.a.e.d_2.a(parameters, "VerificationParameters is null or empty");
                    resources.add(new l_2(vendorKey, resourceUrl, parameters));
                }
            }

            // The session is configured as a video creative with a viewable impression and native
            // ownership. These fixed values pass the NONE and DEFINED_BY_JAVASCRIPT checks that
            // follow.
            f_2 creativeType = f_2.VIDEO;
            h_2 impressionType = h_2.VIEWABLE;
            i_2 owner = i_2.NATIVE;
            com.a.a.a.a.e.d_2.a(creativeType, "CreativeType is null");
            com.a.a.a.a.e.d_2.a(impressionType, "ImpressionType is null");
            com.a.a.a.a.e.d_2.a(owner, "Impression owner is null");
            if (owner == i_2.NONE) {
                throw new IllegalArgumentException("Impression owner is none");
            }
            if (creativeType == f_2.DEFINED_BY_JAVASCRIPT) {
                throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
            }
            if (impressionType == h_2.DEFINED_BY_JAVASCRIPT) {
                throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
            }
            com.a.a.a.a.b.c adSessionConfig = new com.a.a.a.a.b.c(creativeType, impressionType, owner, owner);

            String customReferenceData = omidConfig.getCustomReferenceData();
            com.a.a.a.a.e.d_2.a(partner, "Partner is null");
            com.a.a.a.a.e.d_2.a((Object) omsdkScript, "OM SDK JS script content is null");
            com.a.a.a.a.e.d_2.a(resources, "VerificationScriptResources is null");
            // Custom reference data longer than 256 characters throws IllegalArgumentException,
            // which propagates out of this listener.
            if (customReferenceData != null && customReferenceData.length() > 256) {
                throw new IllegalArgumentException("CustomReferenceData is greater than 256 characters");
            }
            com.a.a.a.a.b.d_2 sessionContext = new com.a.a.a.a.b.d_2(partner, omsdkScript, resources, customReferenceData, e.NATIVE);
            if (!com.a.a.a.a.a_2.a()) {
                throw new IllegalStateException("Method called before OM SDK activation");
            }
            com.a.a.a.a.e.d_2.a(adSessionConfig, "AdSessionConfiguration is null");
            com.a.a.a.a.e.d_2.a(sessionContext, "AdSessionContext is null");
            m adSessionImpl = new m(adSessionConfig, sessionContext);
            adSession = adSessionImpl;

            com.a.a.a.a.e.d_2.a(adSessionImpl, "AdSession is null");
            // mediaEvents and adEvents are each attached to the session only if none is already
            // attached, and only before the session is started. A second attach throws
            // IllegalStateException.
            if (owner != adSessionImpl.a.b) {
                throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
            }
            if (adSessionImpl.d) {
                throw new IllegalStateException("AdSession is started");
            }
            com.a.a.a.a.e.d_2.a(adSessionImpl);
            if (adSessionImpl.c.b_3 != null) {
                throw new IllegalStateException("MediaEvents already exists for AdSession");
            }
            mediaEvents = new com.a.a.a.a.b.a.b(adSessionImpl);
            adSessionImpl.c.b_3 = mediaEvents;

            m eventsSession = (m) adSession;
            com.a.a.a.a.e.d_2.a(adSession, "AdSession is null");
            if (eventsSession.c.a != null) {
                throw new IllegalStateException("AdEvents already exists for AdSession");
            }
            com.a.a.a.a.e.d_2.a(eventsSession);
            adEvents = new com.a.a.a.a.b.a_2(eventsSession);
            eventsSession.c.a = adEvents;
            // The ad view is registered with the session before the session's a() call and before
            // the loaded event is sent.
            adSession.a(adView);
            adSession.a();

            com.a.a.a.a.b.a.e vastProperties;
            // A skip offset makes the ad skippable, with the offset converted to float seconds;
            // for example, 5 becomes 5.0. Without one, the ad is non-skippable and has no skip
            // time. Both paths map the ad position through AdPositionMapper.
            Integer skipOffset = event.getSkipOffset();
            if (skipOffset != null) {
                float skipSeconds = skipOffset.intValue();
                com.a.a.a.a.b.a.d_2 position = AdPositionMapper.toPosition(event.getAdPosition());
                com.a.a.a.a.e.d_2.a(position, "Position is null");
                vastProperties = new com.a.a.a.a.b.a.e(true, skipSeconds, autoStart, position);
            } else {
                com.a.a.a.a.b.a.d_2 position = AdPositionMapper.toPosition(event.getAdPosition());
                com.a.a.a.a.e.d_2.a(position, "Position is null");
                vastProperties = new com.a.a.a.a.b.a.e(false, null, autoStart, position);
            }

            com.a.a.a.a.e.d_2.a(vastProperties, "VastProperties is null");
            com.a.a.a.a.e.d_2.b(adEvents.a);
            com.a.a.a.a.e.d_2.c(adEvents.a);
            m loadedSession = adEvents.a;
            JSONObject loadedProperties = vastProperties.a();
            // Flag h on the session allows "publishLoadedEvent" to be sent once per session. A
            // repeat throws.
            if (loadedSession.h) {
                throw new IllegalStateException("Loaded event can only be sent once");
            }
            com.a.a.a.a.c.e.a().a(loadedSession.c.c(), "publishLoadedEvent", new Object[]{loadedProperties});
            loadedSession.h = true;

            // The flag is set before replay so that replayed handlers act instead of queueing
            // themselves again.
            sessionStarted = true;
            // The replay iterates over a copy. A replayed complete or skip resets sessionStarted,
            // which makes later replayed events queue again, and adding to the list being iterated
            // would break the loop.
            List<Runnable> actions = new ArrayList<>(pendingActions);
            pendingActions.clear();
            for (Runnable runnable : actions) {
                runnable.run();
            }
        } else {
            for (AdVerification verification : verifications) {
                List<String> trackingEvents = verification.trackingEvents;
                for (String event2 : trackingEvents) {
                    verificationReporter.report(event2, verificationError);
                }
            }
        }
    }

    @Override
    public void onAdPause(AdPauseEvent event) {
        if (isReady()) {
            if (sessionStarted) {
                com.a.a.a.a.e.d_2.b(mediaEvents.a);
                mediaEvents.a.c.a("pause");
            } else {
                pendingActions.add(new StaticCallRunnable(10, this, event));
            }
        }
    }

    @Override
    public void onAdPlay(AdPlayEvent event) {
        if (!isReady()) {
            return;
        }

        if (!sessionStarted) {
            pendingActions.add(new StaticCallRunnable(12, this, event));
            return;
        }

        // Only a play that follows PAUSED sends "resume". The first play sends nothing here,
        // because "start" comes from onAdTime.
        if (event.getOldState() == PlayerState.PAUSED) {
            com.a.a.a.a.e.d_2.b(mediaEvents.a);
            mediaEvents.a.c.a("resume");
        }
    }

    @Override
    public void onAdSkipped(AdSkippedEvent event) {
        // Unlike complete, a skip sends no media event of its own. It calls mediaEvents.a() and
        // adSession.b(), then drops the session reference and resets the ad state.
        impressed = false;
        if (isReady()) {
            if (sessionStarted) {
                mediaEvents.a();
                adSession.b();
                adSession = null;
                resetAdState();
            } else {
                pendingActions.add(new StaticCallRunnable(9, this, event));
            }
        }
    }

    @Override
    public void onAdTime(AdTimeEvent event) {
        // Any time update marks the ad as playing, even before the ready check. This lets later
        // fullscreen, mute and volume events through.
        impressed = true;

        if (!isReady()) {
            return;
        }

        final double duration = event.getDuration();
        final double position = event.getPosition();
        int newQuartileState;

        // With a zero duration no quartile can be computed, so the update is ignored.
        if (duration != 0) {
            // The state comes from position/duration, with a 0.000001 tolerance so boundaries
            // count as reached. For example, position 12 of duration 40 gives 0.3, which is
            // FIRST_QUARTILE. Position 10 gives exactly 0.25 and also lands in FIRST_QUARTILE.
            // Position 0 gives STARTED, and a negative position gives NOT_STARTED.
            if (0.0 - position / duration > 0.000001) {
                newQuartileState = QuartileState.NOT_STARTED;
            } else if (0.25 - position / duration > 0.000001) {
                newQuartileState = QuartileState.STARTED;
            } else if (0.5 - position / duration > 0.000001) {
                newQuartileState = QuartileState.FIRST_QUARTILE;
            } else if (0.75 - position / duration > 0.000001) {
                newQuartileState = QuartileState.MIDPOINT;
            } else {
                newQuartileState = QuartileState.THIRD_QUARTILE;
            }

            // This amounts to newQuartileState > quartileState, so progress only moves forward and
            // each milestone is sent at most once per ad. Seeking backwards sends nothing.
            if (newQuartileState != quartileState && newQuartileState - 1 > quartileState - 1) {
                if (!sessionStarted) {
                    // Only updates that would advance the state are queued. Their quartileState is
                    // applied when they are replayed.
                    pendingActions.add(new StaticCallRunnable(7, this, event));
                    return;
                }

                if (newQuartileState == QuartileState.STARTED) {
                    com.a.a.a.a.e.d_2.a(adEvents.a);
                    com.a.a.a.a.e.d_2.c(adEvents.a);
                    // The session's a() is attempted only if e() is false, and any exception it
                    // throws is swallowed. The impression is sent only if e() is true afterwards.
                    if (!adEvents.a.e()) {
                        try {
                            adEvents.a.a();
                        } catch (Exception ignored) {
                            // the impression is only sent if the session could be started
                        }
                    }
                    if (adEvents.a.e()) {
                        m impressionSession = adEvents.a;
                        // Flag g limits "publishImpressionEvent" to one send per session.
                        if (impressionSession.g) {
                            throw new IllegalStateException("Impression event can only be sent once");
                        }
                        com.a.a.a.a.c.e.a().a(impressionSession.c.c(), "publishImpressionEvent", new Object[0]);
                        impressionSession.g = true;
                    }
                    float mediaDuration = (float) duration;
                    // "start" reports the duration, the effective player volume (0 when muted) and
                    // the device volume. A duration of 0 or less throws IllegalArgumentException.
                    float playerVolume = muted ? 0f : volume;
                    if (mediaDuration <= 0.0F) {
                        throw new IllegalArgumentException("Invalid Media duration");
                    }
                    com.a.a.a.a.b.a.b.b(playerVolume);
                    com.a.a.a.a.e.d_2.b(mediaEvents.a);
                    JSONObject properties = new JSONObject();
                    com.a.a.a.a.e.b.a(properties, "duration", Float.valueOf(mediaDuration));
                    com.a.a.a.a.e.b.a(properties, "mediaPlayerVolume", Float.valueOf(playerVolume));
                    com.a.a.a.a.e.b.a(properties, "deviceVolume", Float.valueOf(com.a.a.a.a.c.f_2.a().a));
                    mediaEvents.a.c.a("start", properties);
                } else if (newQuartileState == QuartileState.FIRST_QUARTILE) {
                    com.a.a.a.a.e.d_2.b(mediaEvents.a);
                    mediaEvents.a.c.a("firstQuartile");
                } else if (newQuartileState == QuartileState.MIDPOINT) {
                    com.a.a.a.a.e.d_2.b(mediaEvents.a);
                    mediaEvents.a.c.a("midpoint");
                } else if (newQuartileState == QuartileState.THIRD_QUARTILE) {
                    com.a.a.a.a.e.d_2.b(mediaEvents.a);
                    mediaEvents.a.c.a("thirdQuartile");
                }
                // The state is updated only after the event has been sent, so an exception thrown
                // above leaves the old state in place.
                quartileState = newQuartileState;
            }
        }
    }

    @Override
    public void onFullscreen(FullscreenEvent event) {
        // Sends "playerStateChange" with FULLSCREEN or NORMAL, but only while an ad is impressed.
        if (isReady() && impressed) {
            if (sessionStarted) {
                com.a.a.a.a.b.a.c playerState = event.getFullscreen() ? com.a.a.a.a.b.a.c.FULLSCREEN : com.a.a.a.a.b.a.c.NORMAL;
                com.a.a.a.a.e.d_2.a(playerState, "PlayerState is null");
                com.a.a.a.a.e.d_2.b(mediaEvents.a);
                JSONObject properties = new JSONObject();
                com.a.a.a.a.e.b.a(properties, "state", playerState);
                mediaEvents.a.c.a("playerStateChange", properties);
            } else {
                pendingActions.add(new StaticCallRunnable(11, this, event));
            }
        }
    }

    @Override
    public void onMute(MuteEvent event) {
        if (isReady() && impressed) {
            if (sessionStarted) {
                // muted and volume change only here and in onVolume, and only while ready and
                // impressed. A queued event updates them when it is replayed. The reported value
                // is 0 while muted, otherwise the stored volume.
                muted = event.getMute();
                mediaEvents.a(muted ? 0f : volume);
            } else {
                pendingActions.add(new StaticCallRunnable(13, this, event));
            }
        }
    }

    @Override
    public void onVolume(VolumeEvent event) {
        if (isReady() && impressed) {
            if (sessionStarted) {
                // The player's 0 to 100 volume is scaled to 0 to 1. For example, 50 becomes 0.5,
                // which is sent unless muted is true.
                volume = event.getVolume() / 100f;
                mediaEvents.a(muted ? 0f : volume);
            } else {
                pendingActions.add(new StaticCallRunnable(6, this, event));
            }
        }
    }

    @Override
    public void onSetup(PlayerSetupEvent event) {
        PlayerConfig config = event.playerConfig;

        // The load is retried when an earlier attempt left no script. If it succeeds, the
        // resetSession call that follows sets verificationError back to 1.
        if (omsdkScript == null || omsdkScript.isEmpty()) {
            loadOmsdkScript();
        }
        // The reset must come before the config values are applied, because it clears muted,
        // autoStart and omidConfig.
        resetSession();
        muted = config.getMute();
        autoStart = config.getAutostart();

        AdvertisingConfig adConfig = config.getAdvertisingConfig();
        // The cast relies on a VAST ad client having an AdvertisingWithVastCustomizations config.
        // Any other client leaves omidConfig null, which turns OMID off for this setup.
        if (adConfig != null && adConfig.getAdClient() == AdClient.VAST) {
            omidConfig = ((AdvertisingWithVastCustomizations) adConfig).getOmidConfig();
        }
    }

    @Override
    public void destroy() {
        // The session is closed while mediaEvents is still set. The listener removals that follow
        // match the registrations made in the constructor.
        resetSession();

        adView = null;
        context = null;

        coreEvents.removeListener(AdEventType.AD_PLAY, this);
        coreEvents.removeListener(AdEventType.AD_PAUSE, this);
        coreEvents.removeListener(AdEventType.AD_CLICK, this);
        coreEvents.removeListener(AdEventType.AD_IMPRESSION, this);
        coreEvents.removeListener(AdEventType.AD_TIME, this);
        coreEvents.removeListener(AdEventType.AD_COMPLETE, this);
        coreEvents.removeListener(AdEventType.AD_SKIPPED, this);
        coreEvents = null;

        playerEvents.removeListener(MuteVolumeEventType.VOLUME, this);
        playerEvents.removeListener(MuteVolumeEventType.MUTE, this);
        playerEvents = null;

        fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        fullscreenEvents = null;

        setupEvents.removeListener(SetupEventType.SETUP, this);
        setupEvents = null;

        verificationReporter = null;
    }

    /**
     * Each private handler only calls the matching listener method. A replayed or dispatched event
     * therefore follows the same path as a live one.
     */
    private void handleAdClick(AdClickEvent event) {
        this.onAdClick(event);
    }

    private void handleAdComplete(AdCompleteEvent event) {
        this.onAdComplete(event);
    }

    private void handleAdPause(AdPauseEvent event) {
        this.onAdPause(event);
    }

    private void handleAdPlay(AdPlayEvent event) {
        this.onAdPlay(event);
    }

    private void handleAdSkipped(AdSkippedEvent event) {
        this.onAdSkipped(event);
    }

    private void handleAdTime(AdTimeEvent event) {
        this.onAdTime(event);
    }

    private void handleFullscreen(FullscreenEvent event) {
        this.onFullscreen(event);
    }

    private void handleMute(MuteEvent event) {
        this.onMute(event);
    }

    private void handleVolume(VolumeEvent event) {
        this.onVolume(event);
    }
}
