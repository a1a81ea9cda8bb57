package com.longtailvideo.jwplayer.core.providers;

public final class g implements Runnable {
    public final int a;
    public final b b_3;
    public final int c;

    /**
     * value goes into a and picks the call; modeIndex goes into c and is passed on.
     */
    public g(b provider, int modeIndex, int value) {
        this.a = value;
        this.b_3 = provider;
        this.c = modeIndex;
    }

    // Selects which static call on the provider runs with the stored int argument.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                b.a(this.b_3, this.c);
                return;
            case 1:
                b.d(this.b_3, this.c);
                return;
            // Any value other than 0 or 1 runs g.
            default:
                b.g(this.b_3, this.c);
                return;
        }
    }
}
