/*
 * Gives typed access to the list_item_added_preset layout: four view fields and one bindable
 * NewPreset variable. Subclasses must implement setPresets. getPresets reads the protected field
 * that setter writes, so the two stay in step only if the setter stores its argument. The inflate
 * and bind factories use the default component when none is given and key every call by
 * R.layout.list_item_added_preset.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.models.NewPreset;

/**
 * Binding for list_item_added_preset: the views the code reads, and its variables.
 */
public abstract class ListItemAddedPresetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout deleteEditLayout;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView presetName;

  /**
   * In the shown concrete class this field is written only by setPresets, which setVariable calls
   * for its one accepted id.
   */
  @Bindable
  protected NewPreset mPresets;

  /**
   * The views arrive already resolved from the tree. They are stored once and never reassigned.
   */
  protected ListItemAddedPresetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView delete, LinearLayout deleteEditLayout, ImageView edit, TextView presetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.deleteEditLayout = deleteEditLayout;
    this.edit = edit;
    this.presetName = presetName;
  }

  /**
   * Accepts null. The concrete class stores the reference as given.
   */
  public abstract void setPresets(@Nullable NewPreset presets);

  @Nullable
  public NewPreset getPresets() {
    // Returns null until setPresets or setVariable has stored a preset.
    return mPresets;
  }

  @NonNull
  public static ListItemAddedPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemAddedPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is attached only when attachToRoot is true; otherwise a non-null root only
    // supplies layout params.
    return (ListItemAddedPresetBinding)DataBindingUtil.<ListItemAddedPresetBinding>inflate(inflater, R.layout.list_item_added_preset, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemAddedPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemAddedPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent, so the caller must place the returned root itself, for example in a list
    // adapter's view holder.
    return (ListItemAddedPresetBinding)DataBindingUtil.<ListItemAddedPresetBinding>inflate(inflater, R.layout.list_item_added_preset, null, false, bindingComponent);
  }

  public static ListItemAddedPresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemAddedPresetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a list_item_added_preset tree, because the layout id chooses
    // the binding built for it.
    return (ListItemAddedPresetBinding)bind(bindingComponent, view, R.layout.list_item_added_preset);
  }
}
