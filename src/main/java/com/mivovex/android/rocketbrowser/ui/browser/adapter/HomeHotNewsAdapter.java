/*
 * Binds each HotNewsItem to an item_home_hot_news row by showing its title in tv_content. The
 * adapter starts with no data, since null goes to the base constructor, so the items must be
 * supplied later.
 */
package com.mivovex.android.rocketbrowser.ui.browser.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnscy.browser.R;

import entity.HotNewsItem;

/**
 * 热门新闻适配器
 */
public final class HomeHotNewsAdapter extends BaseQuickAdapter<HotNewsItem, BaseViewHolder> {

    public HomeHotNewsAdapter() {
        super(R.layout.item_home_hot_news, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull HotNewsItem item) {
        // 指定 TextView 设置值
        holder.setText(R.id.tv_content, item.title);
    }
}
