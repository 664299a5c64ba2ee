/*
 * Filters a stream of float progress values down to 80, 100, 120, 140 and 160, and forwards each
 * match as an int. Both variants do the same.
 */
package app.dialog.click;

import kotlin.ranges.RangesKt;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import kotlin.ranges.IntRange;

public final class ProgressListener implements ProgressChangeListener {
    public final int variant;
    public final Function1 onProgress;

    public final void onProgressChanged(float progress) {
        switch (this.variant) {
            case 0: {
                // The cast truncates toward zero, so 119.9 becomes 119 and is dropped while 120.0
                // passes. Values between grid points are never reported.
                int value = (int) progress;
                // Only report values on the 80..160 grid with step 20
                if (CollectionsKt.contains(RangesKt.step(new IntRange(80, 160), 20), value)) {
                    onProgress.invoke(value);
                }
                return;
            }
            default: {
                int value = (int) progress;
                if (CollectionsKt.contains(RangesKt.step(new IntRange(80, 160), 20), value)) {
                    onProgress.invoke(value);
                }
                return;
            }
        }
    }

    public ProgressListener(Function1 function1, int variant) {
        this.variant = variant;
        this.onProgress = function1;
    }
}
