/*
 * Callback for ConfigurableDialog item choices; default cancellation simply calls the dialog's
 * cancel.
 */
package app.dialog;

import com.lorretec.view.dialog.ConfigurableDialog;

public interface DialogHandler {

    void onSelected(ConfigurableDialog dialog, String item);

    default void cancelDialog(ConfigurableDialog dialog) {
        dialog.cancel();
    }
}
