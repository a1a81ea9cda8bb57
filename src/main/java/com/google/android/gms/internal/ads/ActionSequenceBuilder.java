/*
 * Lets callers assemble an ActionSequence step by step, starting from ActionSequence's shared
 * default instance, which the constructor hands to zzhbi. Every method then works on this.a, cast
 * to ActionSequence. Each mutator calls c() first, forwards to the matching static *In helper and
 * returns this for chaining. The zzbdv$zzl read methods forward to the same object, so they see
 * every earlier mutation. Overloads that take zzbdv$zzap$zza first turn the argument into a
 * zzbdv$zzap with zzbr(), then follow the same path as the plain-value overloads.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public final class ActionSequenceBuilder extends zzhbi<ActionSequence, ActionSequenceBuilder> implements zzbdv$zzl {
    public ActionSequenceBuilder() {
        super(ActionSequence.getDefaultInstance());
    }

    public ActionSequenceBuilder setTertiary(zzbdv$zzap actionOrBuilder) {
        // Every mutator calls c() before it writes through this.a; new mutators should keep that
        // order.
        c();
        ActionSequence.setTertiaryIn((ActionSequence) this.a, actionOrBuilder);
        return this;
    }

    public ActionSequenceBuilder setLevel(int i) {
        c();
        ActionSequence.setLevelIn((ActionSequence) this.a, i);
        return this;
    }

    @Override
    public zzbdv$zzap zzC() {
        return ((ActionSequence) this.a).zzC();
    }

    @Override
    public zzbdv$zzap zzD() {
        return ((ActionSequence) this.a).zzD();
    }

    @Override
    public zzbdv$zzap zzE(int i) {
        return ((ActionSequence) this.a).zzE(i);
    }

    @Override
    public zzbdv$zzap zzF() {
        return ((ActionSequence) this.a).zzF();
    }

    @Override
    public List<zzbdv$zzap> zzG() {
        // Wrapped so callers cannot change items through the returned list. clearItems installs a
        // new list, so a view taken before it keeps showing the old items.
        return Collections.unmodifiableList(((ActionSequence) this.a).zzG());
    }

    @Override
    public boolean zzH() {
        // Presence comes from the ActionSequence's bits, so once the matching clear method has
        // run, these report false.
        return ((ActionSequence) this.a).zzH();
    }

    @Override
    public boolean zzI() {
        return ((ActionSequence) this.a).zzI();
    }

    @Override
    public boolean zzJ() {
        return ((ActionSequence) this.a).zzJ();
    }

    @Override
    public boolean zzK() {
        return ((ActionSequence) this.a).zzK();
    }

    @Override
    public boolean zzL() {
        return ((ActionSequence) this.a).zzL();
    }

    @Override
    public int zza() {
        return ((ActionSequence) this.a).zza();
    }

    @Override
    public int zzb() {
        return ((ActionSequence) this.a).zzb();
    }

    @Override
    public int zzc() {
        return ((ActionSequence) this.a).zzc();
    }

    public ActionSequenceBuilder addItem(zzbdv$zzap$zza builder) {
        c();
        // zzbr() is called on the argument builder before anything is added, and its result is
        // cast to zzbdv$zzap.
        ActionSequence.addItemIn((ActionSequence) this.a, (zzbdv$zzap) builder.zzbr());
        return this;
    }

    public ActionSequenceBuilder addItem(zzbdv$zzap actionOrBuilder) {
        c();
        ActionSequence.addItemIn((ActionSequence) this.a, actionOrBuilder);
        return this;
    }

    public ActionSequenceBuilder addItem(int i, zzbdv$zzap$zza builder) {
        c();
        // Index forms insert at i through insertItemIn and shift later items along, whereas
        // setItem replaces the item already at i.
        ActionSequence.insertItemIn((ActionSequence) this.a, i, (zzbdv$zzap) builder.zzbr());
        return this;
    }

    public ActionSequenceBuilder addItem(int i, zzbdv$zzap actionOrBuilder) {
        c();
        ActionSequence.insertItemIn((ActionSequence) this.a, i, actionOrBuilder);
        return this;
    }

    public ActionSequenceBuilder addAllItems(Iterable<? extends zzbdv$zzap> iterable) {
        c();
        // No null check runs on the Iterable at this level; ActionSequence prepares its list
        // before zzgzh.b appends the elements.
        ActionSequence.addAllItemsIn((ActionSequence) this.a, iterable);
        return this;
    }

    public ActionSequenceBuilder clearKind() {
        c();
        // Each clear method drops one value and its presence bit; clearItems swaps in a new list
        // instead.
        ActionSequence.clearKindIn((ActionSequence) this.a);
        return this;
    }

    public ActionSequenceBuilder clearSecondary() {
        c();
        ActionSequence.clearSecondaryIn((ActionSequence) this.a);
        return this;
    }

    public ActionSequenceBuilder clearPrimary() {
        c();
        ActionSequence.clearPrimaryIn((ActionSequence) this.a);
        return this;
    }

    public ActionSequenceBuilder clearItems() {
        c();
        ActionSequence.clearItemsIn((ActionSequence) this.a);
        return this;
    }

    public ActionSequenceBuilder clearTertiary() {
        c();
        ActionSequence.clearTertiaryIn((ActionSequence) this.a);
        return this;
    }

    public ActionSequenceBuilder clearLevel() {
        c();
        ActionSequence.clearLevelIn((ActionSequence) this.a);
        return this;
    }

    public ActionSequenceBuilder mergeSecondary(zzbdv$zzap actionOrBuilder) {
        c();
        // Combines with any stored value as described in ActionSequence.mergeSecondary; when
        // nothing is stored, the effect matches setSecondary.
        ActionSequence.mergeSecondaryIn((ActionSequence) this.a, actionOrBuilder);
        return this;
    }

    public ActionSequenceBuilder mergePrimary(zzbdv$zzap actionOrBuilder) {
        c();
        ActionSequence.mergePrimaryIn((ActionSequence) this.a, actionOrBuilder);
        return this;
    }

    public ActionSequenceBuilder mergeTertiary(zzbdv$zzap actionOrBuilder) {
        c();
        ActionSequence.mergeTertiaryIn((ActionSequence) this.a, actionOrBuilder);
        return this;
    }

    public ActionSequenceBuilder removeItem(int i) {
        c();
        // ActionSequence prepares its list before removing at i, even though that is the list's
        // only change.
        ActionSequence.removeItemIn((ActionSequence) this.a, i);
        return this;
    }

    public ActionSequenceBuilder setKind(int i) {
        c();
        // Stores any int and sets bit 1, so zzH reports true even for 0.
        ActionSequence.setKindIn((ActionSequence) this.a, i);
        return this;
    }

    public ActionSequenceBuilder setSecondary(zzbdv$zzap$zza builder) {
        c();
        ActionSequence.setSecondaryIn((ActionSequence) this.a, (zzbdv$zzap) builder.zzbr());
        return this;
    }

    public ActionSequenceBuilder setSecondary(zzbdv$zzap actionOrBuilder) {
        c();
        ActionSequence.setSecondaryIn((ActionSequence) this.a, actionOrBuilder);
        return this;
    }

    public ActionSequenceBuilder setPrimary(zzbdv$zzap$zza builder) {
        c();
        ActionSequence.setPrimaryIn((ActionSequence) this.a, (zzbdv$zzap) builder.zzbr());
        return this;
    }

    public ActionSequenceBuilder setPrimary(zzbdv$zzap actionOrBuilder) {
        c();
        ActionSequence.setPrimaryIn((ActionSequence) this.a, actionOrBuilder);
        return this;
    }

    public ActionSequenceBuilder setItem(int i, zzbdv$zzap$zza builder) {
        c();
        ActionSequence.setItemIn((ActionSequence) this.a, i, (zzbdv$zzap) builder.zzbr());
        return this;
    }

    public ActionSequenceBuilder setItem(int i, zzbdv$zzap actionOrBuilder) {
        c();
        ActionSequence.setItemIn((ActionSequence) this.a, i, actionOrBuilder);
        return this;
    }

    public ActionSequenceBuilder setTertiary(zzbdv$zzap$zza builder) {
        c();
        ActionSequence.setTertiaryIn((ActionSequence) this.a, (zzbdv$zzap) builder.zzbr());
        return this;
    }
}
