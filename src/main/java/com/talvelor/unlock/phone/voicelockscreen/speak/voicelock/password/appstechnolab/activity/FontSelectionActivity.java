/*
 * Shows a vertical list of nine bundled font files. init builds Setfont entries from asset paths,
 * clears each entry's selected flag, and hands the list to FontsetAdapter in a RecyclerView with a
 * LinearLayoutManager. The gift image shows an interstitial with a blast-then-refill animation,
 * and each resume hands the gift interstitial ids to the ad library.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.androidads.adsdemo.AllInterstitialNewAd;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.adapter.FontsetAdapter;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.AdsIdReturnOnDeviceStore;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AdsDataModelClass;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.Setfont;

import java.util.ArrayList;

public class FontSelectionActivity extends AppCompatActivity {

    Activity activity;
    private ImageView ic_back;
    RecyclerView recycleview;
    FontsetAdapter mAdapter;
    /**
     * Filled once in init, in the order of the add calls, before the adapter is created.
     */
    ArrayList<Setfont> font = new ArrayList<>();
    private ImageView ivGifts;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_selection);
        activity = this;
        init();

    }


    public void init() {
        ic_back = findViewById(R.id.ic_back);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivGifts = findViewById(R.id.ivGifts);
        ((AnimationDrawable) ivGifts.getBackground()).start();
        ivGifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The callback swaps the gift to the blast animation and after 750 ms restores the
                // filling animation.
                AdsDataModelClass admc=AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_gift_Id");
                AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccountType(), admc.getId(),admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String check) {
                                Log.e("is Suc==>",check);
                                ivGifts.setBackgroundResource(R.drawable.blast_anim);
                                ((AnimationDrawable) ivGifts.getBackground()).start();

                                new android.os.Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivGifts.clearAnimation();
                                        ivGifts.setBackgroundResource(R.drawable.animation_list_filling);
                                        ((AnimationDrawable) ivGifts.getBackground()).start();
                                    }
                                }, 750);

                            }
                        }, false, true);

            }
        });



        // Paths point into the fonts/ folder and mix .ttf and .otf files; an entry's position here
        // is the position handed to the adapter.
        font.add(new Setfont("fonts/Gotham Bold Regular.ttf"));
        font.add(new Setfont("fonts/Arabella.ttf"));
        font.add(new Setfont("fonts/Arellion.otf"));
        font.add(new Setfont("fonts/Gotham-Light.otf"));
        font.add(new Setfont("fonts/Gotham-Medium.otf"));
        font.add(new Setfont("fonts/Precious.ttf"));
        font.add(new Setfont("fonts/Quesha.ttf"));
        font.add(new Setfont("fonts/Safina_script.otf"));
        font.add(new Setfont("fonts/Segoe-ui.ttf"));

        // Marks all nine entries unselected before the adapter receives them, so it starts with no
        // entry selected.
        for (int i = 0; i < font.size(); i++) {
            font.get(i).setSelected(false);
        }

        recycleview = (RecyclerView) findViewById(R.id.recycleview);
        // The adapter receives the Activity along with the same list instance built above.
        mAdapter = new FontsetAdapter(activity, font);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(mLayoutManager);
        recycleview.setItemAnimator(new DefaultItemAnimator());
        recycleview.setAdapter(mAdapter);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning from an interstitial or another screen requests the
        // gift ids again.
        AdsDataModelClass admc=AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_gift_Id");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccountType(), admc.getId(),admc.getAccountNo(),true);

    }
}
