/*
 * Stand-in for EasyPhotos' com.huantansheng.easyphotos.models.sticker.entity.TextStickerData (not
 * served): a text template with its shown name and its text.
 */
package com.huantansheng.easyphotos.models.sticker.entity;

public class TextStickerData {
    public String stickerName;
    public String stickerValue;

    public TextStickerData(String stickerName, String stickerValue) {
        this.stickerName = stickerName;
        this.stickerValue = stickerValue;
    }
}
