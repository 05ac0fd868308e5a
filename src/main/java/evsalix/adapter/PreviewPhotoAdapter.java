/*
 * Shows chosen Photo items for preview, each with its image, a type label and a delete button, and
 * reports delete taps by position to the listener given at construction. The row mode comes from
 * the static PhotoConfig switches: a GIF is loaded with loadGif and given a fixed label, a video
 * is loaded as a still with its duration as the label, and a plain photo has the label hidden.
 * Only the delete button gets a click handler, so tapping the image does nothing in this adapter.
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

public class PreviewPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnPreviewActionListener mOnPreviewActionListener;
    private ArrayList<Photo> mPhotos;
    private LayoutInflater mInflater;

    public PreviewPhotoAdapter(Context context, ArrayList<Photo> photos, OnPreviewActionListener listener) {
        // Held by reference; after an item is removed in response to onDelete, the rows only
        // follow once the adapter is notified.
        mPhotos = photos;
        mOnPreviewActionListener = listener;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_puzzle_selector_preview_easy_photos,parent, false);
        return new PreviewViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Photo photo = mPhotos.get(position);
        String path = photo.path;
        String type = photo.type;
        Uri uri = photo.uri;
        boolean isGif;
        // The suffix test is case-sensitive ("GIF" does not match). A null path or type
        // throws.
        if (path.endsWith("gif") || type.endsWith("gif")) {
            isGif = true;
        } else {
            isGif = false;
        }
        // GIF detection wins over video; with GIFs disabled, a GIF file goes on to the video check
        // or the plain branch.
        if (PhotoConfig.gifEnabled && isGif) {
            // gif
            PhotoConfig.imageEngine.loadGif(((PreviewViewHolder) holder).image.getContext(), uri, ((PreviewViewHolder) holder).image);
            ((PreviewViewHolder) holder).typeLabel.setText(R.string.gif_easy_photos);
            ((PreviewViewHolder) holder).typeLabel.setVisibility(View.VISIBLE);
        } else if (PhotoConfig.videoEnabled && type.contains("video")) {
            // 视频
            PhotoConfig.imageEngine.loadPhoto(((PreviewViewHolder) holder).image.getContext(), uri, ((PreviewViewHolder) holder).image);
            // Shown as the label through TimeFormat.format.
            long duration = photo.duration;
            ((PreviewViewHolder) holder).typeLabel.setText(TimeFormat.format(duration));
            ((PreviewViewHolder) holder).typeLabel.setVisibility(View.VISIBLE);
        } else {
            // 普通图片
            PhotoConfig.imageEngine.loadPhoto(((PreviewViewHolder) holder).image.getContext(), uri, ((PreviewViewHolder) holder).image);
            ((PreviewViewHolder) holder).typeLabel.setVisibility(View.GONE);
        }

        ((PreviewViewHolder) holder).deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound; with a null listener, a
                // tap throws.
                mOnPreviewActionListener.onDelete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return mPhotos == null ? 0 : mPhotos.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class PreviewViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView deleteButton;
        TextView typeLabel;

        public PreviewViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_photo);
            // This view must exist in the preview item layout, since a click handler is attached
            // to it on every bind.
            deleteButton = itemView.findViewById(R.id.iv_delete);
            typeLabel = itemView.findViewById(R.id.tv_type);
        }
    }

    public interface OnPreviewActionListener {
        void onDelete(int position);
    }
}
