/*
 * Builds SizeMessage values with int width and height by changing the message in the inherited
 * field a, which starts as SizeMessage's default instance; like SizeMessage, it implements
 * ActionOrBuilder. Each mutator calls the inherited c() first and then forwards to a static helper
 * on SizeMessage. Those helpers take the value before the message, the reverse of
 * PaddingMessage's.
 */
package com.google.android.gms.internal.ads;

public final class SizeBuilder extends zzhbi<SizeMessage, SizeBuilder> implements ActionOrBuilder {
    private SizeBuilder() {
        super(SizeMessage.getDefaultInstance());
    }

    @Override // com.google.android.gms.internal.ads.ActionOrBuilder
    public final int getHeight() {
        return ((SizeMessage) this.a).getHeight();
    }

    @Override // com.google.android.gms.internal.ads.ActionOrBuilder
    public final int getWidth() {
        return ((SizeMessage) this.a).getWidth();
    }

    /**
     * Clearing resets height to 0 and drops its presence bit, so hasHeight turns false.
     */
    public final SizeBuilder clearHeight() {
        c();
        SizeMessage.clearHeightOn((SizeMessage) this.a);
        return this;
    }

    public final SizeBuilder clearWidth() {
        c();
        SizeMessage.clearWidthOn((SizeMessage) this.a);
        return this;
    }

    /**
     * The argument order is value first, then message, matching setHeightOn; setting 0 still makes
     * hasHeight true.
     */
    public final SizeBuilder setHeight(int i) {
        c();
        SizeMessage.setHeightOn(i, (SizeMessage) this.a);
        return this;
    }

    public final SizeBuilder setWidth(int i) {
        c();
        SizeMessage.setWidthOn(i, (SizeMessage) this.a);
        return this;
    }

    @Override // com.google.android.gms.internal.ads.ActionOrBuilder
    public final boolean hasHeight() {
        return ((SizeMessage) this.a).hasHeight();
    }

    @Override // com.google.android.gms.internal.ads.ActionOrBuilder
    public final boolean hasWidth() {
        return ((SizeMessage) this.a).hasWidth();
    }

    /**
     * The int argument is ignored; SizeMessage's A passes 0 here.
     */
    public SizeBuilder(int i) {
        this();
    }
}
