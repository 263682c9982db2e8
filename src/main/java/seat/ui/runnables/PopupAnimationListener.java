/*
 * Animation listener that hides the fragment's flNumberPop frame once an animation ends; it does
 * nothing on start and repeat.
 */
package seat.ui.runnables;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.ixtevo.shownow.R;
import com.ixtevo.shownow.seat.ui.SeatSelectBaseFragment$initPopup$1;

import i.j.b.p;

public final class PopupAnimationListener implements Animation.AnimationListener {
    public final SeatSelectBaseFragment$initPopup$1 owner;

    public PopupAnimationListener(SeatSelectBaseFragment$initPopup$1 initPopup) {
        this.owner = initPopup;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        FrameLayout frameLayout = (FrameLayout) this.owner.fragment._$_findCachedViewById(R.id.flNumberPop);
        p.a(frameLayout, "flNumberPop");
        // GONE rather than INVISIBLE, so the frame also stops taking layout space after the
        // animation.
        frameLayout.setVisibility(View.GONE);
    }
}
