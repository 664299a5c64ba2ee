/*
 * Runs the action for one tapped row of the main menu sheet, chosen by the row's viewId in a
 * single when block. The host is cast to BrowserActivity, so any non-null MenuItemSource passed in
 * must be that activity, and every action reaches the viewModel, tab manager or screens through
 * it. Most actions open their own screen or sheet and then dismiss the menu sheet; exit finishes
 * the activity instead, and an id with no branch leaves the sheet open. The two mode pickers keep
 * the tapped row in their footer view's tag until the confirm button applies it.
 */
package com.mivovex.android.rocketbrowser.dialog

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import com.mivovex.android.rocketbrowser.databinding.LayoutBottomSheetConfirmBinding
import com.mivovex.android.rocketbrowser.ui.browser.BrowserActivity
import com.mivovex.android.rocketbrowser.ui.browser.BrowserFragment
import com.mivovex.android.rocketbrowser.ui.favorites.FavoritesActivity
import com.mivovex.android.rocketbrowser.ui.setting.SettingActivity
import com.hnscy.browser.R
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemModel
import common.DialogHelper
import util.ViewUtils.setOnClick as click
import kotlinx.coroutines.runBlocking
import navigation.Navigator
import permission.PermissionBuilder
import settings.AppSettings
import app.dialog.click.CheckboxListBuilder
import app.dialog.click.EngineSheets
import app.dialog.click.MenuItemSource
import app.dialog.click.MenuItem
import app.setting.ui.showMessage

class MenuItemClickListener(
    val host: MenuItemSource?,
    val sheet: MenuBottomSheet,
    val menuItem: MenuItem,
    val holder: MenuAdapter.MenuItemNormalViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        // With no host there is nothing to act on, so the tap is ignored and the sheet stays open.
        val host = host ?: return
        holder.bindingAdapterPosition
        // The cast throws ClassCastException when the host is some other MenuItemSource type.
        val activity = host as BrowserActivity
        val item = menuItem
        val menuId = item.viewId
        when (menuId) {
            R.id.menu_id_favorites -> {
                activity.startActivity(Intent(activity, FavoritesActivity::class.java))
                sheet.dismiss()
            }
            R.id.menu_id_history -> {
                Navigator.openFavorites(1, activity)
                sheet.dismiss()
            }
            R.id.menu_id_set -> {
                activity.startActivity(Intent(activity, SettingActivity::class.java))
                sheet.dismiss()
            }
            R.id.menu_id_download -> {

            }
            R.id.menu_id_book -> {

            }
            R.id.menu_id_video -> {

            }
            // The menu sheet closes first, then an explanation dialog stays on screen while the
            // system permission request runs.
            R.id.menu_id_explorer -> {
                sheet.dismiss()
                // From API 33 (TIRAMISU) the three READ_MEDIA permissions are requested; older
                // versions ask for WRITE_EXTERNAL_STORAGE instead, with the same dialog and
                // callback flow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The dialog is stored on the activity so the result callback below can
                    // dismiss it.
                    activity.permissionDialog = DialogHelper.createPermissionDialog(
                        activity, "媒体文件权限", "获取读写权限是为了实现文件管理等功能"
                    )
                    activity.permissionDialog?.show()
                    val permissionRequest = PermissionBuilder(activity, 26).permissions(
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                    // An empty explain-reason callback shows no extra rationale before the
                    // request.
                    permissionRequest.explainReasonCallback = { _, _ -> }
                    // The dialog is dismissed whatever the outcome; the file explorer opens only
                    // when every requested permission was granted, so a partial grant does nothing
                    // more.
                    permissionRequest.request { allGranted, _, _ ->
                        activity.permissionDialog?.dismiss()
                        if (allGranted) activity.openFileExplorer()
                    }
                } else {
                    activity.permissionDialog = DialogHelper.createPermissionDialog(
                        activity, "文件读写权限", "获取读写权限是为了实现文件管理等功能"
                    )
                    activity.permissionDialog?.show()
                    val permissionRequest =
                        PermissionBuilder(activity, 26).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissionRequest.explainReasonCallback = { _, _ -> }
                    permissionRequest.request { allGranted, _, _ ->
                        activity.permissionDialog?.dismiss()
                        if (allGranted) activity.openFileExplorer()
                    }
                }
            }
            R.id.menu_id_refresh -> {
                (activity.tabManager.currentTab() as BrowserFragment?)?.refresh()
                sheet.dismiss()
            }
            R.id.menu_id_exit -> {
                // Finishing the activity takes the sheet with it, so it is not dismissed
                // separately.
                activity.finish()
            }
            R.id.menu_id_page_find -> {

            }
            R.id.menu_id_font -> {
                // Each new size chosen on the font sheet is handed to setFontSize.
                val bottomSheet = FontSizeBottomSheet(activity) { size ->
                    activity.viewModel.setFontSize(size)
                }
                bottomSheet.run {
                    val model = activity.viewModel
                    // runBlocking holds the thread until loadFontSize returns, so the seek bar
                    // shows the stored size before show() is called.
                    binding.seekBar.progress = runBlocking { model.loadFontSize() }
                    show()
                }
                sheet.dismiss()
            }
            R.id.menu_id_ua_setting -> {
                val model = activity.viewModel
                // The list is loaded synchronously with runBlocking; a null result from the sheet
                // leaves the user agent unchanged.
                EngineSheets.createUaListSheet(
                    activity,
                    runBlocking { model.loadUaList() },
                    { result ->
                        if (result != null) {
                            activity.viewModel.setUserAgent(result)
                        }
                    }
                ).show()
                sheet.dismiss()
            }
            R.id.menu_id_color_pick -> {

            }
            R.id.menu_id_screenshot -> {

            }
            R.id.menu_id_save_page -> {

            }
            R.id.menu_id_clear_cache -> {
                // run returns the configured builder through the trailing this, so builder is the
                // CheckboxListBuilder itself.
                val builder = CheckboxListBuilder(activity).run {
                    title = activity.resources.getString(R.string.menu_item_clear_cache)
                    // Each row pairs a label with an action id; clearBrowsingData receives the ids
                    // of the rows the user checked.
                    addItem(activity.resources.getString(R.string.text_clear_history), R.id.action_clear_history)
                    addItem(activity.resources.getString(R.string.text_clear_storage), R.id.action_clear_storage)
                    addItem(activity.resources.getString(R.string.text_clear_cookie), R.id.action_clear_cookie)
                    addItem(activity.resources.getString(R.string.text_clear_form), R.id.action_clear_form)
                    addItem(activity.resources.getString(R.string.text_clear_geo), R.id.action_clear_geo_permission)
                    onCheckedChange = { checkedIds -> activity.clearBrowsingData(checkedIds) }
                    this
                }
                CheckboxBottomSheet(builder.context, builder).show()
                sheet.dismiss()
            }
            R.id.menu_id_no_image -> {
                val model = activity.viewModel
                // runBlocking reads the stored mode before the branch is chosen.
                val currentMode = runBlocking { model.loadImageMode() }
                // Mode 0 loads images normally; any other mode is simply switched back off
                if (currentMode == 0) {
                    // Row 0 is mode 1 (smart), row 1 mode 2 (always), as checkedIndex below reads them.
                    val onModeSelected: (Int) -> Unit = { position -> activity.viewModel.setImageMode(position + 1) }
                    // The confirm layout is inflated without a parent and attached as the sheet's
                    // footer, giving the list its Cancel and Sure buttons.
                    val binding =
                        LayoutBottomSheetConfirmBinding.bind(LayoutInflater.from(activity).inflate(R.layout.layout_bottom_sheet_confirm, null, false))
                    val sheet =
                        QMUIBottomSheet.BottomListSheetBuilder(activity, true).run {
                            setCheckedIndex(if (currentMode == 2) 1 else 0)
                            setSkinManager(AppSettings.skinManager(activity))
                            setTitle(activity.resources.getText(R.string.title_image_mode))
                            setFitNav(true)
                            addItem(activity.resources.getString(R.string.image_mode_auto))
                            addItem(activity.resources.getString(R.string.image_mode_block))
                            setAllowDrag(true)
                            addContentFooterView(binding.root)
                            // A tap only records the row index in the footer's tag; nothing is
                            // saved until Sure is pressed.
                            setOnSheetItemClickListener { _, _, position, _ -> binding.root.tag = position }
                            // The corner radius is 15 dp in pixels; at density 3.0 that is 45.
                            setRadius((15 * activity.resources.displayMetrics.density).toInt())
                            build()
                        }
                    // Cancel closes the picker and discards the recorded row.
                    binding.btnCancel.click { sheet.dismiss() }
                    // With no row tapped the tag is still null, so Sure closes the picker without
                    // changing the mode; tapping the second row gives position 1 and stores mode
                    // 2.
                    binding.btnSure.click {
                        sheet.dismiss()
                        (binding.root.tag as? Int)?.let(onModeSelected)
                    }
                    sheet.show()
                } else {
                    // Any non-zero mode goes straight back to 0 with a toast and no picker.
                    activity.viewModel.setImageMode(0)
                    showMessage(activity, "已关闭无图模式")
                }
                // The picker's sheet is declared inside the if block, so this is the menu sheet
                // from the constructor, dismissed in both branches.
                sheet.dismiss()
            }
            R.id.menu_id_windows -> {
                activity.showWindows()
                sheet.dismiss()
            }
            R.id.menu_id_report -> {

            }
            R.id.menu_id_translate -> {

            }
            R.id.menu_id_dark_mode -> {
                // The stored mode doubles as the row index, so values 0, 1 and 2 mark default,
                // force dark and follow system.
                val currentMode = activity.viewModel.currentDarkMode()

                // The confirmed position is passed as-is, so saving keeps the same index-to-mode
                // mapping.
                val onModeSelected: (Int) -> Unit = { mode -> activity.viewModel.setDarkMode(mode) }
                val binding =
                    LayoutBottomSheetConfirmBinding.bind(LayoutInflater.from(activity).inflate(R.layout.layout_bottom_sheet_confirm, null, false))
                val sheet =
                    QMUIBottomSheet.BottomListSheetBuilder(activity, true).run {
                        setCheckedIndex(currentMode)
                        setSkinManager(AppSettings.skinManager(activity))
                        setTitle(activity.resources.getText(R.string.title_dark_mode))
                        setFitNav(true)
                        addItem(QMUIBottomSheetListItemModel(activity.resources.getText(R.string.dark_mode_default), null).apply {
                            skinImageSrcAttr(R.attr.app_skin_icon_dark_mode_off)
                        })
                        addItem(QMUIBottomSheetListItemModel(activity.resources.getText(R.string.dark_mode_force_dark), null).apply {
                            skinImageSrcAttr(R.attr.app_skin_icon_dark_mode_on)
                        })
                        addItem(QMUIBottomSheetListItemModel(activity.resources.getText(R.string.dark_mode_follow_system), null).apply {
                            skinImageSrcAttr(R.attr.app_skin_icon_dark_mode_auto)
                        })
                        setAllowDrag(true)
                        addContentFooterView(binding.root)
                        // As in the image mode picker, the tapped position waits in the footer's
                        // tag until Sure; with no tap, Sure applies nothing.
                        setOnSheetItemClickListener { _, _, position, _ -> binding.root.tag = position }
                        build()
                    }
                binding.btnCancel.click { sheet.dismiss() }
                binding.btnSure.click {
                    sheet.dismiss()
                    (binding.root.tag as? Int)?.let(onModeSelected)
                }
                sheet.show()

                // The local sheet shadows the property here, so this.sheet is needed to close the
                // menu rather than the picker just shown.
                this.sheet.dismiss()
            }
            else -> {}
        }
    }
}
