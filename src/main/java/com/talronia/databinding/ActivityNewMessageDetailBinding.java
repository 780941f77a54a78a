/*
 * Declares the binding type for activity_new_message_detail: seven final view fields, filled once
 * by the constructor from views the concrete subclass has already cast, and no variables. The
 * inflate overloads all end in DataBindingUtil.inflate with R.layout.activity_new_message_detail,
 * taking the library's default component when none is passed. bind does the same lookup for a view
 * that is already inflated.
 */
package com.talronia.databinding;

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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for activity_new_message_detail: the views the code reads, and its variables.
 */
public abstract class ActivityNewMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageDetailToolbarTextID;

  @NonNull
  public final TextView msgdContent;

  @NonNull
  public final TextView msgdTitle;

  @NonNull
  public final ImageView newMessageDetailImageID;

  /**
   * Declared as a CircleImageView, so the subclass's cast requires the layout to use that class at
   * this id.
   */
  @NonNull
  public final CircleImageView newMessageDetailUserPhoto;

  @NonNull
  public final TextView newMsgDetailDateID;

  @NonNull
  public final TextView newMsgDetailUserWhoPostedID;

  /**
   * The view arguments arrive in the same order as the fields, and the subclass must follow that
   * order when it passes its cast slots.
   */
  protected ActivityNewMessageDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView messageDetailToolbarTextID, TextView msgdContent, TextView msgdTitle, ImageView newMessageDetailImageID, CircleImageView newMessageDetailUserPhoto, TextView newMsgDetailDateID, TextView newMsgDetailUserWhoPostedID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageDetailToolbarTextID = messageDetailToolbarTextID;
    this.msgdContent = msgdContent;
    this.msgdTitle = msgdTitle;
    this.newMessageDetailImageID = newMessageDetailImageID;
    this.newMessageDetailUserPhoto = newMessageDetailUserPhoto;
    this.newMsgDetailDateID = newMsgDetailDateID;
    this.newMsgDetailUserWhoPostedID = newMsgDetailUserWhoPostedID;
  }

  @NonNull
  public static ActivityNewMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing attachToRoot true adds the inflated tree to root; with false, root only supplies
    // layout params.
    return (ActivityNewMessageDetailBinding)DataBindingUtil.<ActivityNewMessageDetailBinding>inflate(inflater, R.layout.activity_new_message_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root view is returned detached and without parent layout params.
    return (ActivityNewMessageDetailBinding)DataBindingUtil.<ActivityNewMessageDetailBinding>inflate(inflater, R.layout.activity_new_message_detail, null, false, bindingComponent);
  }

  public static ActivityNewMessageDetailBinding bind(@NonNull View view) {
    // Uses the library's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewMessageDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The result is cast to this type, which holds only if the view was inflated from
    // activity_new_message_detail.
    return (ActivityNewMessageDetailBinding)bind(bindingComponent, view, R.layout.activity_new_message_detail);
  }
}
