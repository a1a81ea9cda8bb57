/*
 * Builder for zzbdv$zzai, started from the zzbdv$zzai.B() instance. Its getters forward to the
 * object held in a, and each mutator calls c(), then one static helper of zzbdv$zzai, and returns
 * this for chaining.
 */
package com.google.android.gms.internal.ads;

public final class zzbdv$zzai$zza extends zzhbi<zzbdv$zzai, zzbdv$zzai$zza> implements zzbdv$zzaj
{
    private zzbdv$zzai$zza() {
        super(zzbdv$zzai.B());
    }
    
    @Override
    public final int zza() {
        return ((zzbdv$zzai)this.a).zza();
    }
    
    @Override
    public final int zzb() {
        return ((zzbdv$zzai)this.a).zzb();
    }
    
    /**
     * zzf routes its argument to E and zze routes its argument to C, while zzc and zzd call D and
     * F with no value.
     */
    public final zzbdv$zzai$zza zzf(final int n) {
        this.c();
        zzbdv$zzai.E((zzbdv$zzai)this.a, n);
        return this;
    }
    
    @Override
    public final boolean zzg() {
        return ((zzbdv$zzai)this.a).zzg();
    }
    
    @Override
    public final boolean zzh() {
        return ((zzbdv$zzai)this.a).zzh();
    }
    
    public final zzbdv$zzai$zza zzc() {
        this.c();
        zzbdv$zzai.D((zzbdv$zzai)this.a);
        return this;
    }
    
    public final zzbdv$zzai$zza zzd() {
        this.c();
        zzbdv$zzai.F((zzbdv$zzai)this.a);
        return this;
    }
    
    public final zzbdv$zzai$zza zze(final int n) {
        this.c();
        zzbdv$zzai.C((zzbdv$zzai)this.a, n);
        return this;
    }
    
    /**
     * The int is ignored; this constructor only delegates to the private one.
     */
    public zzbdv$zzai$zza(final int n) {
        this();
    }
}
