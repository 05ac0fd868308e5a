/*
 * Holds one shared history listener with no overrides.
 */
package constants;

import adapter.bake.HistoriesAdapter;

/** Listeners of the history list. */
public final class HistoriesConstants {
    /**
     * Calls run the interface's default methods.
     */
    public static final HistoriesAdapter.HistoriesListener DEFAULT = new HistoriesAdapter.HistoriesListener() { };

    private HistoriesConstants() {
    }
}
