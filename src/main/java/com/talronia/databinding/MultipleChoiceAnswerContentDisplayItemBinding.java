/*
 * Abstract binding for multiple_choice_answer_content_display_item. It exposes no view fields and
 * declares no variables, so it carries only the root and component held by ViewDataBinding. Its
 * static inflate and bind overloads all call DataBindingUtil with this layout's resource id, use
 * the default DataBindingComponent when none is passed, and cast the result to this type. The
 * overloads without a parent argument pass no parent and do not attach.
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

import com.talronia.R;

/**
 * Binding for multiple_choice_answer_content_display_item: the views the code reads, and its variables.
 */
public abstract class MultipleChoiceAnswerContentDisplayItemBinding extends ViewDataBinding {
  protected MultipleChoiceAnswerContentDisplayItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // There are no views to store here; the subclass reaches the root only through its mapped
    // array.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MultipleChoiceAnswerContentDisplayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; a caller that needs a different one uses the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultipleChoiceAnswerContentDisplayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (MultipleChoiceAnswerContentDisplayItemBinding)DataBindingUtil.<MultipleChoiceAnswerContentDisplayItemBinding>inflate(inflater, R.layout.multiple_choice_answer_content_display_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MultipleChoiceAnswerContentDisplayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultipleChoiceAnswerContentDisplayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (MultipleChoiceAnswerContentDisplayItemBinding)DataBindingUtil.<MultipleChoiceAnswerContentDisplayItemBinding>inflate(inflater, R.layout.multiple_choice_answer_content_display_item, null, false, bindingComponent);
  }

  public static MultipleChoiceAnswerContentDisplayItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MultipleChoiceAnswerContentDisplayItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (MultipleChoiceAnswerContentDisplayItemBinding)bind(bindingComponent, view, R.layout.multiple_choice_answer_content_display_item);
  }
}
