/*
 * Builder for zzbdv$zzah messages. It starts from the default instance returned by zzbdv$zzah.Y().
 * Its read methods forward to the same-named getters of the message held in a. Each mutator calls
 * c(), then exactly one static helper of zzbdv$zzah, and returns this so calls can be chained.
 * Setters mark a presence bit in the message and store the value, and the clear methods drop that
 * bit and restore the field's default. Builder method names do not match message field names: zzC
 * here sets the message field zzA, so trace through the static helper before changing one.
 */
package com.google.android.gms.internal.ads;

public final class zzbdv$zzah$zza extends zzhbi<zzbdv$zzah, zzbdv$zzah$zza> implements zzbdv$zzak {
    private zzbdv$zzah$zza() {
        super(zzbdv$zzah.Y());
    }
    
    /**
     * Routes through H to zzaA, which sets bit 0x8 and stores n in zzv; zzc() reads the value back
     * and zzN() reports it present.
     */
    public zzbdv$zzah$zza zzA(final int n) {
        this.c();
        zzbdv$zzah.H((zzbdv$zzah)this.a, n);
        return this;
    }
    
    /**
     * Routes through T to zzaB, setting bit 0x200 and field zzB, which zzd() and zzO() read.
     */
    public zzbdv$zzah$zza zzB(final int n) {
        this.c();
        zzbdv$zzah.T((zzbdv$zzah)this.a, n);
        return this;
    }
    
    /**
     * Routes through R to zzaC, setting bit 0x100 and the message field zzA, which zze() and zzP()
     * read.
     */
    public zzbdv$zzah$zza zzC(final int n) {
        this.c();
        zzbdv$zzah.R((zzbdv$zzah)this.a, n);
        return this;
    }
    
    /**
     * Builds the nested value with builder.zzbr() and then, like zzE, replaces any current zzC
     * outright and sets bit 0x400. A null builder throws NullPointerException at the zzbr call.
     */
    public zzbdv$zzah$zza zzD(final zzbdv$zzai$zza builder) {
        this.c();
        zzbdv$zzah.V((zzbdv$zzah)this.a, (zzbdv$zzai)builder.zzbr());
        return this;
    }
    
    /**
     * Replaces rather than combines; compare zzv, which routes through W and combines value with
     * one already present.
     */
    public zzbdv$zzah$zza zzE(final zzbdv$zzai value) {
        this.c();
        zzbdv$zzah.V((zzbdv$zzah)this.a, value);
        return this;
    }
    
    /**
     * Routes through F to zzaE: bit 0x4, field zzu.
     */
    public zzbdv$zzah$zza zzF(final int n) {
        this.c();
        zzbdv$zzah.F((zzbdv$zzah)this.a, n);
        return this;
    }
    
    /**
     * Routes through L to zzaF: bit 0x20, field zzx.
     */
    public zzbdv$zzah$zza zzG(final int n) {
        this.c();
        zzbdv$zzah.L((zzbdv$zzah)this.a, n);
        return this;
    }
    
    /**
     * Routes through J to zzaG: bit 0x10, field zzw.
     */
    public zzbdv$zzah$zza zzH(final int n) {
        this.c();
        zzbdv$zzah.J((zzbdv$zzah)this.a, n);
        return this;
    }
    
    /**
     * The getters from here through zzj only cast a and call the same-named method on it. zzI
     * never returns null, because it falls back to the zzbdv$zzai.zzf() instance when nothing is
     * set.
     */
    @Override
    public zzbdv$zzai zzI() {
        return ((zzbdv$zzah)this.a).zzI();
    }
    
    @Override
    public boolean zzJ() {
        return ((zzbdv$zzah)this.a).zzJ();
    }
    
    @Override
    public boolean zzK() {
        return ((zzbdv$zzah)this.a).zzK();
    }
    
    @Override
    public boolean zzL() {
        return ((zzbdv$zzah)this.a).zzL();
    }
    
    @Override
    public boolean zzM() {
        return ((zzbdv$zzah)this.a).zzM();
    }
    
    @Override
    public boolean zzN() {
        return ((zzbdv$zzah)this.a).zzN();
    }
    
    @Override
    public boolean zzO() {
        return ((zzbdv$zzah)this.a).zzO();
    }
    
    @Override
    public boolean zzP() {
        return ((zzbdv$zzah)this.a).zzP();
    }
    
    @Override
    public boolean zzQ() {
        return ((zzbdv$zzah)this.a).zzQ();
    }
    
    @Override
    public boolean zzR() {
        return ((zzbdv$zzah)this.a).zzR();
    }
    
    @Override
    public boolean zzS() {
        return ((zzbdv$zzah)this.a).zzS();
    }
    
    @Override
    public boolean zzT() {
        return ((zzbdv$zzah)this.a).zzT();
    }
    
    @Override
    public int zza() {
        return ((zzbdv$zzah)this.a).zza();
    }
    
    @Override
    public int zzb() {
        return ((zzbdv$zzah)this.a).zzb();
    }
    
    @Override
    public int zzc() {
        return ((zzbdv$zzah)this.a).zzc();
    }
    
    @Override
    public int zzd() {
        return ((zzbdv$zzah)this.a).zzd();
    }
    
    @Override
    public int zze() {
        return ((zzbdv$zzah)this.a).zze();
    }
    
    @Override
    public int zzf() {
        return ((zzbdv$zzah)this.a).zzf();
    }
    
    @Override
    public int zzg() {
        return ((zzbdv$zzah)this.a).zzg();
    }
    
    @Override
    public int zzh() {
        return ((zzbdv$zzah)this.a).zzh();
    }
    
    @Override
    public zzbdv$zzq zzi() {
        return ((zzbdv$zzah)this.a).zzi();
    }
    
    @Override
    public zzbdv$zzq zzj() {
        return ((zzbdv$zzah)this.a).zzj();
    }
    
    /**
     * The clear methods zzk through zzu each drop one presence bit. zzk and zzl restore 1000 to
     * the enum-code fields zzp and zzo, zzr restores null to zzC, and the rest restore 0.
     */
    public zzbdv$zzah$zza zzk() {
        this.c();
        zzbdv$zzah.E((zzbdv$zzah)this.a);
        return this;
    }
    
    public zzbdv$zzah$zza zzl() {
        this.c();
        zzbdv$zzah.C((zzbdv$zzah)this.a);
        return this;
    }
    
    public zzbdv$zzah$zza zzm() {
        this.c();
        zzbdv$zzah.O((zzbdv$zzah)this.a);
        return this;
    }
    
    public zzbdv$zzah$zza zzn() {
        this.c();
        zzbdv$zzah.Q((zzbdv$zzah)this.a);
        return this;
    }
    
    public zzbdv$zzah$zza zzo() {
        this.c();
        zzbdv$zzah.I((zzbdv$zzah)this.a);
        return this;
    }
    
    public zzbdv$zzah$zza zzp() {
        this.c();
        zzbdv$zzah.U((zzbdv$zzah)this.a);
        return this;
    }
    
    public zzbdv$zzah$zza zzq() {
        this.c();
        zzbdv$zzah.S((zzbdv$zzah)this.a);
        return this;
    }
    
    public zzbdv$zzah$zza zzr() {
        this.c();
        zzbdv$zzah.X((zzbdv$zzah)this.a);
        return this;
    }
    
    public zzbdv$zzah$zza zzs() {
        this.c();
        zzbdv$zzah.G((zzbdv$zzah)this.a);
        return this;
    }
    
    public zzbdv$zzah$zza zzt() {
        this.c();
        zzbdv$zzah.M((zzbdv$zzah)this.a);
        return this;
    }
    
    public zzbdv$zzah$zza zzu() {
        this.c();
        zzbdv$zzah.K((zzbdv$zzah)this.a);
        return this;
    }
    
    /**
     * Combines rather than replaces: when a non-default nested value is already present, zzav
     * builds a new one from it and value.
     */
    public zzbdv$zzah$zza zzv(final zzbdv$zzai value) {
        this.c();
        zzbdv$zzah.W((zzbdv$zzah)this.a, value);
        return this;
    }
    
    /**
     * Stores value.zza() as an int in zzp and sets bit 0x2; zzi() maps that int back to a
     * zzbdv$zzq.
     */
    public zzbdv$zzah$zza zzw(final zzbdv$zzq value) {
        this.c();
        zzbdv$zzah.D((zzbdv$zzah)this.a, value);
        return this;
    }
    
    /**
     * Stores value.zza() in zzo and sets bit 0x1; zzj() reads it back.
     */
    public zzbdv$zzah$zza zzx(final zzbdv$zzq value) {
        this.c();
        zzbdv$zzah.B((zzbdv$zzah)this.a, value);
        return this;
    }
    
    /**
     * Routes through N to zzay: bit 0x40, field zzy.
     */
    public zzbdv$zzah$zza zzy(final int n) {
        this.c();
        zzbdv$zzah.N((zzbdv$zzah)this.a, n);
        return this;
    }
    
    /**
     * Routes through P to zzaz: bit 0x80, field zzz.
     */
    public zzbdv$zzah$zza zzz(final int n) {
        this.c();
        zzbdv$zzah.P((zzbdv$zzah)this.a, n);
        return this;
    }
    
    /**
     * The int is ignored; zzbdv$zzah.A creates builders through this constructor, passing 0.
     */
    public zzbdv$zzah$zza(final int n) {
        this();
    }
}
