/*
 * Binds search engine entries to popup rows, showing each entry's name, an icon and a check mark.
 * The icon resource comes from the shared EngineSheets.engineIcons map keyed by engineId, and Coil
 * loads it asynchronously into iv_icon. Only the row at layout position 0 shows the check mark.
 */
package com.mivovex.android.rocketbrowser.ui.browser.adapter;

import android.util.SparseIntArray;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.dialog.click.EngineSheets;

import coil.Coil;
import coil.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnscy.browser.R;

import entity.SearchEngineItem;

import coil.request.ImageRequest;

/**
 * SearchEnginePopupAdapter 搜索引擎菜单适配器
 */
public final class SearchEnginePopupAdapter extends BaseQuickAdapter<SearchEngineItem, BaseViewHolder> {

    public SearchEnginePopupAdapter() {
        super(R.layout.item_search_engine_popup, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull SearchEngineItem item) {
        // 指定 TextView 设置值
        holder.setText(R.id.tv_title, item.name);

        SparseIntArray engineIcons = EngineSheets.engineIcons;

        // SparseIntArray.get with a default returns R.drawable.icon_search when engineId has no
        // entry in the map.
        int engineId = item.engineId;
        // Default to a placeholder if not found
        @DrawableRes int iconRes = engineIcons.get(engineId, R.drawable.icon_search);

        // Unlike the null-tolerant lookups in the other adapters, this findViewById result is used
        // directly.
        ImageView icon = holder.itemView.findViewById(R.id.iv_icon);
        ImageLoader imageEngine = Coil.imageLoader(icon.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(icon.getContext());
        builder.data(iconRes);
        builder.target(icon);
        ImageRequest request = builder.build();
        imageEngine.enqueue(request);
        // The check mark's visibility is set for every row, so a recycled row at another position
        // does not keep a check shown for position 0.
        holder.setVisible(R.id.iv_item_search_engine_check, holder.getLayoutPosition() == 0);
    }
}
