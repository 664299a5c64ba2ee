package app.dialog.click;

import com.mivovex.android.rocketbrowser.dialog.MenuBottomSheet;

import java.util.ArrayList;

/** Posted by the menu sheet after show() and after a toggle: hands the sheet's items to its grid. */
public final class SubmitMenuItems implements Runnable {
    private final MenuBottomSheet sheet;

    public SubmitMenuItems(MenuBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void run() {
        sheet.adapter.submitList(new ArrayList<>(sheet.menuItems));
    }
}
