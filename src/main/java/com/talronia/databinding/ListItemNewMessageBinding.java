/*
 * Abstract base for the new-message list row binding. It holds final references to the row's
 * views, which a subclass constructor supplies once, and the NewCMQMessageItem variable, whose
 * setter subclasses implement. The inflate overloads build the binding by inflating
 * R.layout.list_item_new_message through DataBindingUtil. The bind overloads attach to a view
 * already inflated from that layout. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.talronia.R;
import com.talronia.models.NewCMQMessageItem;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemNewMessageBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView messageCardView;

  @NonNull
  public final CircleImageView newIvUserPhoto;

  @NonNull
  public final TextView newMessageContentID;

  @NonNull
  public final TextView newMessageDate;

  @NonNull
  public final ImageView newMessageImageID;

  @NonNull
  public final Button newMessageNotifDeliverNOID;

  @NonNull
  public final Button newMessageNotifDeliverYESID;

  @NonNull
  public final CardView newMessagePackageDeliveryOptionCardView;

  @NonNull
  public final TextView newMessageSubjectID;

  @NonNull
  public final TextView newMessageUserWhoPosted;

  @NonNull
  public final TextView pickingUPPackageID;

  /**
   * Protected so that a subclass's setter can store the item here; getNewCMQMessageItem returns
   * this field.
   */
  @Bindable
  protected NewCMQMessageItem mNewCMQMessageItem;

  /**
   * The subclass passes views it has already located; _localFieldCount tells the base class how
   * many observables it may register.
   */
  protected ListItemNewMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, CardView messageCardView,
      CircleImageView newIvUserPhoto, TextView newMessageContentID, TextView newMessageDate,
      ImageView newMessageImageID, Button newMessageNotifDeliverNOID,
      Button newMessageNotifDeliverYESID, CardView newMessagePackageDeliveryOptionCardView,
      TextView newMessageSubjectID, TextView newMessageUserWhoPosted, TextView pickingUPPackageID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.messageCardView = messageCardView;
    this.newIvUserPhoto = newIvUserPhoto;
    this.newMessageContentID = newMessageContentID;
    this.newMessageDate = newMessageDate;
    this.newMessageImageID = newMessageImageID;
    this.newMessageNotifDeliverNOID = newMessageNotifDeliverNOID;
    this.newMessageNotifDeliverYESID = newMessageNotifDeliverYESID;
    this.newMessagePackageDeliveryOptionCardView = newMessagePackageDeliveryOptionCardView;
    this.newMessageSubjectID = newMessageSubjectID;
    this.newMessageUserWhoPosted = newMessageUserWhoPosted;
    this.pickingUPPackageID = pickingUPPackageID;
  }

  /**
   * getNewCMQMessageItem reports whatever an implementation of this method stores in
   * mNewCMQMessageItem.
   */
  public abstract void setNewCMQMessageItem(@Nullable NewCMQMessageItem newCMQMessageItem);

  @Nullable
  public NewCMQMessageItem getNewCMQMessageItem() {
    return mNewCMQMessageItem;
  }

  @NonNull
  public static ListItemNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * DataBindingUtil inflates the layout and returns its binding, cast to this type here. When
   * attachToRoot is true, the row is added to root.
   */
  @NonNull
  public static ListItemNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemNewMessageBinding)DataBindingUtil.<ListItemNewMessageBinding>inflate(inflater, R.layout.list_item_new_message, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so no parent's layout parameters apply to the
   * row.
   */
  @NonNull
  public static ListItemNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemNewMessageBinding)DataBindingUtil.<ListItemNewMessageBinding>inflate(inflater, R.layout.list_item_new_message, null, false, bindingComponent);
  }

  public static ListItemNewMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of list_item_new_message; the layout id passed to bind
   * selects which binding is built for it.
   */
  public static ListItemNewMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemNewMessageBinding)bind(bindingComponent, view, R.layout.list_item_new_message);
  }
}
