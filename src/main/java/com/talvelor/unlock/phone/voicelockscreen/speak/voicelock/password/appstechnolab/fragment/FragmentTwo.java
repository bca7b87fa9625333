/*
 * Shows one category tab of the app center. It looks up the entry in the shared static
 * Constants.AppCenterArrayList whose name matches the fragment's TITLE argument, ignoring case.
 * That category's subcategories are split into a three-column grid holding the first three and a
 * vertical list holding the rest, and those with a banner also feed a slider. Slider taps open the
 * store page for the current banner's app, and list taps arrive through the adapters' ClickItem
 * callback. On each resume it rechecks installed apps across all categories and refreshes both
 * adapters.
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
import android.support.v7.widget.GridLayoutManager;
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
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.apphubadapter.SliderAdapter;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.SubCategory;
import com.pixelcan.inkpageindicator.InkPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered on both adapters through RegisterInterface, so click receives taps from the grid and
 * from the vertical list alike.
 */
public class FragmentTwo extends Fragment implements SecondHorizontalListAdapter.ClickItem, SecondverticalListAdapter.ClickItem {
    private RecyclerView rvFragmentTwoHorizontal;
    private RecyclerView rvFragmentTwoVertical;
    private LinearLayout llDownloadSlider;
    Context context;
    private InkPageIndicator inkPageIndicator;
    private SliderAdapter sliderAdapter;
    /**
     * Subcategories of the matched category that have a non-empty banner, in list order; the
     * slider's page index points into this list.
     */
    private ArrayList<SubCategory> BannerSlider;
    private ArrayList<SubCategory> subCategories;
    /**
     * The first three subcategories of the matched category, shown in the three-column grid.
     */
    private ArrayList<SubCategory> subCategoriesFirstThree;
    /**
     * Subcategories from the fourth one on, shown in the vertical list.
     */
    private ArrayList<SubCategory> subCategoriesAfterThree;
    private ViewPager vpSlider;
    private SecondHorizontalListAdapter secondHorizontalListAdapter;
    private SecondverticalListAdapter secondverticalListAdapter;
    private LinearLayout llFragmentTwo;
    private FrameLayout flViewPagerSecond;

    private TextView tvFragmentTwo;

    /**
     * True once a category name has matched the TITLE argument; it is reset in onCreateView so
     * each new view searches again.
     */
    private boolean isFound = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.frg_two, container, false);
        context = getActivity();

        subCategories = new ArrayList<>();
        subCategoriesFirstThree = new ArrayList<>();
        subCategoriesAfterThree = new ArrayList<>();
        BannerSlider = new ArrayList<>();

        vpSlider = view.findViewById(R.id.vpSlide);
        inkPageIndicator = view.findViewById(R.id.indicator);

        rvFragmentTwoHorizontal = view.findViewById(R.id.rvFragmentTwoHorizontal);
        rvFragmentTwoVertical = view.findViewById(R.id.rvFragmentTwoVertical);
        llDownloadSlider = view.findViewById(R.id.llDownloadSlider);
        llFragmentTwo = view.findViewById(R.id.llFragmentTwo);
        tvFragmentTwo = view.findViewById(R.id.tvFragmentTwo);
        flViewPagerSecond = view.findViewById(R.id.flViewPagerSecond);


        llDownloadSlider.setOnClickListener(OnClick);

        // A span count of 3 matches the at most three items put in subCategoriesFirstThree, so
        // they fit in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvFragmentTwoHorizontal.setLayoutManager(gridLayoutManager);

        rvFragmentTwoHorizontal.setItemAnimator(new DefaultItemAnimator());
        rvFragmentTwoHorizontal.setHasFixedSize(true);


        rvFragmentTwoVertical.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFragmentTwoVertical.setItemAnimator(new DefaultItemAnimator());
        rvFragmentTwoVertical.setHasFixedSize(true);


        isFound = false;


        Bundle bundle = getArguments();

        if (Constants.AppCenterArrayList != null && Constants.AppCenterArrayList.size() > 0) {
            String FragmentName = bundle.getString(Constants.TITLE);


            subCategories.clear();

            for (int i = 0; i < Constants.AppCenterArrayList.size(); i++) {

                String CategoryName = Constants.AppCenterArrayList.get(i).getName();

                // The first case-insensitive match wins and ends the search; categories with a
                // null name are skipped.
                if (CategoryName != null && CategoryName.equalsIgnoreCase(FragmentName)) {
                    // A category with no subcategories still counts as found, but then no list or
                    // slider gets an adapter.
                    if (Constants.AppCenterArrayList.get(i).getSubCategory().size() > 0) {
                        subCategories.addAll(Constants.AppCenterArrayList.get(i).getSubCategory());
                    }
                    isFound = true;
                    break;
                }
            }


            if (isFound) {
                Log.e("'subCategories", "" + subCategories.size());

                subCategoriesFirstThree.clear();
                subCategoriesAfterThree.clear();
                BannerSlider.clear();

                if (subCategories.size() > 0) {

                    // Example: five subcategories with banners at indexes 1 and 4 give grid
                    // [0,1,2], list [3,4] and slider [1,4], so one item can appear both in a list
                    // and in the slider.
                    for (int i = 0; i < subCategories.size(); i++) {

                        if (i == 0 || i == 1 || i == 2) {
                            subCategoriesFirstThree.add(subCategories.get(i));
                        } else {
                            subCategoriesAfterThree.add(subCategories.get(i));
                        }


                        // getBanner must return non-null for every subcategory, since
                        // equalsIgnoreCase is called on it directly.
                        if (!subCategories.get(i).getBanner().equalsIgnoreCase("")) {
                            BannerSlider.add(subCategories.get(i));
                        }

                    }


                    if (subCategoriesFirstThree.size() > 0) {
                        secondHorizontalListAdapter = new SecondHorizontalListAdapter(getActivity(), subCategoriesFirstThree);
                        secondHorizontalListAdapter.RegisterInterface(this);
                        rvFragmentTwoHorizontal.setAdapter(secondHorizontalListAdapter);
                    }

                    // With three or fewer subcategories the vertical list gets no adapter.
                    if (subCategoriesAfterThree.size() > 0) {
                        secondverticalListAdapter = new SecondverticalListAdapter(getActivity(), subCategoriesAfterThree);
                        secondverticalListAdapter.RegisterInterface(this);
                        rvFragmentTwoVertical.setAdapter(secondverticalListAdapter);
                    }


                    if (BannerSlider != null && BannerSlider.size() > 0) {
                        flViewPagerSecond.setVisibility(View.VISIBLE);

                        sliderAdapter = new SliderAdapter(context, BannerSlider);
                        vpSlider.setAdapter(sliderAdapter);
                        inkPageIndicator.setViewPager(vpSlider);
                    } else {
                        flViewPagerSecond.setVisibility(View.GONE);
                    }

                    // The null checks are needed because an adapter is missing whenever its part
                    // of the split is empty.
                    if (secondHorizontalListAdapter != null) {
                        secondHorizontalListAdapter.notifyDataSetChanged();
                    }
                    if (secondverticalListAdapter != null) {
                        secondverticalListAdapter.notifyDataSetChanged();
                    }


                }
            } else {
                // No category matched the title: all lists stay empty and the slider frame keeps
                // its layout visibility.
                Log.e("isFound", isFound + "Nullllll");
            }
        }

        Log.e("Selected", bundle.getString(Constants.TITLE));


        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


    }


    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            String getURL = "com.facebook.ads";

            // The slider list holds only entries with banners, so the current page index selects
            // the app whose banner is shown.
            if (BannerSlider.size() > 0) {
                String str_package = BannerSlider.get(vpSlider.getCurrentItem()).getAppLink();
                getURL = Constants.PLAYSTORE_URL + str_package;
            } else {
                getURL = Constants.PLAYSTORE_URL + getURL;
            }
            redirectStore(getURL);
        }
    };

    @Override
    public void click(String link) {
        Log.e("adsclick", link);
        redirectStore(link);
    }

    /**
     * Besides a missing handler, any other exception from building or starting the intent is
     * printed and ignored.
     */
    private void redirectStore(String updateUrl) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (Constants.AppCenterArrayList != null && Constants.AppCenterArrayList.size() > 0) {


            for (int i = 0; i < Constants.AppCenterArrayList.size(); i++) {

                if (Constants.AppCenterArrayList.get(i).getSubCategory() != null && Constants.AppCenterArrayList.get(i).getSubCategory().size() > 0) {

                    for (int j = 0; j < Constants.AppCenterArrayList.get(i).getSubCategory().size(); j++) {

                        String appname_fragment = Constants.AppCenterArrayList.get(i).getSubCategory().get(j).getAppLink();
                        // The installed-package list is fetched again for each subcategory, and
                        // matching is exact on the package name.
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

                        // Both branches write the flag, so an app that was removed since the last
                        // check is reset to false.
                        if (isInstalled) {
                            Constants.AppCenterArrayList.get(i).getSubCategory().get(j).setCheckInstallOrNot(true);
                        } else {
                            Constants.AppCenterArrayList.get(i).getSubCategory().get(j).setCheckInstallOrNot(false);
                        }
                        Log.e("AppLink", "" + Constants.AppCenterArrayList.get(i).getSubCategory().get(j).getAppLink());
                        if (secondHorizontalListAdapter != null) {
                            secondHorizontalListAdapter.notifyDataSetChanged();
                        }
                        if (secondverticalListAdapter != null) {
                            secondverticalListAdapter.notifyDataSetChanged();
                        }

                    }
                }
            }

        }
    }
}
