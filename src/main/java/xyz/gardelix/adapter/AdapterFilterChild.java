/*
 * Shows a fixed count of checkbox rows and remembers which positions have been tapped. The checked
 * set is the only state. Binding draws each row's box from that set, and a click adds the row's
 * current adapter position and redraws its box at once, without waiting for a rebind.
 */
package xyz.gardelix.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import butterknife.BindView;
import butterknife.ButterKnife;

import xyz.gardelix.app.R;

public class AdapterFilterChild extends RecyclerView.Adapter<AdapterFilterChild.MyViewHolder> {

    /**
     * Because this is a set, tapping the same row a second time leaves its contents unchanged.
     */
    private final Set<Integer> checked = new HashSet<>();

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_filter_child_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Checked rows are kept by position, so a recycled holder shows its new row's own state.
        holder.ivBox.setImageResource(checked.contains(position) ? R.drawable.ic_checked_box_24dp : R.drawable.ic_checkbox_blank);
        holder.itemView.setOnClickListener(view -> {
            // getAdapterPosition gives the row's index at click time rather than the position
            // captured when the row was bound.
            checked.add(holder.getAdapterPosition());
            holder.ivBox.setImageResource(R.drawable.ic_checked_box_24dp);
        });

    }

    @Override
    public int getItemCount() {
        return 30;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBox)
        ImageView ivBox;
        @BindView(R.id.tvText)
        TextView tvText;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
