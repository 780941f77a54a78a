/*
 * Shows a resident's checked-in packages grouped by date in a RecyclerView, with a date header
 * above each group drawn by the header-decor library through the DJHeaderDecorAdapter methods. The
 * constructor turns the date-keyed map into a list sorted by each group's first checked date,
 * newest first, and both row binding and header binding read that list by position. Rows and
 * headers share one layout and ViewHolder: a row hides the date and shows a count for each package
 * type, while a header shows only the date and hides every count. Because getHeaderId returns the
 * position, each date group is one row under its own header.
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

public class FragmentCheckInOutResidentByDateLogAdapter extends RecyclerView.Adapter<FragmentCheckInOutResidentByDateLogAdapter.ViewHolder>
        implements DJHeaderDecorAdapter<FragmentCheckInOutResidentByDateLogAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Used only to answer getItemCount; it is the map passed to the constructor, so its size
     * matches checkedInDateList only while the caller leaves that map unchanged.
     */
    private Map<String, List<PackageLog>> checkedInDateMap = new HashMap<>();
    /**
     * Entries copied once in the constructor, in display order; the positions given to both bind
     * methods index into this list.
     */
    private List<Map.Entry<String, List<PackageLog>>> checkedInDateList;
    /**
     * Scratch list rebuilt on every row bind; it holds the recognised type names of that row's
     * logs and means nothing between binds.
     */
    private List<String> boxCountList;

    public FragmentCheckInOutResidentByDateLogAdapter(Context context, Map<String, List<PackageLog>> checkedInMap) {
        mContext = context;
        checkedInDateMap = checkedInMap;
        inflater = LayoutInflater.from(context);
        // Each date's list must hold at least one log, because sorting and header binding read
        // get(0); an empty list throws IndexOutOfBoundsException.
        checkedInDateList = new ArrayList<>(checkedInMap.entrySet());
        // newest date first
        Collections.sort(checkedInDateList, new Comparator<Map.Entry<String, List<PackageLog>>>() {
            @Override
            public int compare(Map.Entry<String, List<PackageLog>> a, Map.Entry<String, List<PackageLog>> b) {
                // Sorts ascending by the first log's date, which the reverse below flips; only the
                // first log of each group is compared, so the other logs' dates have no effect on
                // the order.
                return a.getValue().get(0).getCheckedDate().compareTo(b.getValue().get(0).getCheckedDate());
            }
        });
        Collections.reverse(checkedInDateList);
    }


    /**
     * Serves both data rows and headers, since both inflate the same layout; each bind decides
     * which of these views are visible.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mDate, mLarge, mSmall, mEnvelope, mOther, mLargeCount, mSmallCount, mEnvelopeCount, mOtherCount;
        private View mLargeView, mSmallView, mEnvelopeView, mOtherView;

        public ViewHolder(View view) {
            super(view);
            mDate = (TextView) view.findViewById(R.id.checkin_log_dateID);
            mLarge = (TextView) view.findViewById(R.id.checkin_log_largeID);
            mSmall = (TextView) view.findViewById(R.id.checkin_log_smallID);
            mEnvelope = (TextView) view.findViewById(R.id.checkin_log_envelopeID);
            mOther = (TextView) view.findViewById(R.id.checkin_log_otherID);
            mLargeCount = (TextView) view.findViewById(R.id.checkin_log_largecountID);
            mSmallCount = (TextView) view.findViewById(R.id.checkin_log_smallcountID);
            mEnvelopeCount = (TextView) view.findViewById(R.id.checkin_log_envelopecountID);
            mOtherCount = (TextView) view.findViewById(R.id.checkin_log_othercountID);
            mLargeView = view.findViewById(R.id.large_viewID);
            mSmallView = view.findViewById(R.id.small_viewID);
            mEnvelopeView = view.findViewById(R.id.envelope_viewID);
            mOtherView = view.findViewById(R.id.other_viewID);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = inflater.inflate(R.layout.list_log_checkin_resident_by_date, null);
        ViewHolder viewHolder = new ViewHolder(mView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {


        Map.Entry<String, List<PackageLog>> entry = checkedInDateList.get(i);
        // The date belongs to the header, so a row always hides it.
        viewHolder.mDate.setVisibility(View.GONE);


        // List boxCountList will contain all box types per date
        boxCountList = new ArrayList<>();
        // Only the four exact type names are collected; any other name matches no case and is
        // skipped, and a null name makes the String switch throw NullPointerException.
        for (PackageLog log: entry.getValue()) {
            switch (log.getPackageTypeName()) {
                case "Large Box":
                    boxCountList.add(log.getPackageTypeName());
                    break;
                case "Small Box":
                    boxCountList.add(log.getPackageTypeName());
                    break;
                case "Envelope":
                    boxCountList.add(log.getPackageTypeName());
                    break;
                case "Other":
                    boxCountList.add(log.getPackageTypeName());
                    break;

            }
        }
        // frequency will count all types with duplicates, and represent its count.
        int l = Collections.frequency(boxCountList, "Large Box");
        // Example: the names Large Box, Large Box, Envelope and Pallet give l = 2, s = 0, e = 1, o
        // = 0, so the row shows Large 2 and Envelope 1 and hides Small and Other.
        int s = Collections.frequency(boxCountList, "Small Box");
        int e = Collections.frequency(boxCountList, "Envelope");
        int o = Collections.frequency(boxCountList, "Other");

        // if statements to check if package count is greater than 0, and
        // to not display any property for a package type that has a count of 0
        if(l > 0) {
            viewHolder.mLargeCount.setText(l + "");
            viewHolder.mLargeCount.setVisibility(View.VISIBLE);
            viewHolder.mLarge.setVisibility(View.VISIBLE);
            viewHolder.mLargeView.setVisibility(View.VISIBLE);
        } else {
            // The else branches matter because holders are recycled: a holder that showed a large
            // count for another date must hide it again here.
            viewHolder.mLargeCount.setVisibility(View.GONE);
            viewHolder.mLarge.setVisibility(View.GONE);
            viewHolder.mLargeView.setVisibility(View.GONE);
        }

        if(s > 0) {
            viewHolder.mSmallCount.setText(s + "");
            viewHolder.mSmallCount.setVisibility(View.VISIBLE);
            viewHolder.mSmall.setVisibility(View.VISIBLE);
            viewHolder.mSmallView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mSmallCount.setVisibility(View.GONE);
            viewHolder.mSmall.setVisibility(View.GONE);
            viewHolder.mSmallView.setVisibility(View.GONE);
        }

        if(e > 0) {
            viewHolder.mEnvelopeCount.setText(e + "");
            viewHolder.mEnvelopeCount.setVisibility(View.VISIBLE);
            viewHolder.mEnvelope.setVisibility(View.VISIBLE);
            viewHolder.mEnvelopeView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mEnvelopeCount.setVisibility(View.GONE);
            viewHolder.mEnvelope.setVisibility(View.GONE);
            viewHolder.mEnvelopeView.setVisibility(View.GONE);
        }

        if(o > 0) {
            viewHolder.mOtherCount.setText(o + "");
            viewHolder.mOtherCount.setVisibility(View.VISIBLE);
            viewHolder.mOther.setVisibility(View.VISIBLE);
            viewHolder.mOtherView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mOtherCount.setVisibility(View.GONE);
            viewHolder.mOther.setVisibility(View.GONE);
            viewHolder.mOtherView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return checkedInDateMap.size();
    }

    @Override
    public long getHeaderId(int position) {
        // every date entry gets its own header
        return position;
    }

    @Override
    public ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Header holders are inflated against the parent's context and layout params without being
        // attached, while row holders are inflated with no parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_log_checkin_resident_by_date, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(ViewHolder viewholder, int i) {
        Map.Entry<String, List<PackageLog>> entry = checkedInDateList.get(i);
        // Date.toString() gives e.g. "Wed Dec 14 15:38:28 EST 2016"
        String str = entry.getValue().get(0).getCheckedDate().toString();
        // The split relies on single spaces between fields: index 0 is the weekday, 1 the month, 2
        // the day of month, 4 the zone and 5 the year.
        String[] strSplit = str.split(" ");
        String day = strSplit[0];
        // changes format to "Dec 14, 2016 - Wed"
        String decorDate = strSplit[1] + " " + strSplit[2] + ", " + strSplit[5] + " - " + day;
        viewholder.mDate.setText(decorDate);
        // A header shows only the date, so every type label, count and container is hidden, the
        // reverse of what a row bind does with the date.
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
