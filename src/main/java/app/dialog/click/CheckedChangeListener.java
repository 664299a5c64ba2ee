package app.dialog.click;

import android.widget.CompoundButton;

import explorer.AdapterCallback;

import kotlin.jvm.functions.Function2;

import files.FileItem;

/**
 * Variant 0 needs a Function2 target and a CheckboxItem; any other variant needs an
 * AdapterCallback and a FileItem. A mismatch throws ClassCastException on the first toggle.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int variant;
    public final Object target;
    public final Object item;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.variant) {
            case 0:
                ((Function2) target).invoke((CheckboxItem) item, Boolean.valueOf(isChecked));
                break;
            default:
                ((AdapterCallback) target).onItemChecked((FileItem) item, isChecked);
                break;
        }
    }

    public CheckedChangeListener(int variant, Object target, Object item) {
        this.variant = variant;
        this.target = target;
        this.item = item;
    }
}
