/*
 * Stand-in for BGABadgeView's cn.bingoogolapple.badgeview.BGABadgeViewHelper (not served): draws a
 * red badge (a point or a text such as a count) at the chosen edge of its view. Only the members
 * the app calls, and what the badge views below need.
 */
package cn.bingoogolapple.badgeview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class BGABadgeViewHelper {
    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BadgeGravity gravity = BadgeGravity.RightTop;
    private int horizontalMargin;
    private boolean showBadge;
    /** null for a point badge. */
    private String badgeText;

    BGABadgeViewHelper(View view) {
        this.view = view;
        horizontalMargin = dp(4);
        paint.setTextSize(10 * view.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setBadgeGravity(BadgeGravity gravity) {
        this.gravity = gravity;
        view.postInvalidate();
    }

    public void setBadgeHorizontalMarginDp(int marginDp) {
        horizontalMargin = dp(marginDp);
        view.postInvalidate();
    }

    void showCirclePointBadge() {
        show(null);
    }

    void showTextBadge(String text) {
        show(text);
    }

    void hiddenBadge() {
        showBadge = false;
        view.postInvalidate();
    }

    private void show(String text) {
        badgeText = text;
        showBadge = true;
        view.postInvalidate();
    }

    void drawBadge(Canvas canvas) {
        if (!showBadge) return;
        float height = badgeText == null ? dp(10) : paint.getTextSize() + dp(4);
        float width = badgeText == null ? height : Math.max(height, paint.measureText(badgeText) + dp(8));
        float right = view.getWidth() - horizontalMargin;
        float top = gravity == BadgeGravity.RightTop ? dp(4) : (view.getHeight() - height) / 2;
        RectF rect = new RectF(right - width, top, right, top + height);
        // Badge and text colours are fixed to red and white in this stub, with no setter.
        // BGABadgeView's own helper lets both be set, for example with setBadgeBgColorInt.
        paint.setColor(Color.RED);
        canvas.drawRoundRect(rect, height / 2, height / 2, paint);
        if (badgeText != null) {
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(badgeText, rect.centerX(), rect.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    private int dp(float value) {
        return Math.round(value * view.getResources().getDisplayMetrics().density);
    }

    public enum BadgeGravity {
        RightTop, RightCenter
    }
}
