/*
 * Pairs a question category with its photo-required value, both as nullable strings.
 */
package com.talronia.models.forms

data class QuestionCategory(
        var questionCategory: String? = null,
        var photoRequiredValue: String? = null
)
