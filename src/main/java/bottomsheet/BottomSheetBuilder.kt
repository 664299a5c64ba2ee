package bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemModel

/** The app's list sheet: QMUI's list sheet with a title, a tick on the checked row and views below. */
open class BottomSheetBuilder(private val context: Context, @JvmField var checkMarkEnabled: Boolean) {
    @JvmField var theme: QMUISkinManager? = null
    @JvmField var checkedIndex = -1
    @JvmField var title: CharSequence? = null
    @JvmField var titleVisible = false
    @JvmField val items = ArrayList<QMUIBottomSheetListItemModel>()
    @JvmField var bottomViewEnabled = false
    @JvmField var itemClickListener: OnSheetItemClickListener? = null
    @JvmField var dismissListener: DialogInterface.OnDismissListener? = null
    private val bottomViews = ArrayList<View>()
    private var radius = 0

    fun setSkinColor(manager: QMUISkinManager) { theme = manager }
    fun setTitle(text: CharSequence) { title = text }
    fun setFullWidth(fit: Boolean) { titleVisible = fit }
    fun addItem(text: String) { items.add(BottomSheetItem(null, text)) }
    fun setShowDivider(drag: Boolean) { bottomViewEnabled = drag }
    fun setCustomView(view: View) = addBottomView(view)
    fun addBottomView(view: View) { bottomViews.add(view) }
    fun setOnSheetItemClickListener(listener: OnSheetItemClickListener) { itemClickListener = listener }
    fun setTopMargin(px: Int) { radius = px }

    fun build(): QMUIBottomSheet = QMUIBottomSheet.BottomListSheetBuilder(context, checkMarkEnabled).run {
        setCheckedIndex(checkedIndex)
        title?.let { setTitle(it) }
        setFitNav(titleVisible)
        setAllowDrag(bottomViewEnabled)
        setSkinManager(theme)
        if (radius > 0) setRadius(radius)
        items.forEach { addItem(it) }
        bottomViews.forEach { addContentFooterView(it) }
        setOnSheetItemClickListener { sheet, view, position, tag -> itemClickListener?.onSheetItemClick(sheet, view, position, tag) }
        dismissListener?.let { setOnBottomDialogDismissListener(it) }
        build()
    }
}
