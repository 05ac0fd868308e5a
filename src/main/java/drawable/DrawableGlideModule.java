/*
 * Configures Glide for drawables when Glide loads this module from the manifest. applyOptions sets
 * the default transition for Drawable loads. registerComponents puts the decoders ahead of the
 * ones already registered: the two animated WebP decoders on newer systems, and the
 * drawable-to-drawable decoder on every level.
 */
package drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Registers the drawable decoders and the cross fade with Glide. Glide finds it through the
 * manifest: {@code <meta-data android:name="drawable.DrawableGlideModule" android:value="GlideModule" />}
 */
@SuppressWarnings("deprecation")
public final class DrawableGlideModule implements GlideModule {
  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Applies to every Drawable request that sets no transition of its own.
    builder.setDefaultTransitionOptions(Drawable.class, DrawableTransitionOptions.defaultOptions());
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    // ImageDecoder exists from API 28 on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // prepend places these decoders before any already registered for the same types, so Glide
      // tries them first for byte buffers and streams.
      registry
          .prepend(ByteBuffer.class, Drawable.class,
              AnimatedWebpDecoder.createByteBufferDecoder(registry.getImageHeaderParsers(), glide.getArrayPool()))
          .prepend(InputStream.class, Drawable.class,
              AnimatedWebpDecoder.createStreamDecoder(registry.getImageHeaderParsers(), glide.getArrayPool()));
    }
    // Registered outside the version check, so it applies on every API level.
    registry.prepend(Drawable.class, Drawable.class, new DrawableDecoder());
  }
}
