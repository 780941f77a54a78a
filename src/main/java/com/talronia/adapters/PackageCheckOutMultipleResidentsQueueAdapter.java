/*
 * Shows residents by name and building unit. Tapping a row opens PackageCheckInNewActivity with
 * that resident's name, unit, user ID and complex ID. The screen opens only when all four values
 * are non-empty after trimming; otherwise the tap does nothing.
 */
package com.talronia.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.individual_apartment.Packages.admin.PackageCheckInNewActivity;
import com.talronia.managers.ValidResidentsManager;

import java.util.ArrayList;
import java.util.List;

public class PackageCheckOutMultipleResidentsQueueAdapter extends RecyclerView.Adapter<PackageCheckOutMultipleResidentsQueueAdapter.ViewHolder> {
    private List<ValidResidentsManager.MinimalResidentItem> listOfMultipleResidentsList;
    private Context mContext;
    private LayoutInflater inflater;

    public PackageCheckOutMultipleResidentsQueueAdapter(Context mContext, List<ValidResidentsManager.MinimalResidentItem> listOfMultipleResidentsList) {
        this.listOfMultipleResidentsList = new ArrayList<>();
        this.mContext = mContext;
        // Keeps the caller's list itself, so the adapter reads whatever that list holds when rows
        // are counted and bound.
        this.listOfMultipleResidentsList = listOfMultipleResidentsList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows come from the inflater built from the constructor's context, not from the parent's
        // context.
        View v = inflater.inflate(R.layout.packagecheckout_multiple_residents_list, null);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ValidResidentsManager.MinimalResidentItem residentItem = listOfMultipleResidentsList.get(position);
        holder.residentName.setText(residentItem.getFullName());
        holder.buildingUnit.setText(residentItem.getBuildingUnit());

        // Name and unit are read back from the TextViews and trimmed, so whitespace-only values
        // count as empty in the click check.
        final String residentName = holder.residentName.getText().toString().trim();
        final String buildingUnit = holder.buildingUnit.getText().toString().trim();
        // getUserID and getAptComplexID must not return null, or the isEmpty checks in the click
        // handler throw.
        final String residentID = residentItem.getUserID();
        final String aptComplexID = residentItem.getAptComplexID();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: a resident with unit "  " trims to an empty unit, so the tap starts
                // nothing.
                if (!residentName.isEmpty() && !buildingUnit.isEmpty() && !residentID.isEmpty() && !aptComplexID.isEmpty()) {
                    Intent intent = new Intent(mContext, PackageCheckInNewActivity.class);
                    intent.putExtra("residentName", residentName);
                    intent.putExtra("residentLocation", buildingUnit);
                    intent.putExtra("residentID", residentID);
                    intent.putExtra("aptComplexID", aptComplexID);
                    // The activity is started from the adapter's own context, not from the tapped
                    // view's context.
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listOfMultipleResidentsList.size();
    }

    /**
     * Looks up the two TextViews once per inflated row so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView residentName, buildingUnit;

        public ViewHolder(View itemView) {
            super(itemView);

            residentName = (TextView) itemView.findViewById(R.id.residentName_ID);
            buildingUnit = (TextView) itemView.findViewById(R.id.buildingUnitID);
        }
    }
}
