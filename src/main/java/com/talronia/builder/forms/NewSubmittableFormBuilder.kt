/*
 * Gathers the descriptive fields of a submittable form and builds a SubmittableForm from them. Its
 * fields are public and non-null, with defaults of empty text, zero and false. An unset field
 * therefore arrives as that default rather than as null, and callers may assign fields directly as
 * well as through the chained setters.
 */
package com.talronia.builder.forms

import com.talronia.models.forms.SubmittableForm

class NewSubmittableFormBuilder {

    var submittableFormId: String = ""
    var year: String = ""
    var formName: String = ""
    var formId: String = ""
    var formPages: Int = 0
    var lastModifiedDate: String = ""
    var submittedDate: String = ""
    var dueDate: String = ""
    /**
     * Held as a Long apart from dueDate, which is a String; neither is derived from the other
     * here, so keeping them consistent is left to the caller.
     */
    var dueDateCount: Long = 0
    var hasFormStarted: Boolean = false

    fun submittableFormId(submittableFormId: String): NewSubmittableFormBuilder {
        this.submittableFormId = submittableFormId
        return this
    }

    fun year(year: String): NewSubmittableFormBuilder {
        this.year = year
        return this
    }

    fun formName(formName: String): NewSubmittableFormBuilder {
        this.formName = formName
        return this
    }

    fun formId(formId: String): NewSubmittableFormBuilder {
        this.formId = formId
        return this
    }

    fun formPages(formPages: Int): NewSubmittableFormBuilder {
        this.formPages = formPages
        return this
    }

    fun lastModifiedDate(lastModifiedDate: String): NewSubmittableFormBuilder {
        this.lastModifiedDate = lastModifiedDate
        return this
    }

    fun submittedDate(submittedDate: String): NewSubmittableFormBuilder {
        this.submittedDate = submittedDate
        return this
    }

    fun dueDate(dueDate: String): NewSubmittableFormBuilder {
        this.dueDate = dueDate
        return this
    }

    fun dueDateCount(dueDateCount: Long): NewSubmittableFormBuilder {
        this.dueDateCount = dueDateCount
        return this
    }

    fun hasFormStarted(hasFormStarted: Boolean): NewSubmittableFormBuilder {
        this.hasFormStarted = hasFormStarted
        return this
    }

    fun build(): SubmittableForm {
        // formId is passed before formName because the positional order must follow
        // SubmittableForm's constructor; swapping the two Strings would still compile.
        return SubmittableForm(submittableFormId, year, formId, formName, formPages,
                lastModifiedDate, submittedDate, dueDate, dueDateCount, hasFormStarted)
    }


}
