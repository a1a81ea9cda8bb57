/*
 * Backs the quality submenu by holding the list of quality levels, the selected level, whether the
 * menu icon shows, and a label for the quality actually being played. Level lists arrive through
 * onLevels, index changes through onLevelsChanged and the played quality through onVisualQuality,
 * while a new playlist item clears the list. When a new list arrives while a level is selected,
 * onLevels looks for a matching level and asks the controller to switch if its track index
 * differs. User choices go through onItemSelected, which passes the item's position in the current
 * list to the controller.
 */
package com.jwplayer.ui.casting;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.ui.viewmodels.QualityLevelMenuViewModel;
import com.jwplayer.ui.UiContext;
import com.longtailvideo.jwplayer.core.LifecycleHelper;
import com.longtailvideo.jwplayer.core.events.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.QualityEventDispatcher;
import com.longtailvideo.jwplayer.core.events2.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events2.QualityEventType;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class QualityMenuViewModel extends BaseMenuViewModel implements VideoPlayerEvents.OnLevelsChangedListener, VideoPlayerEvents.OnLevelsListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnVisualQualityListener, QualityLevelMenuViewModel {

    public final String autoLabel = "Auto";
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE. This pattern finds the first digits followed by p, such
     * as "720p" in "HD 720p", and the next one finds digits, an optional space and kbps, such as
     * "800 kbps".
     */
    private static final Pattern resolutionPattern = Pattern.compile("([0-9]+p)", 2);
    private static final Pattern bitratePattern = Pattern.compile("([0-9]+ ?kbps)", 2);

    private QualityEventDispatcher levelsEventSource;
    private PlaylistEventDispatcher playlistEventSource;
    private LifecycleHelper qualityController;
    private MutableLiveData<String> visualQualityLabelData;

    public QualityMenuViewModel(@NonNull LifecycleHelper qualityController, @NonNull QualityEventDispatcher levelsEventSource, @NonNull PlaylistEventDispatcher playlistEventSource, @NonNull ControlsEventDispatcher controlsEventSource, @NonNull UiContext uiContext) {
        super(controlsEventSource, UiGroup.SETTINGS_QUALITY_SUBMENU, uiContext);

        this.qualityController = qualityController;
        this.levelsEventSource = levelsEventSource;
        this.playlistEventSource = playlistEventSource;
        this.visualQualityLabelData = new MutableLiveData<>();
    }

    @Override
    public final void selectRate(Object qualityLevel) {
        // Any argument that is not a QualityLevel fails the cast with a ClassCastException.
        onItemSelected((QualityLevel) qualityLevel);
    }

    @Override
    public final void configure(PlayerConfig playerConfig) {
        super.configure(playerConfig);
        levelsEventSource.addListener(QualityEventType.LEVELS, this);
        levelsEventSource.addListener(QualityEventType.LEVELS_CHANGED, this);
        levelsEventSource.addListener(QualityEventType.VISUAL_QUALITY, this);
        playlistEventSource.addListener(PlaylistEventType.PLAYLIST_ITEM, this);

        // Each configuration starts with the Auto label, a hidden icon and a hidden layer until
        // levels arrive.
        visualQualityLabelData.setValue(autoLabel);
        this.menuIconVisible.setValue(false);
        setUiLayerVisibility(false);
    }

    @Override
    public final void removeListeners() {
        super.removeListeners();
        this.levelsEventSource.removeListener(QualityEventType.LEVELS, this);
        this.levelsEventSource.removeListener(QualityEventType.LEVELS_CHANGED, this);
        this.levelsEventSource.removeListener(QualityEventType.VISUAL_QUALITY, this);
        this.playlistEventSource.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        // Clearing the selection means the next onLevels skips matching and takes the event's own
        // index.
        this.menuItems.setValue(null);
        this.selectedItem.setValue(null);
    }

    @Override
    public final void release() {
        super.release();
        this.levelsEventSource = null;
        this.playlistEventSource = null;
    }

    @Override
    @NonNull
    public final LiveData<String> getVisualQualityLabel() {
        return visualQualityLabelData;
    }

    @Override
    public final LiveData<Boolean> isMenuIconVisible() {
        return menuIconVisible;
    }

    @Override
    public final void onItemSelected(QualityLevel qualityLevelItem) {
        // The base selection runs first. The controller is called only when the item is found in
        // the current list by indexOf, and it receives that position.
        super.selectRate(qualityLevelItem);
        List<QualityLevel> items = (List<QualityLevel>) this.menuItems.getValue();
        int index = items.indexOf(qualityLevelItem);
        if (index >= 0 && index < items.size()) {
            this.qualityController.setCurrentQuality(index);
        }
    }

    private boolean hasMultipleLevels() {
        List<QualityLevel> rateItems = (List<QualityLevel>) this.menuItems.getValue();
        // The icon is shown only when there are at least two levels to choose from.
        return rateItems != null && rateItems.size() > 1;
    }

    @Override
    public final void onLevels(LevelsEvent levelsEvent) {
        // Used as is unless a match to the previous selection is found below.
        int qualityIndex = levelsEvent.getCurrentQualityIndex();
        QualityLevel newCurrentLevel = null;

        boolean foundLevel = false;
        if (this.selectedItem.getValue() != null) {
            QualityLevel previousQualityLevel = (QualityLevel) this.selectedItem.getValue();
            List<QualityLevel> newQualities = levelsEvent.getLevels();

            qualityIndex = levelsEvent.getCurrentQualityIndex();

            // First look for a level whose label, resolution or bitrate label matches the previous one
            for (QualityLevel newLevel : newQualities) {
                String newLabel = newLevel.getLabel();
                String prevLabel = previousQualityLevel.getLabel();
                // Equal labels match at once. Otherwise, "720p" and "HD 720P" match on resolution,
                // ignoring case. "1080p" and "720p" differ on resolution, so bitrate is compared,
                // and a missing bitrate on either side skips that level.
                if (!newLabel.equals(prevLabel)) {
                    Matcher mNewResolution = resolutionPattern.matcher(newLabel);
                    String newResolutionLabel = mNewResolution.find() ? mNewResolution.group(1) : "";
                    Matcher mPrevResolution = resolutionPattern.matcher(prevLabel);
                    String prevResolutionLabel = mPrevResolution.find() ? mPrevResolution.group(1) : "";

                    if (newResolutionLabel.isEmpty() || prevResolutionLabel.isEmpty() || !newResolutionLabel.equalsIgnoreCase(prevResolutionLabel)) {

                        Matcher mNewBitrate = bitratePattern.matcher(newLabel);
                        String newBitrateLabel = mNewBitrate.find() ? mNewBitrate.group(1) : "";
                        Matcher mPrevBitrate = bitratePattern.matcher(prevLabel);
                        String prevBitrateLabel = mPrevBitrate.find() ? mPrevBitrate.group(1) : "";

                        if (newBitrateLabel.isEmpty() || prevBitrateLabel.isEmpty() || !newBitrateLabel.equalsIgnoreCase(prevBitrateLabel)) {
                            continue;
                        }
                    }
                }

                newCurrentLevel = newLevel;
                foundLevel = true;
                break;
            }

            // Otherwise fall back to a level with the same bitrate
            if (!foundLevel) {
                for (QualityLevel newLevel : newQualities) {
                    // Compares raw bitrates, so the first level with an exactly equal value wins.
                    if (newLevel.getBitrate() == previousQualityLevel.getBitrate()) {
                        newCurrentLevel = newLevel;
                        foundLevel = true;
                        break;
                    }
                }
            }

            if (foundLevel) {
                // The controller is asked to switch only when the track index changes. The matched
                // track index then becomes the position looked up in the new list.
                if (previousQualityLevel.getTrackIndex() != newCurrentLevel.getTrackIndex()) {
                    qualityController.setCurrentQuality(newCurrentLevel.getTrackIndex());
                }
                qualityIndex = newCurrentLevel.getTrackIndex();
            }
        }

        updateSelectedLevel(levelsEvent.getLevels(), qualityIndex);
        this.menuItems.setValue(levelsEvent.getLevels());
        this.menuIconVisible.setValue(hasMultipleLevels());
    }

    @Override
    public final void onLevelsChanged(LevelsChangedEvent levelsChangedEvent) {
        // Applies the new index to the existing list; a null list or an out-of-range index leaves
        // the selection unchanged.
        updateSelectedLevel((List<QualityLevel>) this.menuItems.getValue(), levelsChangedEvent.getCurrentQualityIndex());
        menuIconVisible.setValue(hasMultipleLevels());
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // The selection is kept, so the next onLevels tries to match the previous item's chosen
        // level.
        this.menuItems.setValue(null);
        this.menuIconVisible.setValue(false);
    }

    @Override
    public final void onVisualQuality(VisualQualityEvent visualQualityEvent) {
        QualityLevel visualQualityLevel = visualQualityEvent.getQualityLevel();
        // In AUTO mode with reason AUTO or INITIAL and a level labelled "720p", the label reads
        // "Auto - 720p"; any other mode or reason gives just "Auto".
        boolean isAutomatic = visualQualityEvent.getReason() == VisualQualityEvent.Reason.AUTO || visualQualityEvent.getReason() == VisualQualityEvent.Reason.INITIAL;
        String visualQualityLabel = ((visualQualityEvent.getMode() == VisualQualityEvent.Mode.AUTO) && isAutomatic) ? autoLabel + " - " + visualQualityLevel.getLabel() : autoLabel;
        visualQualityLabelData.setValue(visualQualityLabel);
        this.menuIconVisible.setValue(hasMultipleLevels());
    }

    private void updateSelectedLevel(List<QualityLevel> quality_levels, int qualityIndex) {
        // A null list or an index outside it leaves the previous selection in place rather than
        // clearing it.
        if (quality_levels != null && qualityIndex >= 0 && qualityIndex < quality_levels.size()) {
            this.selectedItem.setValue(quality_levels.get(qualityIndex));
        }

    }

}
