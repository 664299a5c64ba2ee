// Stand-in for SuperTextView's (JitPack-only) ShapeBuilder: paints a rounded solid background.
package shape;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    public int solidColor;

    /** Sets a rounded rectangle in solidColor as the view's background. */
    public void into(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setCornerRadius(4 * view.getResources().getDisplayMetrics().density);
        view.setBackground(drawable);
    }
}
