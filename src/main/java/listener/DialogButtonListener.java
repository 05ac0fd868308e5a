package listener;

import com.lorretec.view.dialog.ConfigurableDialog;

/** A dialog button: onClick confirms; onQuit, the cancel button, closes the dialog unless overridden. */
@FunctionalInterface
public interface DialogButtonListener {
    void onClick(ConfigurableDialog dialog);

    default void onQuit(ConfigurableDialog dialog) {
        dialog.cancel();
    }
}
