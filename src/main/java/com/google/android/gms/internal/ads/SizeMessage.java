/*
 * Holds a size made of two optional ints, width with field number 1 and height with field number
 * 2, and records which are set in bitField0_. The private mutators are used within the class only
 * by the static ...On helpers that SizeBuilder calls, and those helpers take the value before the
 * message. One default instance, made in the static block, backs getDefaultInstance,
 * defaultInstance, newBuilder and every parse method. The overridden A answers the base class's
 * requests by ordinal, creating a shared parser on first request.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SizeMessage extends zzhbo<SizeMessage, SizeBuilder> implements ActionOrBuilder {
    private static final SizeMessage DEFAULT_INSTANCE;
    public static final int HEIGHT_FIELD_NUMBER = 2;
    /**
     * Volatile so that the double-checked creation in A publishes a complete parser.
     */
    private static volatile zzhdm<SizeMessage> PARSER = null;
    public static final int WIDTH_FIELD_NUMBER = 1;
    /**
     * Presence bits: 1 for width and 2 for height.
     */
    private int bitField0_;
    private int height;
    private int width;

    private SizeMessage() {
    }

    private final void clearWidth() {
        // -2 keeps every bit except 1; with both fields set, a mask of 3 becomes 2, so hasWidth is
        // false while hasHeight stays true.
        this.bitField0_ &= -2;
        this.width = 0;
    }

    private final void setWidth(int i) {
        // Setting 0 still sets the bit, so hasWidth tells an explicit 0 from an unset width.
        this.bitField0_ |= 1;
        this.width = i;
    }

    public static SizeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Static accessors through which the builder changes its message.
    public static void clearWidthOn(SizeMessage message) {
        message.clearWidth();
    }

    public static void setHeightOn(int i, SizeMessage message) {
        message.setHeight(i);
    }

    public static void clearHeightOn(SizeMessage message) {
        message.clearHeight();
    }

    public static void setWidthOn(int i, SizeMessage message) {
        message.setWidth(i);
    }

    private final void clearHeight() {
        // -3 keeps every bit except 2, so a mask of 3 becomes 1.
        this.bitField0_ &= -3;
        this.height = 0;
    }

    private final void setHeight(int i) {
        this.bitField0_ |= 2;
        this.height = i;
    }

    /**
     * Starts from d() on the default instance; the overload that takes a message passes it to k.
     */
    public static SizeBuilder newBuilder() {
        return (SizeBuilder) DEFAULT_INSTANCE.d();
    }

    public static SizeBuilder newBuilder(SizeMessage sizeMessage) {
        return (SizeBuilder) DEFAULT_INSTANCE.k(sizeMessage);
    }

    /**
     * Every parse overload passes DEFAULT_INSTANCE to a zzhbo helper; stream forms throw
     * IOException, and byte-array, ByteBuffer and zzhac forms throw zzhcd.
     */
    public static SizeMessage parseFrom(InputStream inputStream) throws IOException {
        return (SizeMessage) zzhbo.m(DEFAULT_INSTANCE, inputStream);
    }

    public static SizeMessage parseFrom(InputStream inputStream, zzhay extensionRegistry) throws IOException {
        return (SizeMessage) zzhbo.n(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static SizeMessage parseFrom(zzhac data) throws zzhcd {
        return (SizeMessage) zzhbo.o(DEFAULT_INSTANCE, data);
    }

    /**
     * The zzham and ByteBuffer forms without a registry reuse s and u with zzhay.a.
     */
    public static SizeMessage parseFrom(zzham codedInput) throws IOException {
        return (SizeMessage) zzhbo.s(DEFAULT_INSTANCE, codedInput, zzhay.a);
    }

    public static SizeMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (SizeMessage) zzhbo.p(DEFAULT_INSTANCE, inputStream);
    }

    public static SizeMessage parseFrom(ByteBuffer byteBuffer) throws zzhcd {
        return (SizeMessage) zzhbo.u(DEFAULT_INSTANCE, byteBuffer, zzhay.a);
    }

    public static SizeMessage parseFrom(byte[] bArr) throws zzhcd {
        return (SizeMessage) zzhbo.q(DEFAULT_INSTANCE, bArr);
    }

    public static SizeMessage parseFrom(zzhac data, zzhay extensionRegistry) throws zzhcd {
        return (SizeMessage) zzhbo.r(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SizeMessage parseFrom(zzham codedInput, zzhay extensionRegistry) throws IOException {
        return (SizeMessage) zzhbo.s(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }

    public static SizeMessage parseDelimitedFrom(InputStream inputStream, zzhay extensionRegistry) throws IOException {
        return (SizeMessage) zzhbo.t(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static SizeMessage parseFrom(ByteBuffer byteBuffer, zzhay extensionRegistry) throws zzhcd {
        return (SizeMessage) zzhbo.u(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static SizeMessage parseFrom(byte[] bArr, zzhay extensionRegistry) throws zzhcd {
        return (SizeMessage) zzhbo.v(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static zzhdm<SizeMessage> parser() {
        return DEFAULT_INSTANCE.zzbM();
    }

    @Override // com.google.android.gms.internal.ads.zzhbo
    public final Object A(zzhbn method, zzhbo argument) {
        // Dispatches on the ordinal of the requested zzhbn constant; the case numbers must keep
        // matching that enum's order.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new zzhdq(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                // Returns a new empty message, not the shared default returned by case 5.
                return new SizeMessage();
            case 4:
                return new SizeBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the second read under the class lock stops two threads
                // from each creating a parser.
                zzhdm<SizeMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (SizeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new zzhbj<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Ordinals outside 0 to 6 are rejected.
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.google.android.gms.internal.ads.ActionOrBuilder
    public final int getHeight() {
        return this.height;
    }

    @Override // com.google.android.gms.internal.ads.ActionOrBuilder
    public final int getWidth() {
        return this.width;
    }

    @Override // com.google.android.gms.internal.ads.ActionOrBuilder
    public final boolean hasHeight() {
        // Tests only bit 2, the height bit.
        return (this.bitField0_ & 2) != 0;
    }

    @Override // com.google.android.gms.internal.ads.ActionOrBuilder
    public final boolean hasWidth() {
        return (this.bitField0_ & 1) != 0;
    }

    static {
        // DEFAULT_INSTANCE is assigned before zzhbo.x receives it.
        SizeMessage sizeMessage = new SizeMessage();
        DEFAULT_INSTANCE = sizeMessage;
        zzhbo.x(SizeMessage.class, sizeMessage);
    }

    /**
     * Returns the same object as getDefaultInstance().
     */
    public static SizeMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
