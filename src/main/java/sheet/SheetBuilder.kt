package sheet

import android.content.Context
import bottomsheet.BottomSheetBuilder
import bottomsheet.BottomSheetItem

/** The list-sheet group (bottomsheet.*) under the names the engine sheet uses. */
class SheetBuilder(context: Context, checkMark: Boolean) : BottomSheetBuilder(context, checkMark)

class SheetItem(tag: String?, text: CharSequence) : BottomSheetItem(tag, text)

fun interface OnSheetItemClickListener : bottomsheet.OnSheetItemClickListener
