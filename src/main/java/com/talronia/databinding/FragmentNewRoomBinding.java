/*
 * Exposes the RecyclerView and ProgressBar of the fragment_new_room layout, and provides the entry
 * points for inflating that layout or binding to an existing tree of it. Overloads without a
 * component use the default one. Overloads without a parent pass null and false, so each path ends
 * in DataBindingUtil.inflate or bind with R.layout.fragment_new_room. The concrete subclass finds
 * the two views and hands them to the protected constructor.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.talronia.R;

/**
 * Binding for fragment_new_room: the views the code reads, and its variables.
 */
public abstract class FragmentNewRoomBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar roomProgressBar;

  @NonNull
  public final RecyclerView roomRecyclerView;

  /**
   * Stores the progress bar and list view given by the subclass. _localFieldCount tells the
   * superclass how many observable fields to track.
   */
  protected FragmentNewRoomBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ProgressBar roomProgressBar, RecyclerView roomRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roomProgressBar = roomProgressBar;
    this.roomRecyclerView = roomRecyclerView;
  }

  @NonNull
  public static FragmentNewRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true receives the inflated tree. With attachToRoot false,
    // root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentNewRoomBinding)DataBindingUtil.<FragmentNewRoomBinding>inflate(inflater, R.layout.fragment_new_room, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNewRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, so this path has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The returned root is detached and gets no container layout parameters until the caller adds
    // it somewhere.
    return (FragmentNewRoomBinding)DataBindingUtil.<FragmentNewRoomBinding>inflate(inflater, R.layout.fragment_new_room, null, false, bindingComponent);
  }

  public static FragmentNewRoomBinding bind(@NonNull View view) {
    // Uses the default component and does not inflate anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewRoomBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view has to be the root of a fragment_new_room tree, because the layout id chooses the
    // binder.
    return (FragmentNewRoomBinding)bind(bindingComponent, view, R.layout.fragment_new_room);
  }
}
