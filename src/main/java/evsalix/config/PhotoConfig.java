package evsalix.config;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Album settings shared by the photo adapters: whether GIFs and videos get their own label, and
 * the image loader.
 */
public final class PhotoConfig {
    public static boolean gifEnabled;
    public static boolean videoEnabled;
    public static ImageEngine imageEngine;

    private PhotoConfig() {
    }
}
