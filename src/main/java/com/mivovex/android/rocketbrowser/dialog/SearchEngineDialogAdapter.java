/*
 * Binds rows of a search-engine dialog list through BaseQuickAdapter's convert callback. Each view
 * is fetched with getViewOrNull and every use is guarded, so a row layout lacking one of them
 * still binds. Engine rows load their icon through Coil from the EngineSheets.engineIcons table.
 * Header rows take their highlight from selectedPosition rather than from the item.
 */
package com.mivovex.android.rocketbrowser.dialog;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnscy.browser.R;

import app.dialog.click.EngineSheets;
import app.dialog.click.SectionHeaderItem;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import entity.SearchEngineItem;
import model.SearchSuggestionItem;

/**
 * One layout serves three item kinds: SearchEngineItem, SearchSuggestionItem and
 * SectionHeaderItem, each showing its own views and hiding the others'. Items of any other type
 * leave the row as it was last bound.
 */
public final class SearchEngineDialogAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Only header rows read this. It starts at 0, so a header at layout position 0 is drawn
     * selected until a caller changes it.
     */
    public int selectedPosition;

    public SearchEngineDialogAdapter() {
        // No initial data is passed; items arrive through the adapter's own data methods.
        super(R.layout.item_search_engine, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        View background = holder.getViewOrNull(R.id.bg);
        ImageView icon = (ImageView) holder.getViewOrNull(R.id.icon);
        TextView title = (TextView) holder.getViewOrNull(R.id.title);
        TextView name = (TextView) holder.getViewOrNull(R.id.name);
        // Visibility 0 is VISIBLE and 8 is GONE. Each branch sets all three views because rows are
        // recycled between item kinds.
        if (item instanceof SearchEngineItem) {
            if (icon != null) {
                icon.setVisibility(0);
            }
            if (title != null) {
                title.setVisibility(0);
            }
            if (name != null) {
                name.setVisibility(8);
            }
            if (background != null) {
                background.setSelected(((SearchEngineItem) item).selected);
            }
            if (icon != null) {
                SparseIntArray icons = EngineSheets.engineIcons;
                // The engine id is looked up in engineIcons, and an id with no entry falls back to
                // icon_search.
                Integer iconRes = Integer.valueOf(EngineSheets.engineIcons.get(((SearchEngineItem) item).id, R.drawable.icon_search));
                ImageLoader imageLoader = Coil.imageLoader(icon.getContext());
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(icon.getContext());
                // The drawable resource id is the request data, and Coil loads it into the icon
                // asynchronously.
                requestBuilder.data(iconRes);
                requestBuilder.target(icon);
                ImageRequest request = requestBuilder.build();
                imageLoader.enqueue(request);
            }
            if (title != null) {
                String engineName = ((SearchEngineItem) item).name;
                title.setText(engineName);
            }
        } else if (item instanceof SearchSuggestionItem) {
            if (name != null) {
                name.setVisibility(0);
            }
            if (icon != null) {
                icon.setVisibility(8);
            }
            if (title != null) {
                title.setVisibility(8);
            }
            if (background != null) {
                background.setSelected(((SearchSuggestionItem) item).selected);
            }
            if (name != null) {
                String suggestionName = ((SearchSuggestionItem) item).name;
                name.setText(suggestionName);
            }
            // Suggestion rows mark the name view as selected as well as the background, so the
            // text can follow a selected-state style.
            if (name != null) {
                name.setSelected(((SearchSuggestionItem) item).selected);
            }
        } else if (item instanceof SectionHeaderItem) {
            if (title != null) {
                title.setVisibility(0);
            }
            if (icon != null) {
                icon.setVisibility(8);
            }
            if (name != null) {
                name.setVisibility(8);
            }
            if (background != null) {
                // Header selection compares selectedPosition with the holder's current layout
                // position. If items are inserted above, a different row matches.
                background.setSelected(this.selectedPosition == holder.getLayoutPosition());
            }
            if (title != null) {
                // Header rows get null text, which TextView shows as empty.
                title.setText(null);
            }
        }
    }
}
