/*
 * Stand-in for EasyPhotos' com.huantansheng.easyphotos.models.album.entity.Photo (not served): one
 * picked image or video. Only the fields the app reads.
 */
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public Uri uri;
    public String path;
    /** MIME type, e.g. "image/jpeg" or "video/mp4". */
    public String type;
    /** Video length in milliseconds. */
    public long duration;

    public Photo(Uri uri, String path, String type, long duration) {
        this.uri = uri;
        this.path = path;
        this.type = type;
        this.duration = duration;
    }
}
