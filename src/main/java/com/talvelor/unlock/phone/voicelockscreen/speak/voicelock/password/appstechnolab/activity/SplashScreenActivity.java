/*
 * Runs the splash screen: after a short delay it checks the network, requests the app's remote
 * configuration, stores the result, and then opens MainActivity. The success callback writes
 * dialog flags and texts to SharedPrefrencesData and fills static lists in Constants, dropping
 * promoted apps that are already installed on the device. It also stores each ad unit as JSON
 * under a fixed key and starts loading the launch interstitial. It then starts BytearrayAsynk,
 * which downloads the promo images as Base64. When that task ends, the interstitial is shown, and
 * its callback opens MainActivity. Any failed or unexpected response ends in an alert.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidads.adsdemo.AllInterstitialNewAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.util.IOUtils;
import com.google.gson.Gson;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.api.ApiClient;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.api.ResponseCallback;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.AdsIdReturnOnDeviceStore;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Utills;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.cronjob.AdJobOpen;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AdsDataModelClass;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AppsAdListDataResponse;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.PackageNameImageClass;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class SplashScreenActivity extends Activity {

    /**
     * Delay in milliseconds between onCreate and the network check that comes before the API call.
     */
    private static int SPLASH_TIME_OUT = 750;
    private Activity activity;
    /**
     * Cleared and refilled from the response's adid list on every successful callback, then
     * scanned to save ad units by key.
     */
    public ArrayList<AdsDataModelClass> ArrayAds = new ArrayList<>();
    /**
     * Collects the response's package entries so they can be filtered into
     * Constants.packageNameImages.
     */
    public ArrayList<PackageNameImageClass> ArrayPackageData = new ArrayList<>();
    ArrayList<String> stringsArrayList = new ArrayList<>();
    LinearLayout llLayout;
    TextView tvLoading;

    /**
     * Holds the running BytearrayAsynk so that onDestroy can cancel it.
     */
    private AsyncTask mMyTask = null;

    /**
     * Passed to ApiClient.getSplashAppAds in GetAppsAdsApi. Exactly one of the two methods decides
     * what happens next: on success it stores the configuration and starts the image task, and on
     * failure it shows an alert.
     */
    ResponseCallback callBackAppAds = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object response) {
            // Any success payload of another type falls through to the alert with the finish flag
            // at the end of this method.
            if (response instanceof AppsAdListDataResponse) {
                try {
                    AppsAdListDataResponse homeObj = (AppsAdListDataResponse) response;

                    int matchFound = 0;
                    PackageManager packageManager = getPackageManager();
                    // Read once and reused by the home, exit and package-image filters below. An
                    // empty list means no entry is filtered out.
                    List<PackageInfo> packages = packageManager.getInstalledPackages(0);

                    /*Set Dialog Data*/
                    SharedPrefrencesData.setBoolenValue(Constants.IS_ADS_DIALOG, homeObj.getData().getIsAdDialog());
                    SharedPrefrencesData.SetStringName(Constants.ADS_DIALOG_TIME, homeObj.getData().getAdDialogTime());
                    SharedPrefrencesData.SetStringName(Constants.RATE_TEXT_MESSAGE, homeObj.getData().getRate_text());

                    //Save Dialog flags in sharedPrefrence

                    SharedPrefrencesData.setBoolenValue(Constants.IS_USER_DIALOG, homeObj.getData().getIsUserDialog());
                    SharedPrefrencesData.setBoolenValue(Constants.IS_RAT_DIALOG, homeObj.getData().getIsRateDialog());
                    // Dialog fields are copied one for one from the response data into preferences
                    // under Constants keys.
                    SharedPrefrencesData.setBoolenValue(Constants.IS_USER_DIALOG, homeObj.getData().getIsUserDialog());
                    SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_TEXT, homeObj.getData().getUserDialogText());
                    SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_URL, homeObj.getData().getUserDialogUrl());
                    SharedPrefrencesData.SetStringName(Constants.IS_PLAY_STORE, homeObj.getData().getIs_play_store());
                    SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_BTN, homeObj.getData().getUsrDialogBtn());
                    SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_IMG, homeObj.getData().getUser_dialog_img());

                    SharedPrefrencesData.SetStringName(Constants.App_VERSION_CODE, homeObj.getData().getApp_version_code());
                    SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_UPDATE_TEXT, homeObj.getData().getUserdialogupdatetext());

                    //GoogleID SAVE
                    SharedPrefrencesData.SetStringName(Constants.GOOGLE_ID, homeObj.getData().getGoogleid());
                    //Get GOOGLE ID
                    String adIS = SharedPrefrencesData.getStringName(Constants.GOOGLE_ID);
                    // The id is read back from preferences after it is saved. MobileAds is
                    // initialised only when that value is non-empty.
                    if (!Utills.isEmpty(adIS)) {
                        Log.e("adis2--->", adIS);
                        MobileAds.initialize(activity, adIS);
                    }

                    //Set in home list
                    Constants.HomeArrayList.clear();
                    //Set in exit list
                    Constants.ExitArrayList.clear();

                    // Keeps a home entry only when its appUrl equals no installed packageName. For
                    // example, an entry with appUrl "a.b" is dropped if "a.b" is installed and
                    // kept otherwise. matchFound is reset for each entry so that one match does
                    // not carry over to the next.
                    if (homeObj.getData().getHome() != null && homeObj.getData().getHome().size() > 0) {
                        for (int i = 0; i < homeObj.getData().getHome().size(); i++) {
                            String Arrappurl = homeObj.getData().getHome().get(i).getAppUrl();
                            matchFound = 0;
                            for (int j = 0; j < packages.size(); j++) {
                                if (Arrappurl.equals(packages.get(j).packageName)) {
                                    matchFound = 1;
                                    break;
                                }
                            }
                            if (matchFound == 0) {
                                Constants.HomeArrayList.add(homeObj.getData().getHome().get(i));
                            }
                        }
                    }

                    // Same installed-package filter as the home list, applied to the exit entries.
                    if (homeObj.getData().getExit() != null && homeObj.getData().getExit().size() > 0) {
                        for (int i = 0; i < homeObj.getData().getExit().size(); i++) {
                            String Arrappurl = homeObj.getData().getExit().get(i).getAppUrl();
                            matchFound = 0;
                            for (int j = 0; j < packages.size(); j++) {
                                if (Arrappurl.equals(packages.get(j).packageName)) {
                                    matchFound = 1;
                                    break;
                                }
                            }
                            if (matchFound == 0) {
                                Constants.ExitArrayList.add(homeObj.getData().getExit().get(i));
                            }
                        }
                    }

                    // Unlike the home and exit lists, these two lists are copied as given, with no
                    // installed-package check.
                    Constants.HomeApphubArrayList.clear();
                    Constants.AppCenterArrayList.clear();

                    if (homeObj.getHome() != null && homeObj.getHome().size() > 0) {
                        Constants.HomeApphubArrayList.addAll(homeObj.getHome());
                        Log.e("AppHome", "" + Constants.HomeArrayList.size());
                    }
                    if (homeObj.getAppCenter() != null && homeObj.getAppCenter().size() > 0) {
                        Constants.AppCenterArrayList.addAll(homeObj.getAppCenter());
                    }

                    ArrayAds.clear();
                    // getAdid() is used without a null check. A null list throws
                    // NullPointerException here, which reaches the outer catch and shows the alert
                    // that finishes the screen.
                    if (homeObj.getAdid().size() > 0) {
                        ArrayAds.addAll(homeObj.getAdid());
                    }

                    // The native ad object is saved as JSON under "NATIVOBJ". When it is absent,
                    // the literal string "null" is saved, so the key always holds a string after a
                    // successful parse.
                    if (homeObj.getNativeAdd() != null) {
                        Gson gson = new Gson();
                        String criteria = gson.toJson(homeObj.getNativeAdd());
                        SharedPrefrencesData.SetStringName("NATIVOBJ", criteria);
                    } else {
                        SharedPrefrencesData.SetStringName("NATIVOBJ", "null");
                    }

                    // The dev data is saved as a JSON array under "DEV_NAME". An empty dev list is
                    // saved as "[]".
                    ArrayList arrayDevnameFilter = new ArrayList<>();
                    arrayDevnameFilter.clear();

                    if (homeObj.getDev_data().size() > 0) {
                        arrayDevnameFilter.addAll(homeObj.getDev_data());
                    }

                    Gson gson = new Gson();
                    String DevNames = gson.toJson(arrayDevnameFilter);
                    SharedPrefrencesData.SETDEVNAME("DEV_NAME", DevNames);

                    // Constants.packageNameImages is rebuilt from ArrayPackageData, and only
                    // entries with isPlayStore "1" whose package is not installed are kept. For
                    // example, the entries ("1", not installed) and ("0", anything) yield just the
                    // first.
                    Constants.packageNameImages.clear();
                    if (homeObj.getPackageData().size() > 0) {
                        ArrayPackageData.addAll(homeObj.getPackageData());
                    }

                    if (ArrayPackageData.size() > 0) {
                        for (int i = 0; i < ArrayPackageData.size(); i++) {
                            String isPlayStore = ArrayPackageData.get(i).getIsPlayStore();
                            String fullUrl = ArrayPackageData.get(i).getFullUrl();
                            if (isPlayStore.equalsIgnoreCase("1")) {

                                // The package name is taken as everything from index 46 of
                                // fullUrl. A fullUrl shorter than 46 characters throws here and
                                // ends the whole callback through the outer catch, which shows the alert.
                                String subString = fullUrl.substring(46);
                                int matchFoundPkg = 0;
                                for (int j1 = 0; j1 < packages.size(); j1++) {
                                    if (subString.equals(packages.get(j1).packageName)) {
                                        matchFoundPkg = 1;
                                        break;
                                    }
                                }
                                if (matchFoundPkg == 0) {
                                    Constants.packageNameImages.add(ArrayPackageData.get(i));
                                }
                            }
                        }

                    }


                    // With no ad entries, the configuration already saved is kept. No ad is
                    // loaded, no image task starts and MainActivity is not opened; the alert with
                    // the finish flag is shown instead.
                    if (ArrayAds.size() > 0) {
                        Gson gsonAds = new Gson();

                        // Each entry is matched case-insensitively on both key and addType. Its
                        // JSON is then saved under the key spelled as written here, so
                        // "ATL_INT_LNCH_ID"/"interstitial" is stored as "atl_int_lnch_id". The
                        // three chains test different key names, so an entry is saved at most
                        // once. An entry that matches none of the pairs is ignored. A null key or
                        // addType throws and reaches the outer catch.
                        for (int i1 = 0; i1 < ArrayAds.size(); i1++) {
                            String key = ArrayAds.get(i1).getKey();
                            String addType = ArrayAds.get(i1).getAddType();
                            String criteras = gsonAds.toJson(ArrayAds.get(i1));

                            if (key.equalsIgnoreCase("atl_int_job_Id") && addType.equalsIgnoreCase("Interstitial")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_int_job_Id", criteras);
                            } else if (key.equalsIgnoreCase("atl_int_lnch_id") && addType.equalsIgnoreCase("Interstitial")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_int_lnch_id", criteras);
                            } else if (key.equalsIgnoreCase("atl_int_slc_Id") && addType.equalsIgnoreCase("Interstitial")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_int_slc_Id", criteras);
                            } else if (key.equalsIgnoreCase("atl_int_home_Id") && addType.equalsIgnoreCase("Interstitial")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_int_home_Id", criteras);
                            } else if (key.equalsIgnoreCase("atl_int_backup_Id") && addType.equalsIgnoreCase("Interstitial")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_int_backup_Id", criteras);
                            } else if (key.equalsIgnoreCase("atl_int_check_pattern_Id") && addType.equalsIgnoreCase("Interstitial")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_int_check_pattern_Id", criteras);
                            } else if (key.equalsIgnoreCase("atl_int_check_pin_id") && addType.equalsIgnoreCase("Interstitial")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_int_check_pin_id", criteras);
                            } else if (key.equalsIgnoreCase("atl_int_gift_Id") && addType.equalsIgnoreCase("Interstitial")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_int_gift_Id", criteras);
                            } else if (key.equalsIgnoreCase("atl_int_setting_Id") && addType.equalsIgnoreCase("Interstitial")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_int_setting_Id", criteras);
                            }


                            if (key.equalsIgnoreCase("atl_bnr_trnd_Id") && addType.equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_bnr_trnd_Id", criteras);
                            } else if (key.equalsIgnoreCase("atl_bnr_main_Id") && addType.equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_bnr_main_Id", criteras);
                            } else if (key.equalsIgnoreCase("atl_bnr_cof_pin_Id") && addType.equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_bnr_cof_pin_Id", criteras);
                            } else if (key.equalsIgnoreCase("atl_bnr_backup_Id") && addType.equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_bnr_backup_Id", criteras);
                            } else if (key.equalsIgnoreCase("atl_bnr_check_pin_Id") && addType.equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_bnr_check_pin_Id", criteras);
                            } else if (key.equalsIgnoreCase("atl_bnr_check_pattern_Id") && addType.equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_bnr_check_pattern_Id", criteras);
                            } else if (key.equalsIgnoreCase("atl_bnr_conf_voice_Id") && addType.equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_bnr_conf_voice_Id", criteras);
                            } else if (key.equalsIgnoreCase("atl_bnr_conf_pattern_Id") && addType.equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_bnr_conf_pattern_Id", criteras);
                            } else if (key.equalsIgnoreCase("atl_bnr_setting_Id") && addType.equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_bnr_setting_Id", criteras);
                            }


                            if (key.equalsIgnoreCase("atl_ntv_exit_Id") && addType.equalsIgnoreCase("Native")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_ntv_exit_Id", criteras);
                            } else if (key.equalsIgnoreCase("atl_ntv_slc_Id") && addType.equalsIgnoreCase("Native")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("atl_ntv_slc_Id", criteras);
                            }
                        }

                        // Loading of the launch interstitial starts now. The same stored entry is
                        // read again in onPostExecute, where the ad is displayed.
                        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_lnch_id");
                        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccountType(),
                                admc.getId(), admc.getAccountNo(), true);
                        // The task is started through runOnUiThread, because AsyncTask must be
                        // executed from the main thread. THREAD_POOL_EXECUTOR lets it run
                        // alongside other AsyncTasks instead of waiting behind them.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mMyTask = new BytearrayAsynk().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        });
                    } else {
                        Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
                    }

                    // Reached whether or not ad entries were present, but not when an exception
                    // was thrown earlier in the block.
                    AdJobOpen.timeForAd();
                } catch (Exception e) {
                    e.printStackTrace();
                    Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
                }
            } else {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        }

        @Override
        public void ResponseFailCallBack(Object response) {
            // A failure payload of the expected type shows the server's message in an alert
            // without the finish flag. Any other failure uses the alert with the finish flag.
            if (response instanceof AppsAdListDataResponse) {
                AppsAdListDataResponse homeObj = (AppsAdListDataResponse) response;
                Utills.showAlert(activity, getString(R.string.app_name), homeObj.getResponseMsg());
            } else {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        }
    };

    /*Save Byte Array Responce*/
    private class BytearrayAsynk extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            Log.e("ByterArrayCompeted", "Start");
            super.onPreExecute();
        }

        /**
         * Walks Constants.packageNameImages on a background thread. Entries whose img is null, ""
         * or "null" are removed, and the others get their image stored as Base64 through
         * setSaveImageOffline. After a removal i is decremented, so the loop step returns to the
         * same index. For example, with [A without image, B], A is removed at i = 0, i goes to -1
         * and then back to 0, and B is processed.
         */
        @Override
        protected String doInBackground(String... strings) {
            if (Constants.packageNameImages.size() > 0) {
                for (int i = 0; i < Constants.packageNameImages.size(); i++) {
                    if (Constants.packageNameImages.size() > 0) {
                        String value1 = Constants.packageNameImages.get(i).getImg();
                        String value2 = "";
                        if (value1 == null || value1.equals("") || value1.equals("null")) {
                        } else {
                            value2 = value1;
                        }

                        if (!value2.equalsIgnoreCase("")) {
                            String imgurl = Constants.packageNameImages.get(i).getImg();
                            String byterArray = getByteArrayDataFromURL(imgurl);
                            // A failed download returns null, which leaves the entry in place
                            // without an offline image.
                            if (byterArray != null) {
                                Log.e("bytedata--->", byterArray);
                                Constants.packageNameImages.get(i).setSaveImageOffline(byterArray);
                            }
                        } else {
                            Constants.packageNameImages.remove(i);
                            // The next entry has shifted into this index
                            i--;
                        }
                    }
                }
            }
            // The result is not used; onPostExecute only needs to know that the loop has finished.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            Log.e("ByterArrayCompeted", "yes");
            super.onPostExecute(s);

            AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_lnch_id");
            AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccountType(),
                    admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                        @Override
                        public void callbackCall(String msg) {
                            startActivity(new Intent(activity, MainActivity.class));
                            finish();
                        }
                    }, true, false);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            Log.e("ByterArrayCompeted--->", "Wait " + values);
        }

        @Override
        protected void onCancelled(String s) {
            super.onCancelled(s);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

    }

    /**
     * Runs the download on a new single-thread executor and blocks on get() until it finishes, so
     * the calling thread waits for the whole transfer; here that is doInBackground. It returns the
     * body as single-line Base64 (NO_WRAP), so 3 bytes become 4 characters. It returns null when
     * the download throws, and "" when get() itself throws, for example on interruption.
     */
    public static String getByteArrayDataFromURL(final String url) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<String> futureTask = executor.submit(new Callable<String>() {
            @Override
            public String call() {
                // try-with-resources closes the stream on both success and failure.
                try (InputStream in = new URL(url).openConnection().getInputStream()) {
                    return Base64.encodeToString(IOUtils.toByteArray(in), Base64.NO_WRAP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
        // shutdown() accepts no new tasks but lets the submitted download run to completion, so
        // the worker thread exits once it is done.
        executor.shutdown();
        String result = "";
        try {
            result = futureTask.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        activity = this;
        // The Runnable runs on this thread's looper after SPLASH_TIME_OUT. When isNetworkAvailable
        // returns false, no request is made here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Utills.isNetworkAvailable(activity, true, true)) {
                    GetAppsAdsApi();
                }
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Builds the client and chooses the request key. A JVM system property "api.url", if set,
     * replaces the value decrypted by ApiClient.
     */
    private void GetAppsAdsApi() {
        // For Get Final Key
        ApiClient apiClient = new ApiClient(null, getString(R.string.lbl_MoreApps));
        // System.getProperty returns null when the property is unset, which selects the decrypted
        // constant.
        String apiUrl = System.getProperty("api.url");
        String EncKey = apiUrl != null ? apiUrl : ApiClient.decrypttion("r38UhgtYzX2ouhycTbSmFA5khHjFuU08Sf1n2Vd4phUgQpOp57Np/PQvUHSH4yr93ArTx2mKw1o2xtM9lGvr3NYxaFBXfPw5Rk6re/FjMFs6yYmii3UnHE/oi0/n6dn3");
        apiClient.getSplashAppAds(callBackAppAds, EncKey);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The task is cancelled only while it is RUNNING. cancel(true) interrupts the worker,
            // and Android then calls onCancelled instead of onPostExecute, so no interstitial is
            // shown and MainActivity is not opened.
            if (mMyTask != null && mMyTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                mMyTask.cancel(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
