package ui.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import drawable.ShapeOutlineDrawable;

/**
 * Fills the view outline from the shape view's A, which is built from B on first use.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView shapeView;
    public final Rect outlineBounds;

    public ShapeOutlineProvider(ShapeableImageView shapeableView) {
        this.outlineBounds = new Rect();
        this.shapeView = shapeableView;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // With B null the outline is left as passed in and A is never built.
        if (this.shapeView.B == null) {
            return;
        }

        ShapeableImageView imageView = this.shapeView;
        // the outline drawable is created lazily from the view's shape
        if (imageView.A == null) {
            imageView.A = new ShapeOutlineDrawable(imageView.B);
        }

        imageView = this.shapeView;
        RectF destination = imageView.u;
        // Rounds each edge to the nearest int into the reused Rect, so (0.4, 0.6, 99.5, 50.2)
        // becomes (0, 1, 100, 50).
        destination.round(this.outlineBounds);
        imageView.A.setBounds(this.outlineBounds);

        imageView = this.shapeView;
        imageView.A.getOutline(outline);
    }
}
