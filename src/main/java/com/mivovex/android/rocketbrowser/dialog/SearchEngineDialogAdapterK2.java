/*
 * Binds search-engine rows for a checkbox-style picker through BaseQuickAdapter's convert
 * callback. Only SearchEngineItem entries are bound. Each shows its icon, loaded through Coil from
 * EngineSheets.engineIcons, and its name. The checkbox is both checked and visible only for a
 * selected engine.
 */
package com.mivovex.android.rocketbrowser.dialog;

import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovex.android.rocketbrowser.views.SkinCheckBox;
import com.hnscy.browser.R;

import app.dialog.click.EngineSheets;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import entity.SearchEngineItem;

public final class SearchEngineDialogAdapterK2 extends BaseQuickAdapter<Object, BaseViewHolder> {

    public SearchEngineDialogAdapterK2() {
        super(R.layout.item_search_engine_k2, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        // The result of the bg lookup is discarded, so the background is never changed here.
        holder.getViewOrNull(R.id.bg);
        ImageView icon = (ImageView) holder.getViewOrNull(R.id.icon);
        TextView title = (TextView) holder.getViewOrNull(R.id.title);
        SkinCheckBox checkBox = (SkinCheckBox) holder.getViewOrNull(R.id.checkbox);
        // Items of any other type leave the recycled row exactly as it was last bound.
        if (item instanceof SearchEngineItem) {
            if (icon != null) {
                icon.setVisibility(0);
            }
            if (title != null) {
                title.setVisibility(0);
            }
            if (checkBox != null) {
                // The checked state is set on every bind, so a recycled row never keeps a stale
                // tick.
                checkBox.setChecked(((SearchEngineItem) item).selected);
            }
            if (icon != null) {
                SparseIntArray icons = EngineSheets.engineIcons;
                // An engine id missing from engineIcons falls back to icon_search.
                Integer iconRes = Integer.valueOf(EngineSheets.engineIcons.get(((SearchEngineItem) item).id, R.drawable.icon_search));
                ImageLoader imageLoader = Coil.imageLoader(icon.getContext());
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(icon.getContext());
                requestBuilder.data(iconRes);
                requestBuilder.target(icon);
                ImageRequest request = requestBuilder.build();
                imageLoader.enqueue(request);
            }
            if (title != null) {
                String engineName = ((SearchEngineItem) item).name;
                title.setText(engineName);
            }
            // A selected engine shows its checkbox, and an unselected engine has it GONE (8). With
            // two engines where only the second is selected, only the second row shows a ticked
            // box.
            if (((SearchEngineItem) item).selected) {
                if (checkBox != null) {
                    checkBox.setVisibility(0);
                    return;
                }
                return;
            } else {
                if (checkBox != null) {
                    checkBox.setVisibility(8);
                    return;
                }
                return;
            }
        }
    }
}
