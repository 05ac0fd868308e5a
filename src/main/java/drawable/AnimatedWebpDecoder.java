/*
 * Provides Glide decoders that turn animated WebP data into AnimatedImageDrawable resources via
 * the platform ImageDecoder. Each factory wraps a new core, holding the header parsers and array
 * pool, in an adapter for ByteBuffer or InputStream sources. Glide first calls handles, which
 * reads the image header and accepts only the ANIMATED_WEBP type. decode then builds an
 * ImageDecoder source, decodes it at the requested size through DefaultOnHeaderDecodedListener and
 * wraps the result in AnimatedDrawableResource.
 */
package drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.ImageDecoder.Source;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes animated webp images into {@link AnimatedImageDrawable}s with {@link ImageDecoder}.
 * createByteBufferDecoder and createStreamDecoder return decoders that only handle animated webp
 * images.
 */
public final class AnimatedWebpDecoder {
  private final List<ImageHeaderParser> parsers;
  private final ArrayPool arrayPool;

  private AnimatedWebpDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.arrayPool = arrayPool;
  }

  public static ResourceDecoder<ByteBuffer, Drawable> createByteBufferDecoder(
      List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    return new ByteBufferDecoder(new AnimatedWebpDecoder(parsers, arrayPool));
  }

  public static ResourceDecoder<InputStream, Drawable> createStreamDecoder(
      List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    return new StreamDecoder(new AnimatedWebpDecoder(parsers, arrayPool));
  }

  /**
   * ImageDecoder returns a non-animated drawable, such as a BitmapDrawable, for a still image, so
   * anything other than AnimatedImageDrawable is rejected with IOException.
   */
  Resource<Drawable> decodeAnimated(Source source, int width, int height, Options options)
      throws IOException {
    Drawable drawable =
        ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
    if (!(drawable instanceof AnimatedImageDrawable)) {
      throw new IOException(
          "Received unexpected drawable type for animated webp, failing: " + drawable);
    }

    return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
  }

  /**
   * The stream overload takes the array pool for the buffering used while the parsers read the
   * header. The ByteBuffer overload needs none.
   */
  boolean isAnimatedWebpStream(InputStream inputStream) throws IOException {
    return isAnimatedWebpType(
        ImageHeaderParserUtils.getType(parsers, inputStream, arrayPool));
  }

  boolean isAnimatedWebpBuffer(ByteBuffer byteBuffer) throws IOException {
    return isAnimatedWebpType(ImageHeaderParserUtils.getType(parsers, byteBuffer));
  }
  private boolean isAnimatedWebpType(ImageType imageType) {
    return imageType == ImageType.ANIMATED_WEBP;
  }

  /**
   * Adapts ByteBuffer sources. ImageDecoder.createSource takes the buffer directly, so no copy is
   * made here.
   */
  private static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
    private final AnimatedWebpDecoder decoder;

    ByteBufferDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public Resource<Drawable> decode(
        @NonNull ByteBuffer source, int width, int height, @NonNull Options options)
        throws IOException {

      //noinspection AndroidApiChecker
      Source animDecoderSource =
          ImageDecoder.createSource(source);
      return decoder.decodeAnimated(animDecoderSource, width, height, options);
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options)
        throws IOException {
      // Returning false for anything but animated WebP leaves still WebP and other formats to
      // Glide's other decoders.
      return decoder.isAnimatedWebpBuffer(source);
    }
  }

  private static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {
    private final AnimatedWebpDecoder decoder;

    StreamDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public Resource<Drawable> decode(
        @NonNull InputStream source, int width, int height, @NonNull Options options)
        throws IOException {
      // ImageDecoder.createSource wants a byte buffer including all the data, so read it all in.
      ByteBuffer byteBuffer = ByteBufferUtil.fromStream(source);
      //noinspection AndroidApiChecker
      Source animDecoderSource =
          ImageDecoder.createSource(byteBuffer);
      // By this point the whole stream is held in memory as one buffer, so a large animation costs
      // its full encoded size.
      return decoder.decodeAnimated(animDecoderSource, width, height, options);
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options)
        throws IOException {
      return decoder.isAnimatedWebpStream(source);
    }
  }

  private static final class AnimatedDrawableResource implements Resource<Drawable> {
    private final AnimatedImageDrawable drawable;

    AnimatedDrawableResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @NonNull
    @Override
    public AnimatedImageDrawable get() {
      return drawable;
    }

    @Override
    public int getSize() {
      // Estimates the size from the intrinsic dimensions at 4 bytes per ARGB_8888 pixel, doubled.
      // A 100 × 50 animation reports 100 × 50 × 4 × 2 = 40,000 bytes.
      int intrinsicWidth = drawable.getIntrinsicWidth();
      int intrinsicHeight = drawable.getIntrinsicHeight();
      int bytesPerPixel = Util.getBytesPerPixel(Bitmap.Config.ARGB_8888);
      return intrinsicHeight * intrinsicWidth * bytesPerPixel * 2;
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
      return Drawable.class;
    }

    @Override
    public void recycle() {
      // Stopping the animation and clearing its callbacks ends frame updates and drops registered
      // listeners when Glide releases the resource.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }
  }
}
