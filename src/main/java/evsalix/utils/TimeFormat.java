package evsalix.utils;

import java.util.Locale;

/**
 * Formats a video length for its label.
 */
public final class TimeFormat {
    private TimeFormat() {
    }

    /** Milliseconds as "m:ss", or "h:mm:ss" from one hour on. */
    public static String format(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }
}
