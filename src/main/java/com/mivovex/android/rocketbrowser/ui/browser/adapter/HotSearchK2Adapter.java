/*
 * Binds each HotNewsItem to an item_hot_search_k2 row, writing the 1-based layout position, a dot
 * and the title into the same content view.
 */
package com.mivovex.android.rocketbrowser.ui.browser.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnscy.browser.R;

import entity.HotNewsItem;

import java.util.ArrayList;

/**
 * HotSearchK2Adapter extends from BaseQuickAdapter
 */
public final class HotSearchK2Adapter extends BaseQuickAdapter<HotNewsItem, BaseViewHolder> {

    public HotSearchK2Adapter(ArrayList<HotNewsItem> data) {
        super(R.layout.item_hot_search_k2, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull HotNewsItem item) {
        // 指定 TextView 设置值/ position 索引位置赋值
        holder.setText(R.id.content, holder.getLayoutPosition() + 1 + "." + item.title);
    }
}
