/*
 * Moves the font-size seek bar down or up by a fixed step of 20 on each click, starting from the
 * left thumb's current progress.
 */
package app.dialog.click

import android.view.View
import com.mivovex.android.rocketbrowser.databinding.LayoutMenuFontSizeBinding

class FontSizeStepListener(
    private val binding: LayoutMenuFontSizeBinding,
    private val direction: Int // 0: decrease, otherwise: increase
) : (View) -> Unit {

    override fun invoke(v: View) {
        // A direction of 0 decreases and any other value increases, so from progress 60 a click
        // sets 40 or 80.
        if (direction == 0) {
            // Decrease
            val currentProgress = binding.fontSizeSeekBar.leftSeekBar.progress
            binding.fontSizeSeekBar.setProgress(currentProgress - 20)
        } else {
            // Increase
            val currentProgress = binding.fontSizeSeekBar.leftSeekBar.progress
            binding.fontSizeSeekBar.setProgress(currentProgress + 20)
        }
    }
}
