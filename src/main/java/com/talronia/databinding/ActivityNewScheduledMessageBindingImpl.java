/*
 * Concrete binding for the scheduled-message screen. It maps an inflated hierarchy of 11 slots
 * into fields and keeps three included data_loading bindings in step with itself. The public
 * constructor runs mapBindings with the static sIncludes and sViewsWithIds tables, and the private
 * constructor takes each view from the resulting array by index. Invalidation, pending-binding
 * checks and execution each handle this binding's own flag first and then the three includes. The
 * ParseHelper variable is stored, but executeBindings does not read it.
 */
package com.talronia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.parse.ParseHelper;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ActivityNewScheduledMessageBindingImpl extends ActivityNewScheduledMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 11 matches the slot count given to mapBindings. Index 0 is the root, 1 is the LinearLayout
    // holding the includes, 2 to 4 are the includes, and 5 to 10 are the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // Declares three data_loading includes inside the view at slot 1, landing in slots 2, 3 and 4
    // of the bindings array.
    sIncludes.setIncludes(1, 
        new String[] {"data_loading", "data_loading", "data_loading"},
        new int[] {2, 3, 4},
        new int[] {com.talronia.R.layout.data_loading,
            com.talronia.R.layout.data_loading,
            com.talronia.R.layout.data_loading});
    // Maps each view id to its slot. The casts in the private constructor rely on these exact
    // indices, for example bindings[6] being the Toolbar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.new_scheduledMessage_linear_layoutID, 5);
    sViewsWithIds.put(R.id.mNewScheduledMessageToolbarID, 6);
    sViewsWithIds.put(R.id.scheduledMessage_toolbar_textID, 7);
    sViewsWithIds.put(R.id.scheduledMessageFeedLoadingContainer, 8);
    sViewsWithIds.put(R.id.newScheduledMessageRecyclerView, 9);
    sViewsWithIds.put(R.id.newScheduledMessageFAB, 10);
  }
  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
  @NonNull
  private final android.widget.LinearLayout linearLayout;
  @Nullable
  private final com.talronia.databinding.DataLoadingBinding loadingBinding1;
  @Nullable
  private final com.talronia.databinding.DataLoadingBinding loadingBinding2;
  @Nullable
  private final com.talronia.databinding.DataLoadingBinding loadingBinding3;

  public ActivityNewScheduledMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and fills an 11-element array. The private constructor only
    // reads from it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityNewScheduledMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because this binding observes no fields. onFieldChange therefore never
    // has anything to handle.
    super(bindingComponent, root, 0
        , (android.support.v7.widget.Toolbar) bindings[6]
        , (android.support.design.widget.FloatingActionButton) bindings[10]
        , (android.widget.LinearLayout) bindings[5]
        , (android.support.v7.widget.RecyclerView) bindings[9]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    // Slots 0 and 1 have no id entry. Their tags are cleared once the views are held in fields.
    this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.linearLayout = (android.widget.LinearLayout) bindings[1];
    this.linearLayout.setTag(null);
    this.loadingBinding1 = (com.talronia.databinding.DataLoadingBinding) bindings[2];
    // Registers each include with this binding as its container. Each include is cast from its
    // slot first, so the order of the pairs matters.
    setContainedBinding(this.loadingBinding1);
    this.loadingBinding2 = (com.talronia.databinding.DataLoadingBinding) bindings[3];
    setContainedBinding(this.loadingBinding2);
    this.loadingBinding3 = (com.talronia.databinding.DataLoadingBinding) bindings[4];
    setContainedBinding(this.loadingBinding3);
    // Tags root with this binding so that a later bind on the same view can find it.
    setRootTag(root);
    // Runs last, after every field is set, because invalidateAll dereferences the three include
    // fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is this binding's only own flag. Any nonzero value makes hasPendingBindings report
        // true until executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    // Invalidating the includes as well means a full invalidation also reaches the three loading
    // placeholders.
    loadingBinding1.invalidateAll();
    loadingBinding2.invalidateAll();
    loadingBinding3.invalidateAll();
    // Scheduled after the children are marked, so the next pass finds all of them dirty.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reached only when the binding's own flags are clear. The first include with pending work
    // ends the scan with true.
    if (loadingBinding1.hasPendingBindings()) {
        return true;
    }
    if (loadingBinding2.hasPendingBindings()) {
        return true;
    }
    if (loadingBinding3.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 76 is handled, and it goes to setParseHelper. Any other id returns false.
    // An object that is not a ParseHelper makes the cast throw ClassCastException.
    if (76 == variableId) {
      setParseHelper((ParseHelper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setParseHelper(@Nullable ParseHelper ParseHelper) {
    // Only stores the reference. It sets no dirty bit and requests no rebind.
    this.mParseHelper = ParseHelper;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever reported as handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing happen under one lock, so an invalidateAll on another thread cannot
        // be lost between the two steps.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs each include's own pending bindings as part of this pass, in slot order 2, 3, 4.
    executeBindingsOn(loadingBinding1);
    executeBindingsOn(loadingBinding2);
    executeBindingsOn(loadingBinding3);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
