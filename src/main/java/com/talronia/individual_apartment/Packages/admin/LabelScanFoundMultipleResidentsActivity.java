/*
 * Lists the residents returned by getResidentListOfSameName on LabelScanActivity, read through its
 * static labelScanActivity field, using PackageCheckOutMultipleResidentsQueueAdapter. The list is
 * fetched in onResume, and onStop finishes the activity, so once hidden it is gone from the back
 * stack.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talronia.R;
import com.talronia.adapters.PackageCheckOutMultipleResidentsQueueAdapter;
import com.talronia.helpers.GeneralHelper;
import com.talronia.managers.ValidResidentsManager;

import java.util.ArrayList;
import java.util.List;

public class LabelScanFoundMultipleResidentsActivity extends AppCompatActivity {

    private RecyclerView recyclerView;

    private List<ValidResidentsManager.MinimalResidentItem> residentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_scan_found_multiple_residents);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), android.R.color.white);


        recyclerView = (RecyclerView) findViewById(R.id.multipleResidents_packagecheckout_recyclerviewID);
        LinearLayoutManager tempLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(tempLinearLayoutManager);

        residentList = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Replaces the empty list from onCreate; when this list is empty no adapter is set and the
        // RecyclerView shows nothing.
        residentList = LabelScanActivity.labelScanActivity.getResidentListOfSameName();

        if (residentList.size() > 0) {

            PackageCheckOutMultipleResidentsQueueAdapter mAdapter = new PackageCheckOutMultipleResidentsQueueAdapter(this, residentList);
            recyclerView.setAdapter(mAdapter);

            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reaching this screen again means starting it anew from the label scan.
        finish();
    }
}
