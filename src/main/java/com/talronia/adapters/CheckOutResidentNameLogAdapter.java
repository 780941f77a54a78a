/*
 * Lists residents who have checked-out packages and opens a per-resident log screen when a row is
 * tapped. Each item is a comma-separated "userID,name,buildingUnit" string, parsed again at bind
 * time and while searching. The constructor keeps the caller's list as the displayed list and
 * copies it into a second list holding the full set. The search method rebuilds the displayed list
 * from that copy and refreshes the view.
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
import com.talronia.individual_apartment.Packages.admin.CheckOutResidentLogByDateActivity;
import com.talronia.parse.ParseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CheckOutResidentNameLogAdapter extends RecyclerView.Adapter<CheckOutResidentNameLogAdapter.ViewHolder>{

    /**
     * The displayed list; it is the same object the caller passed in, so searching changes the
     * caller's list too.
     */
    private List<String> listOfCheckedOutResident = new ArrayList<>();
    /**
     * Full, unfiltered copy taken at construction; search always rebuilds from it.
     */
    private List<String> filteredListOfCheckedOutResident;
    private LayoutInflater inflater;
    private Context mContext;
    private String apartmentID;

    public CheckOutResidentNameLogAdapter(Context context, List<String> listOfCheckedOutResidentCustomConstructor, String apartmentIDConstructor) {
        mContext = context;
        listOfCheckedOutResident = listOfCheckedOutResidentCustomConstructor;
        apartmentID = apartmentIDConstructor;
        inflater = LayoutInflater.from(context);
        filteredListOfCheckedOutResident = new ArrayList<>();
        filteredListOfCheckedOutResident.addAll(listOfCheckedOutResidentCustomConstructor);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflator = LayoutInflater.from(mContext);
        View view = mInflator.inflate((R.layout.list_log_resident_name), null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String listItem = listOfCheckedOutResident.get(position);
        // The -1 limit keeps trailing empty fields, so "id,name," still yields three parts with an
        // empty unit; fewer than two commas throws on parts[2].
        String[] parts = listItem.split(",", -1);
        final String userID = parts[0];
        final String userName = parts[1];
        final String buildingUnit = parts[2];

        holder.residentName.setText(userName);
        holder.residentBuildingUnit.setText(buildingUnit);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent residentLogIntent = new Intent(mContext.getApplicationContext(), CheckOutResidentLogByDateActivity.class);
                residentLogIntent.putExtra("checkOutLogUserID",userID);
                residentLogIntent.putExtra("checkOutLogUserName", userName);
                // Only the regional admin, company admin and regional staff roles also pass the
                // apartment id; other roles send only the user id and name.
                if(((ParseHelper.getRole().toString()).equalsIgnoreCase("REGIONAL_ADMIN")) ||
                        ((ParseHelper.getRole().toString()).equalsIgnoreCase("COMPANY_ADMIN")) ||
                        ((ParseHelper.getRole().toString()).equalsIgnoreCase("REGIONAL_STAFF"))) {
                    residentLogIntent.putExtra("aptIDCheckOutResidentNameLogIntent", apartmentID);
                }
                mContext.startActivity(residentLogIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listOfCheckedOutResident.size();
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

    public void searchCheckedOutResidentNameLog(String charText) {
        // Lower-cases the query with the default locale before comparing.
        charText = charText.toLowerCase(Locale.getDefault());
        listOfCheckedOutResident.clear();

        // An empty query restores every entry from the full copy.
        if (charText.length() == 0) {
            listOfCheckedOutResident.addAll(filteredListOfCheckedOutResident);
        }
        else {
            for (int i = 0; i < filteredListOfCheckedOutResident.size(); i++) {
                Log.d("NOTIMPORTANT", filteredListOfCheckedOutResident.get(i));

                String listItem = filteredListOfCheckedOutResident.get(i);
                String[] parts = listItem.split(",", -1);
                final String userName = parts[1];
                final String buildingUnit = parts[2];
                // Name and unit are joined and stripped of all whitespace before comparison.
                String combineNameBuildingUnit = (userName+buildingUnit).replaceAll("\\s", "");


                // The match is exact equality, ignoring case and whitespace, not a substring test:
                // "John Smith" in "B12" matches the query "john smith b12" but not "john".
                if (combineNameBuildingUnit.toLowerCase(Locale.getDefault()).equalsIgnoreCase(charText.replaceAll("\\s", ""))) {
                    listOfCheckedOutResident.add(filteredListOfCheckedOutResident.get(i));
                }
            }
        }
        // Refreshes the whole list, because the displayed list was cleared and refilled in place.
        notifyDataSetChanged();
    }
}
