/*
 * Holds a message of eleven optional fields: ten ints, two of which store codes of zzbdv$zzq, and
 * one nested zzbdv$zzai. Each field has its own presence bit in zzn. Outside code changes fields
 * only through the public static helpers B to X, which the builder zzbdv$zzah$zza calls; setters
 * set a bit and store, and clearers mask the bit off and restore the field's default. Reads go
 * through the zzbdv$zzak getters, and the has-methods test single bits rather than comparing
 * values with defaults. A shared default instance zzl, created in the static block, backs the
 * builder, the parse helpers and the A dispatcher.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class zzbdv$zzah extends zzhbo<zzbdv$zzah, zzbdv$zzah$zza> implements zzbdv$zzak {
    public static final int zza = 1;
    /**
     * Shared default instance; Y() and zzn() return it, and every parse helper hands it to zzhbo.
     */
    private static final zzbdv$zzah zzl;
    public static final int zzj = 10;
    public static final int zzk = 11;
    public static final int zzb = 2;
    public static final int zzc = 3;
    public static final int zzd = 4;
    public static final int zze = 5;
    public static final int zzf = 6;
    public static final int zzg = 7;
    public static final int zzh = 8;
    public static final int zzi = 9;
    /**
     * Parser created lazily in A; the field is volatile so the double-checked creation there
     * publishes a fully built object.
     */
    private static volatile zzhdm<zzbdv$zzah> zzm;
    // Presence bits of the optional fields.
    private int zzn;
    /**
     * Each of the eight plain int fields pairs with one bit of zzn: zzv 0x8, zzw 0x10, zzx 0x20,
     * zzA 0x100, zzB 0x200, zzy 0x40, zzz 0x80, zzu 0x4. They start at 0 and are reset to 0 when
     * cleared.
     */
    private int zzv;
    private int zzw;
    private int zzx;
    /**
     * zzo (bit 0x1) and zzp (bit 0x2) hold int codes for zzbdv$zzq. They start at 1000, the same
     * value their clearers restore, so a cleared field matches a fresh one.
     */
    private int zzo = 1000;
    private int zzp = 1000;
    private int zzA;
    private int zzB;
    private int zzy;
    private int zzz;
    /**
     * Nested value for bit 0x400. It is null when unset, which zzI() hides by returning the
     * zzbdv$zzai.zzf() instance instead.
     */
    private zzbdv$zzai zzC;
    private int zzu;

    private zzbdv$zzah() {
    }
    
    /**
     * Converts the code in zzp back through zzbdv$zzq.zzb. When that lookup returns null,
     * ENUM_UNKNOWN is returned instead, so callers never receive null.
     */
    @Override
    public final zzbdv$zzq zzi() {
        zzbdv$zzq type;
        type = zzbdv$zzq.zzb(this.zzp);
        if (type == null) {
            type = zzbdv$zzq.ENUM_UNKNOWN;
        }
        return type;
    }
    
    /**
     * Same conversion as zzi, applied to zzo.
     */
    @Override
    public final zzbdv$zzq zzj() {
        zzbdv$zzq type;
        type = zzbdv$zzq.zzb(this.zzo);
        if (type == null) {
            type = zzbdv$zzq.ENUM_UNKNOWN;
        }
        return type;
    }
    
    /**
     * Each presence check reads one bit of zzn: zzJ 0x2, zzK 0x1, zzL 0x40, zzM 0x80, zzN 0x8, zzO
     * 0x200, zzP 0x100, zzQ 0x400, zzR 0x4, zzS 0x20, zzT 0x10. A field set explicitly to its
     * default still reports present.
     */
    @Override
    public final boolean zzJ() {
        return (2 & this.zzn) != 0;
    }
    
    @Override
    public final boolean zzK() {
        return (1 & this.zzn) != 0;
    }
    
    @Override
    public final boolean zzL() {
        return (0x40 & this.zzn) != 0;
    }
    
    @Override
    public final boolean zzM() {
        return (0x80 & this.zzn) != 0;
    }
    
    @Override
    public final boolean zzN() {
        return (0x8 & this.zzn) != 0;
    }
    
    @Override
    public final boolean zzO() {
        return (0x200 & this.zzn) != 0;
    }
    
    @Override
    public final boolean zzP() {
        return (0x100 & this.zzn) != 0;
    }
    
    @Override
    public final boolean zzQ() {
        return (0x400 & this.zzn) != 0;
    }
    
    @Override
    public final boolean zzR() {
        return (0x4 & this.zzn) != 0;
    }
    
    @Override
    public final boolean zzS() {
        return (0x20 & this.zzn) != 0;
    }
    
    @Override
    public final boolean zzT() {
        return (0x10 & this.zzn) != 0;
    }
    
    /**
     * Falls back to zzbdv$zzai.zzf() when zzC is null, so a non-null result does not mean the
     * field is set; use zzQ() for that.
     */
    @Override
    public final zzbdv$zzai zzI() {
        zzbdv$zzai defaultInstance = this.zzC;
        if (defaultInstance == null) {
            defaultInstance = zzbdv$zzai.zzf();
        }
        return defaultInstance;
    }
    
    /**
     * The int getters return the raw field whatever its presence bit says, so an unset field reads
     * 0; pair them with the matching has-method.
     */
    @Override
    public final int zza() {
        return this.zzy;
    }
    
    @Override
    public final int zzb() {
        return this.zzz;
    }
    
    @Override
    public final int zzc() {
        return this.zzv;
    }
    
    @Override
    public final int zzd() {
        return this.zzB;
    }
    
    @Override
    public final int zze() {
        return this.zzA;
    }
    
    @Override
    public final int zzf() {
        return this.zzu;
    }
    
    @Override
    public final int zzg() {
        return this.zzx;
    }
    
    @Override
    public final int zzh() {
        return this.zzw;
    }
    
    static {
        // zzl must exist before Y(), zzn(), the builder constructor or any parse helper runs; it
        // is passed together with the class to zzhbo.x.
        zzl = new zzbdv$zzah();
        zzhbo.x(zzbdv$zzah.class, zzl);
    }
    
    /**
     * value.getClass() throws NullPointerException on null before any field changes, so a failed
     * call leaves the message untouched.
     */
    private final void zzaD(final zzbdv$zzai value) {
        value.getClass();
        this.zzC = value;
        this.zzn |= 0x400;
    }
    
    /**
     * When zzC is present and is not the zzf() instance, this builds from it with zzbdv$zzai.zzd,
     * hands value to zzbj, and stores the built result. When zzC is null or is that default, value
     * is stored as is. Bit 0x400 is set either way.
     */
    private final void zzav(zzbdv$zzai value) {
        value.getClass();
        final zzbdv$zzai current = this.zzC;
        if (current != null && current != zzbdv$zzai.zzf()) {
            final zzhbi builder = zzbdv$zzai.zzd(current);
            builder.zzbj(value);
            value = (zzbdv$zzai)builder.zzbs();
        }
        this.zzC = value;
        this.zzn |= 0x400;
    }
    
    /**
     * value.zza() runs before the bit is set, so a null value throws and leaves zzn unchanged.
     */
    private final void zzaw(final zzbdv$zzq value) {
        this.zzp = value.zza();
        this.zzn |= 0x2;
    }
    
    /**
     * The int setters set the bit and then store. Any int, including 0, marks the field present.
     */
    private final void zzaA(final int value) {
        this.zzn |= 0x8;
        this.zzv = value;
    }
    
    private final void zzaB(final int value) {
        this.zzn |= 0x200;
        this.zzB = value;
    }
    
    private final void zzaC(final int value) {
        this.zzn |= 0x100;
        this.zzA = value;
    }
    
    private final void zzaE(final int value) {
        this.zzn |= 0x4;
        this.zzu = value;
    }
    
    private final void zzaF(final int value) {
        this.zzn |= 0x20;
        this.zzx = value;
    }
    
    private final void zzaG(final int value) {
        this.zzn |= 0x10;
        this.zzw = value;
    }
    
    private final void zzax(final zzbdv$zzq value) {
        this.zzo = value.zza();
        this.zzn |= 0x1;
    }
    
    private final void zzay(final int value) {
        this.zzn |= 0x40;
        this.zzy = value;
    }
    
    private final void zzaz(final int value) {
        this.zzn |= 0x80;
        this.zzz = value;
    }
    
    /**
     * Each clearer ANDs zzn with the complement of its field's bit. For example, with zzn = 0x403,
     * 0x403 & 0xFFFFFFFD = 0x401, which drops only bit 0x2. zzp then goes back to its initial
     * 1000.
     */
    private final void zzak() {
        this.zzn &= 0xFFFFFFFD;
        this.zzp = 1000;
    }
    
    private final void zzal() {
        this.zzn &= 0xFFFFFFFE;
        this.zzo = 1000;
    }
    
    private final void zzam() {
        this.zzn &= 0xFFFFFFBF;
        this.zzy = 0;
    }
    
    private final void zzan() {
        this.zzn &= 0xFFFFFF7F;
        this.zzz = 0;
    }
    
    private final void zzao() {
        this.zzn &= 0xFFFFFFF7;
        this.zzv = 0;
    }
    
    private final void zzap() {
        this.zzn &= 0xFFFFFDFF;
        this.zzB = 0;
    }
    
    private final void zzaq() {
        this.zzn &= 0xFFFFFEFF;
        this.zzA = 0;
    }
    
    /**
     * After this call zzQ() is false and zzI() returns the zzf() instance.
     */
    private final void zzar() {
        this.zzC = null;
        this.zzn &= 0xFFFFFBFF;
    }
    
    private final void zzas() {
        this.zzn &= 0xFFFFFFFB;
        this.zzu = 0;
    }
    
    private final void zzat() {
        this.zzn &= 0xFFFFFFDF;
        this.zzx = 0;
    }
    
    private final void zzau() {
        this.zzn &= 0xFFFFFFEF;
        this.zzw = 0;
    }
    
    /**
     * The static helpers B to X are how code outside this class reaches the private setters and
     * clearers. Each forwards one call to message without a null check of its own, so a null
     * message throws NullPointerException.
     */
    public static void B(final zzbdv$zzah message, final zzbdv$zzq value) {
        message.zzax(value);
    }
    
    public static void C(final zzbdv$zzah message) {
        message.zzal();
    }
    
    public static void D(final zzbdv$zzah message, final zzbdv$zzq value) {
        message.zzaw(value);
    }
    
    public static void E(final zzbdv$zzah message) {
        message.zzak();
    }
    
    public static void F(final zzbdv$zzah message, final int value) {
        message.zzaE(value);
    }
    
    public static void G(final zzbdv$zzah message) {
        message.zzas();
    }
    
    public static void H(final zzbdv$zzah message, final int value) {
        message.zzaA(value);
    }
    
    public static void I(final zzbdv$zzah message) {
        message.zzao();
    }
    
    public static void J(final zzbdv$zzah message, final int value) {
        message.zzaG(value);
    }
    
    public static void K(final zzbdv$zzah message) {
        message.zzau();
    }
    
    public static void L(final zzbdv$zzah message, final int value) {
        message.zzaF(value);
    }
    
    public static void M(final zzbdv$zzah message) {
        message.zzat();
    }
    
    public static void N(final zzbdv$zzah message, final int value) {
        message.zzay(value);
    }
    
    public static void O(final zzbdv$zzah message) {
        message.zzam();
    }
    
    public static void P(final zzbdv$zzah message, final int value) {
        message.zzaz(value);
    }
    
    public static void Q(final zzbdv$zzah message) {
        message.zzan();
    }
    
    public static void R(final zzbdv$zzah message, final int value) {
        message.zzaC(value);
    }
    
    public static void S(final zzbdv$zzah message) {
        message.zzaq();
    }
    
    public static void T(final zzbdv$zzah message, final int value) {
        message.zzaB(value);
    }
    
    public static void U(final zzbdv$zzah message) {
        message.zzap();
    }
    
    /**
     * V replaces the nested value, while W combines it with one already present. The builder's zzD
     * and zzE use V, and its zzv uses W.
     */
    public static void V(final zzbdv$zzah message, final zzbdv$zzai value) {
        message.zzaD(value);
    }
    
    public static void W(final zzbdv$zzah message, final zzbdv$zzai value) {
        message.zzav(value);
    }
    
    public static void X(final zzbdv$zzah message) {
        message.zzar();
    }
    
    /**
     * Returns d() of the default instance cast to the builder type; zzl(message) does the same
     * with k(message).
     */
    public static zzbdv$zzah$zza zzk() {
        return (zzbdv$zzah$zza)zzbdv$zzah.zzl.d();
    }
    
    public static zzbdv$zzah$zza zzl(final zzbdv$zzah message) {
        return (zzbdv$zzah$zza)zzbdv$zzah.zzl.k(message);
    }
    
    public static zzbdv$zzah Y() {
        return zzbdv$zzah.zzl;
    }
    
    public static zzhdm<zzbdv$zzah> zzA() {
        return zzbdv$zzah.zzl.zzbM();
    }
    
    /**
     * Each parse helper hands the default instance zzl and its input to a zzhbo static. zzr and
     * zzt take no registry and pass zzhay.a in its place.
     */
    public static zzbdv$zzah zzo(final InputStream inputStream) throws IOException {
        return (zzbdv$zzah)zzhbo.m(zzbdv$zzah.zzl, inputStream);
    }
    
    public static zzbdv$zzah zzp(final InputStream inputStream, final zzhay registry) throws IOException {
        return (zzbdv$zzah)zzhbo.n(zzbdv$zzah.zzl, inputStream, registry);
    }
    
    public static zzbdv$zzah zzq(final zzhac data) throws zzhcd {
        return (zzbdv$zzah)zzhbo.o(zzbdv$zzah.zzl, data);
    }
    
    public static zzbdv$zzah zzr(final zzham input) throws IOException {
        return (zzbdv$zzah)zzhbo.s(zzbdv$zzah.zzl, input, zzhay.a);
    }
    
    public static zzbdv$zzah zzs(final InputStream inputStream) throws IOException {
        return (zzbdv$zzah)zzhbo.p(zzbdv$zzah.zzl, inputStream);
    }
    
    public static zzbdv$zzah zzt(final ByteBuffer byteBuffer) throws zzhcd {
        return (zzbdv$zzah)zzhbo.u(zzbdv$zzah.zzl, byteBuffer, zzhay.a);
    }
    
    public static zzbdv$zzah zzu(final byte[] array) throws zzhcd {
        return (zzbdv$zzah)zzhbo.q(zzbdv$zzah.zzl, array);
    }
    
    public static zzbdv$zzah zzv(final zzhac data, final zzhay registry) throws zzhcd {
        return (zzbdv$zzah)zzhbo.r(zzbdv$zzah.zzl, data, registry);
    }
    
    public static zzbdv$zzah zzw(final zzham input, final zzhay registry) throws IOException {
        return (zzbdv$zzah)zzhbo.s(zzbdv$zzah.zzl, input, registry);
    }
    
    public static zzbdv$zzah zzx(final InputStream inputStream, final zzhay registry) throws IOException {
        return (zzbdv$zzah)zzhbo.t(zzbdv$zzah.zzl, inputStream, registry);
    }
    
    public static zzbdv$zzah zzy(final ByteBuffer byteBuffer, final zzhay registry) throws zzhcd {
        return (zzbdv$zzah)zzhbo.u(zzbdv$zzah.zzl, byteBuffer, registry);
    }
    
    public static zzbdv$zzah zzz(final byte[] array, final zzhay registry) throws zzhcd {
        return (zzbdv$zzah)zzhbo.v(zzbdv$zzah.zzl, array, registry);
    }
    
    /**
     * Dispatches on the ordinal of method: 0 returns the byte 1, 1 returns null, 2 builds a zzhdq
     * over zzl with an object table, 3 returns a new empty message, 4 a new builder, 5 the shared
     * default instance and 6 the shared parser. Any other ordinal throws
     * UnsupportedOperationException. The argument is not read.
     */
    @Override
    public final Object A(final zzhbn method, final zzhbo argument) {
        final zzhbn memoizedIsInitialized = zzhbn.GET_MEMOIZED_IS_INITIALIZED;
        final int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    final Object[] objects = { "", "", zzbdv$zzq.zze(), "", zzbdv$zzq.zze(), "", "", "", "", "", "", "", "", "" };
                    return new zzhdq(zzbdv$zzah.zzl, "", objects);
                }
                if (ordinal == 3) {
                    return new zzbdv$zzah();
                }
                if (ordinal == 4) {
                    return new zzbdv$zzah$zza(0);
                }
                if (ordinal != 5) {
                    if (ordinal != 6) {
                        throw new UnsupportedOperationException();
                    }
                    // The unsynchronized read skips the lock once the parser exists. The second
                    // read inside the lock keeps two threads from both creating one, and the
                    // volatile field makes the stored parser visible to other threads.
                    zzhdm parser = zzbdv$zzah.zzm;
                    if (parser == null) {
                        synchronized (zzbdv$zzah.class) {
                            parser = zzbdv$zzah.zzm;
                            if (parser == null) {
                                parser = new zzhbj(zzbdv$zzah.zzl);
                                zzbdv$zzah.zzm = parser;
                            }
                        }
                    }
                    return parser;
                }
                else {
                    return zzbdv$zzah.zzl;
                }
            }
            else {
                return null;
            }
        }
        else {
            return (byte)1;
        }
    }
    
    /**
     * Returns the same shared instance as Y().
     */
    public static zzbdv$zzah zzn() {
        return zzbdv$zzah.zzl;
    }
}
