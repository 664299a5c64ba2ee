/*
 * Builds UA choice sheets from SearchSuggestionItem lists. Both builders find the first item
 * flagged selected and pass its index as the initial check mark. One builder assembles a QMUI list
 * sheet directly; the other hands off to UaBottomSheet. A static table maps engine ids to icon
 * drawables.
 */
package app.dialog.click;

import actions.DefaultCallbacks;

import android.util.SparseIntArray;
import android.view.LayoutInflater;

import util.ViewUtils;

import com.mivovex.android.rocketbrowser.databinding.LayoutBottomSheetCancelBinding;
import com.mivovex.android.rocketbrowser.dialog.UaBottomSheet;
import com.mivovex.android.rocketbrowser.ui.BaseActivity;
import com.hnscy.browser.R;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.Iterator;
import java.util.List;

import model.SearchSuggestionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import settings.AppSettings;

/**
 * Builds the two UA choice sheets from lists of SearchSuggestionItem; other element types
 * fail with ClassCastException.
 */
public final class EngineSheets {
    /**
     * Keys 1 to 6 map to icon drawables; SparseIntArray.get returns 0 for any other key unless a
     * default is given.
     */
    public static final SparseIntArray engineIcons;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(1, R.drawable.icon_engine_baidu);
        sparseIntArray.put(2, R.drawable.icon_engine_360);
        sparseIntArray.put(3, R.drawable.icon_engine_wuzhui);
        sparseIntArray.put(4, R.drawable.icon_engine_bing);
        sparseIntArray.put(5, R.drawable.icon_engine_kuake);
        sparseIntArray.put(6, R.drawable.icon_engine_google);
        engineIcons = sparseIntArray;
    }

    public static QMUIBottomSheet createUaListSheet(BaseActivity baseActivity, List<SearchSuggestionItem> list, Function1<? super SearchSuggestionItem, Unit> function1) {
        DefaultCallbacks noOp = DefaultCallbacks.NO_OP;

        // Linear search for the first selected item. For [a, b(selected), c] the loop stops with
        // checkedIndex 1; with nothing selected it ends at -1, which is passed on as the checked
        // index.
        Iterator iterator = list.iterator();
        int checkedIndex = 0;
        while (true) {
            if (!iterator.hasNext()) {
                checkedIndex = -1;
                break;
            }
            if (((SearchSuggestionItem) iterator.next()).selected) {
                break;
            }
            checkedIndex++;
        }

        LayoutBottomSheetCancelBinding binding = LayoutBottomSheetCancelBinding.bind(LayoutInflater.from(baseActivity)
                .inflate(R.layout.layout_bottom_sheet_cancel, null, false));
        QMUIBottomSheet.BottomListSheetBuilder sheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(baseActivity, true);
        sheetBuilder.setNeedRightMark(true);
        sheetBuilder.setSkinManager(AppSettings.skinManager(baseActivity));
        sheetBuilder.setCheckedIndex(checkedIndex);
        CharSequence title = baseActivity.getResources().getText(R.string.text_ua_setting);
        sheetBuilder.setTitle(title);
        sheetBuilder.setFitNav(true);
        // Each row carries the item name as its text and its id as a string tag, in list order. A
        // row's position therefore matches the list index that ItemClickListener looks up.
        for (SearchSuggestionItem searchSuggestionItem : (List<SearchSuggestionItem>) list) {
            String name = searchSuggestionItem.name;
            String id = String.valueOf(searchSuggestionItem.id);
            sheetBuilder.addItem(new QMUIBottomSheetListItemModel(name, id));
        }
        sheetBuilder.setAllowDrag(true);
        sheetBuilder.addContentFooterView(binding.rootView);
        // The click listener maps the tapped position back into this same list, so the list must
        // keep its order while the sheet is open.
        sheetBuilder.setOnSheetItemClickListener(new ItemClickListener(function1, list, 0));
        sheetBuilder.setOnBottomDialogDismissListener(new DismissListener(noOp, 0));
        QMUIBottomSheet sheet = sheetBuilder.build();
        QMUIRoundButton btnCancel = binding.btnCancel;
        // Wired after build because the cancel handler needs the built sheet instance.
        ViewUtils.setOnClick(btnCancel, new SheetClickListener(sheet, 5));
        return sheet;
    }

    /**
     * Unlike createUaListSheet, this checks the context and list for null before running the same
     * first-selected search. The resulting index and the list go straight to UaBottomSheet.
     */
    public static UaBottomSheet createUaSheet(BaseActivity baseActivity, List list, Function1 function1) {
        int checkedIndex;
        Intrinsics.checkNotNullParameter(baseActivity, "context");
        Intrinsics.checkNotNullParameter(list, "items");
        Iterator iterator = list.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                checkedIndex = -1;
                break;
            }
            if (((SearchSuggestionItem) iterator.next()).selected) {
                checkedIndex = index;
                break;
            }
            index++;
        }
        return new UaBottomSheet(baseActivity, checkedIndex, list, function1);
    }
}
