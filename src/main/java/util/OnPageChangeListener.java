package util;

/** Told the page number the user has moved to. */
@FunctionalInterface
public interface OnPageChangeListener {
    void onPageChanged(int page);
}
