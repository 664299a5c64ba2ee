/*
 * Holds settings and an ordered list of MenuItem entries for a grid menu. Defaults are 5 columns,
 * 2 lines and an icon size of 24 converted through dpToPx; callers assign the callbacks.
 */
package app.dialog.click;

import android.content.Context;

import com.mivovex.android.rocketbrowser.ui.browser.BrowserActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import coroutineutil.CoroutineDimensUtils;

public final class MenuBuilder {
    public MenuItemSource menuItemSource;
    public BrowserCallback itemHandler;
    public MenuCallback stateSource;
    public Function1 onItemSelected;
    public final Context context;
    public int spanCount;
    public int lineCount;
    public int iconSize;
    public final ArrayList items;

    public MenuBuilder(BrowserActivity browserActivity) {

        this.context = browserActivity;
        this.spanCount = 5;
        this.lineCount = 2;
        this.iconSize = CoroutineDimensUtils.dpToPx(24, browserActivity);
        this.items = new ArrayList();
        this.onItemSelected = MenuDefaults.ON_ITEM_SELECTED;
    }

    /**
     * Static helpers take the builder as an argument. Mask 232 gives a plain item: not checkable,
     * enabled, no alternate text, unchecked.
     */
    public static void addItem(MenuBuilder menuBuilder, int viewId, int text, int icon) {
        menuBuilder.items.add(new MenuItem(viewId, icon, text, false, true, 0, false, 232));
    }

    /**
     * Mask 128 overrides none of the constructor's fields, so the item is checkable, enabled and
     * unchecked, and it reuses text as its alternate text.
     */
    public static void addCheckedItem(MenuBuilder menuBuilder, int viewId, int text, int icon) {
        menuBuilder.items.add(new MenuItem(viewId, icon, text, true, true, text, false, 128));
    }
}
