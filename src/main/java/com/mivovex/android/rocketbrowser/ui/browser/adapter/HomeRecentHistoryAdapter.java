/*
 * Binds history entries to home page rows: a title, an icon and a click action. The icon is
 * decoded from Base64 text in the entry's info, or falls back to a default drawable. Either image
 * goes through Coil's shared loader, which loads it asynchronously into the icon view. Views are
 * fetched with getViewOrNull, so each step skips a view the row layout lacks.
 */
package com.mivovex.android.rocketbrowser.ui.browser.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialog.click.HistoryItemClickAction;

import util.ViewUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnscy.browser.R;

import entity.HistoryEntryInfo;

import coil.Coil;
import coil.ImageLoader;

import history.HistoryEntry;

import kotlin.text.StringsKt;

import coil.request.ImageRequest;

import kotlin.collections.CollectionsKt;

/**
 * 主页最近历史适配器
 */
public final class HomeRecentHistoryAdapter extends BaseQuickAdapter<HistoryEntry, BaseViewHolder> {

    public HomeRecentHistoryAdapter() {
        super(R.layout.item_home_recent_history, null);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull HistoryEntry item) {
        // Get references to views
        ImageView iconView = holder.getViewOrNull(R.id.iv_home_recent_history_icon);
        TextView titleView = holder.getViewOrNull(R.id.tv_home_recent_history_title);

        // Set title
        HistoryEntryInfo info = item.info;
        if (titleView != null) {
            // A null info leaves the title empty, since TextView shows null text as empty.
            titleView.setText(info != null ? info.title : null);
        }

        byte[] bytes;
        Bitmap icon = null;
        if (info != null && info.iconData != null) {
            // 解码 Base64 图标数据
            String iconData = info.iconData;
            // When the text contains a comma, only the part before the first comma is decoded;
            // "abc,def" decodes "abc". Flag 0 is Base64.DEFAULT, and invalid Base64 throws
            // IllegalArgumentException, which is not caught here.
            if (StringsKt.contains(iconData, ",", false)) {
                bytes = Base64.decode((String) CollectionsKt.first(StringsKt.split(iconData, new String[]{","}, false, 0)), 0);
            } else {
                bytes = Base64.decode(iconData, 0);
            }
            // decodeByteArray returns null when the bytes are not a decodable image, which sends
            // the row to the default icon branch below.
            icon = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        // Each branch sets the image, so a recycled row never keeps the icon of its previous
        // entry.
        if (icon == null) {
            if (iconView != null) {
                ImageLoader imageEngine = Coil.imageLoader(iconView.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(iconView.getContext());
                builder.data(R.drawable.icon_default_link);
                builder.target(iconView);
                ImageRequest request = builder.build();
                imageEngine.enqueue(request);
            }
        } else if (iconView != null) {
            ImageLoader imageEngine = Coil.imageLoader(iconView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(iconView.getContext());
            builder.data(icon);
            builder.target(iconView);
            ImageRequest request = builder.build();
            imageEngine.enqueue(request);
        }

        // Set click listener for the whole item view
        View itemView = holder.itemView;
        // The click action receives the code 6, this adapter and the entry bound to this row.
        ViewUtils.setOnSafeClickListener(itemView, new HistoryItemClickAction(6, this, item));
    }

}
