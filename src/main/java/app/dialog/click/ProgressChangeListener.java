/*
 * Lets one method serve as a RangeSeekBar listener. Range changes forward only the left value,
 * whether or not the user made them, and touch start and stop are ignored.
 */
package app.dialog.click;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

/** A range listener that only wants the (left) value. */
public interface ProgressChangeListener extends OnRangeChangedListener {
    void onProgressChanged(float progress);

    @Override
    default void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        onProgressChanged(leftValue);
    }

    @Override
    default void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
    }

    @Override
    default void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
    }
}
