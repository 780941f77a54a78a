/*
 * Gives typed, non-null handles to eight views of the activity_crop_profile_photo layout. It also
 * declares two bindable variables, a ParseUser and a ParseHelper, that subclasses store through
 * the abstract setters and callers read back through the getters. Static factories either inflate
 * the layout or attach to a view that is already inflated. In both cases the binding library is
 * keyed on R.layout.activity_crop_profile_photo, and it returns whichever subclass it maps to that
 * id.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.parse.ParseHelper;
import com.isseiaoki.simplecropview.CropImageView;
import com.parse.ParseUser;

public abstract class ActivityCropProfilePhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelCropProfilePhoto;

  @NonNull
  public final TextView cropCropProfilePhoto;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final TextView cropProfileNextTextID;

  @NonNull
  public final TextView cropProfileToolbarTextID;

  @NonNull
  public final ProgressBar croppingInProgress;

  @NonNull
  public final Toolbar mCropProfileToolbarID;

  @NonNull
  public final ImageView rotateImageID;

  /**
   * Protected so that the subclass setter can write it. It stays null until a value is set.
   */
  @Bindable
  protected ParseUser mParseuser;

  /**
   * Written only by the subclass's setParseHelper. The getter returns it unchanged.
   */
  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * Views must be passed in this exact order. Five are TextViews, so swapping two of them would
   * still compile while binding the wrong view.
   */
  protected ActivityCropProfilePhotoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cancelCropProfilePhoto, TextView cropCropProfilePhoto,
      CropImageView cropImageView, TextView cropProfileNextTextID, TextView cropProfileToolbarTextID,
      ProgressBar croppingInProgress, Toolbar mCropProfileToolbarID, ImageView rotateImageID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelCropProfilePhoto = cancelCropProfilePhoto;
    this.cropCropProfilePhoto = cropCropProfilePhoto;
    this.cropImageView = cropImageView;
    this.cropProfileNextTextID = cropProfileNextTextID;
    this.cropProfileToolbarTextID = cropProfileToolbarTextID;
    this.croppingInProgress = croppingInProgress;
    this.mCropProfileToolbarID = mCropProfileToolbarID;
    this.rotateImageID = rotateImageID;
  }

  /**
   * Abstract so the concrete binding decides what happens on assignment, for example whether a
   * rebind is requested.
   */
  public abstract void setParseuser(@Nullable ParseUser parseuser);

  /**
   * Returns the last value passed to setParseuser, or null if none has been set.
   */
  @Nullable
  public ParseUser getParseuser() {
    return mParseuser;
  }

  /**
   * Each subclass implements this and must store the value in mParseHelper for the getter to see
   * it.
   */
  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  /**
   * Returns the last value set, or null if none has been set.
   */
  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  /**
   * Delegates to the four-argument form with the library's default component.
   */
  @NonNull
  public static ActivityCropProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCropProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root gives layout params for the new root view, and it receives the view only when
    // attachToRoot is true.
    return (ActivityCropProfilePhotoBinding)DataBindingUtil.<ActivityCropProfilePhotoBinding>inflate(inflater, R.layout.activity_crop_profile_photo, root, attachToRoot, bindingComponent);
  }

  /**
   * For inflation without a parent; it delegates with the default component.
   */
  @NonNull
  public static ActivityCropProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCropProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return (ActivityCropProfilePhotoBinding)DataBindingUtil.<ActivityCropProfilePhotoBinding>inflate(inflater, R.layout.activity_crop_profile_photo, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated activity_crop_profile_photo layout.
   */
  public static ActivityCropProfilePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCropProfilePhotoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The lookup is keyed on the layout id, so a view from any other layout will not produce this
    // binding.
    return (ActivityCropProfilePhotoBinding)bind(bindingComponent, view, R.layout.activity_crop_profile_photo);
  }
}
