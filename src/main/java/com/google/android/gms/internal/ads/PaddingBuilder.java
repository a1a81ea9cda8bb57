/*
 * Builds PaddingMessage values with three int fields, top, bottom and left, by changing the
 * message held in the inherited field a, which starts as PaddingMessage's default instance. Each
 * setter and clearer first calls the inherited c() and then forwards to a static helper on
 * PaddingMessage, because the message's own mutators are private. Getters and presence checks read
 * the held message directly. Mutators return this so that calls can be chained.
 */
package com.google.android.gms.internal.ads;

public final class PaddingBuilder extends zzhbi<PaddingMessage, PaddingBuilder> implements PaddingOrBuilder {
    private PaddingBuilder() {
        super(PaddingMessage.getDefaultInstance());
    }

    @Override // com.google.android.gms.internal.ads.PaddingOrBuilder
    public final int getTop() {
        // The cast is needed because a is typed by the base class; a field that was never set
        // reads as 0.
        return ((PaddingMessage) this.a).getTop();
    }

    @Override // com.google.android.gms.internal.ads.PaddingOrBuilder
    public final int getBottom() {
        return ((PaddingMessage) this.a).getBottom();
    }

    @Override // com.google.android.gms.internal.ads.PaddingOrBuilder
    public final int getLeft() {
        return ((PaddingMessage) this.a).getLeft();
    }

    /**
     * Clearing drops the presence bit as well as the value, so afterwards getTop returns 0 and
     * hasTop returns false.
     */
    public final PaddingBuilder clearTop() {
        // Every mutator here calls c() before it writes to the held message; a new mutator should
        // keep that order.
        c();
        PaddingMessage.clearTopOn((PaddingMessage) this.a);
        return this;
    }

    public final PaddingBuilder clearBottom() {
        c();
        PaddingMessage.clearBottomOn((PaddingMessage) this.a);
        return this;
    }

    public final PaddingBuilder clearLeft() {
        c();
        PaddingMessage.clearLeftOn((PaddingMessage) this.a);
        return this;
    }

    /**
     * Setting 0 still marks the field as present: after setTop(0), hasTop is true while getTop is
     * 0.
     */
    public final PaddingBuilder setTop(int i) {
        c();
        PaddingMessage.setTopOn((PaddingMessage) this.a, i);
        return this;
    }

    public final PaddingBuilder setBottom(int i) {
        c();
        PaddingMessage.setBottomOn((PaddingMessage) this.a, i);
        return this;
    }

    public final PaddingBuilder setLeft(int i) {
        c();
        PaddingMessage.setLeftOn((PaddingMessage) this.a, i);
        return this;
    }

    @Override // com.google.android.gms.internal.ads.PaddingOrBuilder
    public final boolean hasTop() {
        return ((PaddingMessage) this.a).hasTop();
    }

    @Override // com.google.android.gms.internal.ads.PaddingOrBuilder
    public final boolean hasBottom() {
        return ((PaddingMessage) this.a).hasBottom();
    }

    @Override // com.google.android.gms.internal.ads.PaddingOrBuilder
    public final boolean hasLeft() {
        return ((PaddingMessage) this.a).hasLeft();
    }

    /**
     * The int argument is ignored; PaddingMessage's A method passes 0 here when it is asked for a
     * new builder.
     */
    public PaddingBuilder(int i) {
        this();
    }
}
