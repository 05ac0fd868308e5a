package drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

/**
 * A base {@link Resource} that wraps a {@link android.graphics.drawable.Drawable} and implements
 * {@link Initializable}.
 *
 * @param <T> The type of {@link android.graphics.drawable.Drawable} wrapped by this Resource.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
  protected final T drawable;

  public DrawableResource(T drawable) {
    // A null drawable fails here instead of at first use.
    this.drawable = Preconditions.checkNotNull(drawable);
  }

  /** Returns a new drawable from the constant state if there is one, otherwise the wrapped one. */
  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public final T get() {
    // A drawable from the constant state gives each caller its own bounds and alpha. Without a
    // constant state, every caller gets the same instance.
    Drawable.ConstantState constantState = drawable.getConstantState();
    if (constantState == null) {
      return drawable;
    } else {
      return (T) constantState.newDrawable();
    }
  }

  // Prepares the underlying bitmap of bitmap and GIF drawables for drawing.
  @Override
  public void initialize() {
    // prepareToDraw readies the bitmap ahead of the first draw; other drawable types need nothing
    // here.
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
    } else if (drawable instanceof GifDrawable) {
      ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
    }
  }
}
