package com.bumptech.glide;

import android.content.Context;

import org.koin.java.KoinJavaComponent;

/** Application context accessor that the app's build parked in this package. */
public final class f {
    private f() {
    }

    public static Context u() {
        return KoinJavaComponent.get(Context.class);
    }
}
