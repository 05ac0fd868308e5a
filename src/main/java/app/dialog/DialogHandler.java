package app.dialog;

import com.lorretec.view.dialog.c_2;

public interface DialogHandler {

    void onSelected(c_2 dialog, String item);

    /**
     * The default only cancels the given dialog; implementations may override it.
     */
    default void cancelDialog(c_2 dialog) {
        dialog.cancel();
    }
}
