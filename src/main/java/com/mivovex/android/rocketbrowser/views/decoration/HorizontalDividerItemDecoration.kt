/*
 * Draws a solid bar of a set pixel height under list rows. getItemOffsets reserves space below
 * every row except the last. onDraw paints size-high rectangles just below the attached rows,
 * beneath the row views themselves. The only way to create one is the Builder.
 */
package com.mivovex.android.rocketbrowser.views.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/** A divider of a given height and colour below each row but the last. */
class HorizontalDividerItemDecoration private constructor(private val size: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The last position is itemCount - 1, so with 5 items, rows 0 to 3 get the gap.
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) outRect.bottom = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach { c.drawRect(it.left.toFloat(), it.bottom.toFloat(), it.right.toFloat(), (it.bottom + size).toFloat(), paint) }
    }

    /**
     * Values left unset stay at 1 px and colour 0, which is fully transparent.
     */
    class Builder(context: Context) {
        private var size = 1
        private var color = 0

        fun size(px: Int) = apply { size = px }
        fun color(color: Int) = apply { this.color = color }
        fun build() = HorizontalDividerItemDecoration(size, color)
    }
}
