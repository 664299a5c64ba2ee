/*
 * Handles a tap on a bottom-sheet list row. It stores the tapped position as the tag of the
 * confirm layout's root view and moves the sheet's check mark to that row. Both variant values run
 * the same steps.
 */
package app.dialog.click;

import android.view.View;

import com.mivovex.android.rocketbrowser.databinding.LayoutBottomSheetConfirmBinding;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListAdapter;

import sheetutil.SheetAdapters;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmBindingListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final int variant;
    public final LayoutBottomSheetConfirmBinding confirmBinding;

    @Override
    public final void onClick(QMUIBottomSheet sheet, View view, int position, String tag) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(confirmBinding, "$confirmBinding");
                // Stored as a boxed Integer. Tapping row 2 leaves the root view's tag at 2 until
                // the next tap overwrites it.
                confirmBinding.rootView.setTag(position);
                QMUIBottomSheetListAdapter adapter = SheetAdapters.listAdapterOf(sheet);
                // When the sheet exposes no list adapter, only the tag changes and no check mark
                // moves.
                if (adapter != null) {
                    adapter.setCheckedIndex(position);
                    // Redraws all rows, so the old mark clears and the new one shows.
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(confirmBinding, "$confirmBinding");
                confirmBinding.rootView.setTag(position);
                QMUIBottomSheetListAdapter listAdapter = SheetAdapters.listAdapterOf(sheet);
                if (listAdapter != null) {
                    listAdapter.setCheckedIndex(position);
                    listAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }

    public ConfirmBindingListener(LayoutBottomSheetConfirmBinding layoutBottomSheetConfirmBinding, int variant) {
        this.variant = variant;
        this.confirmBinding = layoutBottomSheetConfirmBinding;
    }
}
