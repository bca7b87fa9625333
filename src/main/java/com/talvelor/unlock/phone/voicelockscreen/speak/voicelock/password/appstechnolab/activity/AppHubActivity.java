/*
 * Builds a tabbed hub screen with a Home tab backed by FragmentHome, then one FragmentTwo tab for
 * each named entry of Constants.AppCenterArrayList. Each fragment gets its title through a
 * Constants.TITLE argument. onCreate binds the views, wires tab and pager listeners that keep the
 * two selections in step, then calls AppHubDataCall, which fills the shared static lists and the
 * adapter. An app bar offset listener changes the bottom padding of FragmentHome's static
 * empty-state text as the bar collapses and expands.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.fragment.FragmentHome;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.fragment.FragmentTwo;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AppCenter;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.Home;

import java.util.ArrayList;
import java.util.List;

public class AppHubActivity extends AppCompatActivity {

    /**
     * These lists are public static and refilled by AppHubDataCall; every onCreate replaces both
     * with new empty lists, so they reflect the latest created instance.
     */
    public static ArrayList<AppCenter> appCenters;
    public static ArrayList<Home> home;
    /**
     * Static view references set in onCreate; they point at the views of the most recently created
     * instance.
     */
    public static TextView tvHistoryNotFound;
    public static ViewPager vpMain;
    private Activity activity;
    private ImageButton ibtnBack;
    private LinearLayout llAppHubMain;
    private TabLayout tlMain;
    private NestedScrollView nsvMain;
    private ViewPagerAdapter adapter;
    private RelativeLayout rlMain;
    private AppBarLayout appBarLayout;

    /**
     * Shared click handler that dispatches on view id; only the back button is handled.
     */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_hub);
        activity = this;

        // Lists are created before AppHubDataCall, which clears and refills them.
        appCenters = new ArrayList<>();
        home = new ArrayList<>();
        ibtnBack = (ImageButton) findViewById(R.id.ibtnBack);
        ibtnBack.setOnClickListener(OnClick);
        tvHistoryNotFound = (TextView) findViewById(R.id.tvHistoryNotFound);
        tlMain = (TabLayout) findViewById(R.id.tlMain);
        vpMain = (ViewPager) findViewById(R.id.vpMain);
        nsvMain=(NestedScrollView) findViewById(R.id.nsvMain);
        appBarLayout=(AppBarLayout) findViewById(R.id.appBar);
        // Stretches the scroll view's child to at least the viewport height when its content is
        // shorter.
        nsvMain.setFillViewport(true);
        // The adapter must exist before AppHubDataCall adds fragments to it.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        tlMain.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager, and onPageSelected selects the tab back. The
                // round trip stops because selecting the already selected tab only dispatches the
                // empty onTabReselected.
                vpMain.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when fully expanded and negative while collapsing. With a scroll
                // range of 200, an offset of -200 gives 0 here (collapsed, padding 0), while -50
                // gives -150 (bottom padding 130).
                if (Math.abs(i) - appBarLayout.getTotalScrollRange() == 0) {
                    //Collapsed

                    Log.e("appBarLayout==>","Scroll Uop");
                    // FragmentHome.tvHomeEmpty is static and null-checked, so nothing is done to
                    // it while it is unset.
                    if (FragmentHome.tvHomeEmpty!=null) {
                        FragmentHome.tvHomeEmpty.setPadding(0, 0, 0, 0);
                    }
                }
                else {
                    if (FragmentHome.tvHomeEmpty!=null) {
                        // setPadding takes raw pixels, so 130 is not scaled by screen density.
                        FragmentHome.tvHomeEmpty.setPadding(0, 0, 0, 130);
                    }
                    Log.e("appBarLayout==>","Scroll Dowen");
                }
            }
        });

        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // getTabAt assumes one tab per page; AppHubDataCall adds a tab and a fragment
                // together each time, which keeps the indexes aligned.
                tlMain.getTabAt(i).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        AppHubDataCall();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Home always lands at index 0, then one tab per app center with a non-null name, in list
     * order. Null-named entries get neither a tab nor a page, so indexes stay aligned. For names
     * Games, null, Tools, the tabs are Home, Games, Tools and the pages are 0 to 2.
     */
    public void  AppHubDataCall() {
        PackageManager pm = getPackageManager();
        // The installed package list returned here is discarded.
        pm.getInstalledPackages(0);

        tlMain.removeAllTabs();
        home.clear();
        Log.e("appCenterSize", "" + Constants.HomeApphubArrayList.size());
        // home is filled only from a non-empty source list; otherwise it stays empty after the
        // clear above.
        if (Constants.HomeApphubArrayList != null && Constants.HomeApphubArrayList.size() > 0) {
            home.addAll(Constants.HomeApphubArrayList);

        }
        tlMain.addTab(tlMain.newTab().setText("Home"));
        Bundle bundle = new Bundle();
        bundle.putString(Constants.TITLE, "Home");
        FragmentHome fragment = new FragmentHome();
        fragment.setArguments(bundle);
        adapter.addFragment(fragment, "Home");
        // notifyDataSetChanged is never called on the adapter, so setting it again after each
        // addition is what lets the pager see the new page count.
        vpMain.setAdapter(adapter);

        Log.e("appCenterSize", "" + Constants.AppCenterArrayList.size());
        appCenters.clear();
        if (Constants.AppCenterArrayList != null && Constants.AppCenterArrayList.size() > 0) {
            appCenters.addAll(Constants.AppCenterArrayList);
            for (int i = 0; i < appCenters.size(); i++) {
                if (appCenters.get(i).getName() != null) {
                    tlMain.addTab(tlMain.newTab().setText(appCenters.get(i).getName()));
                    Bundle bundles = new Bundle();
                    bundles.putString(Constants.TITLE, appCenters.get(i).getName());
                    FragmentTwo fragments = new FragmentTwo();
                    fragments.setArguments(bundles);
                    adapter.addFragment(fragments, appCenters.get(i).getName());
                    vpMain.setAdapter(adapter);
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Keeps fragments and titles in two parallel lists indexed by page; addFragment appends to
     * both so they keep equal length.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the stored instance; FragmentPagerAdapter calls getItem only when its
            // FragmentManager holds no fragment for that position yet.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return mFragmentTitleList.get(position);
        }
    }
}
