/*
 * Exposes a UI group together with observable visibility of its menu icon.
 */
package com.jwplayer.ui;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.UiGroup;

public interface MenuIconProvider {
    UiGroup getGroup();

    LiveData<Boolean> isMenuIconVisible();
}
