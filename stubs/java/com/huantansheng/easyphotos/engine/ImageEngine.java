/*
 * Stand-in for EasyPhotos' com.huantansheng.easyphotos.engine.ImageEngine (not served): the image
 * loader the app supplies. Only the members the app calls.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);

    void loadGif(Context context, Uri gifUri, ImageView imageView);
}
