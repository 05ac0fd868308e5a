/*
 * Shows a bake curve as rows, one per BakeCurveSetModule, with stage, mode, dry bulb, wet bulb and
 * stage time. setItems replaces the rows, records the current stage and refreshes the whole list,
 * so every row is bound again. Creating a holder saves the parent's Context, and binding uses it
 * for every colour, so binding depends on RecyclerView creating a holder before binding it. Taps
 * on the dry bulb, wet bulb and stage time fields go to three separate listeners, each given the
 * row's binding and position so the caller can change that row in place.
 */
package adapter.bake;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.lorretec.reduce.tools.Convert;
import com.lorretec.reduce.tools.Toasts;
import com.sy.lk.bake.R;
import com.sy.lk.bake.activity.module.BakeCurveSetModule;
import com.sy.lk.bake.databinding.AdapterBakeCurveSetBinding;

import java.util.LinkedList;
import java.util.List;

/**
 * 烘焙曲线设置
 */
public final class BakeCurveSetAdapter extends RecyclerView.Adapter<BakeCurveSetAdapter.BakeCurveSetViewHolder> {
    
    /**
     * Backing rows, emptied and refilled only by setItems, so getItemCount and binding always read
     * the same list.
     */
    private final List<BakeCurveSetModule> items = new LinkedList<>();
    
    private DbsClickListener dbsListener;
    private WbsClickListener wbsListener;
    private StageTimeClickListener stageTimeListener;
    /**
     * Compared with each row's stage during binding to pick the row that gets the badge; a null
     * value matches no row.
     */
    private String currentStage;
    
    private Context context;
    
    public void setDbsListener(DbsClickListener dbsListener) {
        this.dbsListener = dbsListener;
    }
    
    /**
     * Called without a null check, so setDbsListener must run before any dry bulb is tapped; the
     * same holds for the wet bulb and stage time handlers below.
     */
    private void onDbsClick(BakeCurveSetViewHolder holder, int position, View v) {
        dbsListener.onDbsClick(holder.binding, position);
    }
    
    public void setWbsListener(WbsClickListener wbsListener) {
        this.wbsListener = wbsListener;
    }
    
    private void onWbsClick(BakeCurveSetViewHolder holder, int position, View v) {
        wbsListener.onWbsClick(holder.binding, position);
    }
    
    public void setStageTimeListener(StageTimeClickListener stageTimeListener) {
        this.stageTimeListener = stageTimeListener;
    }
    
    private void onStageTimeClick(BakeCurveSetViewHolder holder, int position, View v) {
        stageTimeListener.onStageTimeClick(holder.binding, position);
    }
    
    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<BakeCurveSetModule> items, String currentStage) {
        this.items.clear();
        this.currentStage = currentStage;
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(BakeCurveSetViewHolder holder, int position) {
        try {
            // Listeners are set again on each bind because holders are recycled; each lambda keeps
            // the position of this bind, and the full refresh in setItems binds every row again.
            holder.binding.bakeCurveSetDbs.setOnClickListener(view -> onDbsClick(holder, position, view));
            holder.binding.bakeCurveSetWbs.setOnClickListener(view -> onWbsClick(holder, position, view));
            holder.binding.bakeCurveSetStageTime.setOnClickListener(view -> onStageTimeClick(holder, position, view));
            holder.binding.bakeCurveSetStage.setText(items.get(position).getStage());
            holder.binding.bakeCurveSetMode.setText(items.get(position).getMode());
            
            String dryBulb = items.get(position).getDryBulb();
            // The dash placeholder is shown as it is. Other values are parsed and shown without
            // trailing zeros, so 38.5 shows as 38.5 and 38.0 as 38. A null dry bulb throws here.
            holder.binding.bakeCurveSetDbs.setText(dryBulb.equals("—") ? "—" : Convert.Scm.set(dryBulb).stripTrailingZeros().toPlainString());
            holder.binding.bakeCurveSetWbs.setText(items.get(position).getWetBulb());
            holder.binding.bakeCurveSetStageTime.setText(items.get(position).getStageTime());
    
            // Reads back the shown text, so a dash in either field greys both fields; for example,
            // a dry bulb of 38 with a wet bulb of — shows both in text_gray.
            String db = holder.binding.bakeCurveSetDbs.getText().toString().trim();
            String wb = holder.binding.bakeCurveSetWbs.getText().toString().trim();
            // Both branches set a colour because a recycled view otherwise keeps the colour from
            // its previous row.
            if (wb.equals("—") || db.equals("—")) {
                holder.binding.bakeCurveSetDbs.setTextColor(context.getResources().getColor(R.color.text_gray, context.getTheme()));
                holder.binding.bakeCurveSetWbs.setTextColor(context.getResources().getColor(R.color.text_gray, context.getTheme()));
            } else {
                holder.binding.bakeCurveSetDbs.setTextColor(context.getResources().getColor(R.color.value_normal, context.getTheme()));
                holder.binding.bakeCurveSetWbs.setTextColor(context.getResources().getColor(R.color.value_normal, context.getTheme()));
            }
            
            // Even positions get white and odd ones the alternate stripe, so position 3 is
            // striped.
            if (position % 2 == 0) {
                holder.binding.bakeCurveSetLayout.setBackgroundColor(context.getResources().getColor(R.color.white, context.getTheme()));
            } else {
                holder.binding.bakeCurveSetLayout.setBackgroundColor(context.getResources().getColor(R.color.list_stripe_bg_alt, context.getTheme()));
            }
            
            holder.binding.bakeCurveSetBadge.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightCenter);
            // mark the row of the current stage
            if (items.get(position).getStage().equals(currentStage)) {
                holder.binding.bakeCurveSetBadge.showCirclePointBadge();
            } else {
                holder.binding.bakeCurveSetBadge.hiddenBadge();
            }
        } catch (Exception e) {
            // Any failure while binding, such as a null stage, is passed to Toasts.e with the
            // class name as tag and leaves the row partly filled.
            Toasts.e(BakeCurveSetAdapter.class.getName(), e);
        }
    }
    
    @Override
    public BakeCurveSetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here for use in onBindViewHolder.
        context = parent.getContext();
        return new BakeCurveSetViewHolder(AdapterBakeCurveSetBinding.inflate(LayoutInflater.from(context), parent, false));
    }
    
    @SuppressLint("NonConstantResourceId")
    public static class BakeCurveSetViewHolder extends RecyclerView.ViewHolder {
        private final AdapterBakeCurveSetBinding binding;
        
        protected BakeCurveSetViewHolder(AdapterBakeCurveSetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder because the margin is the same for every row, while the gravity
            // is set on each bind.
            binding.bakeCurveSetBadge.getBadgeViewHelper().setBadgeHorizontalMarginDp(30);
        }
    }
    
    public interface DbsClickListener {
        /**
         * The binding lets the handler update that row's views directly; the position indexes the
         * list last passed to setItems.
         */
        void onDbsClick(AdapterBakeCurveSetBinding binding, int position);
    }
    
    public interface WbsClickListener {
        void onWbsClick(AdapterBakeCurveSetBinding binding, int position);
    }
    
    public interface StageTimeClickListener {
        void onStageTimeClick(AdapterBakeCurveSetBinding binding, int position);
    }
}
