/*
 * Shows the first tab of an app list, built from the shared static AppHubActivity.home. It has a
 * vertical list of all categories, a banner slider made from those subcategories of the first
 * category that have a banner, and an empty-state text when the list is missing or empty. Tapping
 * the slider's container opens the store page of the app whose banner is currently shown. On each
 * resume it rechecks which listed apps are installed, stores that flag on each SubCategory, and
 * refreshes the list adapter, so AppHubActivity.home must be filled before this fragment is shown.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.AppHubActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.adapter.HomeAdapter;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.apphubadapter.SliderAdapter;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.SubCategory;
import com.pixelcan.inkpageindicator.InkPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentHome extends Fragment {
    private RecyclerView rvHome;
    private LinearLayout llFirstBanner;
    private LinearLayout llFragmentHome;
    Context context;
    private HomeAdapter homeAdapter;
    private InkPageIndicator inkPageIndicator;
    private SliderAdapter sliderAdapter;
    /**
     * Slider entries: the subcategories of home.get(0) that have a non-empty banner, in list
     * order; the slider's current page index points into this list.
     */
    private ArrayList<SubCategory> subCategory;
    private ViewPager vpSlider;
    private FrameLayout flMainViewPager;

    /**
     * Static, so it always refers to the view of the most recently created instance.
     */
    public static TextView tvHomeEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.frg_home, container, false);
        context = getActivity();

        subCategory = new ArrayList<>();

        vpSlider = view.findViewById(R.id.vpSlide);
        inkPageIndicator = view.findViewById(R.id.indicator);

        rvHome = view.findViewById(R.id.rvHome);
        llFirstBanner = view.findViewById(R.id.llFirstBanner);
        llFragmentHome = view.findViewById(R.id.llFragmentHome);
        tvHomeEmpty = view.findViewById(R.id.tvHomeEmpty);
        flMainViewPager = view.findViewById(R.id.flMainViewPager);


        llFirstBanner.setOnClickListener(OnClick);

        rvHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHome.setItemAnimator(new DefaultItemAnimator());
        rvHome.setHasFixedSize(true);


        Bundle bundle = getArguments();

        // The TITLE argument is only logged; what this tab shows does not depend on it.
        Log.e("Selected first", bundle.getString(Constants.TITLE));

        if (AppHubActivity.home != null && AppHubActivity.home.size() > 0) {
            tvHomeEmpty.setVisibility(View.GONE);
            homeAdapter = new HomeAdapter(getActivity(), AppHubActivity.home);
            rvHome.setAdapter(homeAdapter);

            subCategory.clear();

            // Only the first category feeds the slider. Example: subcategories with banners "",
            // "a.png" and "b.png" give a two-page slider made of the second and third entries.
            if (AppHubActivity.home.get(0).getSubCategory().size() > 0) {
                for (int i = 0; i < AppHubActivity.home.get(0).getSubCategory().size(); i++) {

                    // getBanner must return non-null for every subcategory, since equalsIgnoreCase
                    // is called on it directly.
                    if (!AppHubActivity.home.get(0).getSubCategory().get(i).getBanner().equalsIgnoreCase("")) {
                        subCategory.add(AppHubActivity.home.get(0).getSubCategory().get(i));
                    }

                }
                // If no subcategory has a banner, the slider frame is hidden and the click handler
                // uses its fixed fallback package.
                if (subCategory != null && subCategory.size() > 0) {
                    flMainViewPager.setVisibility(View.VISIBLE);
                    sliderAdapter = new SliderAdapter(context, subCategory);
                    vpSlider.setAdapter(sliderAdapter);
                    inkPageIndicator.setViewPager(vpSlider);
                } else {
                    flMainViewPager.setVisibility(View.GONE);
                }
            }
            homeAdapter.notifyDataSetChanged();

        } else {
            // No data: only the empty-state text is shown, and homeAdapter stays unset.
            tvHomeEmpty.setVisibility(View.VISIBLE);
        }


        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


    }

    /**
     * Builds a store URL by appending a package name to Constants.PLAYSTORE_URL. It uses the app
     * link of the slider page now shown, or the hard-coded package when the slider list is empty.
     */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            String getURL = "com.facebook.ads";

            if (subCategory.size() > 0) {
                // The slider adapter was built from this same list, so the current page index
                // selects the matching entry.
                String str_package = subCategory.get(vpSlider.getCurrentItem()).getAppLink();
                getURL = Constants.PLAYSTORE_URL + str_package;
            } else {
                getURL = Constants.PLAYSTORE_URL + getURL;
            }
            redirectStore(getURL);
        }
    };


    /**
     * Opens the URL with ACTION_VIEW; if no app can handle it, the ActivityNotFoundException is
     * printed and nothing else happens.
     */
    private void redirectStore(String updateUrl) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (AppHubActivity.home != null && AppHubActivity.home.size() > 0) {
            tvHomeEmpty.setVisibility(View.GONE);

            if (AppHubActivity.home != null && AppHubActivity.home.size() > 0) {

                for (int i = 0; i < AppHubActivity.home.size(); i++) {

                    if (AppHubActivity.home.get(i).getSubCategory() != null && AppHubActivity.home.get(i).getSubCategory().size() > 0) {

                        for (int j = 0; j < AppHubActivity.home.get(i).getSubCategory().size(); j++) {

                            String appname_fragment = AppHubActivity.home.get(i).getSubCategory().get(j).getAppLink();

                            // The installed-package list is fetched again for each subcategory,
                            // and matching is exact on the package name.
                            final List<PackageInfo> packages = getActivity().getPackageManager()
                                    .getInstalledPackages(0);

                            // Mark the app as installed if its package is on the device
                            boolean isInstalled = false;
                            for (int k = 0; k < packages.size(); k++) {
                                String packageName = packages.get(k).packageName;
                                // A null app link never matches, so that item is marked as not
                                // installed.
                                if (appname_fragment != null && appname_fragment.equals(packageName)) {
                                    isInstalled = true;
                                    break;
                                }
                            }

                            // Both branches write the flag, so an app that was removed since the
                            // last check is reset to false.
                            if (isInstalled) {
                                AppHubActivity.home.get(i).getSubCategory().get(j).setCheckInstallOrNot(true);
                            } else {
                                AppHubActivity.home.get(i).getSubCategory().get(j).setCheckInstallOrNot(false);
                            }
                            Log.e("AppLink", "" + AppHubActivity.home.get(i).getSubCategory().get(j).getAppLink());
                            // Refreshes the list after each flag update so rows can pick up the
                            // new install state.
                            homeAdapter.notifyDataSetChanged();

                        }
                    }
                }

            } else {
                tvHomeEmpty.setVisibility(View.VISIBLE);
            }

        } else {
            // No data: the empty-state text is shown again, for example when the shared list was
            // cleared after the view was created.
            tvHomeEmpty.setVisibility(View.VISIBLE);

        }
    }
}
