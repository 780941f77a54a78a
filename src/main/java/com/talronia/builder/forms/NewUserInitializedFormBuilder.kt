/*
 * Holds a form id and name set by chained setters and wraps them in a UserInitializedForm at
 * build; either one left unset is passed as null.
 */
package com.talronia.builder.forms

import com.talronia.models.forms.UserInitializedForm

class NewUserInitializedFormBuilder {
    private var formId: String? = null
    private var formName: String? = null

    fun formId(formId: String): NewUserInitializedFormBuilder {
        this.formId = formId
        return this
    }

    fun formName(formName: String): NewUserInitializedFormBuilder {
        this.formName = formName
        return this
    }

    fun build(): UserInitializedForm {
        return UserInitializedForm(formId, formName)
    }
}
