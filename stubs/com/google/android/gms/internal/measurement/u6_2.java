// Stand-in for the measurement library's internal byte string (obfuscated u6_2): zzd() is its size and
// zza(i) the byte at i.
package com.google.android.gms.internal.measurement;

public abstract class u6_2 {
    public abstract int zzd();

    public abstract byte zza(int index);
}
