/*
 * Groups the player's event wiring into holders with final fields: ListenerRegistry for the
 * per-category event sources, MapperSet for one dispatcher per category, and MapperBundle, which
 * joins a registry with a primary and a fallback MapperSet. Only ListenerRegistry does work in its
 * constructor. It stores each source, appends every one to a caller-supplied
 * initialization-listener list and collects those that are FilteredEventSource instances. That
 * list must therefore exist before the registry is built, and it is complete only once the
 * constructor returns. The registry and the two MapperSets are linked only by being placed in the
 * same bundle.
 */
package com.longtailvideo.jwplayer.core.events.mapping;

import com.jwplayer.pub.api.JWPlayer;

import com.longtailvideo.jwplayer.core.events.sources.ErrorSource;
import com.longtailvideo.jwplayer.core.events.sources.EventSource;
import com.longtailvideo.jwplayer.core.events.sources.FilteredEventSource;
import com.longtailvideo.jwplayer.core.events.sources.LinkHandlerHolder;
import com.longtailvideo.jwplayer.core.events.sources.MetadataEventBus;
import com.longtailvideo.jwplayer.core.events.AdEventDispatcher;
import com.longtailvideo.jwplayer.core.events.AudioEventDispatcher;
import com.longtailvideo.jwplayer.core.events.BufferEventDispatcher;
import com.longtailvideo.jwplayer.core.events.CaptionsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.CastEventDispatcher;
import com.longtailvideo.jwplayer.core.events.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.core.events.LevelsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.MetaEventDispatcher;
import com.longtailvideo.jwplayer.core.events.MuteVolumeDispatcher;
import com.longtailvideo.jwplayer.core.events.PipEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events.RelatedEventDispatcher;
import com.longtailvideo.jwplayer.core.events.SeekEventDispatcher;
import com.longtailvideo.jwplayer.core.events.SetupEventDispatcher;
import com.longtailvideo.jwplayer.core.events.SharingEventDispatcher;
import com.longtailvideo.jwplayer.core.events.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.core.events2.AdEventType;
import com.longtailvideo.jwplayer.core.events2.AudioTrackEventType;
import com.longtailvideo.jwplayer.core.events2.BufferEventType;
import com.longtailvideo.jwplayer.core.events2.CaptionsEventType;
import com.longtailvideo.jwplayer.core.events2.CastEventType;
import com.longtailvideo.jwplayer.core.events2.ControlsEventType;
import com.longtailvideo.jwplayer.core.events.types.EventType;
import com.longtailvideo.jwplayer.core.events2.FullscreenEventType;
import com.longtailvideo.jwplayer.core.events2.PipEventType;
import com.longtailvideo.jwplayer.core.events2.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events2.RelatedEventType;
import com.longtailvideo.jwplayer.core.events2.SeekEventType;
import com.longtailvideo.jwplayer.core.events2.SetupEventType;
import com.longtailvideo.jwplayer.core.events2.SharingEventType;
import com.longtailvideo.jwplayer.core.events2.ViewableEventType;
import com.longtailvideo.jwplayer.core.events2.MuteVolumeEventType;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves only as a namespace for the nested holder classes; it has no fields or methods of its
 * own.
 */
public final class PlayerEventMappers {

    /**
     * Bundles one ListenerRegistry with two MapperSets of identical shape; it only stores the
     * references it is given, with no null checks or validation.
     */
    public static final class MapperBundle {
        /**
         * The bundle does not check that this registry and the MapperSets cover the same
         * categories.
         */
        public final ListenerRegistry registry;
        public final MapperSet mappers;
        /**
         * A second MapperSet with the same eighteen dispatcher slots as mappers; nothing in this
         * class decides when it is used instead of mappers.
         */
        public final MapperSet fallbackMappers;

        /**
         * Arguments are stored as given; nothing is copied or validated.
         */
        public MapperBundle(ListenerRegistry registry, MapperSet mappers, MapperSet fallbackMappers) {
            this.registry = registry;
            this.mappers = mappers;
            this.fallbackMappers = fallbackMappers;
        }
    }

    /**
     * Holds eighteen dispatchers, one per event category, in public final fields that the
     * constructor assigns once.
     */
    public static final class MapperSet {
        public final AdEventDispatcher adDispatcher;
        public final PlaylistEventDispatcher playlistDispatcher;
        public final PlaybackEventDispatcher playbackDispatcher;
        public final AudioEventDispatcher audioDispatcher;
        public final BufferEventDispatcher bufferDispatcher;
        public final CaptionsEventDispatcher captionsDispatcher;
        public final ControlsEventDispatcher controlsDispatcher;
        public final MetaEventDispatcher metaDispatcher;
        public final LevelsEventDispatcher levelsDispatcher;
        public final RelatedEventDispatcher relatedDispatcher;
        public final SharingEventDispatcher sharingDispatcher;
        public final PipEventDispatcher pipDispatcher;
        public final SeekEventDispatcher seekDispatcher;
        public final ViewableEventDispatcher viewableDispatcher;
        public final MuteVolumeDispatcher muteVolumeDispatcher;
        public final SetupEventDispatcher setupDispatcher;
        public final FullscreenEventDispatcher fullscreenDispatcher;
        public final CastEventDispatcher castDispatcher;

        /**
         * Each parameter has its own declared type, so passing two dispatchers in swapped
         * positions fails to compile unless one object fits both types; nulls are stored as given.
         */
        public MapperSet(AdEventDispatcher adDispatcher,
                  PlaylistEventDispatcher playlistDispatcher,
                  PlaybackEventDispatcher playbackDispatcher,
                  AudioEventDispatcher audioDispatcher,
                  BufferEventDispatcher bufferDispatcher,
                  CaptionsEventDispatcher captionsDispatcher,
                  ControlsEventDispatcher controlsDispatcher,
                  MetaEventDispatcher metaDispatcher,
                  LevelsEventDispatcher levelsDispatcher,
                  RelatedEventDispatcher relatedDispatcher,
                  SharingEventDispatcher sharingDispatcher,
                  PipEventDispatcher pipDispatcher,
                  SeekEventDispatcher seekDispatcher,
                  ViewableEventDispatcher viewableDispatcher,
                  MuteVolumeDispatcher muteVolumeDispatcher,
                  SetupEventDispatcher setupDispatcher,
                  FullscreenEventDispatcher fullscreenDispatcher,
                  CastEventDispatcher castDispatcher) {
            this.adDispatcher = adDispatcher;
            this.playlistDispatcher = playlistDispatcher;
            this.playbackDispatcher = playbackDispatcher;
            this.audioDispatcher = audioDispatcher;
            this.bufferDispatcher = bufferDispatcher;
            this.captionsDispatcher = captionsDispatcher;
            this.controlsDispatcher = controlsDispatcher;
            this.metaDispatcher = metaDispatcher;
            this.levelsDispatcher = levelsDispatcher;
            this.relatedDispatcher = relatedDispatcher;
            this.sharingDispatcher = sharingDispatcher;
            this.pipDispatcher = pipDispatcher;
            this.seekDispatcher = seekDispatcher;
            this.viewableDispatcher = viewableDispatcher;
            this.muteVolumeDispatcher = muteVolumeDispatcher;
            this.setupDispatcher = setupDispatcher;
            this.fullscreenDispatcher = fullscreenDispatcher;
            this.castDispatcher = castDispatcher;
        }
    }

    /**
     * Holds eighteen event sources, one per category. At construction it registers all of them as
     * player initialization listeners and picks out the filtered ones.
     */
    public static final class ListenerRegistry {
        public final EventSource<AdEventType> adSource;
        public final EventSource<PlaylistEventType> playlistSource;
        /**
         * It goes into the same list as the typed sources, so LinkHandlerHolder must itself be an
         * EventSource of some EventType; the same holds for metadataBus and errorSource.
         */
        public final LinkHandlerHolder linkHandler;
        public final EventSource<AudioTrackEventType> audioSource;
        public final EventSource<BufferEventType> bufferSource;
        public final EventSource<CaptionsEventType> captionsSource;
        public final EventSource<ControlsEventType> controlsSource;
        public final MetadataEventBus metadataBus;
        public final ErrorSource errorSource;
        public final EventSource<RelatedEventType> relatedSource;
        public final EventSource<SharingEventType> sharingSource;
        public final EventSource<PipEventType> pipSource;
        public final EventSource<SeekEventType> seekSource;
        public final EventSource<ViewableEventType> viewableSource;
        public final EventSource<MuteVolumeEventType> muteVolumeSource;
        public final EventSource<SetupEventType> setupSource;
        public final EventSource<FullscreenEventType> fullscreenSource;
        /**
         * Last of the eighteen sources, and also last in the registration order below.
         */
        public final EventSource<CastEventType> castSource;

        /**
         * Working list the constructor uses to walk every source in one loop; it is filled once
         * and then kept in this private field.
         */
        private List<EventSource<? extends EventType>> registered = new ArrayList<>();
        /**
         * Subset of the sources that are FilteredEventSource instances, in the order they were
         * passed to the constructor.
         */
        public final List<FilteredEventSource> filteredSources;

        /**
         * Appends to initListeners, which the caller owns, so a null list throws
         * NullPointerException. Building two registries over one list from the same sources adds
         * each source twice. A null source is still appended to registered and initListeners, but
         * instanceof is false for null, so it never enters filteredSources.
         */
        public ListenerRegistry(EventSource<AdEventType> adSource,
                         EventSource<PlaylistEventType> playlistSource,
                         LinkHandlerHolder linkHandler,
                         EventSource<AudioTrackEventType> audioSource,
                         EventSource<BufferEventType> bufferSource,
                         EventSource<CaptionsEventType> captionsSource,
                         EventSource<ControlsEventType> controlsSource,
                         MetadataEventBus metadataBus,
                         ErrorSource errorSource,
                         EventSource<RelatedEventType> relatedSource,
                         EventSource<SharingEventType> sharingSource,
                         EventSource<PipEventType> pipSource,
                         EventSource<SeekEventType> seekSource,
                         EventSource<ViewableEventType> viewableSource,
                         EventSource<MuteVolumeEventType> muteVolumeSource,
                         EventSource<SetupEventType> setupSource,
                         EventSource<FullscreenEventType> fullscreenSource,
                         EventSource<CastEventType> castSource,
                         ArrayList<JWPlayer.PlayerInitializationListener> initListeners) {
            this.adSource = adSource;
            this.playlistSource = playlistSource;
            this.linkHandler = linkHandler;
            this.audioSource = audioSource;
            this.bufferSource = bufferSource;
            this.captionsSource = captionsSource;
            this.controlsSource = controlsSource;
            this.metadataBus = metadataBus;
            this.errorSource = errorSource;
            this.relatedSource = relatedSource;
            this.sharingSource = sharingSource;
            this.pipSource = pipSource;
            this.seekSource = seekSource;
            this.viewableSource = viewableSource;
            this.muteVolumeSource = muteVolumeSource;
            this.setupSource = setupSource;
            this.fullscreenSource = fullscreenSource;
            this.castSource = castSource;

            // Collected locally and assigned to filteredSources only after the loop, so the field
            // is set once with its final contents.
            ArrayList<FilteredEventSource> filtered = new ArrayList<>();
            // The add order fixes the order in which sources land in initListeners and
            // filteredSources: ad first, cast last, eighteen entries in total.
            registered.add(adSource);
            registered.add(playlistSource);
            registered.add(linkHandler);
            registered.add(audioSource);
            registered.add(bufferSource);
            registered.add(captionsSource);
            registered.add(controlsSource);
            registered.add(metadataBus);
            registered.add(errorSource);
            registered.add(relatedSource);
            registered.add(sharingSource);
            registered.add(pipSource);
            registered.add(seekSource);
            registered.add(viewableSource);
            registered.add(muteVolumeSource);
            registered.add(setupSource);
            registered.add(fullscreenSource);
            // A newly added source field must also be added to this list, or both initListeners
            // and filteredSources will skip it.
            registered.add(castSource);

            // Every source becomes an initialization listener; filtered ones are also kept apart
            for (EventSource<? extends EventType> reg : registered) {
                // Adding a source to a list of PlayerInitializationListener compiles only because
                // EventSource is such a listener; each source is appended after whatever the list
                // already held.
                initListeners.add(reg);
                // For example, if only the playlist and captions sources are FilteredEventSource
                // instances, filteredSources ends up as [playlistSource, captionsSource] while
                // initListeners gains all eighteen.
                if (reg instanceof FilteredEventSource) {
                    filtered.add((FilteredEventSource) reg);
                }
            }
            this.filteredSources = filtered;
        }
    }
}
