// Stand-in for the Play Billing library's internal byte string (obfuscated w_2): zzd() is its size and
// zza(i) the byte at i.
package com.google.android.gms.internal.play_billing;

public abstract class w_2 {
    public abstract int zzd();

    public abstract byte zza(int index);
}
