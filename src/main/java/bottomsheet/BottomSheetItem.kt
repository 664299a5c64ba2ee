package bottomsheet

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemModel

/** A row of a list sheet: tag, text and an optional icon taken from a skin attribute. */
open class BottomSheetItem(tag: String?, text: CharSequence) : QMUIBottomSheetListItemModel(text, tag) {
    var iconAttr = 0
        set(value) {
            field = value
            skinImageSrcAttr(value)
        }
}
