/*
 * Holds an observable key/value pair of pin code strings; @field:Bindable annotates the backing
 * fields for data binding.
 */
package com.talronia.models

import android.databinding.BaseObservable
import android.databinding.Bindable

data class NewSmartHomePinCodes(@field:Bindable var pinCodeKey: String = "",
                                @field:Bindable var pinCodeValue: String = ""): BaseObservable()
