/*
 * Delivers one boolean to each listener in the list, in list order.
 */
package com.jwplayer.ui;

import java.util.List;

public final class ListenerUtils {
    public static void notifyChanged(List<BooleanListener> listeners, boolean changed) {
        for (BooleanListener listener : listeners) {
            listener.onChanged(changed);
        }
    }
}
