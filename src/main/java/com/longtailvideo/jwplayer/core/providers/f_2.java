/*
 * Holds at most one pending callback. Registering a different callback calls a() on the old one
 * before replacing it, while re-registering the same object notifies nothing. A SETUP event clears
 * the slot without notifying.
 */
package com.longtailvideo.jwplayer.core.providers;

public final class f_2 implements com.jwplayer.a.b.e, com.jwplayer.b.a.a.a_2.b {
    public com.jwplayer.a.b.d_2 a = null;

    // Keeps only the latest callback; a replaced one is notified before it is dropped.
    @Override
    public final void a(com.jwplayer.a.b.d_2 callback) {
        com.jwplayer.a.b.d_2 readyCallback = this.a;
        if (readyCallback != null && readyCallback != callback) {
            readyCallback.a();
        }
        this.a = callback;
    }

    /**
     * Registering here is what makes the setup handler below run on SETUP.
     */
    public f_2(com.longtailvideo.jwplayer.core.a.a.j_2 setupEventDispatcher) {
        setupEventDispatcher.a(com.longtailvideo.jwplayer.core.a.b.g.SETUP, this);
    }

    @Override
    public final void a(com.jwplayer.b.a.a.d_2 playerSetupEvent) {
        // Unlike replacement, clearing here does not call a() on the dropped callback.
        this.a = null;
    }
}
