package drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * {@link TransitionOptions} for targets of type {@link Drawable} or subclasses of
 * {@link Drawable}, using a cross fade.
 */
public final class DrawableTransitionOptions extends TransitionOptions<DrawableTransitionOptions, Drawable> {
  /** Returns a new {@link DrawableTransitionOptions} with the default cross fade. */
  public static DrawableTransitionOptions defaultOptions() {
    // Uses the builder's default cross fade settings.
    return new DrawableTransitionOptions().crossFade();
  }

  public DrawableTransitionOptions crossFade() {
    return crossFade(new DrawableCrossFadeFactory.Builder());
  }

  /**
   * The builder is built right away, so later changes to it do not affect these options.
   */
  public DrawableTransitionOptions crossFade(DrawableCrossFadeFactory.Builder builder) {
    return crossFade(builder.build());
  }

  public DrawableTransitionOptions crossFade(DrawableCrossFadeFactory factory) {
    // Returns the same options type so the calls can be chained.
    return transition(factory);
  }
}
