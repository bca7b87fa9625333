/*
 * Shows HomeExitModel entries as app tiles, each with a logo loaded by Glide and a name that can
 * scroll. A tap launches nothing itself. It joins Constants.PLAYSTORE_URL with the entry's app URL
 * and hands that string to the ClickItem registered through RegisterInterface. The constructor
 * keeps the caller's list object itself, so later edits to it appear after a notify call.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.HomeExitModel;

import java.util.ArrayList;

public class CompanyAppAdAdapter extends RecyclerView.Adapter<CompanyAppAdAdapter.MyViewHolder> {
    private ArrayList<HomeExitModel> itemList;
    private Context context;
    private ImageView imgHome;

    private ClickItem clickItem;

    /**
     * May be called at any time; a tap is ignored while no listener is registered.
     */
    public void RegisterInterface(final ClickItem clickItem) {
        this.clickItem = clickItem;

    }

    public CompanyAppAdAdapter(Context context, ArrayList<HomeExitModel> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_company_ad_apps, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            final HomeExitModel model = itemList.get(position);
            // With no image, Glide.clear cancels any load still pending on this recycled view, so
            // a logo meant for an earlier row cannot land here late.
            if (model.getAppImg() != null) {
                Glide.with(context).load(model.getAppImg())
                        .asBitmap().into(new BitmapImageViewTarget(holder.imgApplicationLogo) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1) {
                        holder.imgApplicationLogo.setImageBitmap(bitmap);
                        // The progress bar is hidden only after a non-null bitmap arrives; until
                        // then it stays visible.
                        if (bitmap != null) {
                            holder.imgApplicationLogo.setVisibility(View.VISIBLE);
                            holder.progressBar1.setVisibility(View.GONE);
                        }

                    }
                });
            } else {
                Glide.clear(holder.imgApplicationLogo);
            }
            holder.txtApplicationName.setText(itemList.get(position).getAppName());
            // A TextView has to be selected before a marquee can scroll its text.
            holder.txtApplicationName.setSelected(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItem != null)
                        clickItem.click(Constants.PLAYSTORE_URL + itemList.get(position).getAppUrl());
                }
            });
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
         * Field initializers run after the superclass constructor has set itemView, so these
         * lookups see the inflated row.
         */
        private ImageView imgApplicationLogo = itemView.findViewById(R.id.imgApplicationLogo);
        private TextView txtApplicationName = itemView.findViewById(R.id.txtApplicationName);
        private ProgressBar progressBar1 = itemView.findViewById(R.id.progressBar1);

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ClickItem {
        void click(String appLink);
    }
}
