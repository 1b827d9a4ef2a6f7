package app.ui.button;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

/**
 * Manages the layered background drawable of a {@link MaterialButton}.
 *
 * <p>The background is a {@link RippleDrawable} whose content is an
 * {@link InsetDrawable} around a {@link LayerDrawable} of
 * [outer shape, inner shape], and whose mask is a further shape drawable.
 */
public final class ButtonBackgroundHelper {

    /** Mask drawable of the ripple. */
    public MaterialShapeDrawable rippleMask;

    public int strokeWidth;

    /** Tint list of the inner shape. */
    public ColorStateList backgroundTint;

    /** Tint mode of the inner shape. */
    public PorterDuff.Mode tintMode;

    /** Stroke color of the inner shape. */
    public ColorStateList strokeColor;

    /** Color of the ripple. */
    public ColorStateList rippleColor;

    /**
     * Alpha applied to the inner shape's tint after each rebuild.
     */
    public int tintAlpha;

    public int cornerRadius;

    /** Left inset of the background. */
    public int insetLeft;

    /** Top inset of the background. */
    public int insetTop;

    /** The ripple drawable set as the button background. */
    public RippleDrawable rippleDrawable;

    /** When {@code false}, {@link #updatePadding} rebuilds the background. */
    public boolean backgroundBuilt;

    public boolean updatingShape;

    public boolean shouldDrawRipple;

    public boolean toggled;

    /** Whether the outer shape's stroke uses the themed color instead of transparent. */
    public boolean useForegroundColor;

    /** Shape model applied to all background layers. */
    public ShapeAppearanceModel shapeAppearance;

    /** Right inset of the background. */
    public int insetRight;

    /** Bottom inset of the background. */
    public int insetBottom;

    /** The button whose background is managed. */
    public final MaterialButton button;

    /**
     * Creates a new background helper for the given button.
     *
     * @param materialButton  The button to manage background for
     * @param shapeAppearance Initial shape model
     */
    public ButtonBackgroundHelper(final MaterialButton materialButton,
                                  final ShapeAppearanceModel shapeAppearance) {
        // No drawable is built here. The getters return null until rebuildBackground runs.
        this.useForegroundColor = false;
        this.backgroundBuilt = false;
        this.updatingShape = false;
        this.shouldDrawRipple = true;
        this.button = materialButton;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Returns the ripple drawable's layer at index 2, or at index 1 if it has
     * only two layers.
     *
     * @return The layer, or {@code null} if the ripple drawable is missing or
     * has at most one layer
     */
    public final Shapeable getInnerLayer() {
        // With fewer than two layers there is no extra layer to return, so null is returned
        // instead of indexing past the end.
        if (this.rippleDrawable == null || this.rippleDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        if (this.rippleDrawable.getNumberOfLayers() > 2) {
            return (Shapeable) this.rippleDrawable.getDrawable(2);
        }
        return (Shapeable) this.rippleDrawable.getDrawable(1);
    }

    /**
     * Returns a shape drawable from the layer drawable inside the ripple's content.
     *
     * @param outer {@code true} for layer 0 (outer shape),
     *              {@code false} for layer 1 (inner shape)
     * @return The shape drawable, or {@code null} if there is no background
     */
    public final MaterialShapeDrawable getShapeDrawable(final boolean outer) {
        // Guards the casts below. Layer 0 must be the InsetDrawable wrapping the two-entry
        // LayerDrawable that rebuildBackground creates.
        if (this.rippleDrawable == null || this.rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        final InsetDrawable insetDrawable = (InsetDrawable) this.rippleDrawable.getDrawable(0);
        final LayerDrawable layerDrawable = (LayerDrawable) insetDrawable.getDrawable();
        // The layer order is fixed by rebuildBackground: index 0 is the outer shape and index 1 is
        // the inner shape.
        return (MaterialShapeDrawable) layerDrawable.getDrawable(!outer ? 1 : 0);
    }

    /**
     * Updates the shape model across all background layers.
     *
     * @param model New shape model
     */
    public final void setShapeAppearance(final ShapeAppearanceModel model) {
        // The model is stored first, so a later rebuild uses it even when no drawable exists yet.
        this.shapeAppearance = model;
        if (this.getShapeDrawable(false) != null) {
            this.getShapeDrawable(false).setShapeAppearanceModel(model);
        }
        if (this.getShapeDrawable(true) != null) {
            this.getShapeDrawable(true).setShapeAppearanceModel(model);
        }
        // The model is also applied to the extra ripple layer, so every layer keeps the same
        // outline.
        if (this.getInnerLayer() != null) {
            this.getInnerLayer().setShapeAppearanceModel(model);
        }
    }

    /**
     * Sets the top and bottom insets, rebuilds the background if it is not
     * marked as built, and shifts the button's top and bottom padding by the
     * change of the insets.
     *
     * @param horizontalPadding New top inset
     * @param verticalPadding   New bottom inset
     */
    public final void updatePadding(final int horizontalPadding, final int verticalPadding) {
        final int paddingStart = this.button.getPaddingStart();
        final int paddingTop = this.button.getPaddingTop();
        final int paddingEnd = this.button.getPaddingEnd();
        final int paddingBottom = this.button.getPaddingBottom();
        // The old insets are captured before they are overwritten, so the padding shift is the
        // difference. For example, a top inset going from 4 to 10 adds 6 to the top padding.
        final int previousTop = this.insetTop;
        final int previousBottom = this.insetBottom;
        this.insetBottom = verticalPadding;
        this.insetTop = horizontalPadding;
        // Once backgroundBuilt is true, the existing drawable keeps its old insets and only the
        // padding moves.
        if (!this.backgroundBuilt) {
            this.rebuildBackground();
        }
        // Start and end padding are passed back unchanged.
        this.button.setPaddingRelative(paddingStart, paddingTop + horizontalPadding - previousTop,
                paddingEnd, paddingBottom + verticalPadding - previousBottom);
    }

    /**
     * Rebuilds the complete drawable hierarchy of the button background and
     * sets it on the button.
     *
     * <p>Creates a {@link RippleDrawable} whose content is an
     * {@link InsetDrawable} around a {@link LayerDrawable} with
     * [outer shape, inner shape], and whose mask is {@link #rippleMask}.
     */
    public final void rebuildBackground() {
        // Inner layer: the tinted fill with its stroke.
        final MaterialShapeDrawable innerShape = new MaterialShapeDrawable(this.shapeAppearance);
        innerShape.initializeElevationOverlay(this.button.getContext());
        innerShape.setTintList(this.backgroundTint);
        // A null mode leaves the drawable's default tint mode in place.
        if (this.tintMode != null) {
            innerShape.setTintMode(this.tintMode);
        }
        innerShape.setStrokeWidth(this.strokeWidth);
        // state is written directly, so invalidateSelf is required before the change is drawn.
        innerShape.invalidateSelf();
        innerShape.setStrokeColor(this.strokeColor);

        // Outer layer: transparent fill, stroke in the themed color or transparent.
        final MaterialShapeDrawable outerShape = new MaterialShapeDrawable(this.shapeAppearance);
        outerShape.setTint(Color.TRANSPARENT);
        // The themed color is looked up against the button on every rebuild, so a theme change
        // takes effect on the next rebuild.
        final int outerStrokeColor = this.useForegroundColor
                ? MaterialColors.getColor(this.button, com.google.android.material.R.attr.colorSurface)
                : Color.TRANSPARENT;
        outerShape.setStrokeWidth(this.strokeWidth);
        outerShape.invalidateSelf();
        outerShape.setStrokeColor(ColorStateList.valueOf(outerStrokeColor));

        // Mask drawable of the ripple.
        this.rippleMask = new MaterialShapeDrawable(this.shapeAppearance);
        // The ripple uses the mask's opaque area as its bounds. A white tint makes the whole shape
        // count.
        this.rippleMask.setTint(Color.WHITE);
        final ColorStateList sanitizedRipple = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);

        // One InsetDrawable wraps both shapes, so the outer and inner layers always share the same
        // bounds and insets.
        this.rippleDrawable = new RippleDrawable(
                sanitizedRipple,
                new InsetDrawable(
                        new LayerDrawable(new Drawable[]{outerShape, innerShape}),
                        this.insetLeft, this.insetTop, this.insetRight, this.insetBottom),
                this.rippleMask);
        // The field is set before the lookup below, so getShapeDrawable resolves against the new
        // hierarchy.
        this.button.setBackgroundDrawable(this.rippleDrawable);

        // Tint alpha and drawable state are applied to the freshly built inner shape only after it
        // is installed.
        final MaterialShapeDrawable fillShape = this.getShapeDrawable(false);
        if (fillShape != null) {
            fillShape.setElevation(this.tintAlpha);
            fillShape.setState(this.button.getDrawableState());
        }
    }

    /**
     * Reapplies {@link #strokeWidth} as stroke width and the stroke colors
     * to the inner shape and, if present, the outer shape.
     */
    public final void updateTints() {
        // Does nothing when no background exists. The outer shape is only updated when the inner
        // shape is also present.
        final MaterialShapeDrawable fillShape = this.getShapeDrawable(false);
        final MaterialShapeDrawable outerShape = this.getShapeDrawable(true);
        if (fillShape != null) {
            fillShape.setStrokeWidth(this.strokeWidth);
            // state was written directly, so the drawable must be invalidated to redraw.
            fillShape.invalidateSelf();
            fillShape.setStrokeColor(this.strokeColor);
            if (outerShape != null) {
                final int outerStrokeColor = this.useForegroundColor
                        ? MaterialColors.getColor(this.button, com.google.android.material.R.attr.colorSurface)
                        : Color.TRANSPARENT;
                outerShape.setStrokeWidth(this.strokeWidth);
                outerShape.invalidateSelf();
                outerShape.setStrokeColor(ColorStateList.valueOf(outerStrokeColor));
            }
        }
    }
}
