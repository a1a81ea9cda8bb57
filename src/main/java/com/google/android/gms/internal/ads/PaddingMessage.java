/*
 * Holds a padding made of three optional ints, top, left and bottom, with field numbers 1, 2 and
 * 3, and records which of them are set in the bit mask bitField0_. Its mutators are private, and
 * within the class only the static ...On helpers that PaddingBuilder calls use them. A single
 * default instance, created in the static block, backs getDefaultInstance, defaultInstance,
 * newBuilder and every parse entry point. The overridden A method answers the base class's
 * requests by ordinal, including a parser that is built once, on first request.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PaddingMessage extends zzhbo<PaddingMessage, PaddingBuilder> implements PaddingOrBuilder {
    public static final int BOTTOM_FIELD_NUMBER = 3;
    /**
     * Created once in the static block; the builders and parsers all start from this object.
     */
    private static final PaddingMessage DEFAULT_INSTANCE;
    public static final int LEFT_FIELD_NUMBER = 2;
    /**
     * Volatile so that the double-checked creation in A publishes a fully built parser to other
     * threads.
     */
    private static volatile zzhdm<PaddingMessage> PARSER = null;
    public static final int TOP_FIELD_NUMBER = 1;
    /**
     * Presence bits: 1 for top, 2 for left, 4 for bottom, which is 1 shifted left by the field
     * number minus one.
     */
    private int bitField0_;
    private int bottom;
    private int left;
    private int top;

    /**
     * Private, so within the class new instances come only from the static block and from case 3
     * of A.
     */
    private PaddingMessage() {
    }

    // Static accessors through which the builder changes its message.
    public static void clearLeftOn(PaddingMessage message) {
        message.clearLeft();
    }

    public static void setBottomOn(PaddingMessage message, int i) {
        message.setBottom(i);
    }

    public static void clearBottomOn(PaddingMessage message) {
        message.clearBottom();
    }

    public static void setTopOn(PaddingMessage message, int i) {
        message.setTop(i);
    }

    public static void clearTopOn(PaddingMessage message) {
        message.clearTop();
    }

    public static void setLeftOn(PaddingMessage message, int i) {
        message.setLeft(i);
    }

    private final void clearTop() {
        // -2 is every bit except 1, so only top's bit is cleared; for example, a mask of 7 with
        // all three set becomes 6.
        this.bitField0_ &= -2;
        this.top = 0;
    }

    private final void clearBottom() {
        // -5 leaves every bit except 4, so a mask of 7 becomes 3: top and left stay present and
        // bottom does not.
        this.bitField0_ &= -5;
        this.bottom = 0;
    }

    private final void clearLeft() {
        // -3 leaves every bit except 2, so a mask of 7 becomes 5 and hasLeft turns false.
        this.bitField0_ &= -3;
        this.left = 0;
    }

    private final void setTop(int i) {
        // OR adds the bit without touching the others, so setting top twice leaves the mask
        // unchanged.
        this.bitField0_ |= 1;
        this.top = i;
    }

    private final void setBottom(int i) {
        this.bitField0_ |= 4;
        this.bottom = i;
    }

    private final void setLeft(int i) {
        this.bitField0_ |= 2;
        this.left = i;
    }

    /**
     * Returns the same object as defaultInstance().
     */
    public static PaddingMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The builder comes from d() on the default instance; newBuilder(PaddingMessage) passes the
     * given message to k instead.
     */
    public static PaddingBuilder newBuilder() {
        return (PaddingBuilder) DEFAULT_INSTANCE.d();
    }

    public static PaddingBuilder newBuilder(PaddingMessage paddingMessage) {
        return (PaddingBuilder) DEFAULT_INSTANCE.k(paddingMessage);
    }

    /**
     * Each parse overload hands DEFAULT_INSTANCE to a zzhbo helper; the stream forms throw
     * IOException and the byte-array, ByteBuffer and zzhac forms throw zzhcd.
     */
    public static PaddingMessage parseFrom(InputStream inputStream) throws IOException {
        return (PaddingMessage) zzhbo.m(DEFAULT_INSTANCE, inputStream);
    }

    public static PaddingMessage parseFrom(InputStream inputStream, zzhay extensionRegistry) throws IOException {
        return (PaddingMessage) zzhbo.n(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PaddingMessage parseFrom(zzhac data) throws zzhcd {
        return (PaddingMessage) zzhbo.o(DEFAULT_INSTANCE, data);
    }

    /**
     * Without a registry argument, the zzham and ByteBuffer forms reuse the registry-taking
     * helpers s and u with zzhay.a, while the other forms call separate helpers.
     */
    public static PaddingMessage parseFrom(zzham codedInput) throws IOException {
        return (PaddingMessage) zzhbo.s(DEFAULT_INSTANCE, codedInput, zzhay.a);
    }

    public static PaddingMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (PaddingMessage) zzhbo.p(DEFAULT_INSTANCE, inputStream);
    }

    public static PaddingMessage parseFrom(ByteBuffer byteBuffer) throws zzhcd {
        return (PaddingMessage) zzhbo.u(DEFAULT_INSTANCE, byteBuffer, zzhay.a);
    }

    public static PaddingMessage parseFrom(byte[] bArr) throws zzhcd {
        return (PaddingMessage) zzhbo.q(DEFAULT_INSTANCE, bArr);
    }

    public static PaddingMessage parseFrom(zzhac data, zzhay extensionRegistry) throws zzhcd {
        return (PaddingMessage) zzhbo.r(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PaddingMessage parseFrom(zzham codedInput, zzhay extensionRegistry) throws IOException {
        return (PaddingMessage) zzhbo.s(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }

    public static PaddingMessage parseDelimitedFrom(InputStream inputStream, zzhay extensionRegistry) throws IOException {
        return (PaddingMessage) zzhbo.t(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PaddingMessage parseFrom(ByteBuffer byteBuffer, zzhay extensionRegistry) throws zzhcd {
        return (PaddingMessage) zzhbo.u(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static PaddingMessage parseFrom(byte[] bArr, zzhay extensionRegistry) throws zzhcd {
        return (PaddingMessage) zzhbo.v(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    /**
     * Goes through the inherited zzbM() rather than reading PARSER directly.
     */
    public static zzhdm<PaddingMessage> parser() {
        return DEFAULT_INSTANCE.zzbM();
    }

    @Override // com.google.android.gms.internal.ads.zzhbo
    public final Object A(zzhbn method, zzhbo argument) {
        // Dispatches on the ordinal of the requested zzhbn constant; reordering the cases or the
        // constants changes what each request receives.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new zzhdq(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                // A fresh empty message, with no fields set, unlike case 5, which hands back the
                // shared default.
                return new PaddingMessage();
            case 4:
                return new PaddingBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the unlocked read skips the lock once PARSER exists, and
                // the read under the lock stops two threads from each creating one.
                zzhdm<PaddingMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (PaddingMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new zzhbj<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any ordinal outside 0 to 6 is rejected.
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.google.android.gms.internal.ads.PaddingOrBuilder
    public final int getTop() {
        return this.top;
    }

    @Override // com.google.android.gms.internal.ads.PaddingOrBuilder
    public final int getBottom() {
        return this.bottom;
    }

    @Override // com.google.android.gms.internal.ads.PaddingOrBuilder
    public final int getLeft() {
        return this.left;
    }

    @Override // com.google.android.gms.internal.ads.PaddingOrBuilder
    public final boolean hasTop() {
        // Tests only bit 1, so the values of left and bottom do not matter here.
        return (this.bitField0_ & 1) != 0;
    }

    @Override // com.google.android.gms.internal.ads.PaddingOrBuilder
    public final boolean hasBottom() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override // com.google.android.gms.internal.ads.PaddingOrBuilder
    public final boolean hasLeft() {
        return (this.bitField0_ & 2) != 0;
    }

    static {
        // The default instance is assigned before it is passed to zzhbo.x, so DEFAULT_INSTANCE is
        // already set when x runs.
        PaddingMessage paddingMessage = new PaddingMessage();
        DEFAULT_INSTANCE = paddingMessage;
        zzhbo.x(PaddingMessage.class, paddingMessage);
    }

    /**
     * Same object as getDefaultInstance().
     */
    public static PaddingMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
