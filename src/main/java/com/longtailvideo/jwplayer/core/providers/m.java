/*
 * Holds a selector and three untyped arguments. Selector 0 treats them as a string array, a b.a_2
 * and a CountDownLatch for b.f. Any other value treats them as a provider and two strings for b.l.
 * Casts happen only inside run().
 */
package com.longtailvideo.jwplayer.core.providers;

import java.util.concurrent.CountDownLatch;

public final class m implements Runnable {
    public final Object b_3;
    public final Object c;
    public final Object d;
    public final int a;

    /**
     * The selector is the second parameter, not the first.
     */
    public m(Object arg1, int value, Object arg2, Object arg3) {
        this.a = value;
        this.b_3 = arg1;
        this.c = arg2;
        this.d = arg3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                b.f((String[]) this.b_3, (b.a_2)this.c, (CountDownLatch)this.d);
                return;
            default:
                b.l((b)this.b_3, (String)this.c, (String)this.d);
                return;
        }
    }
}
