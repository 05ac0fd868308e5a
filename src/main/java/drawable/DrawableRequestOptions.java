package drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * {@link TransitionOptions} for targets of type {@link Drawable} or subclasses of
 * {@link Drawable}, using a cross fade.
 */
public final class DrawableRequestOptions extends TransitionOptions<DrawableRequestOptions, Drawable> {
  /** Returns a new {@link DrawableRequestOptions} with the default cross fade. */
  public static DrawableRequestOptions defaultOptions() {
    // Uses the builder's default cross fade settings.
    return new DrawableRequestOptions().withDefaultTransformation();
  }

  public DrawableRequestOptions withDefaultTransformation() {
    return withTransformationBuilder(new DrawableCrossFadeFactory.Builder());
  }

  /**
   * The builder is built right away, so later changes to it do not affect these options.
   */
  public DrawableRequestOptions withTransformationBuilder(DrawableCrossFadeFactory.Builder builder) {
    return withTransformation(builder.build());
  }

  public DrawableRequestOptions withTransformation(DrawableCrossFadeFactory transformation) {
    // Returns the same options type so the calls can be chained.
    return transition(transformation);
  }
}
