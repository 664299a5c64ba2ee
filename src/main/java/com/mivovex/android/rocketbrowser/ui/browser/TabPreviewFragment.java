/*
 * Shows previews of the open tabs in a list, with buttons to close all tabs, open a new tab,
 * toggle privacy browsing, return and switch style. onAttach takes the host context as both the
 * item callback and the tab controller. onCreateView builds previewBinding, and onViewCreated then
 * uses it to wire the buttons and the list. The tab data arrives later, from a coroutine tied to
 * the view lifecycle. Both view models are lazy and created on first access, so each lifecycle
 * callback must run before the members it sets are read.
 */
package com.mivovex.android.rocketbrowser.ui.browser;

import browserui.TabPreviewClickAction;
import browserui.TabPreviewLazyInitializer;
import browserui.TabPreviewLoadTask;
import browserui.TabPreviewViewModelFactory;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import util.ViewUtils;

import previewcallback.PreviewTabItemCallback;

import com.mivovex.android.rocketbrowser.databinding.LayoutTabPreviewBinding;
import com.mivovex.android.rocketbrowser.ui.browser.adapter.TabPreviewAdapter;
import com.hnscy.browser.R;

import tabcontrol.TabController;

import coroutineutil.CoroutineDimensUtils;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.LazyKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import settings.AppSettings;

/**
 * 标签预览页面
 */
public final class TabPreviewFragment extends Fragment {

    /**
     * 预览图片通过实现的接口回调方法
     */
    public PreviewTabItemCallback previewTabItemCallback;

    public static final int defaultIndex = 0;
    /**
     * 标签切换
     */
    public TabController tabController;

    /**
     * view model
     */
    public final Lazy tabViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TabPreviewLazyInitializer(this, new TabPreviewViewModelFactory(this, 7), 7));
    /**
     * This and tabViewModel use LazyThreadSafetyMode.NONE, so their initialization is
     * unsynchronized and the first access should come from one thread. The two differ only in the
     * integer (7 or 8) passed to both the factory and the initializer.
     */
    public final Lazy browserViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TabPreviewLazyInitializer(this, new TabPreviewViewModelFactory(this, 8), 8));

    /**
     * 列表项样式键
     **/
    public final String itemStyleKey = "ItemStyle";
    /**
     * tab预览标签适配器
     */
    public TabPreviewAdapter tabPreviewAdapter;


    /**
     * layout布局视图
     */
    public LayoutTabPreviewBinding previewBinding;


    /**
     * @param context context
     */
    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        // Both checks run at attach time, so a host that lacks either interface fails with a clear
        // IllegalStateException here instead of a ClassCastException later.
        if (!(context instanceof PreviewTabItemCallback)) {
            throw new IllegalStateException("activity must implement TabPreviewAdapter.PreviewTabItemCallback");
        }

        // 预览标签回调接口实现
        this.previewTabItemCallback = (PreviewTabItemCallback) context;

        if (!(context instanceof TabController)) {
            throw new IllegalStateException("activity must implement TabController");
        }
        // The same context object fills both roles, and both fields stay null until onAttach has
        // run.
        this.tabController = (TabController) context;
    }

    /**
     * view creation
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     * @return view
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container itself.
        View root = inflater.inflate(R.layout.layout_tab_preview, container, false);

        // 逐个查找布局中的必需视图，缺失时抛出异常
        int missingId = R.id.btn_close_all;
        // missingId is set to each ID just before that ID is looked up, so the exception below
        // names the first view that is absent. Example: if btn_new_tab is absent, missingId
        // already holds btn_new_tab when its null check fails, and control falls through to the
        // throw with that name.
        AppCompatButton btnCloseAll = ViewBindings.findChildViewById(root, R.id.btn_close_all);
        if (btnCloseAll != null) {
            missingId = R.id.btn_new_tab;
            AppCompatButton btnNewTab = ViewBindings.findChildViewById(root, R.id.btn_new_tab);
            if (btnNewTab != null) {
                missingId = R.id.btn_privacy_browse;
                AppCompatToggleButton btnPrivacyBrowse = ViewBindings.findChildViewById(root, R.id.btn_privacy_browse);
                if (btnPrivacyBrowse != null) {
                    missingId = R.id.btn_return;
                    AppCompatButton btnReturn = ViewBindings.findChildViewById(root, R.id.btn_return);
                    if (btnReturn != null) {
                        missingId = R.id.btn_switch_style;
                        AppCompatButton btnSwitchStyle = ViewBindings.findChildViewById(root, R.id.btn_switch_style);
                        if (btnSwitchStyle != null) {
                            missingId = R.id.preview_tab_recycler_view;
                            RecyclerView previewTabRecyclerView = ViewBindings.findChildViewById(root, R.id.preview_tab_recycler_view);
                            if (previewTabRecyclerView != null) {
                                missingId = R.id.privacy_background;
                                View privacyBackground = ViewBindings.findChildViewById(root, R.id.privacy_background);
                                if (privacyBackground != null) {
                                    missingId = R.id.tab_tool_bar;
                                    // tab_tool_bar must exist, yet the binding is built from the
                                    // root and the seven other views.
                                    Flow tabToolBar = ViewBindings.findChildViewById(root, R.id.tab_tool_bar);
                                    if (tabToolBar != null) {
                                        // The root of the layout must be a ConstraintLayout; any
                                        // other root type throws ClassCastException here.
                                        ConstraintLayout layout = (ConstraintLayout) root;
                                        // The field set here is read by onViewCreated and
                                        // initRecycler, which both run after this method returns.
                                        previewBinding = new LayoutTabPreviewBinding(layout, btnCloseAll, btnNewTab,
                                                btnPrivacyBrowse, btnReturn, btnSwitchStyle, previewTabRecyclerView,
                                                privacyBackground);
                                        return layout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName gives the full
        // package:type/name form of that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * on View Created
     *
     * @param view               view
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The buttons are wired first. The adapter must then exist before initRecycler runs,
        // because that method installs tabPreviewAdapter into the list and sets its style.
        super.onViewCreated(view, savedInstanceState);

        // 关闭所有tab
        ViewUtils.setOnSafeClickListener(previewBinding.btnCloseAll, new TabPreviewClickAction(this, 0));

        // 是否为无痕模式打开
        ViewUtils.setOnSafeClickListener(previewBinding.btnPrivacyBrowse, new TabPreviewClickAction(this, 1));

        // 新建标签
        ViewUtils.setOnSafeClickListener(previewBinding.btnNewTab, new TabPreviewClickAction(this, 2));

        // 切换标签到浏览器
        ViewUtils.setOnSafeClickListener(previewBinding.btnReturn, new TabPreviewClickAction(this, 3));

        // 切换标签的显示样式
        ViewUtils.setOnSafeClickListener(previewBinding.btnSwitchStyle, new TabPreviewClickAction(this, 5));

        // 创建标签预览适配器
        this.tabPreviewAdapter = new TabPreviewAdapter(previewTabItemCallback);

        // 初始化列表
        initRecycler();

        // 加载所有 tabs
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The load task runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed rather than when the fragment is. EmptyCoroutineContext adds nothing to the
        // scope's own context.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TabPreviewLoadTask(this, null));
    }

    // 初始化列表
    public void initRecycler() {
        // 列表项间距装饰（创建后未添加到列表）
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            // Gives alternating side insets to list items and the same bottom gap to every item.
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                // Views with no adapter position yield -1, and in Java -1 % 2 is -1, so such views
                // take the else branch.
                int position = parent.getChildAdapterPosition(view);

                // Example: position 4 gives 4 % 2 == 0, so 14dp right and 6dp left; position 3
                // gives 1, so 14dp left and 6dp right.
                if (position % 2 == 0) {
                    outRect.right = CoroutineDimensUtils.dpToPx(TabPreviewFragment.this, 14);
                    outRect.left = CoroutineDimensUtils.dpToPx(TabPreviewFragment.this, 6);
                } else {
                    outRect.left = CoroutineDimensUtils.dpToPx(TabPreviewFragment.this, 14);
                    outRect.right = CoroutineDimensUtils.dpToPx(TabPreviewFragment.this, 6);
                }

                outRect.bottom = CoroutineDimensUtils.dpToPx(TabPreviewFragment.this, 12);
            }
        };

        // 设置 recyclerView 配置项
        RecyclerView recyclerView = previewBinding.previewTabRecyclerView;

        // 设置适配器
        recyclerView.removeAllViews();
        // Removing the old child views first means nothing drawn for a previous adapter stays on
        // screen.
        recyclerView.setAdapter(tabPreviewAdapter);
        // The style is set after the adapter is attached, and notifyDataSetChanged then rebinds
        // any already bound items with style 2.
        tabPreviewAdapter.viewStyle = 2;
        tabPreviewAdapter.notifyDataSetChanged();
        // The third argument turns on reverseLayout, so item 0 sits at the bottom and later items
        // stack above it.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true));
    }

    /**
     * a helper method to apply the status bar style
     */
    public void applyStatusBarStyle() {
        // 根据主题模式设置状态栏
        Context context = requireContext();
        // Theme mode 2 selects the light status bar mode; every other value selects dark mode.
        // requireContext and requireActivity throw IllegalStateException if the fragment is not
        // attached.
        if (AppSettings.get(context).getThemeMode() == 2) {
            QMUIStatusBarHelper.setStatusBarLightMode(requireActivity());
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(requireActivity());
        }
    }
}
