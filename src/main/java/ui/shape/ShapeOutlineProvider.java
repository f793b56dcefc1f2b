/*
 * Supplies a view outline for a ShapeableImageView so the shadow and clipping the framework draws
 * from the outline follow the view's shape appearance rather than a plain rectangle.
 */
package ui.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Fills the view outline from a shape drawable built from the view's shape on first use.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView shapeView;
    public final Rect outlineBounds;
    public MaterialShapeDrawable shadowDrawable;

    public ShapeOutlineProvider(ShapeableImageView shapeableView) {
        this.outlineBounds = new Rect();
        this.shapeView = shapeableView;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // With no shape model this returns without filling the outline.
        if (this.shapeView.getShapeAppearanceModel() == null) {
            return;
        }

        ShapeableImageView imageView = this.shapeView;
        // the outline drawable is created lazily from the view's shape
        if (this.shadowDrawable == null) {
            this.shadowDrawable = new MaterialShapeDrawable(imageView.getShapeAppearanceModel());
        }

        imageView = this.shapeView;
        // The bounds are the view size minus padding; a 200 by 100 view with 10 pixels of padding
        // on every side gives 10, 10, 190, 90, which round stores into the reused Rect.
        RectF destination = new RectF(imageView.getPaddingLeft(), imageView.getPaddingTop(), imageView.getWidth() - imageView.getPaddingRight(), imageView.getHeight() - imageView.getPaddingBottom());
        destination.round(this.outlineBounds);
        this.shadowDrawable.setBounds(this.outlineBounds);

        imageView = this.shapeView;
        this.shadowDrawable.getOutline(outline);
    }
}
