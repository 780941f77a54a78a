/*
 * Declares the community list row binding: two image views and a name TextView fixed at
 * construction, plus a NewCommunityList variable whose setter a subclass supplies. Its inflate
 * overloads inflate list_item_new_communities, using the default component and a detached row when
 * these are omitted. Its bind overloads wrap a view already inflated from that layout.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.models.NewCommunityList;

/**
 * Binding for list_item_new_communities: the views the code reads, and its variables.
 */
public abstract class ListItemNewCommunitiesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView apartmentImageID;

  @NonNull
  public final TextView apartmentName;

  @NonNull
  public final ImageView selectedApartment;

  /**
   * Last list given to setCommunityList; it is null until set, and the getter returns it
   * unchanged.
   */
  @Bindable
  protected NewCommunityList mCommunityList;

  /**
   * Two ImageView parameters flank the TextView, so swapping apartmentImageID and
   * selectedApartment still compiles but binds each field to the other view.
   */
  protected ListItemNewCommunitiesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView apartmentImageID, TextView apartmentName, ImageView selectedApartment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apartmentImageID = apartmentImageID;
    this.apartmentName = apartmentName;
    this.selectedApartment = selectedApartment;
  }

  public abstract void setCommunityList(@Nullable NewCommunityList communityList);

  @Nullable
  public NewCommunityList getCommunityList() {
    return mCommunityList;
  }

  @NonNull
  public static ListItemNewCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNewCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemNewCommunitiesBinding)DataBindingUtil.<ListItemNewCommunitiesBinding>inflate(inflater, R.layout.list_item_new_communities, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemNewCommunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNewCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the row comes back unattached, for the caller to
    // add.
    return (ListItemNewCommunitiesBinding)DataBindingUtil.<ListItemNewCommunitiesBinding>inflate(inflater, R.layout.list_item_new_communities, null, false, bindingComponent);
  }

  public static ListItemNewCommunitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemNewCommunitiesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding for a view already inflated from this layout to this type.
    return (ListItemNewCommunitiesBinding)bind(bindingComponent, view, R.layout.list_item_new_communities);
  }
}
