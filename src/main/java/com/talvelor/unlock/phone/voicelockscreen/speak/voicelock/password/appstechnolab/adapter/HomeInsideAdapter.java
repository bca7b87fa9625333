/*
 * Shows one sub-category's apps as tiles, each with an icon, a name and a button label that
 * depends on whether the app is marked installed. On a tap, an installed app is started through
 * the package manager's launch intent for the package named by getAppLink. Otherwise a view intent
 * opens Constants.PLAYSTORE_URL followed by that same value. So getAppLink serves both as a
 * package name and as the store-link suffix. The installed flag is read from the model's
 * isCheckInstallOrNot; this adapter does not check the device itself.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.adapter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.SubCategory;

import java.util.ArrayList;

public class HomeInsideAdapter extends RecyclerView.Adapter<HomeInsideAdapter.MyViewHolder> {
    private ArrayList<SubCategory> itemList;
    private Context context;

    private ClickItem clickItem;

    public void RegisterInterface(final ClickItem clickItem) {
        this.clickItem = clickItem;

    }

    public HomeInsideAdapter(Context context, ArrayList<SubCategory> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_horizontal_ad, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            final SubCategory AppIdModel = itemList.get(position);
            // With no icon, Glide.clear cancels any pending load on this recycled view, so a
            // previous tile's icon cannot show up late.
            if (AppIdModel.getIcon() != null) {
                Glide.with(context).load(AppIdModel.getIcon())
                        .asBitmap().into(new BitmapImageViewTarget(holder.ivApplicationLogo) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1) {
                        holder.ivApplicationLogo.setImageBitmap(bitmap);
                        // The icon view is made visible only once a non-null bitmap has arrived.
                        if (bitmap != null) {
                            holder.ivApplicationLogo.setVisibility(View.VISIBLE);
                        }

                    }
                });
            } else {
                Glide.clear(holder.ivApplicationLogo);
            }

            // A null name falls back to the lbl_app string, so a recycled tile never keeps a
            // previous app's name.
            if (itemList.get(position).getName() != null) {
                holder.tvApplicationName.setText(itemList.get(position).getName());
            } else {
                holder.tvApplicationName.setText(R.string.lbl_app);
            }
            // The label and the click action read the same flag, so "open" always pairs with
            // launching and "download" with the store link.
            if (itemList.get(position).isCheckInstallOrNot()) {
                holder.tvDownload.setText(context.getString(R.string.open));
            } else {
                holder.tvDownload.setText(context.getString(R.string.download));
            }
            holder.rlInsideMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Built before the branch but used only when the app is not marked installed.
                    String appLink = Constants.PLAYSTORE_URL + itemList.get(position).getAppLink();
                    if (itemList.get(position).isCheckInstallOrNot()) {
                        try {
                            // getLaunchIntentForPackage returns null when the package has no
                            // launcher entry; any exception from starting the activity is printed
                            // and the tap does nothing.
                            Intent myIntent = context.getPackageManager().getLaunchIntentForPackage(AppIdModel.getAppLink());
                            context.startActivity(myIntent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // Opens whatever app handles ACTION_VIEW for the combined link; if
                            // none exists, the catch below prints the error and the tap does
                            // nothing.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLink)));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
            // Logs the installed flag on every bind, which helps trace why a tile shows "open" or
            // "download".
            Log.e("Chk Install==>", "" + itemList.get(position).isCheckInstallOrNot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Initialized after super(itemView) has run, so each lookup searches the inflated tile.
         */
        private TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        private TextView tvApplicationName = itemView.findViewById(R.id.tvApplicationName);
        private ImageView ivApplicationLogo = itemView.findViewById(R.id.ivApplicationLogo);
        private RelativeLayout rlInsideMain = itemView.findViewById(R.id.rlInsideMain);
        private TextView tvDownload = itemView.findViewById(R.id.tvDownload);

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ClickItem {
        void click(String appLink);
    }
}
