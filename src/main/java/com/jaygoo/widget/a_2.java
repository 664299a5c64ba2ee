package com.jaygoo.widget;

/** The app's range listener that only wants the (left) value. */
public interface a_2 extends OnRangeChangedListener {
    void a(float progress);

    @Override
    default void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        a(leftValue);
    }

    @Override
    default void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
    }

    @Override
    default void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
    }
}
