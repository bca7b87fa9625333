/*
 * Shows SubCategory entries as swipeable banner pages: each page inflates row_vp_slider, loads the
 * entry's banner with Glide, and opens the entry's Play Store page when its banner area is tapped.
 * instantiateItem adds the inflated view to the container and returns that same view as the page
 * key. isViewFromObject compares pages by identity and destroyItem removes them.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.SubCategory;

import java.util.ArrayList;

public class SliderAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private ArrayList<SubCategory> sliderModels = new ArrayList<>();

    public SliderAdapter(Context context, ArrayList<SubCategory> sliderModels) {
        this.mContext = context;
        this.sliderModels = sliderModels;
        // The inflater is fetched once from the constructor's Context and reused for every page.
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return sliderModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the very view it added; the
        // cast expects the layout root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.row_vp_slider, container, false);

        final ImageView ivSlider = itemView.findViewById(R.id.ivSlider);
        RelativeLayout rlBanner = itemView.findViewById(R.id.rlBanner);

        SubCategory sliderModel = sliderModels.get(position);

        // A null or empty banner URL skips loading, so the ImageView keeps whatever row_vp_slider
        // defines.
        if (sliderModel.getBanner() != null && !sliderModel.getBanner().equalsIgnoreCase("")) {
            // A SimpleTarget only delivers the bitmap to this callback, which sets it on ivSlider
            // itself.
            Glide.with(mContext).load(sliderModel.getBanner()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (resource != null) {
                        ivSlider.setImageBitmap(resource);
                    } else {
                        // A null bitmap falls back to the launcher icon, so the page does not stay
                        // empty.
                        ivSlider.setImageResource(R.drawable.ic_launcher);
                    }
                }
            });

        }

        rlBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is read again at tap time from the list at the captured position.
                String packageName = sliderModels.get(position).getAppLink();

                String gpLink = Constants.PLAYSTORE_URL + packageName;

                redirectStore(gpLink);

            }
        });

        // The page is added to the container before being returned, as PagerAdapter requires of
        // instantiateItem.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    /**
     * Opens the URL with ACTION_VIEW. NEW_TASK is needed when starting from a non-Activity
     * Context, and any failure, such as no app to handle the URL, is only printed.
     */
    private void redirectStore(String updateUrl) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(updateUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
