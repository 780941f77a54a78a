/*
 * Holds a preset's title and id as mutable, data-binding annotated fields that both default to
 * empty.
 */
package com.talronia.models

import android.databinding.BaseObservable
import android.databinding.Bindable

data class NewPreset(
        @field:Bindable
        var presetTitle: String = "",
         @field:Bindable
        var presetId: String = ""
) : BaseObservable() {


}
