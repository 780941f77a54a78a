/*
 * Opens the activity's image preview for a question's photo, preferring the local snapPhoto over
 * the stored ParseFile; when both are null, the tap does nothing.
 */
package com.talronia.adapters.forms

import android.view.View
import com.talronia.forms.QuestionsFormActivity
import com.talronia.models.forms.QuestionForm
import com.parse.ParseFile
import java.io.File

internal class PhotoPreviewClickListener(private val questionList: QuestionForm) : View.OnClickListener {

    override fun onClick(v: View?) {

        if (questionList.snapPhoto != null) {
            // Needs QuestionsFormActivity.questionsFormActivity to be non-null, or the !! throws.
            QuestionsFormActivity.questionsFormActivity!!.showHideImagePreviewScreen(1f, 1f,
                    questionList.snapPhoto!!, ParseFile(File(
                    "emptyParseFile")))
        } else if (questionList.photo != null) {
            QuestionsFormActivity.questionsFormActivity!!.showHideImagePreviewScreen(1f, 1f,
                    File("emptyFile"), questionList.photo!!)
        }
    }
}
