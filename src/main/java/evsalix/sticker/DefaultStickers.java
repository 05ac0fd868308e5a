package evsalix.sticker;

import com.huantansheng.easyphotos.models.sticker.entity.TextStickerData;

import java.util.ArrayList;
import java.util.List;

/**
 * The text templates offered after the built-in hint and date entries.
 */
public final class DefaultStickers {
    public static final List<TextStickerData> textStickers = new ArrayList<>();

    private DefaultStickers() {
    }
}
