/*
 * Collects CheckboxItem rows for a checkbox list along with a title and a callback that takes a
 * list of integers; callers set title and onCheckedChange directly after construction.
 */
package app.dialog.click;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CheckboxListBuilder {
    public final Context context;
    public String title;
    public Function1<List<Integer>, Unit> onCheckedChange;
    public final ArrayList items;

    public CheckboxListBuilder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = new ArrayList();
    }

    /**
     * Appends in call order and keeps duplicates; each new item starts unchecked.
     */
    public final void addItem(String text, Integer tag) {
        this.items.add(new CheckboxItem(text, tag));
    }
}
