package listener;

/** Told when a dialog has closed itself. */
@FunctionalInterface
public interface DismissListener {
    void onDismiss();
}
