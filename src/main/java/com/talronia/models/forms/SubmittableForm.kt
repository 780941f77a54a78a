/*
 * Holds one submittable form's identifiers, page count, dates and started flag as data-binding
 * properties, each defaulting to empty, zero or false.
 */
package com.talronia.models.forms

import android.databinding.BaseObservable
import android.databinding.Bindable

/**
 * As a data class, its equality and copy use only these constructor properties, never
 * BaseObservable's listeners.
 */
data class SubmittableForm(
        @Bindable var submittableFormId: String = "",
        @Bindable var year: String = "",
        @Bindable var formId: String = "",
        @Bindable var formName: String = "",
        @Bindable var formPages: Int = 0,

        @Bindable var lastModifiedDate: String = "",

        @Bindable var submittedDate: String = "",
        @Bindable var dueDate: String = "",
        @Bindable var dueDateCount: Long = 0,
        @Bindable var hasFormStarted: Boolean = false) : BaseObservable()
