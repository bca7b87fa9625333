/*
 * Menu screen that sends the user to one of four screens (preview, settings, backup password,
 * voice password), showing an interstitial ad on some taps. Each tap reads the counter stored
 * under "ADCOUNT", increments it and saves it back; when the incremented value reaches 3, the ad
 * is shown first. On each resume the interstitial is preloaded and a native ad is loaded into the
 * container views. If that native ad fails, a cached house-ad image read from stored JSON is shown
 * instead, and touching it opens its link. Unless the launching intent's "ShowDialog" extra is
 * "No", a delayed task drops installed apps from the shared Constants.packageNameImages list and
 * shows a full-screen promo dialog for the entry at the rotating Constants.Index.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidads.adsdemo.AllInterstitialNewAd;
import com.androidads.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.appnext.nativeads.NativeAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.ads.NativeAdLayout;
import com.google.gson.Gson;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.AdsIdReturnOnDeviceStore;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AdsDataModelClass;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.NativeAdd;

import java.util.List;

public class SelectionApssMenuActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and used as the Context for intents, ad calls and Glide, including
     * inside callbacks that run later.
     */
    private Activity activity;
    private ImageView img_backup, img_voicepasswrod, ic_preview, img_setting;
    private ImageView ivNativAds;
    private View llMainSelection;
    private ImageView img_defult;
    private NativeAdLayout FbNativeAdLayout;
    private FrameLayout GoogleNativeAdLayout;
    private NativeAdView appNextNativAds;
    /**
     * Scratch copy of the "ADCOUNT" preference. Each click reloads it from storage before changing
     * it, so the stored value, not this field, carries the count between taps.
     */
    private int ShowAdsValue = 1;
    /**
     * Empty until a cached house ad with a non-empty link and image is found.
     * CallRedirectFromStore opens it only when it is not blank.
     */
    private String NativClickUrl = "";
    /**
     * Most recent promo dialog, kept so onDestroy can dismiss it if it is still showing when the
     * activity goes away.
     */
    private Dialog DialogFullscreen = null;


    /**
     * One listener serves all four menu buttons and dispatches on the view id. Every case follows
     * the same pattern: bump the counter, show the interstitial on 3 and navigate in its callback,
     * otherwise navigate at once, then persist the counter.
     */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Ad settings for the "atl_int_slc_Id" slot are looked up on every click, even when no
            // ad ends up being shown. Their account type, id and account number are passed to
            // displayInterstitial.
            AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_slc_Id");

            switch (v.getId()) {
                case R.id.ic_preview:
                    // Worked example: a stored 2 becomes 3, so the ad is shown and 1 is saved. On
                    // the next tap 1 becomes 2, so the screen opens directly and 2 is saved.
                    ShowAdsValue = SharedPrefrencesData.getAdint("ADCOUNT");
                    ShowAdsValue++;
                    if (ShowAdsValue == 3) {
                        ShowAdsValue = 1;
                        // Navigation happens only inside the callback, so the next screen opens
                        // after the ad library reports back. The two trailing true flags are
                        // passed through unchanged.
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccountType(), admc.getId(),
                                admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                                    @Override
                                    public void callbackCall(String value) {
                                        Log.e("is Suc==>", value);
                                        Intent intent = new Intent(activity, PreviewScreenActivity.class);
                                        startActivity(intent);
                                    }
                                }, true, true);
                    } else {
                        Intent intent = new Intent(activity, PreviewScreenActivity.class);
                        startActivity(intent);
                    }
                    // Saved after either branch, so the reset to 1 is stored right away, before
                    // the ad callback has run.
                    SharedPrefrencesData.setAdint("ADCOUNT", ShowAdsValue);
                    break;
                case R.id.img_setting:
                    ShowAdsValue = SharedPrefrencesData.getAdint("ADCOUNT");
                    ShowAdsValue++;
                    if (ShowAdsValue == 3) {
                        ShowAdsValue = 1;
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccountType(), admc.getId(),
                                admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                                    @Override
                                    public void callbackCall(String value) {
                                        Log.e("is Suc==>", value);
                                        Intent intent = new Intent(activity, SettingActivity.class);
                                        startActivity(intent);
                                    }
                                }, true, true);
                    } else {
                        Intent intent = new Intent(activity, SettingActivity.class);
                        startActivity(intent);
                    }
                    SharedPrefrencesData.setAdint("ADCOUNT", ShowAdsValue);
                    break;
                case R.id.img_backup:
                    ShowAdsValue = SharedPrefrencesData.getAdint("ADCOUNT");
                    ShowAdsValue++;
                    if (ShowAdsValue == 3) {
                        ShowAdsValue = 1;
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccountType(), admc.getId(),
                                admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                                    @Override
                                    public void callbackCall(String value) {
                                        Log.e("is Suc==>", value);
                                        // Backup is only reachable once the "voiceTestPassword"
                                        // flag is set. Otherwise a toast asks the user to set a
                                        // voice password and nothing opens.
                                        boolean voicePassword = SharedPrefrencesData.getBoolenValue("voiceTestPassword");
                                        if (voicePassword) {
                                            Intent intent1 = new Intent(activity, BackupPasswordActivity.class);
                                            startActivity(intent1);
                                        } else {
                                            Toast.makeText(activity, "Please set voice Password ", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }, true, true);
                    } else {

                        boolean voicePassword = SharedPrefrencesData.getBoolenValue("voiceTestPassword");
                        if (voicePassword) {
                            Intent intent1 = new Intent(activity, BackupPasswordActivity.class);
                            startActivity(intent1);
                        } else {
                            Toast.makeText(activity, "Please set voice Password ", Toast.LENGTH_SHORT).show();
                        }
                    }
                    SharedPrefrencesData.setAdint("ADCOUNT", ShowAdsValue);
                    break;
                case R.id.img_voicePassword:
                    ShowAdsValue = SharedPrefrencesData.getAdint("ADCOUNT");
                    ShowAdsValue++;
                    if (ShowAdsValue == 3) {
                        ShowAdsValue = 1;
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccountType(), admc.getId(),
                                admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                                    @Override
                                    public void callbackCall(String value) {
                                        // The existing lock is checked before the voice password
                                        // screen opens. A PIN lock takes precedence over a pattern
                                        // lock, each check screen receives PassworsScreen = 1, and
                                        // with neither set the voice password screen opens
                                        // directly.
                                        boolean pinLock = SharedPrefrencesData.getBoolenValue("Pinlock");
                                        boolean PatternPasswordLoxk = SharedPrefrencesData.getBoolenValue("patterntestlock");
                                        Log.d("Patternpassword", pinLock + "  " + PatternPasswordLoxk);
                                        if (pinLock) {

                                            Intent intent1 = new Intent(activity, CheckPinPassBeforVoice.class);
                                            intent1.putExtra("PassworsScreen", 1);
                                            startActivity(intent1);
                                        } else if (PatternPasswordLoxk) {

                                            Intent intent2 = new Intent(activity, CheckPatternPassBeforVoice.class);
                                            intent2.putExtra("PassworsScreen", 1);
                                            startActivity(intent2);
                                        } else {
                                            Intent intent = new Intent(activity, VoicePasswordActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                }, true, true);
                    } else {
                        // Same routing as in the ad callback above, used on taps that do not show
                        // an interstitial.
                        boolean pinLock = SharedPrefrencesData.getBoolenValue("Pinlock");
                        boolean PatternPasswordLoxk = SharedPrefrencesData.getBoolenValue("patterntestlock");
                        Log.d("Patternpassword", pinLock + "  " + PatternPasswordLoxk);
                        if (pinLock) {

                            Intent intent1 = new Intent(activity, CheckPinPassBeforVoice.class);
                            intent1.putExtra("PassworsScreen", 1);
                            startActivity(intent1);
                        } else if (PatternPasswordLoxk) {

                            Intent intent2 = new Intent(activity, CheckPatternPassBeforVoice.class);
                            intent2.putExtra("PassworsScreen", 1);
                            startActivity(intent2);
                        } else {
                            Intent intent = new Intent(activity, VoicePasswordActivity.class);
                            startActivity(intent);
                        }

                    }
                    SharedPrefrencesData.setAdint("ADCOUNT", ShowAdsValue);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the layout is inflated into a window
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_selection_apss_menu);
        activity = this;

        img_defult = (ImageView) findViewById(R.id.img_defult);
        ivNativAds = (ImageView) findViewById(R.id.ivNativAds);
        img_backup = findViewById(R.id.img_backup);
        img_voicepasswrod = findViewById(R.id.img_voicePassword);
        ic_preview = findViewById(R.id.ic_preview);
        img_setting = findViewById(R.id.img_setting);

        img_backup.setOnClickListener(OnClick);
        img_voicepasswrod.setOnClickListener(OnClick);
        ic_preview.setOnClickListener(OnClick);
        img_setting.setOnClickListener(OnClick);

        llMainSelection = findViewById(R.id.llMainSelection);
        // The three ad containers are looked up inside llMainSelection and handed to the native ad
        // loader, which fills whichever one matches the ad source.
        FbNativeAdLayout = (NativeAdLayout) llMainSelection.findViewById(R.id.native_ad_container);
        GoogleNativeAdLayout = (FrameLayout) llMainSelection.findViewById(R.id.fl_adplaceholder);
        appNextNativAds = (NativeAdView) llMainSelection.findViewById(R.id.appNextNativAds);

        // Returning false leaves the touch unconsumed. The listener receives each event of a
        // gesture, so the link may be opened more than once for a single tap.
        ivNativAds.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CallRedirectFromStore();
                return false;
            }
        });

        // Any "ShowDialog" value other than "No" schedules the promo dialog.
        Intent intent = getIntent();
        if (intent != null) {
            String show = intent.getStringExtra("ShowDialog");
            if (!show.equals("No")) {
                CallFullScrennDialog();
            }
        }

    }

    /**
     * Opens the cached house-ad link with ACTION_VIEW. If no app can handle it, the
     * ActivityNotFoundException is only logged.
     */
    private void CallRedirectFromStore() {
        try {
            if (NativClickUrl != null && NativClickUrl.trim().length() > 0) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(NativClickUrl));
                startActivity(i);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }


    }

    //Shows a full-screen promo dialog for the next promoted app that is not installed yet
    private void CallFullScrennDialog() {
        // Runs one second later on the main thread's handler, after the menu has been laid out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Constants.packageNameImages.size() > 0) {
                    // The installed-package list is fetched once and reused for every promo entry
                    // checked below.
                    List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
                    int removeIndex = 0;
                    for (int i = 0; i < Constants.packageNameImages.size(); i++) {
                        String isplaystore = Constants.packageNameImages.get(i).getIsPlayStore();
                        String fullURL = Constants.packageNameImages.get(i).getFullUrl();

                        // Only entries flagged isPlayStore "1" are checked against installed apps.
                        // All other entries stay in the list.
                        if (isplaystore.equalsIgnoreCase("1")) {
                            // The package name is the full URL's text from index 46 onward, and it
                            // must match an installed package name exactly.
                            String mPackageName = fullURL.substring(46);
                            int found = 0;
                            for (int j = 0; j < packages.size(); j++) {
                                String pkgname = packages.get(j).packageName;
                                if (mPackageName.equals(pkgname)) {
                                    removeIndex = i;
                                    found = 1;

                                    break;
                                }

                            }
                            // A matched entry is removed from the shared list, so an installed app
                            // is not promoted again for the rest of the process.
                            if (found == 1) {
                                Constants.packageNameImages.remove(removeIndex);
                                // The next entry has moved into this index
                                i--;
                            }
                        }
                    }

                    if (Constants.packageNameImages.size() > 0) {
                        // Rotation example with three entries: Index -1 becomes 0 and shows entry
                        // 0, then 1 shows entry 1, then 2 shows entry 2 and is reset to -1, so the
                        // next run shows entry 0 again.
                        Constants.Index++;
                        if (Constants.Index < Constants.packageNameImages.size()) {
                            // The delayed task can run after the user has left, so the dialog is
                            // only built while the activity is alive.
                            if (activity != null && !activity.isFinishing()) {
                                OpenUserDialogPlayStoreLinkOrUrl(Constants.packageNameImages.get(Constants.Index).getSaveImageOffline(), Constants.packageNameImages.get(Constants.Index).getFullUrl(), Constants.packageNameImages.get(Constants.Index).getDownload());
                            }
                            if (Constants.Index >= Constants.packageNameImages.size() - 1) {
                                Constants.Index = -1;
                            }

                        } else {
                            // Reached when pruning shrank the list below Index + 1. The first
                            // entry is shown and Index is left at 0, so the next run continues
                            // with entry 1.
                            Constants.Index = -1;
                            Constants.Index++;
                            if (activity != null && !activity.isFinishing()) {
                                OpenUserDialogPlayStoreLinkOrUrl(Constants.packageNameImages.get(Constants.Index).getSaveImageOffline(), Constants.packageNameImages.get(Constants.Index).getFullUrl(), Constants.packageNameImages.get(Constants.Index).getDownload());

                            }
                        }
                    }
                } else {
                    Log.e("packageNameImages", "No Display");
                }
            }
        }, 1000);
    }

    //Full-Screen Add With Image And Url
    private void OpenUserDialogPlayStoreLinkOrUrl(final String stringImage, final String PackageNameUrl, final String DownLoadText) {
        try {
            // A new dialog is built on each call and replaces the field, so onDestroy only knows
            // about the latest one.
            DialogFullscreen = new Dialog(activity, R.style.DialogTheme);
            DialogFullscreen.getWindow().setBackgroundDrawable(null);
            DialogFullscreen.setContentView(R.layout.dialog_full_screen_add);
            DialogFullscreen.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            DialogFullscreen.getWindow().getAttributes().windowAnimations = R.style.Pop_animations;

            ImageButton ibtnClose = (ImageButton) DialogFullscreen.findViewById(R.id.ibtnClose);
            TextView ctvDownloadThisSteps = (TextView) DialogFullscreen.findViewById(R.id.tvDownloadThisSteps);
            ImageView ivFullImageDisplay = (ImageView) DialogFullscreen.findViewById(R.id.ivFullImageDisplay);
            RelativeLayout rlTouchRedirect = (RelativeLayout) DialogFullscreen.findViewById(R.id.rlTouchRedirect);

            // The offline image is a Base64 string decoded into a bitmap. If the bytes do not
            // decode, decodeByteArray yields null and the image view is left empty.
            if (stringImage != null && !stringImage.equalsIgnoreCase("")) {

                byte[] imageAsBytes = Base64.decode(stringImage, Base64.DEFAULT);
                Bitmap bitmapToSave = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                ivFullImageDisplay.setImageBitmap(bitmapToSave);
            }
            // Without download text, the layout's own text stays in place.
            if (DownLoadText != null && !DownLoadText.equalsIgnoreCase("")) {
                ctvDownloadThisSteps.setText(DownLoadText);
            }
            Animation textAnimation = AnimationUtils.loadAnimation(this, R.anim.shakeanim);
            ctvDownloadThisSteps.startAnimation(textAnimation);

            // The text and the whole image area both open the same link.
            ctvDownloadThisSteps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    func_OpenRedirectPlayStoreStore(PackageNameUrl);
                }
            });
            rlTouchRedirect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    func_OpenRedirectPlayStoreStore(PackageNameUrl);
                }
            });

            ibtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFullscreen.dismiss();
                }
            });

            DialogFullscreen.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //Redirect To Playstore App and Url to Browser...
    private void func_OpenRedirectPlayStoreStore(String PackageNameUrl) {
        // Opens the promo link in whatever app handles the URI. FLAG_ACTIVITY_NEW_TASK starts it
        // as a separate task. Every exception is caught and logged so a bad link cannot crash the
        // menu.
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(PackageNameUrl));
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception ep) {
            ep.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The interstitial for the same "atl_int_slc_Id" slot is preloaded each time the screen
        // becomes visible, so it is ready when the click counter asks for it.
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_slc_Id");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccountType(), admc.getId(), admc.getAccountNo(), true);
        LoadTopNativAds();
    }

    private void LoadTopNativAds() {
        // The fallback image is prepared first, so it is already in place if the native ad then
        // fails.
        ShowNativAdsFromLayoutSetImage();
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetNativeAds("atl_ntv_slc_Id");
        AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, admc.getAccountType(), admc.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
            @Override
            public void callbackCallSuccess(String value) {
                Log.e("Aron Ads Lib==>", value + "1");
                // On success the ad container is shown, and both the fallback image and the
                // default image are hidden.
                llMainSelection.setVisibility(View.VISIBLE);
                ivNativAds.setVisibility(View.GONE);
                img_defult.setVisibility(View.GONE);
            }

            @Override
            public void callbackCallFail(String value) {
                Log.e("Aron Ads lib ==>", "Close fb Yes");
                // On failure the container is hidden and the fallback image shown. img_defult
                // keeps whatever visibility the fallback setup gave it.
                llMainSelection.setVisibility(View.GONE);
                ivNativAds.setVisibility(View.VISIBLE);
            }

            @Override
            public void callbackCallClose() {
                Log.e("Resmeg ==>", "Close fb Yes");
                // On close only the container is hidden, and neither fallback view is made
                // visible.
                llMainSelection.setVisibility(View.GONE);
            }
        }, FbNativeAdLayout, GoogleNativeAdLayout, appNextNativAds);
    }

    private void ShowNativAdsFromLayoutSetImage() {
        Gson gson = new Gson();
        String jsonString = SharedPrefrencesData.getStringName("NATIVOBJ");
        // The stored text "null" counts as no cached ad. In that case neither the house-ad image
        // nor the default image is changed.
        if (!jsonString.equals("null")) {
            NativeAdd mNativeAdd = gson.fromJson(jsonString, NativeAdd.class);

            if (mNativeAdd != null) {
                // A cached ad without a package name is treated like a missing one, which leads to
                // the default image.
                if (mNativeAdd.getPackageName() != null) {
                    CallNativAdsFailedShowMyImage(mNativeAdd.getPlaystoreLink(), mNativeAdd.getImage());
                } else {
                    Log.e("Value", "Nu;;");
                    CallNativAdsFailedShowMyImage(null, null);
                }
            } else {
                CallNativAdsFailedShowMyImage(null, null);
            }
        }
    }

    private void CallNativAdsFailedShowMyImage(String playstoreLink, String image) {
        // The house ad is used only when both its link and its image URL are non-empty. Otherwise
        // the default image is shown.
        if (playstoreLink != null && !playstoreLink.equals("") && image != null && !image.equals("")) {
            Log.e("NativAds==>", "PackageName=     " + playstoreLink + "\nurlImage    " + image);
            NativClickUrl = playstoreLink;
            // Glide loads the image asynchronously, so ivNativAds may stay empty until
            // onResourceReady runs.
            Glide.with(activity).load(image).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    ivNativAds.setImageBitmap(resource);
                }
            });
        } else {
            img_defult.setVisibility(View.VISIBLE);
            Log.e("NativAds==>", "PackageName=      Null" + "\nurlImage     " + "Null");
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK with an empty intent to the caller, then finishes without calling
        // the superclass.
        Intent resultIntent = new Intent();
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A promo dialog still on screen is dismissed here, so it does not outlive its activity.
        if (DialogFullscreen != null && DialogFullscreen.isShowing()) {
            DialogFullscreen.dismiss();
            DialogFullscreen = null;
        }

    }
}
