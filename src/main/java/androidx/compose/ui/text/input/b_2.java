package androidx.compose.ui.text.input;

import com.mivovex.android.rocketbrowser.dialog.MenuBottomSheet;

import java.util.ArrayList;

/** Posted by the menu sheet after show(): hands the sheet's items to its grid. */
public final class b_2 implements Runnable {
    private final MenuBottomSheet sheet;

    public b_2(MenuBottomSheet sheet, int variant) {
        this.sheet = sheet;
    }

    @Override
    public void run() {
        sheet.adapter.submitList(new ArrayList<>(sheet.menuItems));
    }
}
