package com.darkjaguar.dj_decor.header.interfaces;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Stand-in for dj-decor's sticky-header adapter contract (the library is not served): items that
 * share a header id are grouped under one header.
 */
public interface DJHeaderDecorAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
