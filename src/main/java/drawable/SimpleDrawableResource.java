package drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

/** Wraps a  {@link Drawable} into  {@link Resource} class. */
final class SimpleDrawableResource extends DrawableResource<Drawable> {
  /** Returns a new {@link SimpleDrawableResource} if the given {@link Drawable} is not {@code null} or returns {@code null} otherwise. */
  @Nullable
  static Resource<Drawable> of(Drawable drawable) {
    return drawable != null ? new SimpleDrawableResource(drawable) : null;
  }

  private SimpleDrawableResource(Drawable drawable) {
    super(drawable);
  }

  @Override
  public int getSize() {
    // Intrinsic sizes are -1 for drawables without one, so the product can be 0 or negative; for
    // example -1 x 100 x 4 = -400 is reported as 1.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4 /* ARGB_8888 bytes per pixels */);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Class<Drawable> getResourceClass() {
    // Reports the runtime subclass, not Drawable.class.
    return (Class<Drawable>) drawable.getClass();
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
