/*
 * Defers one of two static calls that take only the provider.
 */
package com.longtailvideo.jwplayer.core.providers;

public final class i_2 implements Runnable {
    public final int a;
    public final b b_3;

    public i_2(b provider, int value) {
        this.a = value;
        this.b_3 = provider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 selects m, and every other value, negative included, selects h.
        switch (this.a) {
            case 0:
                b.m(this.b_3);
                return;
            default:
                b.h(this.b_3);
                return;
        }
    }
}
