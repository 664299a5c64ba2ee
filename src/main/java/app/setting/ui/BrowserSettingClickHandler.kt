/*
 * Routes browser-settings actions by an id chosen at construction, and builds handlers with ids 1
 * and 3 as callbacks for its bottom sheets. Id 2 shows the font-size sheet preset to the saved
 * size; the sheet's reports come back as id 1 and update the view model. Id 4 shows the UA list
 * sheet, whose picked item comes back as id 3.
 */
package app.setting.ui

import app.dialog.click.EngineSheets
import com.mivovex.android.rocketbrowser.dialog.FontSizeBottomSheet
import com.mivovex.android.rocketbrowser.ui.setting.BrowserSettingActivity
import model.SearchSuggestionItem

class BrowserSettingClickHandler(private val activity: BrowserSettingActivity, private val actionId: Int) :
    (Any?) -> Unit {


    override fun invoke(args: Any?) {
        when (actionId) {
            0 -> activity.finish()
            // Args must be a Number here; anything else throws ClassCastException.
            1 -> activity.viewModel.updateFontSize((args as Number).toInt())
            // The saved size is read first: the sheet reports its start value 100 while it is built.
            2 -> activity.viewModel.fontSize().let { size ->
                FontSizeBottomSheet(activity, BrowserSettingClickHandler(activity, 1)).apply {
                    binding.seekBar.progress = size
                    show()
                }
            }
            // A null item is skipped, so neither the update nor the message happens.
            3 -> (args as SearchSuggestionItem?)?.also { data ->
                activity.viewModel.updateUserAgent(data.id)

                showMessage(activity, "UA已切换到【${data.name}】")
            }
            4 -> {
                EngineSheets.createUaListSheet(
                    activity,
                    activity.viewModel.uaList(),
                    BrowserSettingClickHandler(activity, 3)
                ).show()
            }
            else -> activity.binding.atnMode.toggle()
        }
    }

}
