// Stand-in for the ads library's mediation adapter creator; no adapters exist here.
package com.google.android.gms.internal.ads;

public final class Sa {
}
