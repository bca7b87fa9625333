/*
 * Shows a RecyclerView list of HomeExitModel apps, with one row per model. Each row has a
 * Glide-loaded icon, a marquee-scrolling name and a tap action that opens a store page.
 * onBindViewHolder reads the model at the bound position and starts an asynchronous bitmap load
 * that fills the row's ImageView later. It also wires the row's click to an ACTION_VIEW intent
 * whose URI is Constants.PLAYSTORE_URL followed by the app's URL. The holder looks up all of its
 * views when it is constructed, and binding only fills them in.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.HomeExitModel;

import java.util.ArrayList;

public class TrandingAppAdapter extends RecyclerView.Adapter<TrandingAppAdapter.MyViewHolder> {
    private ArrayList<HomeExitModel> itemList = new ArrayList<>();

    private Context context;
    private ClickItem clickItem;

    public void RegisterInterface(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public interface ClickItem {
        void click(String title);
    }

    public TrandingAppAdapter(Context context, ArrayList<HomeExitModel> itemList) {

        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public TrandingAppAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tranding_app_list, parent, false);
        return new TrandingAppAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TrandingAppAdapter.MyViewHolder holder, final int position) {
        // Turning off recycling keeps this holder tied to this position. Because of that, the
        // Glide target below, which completes later, cannot draw an icon into a row that has been
        // reused for another app.
        holder.setIsRecyclable(false);
        try {
            HomeExitModel model = itemList.get(position);
            holder.imgAppIcon.clearAnimation();
            holder.txtAppName.setSelected(true);
            holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A load starts only for a non-null, non-empty image URL. Otherwise the icon and
            // progress views keep the visibility set by the layout.
            if (model.getAppImg() != null && !model.getAppImg().equalsIgnoreCase("")) {
                Glide.with(context)
                        .load(model.getAppImg())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // The bitmap is assigned even when null, but the icon is shown and
                                // the progress bar hidden only once a non-null bitmap arrives.
                                holder.imgAppIcon.setImageBitmap(resource);
                                if (resource != null) {
                                    holder.imgAppIcon.setVisibility(View.VISIBLE);
                                    holder.progress.setVisibility(View.GONE);
                                }
                            }
                        });
            }

            holder.txtAppName.setText(itemList.get(position).getAppName());

            holder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // itemList is read at tap time using the position captured at bind time. The
                    // prefix and the app's URL are joined by plain concatenation, with nothing
                    // added between them.
                    String appUrl = Constants.PLAYSTORE_URL + itemList.get(position).getAppUrl();
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
                    } catch (ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
         * Field initializers run after super(view) has set itemView, so these lookups see the
         * inflated row. They also use the outer adapter's context.
         */
        private ImageView imgAppIcon = (ImageView) itemView.findViewById(R.id.imgAppIcon);
        private ProgressBar progress = (ProgressBar) itemView.findViewById(R.id.progress_);
        private TextView txtAppName = (TextView) itemView.findViewById(R.id.txtAppName);
        private LinearLayout llMain = (LinearLayout) itemView.findViewById(R.id.llMain);
        private Animation mShakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
        private Animation marquee = AnimationUtils.loadAnimation(context, R.anim.marquee_anim);

        public MyViewHolder(View view) {
            super(view);

            // A marquee only scrolls while its TextView is selected, and binding repeats both of
            // these calls for each row.
            txtAppName.setSelected(true);
            txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        }
    }
}
