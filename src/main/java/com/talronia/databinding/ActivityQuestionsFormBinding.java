/*
 * Declares the view fields and factory methods for the activity_questions_form layout; concrete
 * subclasses supply the views through the protected constructor. The inflate overloads inflate
 * that layout through DataBindingUtil, and the bind overloads attach to a view already inflated
 * from it. Each casts the result to this type. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(), so every path ends in one of three calls that name the
 * layout.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.views.SquareImageView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ActivityQuestionsFormBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the binding's whole life.
   */
  @NonNull
  public final CoordinatorLayout activityQuestionsRootLayoutId;

  @NonNull
  public final ImageView cancelImagePreview;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RecyclerView contentDescriptionRecyclerViewId;

  @NonNull
  public final SquareImageView imagePreviewId;

  @NonNull
  public final RelativeLayout imagePreviewLayout;

  @NonNull
  public final RelativeLayout questionBottomScreen;

  @NonNull
  public final CardView questionCardview;

  @NonNull
  public final RelativeLayout questionRelativeLayout;

  @NonNull
  public final RelativeLayout questionTopScreen;

  @NonNull
  public final RecyclerView recyclerviewForQuestionId;

  @NonNull
  public final TextView saveId;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Subclasses must pass views in this exact parameter order; _localFieldCount is the number of
   * observable fields the subclass tracks and goes to ViewDataBinding unchanged.
   */
  protected ActivityQuestionsFormBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout activityQuestionsRootLayoutId,
      ImageView cancelImagePreview, TextView categoryName,
      RecyclerView contentDescriptionRecyclerViewId, SquareImageView imagePreviewId,
      RelativeLayout imagePreviewLayout, RelativeLayout questionBottomScreen,
      CardView questionCardview, RelativeLayout questionRelativeLayout,
      RelativeLayout questionTopScreen, RecyclerView recyclerviewForQuestionId, TextView saveId,
      ShimmerFrameLayout shimmerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityQuestionsRootLayoutId = activityQuestionsRootLayoutId;
    this.cancelImagePreview = cancelImagePreview;
    this.categoryName = categoryName;
    this.contentDescriptionRecyclerViewId = contentDescriptionRecyclerViewId;
    this.imagePreviewId = imagePreviewId;
    this.imagePreviewLayout = imagePreviewLayout;
    this.questionBottomScreen = questionBottomScreen;
    this.questionCardview = questionCardview;
    this.questionRelativeLayout = questionRelativeLayout;
    this.questionTopScreen = questionTopScreen;
    this.recyclerviewForQuestionId = recyclerviewForQuestionId;
    this.saveId = saveId;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @NonNull
  public static ActivityQuestionsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated views are added to root. The cast relies on
    // DataBindingUtil returning the binding generated for activity_questions_form.
    return (ActivityQuestionsFormBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.activity_questions_form, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload below, which inflates with a null parent and attachToRoot false, so the
    // caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityQuestionsFormBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.activity_questions_form, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_questions_form layout; the default component is
   * used.
   */
  public static ActivityQuestionsFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityQuestionsFormBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the binding lookup which generated class to create for view, and the
    // cast to this type relies on that layout being activity_questions_form.
    return (ActivityQuestionsFormBinding)bind(component, view, com.talronia.R.layout.activity_questions_form);
  }
}
