package app.dialog.click;

/**
 * The host that opens the settings from the menu's settings button.
 */
public interface MenuCallback {
}
