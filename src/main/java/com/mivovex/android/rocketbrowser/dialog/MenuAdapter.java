/*
 * Feeds menu items into a RecyclerView inside a MenuBottomSheet, using a plain icon-and-label row
 * or a toggle row for each item. A DiffUtil callback treats items with the same viewId as the same
 * row. When only the enabled or selected flag changed, it emits a small integer payload, and the
 * payload bind path updates just that flag on the existing holder. Full binds go through
 * BaseMenuItemViewHolder.bind, which sets the label, the theme-resolved icon and the state flags.
 * That bind also attaches listeners that receive the sheet, the item and the MenuItemSource.
 */
package com.mivovex.android.rocketbrowser.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import util.ViewUtils;

import com.mivovex.android.rocketbrowser.databinding.LayoutMenuItemNormalBinding;
import com.mivovex.android.rocketbrowser.databinding.LayoutMenuItemToggleBinding;
import com.hnscy.browser.R;
import com.qmuiteam.qmui.util.QMUIResHelper;

import java.util.List;

import app.dialog.click.MenuItem;
import app.dialog.click.MenuItemCheckedListener;
import app.dialog.click.MenuItemSource;

import settings.AppSettings;
import kotlin.jvm.internal.Intrinsics;

public final class MenuAdapter extends ListAdapter {
    /**
     * A single shared comparator is handed to ListAdapter. All three methods cast both arguments
     * to MenuItem, so the list must hold only MenuItem objects.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object o, Object o1) {
            MenuItem oldItem = (MenuItem) o;
            MenuItem newItem = (MenuItem) o1;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Relies on MenuItem equality, so any differing field makes the row count as changed.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object o, Object o1) {
            MenuItem oldItem = (MenuItem) o;
            MenuItem newItem = (MenuItem) o1;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Two items are the same row when viewId matches, even if text, icon or flags differ;
            // areContentsTheSame then decides whether the row needs updating.
            return oldItem.viewId == newItem.viewId;
        }

        @Override
        public final Object getChangePayload(Object o, Object o1) {
            MenuItem oldItem = (MenuItem) o;
            MenuItem newItem = (MenuItem) o1;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Enabled is tested before selected, so an item whose enabled and selected flags both
            // changed yields payload 1 alone.
            if (oldItem.enabled != newItem.enabled) {
                return 1;
            }
            if (oldItem.selected != newItem.selected) {
                return 2;
            }
            // Any other difference, such as text or icon, falls through to the default, which
            // returns null; RecyclerView then does a full rebind of the row.
            return super.getChangePayload(oldItem, newItem);
        }
    };

    /**
     * The sheet and the source are stored once and handed unchanged to every holder's bind call.
     */
    public final MenuBottomSheet dialog;
    public final MenuItemSource listener;

    public MenuAdapter(MenuBottomSheet dialog, MenuItemSource listener) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Checkable items map to type 2 (toggle row) and all others to type 1 (plain row);
        // onCreateViewHolder turns these numbers back into layouts.
        return ((MenuItem) getItem(i)).checkable ? 2 : 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BaseMenuItemViewHolder baseMenuItemViewHolder = (BaseMenuItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(baseMenuItemViewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        baseMenuItemViewHolder.bind(this.dialog, (MenuItem) item, this.listener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Only type 2 gets the toggle layout; every other view type falls through to the normal
        // layout below.
        if (i == 2) {
            View inflate = from.inflate(R.layout.layout_menu_item_toggle, viewGroup, false);
            // The text view is the only required child in each row layout; if it is missing, the
            // exception names it by resource name.
            int i2 = R.id.text;
            AppCompatToggleButton button = ViewBindings.findChildViewById(inflate, i2);
            if (button != null) {
                return new MenuItemToggleViewHolder(new LayoutMenuItemToggleBinding((ConstraintLayout) inflate, button));
            }
            String str = inflate.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(str));
        }
        View inflate2 = from.inflate(R.layout.layout_menu_item_normal, viewGroup, false);
        int i3 = R.id.text;
        AppCompatTextView textView = ViewBindings.findChildViewById(inflate2, i3);
        if (textView != null) {
            return new MenuItemNormalViewHolder(new LayoutMenuItemNormalBinding((ConstraintLayout) inflate2, textView));
        }
        String str2 = inflate2.getResources().getResourceName(i3);
        throw new NullPointerException("Missing required view with ID: ".concat(str2));
    }

    /**
     * Common base for both row holders. updateEnabled and updateSelected do nothing by default,
     * and both subclasses override them for payload-only updates.
     */
    public static abstract class BaseMenuItemViewHolder extends RecyclerView.ViewHolder {
        public BaseMenuItemViewHolder(ConstraintLayout constraintLayout) {
            super(constraintLayout);
        }

        public void updateEnabled(MenuItem menuItem) {
        }

        public void updateSelected(MenuItem menuItem) {
        }

        public abstract void bind(MenuBottomSheet menuBottomSheet, MenuItem menuItem, MenuItemSource menuItemSource);
    }

    public static final class MenuItemNormalViewHolder extends BaseMenuItemViewHolder {
        public final LayoutMenuItemNormalBinding binding;

        public MenuItemNormalViewHolder(LayoutMenuItemNormalBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        @Override
        public final void bind(MenuBottomSheet menuBottomSheet, MenuItem menuItem, MenuItemSource menuItemSource) {
            Intrinsics.checkNotNullParameter(menuBottomSheet, "dialog");
            LayoutMenuItemNormalBinding binding = this.binding;
            // menuItem.text is passed to setText as an int, so it is treated as a string resource
            // ID.
            binding.text.setText(menuItem.text);
            Context context = this.itemView.getContext();
            Context context2 = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            // item.icon is passed as a theme attribute and resolved against the skin manager's
            // current theme, so the icon follows the active skin.
            Resources.Theme theme = AppSettings.skinManager(context2).getCurrentTheme();
            int i = menuItem.icon;
            Drawable drawable = QMUIResHelper.getAttrDrawable(context, theme, i);
            AppCompatTextView text = binding.text;
            // Putting the drawable in the top slot places the icon above the label.
            text.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            text.setSelected(menuItem.selected);
            text.setEnabled(menuItem.enabled);
            Intrinsics.checkNotNullExpressionValue(text, "text");
            // A new click listener is set on every bind, so a recycled holder always acts on the
            // item it currently shows.
            ViewUtils.setClickListener(text, new MenuItemClickListener(menuItemSource, menuBottomSheet, menuItem, this));
        }

        @Override
        public final void updateEnabled(MenuItem menuItem) {
            this.binding.text.setEnabled(menuItem.enabled);
        }

        @Override
        public final void updateSelected(MenuItem menuItem) {
            this.binding.text.setSelected(menuItem.selected);
        }
    }

    public static final class MenuItemToggleViewHolder extends BaseMenuItemViewHolder {
        public final LayoutMenuItemToggleBinding binding;

        public static final int placeholder = 0;

        public MenuItemToggleViewHolder(LayoutMenuItemToggleBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        @Override
        public final void bind(MenuBottomSheet menuBottomSheet, MenuItem item, MenuItemSource wonderSource) {
            Intrinsics.checkNotNullParameter(menuBottomSheet, "dialog");
            LayoutMenuItemToggleBinding binding = this.binding;
            // The checked listener is cleared first so that setChecked during this bind does not
            // fire the listener left from the item this recycled holder showed before. It is
            // attached again at the end of the method.
            binding.text.setOnCheckedChangeListener(null);
            AppCompatToggleButton text = binding.text;
            // Style 0 is Typeface.NORMAL, and passing a null typeface keeps the default font
            // family.
            text.setTypeface(null, 0);

            Context context1 = itemView.getContext();
            Context context2 = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            Resources.Theme theme = AppSettings.skinManager(context2).getCurrentTheme();
            int i = item.icon;
            Drawable drawable = QMUIResHelper.getAttrDrawable(context1, theme, i);

            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            CharSequence resText = context.getResources().getText(item.text);
            Intrinsics.checkNotNullExpressionValue(resText, "resources.getText(stringResId)");
            // The unchecked label comes from item.text and the checked label from item.textOn,
            // both resolved as string resource IDs.
            text.setTextOff(resText);
            text.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            Context context3 = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
            CharSequence resText2 = context3.getResources().getText(item.textOn);
            Intrinsics.checkNotNullExpressionValue(resText2, "resources.getText(stringResId)");
            text.setTextOn(resText2);

            // Checked, selected and enabled state are applied while no checked listener is
            // attached.
            text.setChecked(item.checked);
            text.setSelected(item.selected);
            text.setEnabled(item.enabled);

            ConstraintLayout root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // The whole row takes clicks, not just the toggle button, and the click listener
            // receives this holder.
            ViewUtils.setClickListener(root, new MenuItemToggleClickListener(this));

            // The checked listener is attached last, so only checked changes after binding reach
            // MenuItemCheckedListener.
            text.setOnCheckedChangeListener(new MenuItemCheckedListener(wonderSource, menuBottomSheet, item, this));
        }

        @Override
        public final void updateEnabled(MenuItem menuItem) {
            this.binding.text.setEnabled(menuItem.enabled);
        }

        @Override
        public final void updateSelected(MenuItem menuItem) {
            this.binding.text.setSelected(menuItem.selected);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        BaseMenuItemViewHolder baseMenuItemViewHolder = (BaseMenuItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(baseMenuItemViewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full bind; the superclass forwards it to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(baseMenuItemViewHolder, position, payloads);
            return;
        }
        // Several payloads can arrive together when updates are merged before a bind. Each one is
        // applied in turn, and values other than 1 and 2 are ignored.
        for (Object obj : payloads) {
            if (Intrinsics.areEqual(obj, 1)) {
                // The item at this position is fetched again so the holder reads the new flag
                // value.
                Object item = getItem(position);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                baseMenuItemViewHolder.updateEnabled((MenuItem) item);
            } else if (Intrinsics.areEqual(obj, 2)) {
                Object item2 = getItem(position);
                Intrinsics.checkNotNullExpressionValue(item2, "getItem(...)");
                baseMenuItemViewHolder.updateSelected((MenuItem) item2);
            }
        }
    }
}
