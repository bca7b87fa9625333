/*
 * Binds a list of SubCategory entries into horizontal promo rows, each showing a Glide-loaded
 * icon, a name and an Open or Download label chosen by the entry's install flag. The host builds
 * the adapter with a Context and the list, then calls RegisterInterface; until then taps do
 * nothing, because the click listener first checks for a ClickItem. Tapping an installed entry
 * launches its package through the PackageManager. Tapping any other entry hands the callback
 * PLAYSTORE_URL joined with the entry's app link.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.SubCategory;

import java.util.ArrayList;

public class SecondHorizontalListAdapter extends RecyclerView.Adapter<SecondHorizontalListAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<SubCategory> itemList;
    /**
     * Null until RegisterInterface runs; taps on bound rows are ignored while it stays null.
     */
    private ClickItem clickItem;


    /**
     * Replaces any earlier callback, and rows that are already bound use the new one, since their
     * listeners read this field at tap time.
     */
    public void RegisterInterface(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Field initializers run after super(view) has set itemView, so these lookups succeed only if
     * the ids exist in row_horizontal_ad.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivApplicationLogo = itemView.findViewById(R.id.ivApplicationLogo);
        private TextView tvApplicationName = itemView.findViewById(R.id.tvApplicationName);
        private TextView tvDownload = itemView.findViewById(R.id.tvDownload);

        public MyViewHolder(View view) {
            super(view);
        }

    }

    public SecondHorizontalListAdapter(Context context, ArrayList<SubCategory> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row RecyclerView layout
        // params without adding it to the parent, which the RecyclerView does itself.
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_horizontal_ad, parent, false);
        return new MyViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The label follows the install flag at bind time, and onClick rereads the same flag, so
        // label and action agree unless the entry changes in between.
        if (itemList.get(position).isCheckInstallOrNot()) {
            holder.tvDownload.setText("Open");
        } else {
            holder.tvDownload.setText("Download");
        }
        try {
            // From here on the row is bound inside a try, so an exception leaves the rest of the
            // row as the recycled holder last showed it.
            final SubCategory AppIdModel = itemList.get(position);
            if (AppIdModel.getIcon() != null) {
                Glide.with(context).load(AppIdModel.getIcon()).asBitmap().into(new BitmapImageViewTarget(holder.ivApplicationLogo) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                        holder.ivApplicationLogo.setImageBitmap(resource);
                        // Visibility is only ever raised here, so a logo hidden in the layout
                        // appears once a bitmap arrives.
                        if (resource != null) {
                            holder.ivApplicationLogo.setVisibility(View.VISIBLE);
                        }
                    }
                });


            } else {
                // Clearing cancels any pending load on a recycled view, so an icon meant for an
                // earlier row cannot land on this one.
                Glide.clear(holder.ivApplicationLogo);
            }
            // When the name is null, the row shows the layout's placeholder name.
            if (itemList.get(position).getName() != null) {
                holder.tvApplicationName.setText(itemList.get(position).getName());
            } else {
                holder.tvApplicationName.setText(R.string.lbl_app);
            }

            // The listener captures the bind-time position and AppIdModel. The launch path uses
            // AppIdModel's link, while the store path rereads itemList at that position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickItem != null) {
                        if (itemList.get(position).isCheckInstallOrNot()) {
                            try {
                                // For installed entries the app link is used as a package name.
                                // Any failure in the lookup or the launch is printed and the tap
                                // does nothing more.
                                Intent intent = context.getPackageManager().getLaunchIntentForPackage(AppIdModel.getAppLink());
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Example: an app link of com.example.app gives PLAYSTORE_URL followed
                            // directly by com.example.app, since no separator is added here.
                            clickItem.click(Constants.PLAYSTORE_URL + itemList.get(position).getAppLink());
                        }
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list passed to the constructor, which the adapter
        // never replaces.
        return itemList.size();
    }


    public interface ClickItem {
        void click(String link);
    }
}
