/*
 * Shows Photo items, each with an image and a type label, and reports taps on the image by
 * position to a listener given at construction. Each bind picks one of three modes from static
 * PhotoConfig settings: an animated GIF with a fixed label, a video with its duration as the
 * label, or a plain photo with the label hidden. Loading goes through PhotoConfig.imageEngine,
 * which must be set before any row is bound.
 */
package evsalix.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.R;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

import evsalix.config.PhotoConfig;
import evsalix.utils.TimeFormat;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnPhotoClickListener mOnPhotoClickListener;
    private ArrayList<Photo> mPhotos;
    private LayoutInflater mInflater;

    public PhotoAdapter(Context context, ArrayList<Photo> photos, OnPhotoClickListener listener) {
        // The caller's list is held by reference, so later changes to it show once the adapter is
        // notified.
        mPhotos = photos;
        mOnPhotoClickListener = listener;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_puzzle_selector_easy_photos,parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Photo photo = mPhotos.get(position);
        // 动图
        String path = photo.path;
        String type = photo.type;
        Uri uri = photo.uri;
        boolean isGif;
        // The suffix test is case-sensitive, so "GIF" in capitals does not match. A null path or
        // type throws here.
        if (path.endsWith("gif") || type.endsWith("gif")) {
            isGif = true;
        } else {
            isGif = false;
        }
        // The GIF test comes first, so a GIF whose type also contains "video" is shown as a GIF
        // when GIFs are enabled. With GIFs disabled, it falls through to the video test or to
        // plain loading.
        if (PhotoConfig.gifEnabled && isGif) {
            PhotoConfig.imageEngine.loadGif(((PhotoViewHolder) holder).image.getContext(), uri, ((PhotoViewHolder) holder).image);
            ((PhotoViewHolder) holder).typeLabel.setText(R.string.gif_easy_photos);
            ((PhotoViewHolder) holder).typeLabel.setVisibility(View.VISIBLE);
        } else if (PhotoConfig.videoEnabled && type.contains("video")) {
            // 视频
            PhotoConfig.imageEngine.loadPhoto(((PhotoViewHolder) holder).image.getContext(), uri, ((PhotoViewHolder) holder).image);
            // Passed to TimeFormat.format to produce the label text.
            long duration = photo.duration;
            ((PhotoViewHolder) holder).typeLabel.setText(TimeFormat.format(duration));
            ((PhotoViewHolder) holder).typeLabel.setVisibility(View.VISIBLE);
        } else {
            // 普通图片
            PhotoConfig.imageEngine.loadPhoto(((PhotoViewHolder) holder).image.getContext(), uri, ((PhotoViewHolder) holder).image);
            ((PhotoViewHolder) holder).typeLabel.setVisibility(View.GONE);
        }

        ((PhotoViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; a null listener throws on tap.
                mOnPhotoClickListener.onPhotoClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return mPhotos == null ? 0 : mPhotos.size();
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once by id when the holder is created, then reused on every bind.
         */
        ImageView image;
        TextView typeLabel;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_photo);
            typeLabel = itemView.findViewById(R.id.tv_type);
        }
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }
}
