// Stand-in for the ads service's banner sizes, in dp.
package ads;

import android.content.Context;

public final class AdSize {
    /** The medium rectangle of the exit dialog. */
    public static final AdSize i = new AdSize(300, 250);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as the given width, at a banner's height. */
    public static AdSize a(Context context, int widthDp) {
        return new AdSize(widthDp, 50);
    }
}
