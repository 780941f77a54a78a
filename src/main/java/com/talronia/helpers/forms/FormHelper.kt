/*
 * Loads the current user's submittable forms, their questions and saved answers from a Parse
 * backend, and turns them into model objects through builder classes. It also writes timestamps
 * back when answers change or a form is submitted. Most readers run blocking queries, catch
 * ParseException and return whatever they gathered. Writers and the community-form request run
 * asynchronously and report through logs, a local broadcast and a snackbar. The only shared state
 * is the multiple-choice answer table, and loadMultipleChoiceAnswer must fill it before
 * checkContentInAnswers can tell which answers need a photo.
 */
package com.talronia.helpers.forms

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.View

import com.talronia.builder.forms.NewQuestionFormBuilder
import com.talronia.builder.forms.NewSubmittableFormBuilder
import com.talronia.builder.forms.NewUserInitializedFormBuilder
import com.talronia.helpers.GeneralHelper
import com.talronia.models.forms.QuestionCategory
import com.talronia.models.forms.QuestionForm
import com.talronia.models.forms.SubmittableForm
import com.talronia.models.forms.UserInitializedForm
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseRelation
import com.parse.ParseUser

import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Collections
import java.util.Date
import java.util.LinkedList
import java.util.Locale

/**
 * Has no instance state; every member lives in the companion, so listOfMultipleChoiceAnswer is one
 * table shared by all callers in the process.
 */
class FormHelper {
    companion object {

        /**
         * Shown as the submitted date when a row has no submittedDate; getSubmittableForm is its
         * only reader.
         */
        private const val notSubmittedValue = "not submitted"
        /**
         * Each call returns a fresh query, so filters added by one method never carry over to
         * another.
         */
        private fun getQueryObject(objectName:String) : ParseQuery<ParseObject>{
            return ParseQuery.getQuery(objectName)
        }

        /**
         * Builds one SubmittableForm for each SubmittableForm row owned by the current user and
         * returns them grouped by creation year. find, count and fetchIfNeeded all block until the
         * server replies, so this belongs on a background thread. On a ParseException, the forms
         * built before the failure are still grouped and returned.
         */
        fun getSubmittableForm() : MutableMap<String, ArrayList<SubmittableForm>>{
            val submittableFormList = ArrayList<SubmittableForm>()
            val query = getQueryObject("SubmittableForm")
            query.addDescendingOrder("createdAt")
            query.include("submittingUser")
            query.include("sentForm")
            query.include("answers")
            query.whereEqualTo("submittingUser", ParseUser.getCurrentUser())
            try {
                val results = query.find()
                for (result in results) {
                    val submittedFormBuilder = NewSubmittableFormBuilder()

                    val dateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
                    // createdAt is converted to text with Date.toString and parsed back just to
                    // pull out the year. This depends on toString producing the "EEE MMM dd
                    // HH:mm:ss zzz yyyy" shape with English day and month names.
                    val date = dateFormat.parse("${result.createdAt}")

                    // The year is printed with the default locale and becomes the grouping key at
                    // the end of the method.
                    val simpleDateFormat = SimpleDateFormat("yyyy", Locale.getDefault())
                    val getYear = simpleDateFormat.format(date)

                    submittedFormBuilder.submittableFormId(result.objectId)
                    Log.d("submittableFormId", result.objectId)
                    submittedFormBuilder.year(getYear)

                    val updatedDateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
                    val updatedDate = updatedDateFormat.parse("${result.updatedAt}")

                    // This display formatter is reused below to show createdAt when a form has no
                    // answers.
                    val formattedDate = SimpleDateFormat("EEE MMM d, yyyy h:mm a", Locale.getDefault())
                    val updatedFormattedDate = formattedDate.format(updatedDate)

                    // Set here from updatedAt, but replaced with the creation time further down
                    // when the form has no answers, so the later call wins.
                    submittedFormBuilder.lastModifiedDate(updatedFormattedDate)

                    var lastUpdatedFormattedDate = ""


                    // A missing submittedDate means submitTheForm has not stamped this row yet, so
                    // the text becomes notSubmittedValue instead of a formatted time.
                    if(result.getDate("submittedDate") == null){
                        Log.d("submittedDate", "null")
                        lastUpdatedFormattedDate = notSubmittedValue
                    }else{
                        Log.d("submittedDate", "${result.getDate("submittedDate")}")
                        val dateUpdatedDateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
                        val dateUpdatedDate = dateUpdatedDateFormat.parse("${result.getDate("submittedDate")}")

                        val dateFormattingDate = SimpleDateFormat("EEE MMM d, yyyy h:mm a", Locale.getDefault())
                        lastUpdatedFormattedDate = dateFormattingDate.format(dateUpdatedDate)
                    }

                    submittedFormBuilder.submittedDate(lastUpdatedFormattedDate)

                    val sentForm = result.getParseObject("sentForm")

                    // due stays empty when the sent form has no due date; dueDate is then never
                    // set on the builder, and isDueDateClose returns 0.
                    var due = ""
                    if(sentForm.getDate("dueDate") != null){
                        val dueDateFormat = SimpleDateFormat("EEE MMM d, yyyy h:mm a", Locale.getDefault())
                        due = dueDateFormat.format(sentForm.getDate("dueDate"))
                        submittedFormBuilder.dueDate(due)
                    }

                    submittedFormBuilder.dueDateCount(isDueDateClose(due))

                    val relation: ParseRelation<ParseObject> = result.getRelation("answers")
                    val possibleAnswersRelationQuery = relation.query
                    // Counts the rows in the answers relation with a separate blocking request per
                    // form; any answer marks the form as started.
                    val answerCount = possibleAnswersRelationQuery.count()

                    submittedFormBuilder.hasFormStarted(answerCount > 0)
                    if (answerCount == 0) submittedFormBuilder.lastModifiedDate(formattedDate.format(date))

                    val formObjects = sentForm.getParseObject("form")

                    val formId = formObjects.objectId
                    submittedFormBuilder.formId(formId)

                    // The query includes sentForm but not its form pointer, so the form is fetched
                    // when its data is not loaded; formId above needs only the pointer's id, and
                    // pages are read after this fetch.
                    val formName = formObjects.fetchIfNeeded<ParseObject>().getString("formName")

                    var formPages = 0

                    // Missing and empty pages arrays both give 0.
                    if(formObjects.getJSONArray("pages") != null && formObjects.getJSONArray("pages").length() > 0){
                        formPages = formObjects.getJSONArray("pages").length()
                    }

                    submittedFormBuilder.formPages(formPages)
                    submittedFormBuilder.formName(formName)

                    submittableFormList.add(submittedFormBuilder.build())
                }
            } catch (e: ParseException) {
                Log.e("error", "${e.message}")
            }

            // mutableMapOf keeps insertion order, and results arrive newest first, so when forms
            // span two years the later year's key comes first and each list stays newest first.
            val groupByValues = mutableMapOf<String, ArrayList<SubmittableForm>>()

            for (submittableForms in submittableFormList) {
                if (!groupByValues.containsKey(submittableForms.year)) {
                    groupByValues["${submittableForms.year}"] = arrayListOf<SubmittableForm>()
                }
                groupByValues["${submittableForms.year}"]?.add(submittableForms)
            }
            return groupByValues
        }

        /**
         * Returns the pages list of the Form with this id, or an empty list when no Form matches
         * or the form has no pages. objectId is unique, so the loop sees at most one object. The
         * value is cast to ArrayList, so pages must be stored as an array. find() sits outside any
         * try, so a ParseException reaches the caller.
         */
        fun getFormPages(formId: String): ArrayList<*>? {

            var formPages: ArrayList<*> = ArrayList<Any>()
            val query = getQueryObject("Form")
            query.whereEqualTo("objectId", formId)
                val formObjects = query.find()
            for(formObject in formObjects){
                if(formObject.getJSONArray("pages") != null){
                    formPages = formObject.get("pages") as ArrayList<*>
                }else{
                    formPages = ArrayList<Any>()
                }
            }
            return formPages
        }

        /**
         * Returns at once; the lookup and save run in the background and stamp answersLastUpdated
         * with the device's current time on the first match. A missing row does nothing, and
         * errors are only logged.
         */
        fun updateSubmittableFormDate(objectId: String){
            val query = getQueryObject("SubmittableForm")
            query.whereEqualTo("objectId", objectId)
            query.findInBackground { submittableForm, e ->
                if(e == null){
                    if(submittableForm.size > 0){
                        submittableForm[0].put("answersLastUpdated", Date())
                        submittableForm[0].saveInBackground {
                            if(it == null){
                                Log.d("parseSave", "Saved successfully")
                            }else{
                                Log.d("parseSave", "${it.message}")
                            }
                        }
                    }
                }else{
                    Log.e("parseErr", "${e.message}")
                }
            }
        }

        /**
         * Returns the questions of one form whose category equals the given one, keyed by
         * questionName. Each value list holds exactly one QuestionForm. The Form lookup blocks and
         * is outside the try, while a failing question query is logged and yields an empty map for
         * that form.
         */
        fun getPageRelatedQuestions(formId: String, category: String): MutableMap<String, ArrayList<QuestionForm>> {
            val questionFormAnswerMap = mutableMapOf<String, ArrayList<QuestionForm>>()
            val query = getQueryObject("Form")
            query.whereEqualTo("objectId", formId)
                val formObjects = query.find()
                for(formObject in formObjects) {
                    val relation: ParseRelation<ParseObject> = formObject.getRelation("questions")
                    val possibleAnswersRelationQuery = relation.query
                    possibleAnswersRelationQuery.include("possibleAnswers")
                    possibleAnswersRelationQuery.whereEqualTo("category", category)

                    try {
                        val questions = possibleAnswersRelationQuery.find()
                        if(questions != null && questions.size > 0) {
                            for (i in questions.indices) {
                                val questionId: String = questions[i].objectId
                                val questionName: String = questions[i].getString("questionName")
                                val allowPhoto: Boolean = questions[i].getBoolean("allowsPhoto")
                                // Every matching question must have a possibleAnswers list; a
                                // missing one makes !! throw NullPointerException, which the
                                // ParseException catch does not handle.
                                val answers: MutableList<ParseObject> =
                                    questions[i].getList<ParseObject>("possibleAnswers")!!
                                val questionFormBuilder = NewQuestionFormBuilder()
                                val possibleAnswers = ArrayList<String>()

                                for (a in answers) {
                                    // Each answer is flattened to content and requiresPicture
                                    // joined by a comma, for example "Broken,true".
                                    possibleAnswers.add(a.getString("content") + "," + a.getBoolean("requiresPicture"))
                                }
                                questionFormBuilder.condition(possibleAnswers)
                                questionFormBuilder.allowsPhoto(allowPhoto)
                                questionFormBuilder.questionId(questionId)
                                questionFormBuilder.questionName(questionName)
                                val singleQuestionAnswerForm = ArrayList<QuestionForm>()
                                singleQuestionAnswerForm.add(
                                    questionFormBuilder.condition(
                                        possibleAnswers
                                    ).build()
                                )
                                // Two questions with the same name share one key, so the later one
                                // in the result replaces the earlier.
                                questionFormAnswerMap[questionName] = singleQuestionAnswerForm
                            }
                        }
                    } catch (e: ParseException) {
                        Log.e("error", "${e.message}")
                    }
                }
            return questionFormAnswerMap
        }

        /**
         * Returns every saved answer of one submittable form, but only when that form belongs to
         * the current user; otherwise the list is empty. A failing answers query is logged and
         * skipped, leaving the answers collected so far.
         */
        fun getAnswersFromSubmittableForm(submittableFormId: String): LinkedList<QuestionForm> {
            val questionFormsAnswersList = LinkedList<QuestionForm>()

            val query = getQueryObject("SubmittableForm")
            query.addDescendingOrder("createdAt")
            query.include("answers")
            query.whereEqualTo("submittingUser", ParseUser.getCurrentUser())
            query.whereEqualTo("objectId", submittableFormId)

            val result = query.find()

            try{
                if(result!!.size > 0){
                    for(answers in result){
                        Log.d("answerData", answers.objectId)
                        val possibleAnswersRelationQuery: ParseRelation<ParseObject> = answers.getRelation("answers")

                        val answersRelationQuery = possibleAnswersRelationQuery.query
                        answersRelationQuery.include("question")
                        answersRelationQuery.include("parentForm")

                        try {
                            val answersList = answersRelationQuery.find()
                            for(i in answersList.indices){
                                // Null content and comment become empty strings, so the builder
                                // never receives null text.
                                val questionAnswers =
                                    if (answersList[i].getString("content") == null) ""
                                    else answersList[i].getString("content")
                                val comment =
                                    if (answersList[i].getString("comment") == null) ""
                                    else answersList[i].getString("comment")
                                val photo =
                                    if (answersList[i].getParseFile("photo") == null) ParseFile(File("empty.jpg"))
                                    else answersList[i].getParseFile("photo")
                                val questionObject = answersList[i].getParseObject("question")
                                val questionID = questionObject.objectId
                                val parentForm = answersList[i].getParseObject("parentForm")
                                val parentFormId = parentForm.objectId
                                val questionFormBuilder = NewQuestionFormBuilder()
                                questionFormBuilder.contentValue(questionAnswers)
                                questionFormBuilder.comment(comment)
                                questionFormBuilder.questionId(questionID)
                                // The id stored here comes from the answer's parentForm pointer,
                                // not from the submittableFormId argument.
                                questionFormBuilder.submittablFormId(parentFormId)
                                questionFormBuilder.photo(photo)
                                questionFormsAnswersList.add(questionFormBuilder.build())
                            }
                        }catch (e: ParseException){
                            Log.e("answerErr", "${e.message}")
                        }
                    }
                }
            }catch (e: ParseException){
                Log.e("mainAnswerErr", "${e.message}")
            }
            return questionFormsAnswersList
        }

        /**
         * Stamps submittedDate with the device time on the current user's matching row,
         * asynchronously. That field is what getSubmittableForm shows as the submitted date and
         * what checkIfUserInitializedFormIsSubmitted excludes with whereDoesNotExist. Failures are
         * only logged.
         */
        fun submitTheForm(submittableFormId: String){

            val query = getQueryObject("SubmittableForm")

            query.whereEqualTo("submittingUser", ParseUser.getCurrentUser())
            query.whereEqualTo("objectId", submittableFormId)
            query.findInBackground{ submittableFormParse, e ->
                if(e == null){
                    if(submittableFormParse.size > 0){
                        submittableFormParse[0].put("submittedDate", Date())
                        submittableFormParse[0].saveInBackground {
                            if(it == null){
                                Log.e("formSubmitted", "Success")
                            }else{
                                Log.e("formSubmitted", "${it.message}")
                            }
                        }
                    }
                }else{
                    Log.e("error", "${e.message}")
                }
            }
        }

        /**
         * Lists the forms users may start themselves for one apartment complex, in query order,
         * with only id and name filled. On a ParseException, the forms read so far are returned.
         */
        fun fetchUserInitializedForm(aptComplexId: String) : LinkedList<UserInitializedForm> {
            val listOfUserInitializedForms = LinkedList<UserInitializedForm>()
            val query = getQueryObject("Form")
            query.whereEqualTo("userInitialized", true)
            // On an array field, a Parse containedIn match succeeds when the array holds any
            // listed value, so a form matches if aptComplexIDs includes this id.
            query.whereContainedIn("aptComplexIDs", listOf(aptComplexId))

            try {
                val objects = query.find()

                for(i in objects.indices){
                    if (objects.isNotEmpty() && objects.size > 0) {

                        val userInitializedFormBuilder = NewUserInitializedFormBuilder()
                        val formId = objects[i].objectId
                        val formName = objects[i].getString("formName")

                        userInitializedFormBuilder.formId(formId)
                        userInitializedFormBuilder.formName(formName)

                        listOfUserInitializedForms.add(userInitializedFormBuilder.build())
                    }
                }
            }catch (e : ParseException){
                Log.e("errorOccured", "${e.message}")
            }
            return listOfUserInitializedForms
        }

        /**
         * Before creating a new user-generated form, checks whether an unsubmitted one already
         * exists for this form and user. Only when the count is 0 does it call the cloud function.
         * A query error closes the dialog with a snackbar.
         */
        fun checkIfUserInitializedFormIsSubmitted(context: Context, recipients: ArrayList<String>, formId: String, alertDialog: AlertDialog,
                                                  formName: String, view: View, submittedUserID: ParseUser){

            val query = getQueryObject("SubmittableForm")

            query.whereEqualTo("formId", formId)
            // Only open forms count, because submitTheForm is what sets submittedDate; once a user
            // has submitted, a new one may be created.
            query.whereDoesNotExist("submittedDate")
            query.whereEqualTo("userGenerated", true)
            query.whereEqualTo("submittingUser", submittedUserID)
            query.countInBackground {
                    count, e ->
                if(e == null){
                    if(count > 0){
                        // Handler() binds to the looper of the thread running the callback; the
                        // dialog closes and the snackbar appears one second later.
                        val handler = Handler()
                        handler.postDelayed({
                            alertDialog.dismiss()
                            GeneralHelper.showSnackBar(view, "$formName is already created for you.", context)
                        }, 1000)
                    }else{
                        callSendCommunityFormCloudCode(context, recipients, formId, alertDialog, formName, view)
                    }
                }else{
                    Log.e("error", "${e.message}")
                    // On a query error the dialog closes at once, with no delay.
                    alertDialog.dismiss()
                    GeneralHelper.showSnackBar(view, "Something went wrong. Please try again later.", context)
                }
            }
        }



        /**
         * Runs the sendCommunityForm cloud function with the recipients and formId. Both outcomes
         * close the dialog one second later and show a snackbar, and only success sends the local
         * broadcast.
         */
        private fun callSendCommunityFormCloudCode(context: Context, recipients: ArrayList<String>,
                                                   formId: String, alertDialog: AlertDialog, title: String, layout: View){
            val params = mapOf<String, Any>("recipients" to recipients, "formId" to formId)

            ParseCloud.callFunctionInBackground<String>(
                "sendCommunityForm",
                params
            ) { result, e ->
                if (e == null) {
                    Log.d("uiSendCommunityForm", "success $params")

                    // Receivers registered with LocalBroadcastManager for submit-form-message are
                    // told that a form was created, with the extra submit-form-broadcast set to
                    // yes.
                    val submitFormNotificationIntent : Intent = Intent("submit-form-message")
                    submitFormNotificationIntent.putExtra("submit-form-broadcast", "yes")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(submitFormNotificationIntent)

                    val handler = Handler()
                    handler.postDelayed({
                        alertDialog.dismiss()
                        GeneralHelper.showSnackBar(layout, "Successfully created $title.", context)
                    }, 1000)

                } else {
                    val handler = Handler()
                    handler.postDelayed({
                        alertDialog.dismiss()
                        GeneralHelper.showSnackBar(layout, "Something went wrong. Please try again later.", context)
                    }, 1000)
                }
            }
        }

        /**
         * Returns, for each form page and each answered category, whether a photo is still
         * required. Entries seeded from the form's pages come first, in page order. Answers of the
         * current user's submittable form then decide the value of each category they touch. The
         * result depends on listOfMultipleChoiceAnswer, so an unloaded table makes every non-blank
         * answer count as not needing a photo. A ParseException from getFormPages is not caught
         * here.
         */
        fun checkContentInAnswers(submittableFormId: String, formId: String): LinkedHashMap<String, String>{
            val photoMutableList = mutableListOf<QuestionCategory>()
            val photoMutableMap = LinkedHashMap<String, String>()

            //get total form pages
            val formPageList = getFormPages(formId)

            if(formPageList != null){
                for(i in formPageList.indices){
                    // Every page starts as photo required; a page that no answer's category
                    // matches keeps that value.
                    photoMutableMap["${formPageList[i]}"] = "photo required"
                }
            }else{
                throw NullPointerException()
            }

            val query = getQueryObject("SubmittableForm")
            query.include("submittingUser")
            query.include("answers")
            query.whereEqualTo("submittingUser", ParseUser.getCurrentUser())
            query.whereEqualTo("objectId", submittableFormId)
            try {
                val result = query.find()

                for(answers in result){
                    val answerQuery = answers.getRelation<ParseObject>("answers")
                    val relationAnswerQuery = answerQuery.query
                    relationAnswerQuery.include("question")
                    relationAnswerQuery.addDescendingOrder("createdAt")
                    try {
                        // A count request runs before find, so a form with no answers skips the
                        // second query and leaves the seeded values unchanged.
                        if(relationAnswerQuery.count() > 0){
                            val relationAnswerList = relationAnswerQuery.find()

                            for(j in relationAnswerList!!.indices){
                                val questionObject = relationAnswerList[j].getParseObject("question")
                                val questionName = questionObject.getString("questionName")
                                val categoryName = questionObject.getString("category")
                                // Null and empty content both become "empty"; an answer whose text
                                // is literally "empty" in any case is treated the same way.
                                val contentValue = if(relationAnswerList[j].getString("content") != null){
                                    if(relationAnswerList[j].getString("content").isNotEmpty()) relationAnswerList[j].getString("content")
                                    else "empty"
                                }else{
                                    "empty"
                                }

                                var isPhotoRequired = false

                                if(!contentValue.equals("empty", true)){
                                    // Matching ignores case and the last matching key wins;
                                    // content not found in the table leaves isPhotoRequired false.
                                    for ((key, value) in listOfMultipleChoiceAnswer) {
                                        if(key.equals(contentValue, true)){
                                            isPhotoRequired = value
                                        }
                                    }
                                }else{
                                    // A blank answer always needs a photo.
                                    isPhotoRequired = true
                                }

                                // Outcomes: blank answer gives photo required; an answer whose
                                // choice needs a picture gives photo not required only when a
                                // photo is attached; any other answer gives photo not required.
                                val photoValue = if(isPhotoRequired){
                                    if(contentValue.equals("empty", true)){
                                        "photo required"
                                    }else{
                                        if(relationAnswerList[j].getParseFile("photo") != null) "photo not required"
                                        else "photo required"
                                    }
                                }else{
                                    "photo not required"
                                }
                                val questionCategory = QuestionCategory()
                                questionCategory.questionCategory = categoryName
                                questionCategory.photoRequiredValue = photoValue
                                photoMutableList.add(questionCategory)
                            }
                        }
                    }catch (e: ParseException){
                        Log.e("parseEx", "${e.message}")
                    }
                }
            }catch (e: ParseException){
                Log.e("parseExcep", "${e.message}")
            }

            // Groups the per-answer outcomes by question category, keeping the order in which
            // categories first appear.
            val photoRequiredValues = mutableMapOf<String, ArrayList<String>>()

            for(photoValue in photoMutableList){
                if(!photoRequiredValues.containsKey(photoValue.questionCategory)){
                    photoRequiredValues["${photoValue.questionCategory}"] = arrayListOf()
                }
                photoRequiredValues["${photoValue.questionCategory}"]?.add("${photoValue.photoRequiredValue}")
            }


            // One photo required in a category is enough. For example, Kitchen with ["photo not
            // required", "photo required"] counts 1 and ends as photo required.
            for((k,v) in photoRequiredValues){
                val photoRequiredCount = Collections.frequency(v, "photo required")

                // A category that matches no page string is added after the page entries, since
                // LinkedHashMap appends new keys.
                if(photoRequiredCount == 0) photoMutableMap[k] = "photo not required"
                else photoMutableMap[k] = "photo required"
            }

            return photoMutableMap
        }

        /**
         * Maps each multiple-choice answer's content to its requiresPicture flag; it is filled
         * asynchronously by loadMultipleChoiceAnswer and read by checkContentInAnswers.
         */
        var listOfMultipleChoiceAnswer = linkedMapOf<String, Boolean>()

        /**
         * Reloads the shared answer table in the background and returns before it is filled, so
         * callers of checkContentInAnswers rely on this having completed first.
         */
        fun loadMultipleChoiceAnswer(){
            val query = getQueryObject("MultipleChoiceAnswer")
            query.findInBackground { objects, e ->
                if(e == null){
                    if(objects.isNotEmpty()){
                        // The old table is cleared only when new results arrive; an empty result
                        // or an error keeps the previous entries.
                        if(listOfMultipleChoiceAnswer.isNotEmpty()){
                            listOfMultipleChoiceAnswer.clear()
                        }
                        for(mcAnswers in objects){
                            val answerContent: String = mcAnswers.getString("content")
                            val requiresPicture = mcAnswers.getBoolean("requiresPicture")
                            // Answers with the same content share one key, so the last one read
                            // sets the flag.
                            listOfMultipleChoiceAnswer[answerContent] = requiresPicture
                        }
                    }
                }else{
                    Log.e("parseErr", "${e.message}")
                }
            }
        }

        /**
         * Returns the number of calendar days from today to the given due text, ignoring time of
         * day, or 0 for empty text. Both dates are rewritten as yyyy-MM-dd and parsed as
         * LocalDate, so only the day part counts.
         */
        private fun isDueDateClose(dueDate: String):Long{
            var dueDateCount = 0L
            if(dueDate.isNotEmpty()){
                val currentDate = Date()
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // This pattern reads the text produced by the due-date formatter in
                // getSubmittableForm; when parsing, SimpleDateFormat ignores the count of pattern
                // letters for numbers, so d and dd, h and hh both match.
                val desiredFormat = SimpleDateFormat("E MMM dd, yyyy hh:mm a", Locale.getDefault())

                val dueDateFormattedValue = dateFormat.format(currentDate)
                val currentDateValue = dateFormat.format(desiredFormat.parse(dueDate))

                try {
                    val firstDate: LocalDate = LocalDate.parse(dueDateFormattedValue)
                    val secondDate: LocalDate = LocalDate.parse(currentDateValue)
                    // Positive when the due day is ahead and negative when it has passed: due
                    // three days from today gives 3, and due two days ago gives -2.
                    dueDateCount = ChronoUnit.DAYS.between(firstDate, secondDate)

                }catch (e: Exception){
                    // A failed LocalDate parse leaves the count at 0, the same value as a form due
                    // today.
                    Log.d("expErr", "${e.message}")
                }
            }
            return dueDateCount
        }
    }
}
