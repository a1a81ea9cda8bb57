/*
 * Holds a Target2 value, a Scale unit stored as its number, three ints and a long. Presence bits
 * in bitField0_ are 1 for unit, 2 for target, 4 for start delay, 8 for end delay, 16 for repeat
 * count and 32 for timestamp. As in SignalConfig, a static block builds and registers one shared
 * default instance that newBuilder, every parse method and A depend on. Each private assign or
 * clear method changes one field and its bit, and public static wrappers expose them so
 * TimingConfigBuilder can edit the instance it holds.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TimingConfig extends zzhbo<TimingConfig, TimingConfigBuilder> implements TimingConfigOrBuilder {
    /**
     * The one default instance, passed to every zzhbo parse helper and returned by
     * getDefaultInstance, getDefaultInstanceShared and case 5 of A.
     */
    private static final TimingConfig DEFAULT_INSTANCE;
    /**
     * Volatile for the double-checked creation in case 6 of A; null until that case first runs.
     */
    private static volatile zzhdm<TimingConfig> PARSER;

    public static final int TAG_ONE = 1;
    public static final int TAG_TWO = 2;
    public static final int TAG_THREE = 3;
    public static final int TAG_FOUR = 4;
    public static final int TAG_FIVE = 5;
    public static final int TAG_SIX = 6;
    /**
     * repeatCount_, startDelay_, endDelay_ and timestamp_ get no constructor value, so they start
     * at 0, and their clear methods reset them to 0.
     */
    private int repeatCount_;
    private int startDelay_;
    private int endDelay_;
    /**
     * Null until set or merged and after clearTargetField; getTarget returns
     * Target2.getDefaultInstance() in place of null.
     */
    private Target2 target;
    /**
     * A Scale number, 1000 after construction and after clearUnitField.
     */
    private int unit_;
    private long timestamp_;

    /**
     * Example: after setUnit and setTimestamp the mask is 1 | 32 = 33, and hasTarget tests 33 & 2
     * = 0, so it reports false.
     */
    private int bitField0_;

    private TimingConfig() {
        // unit_ starts at 1000 with bit 1 clear, so hasUnit is false on a new instance.
        unit_ = 1000;
    }

    public static TimingConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TimingConfigBuilder newBuilder() {
        // The cast fails with ClassCastException if DEFAULT_INSTANCE.d() does not give a
        // TimingConfigBuilder.
        return (TimingConfigBuilder) DEFAULT_INSTANCE.d();
    }

    public static TimingConfigBuilder newBuilder(TimingConfig timingConfig) {
        return (TimingConfigBuilder) DEFAULT_INSTANCE.k(timingConfig);
    }

    public static TimingConfig parseFrom(InputStream stream) throws IOException {
        // Every parse overload passes DEFAULT_INSTANCE to one zzhbo helper and casts the result;
        // overloads with no registry either omit it or supply zzhay.a.
        return (TimingConfig) zzhbo.m(DEFAULT_INSTANCE, stream);
    }

    public static TimingConfig parseFrom(
        InputStream stream, zzhay extensionRegistry)
        throws IOException {
        return (TimingConfig) zzhbo.n(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static TimingConfig parseFrom(zzhac data) throws zzhcd {
        return (TimingConfig) zzhbo.o(DEFAULT_INSTANCE, data);
    }

    public static TimingConfig parseFrom(zzham input) throws IOException {
        return (TimingConfig) zzhbo.s(DEFAULT_INSTANCE, input, zzhay.a);
    }

    public static TimingConfig parseStream(InputStream stream) throws IOException {
        // Uses zzhbo.p, while parseFrom(InputStream) uses zzhbo.m.
        return (TimingConfig) zzhbo.p(DEFAULT_INSTANCE, stream);
    }

    public static TimingConfig parseFrom(ByteBuffer data) throws zzhcd {
        return (TimingConfig) zzhbo.u(DEFAULT_INSTANCE, data, zzhay.a);
    }

    public static TimingConfig parseFrom(byte[] data) throws zzhcd {
        return (TimingConfig) zzhbo.q(DEFAULT_INSTANCE, data);
    }

    public static TimingConfig parseFrom(
        zzhac data, zzhay extensionRegistry)
        throws zzhcd {
        return (TimingConfig) zzhbo.r(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TimingConfig parseFrom(
        zzham input, zzhay extensionRegistry)
        throws IOException {
        return (TimingConfig) zzhbo.s(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TimingConfig parseStream(
        InputStream stream, zzhay extensionRegistry)
        throws IOException {
        return (TimingConfig) zzhbo.t(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static zzhdm<TimingConfig> parser() {
        return DEFAULT_INSTANCE.zzbM();
    }

    @Override
    public final Object A(
        zzhbn methodToInvoke,
        zzhbo message
    ) {
        // Selects by ordinal as in SignalConfig. Here case 2 builds an eight-entry objects array
        // with Scale's enum verifier in the third slot. Ordinals above 6 throw
        // UnsupportedOperationException, and message is never read.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // message layout info
                Object[] objects = new Object[] {
                    "",
                    "",
                    Scale.getEnumVerifier(),
                    "",
                    "",
                    "",
                    "",
                    ""
                };
                String info =
                    "";
                return new zzhdq(
                    DEFAULT_INSTANCE,
                    info,
                    objects
                );
            case 3:
                return new TimingConfig();
            case 4:
                return new TimingConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // lazily created shared parser
                zzhdm<TimingConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (TimingConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new zzhbj(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public Scale getUnit() {
        // Never null: a number with no Scale constant, including whatever 1000 maps to if absent,
        // comes back as Scale.ENUM_UNKNOWN.
        Scale result = Scale.forNumber(unit_);
        return result == null ? Scale.ENUM_UNKNOWN : result;
    }

    @Override
    public Target2 getTarget() {
        // Never null, so callers need hasTarget to tell an unset target from a default one.
        Target2 t = target;
        return (t == null) ? Target2.getDefaultInstance() : t;
    }

    // Setter implementations
    private void mergeTargetField(Target2 incoming) {
        // A null argument throws here before any change. A non-default existing target is combined
        // with incoming through a Target2 builder's zzbj and zzbs. Otherwise incoming is stored
        // directly, and bit 2 is set either way.
        incoming.getClass();
        Target2 existing = target;
        if (existing != null &&
            existing != Target2.getDefaultInstance()) {
            zzhbi builder =
                Target2.newBuilder(existing);
            builder.zzbj(incoming);
            incoming = (Target2) builder.zzbs();
        }
        target = incoming;
        bitField0_ |= 2;
    }

    private void assignTarget(Target2 value) {
        // Replaces target outright, with no combining.
        value.getClass();
        target = value;
        bitField0_ |= 2;
    }

    private void assignUnit(Scale value) {
        // A null value throws at getNumber before bit 1 is set.
        unit_ = value.getNumber();
        bitField0_ |= 1;
    }

    private void clearTargetField() {
        target = null;
        bitField0_ &= ~2;
    }

    private void clearUnitField() {
        // Restores 1000 so a cleared unit reads the same as a fresh instance.
        bitField0_ &= ~1;
        unit_ = 1000;
    }

    private void clearRepeatCountField() {
        // Repeat count uses bit 16, not the bit its position among the fields might suggest; start
        // delay is 4, end delay 8 and timestamp 32.
        bitField0_ &= ~16;
        repeatCount_ = 0;
    }

    private void clearStartDelayField() {
        bitField0_ &= ~4;
        startDelay_ = 0;
    }

    private void clearEndDelayField() {
        bitField0_ &= ~8;
        endDelay_ = 0;
    }

    private void assignTimestamp(long value) {
        // Any long is accepted, including 0 and negatives; bit 32 is what marks it as set.
        bitField0_ |= 32;
        timestamp_ = value;
    }

    private void assignRepeatCount(int value) {
        // No range check: a negative count is stored and marks bit 16 like any other.
        bitField0_ |= 16;
        repeatCount_ = value;
    }

    private void assignStartDelay(int value) {
        bitField0_ |= 4;
        startDelay_ = value;
    }

    private void assignEndDelay(int value) {
        bitField0_ |= 8;
        endDelay_ = value;
    }

    private void clearTimestampField() {
        bitField0_ &= ~32;
        timestamp_ = 0L;
    }

    public static void setUnit(TimingConfig tc, Scale value) {
        // These public static wrappers change tc in place through its private mutators;
        // TimingConfigBuilder calls them on the instance it holds.
        tc.assignUnit(value);
    }

    public static void clearUnit(TimingConfig tc) {
        tc.clearUnitField();
    }

    public static void setTarget(TimingConfig tc, Target2 value) {
        tc.assignTarget(value);
    }

    public static void mergeTarget(TimingConfig tc, Target2 value) {
        // Combines with an existing non-default target, unlike setTarget, which replaces it.
        tc.mergeTargetField(value);
    }

    public static void clearTarget(TimingConfig tc) {
        tc.clearTargetField();
    }

    public static void setStartDelay(TimingConfig tc, int value) {
        tc.assignStartDelay(value);
    }

    public static void clearStartDelay(TimingConfig tc) {
        tc.clearStartDelayField();
    }

    public static void setEndDelay(TimingConfig tc, int value) {
        tc.assignEndDelay(value);
    }

    public static void clearEndDelay(TimingConfig tc) {
        tc.clearEndDelayField();
    }

    public static void setRepeatCount(TimingConfig tc, int value) {
        tc.assignRepeatCount(value);
    }

    public static void clearRepeatCount(TimingConfig tc) {
        tc.clearRepeatCountField();
    }

    public static void setTimestamp(TimingConfig tc, long value) {
        tc.assignTimestamp(value);
    }

    public static void clearTimestamp(TimingConfig tc) {
        tc.clearTimestampField();
    }

    public static TimingConfig getDefaultInstanceShared() {
        // Returns the same object as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

    public static TimingConfig parseFrom(
        ByteBuffer data, zzhay extensionRegistry)
        throws zzhcd {
        return (TimingConfig) zzhbo.u(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TimingConfig parseFrom(
        byte[] data, zzhay extensionRegistry)
        throws zzhcd {
        return (TimingConfig) zzhbo.v(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public int getRepeatCount() { return repeatCount_; }

    @Override
    public int getStartDelay() { return startDelay_; }

    @Override
    public int getEndDelay() { return endDelay_; }

    /**
     * Returns 0L when unset or cleared; check hasTimestamp to tell that apart from an explicit 0.
     */
    @Override
    public long getTimestamp() { return timestamp_; }

    static {
        // Must run before any static method above uses DEFAULT_INSTANCE; zzhbo.x receives the same
        // object that is stored.
        TimingConfig instance = new TimingConfig();
        DEFAULT_INSTANCE = instance;
        zzhbo.x(TimingConfig.class, instance);
    }

    @Override
    public boolean hasTimestamp() {
        // Depends only on bit 32, so an explicit setTimestamp(0) still reports true.
        return (bitField0_ & 32) != 0;
    }

    @Override
    public boolean hasTarget() {
        return (bitField0_ & 2) != 0;
    }

    @Override
    public boolean hasUnit() {
        return (bitField0_ & 1) != 0;
    }

    @Override
    public boolean hasRepeatCount() {
        return (bitField0_ & 16) != 0;
    }

    @Override
    public boolean hasStartDelay() {
        return (bitField0_ & 4) != 0;
    }

    @Override
    public boolean hasEndDelay() {
        return (bitField0_ & 8) != 0;
    }
}
