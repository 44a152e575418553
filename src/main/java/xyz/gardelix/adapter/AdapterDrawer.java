/*
 * Feeds a RecyclerView of drawer rows from a list of DrawerMenu items: items of type OPTIONS
 * become menu rows and every other type becomes a profile header. getItemViewType picks a layout
 * code, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the row from
 * the item or, for the header, from the user data stored by setHeader. Clicks on both row kinds
 * reach the listener given at construction with the holder, its current adapter position and the
 * item.
 */
package xyz.gardelix.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import xyz.gardelix.app.BaseActivity2;
import xyz.gardelix.app.R;
import xyz.gardelix.dataStore.IJobsListner;
import xyz.gardelix.kotlinAdapter.DrawerMenu;
import xyz.gardelix.kotlinAdapter.MENU_ITEM_TYPE;
import xyz.gardelix.network.Site;
import xyz.gardelix.response.Profile;
import xyz.gardelix.utils.Utils;

public class AdapterDrawer extends RecyclerView.Adapter<AdapterDrawer.MyViewHolder> {

    /**
     * The two codes only need to differ; they pick the layout in onCreateViewHolder and the branch
     * in onBindViewHolder.
     */
    private static final int VIEW_DRAWER_ITEM = 3;
    private static final int VIEW_HEADER = 4;
    private List<DrawerMenu> drawerItem;
    private BaseActivity2.UserData userData;
    private IJobsListner.IOnClickListner iOnClickListner;
    private Profile profileData;

    public AdapterDrawer(List<DrawerMenu> drawerItem, IJobsListner.IOnClickListner iOnClickListner) {
        this.drawerItem = drawerItem;
        this.iOnClickListner = iOnClickListner;
    }


    @Override
    public int getItemViewType(int position) {
        return drawerItem.get(position).getType() == MENU_ITEM_TYPE.OPTIONS ? VIEW_DRAWER_ITEM : VIEW_HEADER;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_DRAWER_ITEM)
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.single_group_row, parent, false), viewType);
        else
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.single_drawer_header, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DrawerMenu item = drawerItem.get(position);
        if (holder.getItemViewType() == VIEW_HEADER) {

            if (userData != null) {
                Utils.debugger("PROFILE IMAGE ", "" + userData.toString());
                if (!TextUtils.isEmpty(userData.getImage())) {
                    // The image value is appended to the upload base URL, and circleCrop renders
                    // it as a round avatar; an empty value leaves the image untouched.
                    Utils.loadImage(holder.ivImage, new RequestOptions().circleCrop(), Site.uploadUrl() + userData.getImage());
                }
                holder.tvTitle.setText(userData.getEmail());
                // The position is read when the row is clicked rather than captured at bind time,
                // so it stays right after rows move.
                holder.itemView.setOnClickListener(view -> iOnClickListner.onClick(holder, holder.getAdapterPosition(), item));
            }
        } else {
            if (iOnClickListner != null) {
                holder.itemView.setOnClickListener(view -> iOnClickListner.onClick(holder, holder.getAdapterPosition(), item));
            }
            holder.tvTitle.setText(item.getTitle());
            if (holder.ivIcon != null) {
                // Icons are stored by drawable name and resolved to a resource id at bind time;
                // getIdentifier returns 0 for an unknown name, so no image is set in that case.
                int menuIcon = holder.ivIcon.getContext().getResources().getIdentifier(item.getIcon(), "drawable",
                        holder.ivIcon.getContext().getPackageName());
                if (menuIcon > 0)
                    holder.ivIcon.setImageResource(menuIcon);
            }

        }
        // Only the last row hides its divider: with 5 items, position 4 hides it and positions 0
        // to 3 show it. Both branches set visibility because holders are reused.
        if (position == getItemCount() - 1) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return drawerItem != null ? drawerItem.size() : 0;
    }

    public void setHeader(@NotNull BaseActivity2.UserData userData) {
        this.userData = userData;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @Nullable
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @Nullable
        @BindView(R.id.vLine)
        View vLine;
        @Nullable
        @BindView(R.id.ivIcon)
        ImageView ivIcon;

        public MyViewHolder(View view, int type) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
