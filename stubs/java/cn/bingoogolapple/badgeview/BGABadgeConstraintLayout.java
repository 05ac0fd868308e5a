/*
 * Stand-in for the BGABadgeView class cn.bingoogolapple.badgeview.BGABadgeConstraintLayout (generated
 * by BGABadgeView's annotation processor, not served): a ConstraintLayout that shows a badge. Only
 * the members the app calls.
 */
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BGABadgeConstraintLayout extends ConstraintLayout {
    private final BGABadgeViewHelper badgeViewHelper = new BGABadgeViewHelper(this);

    public BGABadgeConstraintLayout(Context context) {
        this(context, null);
    }

    public BGABadgeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGABadgeViewHelper getBadgeViewHelper() {
        return badgeViewHelper;
    }

    public void showTextBadge(String badgeText) {
        badgeViewHelper.showTextBadge(badgeText);
    }

    public void hiddenBadge() {
        badgeViewHelper.hiddenBadge();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        badgeViewHelper.drawBadge(canvas);
    }
}
