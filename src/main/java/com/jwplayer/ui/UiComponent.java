/*
 * Viewable element that can be shown with a group registry, hidden, and queried.
 */
package com.jwplayer.ui;

public interface UiComponent {
    void show(UiGroupRegistry uiGroupRegistry);
    void hide();
    boolean isShown();
}
