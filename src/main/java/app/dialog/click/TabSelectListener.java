/*
 * Reacts to a tab selection in the menu sheet by scrolling its recycler view to the matching page.
 * Reselect and unselect only check their argument.
 */
package app.dialog.click;

import com.mivovex.android.rocketbrowser.dialog.MenuBottomSheet;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final MenuBottomSheet sheet;

    public TabSelectListener(MenuBottomSheet menuBottomSheet) {
        this.sheet = menuBottomSheet;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        MenuBottomSheet menuBottomSheet = this.sheet;
        // Posted rather than run at once, so the scroll runs from the view's message queue after
        // the current message finishes.
        menuBottomSheet.binding.recyclerView.post(new ScrollToTabPage(menuBottomSheet, tab));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
