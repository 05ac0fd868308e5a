/*
 * Supplies a list with three identical rows of the about-us log layout; the rows are inflated but
 * never filled with data, so each shows only what the layout itself holds.
 */
package adapter.bake;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sy.lk.bake.databinding.AdapterAboutUsLogBinding;

public final class AboutUsLogAdapter extends RecyclerView.Adapter<AboutUsLogAdapter.AboutUsLogViewHolder> {

    @NonNull
    @Override
    public AboutUsLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterAboutUsLogBinding binding = AdapterAboutUsLogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AboutUsLogViewHolder(binding);
    }

    /**
     * Binding does nothing, so every row looks the same whatever its position.
     */
    @Override
    public void onBindViewHolder(@NonNull AboutUsLogViewHolder aboutUsLogViewHolder, int position) {

    }

    @Override
    public int getItemCount() {
        // A fixed count that depends on no data; changing it changes how many rows appear.
        return 3;
    }

    protected static class AboutUsLogViewHolder extends RecyclerView.ViewHolder {
        protected AboutUsLogViewHolder(@NonNull AdapterAboutUsLogBinding binding) {
            super(binding.getRoot());
        }
    }
}
