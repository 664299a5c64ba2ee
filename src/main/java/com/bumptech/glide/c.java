package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.qmuiteam.qmui.util.QMUIResHelper;

/** App helpers that the app's build parked in this package. */
public final class c {
    private c() {
    }

    /** The drawable a theme attribute points at (the app theme when no skin theme is given). */
    public static Drawable A(Context context, int attr, Resources.Theme theme) {
        return QMUIResHelper.getAttrDrawable(context, theme != null ? theme : context.getTheme(), attr);
    }

    /** The system clipboard, from the application context. */
    public static Object F() {
        return f.u().getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
