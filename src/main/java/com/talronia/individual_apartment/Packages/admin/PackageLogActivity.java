/*
 * Shows the check-in and check-out package logs in two tabs and opens search from an icon. A
 * ViewPager with two fixed pages creates each log fragment, passing the apartment ID as an
 * argument for the REGIONAL_ADMIN, COMPANY_ADMIN and REGIONAL_STAFF roles. CheckInLogFragment
 * pushes resident-log strings in through getResidentLogData, and they can be read back with
 * getDataOfResidentLog. A static field holds the most recently created instance so other code can
 * reach that list.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.talronia.R;
import com.talronia.helpers.GeneralHelper;
import com.talronia.individual_apartment.Packages.admin.fragment.CheckInLogFragment;
import com.talronia.individual_apartment.Packages.admin.fragment.CheckOutLogFragment;
import com.talronia.parse.ParseHelper;

import java.util.ArrayList;
import java.util.List;

public class PackageLogActivity extends AppCompatActivity implements CheckInLogFragment.GetResidentLogDataListener {

    /**
     * Each getResidentLogData call replaces the contents. getDataOfResidentLog returns this same
     * list object, so holders of it see later replacements.
     */
    private List<String> mListDataOfResidentLog = new ArrayList<>();
    /**
     * Assigned in onCreate, so it points at the latest instance created.
     */
    public static PackageLogActivity packageLogActivity;
    private ImageView searchIcon;
    private String apartmentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_log);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.teal_color);

        searchIcon = (ImageView) findViewById(R.id.packagelog_search_imageViewID);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpagerID);
        FragmentManager fragmentManager = getSupportFragmentManager();
        viewPager.setAdapter(new PackageLogActivity.ViewPagerAdapter(fragmentManager));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayoutID);
        // The tabs take their labels from getPageTitle once the adapter is set.
        tabLayout.setupWithViewPager(viewPager);

        packageLogActivity = this;

        /*
        RETRIEVE THE INTENT DATA FROM ADMIN
         */
        Intent intent = getIntent();

        // IF THE USER IS A STAFF OR ADMIN
        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            // getItem reads this field whenever it builds a fragment, so a fragment built later
            // picks up this value.
            apartmentID = intent.getStringExtra("aptIDPackageLogIntent");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This local shadows the static field of the same name and is the one the click listener
        // uses.
        PackageLogActivity packageLogActivity = PackageLogActivity.this;

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentSearch = new Intent(packageLogActivity, PackageLogSearchActivity.class);

                // IF THE USER IS A STAFF OR ADMIN
                if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                        || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                        || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {

                    /*
                    RETRIEVE THE INTENT DATA FROM ADMIN
                     */
                    Intent intent = getIntent();
                    // The extra is read again on each click and rewrites apartmentID before
                    // forwarding it under "intentPackageLog".
                    apartmentID = intent.getStringExtra("aptIDPackageLogIntent");

                    intentSearch.putExtra("intentPackageLog", apartmentID);
                }

                startActivity(intentSearch);
            }
        });
    }

    // INTERFACE
    @Override
    public void getResidentLogData(List<String> listOfResidentLog) {
        // Clearing then adding all replaces the old entries instead of appending, so repeated
        // calls with the same 3 strings leave 3 entries, not 6.
        if (mListDataOfResidentLog.size() > 0){
            mListDataOfResidentLog.clear();
        }

        mListDataOfResidentLog.addAll(listOfResidentLog);

    }
    // RETURNS THE LIST OF RESIDENT LOGS
    public List<String> getDataOfResidentLog(){
        return mListDataOfResidentLog;
    }

    /**
     * FragmentStatePagerAdapter can destroy pages and call getItem again, so each call builds a
     * new fragment with fresh arguments.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 produce a fragment, and getCount keeps the pager to those
            // two.
            Fragment fragment = null;
            switch(position){
                // CHECK-IN
                case 0:
                    fragment = new CheckInLogFragment();

                    //bundle to save the object values
                    Bundle bundle1 = new Bundle();

                    // IF THE USER IS A STAFF OR ADMIN
                    if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                            || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                            || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {

                        // Both tabs use the same argument key, "aptIDPackageLogActivityIntent".
                        bundle1.putString("aptIDPackageLogActivityIntent", apartmentID);
                    }

                    fragment.setArguments(bundle1);

                    break;

                // CHECK OUT
                case 1:
                    fragment = new CheckOutLogFragment();
                    Bundle bundle2 = new Bundle();

                    // IF THE USER IS A STAFF OR ADMIN
                    if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                            || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                            || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {

                        bundle2.putString("aptIDPackageLogActivityIntent", apartmentID);
                    }

                    fragment.setArguments(bundle2);

                    break;

            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The titles match the getItem positions: 0 is CHECK-IN and 1 is CHECK-OUT.
            String title = null;
            switch (position){
                case 0:
                    title = "CHECK-IN";
                    break;

                case 1:
                    title = "CHECK-OUT";
                    break;

            }
            return title;
        }
    }
}
