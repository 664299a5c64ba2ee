/*
 * Builds a bottom sheet that shows one file's name, path, size and modification time, with a
 * cancel button and drag-to-dismiss. The constructor inflates the layout and looks up each
 * required child view in turn. Only when every view is present does it attach the content, apply
 * the app skin and fill the labels from the FileItem. The cancel button is the confirm bar's
 * cancelButton, wired through BindingClickListener with this sheet.
 */
package com.mivovex.android.rocketbrowser.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mivovex.android.rocketbrowser.databinding.LayoutBottomSheetCancelBinding;
import com.mivovex.android.rocketbrowser.ui.BaseActivity;
import com.hnscy.browser.R;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import files.FileItem;

import format.DateFormatter;

import java.util.Date;

import binding.BindingClickListener;

import settings.AppSettings;

import util.ViewUtils;
import format.SizeFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class FileItemDetailBottomSheet extends QMUIBottomSheet {
    public FileItemDetailBottomSheet(BaseActivity context, FileItem item) {
        super(context, 0);

        View root = getLayoutInflater().inflate(R.layout.layout_file_item_detail, null, false);
        // i always holds the ID of the view being looked up, so a failed lookup leaves that ID for
        // the exception at the end; for example, a missing text_path leaves i at R.id.text_path.
        int i = R.id.confirm_action_bar;
        View view = ViewBindings.findChildViewById(root, i);
        if (view != null) {
            LayoutBottomSheetCancelBinding binding2 = LayoutBottomSheetCancelBinding.bind(view);
            i = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(root, i);
            if (textDate != null) {
                i = R.id.text_name;
                TextView textName = ViewBindings.findChildViewById(root, i);
                if (textName != null) {
                    i = R.id.text_path;
                    TextView textPath = ViewBindings.findChildViewById(root, i);
                    if (textPath != null) {
                        i = R.id.text_size;
                        TextView textSize = ViewBindings.findChildViewById(root, i);
                        if (textSize != null) {
                            i = R.id.title;
                            TextView title = ViewBindings.findChildViewById(root, i);
                            if (title != null) {
                                // The cast assumes the layout's root is a ConstraintLayout; any
                                // other root type throws ClassCastException here.
                                ConstraintLayout layout = (ConstraintLayout) root;
                                addContentView(layout);
                                setSkinManager(AppSettings.skinManager(context));
                                title.setText("详情");
                                textName.setText("名称：" + item.name);
                                textPath.setText("位置：" + item.path);
                                textSize.setText("大小：" + SizeFormatter.format(item.size));
                                // item.modified is scaled by 1000 for Date, which takes
                                // milliseconds, so 90 becomes 90,000. The long literal makes the
                                // product long arithmetic, so large values do not overflow int.
                                textDate.setText("时间：" + DateFormatter.format(new Date(item.modified * 1000L)));
                                QMUIRoundButton btnCancel = binding2.cancelButton;
                                Intrinsics.checkNotNullExpressionValue(btnCancel, "btnCancel");
                                ViewUtils.setClickListener(btnCancel, new BindingClickListener(this, 4));
                                setFitNav(true);
                                // Dragging the sheet down is allowed as well as closing it through
                                // the cancel button.
                                getBehavior().setAllowDrag(true);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID left in i
        // into a readable resource name for the message.
        String str = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
