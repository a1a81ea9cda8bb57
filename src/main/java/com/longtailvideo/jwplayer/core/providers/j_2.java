package com.longtailvideo.jwplayer.core.providers;

public final class j_2 implements Runnable {
    public final int a;
    public final b b_3;
    public final float c;

    /**
     * The float comes before the selector: value picks the call and arg is passed through.
     */
    public j_2(b provider, float arg, int value) {
        this.a = value;
        this.b_3 = provider;
        this.c = arg;
    }

    // Selects which static call on the provider runs with the stored float argument.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                b.c(this.b_3, this.c);
                return;
            case 1:
                b.e(this.b_3, this.c);
                return;
            // Any value other than 0 or 1 runs i.
            default:
                b.i(this.b_3, this.c);
                return;
        }
    }
}
