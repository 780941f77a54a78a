/*
 * Collects the parts of one answer through chained setters and turns them into an AnswerForm when
 * build is called. Every field starts as null and each setter only overwrites its own field, so
 * any part never set reaches the AnswerForm constructor as null. Nothing is checked, and build may
 * be called repeatedly, each time using the current values.
 */
package com.talronia.builder.forms

import com.talronia.models.forms.AnswerForm
import com.parse.ParseFile

class NewAnswerFormBuilder {
    private var formId: String? = null
    private var questionId: String? = null
    private var answerId: String? = null
    private var content: String? = null
    private var comment: String? = null
    private var parseFile: ParseFile? = null

    fun formId(formId: String): NewAnswerFormBuilder {
        this.formId = formId
        return this
    }

    fun questionId(questionId: String): NewAnswerFormBuilder {
        this.questionId = questionId
        return this
    }

    fun answerId(answerId: String): NewAnswerFormBuilder {
        this.answerId = answerId
        return this
    }

    fun content(content: String): NewAnswerFormBuilder {
        this.content = content
        return this
    }

    fun comment(comment: String): NewAnswerFormBuilder {
        this.comment = comment
        return this
    }

    fun parseFile(parseFile: ParseFile): NewAnswerFormBuilder {
        this.parseFile = parseFile
        return this
    }

    fun build(): AnswerForm {
        // Arguments go in by position, and five of them are String?, so this order must follow
        // AnswerForm's constructor or values would silently land in the wrong slots.
        return AnswerForm(formId, questionId, answerId, content, comment, parseFile)
    }


}
