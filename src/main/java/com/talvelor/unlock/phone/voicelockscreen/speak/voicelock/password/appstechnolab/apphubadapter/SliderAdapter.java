/*
 * Fills a ViewPager with one banner page per SubCategory in the list it is given. For each page,
 * instantiateItem inflates row_vp_slider, loads the item's banner URL through Glide as a bitmap
 * into the rounded image, and makes a tap on the banner container open that item's Play Store
 * details page. The inflated page view is also the key object returned to the pager, so
 * isViewFromObject compares it by identity and destroyItem removes that same view. The constructor
 * stores the caller's list without copying it, so getCount reports its current size.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.apphubadapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.SubCategory;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class SliderAdapter extends PagerAdapter {


    /**
     * The constructor replaces this empty list with the caller's list, which must be non-null
     * because getCount reads its size.
     */
    private ArrayList<SubCategory> sliderModels = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context mContext;


    public SliderAdapter(Context mContext, ArrayList<SubCategory> sliderModels) {
        this.mContext = mContext;
        this.sliderModels = sliderModels;
        // The inflater is looked up once from the context and reused for every page.
        mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        return sliderModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object is the view returned by instantiateItem, so a plain reference comparison
        // identifies the page.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // attachToRoot is false so inflate returns the row itself rather than the container; the
        // row is added to the container once its click listener is set.
        View itemView = mLayoutInflater.inflate(R.layout.row_vp_slider, container, false);

        final RoundedImageView imageView =
                (RoundedImageView) itemView.findViewById(R.id.ivSlider);
        RelativeLayout relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rlBanner);

        final SubCategory subCategory =
                sliderModels.get(position);

        // A null or empty banner skips loading, and the image keeps whatever the layout gives it.
        if (subCategory.getBanner() != null && !subCategory.getBanner().equalsIgnoreCase("")) {
            Glide.with(mContext).load(subCategory.getBanner()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // If Glide delivers no bitmap, the launcher icon is shown instead.
                    if (resource != null) {
                        imageView.setImageBitmap(resource);
                    } else {
                        imageView.setImageResource(R.drawable.ic_launcher);
                    }
                }
            });

        }


        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up again at tap time by the captured position. For example,
                // an app link of a.b gives PLAYSTORE_URL + "a.b", the details URL for that id.
                String appId = sliderModels.get(position).getAppLink();
                String appurl = Constants.PLAYSTORE_URL + appId;
                redirectStore(appurl);
            }
        });

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((LinearLayout) object);
    }


    private void redirectStore(String updateUrl) {
        final Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
            // FLAG_ACTIVITY_NEW_TASK is needed because mContext may not be an Activity, and
            // starting an activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
