package xyz.gardelix.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import xyz.gardelix.app.R;

/**
 * Always shows 30 rows with no backing data. tvText is never filled in.
 */
public class AdapterFilterChild extends RecyclerView.Adapter<AdapterFilterChild.MyViewHolder> {

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_filter_child_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The checked icon is set only on click and never reset here, so a recycled holder keeps
        // its last icon.
        holder.itemView.setOnClickListener(view -> holder.ivBox.setImageResource(R.drawable.ic_checked_box_24dp));

    }

    @Override
    public int getItemCount() {
        // A fixed count that does not depend on any data.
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
