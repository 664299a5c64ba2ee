/*
 * Turns a tapped bottom-sheet row into the matching element of a list, passes it to a one-argument
 * callback and then dismisses the sheet. The two variants differ only in the label used in their
 * null checks.
 */
package app.dialog.click;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final int variant;
    public final Function1 onItemClick;
    public final List items;

    @Override
    public final void onClick(QMUIBottomSheet sheet, View view, int position, String tag) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(onItemClick, "$onItemClick");
                Intrinsics.checkNotNullParameter(items, "$items");
                // getOrNull yields null for a position outside the list, so the callback must
                // accept null; position 3 on a two-element list passes null.
                onItemClick.invoke(CollectionsKt.getOrNull(items, position));
                // Dismissal comes after the callback, so the callback runs while the sheet is
                // still showing.
                sheet.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(onItemClick, "$onItemClick");
                Intrinsics.checkNotNullParameter(items, "$searchEngines");
                onItemClick.invoke(CollectionsKt.getOrNull(items, position));
                sheet.dismiss();
                return;
        }
    }

    public ItemClickListener(Function1 function1, List list, int variant) {
        this.variant = variant;
        this.onItemClick = function1;
        this.items = list;
    }
}
