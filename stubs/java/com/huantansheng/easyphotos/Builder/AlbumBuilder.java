/*
 * Stand-in for EasyPhotos' com.huantansheng.easyphotos.Builder.AlbumBuilder (not served): picks
 * images with the platform's own picker (ACTION_GET_CONTENT) and hands them to the SelectCallback.
 * Only the members the app calls.
 */
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public final class AlbumBuilder {
    private final FragmentActivity activity;
    private int count = 1;

    public AlbumBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The platform picker has no clean menu. */
    public AlbumBuilder setCleanMenu(boolean shouldShow) {
        return this;
    }

    /** Most images that may be picked; more than one allows a multiple pick. */
    public AlbumBuilder setCount(int selectorMaxCount) {
        count = selectorMaxCount;
        return this;
    }

    /** The platform picker has no puzzle menu. */
    public AlbumBuilder setPuzzleMenu(boolean shouldShow) {
        return this;
    }

    public void start(SelectCallback callback) {
        PickFragment fragment = new PickFragment();
        fragment.callback = callback;
        fragment.count = count;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, PickFragment.TAG).commitNow();
        fragment.pick();
    }

    /** Headless fragment that owns the picker's result. */
    public static final class PickFragment extends Fragment {
        static final String TAG = "easyphotos.pick";
        private static final int REQUEST_PICK = 1;
        SelectCallback callback;
        int count;

        @SuppressWarnings("deprecation")
        void pick() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            if (count > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, REQUEST_PICK);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) return;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) return;
            ArrayList<Photo> photos = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    // The platform picker does not cap the selection, so picks past count are
                    // dropped here, whereas the library's album stops selecting at the count.
                    for (int i = 0; i < clip.getItemCount() && photos.size() < count; i++) {
                        photos.add(toPhoto(clip.getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    photos.add(toPhoto(data.getData()));
                }
            }
            if (photos.isEmpty()) callback.onCancel();
            else callback.onResult(photos, false);
        }

        private Photo toPhoto(Uri uri) {
            ContentResolver resolver = requireContext().getContentResolver();
            String path = uri.getPath();
            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) path = cursor.getString(0);
                } catch (RuntimeException ignored) {
                    // no file path for this provider: the URI's path stays
                }
            }
            String type = resolver.getType(uri);
            return new Photo(uri, path, type == null ? "image/*" : type, 0L);
        }
    }
}
