/*
 * The browser settings screen for font size, user agent and a night-mode switch, backed by
 * BrowserSettingViewModel. Row taps go to BrowserSettingClickHandler with a per-row action number,
 * and the switch passes its state to the view model. A job started in lifecycleScope drives the
 * screen. renderState writes a state into the views, and handleEvent stores the theme mode in
 * AppSettings.
 */
package com.mivovex.android.rocketbrowser.ui.setting

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.setting.ui.BrowserSettingClickHandler
import app.setting.ui.BrowserSettingDataCollector
import app.setting.ui.BrowserSettingLifecycleJob
import app.setting.ui.BrowserSettingStateCollector
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.databinding.ActivityBrowserSettingBinding
import com.mivovex.android.rocketbrowser.ui.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.AppSettings
import util.ViewUtils.setOnClick

class BrowserSettingActivity : BaseActivity() {
    val viewModel: BrowserSettingViewModel by viewModel()
    lateinit var binding: ActivityBrowserSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowserSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.setText(R.string.title_browser_setting)
        binding.btnBack.setOnClick(BrowserSettingClickHandler(this, 0))
        binding.rowFontSize.setOnClick(BrowserSettingClickHandler(this, 2))
        binding.rowUa.setOnClick(BrowserSettingClickHandler(this, 4))
        binding.rowAtnMode.setOnClick(BrowserSettingClickHandler(this, 5))
        // updateNightMode returns early when the value matches the current state. So when
        // renderState sets the switch to that state's value, the listener causes no second save or
        // event.
        binding.atnMode.setOnCheckedChangeListener { _, on -> viewModel.updateNightMode(on) }
        lifecycleScope.launch { BrowserSettingLifecycleJob() }
    }

    /**
     * Runs the data collector and the state collector as two sibling coroutines in the caller's
     * scope, so both end when that scope is cancelled.
     */
    fun CoroutineScope.BrowserSettingLifecycleBlock() {
        launch { BrowserSettingDataCollector() }
        launch { BrowserSettingStateCollector() }
    }

    /** Applies the night mode the way the menu's dark-mode sheet does. */
    fun handleEvent(nightMode: Boolean) {
        AppSettings.get(this).themeMode = if (nightMode) 1 else 0
    }

    fun renderState(state: BrowserSettingState) {
        // The font size is shown as a percentage, for example 120 becomes "120%".
        binding.textFontSize.text = "${state.fontSize}%"
        binding.textUa.text = viewModel.uaName()
        binding.atnMode.isChecked = state.nightMode
    }
}
