/*
 * Displays a list of alarm texts, one per row, all replaced at once through setAlarms. Rows whose
 * text is exactly "无" are drawn in the bake_alarm_none color and all others in bake_alarm_text,
 * using a Context taken from the parent when holders are created.
 */
package adapter.bake;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sy.lk.bake.R;
import com.sy.lk.bake.databinding.AdapterBakeDataAlarmBinding;

import java.util.LinkedList;
import java.util.List;

public final class BakeDataAlarmAdapter extends RecyclerView.Adapter<BakeDataAlarmAdapter.BakeDataAlarmViewHolder> {

    /**
     * The adapter's own copy; setAlarms refills it instead of keeping the caller's list.
     */
    private final List<String> alarmTexts;
    private Context context;

    public BakeDataAlarmAdapter() {
        alarmTexts = new LinkedList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setAlarms(List<String> alarmTexts) {
        // Clearing first makes the call a replacement; a null list throws after the old texts have
        // already been removed.
        this.alarmTexts.clear();
        this.alarmTexts.addAll(alarmTexts);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BakeDataAlarmViewHolder bakeDataAlarmViewHolder, int i) {
        // An exact, case-sensitive comparison, and a null entry throws here. Both branches set the
        // color because holders are reused across rows.
        if ( alarmTexts.get(i).equals("无")) {
            BakeDataAlarmViewHolder.getBinding(bakeDataAlarmViewHolder).alarmInfo.setTextColor(context.getResources().getColor(R.color.bake_alarm_none, context.getTheme()));
        } else {
            BakeDataAlarmViewHolder.getBinding(bakeDataAlarmViewHolder).alarmInfo.setTextColor(context.getResources().getColor(R.color.bake_alarm_text, context.getTheme()));
        }
        BakeDataAlarmViewHolder.getBinding(bakeDataAlarmViewHolder).alarmInfo.setText(alarmTexts.get(i));
    }

    @NonNull
    @Override
    public BakeDataAlarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Needed by onBindViewHolder to resolve colors, so a holder must be created before any
        // bind.
        context = parent.getContext();
        AdapterBakeDataAlarmBinding binding = AdapterBakeDataAlarmBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BakeDataAlarmViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return alarmTexts.isEmpty() ? 0 : alarmTexts.size();
    }

    @SuppressLint("NonConstantResourceId")
    public static class BakeDataAlarmViewHolder extends RecyclerView.ViewHolder {

        private final AdapterBakeDataAlarmBinding binding;

        public BakeDataAlarmViewHolder(@NonNull AdapterBakeDataAlarmBinding binding) {
            // The holder's item view is the alarmInfo view itself, not the binding root.
            super(binding.alarmInfo);
            this.binding = binding;
        }

        private static AdapterBakeDataAlarmBinding getBinding(@NonNull BakeDataAlarmViewHolder bakeDataAlarmViewHolder) {
            return bakeDataAlarmViewHolder.binding;
        }

    }
}
