/*
 * Keeps a selected flag on each community model and a parallel list of chosen ids, and keeps the
 * two in step on construction, on select or unselect all, and on each row tap. After construction,
 * every change goes through selectionChanged. That method pushes the id list to the hosting
 * Context through the interface and sends a local broadcast with the count as a string. The
 * Context passed in must therefore implement GetIDOfApartmentToSendAnnouncementInterface.
 */
package com.talronia.adapters;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.talronia.R;
import com.talronia.databinding.ListItemNewCommunitiesBinding;
import com.talronia.models.NewCommunityList;

import java.util.ArrayList;
import java.util.List;

/**
 * The announcement's community picker: lists the user's communities with those already chosen
 * marked, and after each change hands the chosen ids to the host and broadcasts how many there are.
 */
public class ShowCommunitiesInAllPostsListAdapter extends RecyclerView.Adapter<ShowCommunitiesInAllPostsListAdapter.Holder> {

    /**
     * The caller's list is used as is, so the selected flags set here are visible on the caller's
     * own objects.
     */
    private final List<NewCommunityList> communities;
    private final Context mContext;
    /** The adapter's own list: the host clears and refills its list from this one. */
    private final List<String> selectedIds = new ArrayList<>();

    /**
     * Every community's flag is overwritten from alreadySelected, and ids with no matching
     * community are dropped. With communities A, B, C and alreadySelected [C, X], only C is marked
     * and selectedIds starts as [C]. Nothing is sent to the host here.
     */
    public ShowCommunitiesInAllPostsListAdapter(List<NewCommunityList> communities, Context context, ArrayList<String> alreadySelected) {
        this.communities = communities;
        mContext = context;
        for (NewCommunityList community : communities) {
            community.setSelected(alreadySelected.contains(community.getmApartmentId()));
            if (community.isSelected()) {
                selectedIds.add(community.getmApartmentId());
            }
        }
    }

    public void selectAllApartments() {
        selectAll(true);
    }

    public void unSelectAllApartments() {
        selectAll(false);
    }

    /**
     * Rebuilds the id list from scratch so that it matches the flags: true collects every id in
     * list order, false leaves the list empty. One notification and one full redraw follow.
     */
    private void selectAll(boolean selected) {
        selectedIds.clear();
        for (NewCommunityList community : communities) {
            community.setSelected(selected);
            if (selected) {
                selectedIds.add(community.getmApartmentId());
            }
        }
        selectionChanged();
        notifyDataSetChanged();
    }

    /**
     * Throws ClassCastException if mContext does not implement the interface. The host receives
     * this adapter's own list object, not a copy.
     */
    private void selectionChanged() {
        ((GetIDOfApartmentToSendAnnouncementInterface) mContext).getIdOfApartmentToSendAnnouncementList(selectedIds);
        Intent intent = new Intent("selected-communities-broadcast-select-from");
        intent.putExtra("selectedCommunitiesCountFrom", Integer.toString(selectedIds.size()));
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_new_communities, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final NewCommunityList community = communities.get(position);
        holder.binding.setCommunityList(community);
        holder.binding.apartmentName.setText(community.getmApartmentName());
        if (community.getApartmentImage() != null) {
            Glide.with(mContext).load(community.getApartmentImage().getUrl()).into(holder.binding.apartmentImageID);
        }
        // INVISIBLE rather than GONE keeps the row the same size whether or not the check mark is
        // shown.
        holder.binding.selectedApartment.setVisibility(community.isSelected() ? View.VISIBLE : View.INVISIBLE);
        // The flag and the id are toggled together so the flag and the list stay equal. The row is
        // then redrawn at its current adapter position rather than the position it had when it was
        // bound.
        holder.binding.getRoot().setOnClickListener(v -> {
            community.setSelected(!community.isSelected());
            if (community.isSelected()) {
                selectedIds.add(community.getmApartmentId());
            } else {
                selectedIds.remove(community.getmApartmentId());
            }
            selectionChanged();
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return communities.size();
    }

    /**
     * Holds the row binding so that onBindViewHolder reaches the views without any lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ListItemNewCommunitiesBinding binding;

        Holder(ListItemNewCommunitiesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Implemented by the Context given to the adapter. After every change to the selection, it is
     * called with the full current list of chosen ids.
     */
    public interface GetIDOfApartmentToSendAnnouncementInterface {
        List<String> getIdOfApartmentToSendAnnouncementList(List<String> apartment_id);
    }
}
