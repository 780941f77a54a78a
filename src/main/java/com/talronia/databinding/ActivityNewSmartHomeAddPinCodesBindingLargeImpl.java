/*
 * Binds the same add-pin-codes layout as ActivityNewSmartHomeAddPinCodesBindingImpl, as a second
 * subclass of the same abstract binding, using an identical id table and identical slot indices. A
 * change to the layout's ids or view types must therefore be made in both id tables and both
 * constructors. The public constructor fills a 10-slot array with mapBindings, and the private
 * constructor casts each slot into the base class's fields. Invalidation sets one dirty bit and
 * requests a rebind, and executeBindings only clears that bit.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;
import com.goodiebag.pinview.Pinview;

public class ActivityNewSmartHomeAddPinCodesBindingLargeImpl extends ActivityNewSmartHomeAddPinCodesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so mapBindings gets null for them.
    sIncludes = null;
    // Slot 0 is the root, so ids take slots 1 to 9. The constructor's casts depend on each
    // pairing, for example smarthomeAddPinCodesToolbarID in slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.smartHome_container_header_pinCodes, 1);
    sViewsWithIds.put(R.id.smarthomeAddPinCodesToolbarID, 2);
    sViewsWithIds.put(R.id.smartHomeAddPinCodesLayout, 3);
    sViewsWithIds.put(R.id.smartHomeAddPinCodes_TextID, 4);
    sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.pinCodeNameID, 5);
    sViewsWithIds.put(R.id.setupPinText, 6);
    sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.pinview, 7);
    sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.savePinCodeLayout, 8);
    sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.savePinCodeButton, 9);
  }
  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout coordinatorLayout;

  public ActivityNewSmartHomeAddPinCodesBindingLargeImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots, meaning the nine ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityNewSmartHomeAddPinCodesBindingLargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order must follow the base constructor's parameters. For example, bindings[9] is
    // savePinCodeButton and goes in as the third argument.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[5]
        , (com.goodiebag.pinview.Pinview) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.support.design.widget.AppBarLayout) bindings[1]
        , (android.support.v7.widget.Toolbar) bindings[2]
        );
    // The root is the only view kept locally. Its tag is cleared once it is held.
    this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // Called last so that the first rebind request happens on a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single flag, as the mapping comment below records.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True only between an invalidateAll and the following executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change is ever handled here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Read and clear happen under one lock to stay atomic against invalidateAll on another
        // thread. Nothing is bound afterwards.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
