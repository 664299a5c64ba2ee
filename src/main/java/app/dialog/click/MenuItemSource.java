package app.dialog.click;

/**
 * The host that handles taps on menu items (the browser screen).
 */
public interface MenuItemSource {
}
