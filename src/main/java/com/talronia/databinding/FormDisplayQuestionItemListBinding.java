/*
 * Exposes the views of one question item in a form list as public final fields, and gives typed
 * inflate and bind entry points for the form_display_question_item_list layout. Most of the views
 * form five parallel answer groups named one to five, each made of a CardView, a RelativeLayout
 * and a TextView. The rest are the question name, an image with its own card, a comment EditText,
 * and two attach-photo layouts with a required-photo text. The protected constructor only stores
 * views a subclass has already found, so the fields never change, and the overloads without a
 * component pass DataBindingUtil's default component on.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;

/**
 * Binding for form_display_question_item_list: the views the code reads, and its variables.
 */
public abstract class FormDisplayQuestionItemListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout attachPhotoLayoutId;

  @NonNull
  public final RelativeLayout attachPhotoPreviewLayout;

  /**
   * This is the only editable view in the binding, so any entered comment is held in this view's
   * text.
   */
  @NonNull
  public final EditText commentId;

  /**
   * Each answer slot from one to five has the same three views. Code that handles a slot by number
   * must pick all three of that number, because the fields are listed alphabetically and not in
   * slot order.
   */
  @NonNull
  public final CardView fiveIndividualPossibleAnswerCardView;

  @NonNull
  public final RelativeLayout fiveIndividualPossibleAnswerRelativeLayout;

  @NonNull
  public final TextView fiveIndividualPossibleAnswerTextView;

  @NonNull
  public final CardView fourIndividualPossibleAnswerCardView;

  @NonNull
  public final RelativeLayout fourIndividualPossibleAnswerRelativeLayout;

  @NonNull
  public final TextView fourIndividualPossibleAnswerTextView;

  @NonNull
  public final TextView individualQuestionNameId;

  @NonNull
  public final CardView oneIndividualPossibleAnswerCardView;

  @NonNull
  public final RelativeLayout oneIndividualPossibleAnswerRelativeLayout;

  @NonNull
  public final TextView oneIndividualPossibleAnswerTextView;

  @NonNull
  public final TextView photoRequiredTextId;

  @NonNull
  public final CardView questionImageCardViewId;

  @NonNull
  public final ImageView questionImageViewId;

  @NonNull
  public final CardView threeIndividualPossibleAnswerCardView;

  @NonNull
  public final RelativeLayout threeIndividualPossibleAnswerRelativeLayout;

  @NonNull
  public final TextView threeIndividualPossibleAnswerTextView;

  @NonNull
  public final CardView twoIndividualPossibleAnswerCardView;

  @NonNull
  public final RelativeLayout twoIndividualPossibleAnswerRelativeLayout;

  @NonNull
  public final TextView twoIndividualPossibleAnswerTextView;

  /**
   * Twenty-two views arrive in alphabetical field order. Seven RelativeLayouts, seven TextViews
   * and six CardViews share types, so a subclass that passes two of them in swapped positions
   * still compiles and silently wires the wrong views.
   */
  protected FormDisplayQuestionItemListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout attachPhotoLayoutId, RelativeLayout attachPhotoPreviewLayout, EditText commentId, CardView fiveIndividualPossibleAnswerCardView, RelativeLayout fiveIndividualPossibleAnswerRelativeLayout, TextView fiveIndividualPossibleAnswerTextView, CardView fourIndividualPossibleAnswerCardView, RelativeLayout fourIndividualPossibleAnswerRelativeLayout, TextView fourIndividualPossibleAnswerTextView, TextView individualQuestionNameId, CardView oneIndividualPossibleAnswerCardView, RelativeLayout oneIndividualPossibleAnswerRelativeLayout, TextView oneIndividualPossibleAnswerTextView, TextView photoRequiredTextId, CardView questionImageCardViewId, ImageView questionImageViewId, CardView threeIndividualPossibleAnswerCardView, RelativeLayout threeIndividualPossibleAnswerRelativeLayout, TextView threeIndividualPossibleAnswerTextView, CardView twoIndividualPossibleAnswerCardView, RelativeLayout twoIndividualPossibleAnswerRelativeLayout, TextView twoIndividualPossibleAnswerTextView) {
    // This runs first, as Java requires, and receives the count of observable fields the binding
    // will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachPhotoLayoutId = attachPhotoLayoutId;
    this.attachPhotoPreviewLayout = attachPhotoPreviewLayout;
    this.commentId = commentId;
    this.fiveIndividualPossibleAnswerCardView = fiveIndividualPossibleAnswerCardView;
    this.fiveIndividualPossibleAnswerRelativeLayout = fiveIndividualPossibleAnswerRelativeLayout;
    this.fiveIndividualPossibleAnswerTextView = fiveIndividualPossibleAnswerTextView;
    this.fourIndividualPossibleAnswerCardView = fourIndividualPossibleAnswerCardView;
    this.fourIndividualPossibleAnswerRelativeLayout = fourIndividualPossibleAnswerRelativeLayout;
    this.fourIndividualPossibleAnswerTextView = fourIndividualPossibleAnswerTextView;
    this.individualQuestionNameId = individualQuestionNameId;
    this.oneIndividualPossibleAnswerCardView = oneIndividualPossibleAnswerCardView;
    this.oneIndividualPossibleAnswerRelativeLayout = oneIndividualPossibleAnswerRelativeLayout;
    this.oneIndividualPossibleAnswerTextView = oneIndividualPossibleAnswerTextView;
    this.photoRequiredTextId = photoRequiredTextId;
    this.questionImageCardViewId = questionImageCardViewId;
    this.questionImageViewId = questionImageViewId;
    this.threeIndividualPossibleAnswerCardView = threeIndividualPossibleAnswerCardView;
    this.threeIndividualPossibleAnswerRelativeLayout = threeIndividualPossibleAnswerRelativeLayout;
    this.threeIndividualPossibleAnswerTextView = threeIndividualPossibleAnswerTextView;
    this.twoIndividualPossibleAnswerCardView = twoIndividualPossibleAnswerCardView;
    this.twoIndividualPossibleAnswerRelativeLayout = twoIndividualPossibleAnswerRelativeLayout;
    this.twoIndividualPossibleAnswerTextView = twoIndividualPossibleAnswerTextView;
  }

  @NonNull
  public static FormDisplayQuestionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the root layout params from that parent and
    // leaves attaching it to the caller; passing true adds it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormDisplayQuestionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects which binding DataBindingUtil builds, and the cast assumes it is this
    // class or a subclass.
    return (FormDisplayQuestionItemListBinding)DataBindingUtil.<FormDisplayQuestionItemListBinding>inflate(inflater, R.layout.form_display_question_item_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FormDisplayQuestionItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormDisplayQuestionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the root gets no layout params from a parent and stays detached.
    return (FormDisplayQuestionItemListBinding)DataBindingUtil.<FormDisplayQuestionItemListBinding>inflate(inflater, R.layout.form_display_question_item_list, null, false, bindingComponent);
  }

  public static FormDisplayQuestionItemListBinding bind(@NonNull View view) {
    // The default component is resolved now, so a component set later in DataBindingUtil affects
    // only calls made after that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FormDisplayQuestionItemListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // This expects a view inflated from this layout, and the binding returned is cast to this
    // class.
    return (FormDisplayQuestionItemListBinding)bind(bindingComponent, view, R.layout.form_display_question_item_list);
  }
}
