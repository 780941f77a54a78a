/*
 * Accumulates the state of one question through chained setters and assembles a QuestionForm from
 * it in build. The state covers its ids and name, a condition list, five option flags, text, a
 * comment and two photo fields. All fourteen fields start as null and are replaced only by the
 * setter of the same name, so anything never set is passed on as null. No setter validates input
 * or depends on another, so they may be called in any order before build.
 */
package com.talronia.builder.forms

import com.talronia.models.forms.QuestionForm
import com.parse.ParseFile
import java.io.File

class NewQuestionFormBuilder {

    private var submittablFormId: String? = null
    private var questionId: String? = null
    private var questionName: String? = null
    /**
     * Holds the caller's list itself rather than a copy, so changes the caller makes to that list
     * before build are carried into the form.
     */
    private var condition: ArrayList<String>? = null
    /**
     * Five separate nullable flags, one per option; an option never touched stays null rather than
     * false, and the form receives it that way.
     */
    private var optionOneIsSelected: Boolean? = null
    private var optionTwoIsSelected: Boolean? = null
    private var optionThreeIsSelected: Boolean? = null
    private var optionFourIsSelected: Boolean? = null
    private var optionFiveIsSelected: Boolean? = null
    private var contentValue: String? = null
    private var comment: String? = null
    private var allowsPhoto: Boolean? = null
    /**
     * photo is a ParseFile while snapPhoto is a java.io.File; the two are stored independently,
     * and either may still be null at build.
     */
    private var photo: ParseFile? = null
    private var snapPhoto: File? = null



    fun submittablFormId(submittablFormId: String): NewQuestionFormBuilder {
        this.submittablFormId = submittablFormId
        return this
    }

    fun questionId(questionId: String): NewQuestionFormBuilder {
        this.questionId = questionId
        return this
    }

    fun questionName(questionName: String): NewQuestionFormBuilder {
        this.questionName = questionName
        return this
    }

    fun condition(condition: ArrayList<String>): NewQuestionFormBuilder {
        this.condition = condition
        return this
    }

    fun optionOneIsSelected(optionOneIsSelected: Boolean): NewQuestionFormBuilder {
        this.optionOneIsSelected = optionOneIsSelected
        return this
    }

    fun optionTwoIsSelected(optionTwoIsSelected: Boolean): NewQuestionFormBuilder {
        this.optionTwoIsSelected = optionTwoIsSelected
        return this
    }

    fun optionThreeIsSelected(optionThreeIsSelected: Boolean): NewQuestionFormBuilder {
        this.optionThreeIsSelected = optionThreeIsSelected
        return this
    }

    fun optionFourIsSelected(optionFourIsSelected: Boolean): NewQuestionFormBuilder {
        this.optionFourIsSelected = optionFourIsSelected
        return this
    }

    fun optionFiveIsSelected(optionFiveIsSelected: Boolean): NewQuestionFormBuilder {
        this.optionFiveIsSelected = optionFiveIsSelected
        return this
    }

    fun contentValue(contentValue: String): NewQuestionFormBuilder {
        this.contentValue = contentValue
        return this
    }

    fun comment(comment: String): NewQuestionFormBuilder {
        this.comment = comment
        return this
    }

    fun allowsPhoto(allowsPhoto: Boolean): NewQuestionFormBuilder {
        this.allowsPhoto = allowsPhoto
        return this
    }

    fun photo(photo: ParseFile): NewQuestionFormBuilder {
        this.photo = photo
        return this
    }

    fun snapPhoto(snapPhoto: File): NewQuestionFormBuilder {
        this.snapPhoto = snapPhoto
        return this
    }

    fun build(): QuestionForm {
        // All fourteen values go in by position, and six of them share the Boolean? type, so this
        // order must track QuestionForm's constructor exactly; a swap would still compile and
        // misplace data.
        return QuestionForm(submittablFormId, questionId, questionName, condition, optionOneIsSelected, optionTwoIsSelected,
                optionThreeIsSelected, optionFourIsSelected, optionFiveIsSelected, contentValue, comment, allowsPhoto,
                photo, snapPhoto)
    }


}
