/*
 * Defers one transport call on a provider so it can run later: selector 0 pauses, 1 stops, and any
 * other value plays.
 */
package com.longtailvideo.jwplayer.core.providers;

public final class h_2 implements Runnable {
    public final int a;
    public final e b;

    public h_2(e provider, int value) {
        this.a = value;
        this.b = provider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Negative selectors also fall through to play().
        switch (this.a) {
            case 0:
                this.b.pause();
                return;
            case 1:
                this.b.stop();
                return;
            default:
                this.b.play();
                return;
        }
    }
}
