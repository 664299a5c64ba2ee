package app.dialog.click;

import com.google.android.material.tabs.TabLayout;
import com.mivovex.android.rocketbrowser.dialog.MenuBottomSheet;

/** Posted when a menu tab is selected: scrolls the grid to that tab's page. */
public final class ScrollToTabPage implements Runnable {
    private final MenuBottomSheet sheet;
    private final TabLayout.Tab tab;

    public ScrollToTabPage(MenuBottomSheet sheet, TabLayout.Tab tab) {
        this.sheet = sheet;
        this.tab = tab;
    }

    @Override
    public void run() {
        sheet.layoutManager.smoothScrollToPagerIndex(tab.getPosition());
    }
}
