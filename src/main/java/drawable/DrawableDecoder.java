package drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps arbitrary subclasses of {@link Drawable} into a {@link Resource} without decoding them.
 */
public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {
  @Override
  public Resource<Drawable> decode(@NonNull Drawable source, int width, int height, @NonNull Options options) {
    // The drawable is wrapped as is; width and height are ignored.
    return SimpleDrawableResource.of(source);
  }

  @Override
  public boolean handles(@NonNull Drawable source, @NonNull Options options) {
    // Every drawable is accepted; no type or size check is made.
    return true;
  }
}
