/*
 * Content view for a decor panel that offers key events to its owner before normal dispatch and
 * closes the panel when a touch starts outside its bounds.
 */
package app.concurrent;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;

public final class DecorContentFrameLayout extends ContentFrameLayout {

    public final DelegateOwner owner;

    public DecorContentFrameLayout(DelegateOwner appCompatDelegateImpl, ContextThemeWrapper context) {
        super(context, null);
        this.owner = appCompatDelegateImpl;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // If the owner handles the key, normal view dispatch is skipped.
        return this.owner.dispatchKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_DOWN (0) is tested; other actions use default interception.
        if (motionEvent.getAction() != 0) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // A touch outside the panel closes it
        if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
            DelegateOwner appCompatDelegateImpl = this.owner;
            appCompatDelegateImpl.closePanel(appCompatDelegateImpl.getPanelState(0), true);
            // Returning true intercepts the down event, so child views do not receive it.
            return true;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }
}
