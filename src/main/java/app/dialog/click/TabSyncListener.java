/*
 * Keeps the menu sheet's tab strip in step with a paging grid. A page change selects the matching
 * tab and notifies the builder's onItemSelected callback. A page-count change adds or removes tabs
 * so there is one per page, and selectedCount holds how many tabs this listener has created.
 */
package app.dialog.click;

import com.mivovex.android.rocketbrowser.dialog.MenuBottomSheet;
import com.google.android.material.tabs.TabLayout;
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;

public final class TabSyncListener implements PagerGridLayoutManager.PagerChangedListener {
    public int selectedCount;
    public final MenuBottomSheet sheet;
    public final MenuBuilder menuBuilder;

    public TabSyncListener(MenuBottomSheet menuBottomSheet, MenuBuilder menuBuilder) {
        this.sheet = menuBottomSheet;
        this.menuBuilder = menuBuilder;
    }

    @Override
    public final void onPagerIndexSelected(int prePagerIndex, int position) {
        TabLayout.Tab tabAt = this.sheet.binding.tabLayout.getTabAt(position);
        // getTabAt returns null for an index with no tab; then the selection is skipped, but the
        // callback below still fires.
        if (tabAt != null) {
            tabAt.select();
        }
        this.menuBuilder.onItemSelected.invoke(position);
    }

    @Override
    public final void onPagerCountChanged(int count) {
        int current = this.selectedCount;
        if (current == count) {
            return;
        }
        MenuBottomSheet menuBottomSheet = this.sheet;
        if (count <= 0) {
            menuBottomSheet.binding.tabLayout.removeAllTabs();
            this.selectedCount = 0;
            return;
        }
        if (count > current) {
            // Growing from 2 to 5 pages appends 3 tabs, each added unselected so the current
            // selection stays where it is.
            int added = count - current;
            for (int index = 0; index < added; index++) {
                TabLayout tabLayout = menuBottomSheet.binding.tabLayout;
                tabLayout.addTab(tabLayout.newTab(), false);
            }
            this.selectedCount = count;
            return;
        }
        // Remove from the end so the remaining indices stay valid
        for (int index = current - 1; index >= count; index--) {
            menuBottomSheet.binding.tabLayout.removeTabAt(index);
        }
        this.selectedCount = count;
    }
}
