/*
 * Holds a name string, a list of zzbdv$zzd items and three integer modes, with bitField recording
 * which of name and the modes were set. The public static setters and clearers forward to private
 * instance mutators. Item changes go through ensureItemsMutable first, and each mode setter stores
 * the raw zza() value of a zzbdv$zzq and sets its own bit. Reads turn the raw mode back into a
 * constant with zzbdv$zzq.zzb, falling back to ENUM_UNKNOWN. Builders and parsed messages all
 * start from the shared DEFAULT_INSTANCE, and A answers the runtime's requests by ordinal,
 * including creating the parser lazily.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class RuleSetMessage
        extends zzhbo<RuleSetMessage, RuleSetMessageBuilder>
        implements zzbdv$zzj {

    public static final int FIELD_ONE = 1;
    public static final int FIELD_TWO = 2;
    public static final int FIELD_THREE = 3;
    public static final int FIELD_FOUR = 4;
    public static final int FIELD_FIVE = 5;

    /**
     * Written only by A case 6 under double-checked locking; volatile so a parser published by one
     * thread is seen fully built by others.
     */
    private static volatile zzhdm<RuleSetMessage> parser;

    /**
     * Shared default used by getDefaultInstance, getSharedDefaultInstance, resetName, the builder
     * factories and every parse overload.
     */
    private static final RuleSetMessage DEFAULT_INSTANCE = new RuleSetMessage();
    /**
     * Presence bits: 1 name, 2 firstMode, 4 secondMode, 8 thirdMode; for example, setting name and
     * secondMode gives 5.
     */
    private int bitField;
    private String name = "";
    private zzhca<zzbdv$zzd> items = zzhdp.zzd();
    /**
     * All three modes start at 1000 rather than 0, and each reset restores 1000 too, so a cleared
     * mode and a new message hold the same raw value.
     */
    private int firstMode = 1000;
    private int secondMode = 1000;
    private int thirdMode = 1000;

    static {
        // Runs after DEFAULT_INSTANCE has been assigned, since static initializers execute top to
        // bottom, so zzhbo.x never sees null.
        zzhbo.x(RuleSetMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so in this class new instances come only from the DEFAULT_INSTANCE initializer and
     * A case 3.
     */
    private RuleSetMessage() {
    }

    public static void setName(RuleSetMessage ruleSetMessage, String name) {
        ruleSetMessage.setNameInternal(name);
    }

    public static void clearName(RuleSetMessage ruleSetMessage) {
        ruleSetMessage.resetName();
    }

    public static void setNameBytes(RuleSetMessage ruleSetMessage, zzhac bytes) {
        ruleSetMessage.setNameFromBytes(bytes);
    }

    public static void setItem(RuleSetMessage ruleSetMessage, int index, zzbdv$zzd item) {
        ruleSetMessage.setItemInternal(index, item);
    }

    public static void addItem(RuleSetMessage ruleSetMessage, zzbdv$zzd item) {
        ruleSetMessage.appendItem(item);
    }

    public static void addItemAt(RuleSetMessage ruleSetMessage, int index, zzbdv$zzd item) {
        ruleSetMessage.insertItem(index, item);
    }

    public static void addAllItems(RuleSetMessage ruleSetMessage, Iterable items) {
        ruleSetMessage.appendItems(items);
    }

    public static void clearItems(RuleSetMessage ruleSetMessage) {
        ruleSetMessage.resetItems();
    }

    public static void removeItem(RuleSetMessage ruleSetMessage, int index) {
        ruleSetMessage.removeItemAt(index);
    }

    public static void setFirstMode(RuleSetMessage ruleSetMessage, zzbdv$zzq scale) {
        ruleSetMessage.setFirstModeInternal(scale);
    }

    public static void clearFirstMode(RuleSetMessage ruleSetMessage) {
        ruleSetMessage.resetFirstMode();
    }

    public static void setSecondMode(RuleSetMessage ruleSetMessage, zzbdv$zzq scale) {
        ruleSetMessage.setSecondModeInternal(scale);
    }

    public static void clearSecondMode(RuleSetMessage ruleSetMessage) {
        ruleSetMessage.resetSecondMode();
    }

    public static void setThirdMode(RuleSetMessage ruleSetMessage, zzbdv$zzq scale) {
        ruleSetMessage.setThirdModeInternal(scale);
    }

    public static void clearThirdMode(RuleSetMessage ruleSetMessage) {
        ruleSetMessage.resetThirdMode();
    }

    public static RuleSetMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Copies the elements in through zzgzh.b after making the list writable; no per-element null
     * check happens here.
     */
    private void appendItems(Iterable<? extends zzbdv$zzd> items) {
        ensureItemsMutable();
        zzgzh.b(items, this.items);
    }

    private void appendItem(zzbdv$zzd item) {
        // getClass() throws NullPointerException for a null item before ensureItemsMutable runs,
        // so the list is left untouched.
        item.getClass();
        ensureItemsMutable();
        this.items.add(item);
    }

    private void insertItem(int index, zzbdv$zzd item) {
        item.getClass();
        ensureItemsMutable();
        this.items.add(index, item);
    }

    private void resetThirdMode() {
        // -9 clears only bit value 8; for example bitField 15 becomes 7, leaving the name, first
        // and second bits set.
        bitField &= -9;
        thirdMode = 1000;
    }

    private void resetName() {
        bitField &= -2;
        // Copies the default instance's name, so a cleared name equals a new message's name.
        name = getSharedDefaultInstance().zzy();
    }

    private void resetSecondMode() {
        // -5 clears only bit value 4: bitField 15 becomes 11.
        bitField &= -5;
        secondMode = 1000;
    }

    private void resetFirstMode() {
        // -3 clears only bit value 2: bitField 15 becomes 13.
        bitField &= -3;
        firstMode = 1000;
    }

    private void resetItems() {
        // Replaces the list with the one from zzhdp.zzd() rather than emptying it in place; the
        // next add, set or remove still copies it through ensureItemsMutable when zzc() is false.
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

    private void setThirdModeInternal(zzbdv$zzq scale) {
        // zza() runs before the bit is set, so a null scale throws without marking thirdMode
        // present; the other mode setters follow the same order.
        thirdMode = scale.zza();
        this.bitField |= 8;
    }

    private void setNameInternal(String name) {
        // Rejects null before touching bitField or name.
        name.getClass();
        bitField |= 1;
        this.name = name;
    }

    private void setNameFromBytes(zzhac bytes) {
        // Sets bit 1 only after zzy() has returned, so a failed conversion records no presence.
        name = bytes.zzy();
        bitField |= 1;
    }

    private void setSecondModeInternal(zzbdv$zzq scale) {
        secondMode = scale.zza();
        this.bitField |= 4;
    }

    private void setFirstModeInternal(zzbdv$zzq scale) {
        firstMode = scale.zza();
        this.bitField |= 2;
    }

    private void setItemInternal(int index, zzbdv$zzd item) {
        item.getClass();
        ensureItemsMutable();
        items.set(index, item);
    }

    public static RuleSetMessageBuilder newBuilder() {
        // Both factories get the builder from DEFAULT_INSTANCE and cast it to
        // RuleSetMessageBuilder; newBuilderFrom passes its starting message through k.
        return (RuleSetMessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static RuleSetMessageBuilder newBuilderFrom(RuleSetMessage ruleSetMessage) {
        return (RuleSetMessageBuilder) DEFAULT_INSTANCE.k(ruleSetMessage);
    }

    public static RuleSetMessage parseFrom(InputStream stream) throws IOException {
        // Every parse overload passes DEFAULT_INSTANCE and the input to a zzhbo helper and casts
        // the result; overloads without a zzhay argument call a shorter helper or pass zzhay.a.
        return (RuleSetMessage) zzhbo.m(DEFAULT_INSTANCE, stream);
    }

    public static RuleSetMessage parseFrom(InputStream stream, zzhay zzhay) throws IOException {
        return (RuleSetMessage) zzhbo.n(DEFAULT_INSTANCE, stream, zzhay);
    }

    public static RuleSetMessage parseFrom(zzhac zzhac) throws zzhcd {
        return (RuleSetMessage) zzhbo.o(DEFAULT_INSTANCE, zzhac);
    }

    public static RuleSetMessage parseFrom(zzham zzham) throws IOException {
        return (RuleSetMessage) zzhbo.s(DEFAULT_INSTANCE, zzham, zzhay.a);
    }

    public static RuleSetMessage parseDelimitedFrom(InputStream stream) throws IOException {
        return (RuleSetMessage) zzhbo.p(DEFAULT_INSTANCE, stream);
    }

    public static RuleSetMessage parseFrom(ByteBuffer buffer) throws zzhcd {
        return (RuleSetMessage) zzhbo.u(DEFAULT_INSTANCE, buffer, zzhay.a);
    }

    public static RuleSetMessage parseFrom(byte[] bs) throws zzhcd {
        return (RuleSetMessage) zzhbo.q(DEFAULT_INSTANCE, bs);
    }

    public static RuleSetMessage parseFrom(zzhac zzhac, zzhay zzhay) throws zzhcd {
        return (RuleSetMessage) zzhbo.r(DEFAULT_INSTANCE, zzhac, zzhay);
    }

    public static RuleSetMessage parseFrom(zzham zzham, zzhay zzhay) throws IOException {
        return (RuleSetMessage) zzhbo.s(DEFAULT_INSTANCE, zzham, zzhay);
    }

    public static RuleSetMessage parseDelimitedFrom(InputStream stream, zzhay zzhay) throws IOException {
        return (RuleSetMessage) zzhbo.t(DEFAULT_INSTANCE, stream, zzhay);
    }

    public static RuleSetMessage parseFrom(ByteBuffer buffer, zzhay zzhay) throws zzhcd {
        return (RuleSetMessage) zzhbo.u(DEFAULT_INSTANCE, buffer, zzhay);
    }

    public static RuleSetMessage parseFrom(byte[] bs, zzhay zzhay) throws zzhcd {
        return (RuleSetMessage) zzhbo.v(DEFAULT_INSTANCE, bs, zzhay);
    }

    public static zzhdm<RuleSetMessage> parser() {
        // Goes through zzbM on the default instance rather than reading the static parser field
        // directly.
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
                // The item element class and three copies of zzbdv$zzq.zze(), one per mode field,
                // sit among the string entries; the array goes into zzhdq with DEFAULT_INSTANCE.
                Object[] infos = {
                        "",
                        "",
                        "",
                        zzbdv$zzd.class,
                        "",
                        zzbdv$zzq.zze(),
                        "",
                        zzbdv$zzq.zze(),
                        "",
                        zzbdv$zzq.zze()
                };
                RuleSetMessage defaultInstance = DEFAULT_INSTANCE;
                return new zzhdq(defaultInstance,
                        "",
                        infos);
            case 3:
                return new RuleSetMessage();
            case 4:
                // The builder's int constructor ignores its argument and delegates to the private
                // one.
                return new RuleSetMessageBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                zzhdm<RuleSetMessage> parser = RuleSetMessage.parser;
                // The unsynchronized check skips the lock once a parser exists; the re-check
                // inside the lock stops two threads from each creating one.
                if (parser == null) {
                    synchronized (RuleSetMessage.class) {
                        parser = RuleSetMessage.parser;
                        if (parser == null) {
                            parser = new zzhbj(DEFAULT_INSTANCE);
                            RuleSetMessage.parser = parser;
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
    public zzbdv$zzq zzu() {
        // zzu reads thirdMode, zzv secondMode and zzw firstMode; an unmapped raw value yields
        // ENUM_UNKNOWN instead of null.
        zzbdv$zzq value = zzbdv$zzq.zzb(thirdMode);
        return value == null ? zzbdv$zzq.ENUM_UNKNOWN : value;
    }

    @Override
    public zzbdv$zzq zzv() {
        zzbdv$zzq value = zzbdv$zzq.zzb(secondMode);
        return value == null ? zzbdv$zzq.ENUM_UNKNOWN : value;
    }

    @Override
    public zzbdv$zzq zzw() {
        zzbdv$zzq value = zzbdv$zzq.zzb(firstMode);
        return value == null ? zzbdv$zzq.ENUM_UNKNOWN : value;
    }

    @Override
    public zzhac zzx() {
        // Converts name with zzhac.zzw on each call; no converted copy is stored.
        return zzhac.zzw(name);
    }

    public static RuleSetMessage getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean zzA() {
        // Bit mapping of the presence tests: zzA 8 (thirdMode), zzB 1 (name), zzC 4 (secondMode),
        // zzD 2 (firstMode).
        return (bitField & 8) != 0;
    }

    @Override
    public boolean zzB() {
        return (bitField & 1) != 0;
    }

    @Override
    public boolean zzC() {
        return (bitField & 4) != 0;
    }

    @Override
    public boolean zzD() {
        return (bitField & 2) != 0;
    }

    public List<? extends zzbdv$zze> getItemsOrBuilderList() {
        // Returns the backing list, not a copy or a read-only view; zzz does the same, unlike the
        // builder's zzz.
        return items;
    }

    @Override
    public String zzy() {
        return name;
    }

    @Override
    public List<zzbdv$zzd> zzz() {
        return items;
    }
}
