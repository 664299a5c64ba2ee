package app.dialog.click;

/**
 * The host told of taps on the menu header (avatar, user name).
 */
public interface BrowserCallback {
}
