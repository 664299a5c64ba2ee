// Stand-in for the JitPack-only Jay-Goo RangeSeekBar: a single-thumb slider handing on to android.widget.SeekBar in steps of 1.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The library's RangeSeekBar can also show a right thumb in range mode; here there is one thumb,
 * so onRangeChanged gets the same value as left and right.
 */
public class RangeSeekBar extends FrameLayout {
    private final android.widget.SeekBar bar;
    private final SeekBar leftSeekBar = new SeekBar(this);
    private float min = 0f;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new android.widget.SeekBar(context);
        bar.setMax(100);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    report(true);
                }
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(RangeSeekBar.this, true);
                }
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(RangeSeekBar.this, true);
                }
            }
        });
    }

    float value() {
        return min + bar.getProgress();
    }

    private void report(boolean fromUser) {
        if (listener != null) {
            listener.onRangeChanged(this, value(), value(), fromUser);
        }
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setRange(float min, float max) {
        this.min = min;
        // Values move in whole steps of 1 up from min, rounded, unlike the library's RangeSeekBar,
        // whose values are floats across the range.
        bar.setMax(Math.round(max - min));
    }

    /** Moves the thumb (clamped to the range) and reports the value as not from the user. */
    public void setProgress(float value) {
        bar.setProgress(Math.round(value - min));
        report(false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }
}
