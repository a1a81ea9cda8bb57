/*
 * Builder for TimingConfig whose getters, has-checks and setters all work on the TimingConfig held
 * in the inherited field a. Every mutating method first calls the inherited c(), then applies one
 * TimingConfig static wrapper to a, and returns this so calls can be chained.
 */
package com.google.android.gms.internal.ads;

public final class TimingConfigBuilder
    extends zzhbi<TimingConfig, TimingConfigBuilder>
    implements TimingConfigOrBuilder {

    /**
     * Package-private, and TimingConfig's A creates one for ordinal 4; it hands TimingConfig's
     * shared default instance to the superclass.
     */
    TimingConfigBuilder() {
        super(TimingConfig.getDefaultInstance());
    }

    @Override
    public int getRepeatCount() {
        // Each getter reads through a cast of a, so a ClassCastException follows if a holds
        // anything but a TimingConfig.
        return ((TimingConfig) this.a).getRepeatCount();
    }

    @Override
    public int getStartDelay() {
        return ((TimingConfig) this.a).getStartDelay();
    }

    @Override
    public int getEndDelay() {
        return ((TimingConfig) this.a).getEndDelay();
    }

    @Override
    public long getTimestamp() {
        return ((TimingConfig) this.a).getTimestamp();
    }

    @Override
    public Scale getUnit() {
        return ((TimingConfig) this.a).getUnit();
    }

    @Override
    public Target2 getTarget() {
        return ((TimingConfig) this.a).getTarget();
    }

    public TimingConfigBuilder clearTimestamp() {
        // Each mutator here calls c() before the wrapper changes a; new mutators follow the same
        // order.
        this.c();
        TimingConfig.clearTimestamp((TimingConfig) this.a);
        return this;
    }

    public TimingConfigBuilder clearTarget() {
        this.c();
        TimingConfig.clearTarget((TimingConfig) this.a);
        return this;
    }

    public TimingConfigBuilder clearUnit() {
        this.c();
        TimingConfig.clearUnit((TimingConfig) this.a);
        return this;
    }

    public TimingConfigBuilder clearRepeatCount() {
        this.c();
        TimingConfig.clearRepeatCount((TimingConfig) this.a);
        return this;
    }

    public TimingConfigBuilder clearStartDelay() {
        this.c();
        TimingConfig.clearStartDelay((TimingConfig) this.a);
        return this;
    }

    public TimingConfigBuilder clearEndDelay() {
        this.c();
        TimingConfig.clearEndDelay((TimingConfig) this.a);
        return this;
    }

    /**
     * Goes through mergeTarget, so an existing non-default target is combined with the argument
     * rather than replaced; setTarget2 replaces it.
     */
    public TimingConfigBuilder setTarget(Target2 target) {
        this.c();
        TimingConfig.mergeTarget((TimingConfig) this.a, target);
        return this;
    }

    public TimingConfigBuilder setTimestamp(long val) {
        this.c();
        TimingConfig.setTimestamp((TimingConfig) this.a, val);
        return this;
    }

    public TimingConfigBuilder setTargetFromBuilder(TargetBuilder builder) {
        this.c();
        // Takes the object from builder.zzbr() and stores it with TimingConfig.setTarget,
        // replacing any existing target.
        TimingConfig.setTarget(
            (TimingConfig) this.a, (Target2) builder.zzbr());
        return this;
    }

    public TimingConfigBuilder setTarget2(Target2 target) {
        this.c();
        TimingConfig.setTarget((TimingConfig) this.a, target);
        return this;
    }

    public TimingConfigBuilder setUnit(Scale unit) {
        this.c();
        // A null unit throws NullPointerException inside assignUnit, after c() has already run.
        TimingConfig.setUnit((TimingConfig) this.a, unit);
        return this;
    }

    public TimingConfigBuilder setRepeatCount(int count) {
        this.c();
        // Any int is passed through unchecked, including negatives.
        TimingConfig.setRepeatCount((TimingConfig) this.a, count);
        return this;
    }

    public TimingConfigBuilder setStartDelay(int delay) {
        this.c();
        TimingConfig.setStartDelay((TimingConfig) this.a, delay);
        return this;
    }

    public TimingConfigBuilder setEndDelay(int delay) {
        this.c();
        TimingConfig.setEndDelay((TimingConfig) this.a, delay);
        return this;
    }

    @Override
    public boolean hasTimestamp() {
        // Each has method delegates to a, so it reflects the presence bits of the instance being
        // built.
        return ((TimingConfig) this.a).hasTimestamp();
    }

    @Override
    public boolean hasTarget() {
        return ((TimingConfig) this.a).hasTarget();
    }

    @Override
    public boolean hasUnit() {
        return ((TimingConfig) this.a).hasUnit();
    }

    @Override
    public boolean hasRepeatCount() {
        return ((TimingConfig) this.a).hasRepeatCount();
    }

    @Override
    public boolean hasStartDelay() {
        return ((TimingConfig) this.a).hasStartDelay();
    }

    @Override
    public boolean hasEndDelay() {
        return ((TimingConfig) this.a).hasEndDelay();
    }
}
