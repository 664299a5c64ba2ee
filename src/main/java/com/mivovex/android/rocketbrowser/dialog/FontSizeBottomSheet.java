/*
 * Shows a bottom sheet for adjusting font size, with decrease and increase buttons and a seek bar.
 * Seek bar changes reach the caller's fontSizeChangeListener through ProgressListener. Each button
 * gets a FontSizeClickListener that receives this sheet and a distinct number (0, 1 or 2), and the
 * binding field is public.
 */
package com.mivovex.android.rocketbrowser.dialog;

import android.view.View;

import com.mivovex.android.rocketbrowser.databinding.LayoutMenuFontSizeBinding;
import com.mivovex.android.rocketbrowser.ui.BaseActivity;
import com.hnscy.browser.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import coroutineutil.CoroutineDimensUtils;

import app.dialog.click.FontSizeClickListener;
import app.dialog.click.ProgressListener;

import settings.AppSettings;

import util.ViewUtils;

public final class FontSizeBottomSheet extends QMUIBottomSheet {
    public final LayoutMenuFontSizeBinding binding;

    public FontSizeBottomSheet(BaseActivity context, Function1<Integer, Unit> fontSizeChangeListener) {
        super(context, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        binding = LayoutMenuFontSizeBinding.inflate(getLayoutInflater());
        View view = binding.root;
        addContentView(view);
        setFitNav(true);
        // The corner radius is 15 dp converted to pixels for this context, e.g. 45 px at a display
        // density of 3.
        setRadius(CoroutineDimensUtils.dpToPx(15, context));
        setSkinManager(AppSettings.skinManager(context));
        QMUIAlphaImageButton btnFontDecrease = binding.fontDecreaseButton;
        Intrinsics.checkNotNullExpressionValue(btnFontDecrease, "btnFontDecrease");
        ViewUtils.setClickListener(btnFontDecrease, new FontSizeClickListener(this, 0));
        QMUIAlphaImageButton btnFontIncrease = binding.fontIncreaseButton;
        Intrinsics.checkNotNullExpressionValue(btnFontIncrease, "btnFontIncrease");
        ViewUtils.setClickListener(btnFontIncrease, new FontSizeClickListener(this, 1));
        binding.fontSizeSeekBar.setOnRangeChangedListener(new ProgressListener(fontSizeChangeListener, 1));
        // The seek bar's starting position of 100 is set after the range listener has been
        // attached.
        binding.fontSizeSeekBar.setProgress(100.0f);
        // The cancel button is looked up with plain findViewById instead of the binding and is
        // optional. If the layout has no btn_cancel, no cancel handler is set and nothing is
        // thrown.
        View findViewById = view.findViewById(R.id.btn_cancel);
        if (findViewById != null) {
            ViewUtils.setClickListener(findViewById, new FontSizeClickListener(this, 2));
        }
    }
}
