/*
 * Maps each UI group to the view that renders it and to its controller, and holds the set of
 * groups meant to be visible. The view map is built once from the container when the registry is
 * created, while the controller map is stored as passed in. The animator and lifecycle owner are
 * exposed as fields to components, which receive this registry in show.
 */
package com.jwplayer.ui;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.animation.ViewAnimator;
import com.jwplayer.ui.casting.BaseViewModel;
import com.jwplayer.ui.views.ControlsContainerView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class UiGroupRegistry {
    /**
     * Null until assigned from outside; ControlsGroupCoordinator reads it on every update to
     * decide which groups show.
     */
    public Set<UiGroup> groups;
    private final Map<UiGroup, BaseViewModel> groupControllers;
    /**
     * Raw Map whose keys are UiGroup and values UiComponent, so readers must cast each value.
     */
    public final Map views;
    public final ViewAnimator animator;
    public final LifecycleOwner lifecycleOwner;

    public UiGroupRegistry(ControlsContainerView container, Map<UiGroup, BaseViewModel> groupControllers, ViewAnimator animator, LifecycleOwner lifecycleOwner) {
        views = createViewMap(container);
        this.groupControllers = groupControllers;
        this.animator = animator;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Returns null for a group with no registered controller.
     */
    public final BaseViewModel getController(UiGroup uiGroup) {
        return groupControllers.get(uiGroup);
    }

    /**
     * The four submenus come from the menu view rather than the container, and
     * PLAYER_CONTROLS_CONTAINER maps to the container itself. Any group value without a case gets
     * no entry, so a lookup for it returns null.
     */
    private static Map<UiGroup, UiComponent> createViewMap(ControlsContainerView container) {
        Map<UiGroup, UiComponent> map = new HashMap<>();
        for (UiGroup uiGroup : UiGroup.values()) {
            switch (uiGroup) {
                case SETTINGS_MENU:
                    map.put(uiGroup, container.getMenuView());
                    break;
                case OVERLAY:
                    map.put(uiGroup, container.getOverlayView());
                    break;
                case ERROR:
                    map.put(uiGroup, container.getErrorView());
                    break;
                case NEXT_UP:
                    map.put(uiGroup, container.getNextUpView());
                    break;
                case CENTER_CONTROLS:
                    map.put(uiGroup, container.getCenterControlsView());
                    break;
                case CONTROLBAR:
                    map.put(uiGroup, container.getControlbarView());
                    break;
                case PLAYLIST:
                    map.put(uiGroup, container.getPlaylistView());
                    break;
                case CASTING_MENU:
                    map.put(uiGroup, container.getCastingMenuView());
                    break;
                case SETTINGS_AUDIOTRACKS_SUBMENU:
                    map.put(uiGroup, container.getMenuView().getAudiotracksSubmenuView());
                    break;
                case SETTINGS_QUALITY_SUBMENU:
                    map.put(uiGroup, container.getMenuView().getQualitySubmenuView());
                    break;
                case SETTINGS_CAPTIONS_SUBMENU:
                    map.put(uiGroup, container.getMenuView().getCaptionsSubmenuView());
                    break;
                case SETTINGS_PLAYBACK_SUBMENU:
                    map.put(uiGroup, container.getMenuView().getPlaybackRatesSubmenuView());
                    break;
                case PLAYER_CONTROLS_CONTAINER:
                    map.put(uiGroup, container);
                    break;
                default: break;
            }
        }
        return map;
    }
}
