/*
 * Builds a bottom-sheet menu that shows MenuItem entries in a paged grid inside a RecyclerView,
 * under a header with a user avatar, a user name, a share button and a settings button. The
 * constructor inflates the layout, checks each required child view, sets up the paging layout
 * manager and the adapter, copies the builder's items into menuItems, and attaches the tab and
 * click listeners. The setItem* methods rewrite entries of menuItems in place. show() rebuilds the
 * header from isGuest, avatarUrl and userName and then posts a SubmitMenuItems task, so those
 * fields must be set before show() is called.
 */
package com.mivovex.android.rocketbrowser.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mivovex.android.rocketbrowser.databinding.LayoutBottomSheetMenuBinding;
import com.google.android.material.tabs.TabLayout;
import com.hnscy.browser.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;

import app.dialog.click.BrowserCallback;
import app.dialog.click.MenuBuilder;
import app.dialog.click.MenuCallback;
import app.dialog.click.MenuClickListener;
import app.dialog.click.MenuItem;
import app.dialog.click.MenuItemSource;
import app.dialog.click.SubmitMenuItems;
import app.dialog.click.TabSelectListener;
import app.dialog.click.TabSyncListener;

import coil.request.ImageRequest;
import coil.Coil;

import coil.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;

import settings.AppSettings;

import kotlin.text.StringsKt;

import util.ViewUtils;

public final class MenuBottomSheet extends QMUIBottomSheet {

    public final LayoutBottomSheetMenuBinding binding;
    /**
     * Both come from the builder: callback from builder.stateSource and listener from
     * builder.itemHandler. Nothing in this class reads them; they are kept for the helper classes
     * that receive this sheet.
     */
    public final MenuCallback callback;
    public final BrowserCallback listener;

    public final PagerGridLayoutManager layoutManager;
    public final MenuAdapter adapter;
    /**
     * Filled once from builder.items. The setItem* methods never mutate an entry. They swap in a
     * copy at the same index, so positions stay stable.
     */
    public final ArrayList<MenuItem> menuItems;

    /**
     * The constructor sets this to true. While it is true, show() ignores avatarUrl and userName
     * and shows the app logo and the login prompt instead.
     */
    public boolean isGuest;

    /**
     * avatarUrl and userName are read only by show(), and only when isGuest is false.
     */
    public String avatarUrl;
    public String userName;

    public MenuBottomSheet(Context context, MenuBuilder builder) {
        super(context, 0);
         int spanCount = builder.spanCount;
         int spanRows = builder.lineCount;
         this.listener = builder.itemHandler;
         this.callback = builder.stateSource;
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_menu, null, false);
        // missingId is moved forward before each lookup. When a lookup returns null, the nested
        // ifs fall through and missingId still names that view. For example, a layout without
        // btn_share ends with missingId = R.id.btn_share, and the thrown message carries its
        // resource name.
        int missingId = R.id.btn_setting;
        AppCompatImageButton btnSetting = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.btn_setting);
        if (btnSetting != null) {
            missingId = R.id.btn_share;
            QMUIAlphaImageButton btnShare = (QMUIAlphaImageButton) ViewBindings.findChildViewById(view, R.id.btn_share);
            if (btnShare != null) {
                missingId = R.id.menu_drag_decision_maker;
                // menu_drag_decision_maker and setting_flow are only checked for presence; neither
                // is stored in the binding.
                if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.menu_drag_decision_maker) != null) {
                    missingId = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        missingId = R.id.setting_flow;
                        if ((Flow) ViewBindings.findChildViewById(view, R.id.setting_flow) != null) {
                            missingId = R.id.tab_layout;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                            if (tabLayout != null) {
                                missingId = R.id.user_avatar;
                                QMUIRadiusImageView userAvatar = (QMUIRadiusImageView) ViewBindings.findChildViewById(view,
                                        R.id.user_avatar);
                                if (userAvatar != null) {
                                    missingId = R.id.user_name;
                                    AppCompatTextView userNameText = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                            R.id.user_name);
                                    if (userNameText != null) {
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        this.binding = new LayoutBottomSheetMenuBinding(root, btnSetting, btnShare,
                                                recyclerView, tabLayout, userAvatar, userNameText);
                                        MenuItemSource layout = builder.menuItemSource;

                                        // The adapter gets this sheet and the builder's
                                        // MenuItemSource. It is created before menuItems is
                                        // filled, so it starts with no items added here.
                                        this.adapter = new MenuAdapter(this, layout);
                                        this.menuItems = new ArrayList<>();
                                        this.isGuest = true;

                                        // The binding's root becomes the sheet's content only
                                        // after every lookup has succeeded.
                                        addContentView(root);
                                        // The grid takes builder.lineCount rows and
                                        // builder.spanCount columns, so one page holds their
                                        // product. For example, 2 rows and 5 columns give 10 cells
                                        // per page, and 12 items span two pages.
                                        this.layoutManager = new PagerGridLayoutManager(spanRows, spanCount);
                                        PagerGridLayoutManager manager = this.layoutManager;
                                        // This turns on the library's handling of scroll conflicts
                                        // with parent views, which matters inside a draggable
                                        // sheet. Flings are capped at a 200 duration.
                                        manager.setHandlingSlidingConflictsEnabled(true);
                                        manager.setMaxScrollOnFlingDuration(200);
                                        manager.setPagerChangedListener(new TabSyncListener(this, builder));
                                        recyclerView.setLayoutManager(manager);
                                        recyclerView.setAdapter(this.adapter);
                                        // Adding items here does not itself notify the adapter,
                                        // and no call in this constructor does.
                                        this.menuItems.addAll(builder.items);
                                        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
                                        // Each header view gets its own MenuClickListener index: 0
                                        // for the avatar, 1 for the name, 2 for share and 3 for
                                        // settings.
                                        ViewUtils.setOnClick(userAvatar, new MenuClickListener(this, 0));
                                        ViewUtils.setOnClick(userNameText, new MenuClickListener(this, 1));
                                        ViewUtils.setOnClick(btnShare, new MenuClickListener(this, 2));
                                        ViewUtils.setOnClick(btnSetting, new MenuClickListener(this, 3));
                                        setSkinManager(AppSettings.skinManager(context));
                                        this.setRadius(builder.iconSize);
                                        this.setFitNav(true);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup failed. getResourceName turns the numeric id into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Replaces the first item with this viewId whose checked flag differs from the request. If
     * there is none, the method returns without any change. Nothing here touches the adapter.
     */
    public final void setItemChecked(int id, boolean checked) {
        ArrayList<MenuItem> items = this.menuItems;
        Iterator<MenuItem> iterator = items.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            MenuItem it = iterator.next();
            // An item with a matching id whose flag already equals the request is skipped, and the
            // scan goes on. With two entries of id 5 where the first is already checked,
            // setItemChecked(5, true) replaces the second. A request that changes nothing leaves
            // the list untouched.
            if (it.viewId == id && it.checked != checked) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        // Removing and then adding at the same index keeps the order. The iterator is not used
        // after the loop, so changing the list here does not disturb it.
        MenuItem updated = MenuItem.copy(items.get(index), false, checked, false, 191);
        items.remove(index);
        items.add(index, updated);
    }

    /**
     * Same scan and in-place swap as setItemChecked, but it tests the selected flag.
     */
    public final void setItemSelected(int id, boolean selected) {
        ArrayList<MenuItem> items = this.menuItems;
        Iterator<MenuItem> iterator = items.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            MenuItem it = iterator.next();
            if (it.viewId == id && it.selected != selected) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        MenuItem updated = MenuItem.copy(items.get(index), false, false, selected, 127);
        items.remove(index);
        items.add(index, updated);
    }

    /**
     * Same scan and in-place swap as setItemChecked, but it tests the enabled flag.
     */
    public final void setItemEnabled(int id, boolean enabled) {
        ArrayList<MenuItem> items = this.menuItems;
        Iterator<MenuItem> iterator = items.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            MenuItem it = iterator.next();
            if (it.viewId == id && it.enabled != enabled) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        MenuItem updated = MenuItem.copy(items.get(index), enabled, false, false, 239);
        items.remove(index);
        items.add(index, updated);
    }

    @Override
    public final void show() {
        // The dialog is shown first, and the header and list are filled afterwards.
        super.show();
        if (this.isGuest) {
            this.binding.userAvatar.setImageResource(R.drawable.icon_app_logo);
        } else if (this.avatarUrl != null && !StringsKt.isBlank(this.avatarUrl)) {
            LayoutBottomSheetMenuBinding bind = this.binding;
            QMUIRadiusImageView avatarView = bind.userAvatar;
            String url = this.avatarUrl;
            ImageLoader imageLoader = Coil.imageLoader(avatarView.getContext());
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(avatarView.getContext());
            requestBuilder.data(url);
            requestBuilder.target(avatarView);
            ImageRequest request = requestBuilder.build();
            imageLoader.enqueue(request);
        } else {
            this.binding.userAvatar.setImageResource(R.drawable.icon_app_logo);
        }
        if (this.isGuest) {
            this.binding.userName.setText(R.string.text_login_now);
        } else {
            // A null userName leaves the name view empty, because TextView treats null text as
            // empty.
            this.binding.userName.setText(this.userName);
        }
        // post queues the task on the RecyclerView's message queue, so it runs after show()
        // returns rather than during it.
        this.binding.recyclerView.post(new SubmitMenuItems(this));
    }

    public static final int DEFAULT_VALUE = 0;
}
