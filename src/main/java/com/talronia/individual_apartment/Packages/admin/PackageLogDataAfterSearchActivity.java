/*
 * Shows the check-in and check-out package logs of one searched user in two swipeable tabs.
 * onCreate links a ViewPager to the inner adapter and a TabLayout to the pager, then picks the
 * apartment. Users whose role is none of REGIONAL_ADMIN, COMPANY_ADMIN or REGIONAL_STAFF use
 * ParseHelper's selected apartment, while those three roles take it from the launching intent.
 * onResume shows the user's name from the same intent. Each time the adapter builds a tab, it
 * reads the user ID, name and building unit from the intent and hands them to the tab's fragment
 * as arguments.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.helpers.GeneralHelper;
import com.talronia.individual_apartment.Packages.admin.fragment.SearchCheckInLogFragment;
import com.talronia.individual_apartment.Packages.admin.fragment.SearchCheckOutLogFragment;
import com.talronia.parse.ParseHelper;

public class PackageLogDataAfterSearchActivity extends AppCompatActivity {
    private TextView usernameTextView;

    /**
     * Set in onCreate and set again in getItem by the same role rule from the same sources, so it
     * holds the apartment used for the tab built last.
     */
    private String apartmentID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_log_data_after_search);

        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.teal_color);

        // initialize views
        ViewPager viewPager = (ViewPager) findViewById(R.id.log_viewpagerID);
        FragmentManager fragmentManager = getSupportFragmentManager();
        PagerAdapter pagerAdapter = new ViewPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.log_tablayoutID);
        // The tabs come from the adapter's pages and titles, giving two tabs here, "Check-In" and
        // "Check-Out".
        tabLayout.setupWithViewPager(viewPager);

        usernameTextView = (TextView) findViewById(R.id.log_textID);

        // Roles are compared ignoring case, so a role of "company_admin" also takes the apartment
        // from the intent extra rather than from ParseHelper.
        if (!ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                && !ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                && !ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            apartmentID = ParseHelper.getSelectedApartmentID();
        } else {
            apartmentID = getIntent().getStringExtra("aptIDPackageLogSearchActivityIntent");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The name is read on every resume, and the text view keeps its layout text if the extra
        // is absent.
        String userFullName = getIntent().getStringExtra("checkInLogUserName");
        if (userFullName != null) {
            usernameTextView.setText(userFullName);
        }
    }

    /**
     * FragmentStatePagerAdapter may destroy pages that are off screen and call getItem again
     * later, so each call builds a new fragment and new arguments from the intent.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            Intent intent = getIntent();
            String dataID = intent.getStringExtra("checkInLogUserID");
            String userFullName = intent.getStringExtra("checkInLogUserName");
            String buildingUnit = intent.getStringExtra("checkInLogUserBuildingUnit");

            // A fresh Bundle for each call, so arguments from one tab never leak into the other.
            Bundle args = new Bundle();

            switch (position) {
                case 0:
                    fragment = new SearchCheckInLogFragment();
                    args.putString("userID", dataID);
                    args.putString("userFullName", userFullName);
                    args.putString("userBuildingUnit", buildingUnit);

                    // The apartment is resolved again here with the same role rule used in
                    // onCreate.
                    if (!ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                            && !ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                            && !ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                        apartmentID = ParseHelper.getSelectedApartmentID();
                    } else {
                        apartmentID = intent.getStringExtra("aptIDPackageLogSearchActivityIntent");
                    }

                    // Only the three admin and staff roles get the apartment argument; for other
                    // roles args holds just the user ID, name and unit.
                    if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                            || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                            || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                        args.putString("aptIDPackageLogDataAfterSearchIntent", apartmentID);
                    }

                    fragment.setArguments(args);
                    break;

                case 1:
                    fragment = new SearchCheckOutLogFragment();
                    args.putString("userID", dataID);
                    args.putString("userFullName", userFullName);
                    args.putString("userBuildingUnit", buildingUnit);

                    if (!ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                            && !ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                            && !ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                        apartmentID = ParseHelper.getSelectedApartmentID();
                    } else {
                        apartmentID = intent.getStringExtra("aptIDPackageLogSearchActivityIntent");
                    }

                    if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                            || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                            || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                        args.putString("aptIDPackageLogDataAfterSearchIntent", apartmentID);
                    }

                    fragment.setArguments(args);
                    break;
            }

            return fragment;
        }
        @Override
        public int getCount() {
            // Must agree with the cases in getItem and getPageTitle, which handle positions 0 and
            // 1 only.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same position order as getItem, so tab 0 "Check-In" shows the
            // check-in fragment.
            CharSequence title = null;
            switch (position) {
                case 0:
                    title = "Check-In";
                    break;
                case 1:
                    title = "Check-Out";
                    break;
            }

            return title;
        }
    }
}
