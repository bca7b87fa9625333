/*
 * Offers nine fixed drawable backgrounds as thumbnails loaded by Glide. Tapping one shows a check
 * image on that row and records the choice in shared preferences: "Setphoto" is set to "static",
 * "staticBackground" to true, and the drawable id is saved under "IMG_BG". One second later it
 * closes the hosting activity, so the check is seen first.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;

public class SetBackgroundAdapter extends RecyclerView.Adapter<SetBackgroundAdapter.MyViewHolder> {

    public Context mcontex;
    /**
     * Array order is display order: position i shows image[i], and getItemCount returns this
     * length, 9.
     */
    int image[] = new int[]{R.drawable.pre_1, R.drawable.pre_2, R.drawable.pre_3, R.drawable.pre_4,
            R.drawable.pre_5, R.drawable.pre_6, R.drawable.pre_7, R.drawable.pre_8, R.drawable.pre_9};

    public SetBackgroundAdapter(Context mcontex) {
        this.mcontex = mcontex;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.background_raw, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        // pre_1 is drawn as a placeholder while the real thumbnail loads.
        Glide.with(mcontex)
                .load(image[i])
                .centerCrop()
                .placeholder(R.drawable.pre_1)
                .into(myViewHolder.background_image);
        myViewHolder.background_image.setOnClickListener(new View.OnClickListener() {
            // RequiresApi only informs lint and adds no runtime check on the API level.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // Only this row's check is shown; nothing here hides checks on other rows.
                myViewHolder.selected.setVisibility(View.VISIBLE);
                Glide.with(mcontex)
                        .load(R.drawable.ic_true)
                        .centerCrop()
                        .placeholder(R.drawable.pre_1)
                        .into(myViewHolder.selected);
                SharedPrefrencesData.SetStringName("Setphoto", "static");
                SharedPrefrencesData.setBoolenValue("staticBackground", true);
                // The saved value is the drawable resource id itself, not an index into this
                // array.
                SharedPrefrencesData.setImage("IMG_BG", image[i]);
                // The cast needs the adapter to have been built with an Activity context; the 1000
                // ms delay lets the check appear before the screen closes.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((Activity) mcontex).finish();
                    }
                }, 1000);
            }
        });

    }

    @Override
    public int getItemCount() {
        return image.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView background_image, selected;

        public MyViewHolder(View itemView) {
            super(itemView);
            // selected is the overlay image that the tap handler makes visible and fills with
            // ic_true.
            background_image = itemView.findViewById(R.id.background_image);
            selected = itemView.findViewById(R.id.selected);
        }
    }
}
