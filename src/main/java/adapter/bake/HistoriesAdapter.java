/*
 * Lists history records, newest first, with acquisition time, baking stage, two dry bulb and two
 * wet bulb readings with their targets, and the fire gear. setHistories replaces the rows and
 * appendHistories adds to them; both sort the shown list by hds_gxtime and then refresh every row.
 * allItems receives the same records unsorted, in the order they were passed in. Binding uses the
 * Context saved when a holder is created, and four gear codes are shown as text labels instead of
 * the raw value.
 */
package adapter.bake;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorretec.reduce.tools.Convert;
import com.lorretec.reduce.tools.Toasts;
import com.sy.lk.bake.R;
import com.sy.lk.bake.activity.module.HistoriesModule;
import com.sy.lk.bake.databinding.AdapterHistoriesBinding;

import java.util.LinkedList;
import java.util.List;

public final class HistoriesAdapter extends RecyclerView.Adapter<HistoriesAdapter.HistoriesViewHolder> {
    
    private final List<HistoriesModule> items = new LinkedList<>();
    /**
     * Unlike items, this list is never sorted, so it keeps the records in arrival order.
     */
    private final List<HistoriesModule> allItems = new LinkedList<>();
    private Context context;
    public HistoriesListener listener;
    
    @SuppressLint("NotifyDataSetChanged")
    public void setHistories(List<HistoriesModule> items) {
        // This replaces the displayed rows. allItems starts over here and appendHistories adds to it.
        this.items.clear();
        this.items.addAll(items);
        allItems.clear();
        allItems.addAll(items);
        // newest first
        this.items.sort((item, nextItem) -> {
            // Both timestamps go through cover and are then parsed with the same pattern, so two
            // records whose times format to the same string compare as equal and keep no fixed
            // order between them.
            String time = Convert.Timestamp.cover(item.getHds_gxtime(), "yyyy-MM-dd HH:mm:ss");
            String nextTime = Convert.Timestamp.cover(nextItem.getHds_gxtime(), "yyyy-MM-dd HH:mm:ss");
            // Returning 1 when the first item is earlier puts later timestamps ahead of earlier
            // ones; equal timestamps compare as equal.
            if (Convert.Timestamp.toDate(time, "yyyy-MM-dd HH:mm:ss").before(Convert.Timestamp.toDate(nextTime, "yyyy-MM-dd HH:mm:ss"))) {
                return 1;
            }
            return time.equals(nextTime) ? 0 : -1;
        });
        this.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void appendHistories(List<HistoriesModule> items) {
        // The whole list is sorted again after adding, so a batch of older records lands among the
        // existing rows by time rather than at the end.
        this.items.addAll(items);
        this.items.sort((item, nextItem) -> {
            String time = Convert.Timestamp.cover(item.getHds_gxtime(), "yyyy-MM-dd HH:mm:ss");
            String nextTime = Convert.Timestamp.cover(nextItem.getHds_gxtime(), "yyyy-MM-dd HH:mm:ss");
            if (Convert.Timestamp.toDate(time, "yyyy-MM-dd HH:mm:ss").before(Convert.Timestamp.toDate(nextTime, "yyyy-MM-dd HH:mm:ss"))) {
                return 1;
            }
            return time.equals(nextTime) ? 0 : -1;
        });
        // Only the new batch is added, unsorted, after what setHistories stored.
        allItems.addAll(items);
        this.notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @Override
    public HistoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        AdapterHistoriesBinding binding = AdapterHistoriesBinding.inflate(LayoutInflater.from(context), parent, false);
        return new HistoriesViewHolder(binding);
    }
    
    @Override
    public void onBindViewHolder(HistoriesViewHolder holder, int position) {
        try {
            // cover turns the raw time into text, and refining is then given that text with the
            // same pattern as both input and output.
            String refineHdsGxTime = Convert.Timestamp.refining(Convert.Timestamp.cover(items.get(position).getHds_gxtime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
            holder.binding.historiesAcquisitionTime.setText(refineHdsGxTime);
            holder.binding.historiesBakingStage.setText(items.get(position).getHds_cs());
            holder.binding.historiesDryBulb1.setText(items.get(position).getHds_uyt());
            holder.binding.historiesDryBulb2.setText(items.get(position).getHds_dyt());
            holder.binding.historiesTargetDryBulb.setText(items.get(position).getHds_dryt());
            holder.binding.historiesWetBulb1.setText(items.get(position).getHds_utt());
            holder.binding.historiesWetBulb2.setText(items.get(position).getHds_dtt());
            holder.binding.historiesTargetWetBulb.setText(items.get(position).getHds_wett());
            // Even positions get white and odd ones the alternate stripe, so position 5 is
            // striped.
            if (position % 2 == 0) {
                holder.binding.historiesLayout.setBackgroundColor(context.getResources().getColor(R.color.white, context.getTheme()));
            } else {
                holder.binding.historiesLayout.setBackgroundColor(context.getResources().getColor(R.color.list_stripe_bg_alt, context.getTheme()));

            }
            // Codes 0, 9, 10 and 11 show fixed labels and any other code shows as given, so "3"
            // shows 3. A null gear throws here after the other fields are already set, and the
            // catch below receives it.
            switch (items.get(position).getHds_gears()) {
                case "0":
                    holder.binding.historiesFireGear.setText("点火");
                    break;
                case "9":
                    holder.binding.historiesFireGear.setText("H");
                    break;
                case "10":
                    holder.binding.historiesFireGear.setText("灭火");
                    break;
                case "11":
                    holder.binding.historiesFireGear.setText("待机");
                    break;
                default:
                    holder.binding.historiesFireGear.setText(items.get(position).getHds_gears());
                    break;
            }
        } catch (Exception exc) {
            // Catches any binding failure and passes it to Toasts.e, leaving the row partly
            // filled.
            Toasts.e("历史纪录适配器异常", exc);
        }
    }
    
    @SuppressLint("NonConstantResourceId")
    protected static class HistoriesViewHolder extends RecyclerView.ViewHolder {
        private final AdapterHistoriesBinding binding;
        
        protected HistoriesViewHolder(AdapterHistoriesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    
    public void setListener(HistoriesListener listener) {
        this.listener = listener;
    }
    
    public interface HistoriesListener {
    }
}
