/*
 * Carries one answer to a form question as a nullable record that data binding can observe,
 * including an optional Parse file attachment.
 */
package com.talronia.models.forms

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.parse.ParseFile

/**
 * Every parameter defaults to null, so the class can also be built with no arguments.
 */
data class AnswerForm(
        @field:Bindable
        var formId: String? = null,

        @field:Bindable
        var questionId: String? = null,

        @field:Bindable
        var answerId: String? = null,

        @field:Bindable
        var content: String? = null,

        @field:Bindable
        var comment: String? = null,

        @field:Bindable
        var parseFile: ParseFile? = null
) : BaseObservable()
