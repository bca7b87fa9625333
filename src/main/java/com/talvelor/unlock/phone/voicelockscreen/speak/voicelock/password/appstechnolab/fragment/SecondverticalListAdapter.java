/*
 * Binds SubCategory entries into vertical promo rows, setting an Open or Download label from each
 * install flag, the name or a fallback string, and a Glide-loaded icon. Taps are handled only
 * after RegisterInterface supplies a ClickItem. Installed apps are launched by treating the app
 * link as a package name, and other entries send the callback PLAYSTORE_URL joined with that link.
 * The whole bind runs in one try, so an error in any step skips the rest of that row's binding and
 * is only printed.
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

public class SecondverticalListAdapter extends RecyclerView.Adapter<SecondverticalListAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<SubCategory> itemList;
    /**
     * Stays null until RegisterInterface is called, and the click listener checks it before doing
     * anything.
     */
    private ClickItem clickItem;


    public void RegisterInterface(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Field initializers run after super(view), so itemView is already set when these lookups
     * against row_vertical_ad happen.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvInstallRange = itemView.findViewById(R.id.tvInstallRange);
        private TextView tvAppName = itemView.findViewById(R.id.tvAppName);
        private ImageView ivApplicationLogo = itemView.findViewById(R.id.ivApplicationLogo);
        private ImageView ivStar = itemView.findViewById(R.id.ivStar);
        private TextView tv_Download = itemView.findViewById(R.id.tv_download);

        public MyViewHolder(View view) {
            super(view);
        }

    }

    public SecondverticalListAdapter(Context context, ArrayList<SubCategory> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the row receives the parent's layout params but is left for the
        // RecyclerView to attach.
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vertical_ad, parent, false);
        return new MyViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            final SubCategory AppIdModel = itemList.get(position);
            // Unlike the horizontal adapter, the label is set inside the try, so a failing lookup
            // here also skips the label.
            if (itemList.get(position).isCheckInstallOrNot()) {
                holder.tv_Download.setText("Open");
            } else {
                holder.tv_Download.setText("Download");
            }
            // A null name falls back to the lbl_app string resource, so a recycled row never keeps
            // the previous entry's name.
            if (AppIdModel.getName() != null) {
                holder.tvAppName.setText(AppIdModel.getName());
            } else {
                holder.tvAppName.setText(R.string.lbl_app);
            }
            if (AppIdModel.getIcon() != null) {
                // The target is bound to this holder's ImageView, so loading into it again for a
                // recycled row replaces the earlier request.
                Glide.with(context).load(AppIdModel.getIcon()).asBitmap().into(new BitmapImageViewTarget(holder.ivApplicationLogo) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.ivApplicationLogo.setImageBitmap(resource);
                        // The logo is only made visible and never hidden again, which reveals a
                        // logo hidden in the layout once its bitmap is ready.
                        if (resource != null) {
                            holder.ivApplicationLogo.setVisibility(View.VISIBLE);
                        }
                    }
                });

            } else {
                // With no icon, any pending load for the recycled view is cancelled so an old icon
                // does not appear on this row.
                Glide.clear(holder.ivApplicationLogo);
            }
            // The click listener is replaced on every bind, so a recycled row acts on its current
            // position, not the one it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickItem != null) {
                        if (itemList.get(position).isCheckInstallOrNot()) {
                            try {
                                // The app link is used as a package name. If the lookup or the
                                // launch throws, the exception is printed and the tap ends there.
                                Intent intent = context.getPackageManager().getLaunchIntentForPackage(AppIdModel.getAppLink());
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Uninstalled entries go to the host callback. Example: a link of
                            // com.example.app gives PLAYSTORE_URL directly followed by
                            // com.example.app.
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
        // Reads the size of the constructor's list each time, so entries added to that list count
        // after the adapter is notified.
        return itemList.size();
    }


    public interface ClickItem {
        void click(String link);
    }
}
