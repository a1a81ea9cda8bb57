/*
 * Holds a nested Target2 value, a nested SizeMessage value and a Scale level stored as its number.
 * Bits in bitField0_ track which of the three has been set: 1 for level, 2 for first and 4 for
 * second. The static block builds one shared default instance and registers it with zzhbo.x, and
 * every newBuilder, parseFrom and parseStream method hands that instance to a zzhbo helper, so the
 * block must run before any of them. A answers requests chosen by the ordinal of a zzhbn value.
 * Fields change only through private assign, merge and clear methods, which the public static
 * setX, mergeX and clearX wrappers call on the instance they are given.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SignalConfig extends zzhbo<SignalConfig, SignalConfigBuilder> implements SignalConfigOrBuilder {
    /**
     * Built once in the static block. getDefaultInstance, getDefaultInstanceShared, both
     * newBuilder methods, every parse method and case 5 of A all return or pass this same object.
     */
    private static final SignalConfig DEFAULT_INSTANCE;
    /**
     * Null until case 6 of A first runs; volatile so the double-checked creation there hands a
     * fully built parser to other threads.
     */
    private static volatile zzhdm<SignalConfig> PARSER;

    /**
     * Field number 1 goes with first, but the presence bit for first is 2, not 1; level uses bit
     * 1.
     */
    public static final int TAG_ONE = 1;
    /**
     * Null until assigned or merged, and set back to null by clearFirstField; getFirst returns
     * Target2.getDefaultInstance() in place of null.
     */
    private Target2 first;

    public static final int TAG_TWO = 2;
    private SizeMessage second;

    public static final int TAG_THREE = 3;
    /**
     * Holds the Scale number rather than the enum, so a number with no Scale constant can still be
     * stored; it starts at 1000 in the constructor and after clearLevelField.
     */
    private int level_;

    /**
     * Assign and merge methods OR a bit in, clear methods mask it out, and the has methods test
     * it, so presence never depends on the field values themselves.
     */
    private int bitField0_;

    /**
     * Private, so instances come only from the static block and case 3 of A. level_ starts at 1000
     * with bit 1 clear, so hasLevel is false even though getLevel returns Scale.forNumber(1000),
     * or ENUM_UNKNOWN if that is null.
     */
    private SignalConfig() {
        level_ = 1000;
    }

    public static SignalConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SignalConfigBuilder newBuilder() {
        // The result of DEFAULT_INSTANCE.d() is cast, so a ClassCastException follows if that call
        // does not give a SignalConfigBuilder.
        return (SignalConfigBuilder) DEFAULT_INSTANCE.d();
    }

    public static SignalConfigBuilder newBuilder(SignalConfig signalConfig) {
        return (SignalConfigBuilder) DEFAULT_INSTANCE.k(signalConfig);
    }

    /**
     * Each parse overload passes DEFAULT_INSTANCE to a different static zzhbo helper and casts
     * what comes back; overloads with no registry argument either pass none or supply zzhay.a.
     */
    public static SignalConfig parseFrom(InputStream stream) throws IOException {
        return (SignalConfig) zzhbo.m(DEFAULT_INSTANCE, stream);
    }

    public static SignalConfig parseFrom(
        InputStream stream, zzhay extensionRegistry)
        throws IOException {
        return (SignalConfig) zzhbo.n(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static SignalConfig parseFrom(zzhac data) throws zzhcd {
        return (SignalConfig) zzhbo.o(DEFAULT_INSTANCE, data);
    }

    public static SignalConfig parseFrom(zzham input) throws IOException {
        // Uses the same helper s as the overload that takes a registry, with zzhay.a as the
        // registry.
        return (SignalConfig) zzhbo.s(DEFAULT_INSTANCE, input, zzhay.a);
    }

    public static SignalConfig parseStream(InputStream stream) throws IOException {
        // Reads through zzhbo.p, while parseFrom(InputStream) uses zzhbo.m.
        return (SignalConfig) zzhbo.p(DEFAULT_INSTANCE, stream);
    }

    public static SignalConfig parseFrom(ByteBuffer data) throws zzhcd {
        return (SignalConfig) zzhbo.u(DEFAULT_INSTANCE, data, zzhay.a);
    }

    public static SignalConfig parseFrom(byte[] data) throws zzhcd {
        return (SignalConfig) zzhbo.q(DEFAULT_INSTANCE, data);
    }

    public static SignalConfig parseFrom(
        zzhac data, zzhay extensionRegistry)
        throws zzhcd {
        return (SignalConfig) zzhbo.r(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SignalConfig parseFrom(
        zzham input, zzhay extensionRegistry)
        throws IOException {
        return (SignalConfig) zzhbo.s(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SignalConfig parseStream(
        InputStream stream, zzhay extensionRegistry)
        throws IOException {
        return (SignalConfig) zzhbo.t(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static SignalConfig parseFrom(
        ByteBuffer data, zzhay extensionRegistry)
        throws zzhcd {
        return (SignalConfig) zzhbo.u(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SignalConfig parseFrom(
        byte[] data, zzhay extensionRegistry)
        throws zzhcd {
        return (SignalConfig) zzhbo.v(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static zzhdm<SignalConfig> parser() {
        // Obtained through zzbM on the default instance rather than by reading PARSER directly.
        return DEFAULT_INSTANCE.zzbM();
    }

    @Override
    public final Object A(
        zzhbn methodToInvoke,
        zzhbo message
    ) {
        // Selects the case by the ordinal of methodToInvoke, so the case numbers depend on the
        // declaration order of zzhbn's constants. Ordinals above 6 throw
        // UnsupportedOperationException, and no case reads the message argument.
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Ordinal 0 gives the byte 1 and ordinal 1 gives null.
                return (byte) 1;
            case 1:
                return null;
            // Builds a new objects array and a new zzhdq from DEFAULT_INSTANCE and info on every
            // call; the third array slot holds Scale's enum verifier.
            case 2:
                // message layout info
                Object[] objects = new Object[] {
                    "",
                    "",
                    Scale.getEnumVerifier(),
                    "",
                    "",
                };
                String info =
                    "";
                return new zzhdq(
                    DEFAULT_INSTANCE,
                    info,
                    objects
                );
            case 3:
                // Goes through the private constructor, so the new instance has level_ 1000 and no
                // presence bits set.
                return new SignalConfig();
            case 4:
                return new SignalConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // lazily created shared parser
                zzhdm<SignalConfig> parser = PARSER;
                if (parser == null) {
                    // The class lock and the second read mean that threads racing on first use
                    // create a single zzhbj and all return that one.
                    synchronized (SignalConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new zzhbj(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    // getter for level (getLevel)
    @Override
    public Scale getLevel() {
        // Never null. A stored number with no Scale constant comes back as Scale.ENUM_UNKNOWN, so
        // the enum alone cannot tell an unknown number from an explicit ENUM_UNKNOWN.
        Scale result = Scale.forNumber(level_);
        return result == null ? Scale.ENUM_UNKNOWN : result;
    }

    // getter for second (getSecond)
    @Override
    public SizeMessage getSecond() {
        SizeMessage sm = second;
        // An unset or cleared second reads as SizeMessage.getDefaultInstance2(), so callers need
        // hasSecond, not a null check, to learn whether it was set.
        return (sm == null) ? SizeMessage.getDefaultInstance2() : sm;
    }

    // getter for first (getFirst)
    @Override
    public Target2 getFirst() {
        Target2 t = first;
        return (t == null) ? Target2.getDefaultInstance() : t;
    }

    // Setter implementations
    private void mergeFirstField(Target2 incoming) {
        // Throws NullPointerException on a null argument before any state changes.
        incoming.getClass();
        Target2 existing = first;
        // When first already holds a non-default value, a builder is made from it, incoming is
        // passed to its zzbj, and the object from zzbs becomes the new first. Otherwise incoming
        // is stored as it is. The identity test means a stored default instance is replaced, not
        // combined.
        if (existing != null &&
            existing != Target2.getDefaultInstance()) {
            zzhbi builder =
                Target2.newBuilder(existing);
            builder.zzbj(incoming);
            incoming = (Target2) builder.zzbs();
        }
        first = incoming;
        // Bit 2 is set after every merge, even when the result is the default instance.
        bitField0_ |= 2;
    }

    private void mergeSecondField(SizeMessage incoming) {
        // Follows the same steps as mergeFirstField, comparing against
        // SizeMessage.getDefaultInstance2 and marking bit 4.
        incoming.getClass();
        SizeMessage existing = second;
        if (existing != null &&
            existing != SizeMessage.getDefaultInstance2()) {
            zzhbi builder =
                SizeMessage.newBuilder(existing);
            builder.zzbj(incoming);
            incoming = (SizeMessage) builder.zzbs();
        }
        second = incoming;
        bitField0_ |= 4;
    }

    private void assignFirst(Target2 value) {
        // Replaces first outright, unlike mergeFirstField; a null value throws before anything is
        // stored.
        value.getClass();
        first = value;
        bitField0_ |= 2;
    }

    private void assignSecond(SizeMessage value) {
        value.getClass();
        second = value;
        bitField0_ |= 4;
    }

    private void assignLevel(Scale value) {
        // A null value throws NullPointerException at getNumber, before bit 1 is set.
        level_ = value.getNumber();
        bitField0_ |= 1;
    }

    private void clearFirstField() {
        // Storing null rather than the default keeps getFirst returning the default while hasFirst
        // turns false.
        first = null;
        bitField0_ &= ~2;
    }

    private void clearSecondField() {
        second = null;
        bitField0_ &= ~4;
    }

    private void clearLevelField() {
        bitField0_ &= ~1;
        // Restores the constructor value 1000 as well as dropping bit 1, so a cleared level reads
        // the same as a fresh instance.
        level_ = 1000;
    }

    public static void setFirst(SignalConfig sc, Target2 value) {
        // These static wrappers change sc in place through its private mutators.
        sc.assignFirst(value);
    }

    public static void mergeFirst(SignalConfig sc, Target2 value) {
        sc.mergeFirstField(value);
    }

    public static void clearFirst(SignalConfig sc) {
        sc.clearFirstField();
    }

    public static void setSecond(SignalConfig sc, SizeMessage value) {
        sc.assignSecond(value);
    }

    public static void mergeSecond(SignalConfig sc, SizeMessage value) {
        sc.mergeSecondField(value);
    }

    public static void clearSecond(SignalConfig sc) {
        sc.clearSecondField();
    }

    public static void setLevel(SignalConfig sc, Scale value) {
        sc.assignLevel(value);
    }

    public static void clearLevel(SignalConfig sc) {
        sc.clearLevelField();
    }

    public static SignalConfig getDefaultInstanceShared() {
        // Returns the same object as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

    static {
        // Runs at class initialization. DEFAULT_INSTANCE must be assigned here before any static
        // method above can use it, and zzhbo.x receives that same object.
        SignalConfig instance = new SignalConfig();
        DEFAULT_INSTANCE = instance;
        zzhbo.x(SignalConfig.class, instance);
    }

    @Override
    public boolean hasFirst() {
        // Depends only on bit 2: true after setFirst or mergeFirst, false after clearFirst or on a
        // fresh instance.
        return (bitField0_ & 2) != 0;
    }

    @Override
    public boolean hasSecond() {
        return (bitField0_ & 4) != 0;
    }

    @Override
    public boolean hasLevel() {
        // True only after setLevel; a level_ of 1000 left by construction or clearing reports
        // false.
        return (bitField0_ & 1) != 0;
    }
}
