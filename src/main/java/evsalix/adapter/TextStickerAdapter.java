/*
 * Lists text sticker templates by name and reports the chosen template's value when one is tapped.
 * The list is built once in the constructor: a hint entry at index 0, then a date entry, then
 * every entry of DefaultStickers.textStickers, and is never changed afterwards.
 */
package evsalix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.R;
import com.huantansheng.easyphotos.models.sticker.entity.TextStickerData;

import java.util.ArrayList;
import java.util.List;

import evsalix.sticker.DefaultStickers;

public class TextStickerAdapter extends RecyclerView.Adapter<TextStickerAdapter.StickerViewHolder> {

    private OnStickerSelectListener listener;
    private List<TextStickerData> stickers;

    public interface OnStickerSelectListener {
        void onStickerSelected(String content);
    }

    public TextStickerAdapter(Context context, OnStickerSelectListener listener) {
        this.listener = listener;
        // The list is created here, so getItemCount never sees it null.
        this.stickers = new ArrayList<>();
        // 添加默认的文本模板
        stickers.add(
                0,
                new TextStickerData(
                        context.getString(R.string.text_sticker_hint_name_easy_photos),
                        context.getString(R.string.text_sticker_hint_easy_photos)
                )
        );
        // The date entry carries "-1" as its value instead of text, and that string is what a tap
        // on it passes to the listener.
        stickers.add(
                new TextStickerData(
                        context.getString(R.string.text_sticker_date_easy_photos),
                        "-1"
                )
        );
        // 添加其他模板
        stickers.addAll(DefaultStickers.textStickers);
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_text_sticker_easy_photos, parent, false);
        return new StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        TextStickerData sticker = stickers.get(position);
        holder.nameText.setText(sticker.stickerName);
        holder.itemView.setOnClickListener(v -> {
            // With a null listener a tap does nothing; otherwise the value is sent and every row
            // is redrawn, although the shown names stay the same.
            if (listener != null) {
                listener.onStickerSelected(sticker.stickerValue);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers == null ? 0 : stickers.size();
    }

    public static class StickerViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public StickerViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.puzzle);
        }
    }
}
