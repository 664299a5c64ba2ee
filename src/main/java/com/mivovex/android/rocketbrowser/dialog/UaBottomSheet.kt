/*
 * Bottom sheet that lists user-agent entries, lets the user pick one and hands it to clickListener
 * when Sure is pressed. The init block inflates and checks the layout, configures the sheet, then
 * wires the RecyclerView adapter, whose row taps update selectedItem and the highlighted row.
 */
package com.mivovex.android.rocketbrowser.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mivovex.android.rocketbrowser.ui.BaseActivity
import com.mivovex.android.rocketbrowser.ui.browser.adapter.UaSetCenterAdapter
import com.mivovex.android.rocketbrowser.views.decoration.HorizontalDividerItemDecoration
import com.hnscy.browser.R
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout
import model.SearchSuggestionItem as UaItem
import util.ViewUtils.setOnClick as click
import settings.AppSettings

@SuppressLint("NotifyDataSetChanged")
class UaBottomSheet(
    context: BaseActivity,
    selected: Int,
    dataList: List<UaItem>,
    clickListener: (item: UaItem?) -> Unit
) : QMUIBottomSheet(context, 0) {

    /**
     * Stays null until a row is tapped; the row highlighted through the selected argument is not
     * copied here, so Sure with no tap passes null.
     */
    var selectedItem: UaItem? = null

    init {
        // Inflated without a parent; the root must be a ConstraintLayout for the cast below.
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_ua, null, false)
        // Every view of the layout is required; a missing one fails with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnCancel = ViewBindings.findChildViewById<QMUIRoundButton>(view, R.id.btn_cancel)
            ?: throw missingView(R.id.btn_cancel)
        val btnSure = ViewBindings.findChildViewById<QMUIRoundFrameLayout>(view, R.id.btn_sure)
            ?: throw missingView(R.id.btn_sure)
        val rcvView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcv_view)
            ?: throw missingView(R.id.rcv_view)
        // text1 is only checked for presence and not used afterwards.
        ViewBindings.findChildViewById<TextView>(view, R.id.text1)
            ?: throw missingView(R.id.text1)

        addContentView(view as ConstraintLayout)
        setSkinManager(AppSettings.skinManager(context))
        // 16 dp converted to pixels, for example 48 at density 3.0.
        val radius = (16 * context.resources.displayMetrics.density).toInt()
        setRadius(radius)
        setFitNav(true)
        behavior.setAllowDrag(true)
        btnSure.click {
            clickListener.invoke(selectedItem)
            dismiss()
        }
        var uaAdapter: UaSetCenterAdapter? = null
        btnCancel.click { dismiss() }
        rcvView.run {
            layoutManager = LinearLayoutManager(context)
            // A transparent divider 20 dp high serves purely as spacing between rows.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .size((20 * context.resources.displayMetrics.density).toInt())
                    .color(Color.TRANSPARENT)
                    .build()
            )
            uaAdapter = UaSetCenterAdapter().also {
                adapter = it
            }
        }
        uaAdapter?.selected = selected
        uaAdapter?.setList(dataList)
        // position indexes dataList, the same list given to setList, so rows and items stay
        // aligned; the full redraw clears the previous highlight.
        uaAdapter?.setOnItemClickListener { _, _, position ->
            selectedItem = dataList[position]
            uaAdapter?.selected = position
            uaAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only defers to QMUIBottomSheet.show.
     */
    override fun show() {
        super.show()
    }
}
