/*
 * Lists share recipients, showing the name and phone of each ShareListModule. setItems replaces
 * the rows, appendItems adds to the end, and both refresh every row. A tap on a row's submit view
 * hands that row's module to the ShareListListener, so setListener must be called before the first
 * tap. Binding uses the Context saved when a holder is created for the stripe colours.
 */
package adapter.bake;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sy.lk.bake.R;
import com.sy.lk.bake.activity.module.ShareListModule;
import com.sy.lk.bake.databinding.AdapterShareListBinding;

import java.util.LinkedList;
import java.util.List;

/**
 * 分享人列表
 */
public final class ShareListAdapter extends RecyclerView.Adapter<ShareListAdapter.ShareListViewHolder> {
    
    private final List<ShareListModule> items = new LinkedList<>();
    
    private ShareListListener listener;
    
    private Context context;
    
    /**
     * Reads the entry at the position captured when the row was bound, looking it up in the list
     * as it is when the tap happens.
     */
    private void onShareClick(int position, View v) {
        listener.onShare(items.get(position));
    }
    
    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<ShareListModule> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }
    
    @SuppressLint("NotifyDataSetChanged")
    public void appendItems(List<ShareListModule> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return items.isEmpty() ? 0 : items.size();
    }
    
    @Override
    public void onBindViewHolder(ShareListViewHolder holder, int position) {
        // Even positions get white and odd ones list_stripe_bg, so position 1 is striped.
        if (position % 2 == 0) {
            holder.binding.shareListLayout.setBackgroundColor(context.getResources().getColor(R.color.white, context.getTheme()));
        } else {
            holder.binding.shareListLayout.setBackgroundColor(context.getResources().getColor(R.color.list_stripe_bg, context.getTheme()));
        }
        holder.binding.shareListUser.setText(items.get(position).getHds_name());
        holder.binding.shareListMobile.setText(items.get(position).getHds_phone());
        // Set on each bind because holders are recycled and the captured position must match the
        // row now shown.
        holder.binding.shareListSubmit.setOnClickListener(view -> onShareClick(position, view));
    }
    
    @Override
    public ShareListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ShareListViewHolder(AdapterShareListBinding.inflate(LayoutInflater.from(context), parent, false));
    }
    
    public void setListener(ShareListListener listener) {
        this.listener = listener;
    }
    
    @SuppressLint("NonConstantResourceId")
    protected static class ShareListViewHolder extends RecyclerView.ViewHolder {
        private final AdapterShareListBinding binding;
        
        protected ShareListViewHolder(AdapterShareListBinding binding) {
            // The holder's item view is shareListLayout, the same view that binding stripes.
            super(binding.shareListLayout);
            this.binding = binding;
        }
    }
    
    public interface ShareListListener {
        void onShare(ShareListModule module);
    }
}
