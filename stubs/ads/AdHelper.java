// Plain stand-in for the app's ad module: no ad network here, so nothing is loaded or shown.
package ads;

import android.app.Activity;
import android.view.ViewGroup;

public final class AdHelper {
    private AdHelper() {
    }

    /** Would fill the container with a banner; the stand-in leaves it empty. */
    public static void loadAd(Activity activity, ViewGroup container) {
    }

    /** Would preload an interstitial; the stand-in has none. */
    public static void prepareAd(Activity activity) {
    }
}
