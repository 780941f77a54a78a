/*
 * Shows one row per check-out date for a resident, each made of a sticky date header and a body
 * listing how many packages of each type were checked out that day. The constructor turns the
 * date-keyed map into a list sorted newest first, and both the row and header binders read that
 * list by position. Both holder kinds inflate the same layout: the row binder hides the date and
 * shows only non-zero counts, and the header binder shows only the date. Because each header id
 * equals its row position, every row gets its own header.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckOutResidentByDateLogAdapter extends RecyclerView.Adapter<CheckOutResidentByDateLogAdapter.ViewHolder>
        implements DJHeaderDecorAdapter<CheckOutResidentByDateLogAdapter.ViewHolder > {

    /**
     * Map entries in display order; position n in the row and header binders both refer to entry n
     * here.
     */
    private List<Map.Entry<String, List<PackageLog>>> checkedOutDateList;
    /**
     * Kept only for its size in getItemCount; it holds the same entries as checkedOutDateList.
     */
    private Map<String, List<PackageLog>> checkedOutDateMap = new HashMap<>();
    private LayoutInflater inflater;
    /**
     * Scratch list rebuilt on every row bind to hold the recognised type names of one date's logs.
     */
    private List<String> boxCountList;
    private Context mContext;

    public CheckOutResidentByDateLogAdapter(Context context, Map<String, List<PackageLog>> checkedOutDateMapIntent) {
        mContext = context;
        checkedOutDateMap = checkedOutDateMapIntent;
        inflater = LayoutInflater.from(context);

        // Each map value must hold at least one log, since sorting and the header both read
        // element 0.
        checkedOutDateList = new ArrayList<>(checkedOutDateMapIntent.entrySet());
        // Groups are ordered by the checked date of their first log, ascending.
        Collections.sort(checkedOutDateList, (o1, o2) -> (o1.getValue().get(0).getCheckedDate().compareTo(o2.getValue().get(0).getCheckedDate())));
        // Reversing the ascending sort puts the most recent date at position 0.
        Collections.reverse(checkedOutDateList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_log_checkout_resident_by_date, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map.Entry<String,  List<PackageLog>> mapEntry = checkedOutDateList.get(position);

        // The date belongs to the header holder, so the row body hides it.
        holder.mDate.setVisibility(View.GONE);

        // Reset per bind so counts from a recycled row never carry over.
        boxCountList = new ArrayList<>();

        // Only the four named types are collected; any other type name falls through the switch
        // and is not counted. For example, logs of Large Box, Large Box, Envelope and one unknown
        // type give large 2, envelope 1, and zero for the rest.
        for (PackageLog packageLog: mapEntry.getValue()) {
            switch (packageLog.getPackageTypeName()) {
                case "Large Box":
                    boxCountList.add(packageLog.getPackageTypeName());
                    break;
                case "Small Box":
                    boxCountList.add(packageLog.getPackageTypeName());
                    break;
                case "Envelope":
                    boxCountList.add(packageLog.getPackageTypeName());
                    break;
                case "Other":
                    boxCountList.add(packageLog.getPackageTypeName());
                    break;
            }
        }

        // Each count is the number of matching names in the collected list.
        int countLargeBox = Collections.frequency(boxCountList, "Large Box");
        int countSmallBox = Collections.frequency(boxCountList, "Small Box");
        int countEnvelope = Collections.frequency(boxCountList, "Envelope");
        int countOther = Collections.frequency(boxCountList, "Other");

        // Each type's label, count and row view are shown together when its count is above zero
        // and hidden together otherwise, so a recycled holder never keeps stale visibility.
        if (countLargeBox > 0) {
            holder.mLargeCount.setText(""+countLargeBox);
            holder.mLargeCount.setVisibility(View.VISIBLE);
            holder.mLarge.setVisibility(View.VISIBLE);
            holder.mLargeView.setVisibility(View.VISIBLE);
        } else {
            holder.mLargeCount.setVisibility(View.GONE);
            holder.mLarge.setVisibility(View.GONE);
            holder.mLargeView.setVisibility(View.GONE);
        }

        if (countSmallBox > 0) {
            holder.mSmallCount.setText(""+countSmallBox);
            holder.mSmallCount.setVisibility(View.VISIBLE);
            holder.mSmall.setVisibility(View.VISIBLE);
            holder.mSmallView.setVisibility(View.VISIBLE);
        } else {
            holder.mSmallCount.setVisibility(View.GONE);
            holder.mSmall.setVisibility(View.GONE);
            holder.mSmallView.setVisibility(View.GONE);
        }

        if (countEnvelope > 0) {
            holder.mEnvelopeCount.setText(""+countEnvelope);
            holder.mEnvelopeCount.setVisibility(View.VISIBLE);
            holder.mEnvelope.setVisibility(View.VISIBLE);
            holder.mEnvelopeView.setVisibility(View.VISIBLE);
        } else {
            holder.mEnvelopeCount.setVisibility(View.GONE);
            holder.mEnvelope.setVisibility(View.GONE);
            holder.mEnvelopeView.setVisibility(View.GONE);
        }

        if (countOther > 0) {
            holder.mOtherCount.setText(""+countOther);
            holder.mOtherCount.setVisibility(View.VISIBLE);
            holder.mOther.setVisibility(View.VISIBLE);
            holder.mOtherView.setVisibility(View.VISIBLE);
        } else {
            holder.mOtherCount.setVisibility(View.GONE);
            holder.mOther.setVisibility(View.GONE);
            holder.mOtherView.setVisibility(View.GONE);
        }
    }

    /**
     * Returning the position gives each row a distinct header id, so the decoration draws one
     * header above every row.
     */
    @Override
    public long getHeaderId(int position) {
        return position;
    }

    @Override
    public CheckOutResidentByDateLogAdapter.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Unlike onCreateViewHolder, this inflates against the parent without attaching, so the
        // header gets the parent's layout params.
        CheckOutResidentByDateLogAdapter.ViewHolder viewHolder = new CheckOutResidentByDateLogAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_log_checkout_resident_by_date, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindHeaderViewHolder(CheckOutResidentByDateLogAdapter.ViewHolder viewholder, int position) {
        Map.Entry<String,  List<PackageLog>> mapEntry = checkedOutDateList.get(position);
        // Relies on the date's toString form "DOW MON DD HH:MM:SS ZONE YYYY", with the year as the
        // sixth space-separated field.
        String dateCheckedOut = mapEntry.getValue().get(0).getCheckedDate().toString();
        String[] splitDate = dateCheckedOut.split(" ");
        String dayOfWeek = splitDate[0];
        String month = splitDate[1];
        String day = splitDate[2];
        String year = splitDate[5];

        // Reorders the pieces, so "DOW MON DD ... YYYY" becomes "MON DD, YYYY - DOW".
        String date = month+" "+day+", "+year+" - "+dayOfWeek;
        viewholder.mDate.setText(date);

        // The header shares the row layout, so every count view is hidden and only the date is
        // left visible.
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

    /**
     * The map and sorted list hold the same entries, so both sizes agree.
     */
    @Override
    public int getItemCount() {
        return checkedOutDateMap.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mDate;
        private TextView mLarge;
        private TextView mSmall;
        private TextView mEnvelope;
        private TextView mOther;
        private TextView mLargeCount;
        private TextView mSmallCount;
        private TextView mEnvelopeCount;
        private TextView mOtherCount;

        private View mLargeView;
        private View mSmallView;
        private View mEnvelopeView;
        private View mOtherView;

        public ViewHolder(View itemView) {
            super(itemView);

            mDate = (TextView) itemView.findViewById(R.id.checkout_log_dateID);

            mLarge = (TextView) itemView.findViewById(R.id.checkout_log_largeID);
            mSmall = (TextView) itemView.findViewById(R.id.checkout_log_smallID);
            mEnvelope = (TextView) itemView.findViewById(R.id.checkout_log_envelopeID);
            mOther = (TextView) itemView.findViewById(R.id.checkout_log_otherID);
            mLargeCount = (TextView) itemView.findViewById(R.id.checkout_log_largecountID);
            mSmallCount = (TextView) itemView.findViewById(R.id.checkout_log_smallcountID);
            mEnvelopeCount = (TextView) itemView.findViewById(R.id.checkout_log_envelopecountID);
            mOtherCount = (TextView) itemView.findViewById(R.id.checkout_log_othercountID);

            mLargeView = (View) itemView.findViewById(R.id.out_large_viewID);
            mSmallView = (View) itemView.findViewById(R.id.out_small_viewID);
            mEnvelopeView = (View) itemView.findViewById(R.id.out_envelope_viewID);
            mOtherView = (View) itemView.findViewById(R.id.out_other_viewID);
        }
    }
}
