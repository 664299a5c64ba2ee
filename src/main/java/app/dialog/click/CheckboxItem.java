/*
 * Immutable value holding a checkbox row's label, checked flag and an optional tag, with equality,
 * hashing and a text form that cover all three fields. Items built by the constructor always start
 * unchecked.
 */
package app.dialog.click;

import datautil.DataClassUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CheckboxItem {
    public final String text;
    public final boolean checked;
    public final Object tag;

    /**
     * The tag is kept as an Object so equals and hashCode compare it by value, and a null tag is
     * allowed; text must be non-null, or hashCode throws.
     */
    public CheckboxItem(String text, Integer tag) {
        super();
        this.text = text;
        this.checked = false;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckboxItem)) {
            return false;
        }
        CheckboxItem checkboxItem = (CheckboxItem) obj;
        if (!Intrinsics.areEqual(this.text, checkboxItem.text)) {
            return false;
        }
        if (this.checked != checkboxItem.checked) {
            return false;
        }
        return Intrinsics.areEqual(this.tag, checkboxItem.tag);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold. For text "a" (hash 97), unchecked and a null tag:
        // (97*31+0)*31+0 = 93217.
        int hashCode = ((this.text.hashCode() * 31) + (this.checked ? 1 : 0)) * 31;
        Object obj = this.tag;
        return hashCode + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CheckboxItem(text=");
        builder.append(this.text);
        builder.append(", checked=");
        builder.append(this.checked);
        builder.append(", tag=");
        return DataClassUtils.finishObject(builder, this.tag, ')');
    }
}
