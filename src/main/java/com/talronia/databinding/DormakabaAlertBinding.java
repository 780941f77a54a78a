/*
 * Exposes the nine id-bearing views of the key-generation alert layout as public final fields and
 * offers typed ways to inflate or bind that layout. The protected constructor receives views its
 * subclass has already looked up and only stores them, so each field is fixed for the life of the
 * binding. Every inflate and bind overload without a component passes DataBindingUtil's default
 * component to the one that takes it, and that overload names the layout's resource id.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talronia.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for dormakaba_alert: the views the code reads, and its variables.
 */
public abstract class DormakabaAlertBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView alertForDormakabaAnimationView;

  @NonNull
  public final LinearLayout counterLayout;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView dormakabaDigitalKeyGenerationQuestion;

  @NonNull
  public final TextView dormakabaKeyGenerateAgain;

  @NonNull
  public final TextView dormakabaKeyGenerateNo;

  @NonNull
  public final TextView dormakabaKeyGenerateYes;

  @NonNull
  public final LinearLayout linearActionLayout;

  /**
   * This field is typed only as View, so callers must cast it to use anything beyond the base View
   * methods.
   */
  @NonNull
  public final View mViewID;

  /**
   * Parameters arrive in field order, which is alphabetical by name, so a subclass must pass each
   * view to the parameter of the same name. The two LinearLayouts share a type, as do the five
   * TextViews, so mixing them up would still compile.
   */
  protected DormakabaAlertBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView alertForDormakabaAnimationView, LinearLayout counterLayout, TextView counterText, TextView dormakabaDigitalKeyGenerationQuestion, TextView dormakabaKeyGenerateAgain, TextView dormakabaKeyGenerateNo, TextView dormakabaKeyGenerateYes, LinearLayout linearActionLayout, View mViewID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertForDormakabaAnimationView = alertForDormakabaAnimationView;
    this.counterLayout = counterLayout;
    this.counterText = counterText;
    this.dormakabaDigitalKeyGenerationQuestion = dormakabaDigitalKeyGenerationQuestion;
    this.dormakabaKeyGenerateAgain = dormakabaKeyGenerateAgain;
    this.dormakabaKeyGenerateNo = dormakabaKeyGenerateNo;
    this.dormakabaKeyGenerateYes = dormakabaKeyGenerateYes;
    this.linearActionLayout = linearActionLayout;
    this.mViewID = mViewID;
  }

  @NonNull
  public static DormakabaAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DormakabaAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing the layout id lets DataBindingUtil build the matching binding, which is returned
    // typed as this class.
    return (DormakabaAlertBinding)DataBindingUtil.<DormakabaAlertBinding>inflate(inflater, R.layout.dormakaba_alert, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DormakabaAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DormakabaAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (DormakabaAlertBinding)DataBindingUtil.<DormakabaAlertBinding>inflate(inflater, R.layout.dormakaba_alert, null, false, bindingComponent);
  }

  public static DormakabaAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DormakabaAlertBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Use this with a view already inflated from this layout, for example by a plain
    // LayoutInflater, to get its binding without inflating again.
    return (DormakabaAlertBinding)bind(bindingComponent, view, R.layout.dormakaba_alert);
  }
}
