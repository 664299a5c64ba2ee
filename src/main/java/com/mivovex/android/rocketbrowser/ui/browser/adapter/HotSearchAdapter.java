/*
 * Binds each HotNewsItem to an item_hot_search row as a 1-based rank plus the title, taken from
 * the holder's layout position.
 */
package com.mivovex.android.rocketbrowser.ui.browser.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnscy.browser.R;

import entity.HotNewsItem;

import java.util.ArrayList;

/**
 * HotSearchAdapter extends from BaseQuickAdapter
 */
public final class HotSearchAdapter extends BaseQuickAdapter<HotNewsItem, BaseViewHolder> {

    public HotSearchAdapter(ArrayList<HotNewsItem> data) {
        super(R.layout.item_hot_search, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull HotNewsItem item) {
        // 指定 TextView 设置值/ position 索引位置赋值
        holder.setText(R.id.content, holder.getLayoutPosition() + 1 + "." + item.title);
    }
}
