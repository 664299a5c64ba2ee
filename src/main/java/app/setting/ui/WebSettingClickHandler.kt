/*
 * Routes web-settings actions by an id chosen at construction, and builds handlers with ids 1 and
 * 3 as callbacks for its bottom sheets. Id 2 shows the font-size sheet preset to the saved size,
 * and its reports return as id 1. Every id above 3 opens the UA sheet, whose pick returns as id 3.
 */
package app.setting.ui

import com.mivovex.android.rocketbrowser.dialog.FontSizeBottomSheet
import com.mivovex.android.rocketbrowser.ui.setting.WebSettingActivity
import app.dialog.click.EngineSheets
import model.SearchSuggestionItem

class WebSettingClickHandler(private val activity: WebSettingActivity, private val actionId: Int) :
    (Any?) -> Unit {


    override fun invoke(args: Any?) {
        when (actionId) {
            0 -> activity.finish()
            // Args must be a Number; any other value throws ClassCastException.
            1 -> activity.viewModel.updateFontSize((args as Number).toInt())
            // The saved size is read first: the sheet reports its start value 100 while it is built.
            2 -> activity.viewModel.fontSize().let { size ->
                FontSizeBottomSheet(activity, WebSettingClickHandler(activity, 1)).apply {
                    binding.seekBar.progress = size
                    show()
                }
            }
            3 -> (args as SearchSuggestionItem?)?.also { data ->
                activity.viewModel.updateUserAgent(data.id)

                showMessage(activity, "UA已切换到【${data.name}】")
            }
            else -> {
                EngineSheets.createUaSheet(
                    activity,
                    activity.viewModel.uaList(),
                    WebSettingClickHandler(activity, 3)
                ).show()
            }
        }
    }

}
