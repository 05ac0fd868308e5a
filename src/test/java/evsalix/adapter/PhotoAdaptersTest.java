/*
 * Drives three evsalix adapters directly, without a RecyclerView: each holder is created with a
 * FrameLayout parent, then bound, then its views are read or clicked. A recording ImageEngine
 * installed into the static PhotoConfig and every adapter listener append to one events list, so
 * that list shows loads and clicks in order.
 */
package evsalix.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import evsalix.config.PhotoConfig;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class PhotoAdaptersTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance per test, so this list starts empty in each test.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The video lasts 65000 ms, which the adapters show as 1:05 (65 s is 1 min 5 s).
     */
    private final ArrayList<Photo> photos = new ArrayList<>(Arrays.asList(
            new Photo(Uri.parse("file:///a.gif"), "/a.gif", "image/gif", 0),
            new Photo(Uri.parse("file:///v.mp4"), "/v.mp4", "video/mp4", 65000),
            new Photo(Uri.parse("file:///p.jpg"), "/p.jpg", "image/jpeg", 0)));

    @Before
    public void engine() {
        // These PhotoConfig fields are static, so each test sets them afresh before building an
        // adapter.
        PhotoConfig.gifEnabled = true;
        PhotoConfig.videoEnabled = true;
        PhotoConfig.imageEngine = new ImageEngine() {
            @Override public void loadPhoto(Context c, Uri uri, ImageView v) { events.add("photo " + uri); }
            @Override public void loadGif(Context c, Uri uri, ImageView v) { events.add("gif " + uri); }
        };
    }

    /**
     * Creates and binds a new holder for one position and keeps it in out so the caller can click
     * its views. It returns the tv_type text when that view is visible, and "-" otherwise.
     */
    private static String label(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int position, List<RecyclerView.ViewHolder> out) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        out.add(holder);
        android.widget.TextView type = holder.itemView.findViewById(com.huantansheng.easyphotos.R.id.tv_type);
        return type.getVisibility() == View.VISIBLE ? type.getText().toString() : "-";
    }

    @Test
    public void photoGridLabelsGifAndVideoAndReportsClicks() {
        PhotoAdapter adapter = new PhotoAdapter(app, photos, position -> events.add("click " + position));
        List<RecyclerView.ViewHolder> holders = new ArrayList<>();
        // Labels are taken for positions 0, 1 and 2 in order, so each holder's index in the list
        // equals its position.
        assertEquals(Arrays.asList("GIF", "1:05", "-"),
                Arrays.asList(label(adapter, 0, holders), label(adapter, 1, holders), label(adapter, 2, holders)));
        ((PhotoAdapter.PhotoViewHolder) holders.get(2)).image.performClick();
        // The GIF went through loadGif and the video and JPEG through loadPhoto. The click on
        // holder 2's image came last and reported position 2.
        assertEquals(Arrays.asList("gif file:///a.gif", "photo file:///v.mp4", "photo file:///p.jpg", "click 2"), events);
    }

    @Test
    public void previewDeletesByPosition() {
        PreviewPhotoAdapter adapter = new PreviewPhotoAdapter(app, photos, position -> events.add("delete " + position));
        List<RecyclerView.ViewHolder> holders = new ArrayList<>();
        assertEquals("1:05", label(adapter, 1, holders));
        // holders.get(0) is the holder bound at position 1, the only one made in this test.
        holders.get(0).itemView.findViewById(com.huantansheng.easyphotos.R.id.iv_delete).performClick();
        assertEquals("delete 1", events.get(events.size() - 1));
    }

    @Test
    public void textStickersStartWithTitleAndDate() {
        TextStickerAdapter adapter = new TextStickerAdapter(app, content -> events.add(content));
        TextStickerAdapter.StickerViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        // Binds position 1, which the assertions show to be the date sticker.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("日期", holder.nameText.getText().toString());
        holder.itemView.performClick();
        // The listener receives "-1" from the date sticker rather than its label text.
        assertEquals(Arrays.asList("-1"), events);
    }
}
