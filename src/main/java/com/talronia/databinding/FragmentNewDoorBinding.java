/*
 * Exposes the eight id-bearing views of the fragment_new_door layout, including two CardViews, two
 * ProgressBars, a CoordinatorLayout and the RelativeLayout that the concrete subclass takes as the
 * tree's root. The static inflate overloads fill in a null parent, a false attach flag or the
 * default DataBindingComponent. Each one reaches DataBindingUtil.inflate with
 * R.layout.fragment_new_door, which returns the concrete subclass. bind attaches a binding to a
 * tree already inflated from that layout. The protected constructor only stores the views it is
 * given.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;

/**
 * Binding for fragment_new_door: the views the code reads, and its variables.
 */
public abstract class FragmentNewDoorBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardLock;

  @NonNull
  public final CoordinatorLayout doorCoordinatorLayout;

  @NonNull
  public final RelativeLayout doorLockLayout;

  @NonNull
  public final TextView frontdoorText;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final ProgressBar lockProgress;

  @NonNull
  public final CardView smarthomeDoorCardView;

  @NonNull
  public final ProgressBar smarthomeDoorlockProgressBar;

  /**
   * The subclass supplies the views already cast, in the same order as the fields they fill.
   * _localFieldCount tells the superclass how many observable fields to track.
   */
  protected FragmentNewDoorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardLock, CoordinatorLayout doorCoordinatorLayout, RelativeLayout doorLockLayout, TextView frontdoorText, ImageView lockImage, ProgressBar lockProgress, CardView smarthomeDoorCardView, ProgressBar smarthomeDoorlockProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLock = cardLock;
    this.doorCoordinatorLayout = doorCoordinatorLayout;
    this.doorLockLayout = doorLockLayout;
    this.frontdoorText = frontdoorText;
    this.lockImage = lockImage;
    this.lockProgress = lockProgress;
    this.smarthomeDoorCardView = smarthomeDoorCardView;
    this.smarthomeDoorlockProgressBar = smarthomeDoorlockProgressBar;
  }

  @NonNull
  public static FragmentNewDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true and root is not null, the inflated layout is added to root. With
    // attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentNewDoorBinding)DataBindingUtil.<FragmentNewDoorBinding>inflate(inflater, R.layout.fragment_new_door, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNewDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, so this path inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The returned root is detached and gets no layout parameters from a container, so the caller
    // must attach it.
    return (FragmentNewDoorBinding)DataBindingUtil.<FragmentNewDoorBinding>inflate(inflater, R.layout.fragment_new_door, null, false, bindingComponent);
  }

  public static FragmentNewDoorBinding bind(@NonNull View view) {
    // Binds with the default component and does not inflate anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewDoorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binder, so the view has to be the root of a fragment_new_door
    // tree.
    return (FragmentNewDoorBinding)bind(bindingComponent, view, R.layout.fragment_new_door);
  }
}
