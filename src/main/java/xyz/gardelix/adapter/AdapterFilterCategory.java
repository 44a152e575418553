/*
 * Shows a list of category strings in which at most one row is selected at a time. The selected
 * index lives in selectedPosition. A click records the tapped row's position and asks the adapter
 * to rebind both the old and the new row. Binding then paints the selected row with white text and
 * every other row with black text.
 */
package xyz.gardelix.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import xyz.gardelix.app.R;

public class AdapterFilterCategory extends RecyclerView.Adapter<AdapterFilterCategory.MyViewHolder> {

    private ArrayList<String> mainList;
    /**
     * -1 means no row is selected. setSelectedPosition can preselect a row, but it does not notify
     * the adapter, so the change shows only on the next rebind.
     */
    private int selectedPosition = -1;
    public AdapterFilterCategory(@NotNull
                                         ArrayList<String> mainList) {
        this.mainList = mainList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_filter_cat_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String text = mainList.get(position);
        holder.tvText.setText(text);
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
            holder.tvText.setTextColor(ContextCompat.getColor(holder.tvText.getContext(),R.color.white));
        } else {
            holder.itemView.setSelected(false);
            holder.tvText.setTextColor(ContextCompat.getColor(holder.tvText.getContext(),R.color.black));
        }
        holder.itemView.setOnClickListener(view -> {
            // The old row is rebound first so that it loses its highlight: moving from row 2 to
            // row 5 rebinds 2 and then 5. The guard skips this step when nothing was selected yet.
            if (selectedPosition >= 0) {
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = holder.getAdapterPosition();
            notifyItemChanged(selectedPosition);
        });
    }

    @Override
    public int getItemCount() {
        return mainList != null ? mainList.size() : 0;
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvText)
        TextView tvText;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
