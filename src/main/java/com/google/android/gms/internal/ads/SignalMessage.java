/*
 * Holds a message made of four scalar fields (number, label, limit, kind), eight nested-object
 * fields and a list of longs, plus an int bit mask that records which singular fields have been
 * set. Static set, merge and clear methods each take the instance to change and update the field
 * together with its bit, while the interface getters read values back and return each nested
 * type's default object in place of null. The long list has no bit; it starts as the list from
 * zzhct.zzh() and is replaced by a mutable copy on its first write. One shared DEFAULT_INSTANCE,
 * built in the static block, is the prototype that builders, the parse helpers and A all start
 * from, and A also caches a single parser lazily.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class SignalMessage extends zzhbo<SignalMessage, zzbdv$zzt$zza> implements zzbdv$zzu {
  private static final SignalMessage DEFAULT_INSTANCE;
  public static final int FIELD_NUMBER_10 = 10;
  public static final int FIELD_NUMBER_11 = 11;
  public static final int FIELD_NUMBER_12 = 12;
  public static final int FIELD_NUMBER_13 = 13;
  public static final int FIELD_NUMBER_14 = 14;
  public static final int FIELD_NUMBER_15 = 15;
  public static final int FIELD_NUMBER_16 = 16;
  public static final int FIELD_NUMBER_17 = 17;
  public static final int FIELD_NUMBER_18 = 18;
  public static final int FIELD_NUMBER_19 = 19;
  public static final int FIELD_NUMBER_20 = 20;
  public static final int FIELD_NUMBER_21 = 21;
  public static final int FIELD_NUMBER_9 = 9;
  /**
   * Written at most once, inside A's case 6; it is volatile so that the unlocked first read there
   * sees a fully built parser from another thread.
   */
  private static volatile zzhdm<SignalMessage> parser;
  /**
   * Presence bits: 1 number, 2 label, 4 limit, 8 kind, 16 options, 32 primary, 64 secondary, 128
   * tertiary, 256 quaternary, 512 quinary, 1024 senary, 2048 septenary; the values list has no
   * bit.
   */
  private int bitField0;
  /**
   * Kept as the raw int from zzq.zza() rather than the enum, so zzi() can still map numbers that
   * zzq.zzb does not recognise; the constructor and clearKind both reset it to 1000.
   */
  private int kind;
  private String label;
  private int limit;
  private int number;
  private zzbdv$zzar options;
  private zzbdv$zzm primary;
  private zzbdv$zzaf quinary;
  private zzbdv$zza quaternary;
  private zzbdv$zzo secondary;
  private zzbdv$zzbl senary;
  private zzbdv$zzb septenary;
  private zzbdv$zzab tertiary;
  /**
   * May be the shared list from zzhct.zzh(); the mutators test zzc() and copy it before writing,
   * so nothing here writes into that shared list.
   */
  private zzhbz values;

  static {
    // The instance must be assigned to DEFAULT_INSTANCE before other static methods run, because
    // clearLabel, the builders and every parse helper read it.
    SignalMessage signalMessage = new SignalMessage();
    DEFAULT_INSTANCE = signalMessage;
    zzhbo.x(SignalMessage.class, signalMessage);
  }

  /**
   * Nested fields start as null rather than as default objects; the getters further down swap in
   * the defaults, and the merge methods treat null and the default the same way.
   */
  private SignalMessage() {
    this.label = "";
    zzhbz emptyValues = zzhct.zzh();
    this.septenary = null;
    this.primary = null;
    this.secondary = null;
    this.quaternary = null;
    this.kind = 1000;
    this.tertiary = null;
    this.quinary = null;
    this.options = null;
    this.limit = 0;
    this.senary = null;
    this.values = emptyValues;
  }

  public static void setNumber(SignalMessage signalMessage, int i) {
    int i2 = signalMessage.bitField0;
    // OR-ing sets bit 1 without touching the others, so with bitField0 = 6 (label and limit set)
    // the result is 7.
    signalMessage.bitField0 = i2 | 1;
    signalMessage.number = i;
  }

  public static void clearNumber(SignalMessage signalMessage) {
    int i = signalMessage.bitField0;
    // -2 is ~1 in two's complement, so only bit 1 is cleared: 7 & -2 = 6. The later clear methods
    // use the same trick, with -3, -5, -9 and so on.
    signalMessage.bitField0 = i & -2;
    signalMessage.number = 0;
  }

  public static void setLabel(SignalMessage signalMessage, String str) {
    // getClass() is called only to throw NullPointerException on a null label before any state
    // changes, so the bit is never set for a null string.
    str.getClass();
    int i = signalMessage.bitField0;
    signalMessage.bitField0 = i | 2;
    signalMessage.label = str;
  }

  public static void clearLabel(SignalMessage signalMessage) {
    int i = signalMessage.bitField0;
    signalMessage.bitField0 = i & -3;
    // Resets to whatever label the shared default instance holds; nothing shown ever changes that,
    // so it stays at the constructor's value.
    signalMessage.label = getDefaultInstance().zzah();
  }

  public static void setLabelBytes(SignalMessage signalMessage, zzhac bytes) {
    // Unlike setLabel there is no explicit null check, but a null bytes argument would fail on
    // zzy() before the bit is set.
    signalMessage.label = bytes.zzy();
    signalMessage.bitField0 |= 2;
  }

  public static void setLimit(SignalMessage signalMessage, int i) {
    int i2 = signalMessage.bitField0;
    signalMessage.bitField0 = i2 | 4;
    signalMessage.limit = i;
  }

  public static void clearLimit(SignalMessage signalMessage) {
    int i = signalMessage.bitField0;
    signalMessage.bitField0 = i & -5;
    signalMessage.limit = 0;
  }

  public static void setKind(SignalMessage signalMessage, zzbdv$zzq scale) {
    // Only the enum's number from zza() is stored; reading it back goes through zzq.zzb in zzi().
    signalMessage.kind = scale.zza();
    signalMessage.bitField0 |= 8;
  }

  public static void clearKind(SignalMessage signalMessage) {
    int i = signalMessage.bitField0;
    signalMessage.bitField0 = i & -9;
    signalMessage.kind = 1000;
  }

  public static void setOptions(SignalMessage signalMessage, zzbdv$zzar options) {
    options.getClass();
    signalMessage.options = options;
    int i = signalMessage.bitField0;
    signalMessage.bitField0 = i | 16;
  }

  /**
   * Merging combines with the current value only when one is really present; when the field is
   * null or is the very object zzar.zzg() returns (compared by reference), the argument is simply
   * stored.
   */
  public static void mergeOptions(SignalMessage signalMessage, zzbdv$zzar options) {
    options.getClass();
    zzbdv$zzar existing = signalMessage.options;
    if (existing != null && existing != zzbdv$zzar.zzg()) {
      // The builder is seeded from the existing options, given the argument through zzbj, and
      // whatever zzbs returns replaces the field, so the stored object itself is not modified.
      zzhbi builder = zzbdv$zzar.zze(signalMessage.options);
      builder.zzbj(options);
      options = (zzbdv$zzar) builder.zzbs();
    }
    signalMessage.options = options;
    signalMessage.bitField0 |= 16;
  }

  public static void clearOptions(SignalMessage signalMessage) {
    // Clearing drops the reference, so zzae() falls back to zzar.zzg() and zzas() reports false.
    signalMessage.options = null;
    signalMessage.bitField0 &= -17;
  }

  public static void setValue(SignalMessage signalMessage, int i, long j) {
    zzhbz current = signalMessage.values;
    // Replace an immutable list with a mutable copy of larger capacity.
    if (!current.zzc()) {
      int size = current.size();
      // The ternary reads as (size + size) == 0 ? 10 : size + size, so an empty list gets capacity
      // 10 and a list of 4 gets capacity 8.
      signalMessage.values = current.zzf(size + size == 0 ? 10 : size + size);
    }
    // The index i is passed straight to zzd with no range check here, so any bounds checking is up
    // to the list.
    signalMessage.values.zzd(i, j);
  }

  public static void addValue(SignalMessage signalMessage, long j) {
    zzhbz current = signalMessage.values;
    // Replace an immutable list with a mutable copy of larger capacity.
    if (!current.zzc()) {
      int size = current.size();
      signalMessage.values = current.zzf(size + size == 0 ? 10 : size + size);
    }
    signalMessage.values.zzg(j);
  }

  public static void addAllValues(SignalMessage signalMessage, Iterable iterable) {
    zzhbz current = signalMessage.values;
    // Replace an immutable list with a mutable copy of larger capacity.
    if (!current.zzc()) {
      int size = current.size();
      signalMessage.values = current.zzf(size + size == 0 ? 10 : size + size);
    }
    // The iterable is handed with the now-mutable list to zzgzh.b, so the copy step above has to
    // run first.
    zzgzh.b(iterable, signalMessage.values);
  }

  public static void clearValues(SignalMessage signalMessage) {
    // No presence bit is involved; the list goes back to the zzhct.zzh() list, and the next add
    // copies it again.
    signalMessage.values = zzhct.zzh();
  }

  public static void setPrimary(SignalMessage signalMessage, zzbdv$zzm primary) {
    primary.getClass();
    signalMessage.primary = primary;
    int i = signalMessage.bitField0;
    signalMessage.bitField0 = i | 32;
  }

  public static void mergePrimary(SignalMessage signalMessage, zzbdv$zzm primary) {
    primary.getClass();
    zzbdv$zzm existing = signalMessage.primary;
    // Same rule as mergeOptions: a null field or the reference-equal zzm.zzf() default is
    // overwritten, and anything else is combined through a builder seeded from it.
    if (existing != null && existing != zzbdv$zzm.zzf()) {
      zzhbi builder = zzbdv$zzm.zzd(signalMessage.primary);
      builder.zzbj(primary);
      primary = (zzbdv$zzm) builder.zzbs();
    }
    signalMessage.primary = primary;
    signalMessage.bitField0 |= 32;
  }

  public static void clearPrimary(SignalMessage signalMessage) {
    signalMessage.primary = null;
    signalMessage.bitField0 &= -33;
  }

  public static void setSecondary(SignalMessage signalMessage, zzbdv$zzo secondary) {
    secondary.getClass();
    signalMessage.secondary = secondary;
    int i = signalMessage.bitField0;
    signalMessage.bitField0 = i | 64;
  }

  public static void mergeSecondary(SignalMessage signalMessage, zzbdv$zzo secondary) {
    secondary.getClass();
    zzbdv$zzo existing = signalMessage.secondary;
    if (existing != null && existing != zzbdv$zzo.zze()) {
      zzhbi builder = zzbdv$zzo.zzc(signalMessage.secondary);
      builder.zzbj(secondary);
      secondary = (zzbdv$zzo) builder.zzbs();
    }
    signalMessage.secondary = secondary;
    signalMessage.bitField0 |= 64;
  }

  public static void clearSecondary(SignalMessage signalMessage) {
    signalMessage.secondary = null;
    signalMessage.bitField0 &= -65;
  }

  public static void setTertiary(SignalMessage signalMessage, zzbdv$zzab tertiary) {
    tertiary.getClass();
    signalMessage.tertiary = tertiary;
    int i = signalMessage.bitField0;
    signalMessage.bitField0 = i | 128;
  }

  public static void mergeTertiary(SignalMessage signalMessage, zzbdv$zzab tertiary) {
    tertiary.getClass();
    zzbdv$zzab existing = signalMessage.tertiary;
    if (existing != null && existing != zzbdv$zzab.zzi()) {
      zzhbi builder = zzbdv$zzab.zzc(signalMessage.tertiary);
      builder.zzbj(tertiary);
      tertiary = (zzbdv$zzab) builder.zzbs();
    }
    signalMessage.tertiary = tertiary;
    signalMessage.bitField0 |= 128;
  }

  public static void clearTertiary(SignalMessage signalMessage) {
    signalMessage.tertiary = null;
    signalMessage.bitField0 &= -129;
  }

  /**
   * Returns the same object as getDefaultInstance.
   */
  public static SignalMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setQuaternary(SignalMessage signalMessage, zzbdv$zza quaternary) {
    quaternary.getClass();
    signalMessage.quaternary = quaternary;
    int i = signalMessage.bitField0;
    signalMessage.bitField0 = i | 256;
  }

  public static void clearSenary(SignalMessage signalMessage) {
    signalMessage.senary = null;
    // -1025 is ~1024, so only senary's bit is cleared.
    signalMessage.bitField0 &= -1025;
  }

  public static void setSeptenary(SignalMessage signalMessage, zzbdv$zzb septenary) {
    septenary.getClass();
    signalMessage.septenary = septenary;
    signalMessage.bitField0 |= 2048;
  }

  public static void mergeSeptenary(SignalMessage signalMessage, zzbdv$zzb septenary) {
    septenary.getClass();
    zzbdv$zzb existing = signalMessage.septenary;
    if (existing != null && existing != zzbdv$zzb.zzg()) {
      zzhbi builder = zzbdv$zzb.zze(signalMessage.septenary);
      builder.zzbj(septenary);
      septenary = (zzbdv$zzb) builder.zzbs();
    }
    signalMessage.septenary = septenary;
    signalMessage.bitField0 |= 2048;
  }

  public static void clearSeptenary(SignalMessage signalMessage) {
    signalMessage.septenary = null;
    signalMessage.bitField0 &= -2049;
  }

  public static void mergeQuaternary(SignalMessage signalMessage, zzbdv$zza quaternary) {
    quaternary.getClass();
    zzbdv$zza existing = signalMessage.quaternary;
    // The branches are reversed compared with the other merge methods, but the outcome is the
    // same: the argument is stored when nothing real is present, and otherwise the builder result
    // is.
    if (existing == null || existing == zzbdv$zza.zzg()) {
      signalMessage.quaternary = quaternary;
    } else {
      zzhbi builder = zzbdv$zza.zze(signalMessage.quaternary);
      builder.zzbj(quaternary);
      signalMessage.quaternary = (zzbdv$zza) builder.zzbs();
    }
    signalMessage.bitField0 |= 256;
  }

  public static void clearQuaternary(SignalMessage signalMessage) {
    signalMessage.quaternary = null;
    signalMessage.bitField0 &= -257;
  }

  public static void setQuinary(SignalMessage signalMessage, zzbdv$zzaf quinary) {
    quinary.getClass();
    signalMessage.quinary = quinary;
    int i = signalMessage.bitField0;
    signalMessage.bitField0 = i | 512;
  }

  public static void mergeQuinary(SignalMessage signalMessage, zzbdv$zzaf quinary) {
    quinary.getClass();
    zzbdv$zzaf existing = signalMessage.quinary;
    if (existing != null && existing != zzbdv$zzaf.zzl()) {
      zzhbi builder = zzbdv$zzaf.zzj(signalMessage.quinary);
      builder.zzbj(quinary);
      quinary = (zzbdv$zzaf) builder.zzbs();
    }
    signalMessage.quinary = quinary;
    signalMessage.bitField0 |= 512;
  }

  public static void clearQuinary(SignalMessage signalMessage) {
    signalMessage.quinary = null;
    signalMessage.bitField0 &= -513;
  }

  public static void setSenary(SignalMessage signalMessage, zzbdv$zzbl senary) {
    senary.getClass();
    signalMessage.senary = senary;
    int i = signalMessage.bitField0;
    signalMessage.bitField0 = i | 1024;
  }

  public static void mergeSenary(SignalMessage signalMessage, zzbdv$zzbl senary) {
    senary.getClass();
    zzbdv$zzbl existing = signalMessage.senary;
    if (existing != null && existing != zzbdv$zzbl.zzi()) {
      zzhbi builder = zzbdv$zzbl.zzd(signalMessage.senary);
      builder.zzbj(senary);
      senary = (zzbdv$zzbl) builder.zzbs();
    }
    signalMessage.senary = senary;
    signalMessage.bitField0 |= 1024;
  }

  public static zzbdv$zzt$zza newBuilder() {
    // Builders start from DEFAULT_INSTANCE, and newBuilderFrom below passes the given message to k
    // on that same instance.
    return (zzbdv$zzt$zza) DEFAULT_INSTANCE.d();
  }

  public static zzbdv$zzt$zza newBuilderFrom(SignalMessage signalMessage) {
    return (zzbdv$zzt$zza) DEFAULT_INSTANCE.k(signalMessage);
  }

  public static SignalMessage parseFrom(InputStream inputStream) throws IOException {
    return (SignalMessage) zzhbo.m(DEFAULT_INSTANCE, inputStream);
  }

  public static SignalMessage parseFromWithExtensions(InputStream inputStream, zzhay registry) throws IOException {
    return (SignalMessage) zzhbo.n(DEFAULT_INSTANCE, inputStream, registry);
  }

  public static SignalMessage parseFromByteString(zzhac bytes) throws zzhcd {
    return (SignalMessage) zzhbo.o(DEFAULT_INSTANCE, bytes);
  }

  public static SignalMessage parseFromCodedStream(zzham input) throws IOException {
    // Passes zzhay.a as the registry, so this ends in the same zzhbo.s call as
    // parseFromCodedStreamWithExtensions with that argument.
    zzhay registry = zzhay.a;
    return (SignalMessage) zzhbo.s(DEFAULT_INSTANCE, input, registry);
  }

  public static SignalMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
    return (SignalMessage) zzhbo.p(DEFAULT_INSTANCE, inputStream);
  }

  public static SignalMessage parseFromBuffer(ByteBuffer byteBuffer) throws zzhcd {
    // Like parseFromCodedStream, this fixes the registry to zzhay.a and otherwise matches
    // parseFromBufferWithExtensions.
    zzhay registry = zzhay.a;
    return (SignalMessage) zzhbo.u(DEFAULT_INSTANCE, byteBuffer, registry);
  }

  public static SignalMessage parseFromBytes(byte[] bArr) throws zzhcd {
    return (SignalMessage) zzhbo.q(DEFAULT_INSTANCE, bArr);
  }

  public static SignalMessage parseFromByteStringWithExtensions(zzhac bytes, zzhay registry) throws zzhcd {
    return (SignalMessage) zzhbo.r(DEFAULT_INSTANCE, bytes, registry);
  }

  public static SignalMessage parseFromCodedStreamWithExtensions(zzham input, zzhay registry) throws IOException {
    return (SignalMessage) zzhbo.s(DEFAULT_INSTANCE, input, registry);
  }

  public static SignalMessage parseDelimitedFromWithExtensions(InputStream inputStream, zzhay registry) throws IOException {
    return (SignalMessage) zzhbo.t(DEFAULT_INSTANCE, inputStream, registry);
  }

  public static SignalMessage parseFromBufferWithExtensions(ByteBuffer byteBuffer, zzhay registry) throws zzhcd {
    return (SignalMessage) zzhbo.u(DEFAULT_INSTANCE, byteBuffer, registry);
  }

  public static SignalMessage parseFromBytesWithExtensions(byte[] bArr, zzhay registry) throws zzhcd {
    return (SignalMessage) zzhbo.v(DEFAULT_INSTANCE, bArr, registry);
  }

  public static zzhdm<SignalMessage> parser() {
    return DEFAULT_INSTANCE.zzbM();
  }

  @Override
  public final Object A(zzhbn method, zzhbo message) {
    zzhdm<SignalMessage> result;
    // Picks a result by the ordinal of the requested zzhbn: 0 gives byte 1, 1 gives null, 2 a
    // zzhdq built from the default instance, 3 a fresh message, 4 a fresh builder, 5 the shared
    // default and 6 the cached parser; any other ordinal throws.
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // The object array passed in includes the zzq value from zzbdv$zzq.zze() in its sixth
        // slot, next to the kind field's enum type.
        return new zzhdq(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", zzbdv$zzq.zze(), "", "", "", "", "", "", "", "", ""});
      case 3:
        return new SignalMessage();
      case 4:
        return new zzbdv$zzt$zza(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking: the fast path returns an existing parser without locking, and
        // the re-read inside the synchronized block stops two racing threads from each storing
        // their own zzhbj.
        zzhdm<SignalMessage> cached = parser;
        if (cached != null) {
          return cached;
        }
        synchronized (SignalMessage.class) {
          result = parser;
          if (result == null) {
            result = new zzhbj(DEFAULT_INSTANCE);
            parser = result;
          }
        }
        return result;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static SignalMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public zzbdv$zzq zzi() {
    // A stored number that zzq.zzb cannot map (zzb returns null) is reported as ENUM_UNKNOWN
    // instead of null, so callers never get null here.
    int i = this.kind;
    zzbdv$zzq forNumber = zzbdv$zzq.zzb(i);
    return forNumber == null ? zzbdv$zzq.ENUM_UNKNOWN : forNumber;
  }

  @Override
  public zzbdv$zzar zzae() {
    zzbdv$zzar current = this.options;
    // Callers always get an object; when the field was never set or was cleared, this returns
    // zzar.zzg(), the same default that mergeOptions compares against. The getters below follow
    // the same pattern with their own type's default.
    return current == null ? zzbdv$zzar.zzg() : current;
  }

  @Override
  public zzbdv$zzm zzg() {
    zzbdv$zzm current = this.primary;
    return current == null ? zzbdv$zzm.zzf() : current;
  }

  @Override
  public zzbdv$zza zze() {
    zzbdv$zza current = this.quaternary;
    return current == null ? zzbdv$zza.zzg() : current;
  }

  @Override
  public zzbdv$zzaf zzad() {
    zzbdv$zzaf current = this.quinary;
    return current == null ? zzbdv$zzaf.zzl() : current;
  }

  @Override
  public zzbdv$zzo zzh() {
    zzbdv$zzo current = this.secondary;
    return current == null ? zzbdv$zzo.zze() : current;
  }

  @Override
  public zzbdv$zzbl zzaf() {
    zzbdv$zzbl current = this.senary;
    return current == null ? zzbdv$zzbl.zzi() : current;
  }

  @Override
  public zzbdv$zzb zzf() {
    zzbdv$zzb current = this.septenary;
    return current == null ? zzbdv$zzb.zzg() : current;
  }

  @Override
  public zzbdv$zzab zzac() {
    zzbdv$zzab current = this.tertiary;
    return current == null ? zzbdv$zzab.zzi() : current;
  }

  @Override
  public String zzah() {
    return this.label;
  }

  @Override
  public zzhac zzag() {
    // Builds a new zzhac from the label on every call; nothing is cached.
    return zzhac.zzw(this.label);
  }

  @Override
  public List<Long> zzai() {
    // Returns the live field, not a copy, but a later first write on an immutable list puts a new
    // list into the field, so a reference taken earlier will not see that change.
    return this.values;
  }

  @Override
  public long zzd(int i) {
    // Index checking is left to zza on the list; there is no presence test for values.
    return this.values.zza(i);
  }

  @Override
  public int zza() {
    return this.values.size();
  }

  @Override
  public int zzb() {
    return this.number;
  }

  @Override
  public int zzc() {
    return this.limit;
  }

  @Override
  public boolean zzao() {
    // Each has-method tests one bit of bitField0 against the mapping on that field, for example 8
    // for kind, so it reports whether the value was set, not whether it differs from the default.
    return (this.bitField0 & 8) != 0;
  }

  @Override
  public boolean zzas() {
    return (this.bitField0 & 16) != 0;
  }

  @Override
  public boolean zzal() {
    return (this.bitField0 & 32) != 0;
  }

  @Override
  public boolean zzaj() {
    return (this.bitField0 & 256) != 0;
  }

  @Override
  public boolean zzar() {
    return (this.bitField0 & 512) != 0;
  }

  @Override
  public boolean zzam() {
    return (this.bitField0 & 64) != 0;
  }

  @Override
  public boolean zzau() {
    return (this.bitField0 & 1024) != 0;
  }

  @Override
  public boolean zzak() {
    return (this.bitField0 & 2048) != 0;
  }

  @Override
  public boolean zzaq() {
    return (this.bitField0 & 128) != 0;
  }

  @Override
  public boolean zzan() {
    return (this.bitField0 & 2) != 0;
  }

  @Override
  public boolean zzat() {
    return (this.bitField0 & 4) != 0;
  }

  @Override
  public boolean zzap() {
    // With bitField0 = 6, this returns false while zzan() and zzat() both return true.
    return (this.bitField0 & 1) != 0;
  }
}
