/*
 * Lists communities in a RecyclerView through data binding and lets the user select them by
 * tapping rows or through select-all and unselect-all. Selection is kept in two places, as each
 * item's selected flag and as listOfSelectedCommunities of apartment IDs, and every bind brings
 * the ID list into line with the item's flag. After each change the adapter hands the ID list to
 * the Context, which must implement GetIDsOfSelectedCommunitiesInterface, and sends a local
 * broadcast carrying the number of selected IDs.
 */
package com.talronia.adapters;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.talronia.R;
import com.talronia.databinding.ListItemNewCommunitiesBinding;
import com.talronia.models.NewCommunityList;
import com.parse.ParseFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewCommunityListAdapter extends RecyclerView.Adapter<NewCommunityListAdapter.BindingHolder> {
    private Context mContext;
    private List<NewCommunityList> list;
    private GetIDsOfSelectedCommunitiesInterface getIDsOfSelectedCommunitiesInterface;
    /**
     * IDs of the selected apartments; the listener always receives this same list object, so it
     * sees later changes too unless it copies it.
     */
    private List<String> listOfSelectedCommunities = new ArrayList<>();
    private int count = 0;

    public NewCommunityListAdapter(List<NewCommunityList> mNewCommunityLists, Context context) {
        list = mNewCommunityLists;
        mContext = context;
    }

    public void selectAllApartments() {
        for (NewCommunityList apartment : list) {
            apartment.setSelected(true);
            // The contains check keeps each ID once even when some apartments were already
            // selected.
            if (!listOfSelectedCommunities.contains(apartment.getmApartmentId())) {
                listOfSelectedCommunities.add(apartment.getmApartmentId());
            }
        }
        sendBroadcastAndNotifyChange();
    }

    public void unSelectAllApartments() {
        try {
            for (NewCommunityList apartment : list) {
                apartment.setSelected(false);
            }
            while (listOfSelectedCommunities.size() > 0) {
                listOfSelectedCommunities.clear();
            }
            sendBroadcastAndNotifyChange();
        } catch (NullPointerException e) {
            Log.e("NPEERR", e.getMessage());
        }
    }

    private void sendBroadcastAndNotifyChange() {
        // The cast throws ClassCastException if the Context does not implement the interface. The
        // order is listener, then broadcast, then notifyDataSetChanged, whose rebinds redraw each
        // check mark from the item's flag.
        getIDsOfSelectedCommunitiesInterface = ((GetIDsOfSelectedCommunitiesInterface) mContext);
        getIDsOfSelectedCommunitiesInterface.getIDsOfSelectedCommunities(listOfSelectedCommunities);
        sendBroadcast();
        notifyDataSetChanged();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemNewCommunitiesBinding itemNewCommunitiesBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_new_communities, parent, false);
        return new BindingHolder(itemNewCommunitiesBinding);
    }

    @Override
    public void onBindViewHolder(final BindingHolder holder, int position) {
        final NewCommunityList mNewCommunityList = list.get(position);
        final ListItemNewCommunitiesBinding itemBinding = holder.getBinding();
        // 71 is the generated binding id of the community list variable
        itemBinding.setVariable(71, mNewCommunityList);
        String apartmentName = itemBinding.getCommunityList().getmApartmentName();
        itemBinding.apartmentName.setText(apartmentName);
        ParseFile imageFile = itemBinding.getCommunityList().getApartmentImage();
        // Each item needs an image file, since calling getUrl on a null getApartmentImage result
        // throws NullPointerException.
        Glide.with(itemBinding.getRoot().getContext()).load(imageFile.getUrl()).into(itemBinding.apartmentImageID);
        if (list.get(position).isSelected()) {
            itemBinding.selectedApartment.setVisibility(View.VISIBLE);
        } else {
            itemBinding.selectedApartment.setVisibility(View.INVISIBLE);
        }
        // A one-element array lets the anonymous click listener change the flag it captured; a new
        // array is made on every bind, so it always starts from the item's flag.
        final boolean[] isApartmentSelected = new boolean[1];
        if (list.get(position).isSelected()) {
            itemBinding.selectedApartment.setVisibility(View.VISIBLE);
            isApartmentSelected[0] = true;
            if (!listOfSelectedCommunities.contains(mNewCommunityList.getmApartmentId())) {
                listOfSelectedCommunities.add(mNewCommunityList.getmApartmentId());
            }
        } else {
            itemBinding.selectedApartment.setVisibility(View.INVISIBLE);
            isApartmentSelected[0] = false;
            // Removal matches by prefix, so any stored ID that begins with this apartment's ID is
            // dropped as well.
            Iterator<String> it = listOfSelectedCommunities.iterator();
            while (it.hasNext()) {
                String element = it.next();
                if (element.startsWith(mNewCommunityList.getmApartmentId())) it.remove();
            }
        }

        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isApartmentSelected[0]) {
                    itemBinding.selectedApartment.setVisibility(View.VISIBLE);
                    isApartmentSelected[0] = true;
                    itemBinding.getCommunityList().setSelected(true);
                    count++;
                    Log.d("countIt", count + " times");
                    // Unlike bind and select-all, this add has no contains check, so it relies on
                    // isApartmentSelected having been false for this row.
                    listOfSelectedCommunities.add(mNewCommunityList.getmApartmentId());
                    Log.d("goawayo", listOfSelectedCommunities.size() + " items");
                } else {
                    itemBinding.selectedApartment.setVisibility(View.INVISIBLE);
                    isApartmentSelected[0] = false;
                    itemBinding.getCommunityList().setSelected(false);
                    count--;
                    if (count < 1) {
                        count = 0;
                    }
                    Log.d("countIt", count + " times");
                    Iterator<String> it = listOfSelectedCommunities.iterator();
                    while (it.hasNext()) {
                        String element = it.next();
                        if (element.startsWith(itemBinding.getCommunityList().getmApartmentId()))
                            it.remove();
                    }
                    Log.d("goawayo", listOfSelectedCommunities.size() + " items");
                }
                // A click updates the listener and sends the broadcast but does not call
                // notifyDataSetChanged, because the check mark on this row's views was already
                // changed above.
                getIDsOfSelectedCommunitiesInterface = (GetIDsOfSelectedCommunitiesInterface) mContext;
                getIDsOfSelectedCommunitiesInterface.getIDsOfSelectedCommunities(listOfSelectedCommunities);
                sendBroadcast();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class BindingHolder extends RecyclerView.ViewHolder {
        private ListItemNewCommunitiesBinding binding;

        public BindingHolder(ListItemNewCommunitiesBinding mConnectNewCommunitiesBinding) {
            super(mConnectNewCommunitiesBinding.getRoot());
            binding = mConnectNewCommunitiesBinding;
        }

        public ListItemNewCommunitiesBinding getBinding() {
            return binding;
        }
    }

    public interface GetIDsOfSelectedCommunitiesInterface {
        List<String> getIDsOfSelectedCommunities(List<String> IDsOfSelectedCommunities);
    }

    /**
     * The count is sent as a String extra under selectedCommunitiesCount, so receivers must read
     * it with getStringExtra; LocalBroadcastManager delivers the intent only within this app's
     * process.
     */
    private void sendBroadcast() {
        Intent intent = new Intent("selected-communities-broadcast");
        intent.putExtra("selectedCommunitiesCount", Integer.toString(listOfSelectedCommunities.size()));
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
}
