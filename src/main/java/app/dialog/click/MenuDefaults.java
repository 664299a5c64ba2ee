/*
 * Holds the default item-selected callback, which ignores the position and returns Unit; the class
 * cannot be instantiated.
 */
package app.dialog.click;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Defaults of a MenuBuilder.
 */
public final class MenuDefaults {
    public static final Function1<Integer, Unit> ON_ITEM_SELECTED = position -> Unit.INSTANCE;

    private MenuDefaults() {
    }
}
