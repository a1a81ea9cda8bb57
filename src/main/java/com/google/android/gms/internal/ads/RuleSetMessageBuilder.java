/*
 * Builder for RuleSetMessage that implements the same zzbdv$zzj read interface as the message
 * itself. Every mutator follows one pattern: call c(), apply the matching static RuleSetMessage
 * helper to a cast to RuleSetMessage, then return this so that calls can be chained. Every getter
 * forwards to the same accessor on a, except zzz, which wraps the item list in a read-only view.
 * The overloads that take a zzbdv$zzd$zzb item builder first turn it into a zzbdv$zzd with zzbr()
 * and then add or set it like a plain item.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public final class RuleSetMessageBuilder
        extends zzhbi<RuleSetMessage, RuleSetMessageBuilder>
        implements zzbdv$zzj {

    /**
     * Starts from the shared RuleSetMessage default instance, passed to the zzhbi constructor.
     */
    private RuleSetMessageBuilder() {
        super(RuleSetMessage.getDefaultInstance());
    }

    @Override
    public boolean zzA() {
        // Presence tests follow the message's mapping: zzA thirdMode, zzB name, zzC secondMode,
        // zzD firstMode.
        return ((RuleSetMessage) a).zzA();
    }

    @Override
    public boolean zzB() {
        return ((RuleSetMessage) a).zzB();
    }

    @Override
    public boolean zzC() {
        return ((RuleSetMessage) a).zzC();
    }

    @Override
    public boolean zzD() {
        return ((RuleSetMessage) a).zzD();
    }

    @Override
    public int zza() {
        return ((RuleSetMessage) a).zza();
    }

    @Override
    public zzbdv$zzd zzb(int index) {
        return ((RuleSetMessage) a).zzb(index);
    }

    public RuleSetMessageBuilder addAllItems(Iterable<? extends zzbdv$zzd> items) {
        // Element checks happen in the message's appendItems path, not in this builder.
        c();
        RuleSetMessage.addAllItems((RuleSetMessage) a, items);
        return this;
    }

    public RuleSetMessageBuilder addItemBuilder(zzbdv$zzd$zzb itemBuilder) {
        c();
        // zzbr() runs on the item builder before the add, and its result is cast to zzbdv$zzd; a
        // null result is rejected by the message's null check.
        RuleSetMessage.addItem((RuleSetMessage) a, (zzbdv$zzd) itemBuilder.zzbr());
        return this;
    }

    public RuleSetMessageBuilder addItem(zzbdv$zzd item) {
        c();
        RuleSetMessage.addItem((RuleSetMessage) a, item);
        return this;
    }

    public RuleSetMessageBuilder addItemAtBuilder(int index, zzbdv$zzd$zzb itemBuilder) {
        c();
        RuleSetMessage.addItemAt((RuleSetMessage) a, index, (zzbdv$zzd) itemBuilder.zzbr());
        return this;
    }

    public RuleSetMessageBuilder addItemAt(int index, zzbdv$zzd item) {
        c();
        // Index rules are those of List.add(int, E): 0..size() is accepted, so an index equal to
        // the size appends.
        RuleSetMessage.addItemAt((RuleSetMessage) a, index, item);
        return this;
    }

    public RuleSetMessageBuilder clearThirdMode() {
        // Each clear resets the field to its default (1000 for modes, the default instance's name
        // for name, an empty list for items) and clears its presence bit.
        c();
        RuleSetMessage.clearThirdMode((RuleSetMessage) a);
        return this;
    }

    public RuleSetMessageBuilder clearName() {
        c();
        RuleSetMessage.clearName((RuleSetMessage) a);
        return this;
    }

    public RuleSetMessageBuilder clearSecondMode() {
        c();
        RuleSetMessage.clearSecondMode((RuleSetMessage) a);
        return this;
    }

    public RuleSetMessageBuilder clearFirstMode() {
        c();
        RuleSetMessage.clearFirstMode((RuleSetMessage) a);
        return this;
    }

    public RuleSetMessageBuilder clearItems() {
        c();
        RuleSetMessage.clearItems((RuleSetMessage) a);
        return this;
    }

    public RuleSetMessageBuilder removeItem(int index) {
        c();
        RuleSetMessage.removeItem((RuleSetMessage) a, index);
        return this;
    }

    public RuleSetMessageBuilder setThirdMode(zzbdv$zzq scale) {
        // Each mode setter stores the zza() value of the given constant and marks the mode
        // present; a null argument throws NullPointerException.
        c();
        RuleSetMessage.setThirdMode((RuleSetMessage) a, scale);
        return this;
    }

    public RuleSetMessageBuilder setName(String name) {
        c();
        RuleSetMessage.setName((RuleSetMessage) a, name);
        return this;
    }

    public RuleSetMessageBuilder setNameBytes(zzhac bytes) {
        c();
        RuleSetMessage.setNameBytes((RuleSetMessage) a, bytes);
        return this;
    }

    public RuleSetMessageBuilder setSecondMode(zzbdv$zzq scale) {
        c();
        RuleSetMessage.setSecondMode((RuleSetMessage) a, scale);
        return this;
    }

    public RuleSetMessageBuilder setFirstMode(zzbdv$zzq scale) {
        c();
        RuleSetMessage.setFirstMode((RuleSetMessage) a, scale);
        return this;
    }

    public RuleSetMessageBuilder setItemBuilder(int index, zzbdv$zzd$zzb itemBuilder) {
        c();
        RuleSetMessage.setItem((RuleSetMessage) a, index, (zzbdv$zzd) itemBuilder.zzbr());
        return this;
    }

    public RuleSetMessageBuilder setItem(int index, zzbdv$zzd item) {
        // set replaces an existing position only, so the index must already be in range.
        c();
        RuleSetMessage.setItem((RuleSetMessage) a, index, item);
        return this;
    }

    @Override
    public zzbdv$zzq zzu() {
        return ((RuleSetMessage) a).zzu();
    }

    @Override
    public zzbdv$zzq zzv() {
        return ((RuleSetMessage) a).zzv();
    }

    @Override
    public zzbdv$zzq zzw() {
        return ((RuleSetMessage) a).zzw();
    }

    @Override
    public zzhac zzx() {
        return ((RuleSetMessage) a).zzx();
    }

    @Override
    public String zzy() {
        return ((RuleSetMessage) a).zzy();
    }

    @Override
    public List<zzbdv$zzd> zzz() {
        // Wraps the message's live list with Collections.unmodifiableList, so callers can read it
        // but cannot change it through the returned view.
        return Collections.unmodifiableList(((RuleSetMessage) a).zzz());
    }

    /**
     * The int argument is ignored; RuleSetMessage.A case 4 calls this with 0, and it delegates to
     * the private no-argument constructor.
     */
    public RuleSetMessageBuilder(int i) {
        this();
    }
}
