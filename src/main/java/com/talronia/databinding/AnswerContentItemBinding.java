/*
 * Gives the answer content item layout a typed binding with two final TextView fields, filled by
 * the concrete subclass through the protected constructor. The static factories either inflate
 * R.layout.answer_content_item or bind a view already inflated from it. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.talronia.R;

/**
 * Binding for answer_content_item: the views the code reads, and its variables.
 */
public abstract class AnswerContentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentFirstLetterId;

  @NonNull
  public final TextView contentNameId;

  /**
   * Both TextViews must already be located inside _root. The fields are final, so they cannot be
   * replaced later.
   */
  protected AnswerContentItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView contentFirstLetterId, TextView contentNameId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFirstLetterId = contentFirstLetterId;
    this.contentNameId = contentNameId;
  }

  @NonNull
  public static AnswerContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only resolves the layout params and the tree is not added. With
   * true, the tree is added to root at once.
   */
  @NonNull
  public static AnswerContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (AnswerContentItemBinding)DataBindingUtil.<AnswerContentItemBinding>inflate(inflater, R.layout.answer_content_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AnswerContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnswerContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root's XML layout params are not resolved against a container, and the
    // caller attaches the view.
    return (AnswerContentItemBinding)DataBindingUtil.<AnswerContentItemBinding>inflate(inflater, R.layout.answer_content_item, null, false, bindingComponent);
  }

  public static AnswerContentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must come from an answer_content_item layout. The layout id passed here tells
   * DataBindingUtil which binding class to build.
   */
  public static AnswerContentItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AnswerContentItemBinding)bind(bindingComponent, view, R.layout.answer_content_item);
  }
}
