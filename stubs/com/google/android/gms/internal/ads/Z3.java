// Stand-in for the ads library's HTTP cache folder supplier: a folder in the app's cache directory.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.io.File;

public class Z3 {
    private final Context context;

    public Z3(Context context) {
        this.context = context;
    }

    public File a() {
        return new File(context.getCacheDir(), "http");
    }
}
