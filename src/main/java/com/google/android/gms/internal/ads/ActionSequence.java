/*
 * Holds a record with an int kind, an int level, three optional zzbdv$zzap values and a list of
 * zzbdv$zzap items, and tracks in bitField0 which of the singular fields are set. Private mutators
 * change this state, and the public static *In helpers let ActionSequenceBuilder reach them. The
 * zzbdv$zzl getters read the state back and return zzbdv$zzap.zzf() for any unset value. One
 * DEFAULT_INSTANCE, registered with zzhbo in the static block, backs getDefaultInstance,
 * newBuilder and every parse method. A handles generic requests such as making new instances,
 * builders and the shared parser.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ActionSequence extends zzhbo<ActionSequence, ActionSequenceBuilder> implements zzbdv$zzl {
    private static final ActionSequence DEFAULT_INSTANCE;
    private static volatile zzhdm<ActionSequence> PARSER = null;
    public static final int VALUE_FIVE = 5;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_SIX = 6;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_TWO = 2;
    /**
     * Presence bits for the singular fields: 1 is kind, 2 is primary, 4 is secondary, 8 is
     * tertiary and 16 is level; items has no bit. For example, setKind, setSecondary and setLevel
     * give 1|4|16 = 21, and clearSecondary then masks with -5 (every bit but 4) to leave 17.
     */
    private int bitField0;
    private int kind;
    private int level;
    /**
     * Null means the field was never set or has been cleared; the getters then substitute
     * zzbdv$zzap.zzf(), so zzC, zzD and zzF never return null.
     */
    private zzbdv$zzap primary;
    private zzbdv$zzap secondary;
    private zzbdv$zzap tertiary;
    /**
     * Starts as zzhdp.zzd(), and clearItems resets it to that; every in-place change first goes
     * through ensureItemsMutable, which may swap this list for another before the change.
     */
    private zzhca<zzbdv$zzap> items = zzhdp.zzd();

    static {
        ActionSequence actionSequence = new ActionSequence();
        DEFAULT_INSTANCE = actionSequence;
        zzhbo.x(ActionSequence.class, actionSequence);
    }

    private ActionSequence() {
    }

    /**
     * Each public static forwarder only calls the matching private mutator on the given instance,
     * which is how ActionSequenceBuilder changes fields it cannot reach directly.
     */
    public static void setKindIn(ActionSequence actionSequence, int i) {
        actionSequence.setKind(i);
    }

    public static void clearKindIn(ActionSequence actionSequence) {
        actionSequence.clearKind();
    }

    public static void setSecondaryIn(ActionSequence actionSequence, zzbdv$zzap actionBuilder) {
        actionSequence.setSecondary(actionBuilder);
    }

    public static void mergeSecondaryIn(ActionSequence actionSequence, zzbdv$zzap actionBuilder) {
        actionSequence.mergeSecondary(actionBuilder);
    }

    public static void clearSecondaryIn(ActionSequence actionSequence) {
        actionSequence.clearSecondary();
    }

    public static void setPrimaryIn(ActionSequence actionSequence, zzbdv$zzap actionBuilder) {
        actionSequence.setPrimary(actionBuilder);
    }

    public static void mergePrimaryIn(ActionSequence actionSequence, zzbdv$zzap actionBuilder) {
        actionSequence.mergePrimary(actionBuilder);
    }

    public static void clearPrimaryIn(ActionSequence actionSequence) {
        actionSequence.clearPrimary();
    }

    public static void setTertiaryIn(ActionSequence actionSequence, zzbdv$zzap actionBuilder) {
        actionSequence.setTertiary(actionBuilder);
    }

    public static void mergeTertiaryIn(ActionSequence actionSequence, zzbdv$zzap actionBuilder) {
        actionSequence.mergeTertiary(actionBuilder);
    }

    public static void clearTertiaryIn(ActionSequence actionSequence) {
        actionSequence.clearTertiary();
    }

    public static void setLevelIn(ActionSequence actionSequence, int i) {
        actionSequence.setLevel(i);
    }

    public static void clearLevelIn(ActionSequence actionSequence) {
        actionSequence.clearLevel();
    }

    public static void setItemIn(ActionSequence actionSequence, int i, zzbdv$zzap actionBuilder) {
        actionSequence.setItem(i, actionBuilder);
    }

    public static void addItemIn(ActionSequence actionSequence, zzbdv$zzap actionBuilder) {
        actionSequence.addItem(actionBuilder);
    }

    public static void insertItemIn(ActionSequence actionSequence, int i, zzbdv$zzap actionBuilder) {
        actionSequence.insertItem(i, actionBuilder);
    }

    public static void addAllItemsIn(ActionSequence actionSequence, Iterable iterable) {
        actionSequence.addAllItems(iterable);
    }

    public static void clearItemsIn(ActionSequence actionSequence) {
        actionSequence.clearItems();
    }

    public static void removeItemIn(ActionSequence actionSequence, int i) {
        actionSequence.removeItem(i);
    }

    private void setKind(int i) {
        // The value and bit 1 are set together, so zzH reports true even when i is 0.
        this.bitField0 |= 1;
        this.kind = i;
    }

    private void clearKind() {
        // -2 is every bit except 1, so only kind's presence is dropped; the value also resets to
        // 0, which zza then returns.
        this.bitField0 &= -2;
        this.kind = 0;
    }

    private void setLevel(int i) {
        this.bitField0 |= 16;
        this.level = i;
    }

    private void clearLevel() {
        // -17 clears only bit 16, leaving the other presence bits as they were.
        this.bitField0 &= -17;
        this.level = 0;
    }

    private void setSecondary(zzbdv$zzap actionBuilder) {
        // getClass() throws NullPointerException on a null argument before any field changes, so a
        // null never reaches secondary; the other setters and item methods do the same first.
        actionBuilder.getClass();
        this.secondary = actionBuilder;
        this.bitField0 |= 4;
    }

    /**
     * If nothing is stored, or the stored reference is the zzf() value the getters fall back to,
     * the incoming value is stored as it is. Otherwise the current value is wrapped by
     * zzbdv$zzap.zzd, the incoming one is passed to zzbj, and the result of zzbs replaces the
     * stored value. Either way bit 4 ends up set.
     */
    private void mergeSecondary(zzbdv$zzap actionBuilder) {
        actionBuilder.getClass();
        zzbdv$zzap actionBuilder2 = this.secondary;
        // This compares references with zzf(), so a stored value that is only equal to it takes
        // the combine path below.
        if (actionBuilder2 == null || actionBuilder2 == zzbdv$zzap.zzf()) {
            actionBuilder2 = actionBuilder;
        } else {
            zzhbi actionBuilder3 = zzbdv$zzap.zzd(actionBuilder2);
            actionBuilder3.zzbj(actionBuilder);
            actionBuilder2 = (zzbdv$zzap) actionBuilder3.zzbs();
        }
        this.secondary = actionBuilder2;
        this.bitField0 |= 4;
    }

    /**
     * Sets null rather than zzf(), so the unset case stays visible as null, and -5 clears only bit
     * 4.
     */
    private void clearSecondary() {
        this.secondary = null;
        this.bitField0 &= -5;
    }

    private void setPrimary(zzbdv$zzap actionBuilder) {
        actionBuilder.getClass();
        this.primary = actionBuilder;
        this.bitField0 |= 2;
    }

    /**
     * Same steps as mergeSecondary, applied to primary and bit 2.
     */
    private void mergePrimary(zzbdv$zzap actionBuilder) {
        actionBuilder.getClass();
        zzbdv$zzap actionBuilder2 = this.primary;
        if (actionBuilder2 == null || actionBuilder2 == zzbdv$zzap.zzf()) {
            actionBuilder2 = actionBuilder;
        } else {
            zzhbi actionBuilder3 = zzbdv$zzap.zzd(actionBuilder2);
            actionBuilder3.zzbj(actionBuilder);
            actionBuilder2 = (zzbdv$zzap) actionBuilder3.zzbs();
        }
        this.primary = actionBuilder2;
        this.bitField0 |= 2;
    }

    private void clearPrimary() {
        this.primary = null;
        this.bitField0 &= -3;
    }

    private void setTertiary(zzbdv$zzap actionBuilder) {
        actionBuilder.getClass();
        this.tertiary = actionBuilder;
        this.bitField0 |= 8;
    }

    /**
     * Same steps as mergeSecondary, applied to tertiary and bit 8.
     */
    private void mergeTertiary(zzbdv$zzap actionBuilder) {
        actionBuilder.getClass();
        zzbdv$zzap actionBuilder2 = this.tertiary;
        if (actionBuilder2 == null || actionBuilder2 == zzbdv$zzap.zzf()) {
            actionBuilder2 = actionBuilder;
        } else {
            zzhbi actionBuilder3 = zzbdv$zzap.zzd(actionBuilder2);
            actionBuilder3.zzbj(actionBuilder);
            actionBuilder2 = (zzbdv$zzap) actionBuilder3.zzbs();
        }
        this.tertiary = actionBuilder2;
        this.bitField0 |= 8;
    }

    private void clearTertiary() {
        this.tertiary = null;
        this.bitField0 &= -9;
    }

    private void setItem(int i, zzbdv$zzap actionBuilder) {
        // The null check comes before ensureItemsMutable, so a null argument leaves both the list
        // and the field untouched.
        actionBuilder.getClass();
        ensureItemsMutable();
        this.items.set(i, actionBuilder);
    }

    private void addItem(zzbdv$zzap actionBuilder) {
        actionBuilder.getClass();
        ensureItemsMutable();
        this.items.add(actionBuilder);
    }

    private void insertItem(int i, zzbdv$zzap actionBuilder) {
        actionBuilder.getClass();
        ensureItemsMutable();
        this.items.add(i, actionBuilder);
    }

    private void addAllItems(Iterable<? extends zzbdv$zzap> iterable) {
        ensureItemsMutable();
        // zzgzh.b moves the elements into the list only after ensureItemsMutable; no null check
        // runs here on the Iterable itself.
        zzgzh.b(iterable, this.items);
    }

    /**
     * Replaces the list instead of emptying it, so a list handed out earlier by zzG keeps its old
     * contents, and the next change goes through ensureItemsMutable again.
     */
    private void clearItems() {
        this.items = zzhdp.zzd();
    }

    /**
     * When zzc() on the current list returns false, the field is replaced by zzhbo.f(list) before
     * the caller's change is applied; when it returns true, the current list is changed in place.
     */
    private void ensureItemsMutable() {
        zzhca<zzbdv$zzap> list = this.items;
        if (!list.zzc()) {
            this.items = zzhbo.f(list);
        }
    }

    private void removeItem(int i) {
        ensureItemsMutable();
        this.items.remove(i);
    }

    /**
     * Returns the same shared object as defaultInstance(), not a new one per call.
     */
    public static ActionSequence getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ActionSequenceBuilder newBuilder() {
        return (ActionSequenceBuilder) DEFAULT_INSTANCE.d();
    }

    public static ActionSequenceBuilder newBuilder(ActionSequence actionSequence) {
        return (ActionSequenceBuilder) DEFAULT_INSTANCE.k(actionSequence);
    }

    /**
     * Every parse method passes DEFAULT_INSTANCE and its input to a zzhbo static helper and casts
     * the result. The coded-reader and ByteBuffer forms without a registry reuse the
     * registry-taking helper and pass zzhay.a.
     */
    public static ActionSequence parseFromInputStream(InputStream inputStream) throws IOException {
        return (ActionSequence) zzhbo.m(DEFAULT_INSTANCE, inputStream);
    }

    public static ActionSequence parseFromInputStreamWithRegistry(InputStream inputStream, zzhay registry) throws IOException {
        return (ActionSequence) zzhbo.n(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static ActionSequence parseFromCodedInput(zzhac data) throws zzhcd {
        return (ActionSequence) zzhbo.o(DEFAULT_INSTANCE, data);
    }

    public static ActionSequence parseFromCodedInputWithRegistry(zzhac data, zzhay registry) throws zzhcd {
        return (ActionSequence) zzhbo.r(DEFAULT_INSTANCE, data, registry);
    }

    public static ActionSequence parseFromCodedReader(zzham input) throws IOException {
        return (ActionSequence) zzhbo.s(DEFAULT_INSTANCE, input, zzhay.a);
    }

    public static ActionSequence parseFromCodedReaderWithRegistry(zzham input, zzhay registry) throws IOException {
        return (ActionSequence) zzhbo.s(DEFAULT_INSTANCE, input, registry);
    }

    public static ActionSequence parseFromStreamNoRegistry(InputStream inputStream) throws IOException {
        return (ActionSequence) zzhbo.p(DEFAULT_INSTANCE, inputStream);
    }

    public static ActionSequence parseFromStreamWithRegistryOnly(InputStream inputStream, zzhay registry) throws IOException {
        return (ActionSequence) zzhbo.t(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static ActionSequence parseFromBuffer(ByteBuffer byteBuffer) throws zzhcd {
        return (ActionSequence) zzhbo.u(DEFAULT_INSTANCE, byteBuffer, zzhay.a);
    }

    public static ActionSequence parseFromBufferWithRegistry(ByteBuffer byteBuffer, zzhay registry) throws zzhcd {
        return (ActionSequence) zzhbo.u(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static ActionSequence parseFromBytes(byte[] bArr) throws zzhcd {
        return (ActionSequence) zzhbo.q(DEFAULT_INSTANCE, bArr);
    }

    public static ActionSequence parseFromBytesWithRegistry(byte[] bArr, zzhay registry) throws zzhcd {
        return (ActionSequence) zzhbo.v(DEFAULT_INSTANCE, bArr, registry);
    }

    public static zzhdm<ActionSequence> parser() {
        return DEFAULT_INSTANCE.zzbM();
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object A(zzhbn method, zzhbo argument) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Builds a zzhdq from DEFAULT_INSTANCE and a fixed Object array whose only class
                // entry is zzbdv$zzap.
                return new zzhdq(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", zzbdv$zzap.class, ""});
            // Cases 3 to 5 return, in order, a fresh empty message, a fresh builder and the shared
            // default instance.
            case 3:
                return new ActionSequence();
            case 4:
                return new ActionSequenceBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Builds the zzhbj parser lazily. PARSER is volatile and is checked again inside
                // the class lock, so threads racing on the first call end up sharing one instance.
                zzhdm parser = PARSER;
                if (parser == null) {
                    synchronized (ActionSequence.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new zzhbj(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Any ordinal above 6 is rejected here.
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ActionSequence defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    // com.google.android.gms.internal.ads.zzbdv$zzl
    public boolean zzH() {
        // Presence tests: zzH reads bit 1 (kind), zzJ bit 2 (primary), zzI bit 4 (secondary), zzK
        // bit 8 (tertiary) and zzL bit 16 (level).
        return (this.bitField0 & 1) != 0;
    }

    @Override
    // com.google.android.gms.internal.ads.zzbdv$zzl
    public int zza() {
        // Returns the stored value whether or not bit 1 is set; after clearKind that value is 0,
        // so only zzH tells an unset kind from an explicit 0.
        return this.kind;
    }

    @Override
    // com.google.android.gms.internal.ads.zzbdv$zzl
    public boolean zzI() {
        return (this.bitField0 & 4) != 0;
    }

    @Override
    // com.google.android.gms.internal.ads.zzbdv$zzl
    public zzbdv$zzap zzC() {
        zzbdv$zzap actionBuilder = this.secondary;
        return actionBuilder == null ? zzbdv$zzap.zzf() : actionBuilder;
    }

    @Override
    // com.google.android.gms.internal.ads.zzbdv$zzl
    public boolean zzJ() {
        return (this.bitField0 & 2) != 0;
    }

    @Override
    // com.google.android.gms.internal.ads.zzbdv$zzl
    public zzbdv$zzap zzD() {
        zzbdv$zzap actionBuilder = this.primary;
        return actionBuilder == null ? zzbdv$zzap.zzf() : actionBuilder;
    }

    @Override
    // com.google.android.gms.internal.ads.zzbdv$zzl
    public List<zzbdv$zzap> zzG() {
        // Returns the live field, not a copy; ActionSequenceBuilder wraps it as unmodifiable
        // before handing it out.
        return this.items;
    }

    public List<? extends zzbdv$zzaq> getItemOrBuilderList() {
        // The same list object as zzG, typed as zzbdv$zzaq.
        return this.items;
    }

    @Override
    // com.google.android.gms.internal.ads.zzbdv$zzl
    public int zzb() {
        return this.items.size();
    }

    @Override
    // com.google.android.gms.internal.ads.zzbdv$zzl
    public zzbdv$zzap zzE(int i) {
        // Bounds on i are left to the list's own get.
        return this.items.get(i);
    }

    public zzbdv$zzaq getItemOrBuilder(int i) {
        return this.items.get(i);
    }

    @Override
    // com.google.android.gms.internal.ads.zzbdv$zzl
    public boolean zzK() {
        return (this.bitField0 & 8) != 0;
    }

    @Override
    // com.google.android.gms.internal.ads.zzbdv$zzl
    public zzbdv$zzap zzF() {
        zzbdv$zzap actionBuilder = this.tertiary;
        return actionBuilder == null ? zzbdv$zzap.zzf() : actionBuilder;
    }

    @Override
    // com.google.android.gms.internal.ads.zzbdv$zzl
    public boolean zzL() {
        return (this.bitField0 & 16) != 0;
    }

    @Override
    // com.google.android.gms.internal.ads.zzbdv$zzl
    public int zzc() {
        return this.level;
    }
}
