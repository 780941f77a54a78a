/*
 * Lists checked-in residents by name and building unit, opens a resident's by-date check-in log on
 * tap, and filters the list by an exact name-plus-unit match. Each entry is a comma-separated
 * string of user ID, name and unit, split again on every bind and search. The constructor keeps
 * the caller's list as the shown list and copies it into filteredListOfCheckedInResident, which
 * then serves as the full source for every search. searchCheckedInResidentNameLog clears and
 * refills the shown list in place, so the caller's list changes with it.
 */
package com.talronia.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.individual_apartment.Packages.admin.CheckInResidentLogByDateActivity;
import com.talronia.parse.ParseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CheckInResidentNameLogAdapter extends RecyclerView.Adapter<CheckInResidentNameLogAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Entries shown on screen; this is the caller's own list, changed in place by each search.
     */
    private List<String> listOfCheckedInResident = new ArrayList<>();
    /**
     * Copy of the entries taken at construction; every search filters from it.
     */
    private List<String> filteredListOfCheckedInResident;
    private String apartmentID;

    public CheckInResidentNameLogAdapter(Context mContext, List<String> listOfCheckedInResident, String apartmentID) {
        this.mContext = mContext;
        this.listOfCheckedInResident = listOfCheckedInResident;
        this.apartmentID = apartmentID;
        this.inflater = LayoutInflater.from(mContext);
        this.filteredListOfCheckedInResident = new ArrayList<>();
        this.filteredListOfCheckedInResident.addAll(listOfCheckedInResident);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView residentName;
        private TextView residentBuildingUnit;

        public ViewHolder(View itemView) {
            super(itemView);
            residentName = (TextView) itemView.findViewById(R.id.log_residentname_checkin_ID);
            residentBuildingUnit = (TextView) itemView.findViewById(R.id.log_resident_buildingUnit_checkin_ID);
        }
    }

    @Override
    public CheckInResidentNameLogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_log_resident_name, null);
        return new CheckInResidentNameLogAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CheckInResidentNameLogAdapter.ViewHolder holder, int position) {
        // each entry is "userID,userName,buildingUnit"
        String[] separated = listOfCheckedInResident.get(position).split(",", -1);
        final String userID = separated[0];
        final String userName = separated[1];
        final String buildingUnit = separated[2];
        holder.residentName.setText(userName);
        holder.residentBuildingUnit.setText(buildingUnit);

        // Set OnClickListener
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user ID and name tell the by-date screen whose check-in log to load.
                Intent intent = new Intent(mContext.getApplicationContext(), CheckInResidentLogByDateActivity.class);
                intent.putExtra("checkInLogUserID", userID);
                intent.putExtra("checkInLogUserName", userName);

                // If user is COMPANY_ADMIN, REGIONAL_ADMIN or REGIONAL_STAFF, pass the selected apartment ID to retrieve data.
                if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
                        ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") ||
                        ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                    // Other roles start the screen without an apartment ID extra.
                    intent.putExtra("aptIDCheckInResidentNameLogIntent", apartmentID);
                }

                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listOfCheckedInResident.size();
    }

    public void searchCheckedInResidentNameLog(String searchInputText) {
        String searchedText;
        searchedText = searchInputText.toLowerCase(Locale.getDefault());
        listOfCheckedInResident.clear();
        // An empty query restores every entry from the copy.
        if (searchedText.length() == 0) {
            listOfCheckedInResident.addAll(filteredListOfCheckedInResident);
        } else {
            for (int i = 0; i < filteredListOfCheckedInResident.size(); i++) {
                Log.d("NOTIMPORTANT", filteredListOfCheckedInResident.get(i));
                String[] resident = filteredListOfCheckedInResident.get(i).split(",", -1);
                // Name and unit are joined with all whitespace removed and must equal the
                // whitespace-free query, ignoring case; e.g. name "A B" with unit "4C" matches
                // "ab4c" or "A B 4C" but not "ab".
                if ((resident[1] + resident[2]).replaceAll("\\s", "")
                        .toLowerCase(Locale.getDefault()).equalsIgnoreCase(searchedText.replaceAll("\\s", ""))) {
                    listOfCheckedInResident.add(filteredListOfCheckedInResident.get(i));
                }
            }
        }
        // The shown list was rebuilt, so every row is redrawn.
        notifyDataSetChanged();
    }
}
