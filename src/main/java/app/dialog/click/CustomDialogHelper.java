/*
 * Inflates a layout into a CustomDialog and wires whichever of the confirm, cancel and close views
 * it contains to the three callbacks. It then shows the dialog unless the activity is finishing.
 */
package app.dialog.click;

import android.view.LayoutInflater;
import android.view.View;

import util.ViewUtils;

import com.mivovex.android.rocketbrowser.dialog.CustomDialog;
import com.mivovex.android.rocketbrowser.ui.browser.BrowserActivity;
import com.hnscy.browser.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class CustomDialogHelper {
    
    public static void showCustomDialog(
        BrowserActivity activity,
        int layoutRes,
        Function1 onConfirm,
        Function1 onCancel,
        Function0 onClose
    ) {
        CustomDialog dialog = new CustomDialog(activity);
        View inflate = LayoutInflater.from(activity).inflate(layoutRes, null);
        View confirmView = inflate.findViewById(R.id.must_confirm_any);
        View cancelView = inflate.findViewById(R.id.must_cancel_any);
        View closeView = inflate.findViewById(R.id.btn_close);
        // A layout may leave out any of these views. A missing view gets no handler, and its
        // callback is never wired.
        if (confirmView != null) {
            ViewUtils.setOnClick(confirmView, new CustomDialogClick(onConfirm, dialog, 3));
        }
        if (cancelView != null) {
            ViewUtils.setOnClick(cancelView, new CustomDialogClick(onCancel, dialog, 4));
        }
        if (closeView != null) {
            ViewUtils.setOnClick(closeView, new CustomDialogActionClick(onClose, dialog, 7));
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflate);
        // Showing the dialog would attach a window to an activity that is going away, so in that
        // case the dialog is built but left hidden.
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
    }
}
