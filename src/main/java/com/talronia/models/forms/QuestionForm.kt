/*
 * Holds the editable state of one question on a submittable form for data binding: its
 * identifiers, name and conditions, five separate option-selection flags, the entered content and
 * comment, and photo data both as a Parse file and as a local file.
 */
package com.talronia.models.forms

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.parse.ParseFile
import java.io.File

/**
 * As a data class, equality and copy cover all fourteen properties; each one is nullable, so an
 * unset selection or photo stays null rather than false.
 */
data class QuestionForm(
        @field:Bindable
        var submittablFormId: String? = null,

        @field:Bindable
        var questionId: String? = null,

        @field:Bindable
        var questionName: String? = null,

        @field:Bindable
        var condition: ArrayList<String>? = null,

        @field:Bindable
        var optionOneIsSelected: Boolean? = null,

        @field:Bindable
        var optionTwoIsSelected: Boolean? = null,

        @field:Bindable
        var optionThreeIsSelected: Boolean? = null,

        @field:Bindable
        var optionFourIsSelected: Boolean? = null,

        @field:Bindable
        var optionFiveIsSelected: Boolean? = null,

        @field:Bindable
        var contentValue: String? = null,

        @field:Bindable
        var comment: String? = null,

        @field:Bindable
        var allowsPhoto: Boolean? = null,

        @field:Bindable
        var photo: ParseFile? = null,

        @field:Bindable
        var snapPhoto: File? = null
) : BaseObservable()
