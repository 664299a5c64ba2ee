package androidx.constraintlayout.motion.widget;

import com.google.android.material.tabs.TabLayout;
import com.mivovex.android.rocketbrowser.dialog.MenuBottomSheet;

/** Posted when a menu tab is selected: scrolls the grid to that tab's page. */
public final class a_2 implements Runnable {
    private final MenuBottomSheet sheet;
    private final TabLayout.Tab tab;

    public a_2(int variant, MenuBottomSheet sheet, TabLayout.Tab tab) {
        this.sheet = sheet;
        this.tab = tab;
    }

    @Override
    public void run() {
        sheet.layoutManager.smoothScrollToPagerIndex(tab.getPosition());
    }
}
