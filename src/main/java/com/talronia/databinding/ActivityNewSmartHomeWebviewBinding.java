/*
 * Holds typed references to the 26 views of the activity_new_smart_home_webview layout, and
 * supplies the static ways to obtain a binding for it. Among those views are a WebView with its
 * progress bar, four Pinview inputs, and the text, card and layout views around them. The inflate
 * overloads all reach DataBindingUtil.inflate with that layout id, the shorter ones filling in the
 * default component or a null parent, while bind wraps a view tree that already exists. A subclass
 * locates the views and passes them to the protected constructor, which assigns each final field
 * once.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.goodiebag.pinview.Pinview;

/**
 * The class is abstract, so instances come from the static factories below or from a subclass
 * constructor.
 */
public abstract class ActivityNewSmartHomeWebviewBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bottomScreen;
    @NonNull
    public final CardView cardNext;
    @NonNull
    public final ImageView cardNextImage;
    @NonNull
    public final TextView codeQuestionText;
    @NonNull
    public final TextView codeSendToText;
    @NonNull
    public final LinearLayout requestCodeID;
    @NonNull
    public final TextView requestNewCodeText;
    /**
     * Pinview is a view class from the com.goodiebag.pinview library. Each of the four Pinview
     * fields is bound to a distinct view id.
     */
    @NonNull
    public final Pinview smartHomeSecurityPinview;
    @NonNull
    public final Pinview smartHomeSecurityPinviewCustom;
    @NonNull
    public final Pinview smartHomeSecurityPinviewCustomConfirm;
    @NonNull
    public final Pinview smartHomeSecurityPinviewUnlock;
    @NonNull
    public final RelativeLayout smartHomeSecurityPinviewUnlockLayout;
    @NonNull
    public final ProgressBar smartHomeWebProgressbarID;
    @NonNull
    public final WebView smartHomeWebviewID;
    @NonNull
    public final ImageView smarthomeLogo;
    @NonNull
    public final CardView smarthomeSecurityCardview;
    @NonNull
    public final RelativeLayout smarthomeVerificationCodeLayout;
    @NonNull
    public final TextView steps;
    @NonNull
    public final RelativeLayout topScreen;
    @NonNull
    public final TextView verificationText;
    @NonNull
    public final LinearLayout waitTimeLayout;
    @NonNull
    public final RelativeLayout websmartHomeNavigationLayout;
    @NonNull
    public final TextView websmartHomeTextID;
    /**
     * This field is typed as the support-library Toolbar, so the view in the layout must be that
     * class for a subclass cast to succeed.
     */
    @NonNull
    public final Toolbar websmarthomeToolbarID;
    @NonNull
    public final RelativeLayout webtoolbarID;
    @NonNull
    public final RelativeLayout whiteShadeLayout;

    /**
     * The 26 view parameters follow the field declaration order, which is unrelated to the slot
     * numbers a subclass reads, so a subclass must map each slot to the right position. A cast to
     * the wrong type fails with ClassCastException during construction. _localFieldCount is the
     * count of watched observable fields, and it is 0 in the subclass shown.
     */
    protected ActivityNewSmartHomeWebviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                 RelativeLayout bottomScreen, CardView cardNext, ImageView cardNextImage, TextView codeQuestionText,
                                                 TextView codeSendToText, LinearLayout requestCodeID, TextView requestNewCodeText, Pinview smartHomeSecurityPinview,
                                                 Pinview smartHomeSecurityPinviewCustom, Pinview smartHomeSecurityPinviewCustomConfirm, Pinview smartHomeSecurityPinviewUnlock,
                                                 RelativeLayout smartHomeSecurityPinviewUnlockLayout, ProgressBar smartHomeWebProgressbarID, WebView smartHomeWebviewID,
                                                 ImageView smarthomeLogo, CardView smarthomeSecurityCardview, RelativeLayout smarthomeVerificationCodeLayout, TextView steps,
                                                 RelativeLayout topScreen, TextView verificationText, LinearLayout waitTimeLayout, RelativeLayout websmartHomeNavigationLayout,
                                                 TextView websmartHomeTextID, Toolbar websmarthomeToolbarID, RelativeLayout webtoolbarID, RelativeLayout whiteShadeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomScreen = bottomScreen;
        this.cardNext = cardNext;
        this.cardNextImage = cardNextImage;
        this.codeQuestionText = codeQuestionText;
        this.codeSendToText = codeSendToText;
        this.requestCodeID = requestCodeID;
        this.requestNewCodeText = requestNewCodeText;
        this.smartHomeSecurityPinview = smartHomeSecurityPinview;
        this.smartHomeSecurityPinviewCustom = smartHomeSecurityPinviewCustom;
        this.smartHomeSecurityPinviewCustomConfirm = smartHomeSecurityPinviewCustomConfirm;
        this.smartHomeSecurityPinviewUnlock = smartHomeSecurityPinviewUnlock;
        this.smartHomeSecurityPinviewUnlockLayout = smartHomeSecurityPinviewUnlockLayout;
        this.smartHomeWebProgressbarID = smartHomeWebProgressbarID;
        this.smartHomeWebviewID = smartHomeWebviewID;
        this.smarthomeLogo = smarthomeLogo;
        this.smarthomeSecurityCardview = smarthomeSecurityCardview;
        this.smarthomeVerificationCodeLayout = smarthomeVerificationCodeLayout;
        this.steps = steps;
        this.topScreen = topScreen;
        this.verificationText = verificationText;
        this.waitTimeLayout = waitTimeLayout;
        this.websmartHomeNavigationLayout = websmartHomeNavigationLayout;
        this.websmartHomeTextID = websmartHomeTextID;
        this.websmarthomeToolbarID = websmarthomeToolbarID;
        this.webtoolbarID = webtoolbarID;
        this.whiteShadeLayout = whiteShadeLayout;
    }

    @NonNull
    public static ActivityNewSmartHomeWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. attachToRoot decides whether the new views are
        // added to root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewSmartHomeWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding object from the layout id, and the type argument
        // fixes what is returned.
        return DataBindingUtil.<ActivityNewSmartHomeWebviewBinding>inflate(inflater, com.talronia.R.layout.activity_new_smart_home_webview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewSmartHomeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, this ends in the overload below, which passes null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewSmartHomeWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNewSmartHomeWebviewBinding>inflate(inflater, com.talronia.R.layout.activity_new_smart_home_webview, null, false, bindingComponent);
    }

    public static ActivityNewSmartHomeWebviewBinding bind(@NonNull View view) {
        // Wraps an existing view tree of this layout instead of inflating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewSmartHomeWebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The base bind returns ViewDataBinding, narrowed here by a cast to this type.
        return (ActivityNewSmartHomeWebviewBinding)bind(bindingComponent, view, com.talronia.R.layout.activity_new_smart_home_webview);
    }
}
