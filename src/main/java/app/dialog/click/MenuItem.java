/*
 * Immutable description of one menu entry: a view id, icon and text resources, checkable, enabled,
 * checked and selected flags, and an alternate text resource. A bit-mask constructor and a static
 * copy choose, field by field, between a supplied value and a fallback. Equality, hashing and the
 * text form cover all eight fields.
 */
package app.dialog.click;

import datautil.DataClassUtils;

public final class MenuItem {
    public final int viewId;
    public final int icon;
    public final int text;
    public final boolean checkable;
    public final boolean enabled;
    public final int textOn;
    public final boolean checked;
    public final boolean selected;

    /**
     * Bit 8 forces checkable false, bit 16 forces enabled true, bit 32 forces textOn to 0 and bit
     * 64 forces checked false. Selected is always false, and bit 128 has no effect here. For mask
     * 232 (128+64+32+8) with checkable true, the result is checkable false, enabled as passed,
     * textOn 0 and checked false.
     */
    public MenuItem(int viewId, int icon, int text, boolean checkable, boolean enabled, int textOn, boolean checked, int mask) {
        this(viewId, icon, text, (mask & 8) != 0 ? false : checkable, (mask & 16) != 0 ? true : enabled, (mask & 32) != 0 ? 0 : textOn, (mask & 64) != 0 ? false : checked, false);
    }

    /**
     * A set bit keeps the source item's field. A clear bit gives 0 or false for viewId, icon,
     * text, checkable and textOn, and the passed argument for enabled, checked and selected. Mask
     * 255 reproduces the item exactly; mask 16 keeps only enabled, zeroes the ids and takes
     * checked and selected from the arguments.
     */
    public static MenuItem copy(MenuItem menuItem, boolean enabled, boolean checked, boolean selected, int mask) {
        int newViewId = (mask & 1) != 0 ? menuItem.viewId : 0;
        int newIcon = (mask & 2) != 0 ? menuItem.icon : 0;
        int newText = (mask & 4) != 0 ? menuItem.text : 0;
        boolean newCheckable = (mask & 8) != 0 ? menuItem.checkable : false;
        boolean newEnabled = (mask & 16) != 0 ? menuItem.enabled : enabled;
        int newTextOn = (mask & 32) != 0 ? menuItem.textOn : 0;
        boolean newChecked = (mask & 64) != 0 ? menuItem.checked : checked;
        boolean newSelected = (mask & 128) != 0 ? menuItem.selected : selected;

        // Throws NullPointerException for a null menuItem, even when the mask reads none of its
        // fields.
        menuItem.getClass();
        return new MenuItem(newViewId, newIcon, newText, newCheckable, newEnabled, newTextOn, newChecked, newSelected);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuItem)) {
            return false;
        }
        MenuItem menuItem = (MenuItem) obj;
        if (this.viewId != menuItem.viewId) {
            return false;
        }
        if (this.icon != menuItem.icon) {
            return false;
        }
        if (this.text != menuItem.text) {
            return false;
        }
        if (this.checkable != menuItem.checkable) {
            return false;
        }
        if (this.enabled != menuItem.enabled) {
            return false;
        }
        if (this.textOn != menuItem.textOn) {
            return false;
        }
        if (this.checked != menuItem.checked) {
            return false;
        }
        return this.selected == menuItem.selected;
    }

    @Override
    public final int hashCode() {
        // Folds each field in declaration order with multiplier 31, counting booleans as 1 or 0,
        // so equal items always hash alike.
        int iconHash = DataClassUtils.hashField(this.icon, Integer.hashCode(this.viewId) * 31, 31);
        int textHash = DataClassUtils.hashField(this.text, iconHash, 31);
        int checkableHash = (textHash + (this.checkable ? 1 : 0)) * 31;
        int textOnHash = DataClassUtils.hashField(this.textOn, (checkableHash + (this.enabled ? 1 : 0)) * 31, 31);
        int checkedHash = (textOnHash + (this.checked ? 1 : 0)) * 31;
        return checkedHash + (this.selected ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MenuItem(viewId=");
        builder.append(this.viewId);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", checkable=");
        builder.append(this.checkable);
        builder.append(", enabled=");
        builder.append(this.enabled);
        builder.append(", textOn=");
        builder.append(this.textOn);
        builder.append(", checked=");
        builder.append(this.checked);
        builder.append(", selected=");
        return DataClassUtils.finishBoolean(builder, this.selected, ')');
    }

    public MenuItem(int viewId, int icon, int text, boolean checkable, boolean enabled, int textOn, boolean checked) {
        this(viewId, icon, text, checkable, enabled, textOn, checked, false);
    }

    public MenuItem(int viewId, int icon, int text, boolean checkable, boolean enabled, int textOn, boolean checked, boolean selected) {
        this.viewId = viewId;
        this.icon = icon;
        this.text = text;
        this.checkable = checkable;
        this.enabled = enabled;
        this.textOn = textOn;
        this.checked = checked;
        this.selected = selected;
    }
}
