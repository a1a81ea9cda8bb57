/*
 * Callback that receives one boolean value through onChanged.
 */
package com.jwplayer.ui;

public interface BooleanListener {
    void onChanged(boolean value);
}
