/*
 * Shows one page of a form and saves the resident's answers to it. Questions and stored answers
 * are loaded off the main thread and merged, then handed to the question adapter; the option list
 * comes from the first question's condition. A photo starts from the adapter, which reports the
 * row through getItemPositionOfCamera. chooseEitherCameraOrGallery then opens the camera or the
 * picker, and onActivityResult puts the file on that row, or holds it in pendingPhoto until the
 * adapter exists. Saving writes each answered question in turn, updates the form's date and closes
 * the screen.
 */
package com.talronia.forms

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseObject
import com.squareup.picasso.Picasso
import com.talronia.R
import com.talronia.animation.NewCQAnimation
import com.talronia.adapters.forms.AnswerContentItemAdapter
import com.talronia.adapters.forms.QuestionContentItemAdapter
import com.talronia.builder.forms.NewAnswerFormBuilder
import com.talronia.databinding.ActivityQuestionsFormBinding
import com.talronia.databinding.ChoosePhotoBinding
import com.talronia.helpers.GeneralHelper
import com.talronia.helpers.forms.FormHelper
import com.talronia.models.forms.AnswerForm
import com.talronia.models.forms.QuestionForm
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch
import java.io.File

/**
 * One page of a form: its questions with the resident's saved answers, an option, a comment and a
 * photo each, and the save that stores them on the submittable form.
 */
class QuestionsFormActivity : AppCompatActivity(), QuestionContentItemAdapter.ItemPositionInterface {

    companion object {
        var questionsFormActivity: QuestionsFormActivity? = null
        /**
         * Request codes that tell onActivityResult whether a result came from the camera or from
         * the picker.
         */
        private const val TAKE_A_PHOTO = 1
        private const val PICK_A_PHOTO = 2
    }

    private lateinit var binding: ActivityQuestionsFormBinding
    private var questionsAdapter: QuestionContentItemAdapter? = null
    /**
     * Row of the question awaiting a photo; showPhoto puts the returned file on this row.
     */
    private var cameraPosition = 0
    /**
     * The temp file the camera writes into. It is restored in onCreate from the saved state, so a
     * result that arrives after the activity is recreated still finds the file.
     */
    private var cameraFile: File? = null
    /**
     * A photo returned before the question adapter exists; it is applied once the load finishes.
     */
    private var pendingPhoto: File? = null
    private lateinit var formId: String
    private lateinit var category: String
    private lateinit var submittableFormId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_questions_form)
        questionsFormActivity = this
        // Restored before the load starts, so a camera result delivered to a recreated activity
        // uses the same row and file.
        savedInstanceState?.let {
            cameraPosition = it.getInt("camera_position")
            cameraFile = it.getString("camera_file")?.let { path -> File(path) }
        }
        formId = intent.getStringExtra("form_id")!!
        category = intent.getStringExtra("category")!!
        submittableFormId = intent.getStringExtra("m_submittable_form_id")!!
        val isFormSubmitted = intent.getStringExtra("is_form_submitted")!!
        binding.categoryName.text = category
        binding.recyclerviewForQuestionId.layoutManager = LinearLayoutManager(this)
        binding.contentDescriptionRecyclerViewId.layoutManager = LinearLayoutManager(this)
        // This comparison ignores case, unlike the one on the pages screen.
        binding.saveId.visibility = if (isFormSubmitted.equals("not submitted", true)) View.VISIBLE else View.GONE
        binding.saveId.setOnClickListener { saveAnswers() }
        binding.cancelImagePreview.setOnClickListener { NewCQAnimation.hideAnimationInAction(binding.imagePreviewLayout) }
        launch(UI) {
            try {
                val questions = async(CommonPool) { loadQuestions() }.await()
                questionsAdapter = QuestionContentItemAdapter(this@QuestionsFormActivity, questions, isFormSubmitted)
                binding.recyclerviewForQuestionId.adapter = questionsAdapter
                // A photo that came back while the questions were loading is applied now that the
                // adapter exists, then cleared so it is not applied twice.
                pendingPhoto?.let { showPhoto(it) }
                pendingPhoto = null
                if (questions.isNotEmpty()) {
                    // Options come from the first question's condition only, which must be
                    // non-null; an empty page shows no options.
                    binding.contentDescriptionRecyclerViewId.adapter = AnswerContentItemAdapter(this@QuestionsFormActivity, questions[0].condition!!)
                }
            } catch (e: ParseException) {
                GeneralHelper.showSnackBar(binding.root, "Something went wrong. Please try again later.", this@QuestionsFormActivity)
            }
        }
    }

    /** The page's questions, each with the resident's stored answer to it, if any. */
    private fun loadQuestions(): ArrayList<QuestionForm> {
        val answers = FormHelper.getAnswersFromSubmittableForm(submittableFormId)
        val questions = ArrayList<QuestionForm>()
        // The page's question groups are flattened into one list, in the order of the map's
        // values.
        for (question in FormHelper.getPageRelatedQuestions(formId, category).values.flatten()) {
            // The first stored answer for the same question id fills in content, comment, photo
            // and form id; a question without one is added unchanged.
            answers.firstOrNull { it.questionId == question.questionId }?.let {
                question.contentValue = it.contentValue
                question.comment = it.comment
                question.photo = it.photo
                question.submittablFormId = it.submittablFormId
            }
            questions.add(question)
        }
        return questions
    }

    private fun saveAnswers() {
        // With no adapter yet there is nothing to save, and the tap is ignored.
        val questions = questionsAdapter?.fetchAnsweredQuestionData() ?: return
        // The button stays disabled during the save so a second tap cannot write the answers
        // twice; it is enabled again only on failure.
        binding.saveId.isEnabled = false
        launch(UI) {
            try {
                // Answers are saved one after another on a background thread. A failure stops at
                // that question, and the ones before it stay saved.
                async(CommonPool) { questions.forEach { saveAnswer(it) } }.await()
                // The date update and finish run only after every answer has been saved.
                FormHelper.updateSubmittableFormDate(submittableFormId)
                finish()
            } catch (e: ParseException) {
                binding.saveId.isEnabled = true
                GeneralHelper.showSnackBar(binding.root, "Something went wrong. Please try again later.", this@QuestionsFormActivity)
            }
        }
    }

    /** Creates or updates the question's Answer on the submittable form, uploading a new photo. */
    private fun saveAnswer(question: QuestionForm) {
        val submittableForm = ParseObject.createWithoutData("SubmittableForm", submittableFormId)
        val answers = submittableForm.getRelation<ParseObject>("answers")
        // Looks for an Answer already linked to this form for the same question, so saving twice
        // updates that answer rather than adding a second one.
        val existing = answers.query.whereEqualTo("question", ParseObject.createWithoutData("Question", question.questionId)).find().firstOrNull()
        val builder = NewAnswerFormBuilder().formId(submittableFormId).questionId(question.questionId!!)
                .content(question.contentValue ?: "").comment(question.comment ?: "")
        // The found answer's id marks this as an update, which decides below whether the relation
        // needs the row.
        existing?.let { builder.answerId(it.objectId) }
        // A newly taken or picked photo is uploaded before the answer refers to it.
        question.snapPhoto?.let { builder.parseFile(ParseFile(it).apply { save() }) }
        val answerForm: AnswerForm = builder.build()

        val answer = existing ?: ParseObject("Answer")
        // Missing content or comment were passed to the builder as empty strings.
        answer.put("content", answerForm.content!!)
        answer.put("comment", answerForm.comment!!)
        answer.put("question", ParseObject.createWithoutData("Question", answerForm.questionId))
        answer.put("parentForm", ParseObject.createWithoutData("SubmittableForm", answerForm.formId))
        // A photo the resident cleared, by choosing an option that needs none, is removed.
        val newPhoto = answerForm.parseFile
        // There are three cases. A new photo replaces the stored one. With no new photo, a stored
        // photo is kept. With neither, the photo field is removed.
        if (newPhoto != null) answer.put("photo", newPhoto) else if (question.photo == null) answer.remove("photo")
        answer.save()
        // Only a new answer is added to the form's answers relation, and the form saved, after the
        // answer itself has been saved.
        if (answerForm.answerId == null) {
            answers.add(answer)
            submittableForm.save()
        }
    }

    /** Asks whether to take a photo or pick one for the question whose photo button was tapped. */
    fun chooseEitherCameraOrGallery() {
        val photoBinding = DataBindingUtil.inflate<ChoosePhotoBinding>(layoutInflater, R.layout.choose_photo, null, false)
        photoBinding.choosePhotoText.text = "Choose an action"
        photoBinding.userPhotoInAlertDialog.visibility = View.GONE
        val dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme).setView(photoBinding.root).create()
        photoBinding.takeAPhoto.setOnClickListener {
            dialog.dismiss()
            // Each capture gets a fresh file in the cache directory. It is kept in cameraFile
            // because, with EXTRA_OUTPUT, the result Intent need not carry the image.
            val file = File.createTempFile("answer", ".jpg", cacheDir)
            cameraFile = file
            // The camera app gets a content URI with write permission, so it can write into this
            // app's cache file.
            val uri = FileProvider.getUriForFile(this, "com.talronia.capstone_collegiate.fileprovider", file)
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), TAKE_A_PHOTO)
        }
        photoBinding.uploadAPhoto.setOnClickListener {
            dialog.dismiss()
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_A_PHOTO)
        }
        dialog.show()
    }

    /**
     * Records the row whose photo button was tapped; the returned photo is later put on this row.
     */
    override fun getItemPositionOfCamera(position: Int) {
        cameraPosition = position
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled camera or picker changes nothing.
        if (resultCode != Activity.RESULT_OK) return
        // The camera has written into cameraFile. A picked image is copied from its content URI
        // into a new cache file, so both paths end with a local File.
        val photo = if (requestCode == TAKE_A_PHOTO) cameraFile!! else File.createTempFile("answer", ".jpg", cacheDir).also { file ->
            contentResolver.openInputStream(data!!.data!!)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        // A result that arrives while the questions are still loading waits in pendingPhoto.
        if (questionsAdapter == null) pendingPhoto = photo else showPhoto(photo)
    }

    private fun showPhoto(photo: File) {
        questionsAdapter!!.listOfQuestion[cameraPosition].snapPhoto = photo
        // Notifies only that row, with "photo" as the change payload.
        questionsAdapter!!.notifyItemChanged(cameraPosition, "photo")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("camera_position", cameraPosition)
        // Only the path is saved; onCreate rebuilds the File from it.
        cameraFile?.let { outState.putString("camera_file", it.path) }
    }

    /** Shows the question's photo full screen: the one just taken, else the stored one. */
    fun showHideImagePreviewScreen(scaleX: Float, scaleY: Float, snapPhoto: File, photo: ParseFile) {
        binding.imagePreviewId.scaleX = scaleX
        binding.imagePreviewId.scaleY = scaleY
        // A taken or picked photo that exists on disk is shown; otherwise the stored photo is
        // loaded from its URL.
        if (snapPhoto.exists()) Picasso.with(this).load(snapPhoto).into(binding.imagePreviewId)
        else Picasso.with(this).load(photo.url).into(binding.imagePreviewId)
        NewCQAnimation.showAnimationInActionFromCenter(binding.imagePreviewLayout)
    }

    override fun onDestroy() {
        if (questionsFormActivity == this) questionsFormActivity = null
        super.onDestroy()
    }
}
