/*
 * Lists residents parsed from comma-separated strings of user ID, name and unit, and filters them
 * by name and unit. A tap on a row opens the package log screen for the chosen resident and closes
 * the current screen. residentDataList is what the rows show and count, and searchLogData refills
 * it from the full copy in filteredResidentDataList.
 */
package com.talronia.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.individual_apartment.Packages.admin.PackageLogDataAfterSearchActivity;
import com.talronia.parse.ParseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PackageLogSearchActivityAdapter extends RecyclerView.Adapter<PackageLogSearchActivityAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The constructor stores the caller's own list object here, so each search clears and refills
     * the caller's list.
     */
    private List<String> residentDataList = new ArrayList<String>();
    /**
     * A copy of every entry, made in the constructor; searches read from it.
     */
    private List<String> filteredResidentDataList;
    private String apartmentID;

    public PackageLogSearchActivityAdapter(Context context, List<String> packages,String aptID) {
        this.mContext = context;
        this.residentDataList = packages;
        apartmentID = aptID;
        inflater = LayoutInflater.from(context);
        filteredResidentDataList = new ArrayList<String>();
        filteredResidentDataList.addAll(packages);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.searchview_text_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String getAllData = residentDataList.get(position);
        // A limit of -1 keeps trailing empty fields, so "u1,Ann," gives an empty unit. An entry
        // with fewer than two commas throws when splitter[2] is read.
        String[] splitter =  getAllData.split(",", -1);
        final String userID = splitter[0];
        final String userName = splitter[1];
        final String buildingUnit = splitter[2];

        holder.residentNameBuildingUnit.setText(userName+"    "+ buildingUnit);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {

                                                   Intent intentLogDataAfterSearchActivity = new Intent(mContext.getApplicationContext(), PackageLogDataAfterSearchActivity.class);
                                                   intentLogDataAfterSearchActivity.putExtra("checkInLogUserID",userID);
                                                   intentLogDataAfterSearchActivity.putExtra("checkInLogUserName",userName);
                                                   intentLogDataAfterSearchActivity.putExtra("checkInLogUserBuildingUnit",buildingUnit);

                                                   if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
                                                           ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") ||
                                                           ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {

                                                       // Only these three roles receive the apartment ID
                                                       // extra.
                                                       intentLogDataAfterSearchActivity.putExtra("aptIDPackageLogSearchActivityIntent", apartmentID);
                                                   }

                                                   // mContext must be an Activity, because the next
                                                   // line casts it to end the current screen after the
                                                   // log screen starts.
                                                   mContext.startActivity(intentLogDataAfterSearchActivity);
                                                   ((Activity) mContext).finish();
                                               }
                                           });
    }

    @Override
    public int getItemCount() {
        return residentDataList.size();
    }

    /**
     * Matches the query, lowercased and stripped of whitespace, against name plus unit with
     * whitespace removed; the user ID is not searched. For example, "ann4" matches "u1,Ann,4B"
     * because the name and unit become "ann4b". An empty query restores every entry.
     */
    public void searchLogData(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        residentDataList.clear();
        if (charText.length() == 0) {
            residentDataList.addAll(filteredResidentDataList);
        } else {
            for (int i = 0; i < filteredResidentDataList.size(); i++) {
                String[] splitter = filteredResidentDataList.get(i).split(",", -1);
                String text = splitter[1] + splitter[2];
                if (text.replaceAll("\\s", "").toLowerCase(Locale.getDefault()).contains(charText.replaceAll("\\s", ""))) {
                    residentDataList.add(filteredResidentDataList.get(i));
                }
            }
        }
        PackageLogSearchActivityAdapter.this.notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView residentNameBuildingUnit;

        public ViewHolder(View itemView) {
            super(itemView);

            residentNameBuildingUnit = (TextView) itemView.findViewById(R.id.text_userNameBuildingUnitID);
        }

    }
}
