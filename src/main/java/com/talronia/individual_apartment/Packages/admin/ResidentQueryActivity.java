/*
 * Shows a searchable list of residents taken from the package menu screen and, when a row is
 * tapped, opens package check-in for that resident. onResume pulls the current list from the menu
 * activity's static instance, wraps it in a fresh adapter and attaches a text watcher that filters
 * the adapter on each keystroke. The adapter keeps a full copy of the residents and rebuilds its
 * filtered list from it, so an empty query restores every entry. A tapped row passes the
 * resident's name, unit, user ID and complex ID to the check-in screen as intent extras.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.helpers.GeneralHelper;
import com.talronia.managers.ValidResidentsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ResidentQueryActivity extends AppCompatActivity {

    private RecyclerView mResidentRecycler;
    private View mProgressView;
    /**
     * The empty list made in onCreate is overwritten on each onResume by the menu activity's list.
     */
    private List<ValidResidentsManager.MinimalResidentItem> mListOfResidents;
    private EditText mResidentSearch;
    private ResidentListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.dark_teal_color);

        mResidentSearch = (EditText) findViewById(R.id.et_search);
        mResidentSearch.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.packages_toggle_on));

        mResidentRecycler = (RecyclerView) findViewById(R.id.rv_search_results);
        mResidentRecycler.setLayoutManager(new LinearLayoutManager(this));

        mListOfResidents = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Called on the main thread, runOnUiThread runs this at once, so the field is emptied
        // before the new adapter below is built.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mResidentSearch.getText().toString().equals(""))
                    mResidentSearch.setText("");
            }
        });
        // Needs PackageMenuActivity to have set its static instance. Because the list is read
        // again on every resume, changes made on the menu screen show up when returning here.
        mListOfResidents = PackageMenuActivity.getPackageMenuActivityInstance().getResidentListData();
        mAdapter = new ResidentListAdapter(mListOfResidents, this);
        mResidentRecycler.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Each change lower-cases the whole field text and filters by it. The watcher reads the
        // mAdapter field when it fires, so it filters whichever adapter is current.
        mResidentSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String txtWatcher = mResidentSearch.getText().toString().toLowerCase(Locale.getDefault());
                mAdapter.searchResident(txtWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Emptying the field fires the text watcher, and its empty query restores the full resident
     * list.
     */
    public void clearSearch(View view) {
        mResidentSearch.setText("");
    }

    /**
     * Updates the UI with the list of residents
     */
    private static class ResidentListAdapter extends RecyclerView.Adapter<ResidentListViewHolder> {
        /**
         * Context of parent activity
         */
        private final Context mContext;

        /**
         * Full copy of the residents, used as the source when filtering
         */
        private final List<ValidResidentsManager.MinimalResidentItem> mResidentListAfterSearch;

        /**
         * The list that will be used to populate activity, gets updated based on what is there in mResidentListAfterSearch
         */
        private List<ValidResidentsManager.MinimalResidentItem> mFilteredResidents = null;


        /**
         * Community Unit and Resident combo name list constructor
         *
         * @param residents List of residents
         */
        public ResidentListAdapter(List<ValidResidentsManager.MinimalResidentItem> residents, Context context) {
            // The adapter filters its own copy, so the menu's shared list keeps every resident.
            mFilteredResidents = new ArrayList<>(residents);
            mContext = context;
            // This second copy is never cleared by searchResident, so it stays the full source
            // while mFilteredResidents shrinks and grows.
            mResidentListAfterSearch = new ArrayList<>();
            mResidentListAfterSearch.addAll(mFilteredResidents);
        }

        @Override
        public ResidentListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.packagecheckout_multiple_residents_list, null);
            return new ResidentListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ResidentListViewHolder holder, int position) {
            holder.name.setText(mFilteredResidents.get(position).getFullName());
            holder.location.setText(mFilteredResidents.get(position).getBuildingUnit());
            final ResidentListViewHolder finalHolder = holder;
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = finalHolder.name.getText().toString();
                    String location = finalHolder.location.getText().toString();

                    // Both checks in each pair test the same thing, so the row opens check-in only
                    // when the shown name and unit texts are non-empty.
                    if ((!name.equals("") || name.length() > 0) &&
                            (!location.equals("") || location.length() > 0)) {
                        // The IDs are read from mFilteredResidents at the bound position. Every
                        // filter calls notifyDataSetChanged, so the rows are rebound and the
                        // position follows the visible list.
                        String userID = mFilteredResidents.get(position).getUserID();
                        String aptComplexID = mFilteredResidents.get(position).getAptComplexID();

                        Intent intent = new Intent(mContext, PackageCheckInNewActivity.class);
                        intent.putExtra("residentName", name);
                        intent.putExtra("residentLocation", location);
                        intent.putExtra("residentID", userID);
                        intent.putExtra("aptComplexID", aptComplexID);
                        // NEW_TASK is needed because the start goes through the application
                        // context rather than an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.getApplicationContext().startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 while the filtered list is null.
            return mFilteredResidents == null ? 0 : mFilteredResidents.size();
        }

        void searchResident(String txtWatcher) {
            // The query is lower-cased again here, so callers may pass any case. Only full names
            // are matched, never units. For example, "an" keeps "Ann Lee" and "Dana Roe" but drops
            // "Bo Kim".
            txtWatcher = txtWatcher.toLowerCase(Locale.getDefault());
            mFilteredResidents.clear();
            if (txtWatcher.length() == 0) {
                mFilteredResidents.addAll(mResidentListAfterSearch);
            } else {
                for (ValidResidentsManager.MinimalResidentItem mri : mResidentListAfterSearch) {
                    if (mri.getFullName().toLowerCase(Locale.getDefault()).contains(txtWatcher)) {
                        mFilteredResidents.add(mri);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the row's root view as parent so the whole row takes the click, along with the name
     * and unit text views that the bind step fills.
     */
    private static class ResidentListViewHolder extends RecyclerView.ViewHolder {
        final View parent;
        final TextView name;
        final TextView location;

        ResidentListViewHolder(View v) {
            super(v);
            parent = v;
            name = (TextView) v.findViewById(R.id.residentName_ID);
            location = (TextView) v.findViewById(R.id.buildingUnitID);
        }
    }

}
