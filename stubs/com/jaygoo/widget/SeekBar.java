// Stand-in for the JitPack-only Jay-Goo RangeSeekBar's thumb: reads the current value of its RangeSeekBar.
package com.jaygoo.widget;

public class SeekBar {
    private final RangeSeekBar owner;

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    /** The current progress. */
    public float getProgress() {
        return owner.value();
    }
}
