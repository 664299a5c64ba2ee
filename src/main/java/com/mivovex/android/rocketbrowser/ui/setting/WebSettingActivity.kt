/*
 * The web settings screen reuses the browser settings layout and BrowserSettingViewModel but hides
 * the night-mode row. It wires back, font size and user agent to WebSettingClickHandler.
 * WebSettingLifecycleBlock keeps the font size and user-agent name on screen in step with the view
 * model's state.
 */
package com.mivovex.android.rocketbrowser.ui.setting

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.setting.ui.WebSettingClickHandler
import app.setting.ui.WebSettingLifecycleJob
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.databinding.ActivityBrowserSettingBinding
import com.mivovex.android.rocketbrowser.ui.BaseActivity
import extensions.setVisible
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ViewUtils.setOnClick

class WebSettingActivity : BaseActivity() {
    val viewModel: BrowserSettingViewModel by viewModel()
    private lateinit var binding: ActivityBrowserSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowserSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.setText(R.string.title_web_setting)
        binding.rowAtnMode.setVisible(false)
        binding.btnBack.setOnClick(WebSettingClickHandler(this, 0))
        binding.rowFontSize.setOnClick(WebSettingClickHandler(this, 2))
        binding.rowUa.setOnClick(WebSettingClickHandler(this, 4))
        lifecycleScope.launch { WebSettingLifecycleJob() }
    }

    suspend fun WebSettingLifecycleBlock() {
        // Suspends for as long as it collects. Each new state rewrites both texts, for example a
        // font size of 140 shows "140%".
        viewModel.stateFlow.collect {
            binding.textFontSize.text = "${it.fontSize}%"
            binding.textUa.text = viewModel.uaName()
        }
    }
}
