/*
 * Shows a popup menu at a screen point over the activity's window. setLayout inflates the menu and
 * wires a click handler onto each direct child of its root, so it must run before showAt. The
 * listener is read at tap time, so it may be set before or after setLayout.
 */
package app.popup;

import android.app.Activity;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A menu that pops up where the user touched. Its layout's root holds the entries as direct
 * children; a tap on one reports the entry and its position.
 */
public class PopupDialog {
    private final Activity activity;
    private final PopupWindow window;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View item, int pos);
    }

    public PopupDialog(Activity activity) {
        this.activity = activity;
        this.window = new PopupWindow(activity);
        // Focusable together with outside-touchable lets a touch outside the menu, or back, close
        // it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
    }

    public void setLayout(int layoutRes, int width) {
        // Inflated with no parent, so the root's own layout size is not applied; width and height
        // are set on the window below.
        ViewGroup root = (ViewGroup) activity.getLayoutInflater().inflate(layoutRes, null);
        for (int i = 0; i < root.getChildCount(); i++) {
            // A copy per loop pass, so each child reports its own index: the third child reports
            // 2.
            final int pos = i;
            View item = root.getChildAt(i);
            item.setOnClickListener(v -> {
                // A null listener makes taps do nothing.
                if (listener != null) listener.onItemClick(v, pos);
            });
        }
        window.setContentView(root);
        window.setWidth(width);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showAt(Point point) {
        // TOP | START gravity makes point.x and point.y offsets from the window's top-left corner.
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.START, point.x, point.y);
    }

    public void dismiss() {
        window.dismiss();
    }
}
