/*
 * Holds a name string, an integer kind and a list of zzbdv$zzd items, with bitField recording
 * whether name (bit value 1) and kind (bit value 2) were set. The public static setters are the
 * way in to the private mutators, and each forwards one call to the given instance. The item
 * mutators first run ensureItemsMutable so that add, set and remove act on a writable list.
 * Instances come from the shared DEFAULT_INSTANCE through newBuilder, newBuilderFrom or the parse
 * methods. A answers the runtime's requests by ordinal, including creating the parser lazily.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class NamedItemList
        extends zzhbo<NamedItemList, NamedItemListBuilder>
        implements zzbdv$zzh {

    public static final int FIELD_ONE = 1;
    public static final int FIELD_TWO = 2;
    public static final int FIELD_THREE = 3;

    /**
     * Written only by A case 6, which creates it at most once; volatile so that the unsynchronized
     * read there sees a fully built parser from another thread.
     */
    private static volatile zzhdm<NamedItemList> parser;

    /**
     * Shared default returned by getDefaultInstance, getSharedDefaultInstance and A case 5, and
     * the receiver for every builder and parse call below.
     */
    private static final NamedItemList DEFAULT_INSTANCE = new NamedItemList();
    /**
     * Presence bits: 1 is set by both name setters and 2 by setKindInternal; zzu and zzv test
     * them, and the reset methods clear them.
     */
    private int bitField;
    /**
     * Holds the raw zza() value of the zzbdv$zzq passed in, so zzq has to map it back and supply a
     * fallback when no constant matches.
     */
    private int kind;
    private String name = "";
    private zzhca<zzbdv$zzd> items = zzhdp.zzd();

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers execute in source
        // order, so zzhbo.x receives a non-null instance.
        zzhbo.x(NamedItemList.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so in this class new instances come only from the DEFAULT_INSTANCE initializer and
     * A case 3.
     */
    private NamedItemList() {
    }

    public static void setName(NamedItemList namedItemList, String name) {
        namedItemList.setNameInternal(name);
    }

    public static void clearName(NamedItemList namedItemList) {
        namedItemList.resetName();
    }

    public static void setNameBytes(NamedItemList namedItemList, zzhac bytes) {
        namedItemList.setNameFromBytes(bytes);
    }

    public static void setItem(NamedItemList namedItemList, int index, zzbdv$zzd item) {
        namedItemList.setItemInternal(index, item);
    }

    public static void addItem(NamedItemList namedItemList, zzbdv$zzd item) {
        namedItemList.appendItem(item);
    }

    public static void addItemAt(NamedItemList namedItemList, int index, zzbdv$zzd item) {
        namedItemList.insertItem(index, item);
    }

    public static void addAllItems(NamedItemList namedItemList, Iterable items) {
        namedItemList.appendItems(items);
    }

    public static void clearItems(NamedItemList namedItemList) {
        namedItemList.resetItems();
    }

    public static void removeItem(NamedItemList namedItemList, int index) {
        namedItemList.removeItemAt(index);
    }

    public static void setKind(NamedItemList namedItemList, zzbdv$zzq kind) {
        namedItemList.setKindInternal(kind);
    }

    public static void clearKind(NamedItemList namedItemList) {
        namedItemList.resetKind();
    }

    public static NamedItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Adds the elements through zzgzh.b once the list is writable; this method makes no null check
     * on the elements itself.
     */
    private void appendItems(Iterable<? extends zzbdv$zzd> items) {
        ensureItemsMutable();
        zzgzh.b(items, this.items);
    }

    private void appendItem(zzbdv$zzd item) {
        // getClass() on a null item throws NullPointerException before the list is touched, so a
        // null is rejected before it can reach items.
        item.getClass();
        ensureItemsMutable();
        this.items.add(item);
    }

    private void insertItem(int index, zzbdv$zzd item) {
        item.getClass();
        ensureItemsMutable();
        this.items.add(index, item);
    }

    private void resetName() {
        // -2 is all ones except bit value 1, so only the name bit is cleared; for example bitField
        // 3 (name and kind set) becomes 2.
        bitField &= -2;
        // Takes the default instance's name instead of a literal, so a cleared name equals the
        // default.
        name = getSharedDefaultInstance().zzs();
    }

    private void resetItems() {
        // Swaps in the list from zzhdp.zzd() instead of emptying the current one; later mutators
        // still pass through ensureItemsMutable, which copies it if zzc() returns false.
        this.items = zzhdp.zzd();
    }

    // Replaces the item list with a modifiable copy when the current one is immutable.
    private void ensureItemsMutable() {
        zzhca<zzbdv$zzd> itemsList = this.items;
        if (!itemsList.zzc()) {
            this.items = zzhbo.f(itemsList);
        }
    }

    private void removeItemAt(int index) {
        ensureItemsMutable();
        // Per the List contract, an index outside 0..size()-1 throws IndexOutOfBoundsException.
        items.remove(index);
    }

    private void setNameInternal(String name) {
        // The null check comes before the bit is set, so a null name leaves both name and bitField
        // unchanged.
        name.getClass();
        bitField |= 1;
        this.name = name;
    }

    private void setNameFromBytes(zzhac bytes) {
        // The bit is set only after zzy() has produced the string, so if the conversion throws,
        // presence is not recorded.
        name = bytes.zzy();
        bitField |= 1;
    }

    private void setKindInternal(zzbdv$zzq kind) {
        // A null kind throws at kind.zza() before bit value 2 is set.
        this.kind = kind.zza();
        this.bitField |= 2;
    }

    private void setItemInternal(int index, zzbdv$zzd item) {
        item.getClass();
        ensureItemsMutable();
        items.set(index, item);
    }

    public static NamedItemListBuilder newBuilder() {
        // Both builder factories get the builder from DEFAULT_INSTANCE and cast it; newBuilderFrom
        // passes the message to start from through k.
        return (NamedItemListBuilder) DEFAULT_INSTANCE.d();
    }

    public static NamedItemListBuilder newBuilderFrom(NamedItemList namedItemList) {
        return (NamedItemListBuilder) DEFAULT_INSTANCE.k(namedItemList);
    }

    public static NamedItemList parseFrom(InputStream stream) throws IOException {
        // Each parse overload hands DEFAULT_INSTANCE and its input to a zzhbo helper and casts the
        // result; those without a zzhay argument call a shorter helper or pass zzhay.a.
        return (NamedItemList) zzhbo.m(DEFAULT_INSTANCE, stream);
    }

    public static NamedItemList parseFrom(InputStream stream, zzhay zzhay) throws IOException {
        return (NamedItemList) zzhbo.n(DEFAULT_INSTANCE, stream, zzhay);
    }

    public static NamedItemList parseFrom(zzhac zzhac) throws zzhcd {
        return (NamedItemList) zzhbo.o(DEFAULT_INSTANCE, zzhac);
    }

    public static NamedItemList parseFrom(zzham zzham) throws IOException {
        return (NamedItemList) zzhbo.s(DEFAULT_INSTANCE, zzham, zzhay.a);
    }

    public static NamedItemList parseDelimitedFrom(InputStream stream) throws IOException {
        return (NamedItemList) zzhbo.p(DEFAULT_INSTANCE, stream);
    }

    public static NamedItemList parseFrom(ByteBuffer buffer) throws zzhcd {
        return (NamedItemList) zzhbo.u(DEFAULT_INSTANCE, buffer, zzhay.a);
    }

    public static NamedItemList parseFrom(byte[] bs) throws zzhcd {
        return (NamedItemList) zzhbo.q(DEFAULT_INSTANCE, bs);
    }

    public static NamedItemList parseFrom(zzhac zzhac, zzhay zzhay) throws zzhcd {
        return (NamedItemList) zzhbo.r(DEFAULT_INSTANCE, zzhac, zzhay);
    }

    public static NamedItemList parseFrom(zzham zzham, zzhay zzhay) throws IOException {
        return (NamedItemList) zzhbo.s(DEFAULT_INSTANCE, zzham, zzhay);
    }

    public static NamedItemList parseDelimitedFrom(InputStream stream, zzhay zzhay) throws IOException {
        return (NamedItemList) zzhbo.t(DEFAULT_INSTANCE, stream, zzhay);
    }

    public static NamedItemList parseFrom(ByteBuffer buffer, zzhay zzhay) throws zzhcd {
        return (NamedItemList) zzhbo.u(DEFAULT_INSTANCE, buffer, zzhay);
    }

    public static NamedItemList parseFrom(byte[] bs, zzhay zzhay) throws zzhcd {
        return (NamedItemList) zzhbo.v(DEFAULT_INSTANCE, bs, zzhay);
    }

    public static zzhdm<NamedItemList> parser() {
        return DEFAULT_INSTANCE.zzbM();
    }

    // Dispatches the runtime's requests by ordinal: initialization flag, message info,
    // new instance, new builder, default instance and the lazily created parser.
    @Override
    public final Object A(zzhbn methodToInvoke, zzhbo arg) {
        zzhbn memoizedInit = zzhbn.GET_MEMOIZED_IS_INITIALIZED;
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Returns 1 as a byte without inspecting any field.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Places the item element class and zzbdv$zzq.zze() among the string entries; the
                // array goes into zzhdq together with DEFAULT_INSTANCE.
                Object[] infos = {
                        "",
                        "",
                        "",
                        zzbdv$zzd.class,
                        "",
                        zzbdv$zzq.zze()
                };
                NamedItemList defaultInstance = DEFAULT_INSTANCE;
                return new zzhdq(defaultInstance,
                        "",
                        infos);
            case 3:
                return new NamedItemList();
            case 4:
                return new NamedItemListBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                zzhdm<NamedItemList> parser = NamedItemList.parser;
                // Double-checked locking: the first read avoids the lock once the parser exists,
                // and the second read inside the lock stops two threads from each creating one.
                if (parser == null) {
                    synchronized (NamedItemList.class) {
                        parser = NamedItemList.parser;
                        if (parser == null) {
                            parser = new zzhbj(DEFAULT_INSTANCE);
                            NamedItemList.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int zza() {
        return items.size();
    }

    @Override
    public zzbdv$zzd zzb(int index) {
        return items.get(index);
    }

    public zzbdv$zze getItemOrBuilder(int index) {
        return items.get(index);
    }

    @Override
    public zzbdv$zzq zzq() {
        // zzb returns null for a stored value it cannot map, and this getter substitutes
        // ENUM_FALSE so callers never receive null.
        zzbdv$zzq value = zzbdv$zzq.zzb(kind);
        return value == null ? zzbdv$zzq.ENUM_FALSE : value;
    }

    @Override
    public zzhac zzr() {
        // Converts the stored String with zzhac.zzw on every call; this class keeps no cached
        // copy.
        return zzhac.zzw(name);
    }

    private void resetKind() {
        bitField &= -3;
        // -3 clears only bit value 2, and kind goes back to 0, its initial value.
        kind = 0;
    }

    public static NamedItemList getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public List<? extends zzbdv$zze> getItemsOrBuilderList() {
        // Returns the backing list itself rather than a wrapper, so later mutations show through;
        // zzt does the same.
        return items;
    }

    @Override
    public String zzs() {
        return name;
    }

    @Override
    public List<zzbdv$zzd> zzt() {
        return items;
    }

    @Override
    public boolean zzu() {
        // Tests the bit set by the name setters and cleared by resetName.
        return (bitField & 1) != 0;
    }

    @Override
    public boolean zzv() {
        return (bitField & 2) != 0;
    }
}
