/*
 * Binds each HotNewsItem to an item_hot_search_v2 row: the title and a source tag drawn as a
 * ShapeTextView. Types 4, 5 and 1 each give the tag a fixed label and its own solid background
 * color, and show it. Every other type hides the tag. The tag view is fetched with getViewOrNull,
 * so rows without it show just the title.
 */
package com.mivovex.android.rocketbrowser.ui.browser.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnscy.browser.R;

import com.allen.library.helper.ShapeBuilder;

import entity.HotNewsItem;

import java.util.ArrayList;

/**
 * HotSearchV2Adapter extends from BaseQuickAdapter
 */
public final class HotSearchV2Adapter extends BaseQuickAdapter<HotNewsItem, BaseViewHolder> {

    public HotSearchV2Adapter(ArrayList<HotNewsItem> data) {
        super(R.layout.item_hot_search_v2, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull HotNewsItem item) {
        // 指定 TextView 设置值
        holder.setText(R.id.content, item.title);
        ShapeTextView type = holder.getViewOrNull(R.id.type);

        // Rows are recycled, so each branch must set visibility itself. Without the GONE in the
        // default branch, a reused row would keep the tag of its previous item.
        switch (item.type) {
            case 4: {
                if (type != null) {
                    type.setText("百度");
                    // The color is set on the shape builder and then pushed back to the view with
                    // into; without into the new color would not show. A null builder leaves the
                    // old background while the text and visibility still change.
                    ShapeBuilder shapeBuilder = type.getShapeBuilder();
                    if (shapeBuilder != null) {
                        // parseColor throws IllegalArgumentException on a malformed string. Each
                        // literal in this switch is a fixed #RRGGBB value.
                        shapeBuilder.setShapeSolidColor(android.graphics.Color.parseColor("#FF0000"));
                        shapeBuilder.into(type);
                    }
                    type.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 5: {
                if (type != null) {
                    type.setText("头条");
                    ShapeBuilder shapeBuilder = type.getShapeBuilder();
                    if (shapeBuilder != null) {
                        shapeBuilder.setShapeSolidColor(android.graphics.Color.parseColor("#0078FF"));
                        shapeBuilder.into(type);
                    }
                    type.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 1: {
                if (type != null) {
                    type.setText("微博");
                    ShapeBuilder shapeBuilder = type.getShapeBuilder();
                    if (shapeBuilder != null) {
                        shapeBuilder.setShapeSolidColor(android.graphics.Color.parseColor("#FFA600"));
                        shapeBuilder.into(type);
                    }
                    type.setVisibility(View.VISIBLE);
                }
                break;
            }

            default:
                if (type != null) {
                    type.setVisibility(View.GONE);
                }
                break;
        }
    }
}
