/*
 * Holds four corner treatments in final fields, plus a shared zero-size corner constant.
 */
package app.ui.button;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;

/**
 * Set of four corner treatments.
 */
public final class ShapeAppearanceCorners {

    /**
     * An absolute size of 0 gives a square corner, and this one instance is shared by every user.
     */
    public static final CornerSize NO_CORNER = new AbsoluteCornerSize(0.0F);

    public final CornerTreatment topLeftCorner;

    public final CornerTreatment topRightCorner;

    public final CornerTreatment bottomLeftCorner;

    public final CornerTreatment bottomRightCorner;

    /**
     * The parameters come in the order top-left, bottom-right, top-right, bottom-left, not
     * clockwise, and each is stored in the field of the same name, so callers must match this
     * order.
     */
    public ShapeAppearanceCorners(
            final CornerTreatment topLeftCorner,
            final CornerTreatment bottomRightCorner,
            final CornerTreatment topRightCorner,
            final CornerTreatment bottomLeftCorner
    ) {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
        this.bottomRightCorner = bottomRightCorner;
    }

}
