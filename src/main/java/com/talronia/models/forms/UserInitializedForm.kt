/*
 * Holds a form's id and name as bindable properties, both null by default.
 */
package com.talronia.models.forms

import android.databinding.BaseObservable
import android.databinding.Bindable

class UserInitializedForm(@Bindable var formId: String? = null,
                          @Bindable var formName: String? = null) :
        BaseObservable()
