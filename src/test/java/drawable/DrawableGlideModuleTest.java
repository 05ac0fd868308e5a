/*
 * Exercises the drawable package's Glide pieces under Robolectric: a module declared in manifest
 * meta-data, DrawableDecoder, the animated-WebP decoders and their header checks, and
 * DrawableResources.getDrawable. Each test gets a fresh Glide. The @Before method writes the
 * meta-data and then calls Glide.get, and the @After method tears the singleton down so the next
 * setup reads the meta-data again. Images are tiny in-memory bitmaps or a 2x2 PNG written with
 * javax.imageio.
 */
package drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class DrawableGlideModuleTest {

    private Application app;
    /**
     * Gives the decoder tests the registry's header parsers and the array pool.
     */
    private Glide glide;

    /** Does what the manifest line does: Glide's ManifestParser finds the module in the meta-data. */
    @Before
    public void declareModule() {
        app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        // ManifestParser treats an entry whose value is "GlideModule" as a module and uses the key
        // as its fully qualified class name.
        meta.putString("drawable.DrawableGlideModule", "GlideModule");
        // The meta-data must be in place before Glide.get, which builds the singleton and reads
        // the manifest only on first use.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = meta;
        glide = Glide.get(app);
    }

    @After
    public void tearDown() {
        // Without tearDown the next test's Glide.get would reuse this instance and skip its
        // freshly written meta-data.
        Glide.tearDown();
    }

    private BitmapDrawable image() {
        // 4 by 3 ARGB_8888 pixels is 48 bytes, the size the decoder test expects.
        return new BitmapDrawable(app.getResources(), Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void glideShowsADrawableWithTheCrossFade() throws Exception {
        ImageView view = new ImageView(app);
        BitmapDrawable source = image();
        Glide.with(app).load(source).override(4, 3).into(view);
        // Glide decodes off the main thread and posts the result back. The loop therefore
        // alternates draining the main looper with 10 ms sleeps, for up to 500 rounds (about 5 s),
        // until the cross-fade drawable is shown.
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof TransitionDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        TransitionDrawable shown = (TransitionDrawable) view.getDrawable();
        // Layer 1 of Glide's cross-fade holds the loaded image. The same Bitmap instance proves
        // the drawable was shown without being redrawn into a copy.
        assertSame(source.getBitmap(), ((BitmapDrawable) shown.getDrawable(1)).getBitmap());
    }

    @Test
    public void unitDecoderCopiesByConstantState() {
        BitmapDrawable source = image();
        // The requested size of 1 by 1 does not shrink the result, which still holds the 4 by 3
        // bitmap.
        Resource<Drawable> resource = new DrawableDecoder().decode(source, 1, 1, new Options());
        // 4 × 3 pixels × 4 bytes per ARGB_8888 pixel = 48.
        assertEquals(4 * 3 * 4, resource.getSize());
        assertFalse(source == resource.get());
        assertSame(source.getBitmap(), ((BitmapDrawable) resource.get()).getBitmap());
        assertEquals(BitmapDrawable.class, resource.getResourceClass());
    }

    @Test
    public void animatedWebpDecodersClaimOnlyAnimatedWebp() throws Exception {
        // RIFF container, extended header (VP8X) with the animation flag
        byte[] head = new byte[30];
        // ISO-8859-1 maps each char to exactly one byte, so the escapes land as raw bytes. The
        // head is 30 bytes, and everything past the tags stays zero.
        byte[] tags = "RIFF\0\0\0\0WEBPVP8X\12\0\0\0".getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(tags, 0, head, 0, tags.length);
        // RIFF, size and WEBP take 12 bytes and the VP8X tag and size take 8 more, so byte 20 is
        // the first flags byte.
        head[20] = 0x02;
        assertTrue(AnimatedWebpDecoder.createStreamDecoder(glide.getRegistry().getImageHeaderParsers(), glide.getArrayPool())
                .handles(new ByteArrayInputStream(head), new Options()));
        ResourceDecoder<ByteBuffer, Drawable> buffer = bufferDecoder();
        assertTrue(buffer.handles(ByteBuffer.wrap(head), new Options()));
        // Only the animation bit may make a decoder claim the data; another set flag must not.
        head[20] = 0x10; // alpha only: a still webp
        assertFalse(buffer.handles(ByteBuffer.wrap(head), new Options()));
        // A PNG lacks the RIFF/WEBP header, so it is refused.
        assertFalse(buffer.handles(ByteBuffer.wrap(png()), new Options()));
    }

    @Test
    public void aStillImageIsAFailedAnimatedDecode() throws Exception {
        try {
            bufferDecoder().decode(ByteBuffer.wrap(png()), 2, 2, new Options());
            // fail() throws AssertionError, which the IOException catch does not swallow, so a
            // decode that returns fails the test.
            fail();
        } catch (IOException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("animated webp"));
        }
    }

    @Test
    public void drawableResourcesLoadsWithOrWithoutATheme() {
        // The null theme and the application theme take the two paths through getDrawable.
        assertNotNull(DrawableResources.getDrawable(app, android.R.drawable.ic_delete, null));
        assertNotNull(DrawableResources.getDrawable(app, android.R.drawable.ic_delete, app.getTheme()));
    }

    private ResourceDecoder<ByteBuffer, Drawable> bufferDecoder() {
        return AnimatedWebpDecoder.createByteBufferDecoder(glide.getRegistry().getImageHeaderParsers(), glide.getArrayPool());
    }

    /**
     * A blank 2x2 PNG from the JVM's own encoder gives real still-image bytes without relying on
     * Android's bitmap encoder.
     */
    private static byte[] png() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new java.awt.image.BufferedImage(2, 2, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", out);
        return out.toByteArray();
    }
}
