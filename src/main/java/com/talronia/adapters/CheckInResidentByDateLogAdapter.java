/*
 * Turns a map of check-in dates to package logs into one row per date, each with a sticky header
 * showing the formatted date and a body row counting that date's packages by type. The constructor
 * sorts the map's entries once by the check-in date of each entry's first log, newest first.
 * onBindViewHolder and onBindHeaderViewHolder both index that sorted list by position. One
 * ViewHolder and layout serve both roles: the header shows only the date view, the row only the
 * package counts. getHeaderId returns the position, so every row gets its own header.
 */
package com.talronia.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.models.PackageLog;
import com.darkjaguar.dj_decor.header.interfaces.DJHeaderDecorAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckInResidentByDateLogAdapter extends RecyclerView.Adapter<CheckInResidentByDateLogAdapter.ViewHolder>
        implements DJHeaderDecorAdapter<CheckInResidentByDateLogAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Replaced by the constructor argument; getItemCount reads its size, while the display order
     * comes from the sorted list built once from it.
     */
    private Map<String, List<PackageLog>> checkedInDateMap = new HashMap<>();
    /**
     * Rebuilt on every bind to hold the type names of the current row's logs that match one of the
     * four known types.
     */
    private List<String> boxCountList;
    /**
     * The map's entries sorted newest first; adapter position N maps to element N here.
     */
    private List<Map.Entry<String, List<PackageLog>>> checkedInDateList;
    private LayoutInflater inflater;

    public CheckInResidentByDateLogAdapter(Context mContext, Map<String, List<PackageLog>> checkedInDateMap) {
        this.mContext = mContext;
        this.checkedInDateMap = checkedInDateMap;
        this.inflater = LayoutInflater.from(mContext);

        // newest check-in date first
        checkedInDateList = new ArrayList<Map.Entry<String, List<PackageLog>>>(checkedInDateMap.entrySet());
        // Entries are compared by their first log's check-in date, so every list in the map must
        // be non-empty. The ascending result is then reversed so the newest date sits at position
        // 0, e.g. days 1, 3, 2 sort to 1, 2, 3 and reverse to 3, 2, 1.
        Collections.sort(checkedInDateList, new Comparator<Map.Entry<String, List<PackageLog>>>() {

            @Override
            public int compare(Map.Entry<String, List<PackageLog>> o1, Map.Entry<String, List<PackageLog>> o2) {
                return (o1.getValue().get(0).getCheckedDate()).compareTo(o2.getValue().get(0).getCheckedDate());
            }
        });
        Collections.reverse(checkedInDateList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * mDate is used by the header; the labels, counts and views for each type are used by the
         * row.
         */
        private TextView mDate, mLarge, mSmall, mEnvelope, mOther, mLargeCount, mSmallCount, mEnvelopeCount, mOtherCount;
        private View mLargeView, mSmallView, mEnvelopeView, mOtherView;

        public ViewHolder(View itemView) {
            super(itemView);
            mDate = (TextView) itemView.findViewById(R.id.checkin_log_dateID);
            mLarge = (TextView) itemView.findViewById(R.id.checkin_log_largeID);
            mSmall = (TextView) itemView.findViewById(R.id.checkin_log_smallID);
            mEnvelope = (TextView) itemView.findViewById(R.id.checkin_log_envelopeID);
            mOther = (TextView) itemView.findViewById(R.id.checkin_log_otherID);
            mLargeCount = (TextView) itemView.findViewById(R.id.checkin_log_largecountID);
            mSmallCount = (TextView) itemView.findViewById(R.id.checkin_log_smallcountID);
            mEnvelopeCount = (TextView) itemView.findViewById(R.id.checkin_log_envelopecountID);
            mOtherCount = (TextView) itemView.findViewById(R.id.checkin_log_othercountID);
            mLargeView = (View) itemView.findViewById(R.id.large_viewID);
            mSmallView = (View) itemView.findViewById(R.id.small_viewID);
            mEnvelopeView = (View) itemView.findViewById(R.id.envelope_viewID);
            mOtherView = (View) itemView.findViewById(R.id.other_viewID);
        }
    }

    @Override
    public CheckInResidentByDateLogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout root's XML layout params are not applied.
        View view = inflater.inflate(R.layout.list_log_checkin_resident_by_date, null);
        return new CheckInResidentByDateLogAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CheckInResidentByDateLogAdapter.ViewHolder holder, final int position) {
        Map.Entry<String, List<PackageLog>> entry = checkedInDateList.get(position);
        // the date is shown in the header only
        holder.mDate.setVisibility(View.GONE);
        // Only logs whose type name is one of the four known names are collected; any other type
        // is not counted. A null type name makes the string switch throw.
        boxCountList = new ArrayList<>();
        for (PackageLog checkInDetail : entry.getValue()) {
            switch (checkInDetail.getPackageTypeName()) {
                case "Large Box":
                    boxCountList.add(checkInDetail.getPackageTypeName());
                    break;
                case "Small Box":
                    boxCountList.add(checkInDetail.getPackageTypeName());
                    break;
                case "Envelope":
                    boxCountList.add(checkInDetail.getPackageTypeName());
                    break;
                case "Other":
                    boxCountList.add(checkInDetail.getPackageTypeName());
                    break;
            }
        }

        // Counts each known type, e.g. logs of types Large Box, Envelope, Large Box give 2 large,
        // 0 small, 1 envelope and 0 other.
        int countLarge = Collections.frequency(boxCountList, "Large Box");
        int countSmall = Collections.frequency(boxCountList, "Small Box");
        int countEnvelope = Collections.frequency(boxCountList, "Envelope");
        int countOther = Collections.frequency(boxCountList, "Other");

        // Each type's count, label and view are shown together when the count is positive and
        // hidden otherwise; both branches set visibility, so a recycled holder does not keep the
        // last date's state.
        if (countLarge > 0) {
            holder.mLargeCount.setText(countLarge + "");
            holder.mLargeCount.setVisibility(View.VISIBLE);
            holder.mLarge.setVisibility(View.VISIBLE);
            holder.mLargeView.setVisibility(View.VISIBLE);
        } else {
            holder.mLargeCount.setVisibility(View.GONE);
            holder.mLarge.setVisibility(View.GONE);
            holder.mLargeView.setVisibility(View.GONE);
        }

        if (countSmall > 0) {
            holder.mSmallCount.setText(countSmall + "");
            holder.mSmallCount.setVisibility(View.VISIBLE);
            holder.mSmall.setVisibility(View.VISIBLE);
            holder.mSmallView.setVisibility(View.VISIBLE);
        } else {
            holder.mSmallCount.setVisibility(View.GONE);
            holder.mSmall.setVisibility(View.GONE);
            holder.mSmallView.setVisibility(View.GONE);
        }

        if (countEnvelope > 0) {
            holder.mEnvelopeCount.setText(countEnvelope + "");
            holder.mEnvelopeCount.setVisibility(View.VISIBLE);
            holder.mEnvelope.setVisibility(View.VISIBLE);
            holder.mEnvelopeView.setVisibility(View.VISIBLE);
        } else {
            holder.mEnvelopeCount.setVisibility(View.GONE);
            holder.mEnvelope.setVisibility(View.GONE);
            holder.mEnvelopeView.setVisibility(View.GONE);
        }

        if (countOther > 0) {
            holder.mOtherCount.setText(countOther + "");
            holder.mOtherCount.setVisibility(View.VISIBLE);
            holder.mOther.setVisibility(View.VISIBLE);
            holder.mOtherView.setVisibility(View.VISIBLE);
        } else {
            holder.mOtherCount.setVisibility(View.GONE);
            holder.mOther.setVisibility(View.GONE);
            holder.mOtherView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The sorted list is built from this map, so the two sizes match while the map is
        // unchanged after construction.
        return checkedInDateMap.size();
    }

    /**
     * Each position gets a distinct id, so the decoration draws a header above every row.
     */
    @Override
    public long getHeaderId(int position) {
        return position;
    }

    /**
     * Unlike onCreateViewHolder, this passes the parent without attaching, so the layout params
     * from the XML apply.
     */
    @Override
    public CheckInResidentByDateLogAdapter.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new CheckInResidentByDateLogAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_log_checkin_resident_by_date, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(CheckInResidentByDateLogAdapter.ViewHolder viewholder, int position) {
        Map.Entry<String, List<PackageLog>> entry = checkedInDateList.get(position);
        // Date.toString() gives "EEE MMM dd HH:mm:ss zzz yyyy"
        String dateString = entry.getValue().get(0).getCheckedDate().toString();
        // Date.toString() gives six space-separated tokens; tokens 1, 2, 5 and 0 (month, day,
        // year, weekday) are rearranged into "month day, year - weekday".
        String[] separated = dateString.split(" ");
        String theDate = separated[0];
        dateString = separated[1] + " " + separated[2] + ", " + separated[5] + " - " + theDate;
        viewholder.mDate.setText(dateString);

        // All count views are hidden so the header shows only the date.
        viewholder.mLargeView.setVisibility(View.GONE);
        viewholder.mSmallView.setVisibility(View.GONE);
        viewholder.mEnvelopeView.setVisibility(View.GONE);
        viewholder.mOtherView.setVisibility(View.GONE);

        viewholder.mLarge.setVisibility(View.GONE);
        viewholder.mSmall.setVisibility(View.GONE);
        viewholder.mEnvelope.setVisibility(View.GONE);
        viewholder.mOther.setVisibility(View.GONE);

        viewholder.mLargeCount.setVisibility(View.GONE);
        viewholder.mSmallCount.setVisibility(View.GONE);
        viewholder.mEnvelopeCount.setVisibility(View.GONE);
        viewholder.mOtherCount.setVisibility(View.GONE);
    }
}
