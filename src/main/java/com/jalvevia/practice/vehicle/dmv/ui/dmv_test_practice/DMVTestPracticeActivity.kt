/*
 * Runs one practice test screen: it reads a test id from the launching intent, asks TestViewModel
 * for that test's answer records and its state test, loads the question detail for each answer,
 * and shows one question at a time above a grid of question numbers. The answers and questions
 * lists run in parallel, and currentIndex indexes both; the grid observes it for its highlight.
 * Tapping an option stores the choice in the question's wrong field, shows the explanation and
 * colours the options, which also records correct or incorrect in the answer. The finish button
 * scores the test against the state test's numScore and opens QuestionCompleteActivity, and this
 * screen closes when that screen returns RESULT_OK.
 */
package com.jalvevia.practice.vehicle.dmv.ui.dmv_test_practice

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import ads.AdManager
import app.image.ImageLoader
import app.model.QuestionDetailModel
import app.model.QuestionMasterModel
import app.model.StateTestModel
import app.quiz.QuestionListAdapter
import app.quiz.TestViewModel
import app.ui.binding.QuizOptionsBinding
import extensions.applyInsets
import extensions.hide
import extensions.setOnClick
import extensions.show
import com.jalvevia.practice.vehicle.dmv.BaseActivity
import com.jalvevia.practice.vehicle.dmv.R
import com.jalvevia.practice.vehicle.dmv.ui.question_complete.QuestionCompleteActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DMVTestPracticeActivity : BaseActivity<QuizOptionsBinding, TestViewModel>() {

    override fun getViewModelClass() = TestViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater) = QuizOptionsBinding.inflate(inflater)

    /**
     * Read from "test_id_key" in observeTestData, then passed to saveResult and forwarded to the
     * completion screen.
     */
    private var testId = 0
    /**
     * Set from the first non-empty state-test emission; it must be set before the finish button is
     * tapped, because its numScore is the pass threshold.
     */
    private lateinit var selectedStateTest : StateTestModel
    /**
     * One answer record per question; answerTrue is 0 for unanswered, 1 for correct and 2 for
     * incorrect, as written by highlightOptions.
     */
    private val answers = mutableListOf<QuestionMasterModel>()
    /**
     * Kept in the same order as answers, so index i in both lists is the same question; wrong
     * holds the chosen option number 1 to 4, or 0 when unanswered.
     */
    private val questions = mutableListOf<QuestionDetailModel>()
    /**
     * Index of the question on screen in both lists; a StateFlow so the grid can observe it
     * through LiveData.
     */
    private val currentIndex = MutableStateFlow(0)

    /**
     * Created on first use in setupRecyclerView, so its starting selection is index 0; later moves
     * reach it through setSelectedPosition.
     */
    private val gridAdapter: QuestionListAdapter by lazy {
        QuestionListAdapter(this, currentIndex.value, ::onItemClick)
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::handleResult
    )

    /**
     * Attaches the grid and button handlers first, then starts observing and requests the data.
     */
    override fun setupViews() {
        setupRecyclerView()
        bindListeners()
        observeTestData()
    }

    private fun setupRecyclerView() = binding?.run {
        enableEdgeToEdge()
        root.applyInsets()
        recyclerView.apply {
            setHasFixedSize(false)
            // Six columns of question numbers per row.
            layoutManager = GridLayoutManager(this@DMVTestPracticeActivity, 6)
            adapter = gridAdapter
        }
    }

    /**
     * All collectors and the grid observer are registered before the load calls at the end are
     * made.
     */
    private fun observeTestData() = viewModel?.let { vm ->
        binding?.run {
            // grid position
            currentIndex.asLiveData().observe(this@DMVTestPracticeActivity) { pos ->
                gridAdapter.setSelectedPosition(pos); gridAdapter.notifyDataSetChanged()
            }
            // banner ad
            lifecycleScope.launch {
                // repeatOnLifecycle cancels collection when the activity stops and restarts it at
                // each STARTED, so a new emission after a return to the foreground loads the
                // banner again.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    vm.adVisibility.collect { hidden ->
                        frameLayout.isVisible = !hidden
                        if (!hidden) AdManager.instance.bannerAdManager
                            .loadBanner(frameLayout, this@DMVTestPracticeActivity, getString(R.string.banner_ad_unit_id))
                    }
                }
            }
            // answers list
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each non-empty emission rebuilds both lists from scratch, fetching the
                    // detail for every answer's questionId in order, and then jumps to the resume
                    // point; an empty emission leaves the previous lists and screen as they were.
                    vm.observeAnswers().collect { list ->
                        if (list.isEmpty()) return@collect
                        answers.apply { clear(); addAll(list) }
                        questions.apply { clear(); answers.forEach { add(vm.loadQuestion(it.questionId)) } }
                        showQuestion(questions, jumpToLastAnswered = true)
                    }
                }
            }
            // state test
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only the first entry is used; an empty list leaves selectedStateTest unset.
                    vm.observeStateTests().collect { list -> if (list.isNotEmpty()) selectedStateTest = list.first() }
                }
            }

            // Falls back to test 1 when the extra is missing.
            testId = intent.getIntExtra("test_id_key", 1)
            vm.loadAnswers(testId)
            vm.loadStateTest(testId)
        }
    }

    /**
     * A grid tap moves to the tapped index and shows that question without the jump rule.
     */
    private fun onItemClick(position: Int) {
        currentIndex.value = position
        showQuestion(questions, jumpToLastAnswered = false)
        gridAdapter.submitList(answers)
    }

    /**
     * With the jump, wrong values [2, 1, 0, 3] stop the loop at index 2, so pos is 1, the last
     * answered question before the first unanswered one. If the first question is unanswered, pos
     * stays 0; if all are answered, pos is the last index. Without the jump, pos is currentIndex.
     */
    private fun showQuestion(list: List<QuestionDetailModel>, jumpToLastAnswered: Boolean) = binding?.run {
        val pos = if (jumpToLastAnswered) {
            // last question of the leading run of answered questions
            var last = 0
            for (i in list.indices) {
                if (list[i].wrong == 0) break
                last = i
            }
            last
        } else currentIndex.value
        val q = list[pos]
        firstText.text = getString(R.string.question_progress,pos+1,list.size)
        secondText.text = q.question
        thirdText.text = q.explain
        bindOptionTexts(q)
        q.image?.let {
            firstImage.isVisible = true
            firstImage.setImageBitmap(ImageLoader.loadImage(this@DMVTestPracticeActivity, it))
        } ?: run { firstImage.isGone = true }
        // Written back so the grid highlight follows a jump.
        currentIndex.value = pos
        // Previous is fourthText, next is fifthText and finish is sixthText. The first question
        // hides previous and finish, and the last question hides next and shows finish only when
        // isAllAnswered.
        when {
            pos == 0 -> {
                fourthText.isVisible = false; fifthText.isVisible = true; sixthText.isVisible = false
            }

            pos == list.lastIndex -> {
                fourthText.isVisible = true; fifthText.isVisible = false
                if (isAllAnswered()) sixthText.isVisible = true
            }

            else -> {
                fourthText.isVisible = true; fifthText.isVisible = true; sixthText.isVisible = false
            }
        }
        // An answered question locks its options and shows the explanation panel; an unanswered
        // one does the opposite.
        val enabled = q.wrong == 0
        listOf(firstRadio, secondRadio, thirdRadio, fourthRadio).forEach { it.isClickable = enabled }
        linearLayout.isVisible = !enabled
        gridAdapter.submitList(answers)
        updateBookmarkIcon(q.favorite)
        highlightOptions(q)
    }

    /**
     * Called after onNextClicked has already advanced currentIndex. Visibility is computed
     * directly, so pos 3 of 10 shows previous and next and hides finish. It leaves the grid
     * refresh to the caller.
     */
    private fun showNextQuestion(list: List<QuestionDetailModel>, pos: Int) = binding?.run {
        val q = list[pos]
        firstText.text = getString(R.string.question_progress,pos+1,list.size)
        secondText.text = q.question
        thirdText.text = q.explain
        q.image?.let {
            firstImage.show()
            firstImage.setImageBitmap(ImageLoader.loadImage(this@DMVTestPracticeActivity, it))
        } ?: run { firstImage.hide() }
        bindOptionTexts(q)
        val isLast = pos == list.lastIndex
        fourthText.isVisible = pos != 0
        fifthText.isVisible = !isLast
        sixthText.isVisible = isLast && isAllAnswered()
        val enabled = q.wrong == 0
        listOf(firstRadio, secondRadio, thirdRadio, fourthRadio).forEach { it.isClickable = enabled }
        linearLayout.isVisible = !enabled
        updateBookmarkIcon(q.favorite)
        highlightOptions(q)
    }

    /**
     * Same display as showNextQuestion, used after onPreviousClicked has moved currentIndex back.
     */
    private fun showPreviousQuestion(list: List<QuestionDetailModel>, pos: Int) = binding?.run {
        val q = list[pos]
        firstText.text = getString(R.string.question_progress,pos+1,list.size)
        secondText.text = q.question
        thirdText.text = q.explain
        bindOptionTexts(q)
        q.image?.let {
            firstImage.show()
            firstImage.setImageBitmap(ImageLoader.loadImage(this@DMVTestPracticeActivity, it))
        } ?: run { firstImage.hide() }
        val isLast = pos == list.lastIndex
        fourthText.isVisible = pos != 0
        fifthText.isVisible = !isLast
        sixthText.isVisible = isLast && isAllAnswered()
        val enabled = q.wrong == 0
        listOf(firstRadio, secondRadio, thirdRadio, fourthRadio).forEach { it.isClickable = enabled }
        linearLayout.isVisible = !enabled
        updateBookmarkIcon(q.favorite)
        highlightOptions(q)
    }

    private fun bindOptionTexts(q: QuestionDetailModel) = binding?.run {
        // Options are stored as one string joined by a separator character; dropLastWhile removes
        // empty trailing pieces, so a trailing separator adds no option. Null answers hide all
        // four radios, and pieces past the fourth are never shown.
        val options = q.answers?.split("∴".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        listOf(firstRadio, secondRadio, thirdRadio, fourthRadio).forEachIndexed { index, radio ->
            if (options != null && index < options.size) {
                radio.text = options[index]; radio.show()
            } else radio.hide()
        }
    }

    /**
     * Resets the radios to the default look, then colours the chosen and correct options, scores
     * the current answer and restores the checked state.
     */
    private fun highlightOptions(q: QuestionDetailModel) {
        binding?.run {
            viewModel?.run {
                val selected = q.wrong; val correct = q.correct
                radioGroup.clearCheck()
                listOf(firstRadio, secondRadio, thirdRadio, fourthRadio).forEach { it.setBackgroundResource(R.drawable.bg_option_default) }
                // This return leaves highlightOptions itself, because run lambdas are inline, so
                // for an unanswered question neither the grid refresh nor checkSelectedOption
                // below runs.
                if (selected == 0) return
                val selectedBtn = when (selected) {1 -> firstRadio; 2 -> secondRadio; 3 -> thirdRadio; 4 -> fourthRadio; else -> null }
                selectedBtn?.setBackgroundResource(if (correct != selected) R.drawable.bg_option_wrong else R.drawable.bg_option_correct)
                // Scores the answer at currentIndex and saves it each time an answered question is
                // displayed, not only when it is tapped. For example, correct 3 and selected 2
                // give answerTrue 2, with option 2 drawn wrong and option 3 drawn correct.
                answers[currentIndex.value].apply {
                    answerTrue = if (correct == selected) 1 else 2
                    saveAnswer(this.id, answerTrue)
                }
                // Painted after the selected button, so when the selected option is the correct
                // one it ends with the correct background either way.
                val correctBtn = when (correct) {1 -> firstRadio; 2 -> secondRadio; 3 -> thirdRadio; 4 -> fourthRadio; else -> null }
                correctBtn?.setBackgroundResource(R.drawable.bg_option_correct)
            }
            gridAdapter.submitList(answers)
            // Re-checks the chosen radio, because clearCheck above unchecked it.
            checkSelectedOption(q.wrong)
        }
    }

    private fun checkSelectedOption(option: Int) = binding?.run {
        val button = when (option) {
            1 -> firstRadio
            2 -> secondRadio
            3 -> thirdRadio
            4 -> fourthRadio
            else -> null
        }
        button?.isChecked = true
    }

    /**
     * True when all answers, or all but one, have answerTrue set; with 10 answers, 9 or 10
     * answered give true and 8 gives false.
     */
    private fun isAllAnswered(): Boolean {
        val answered = answers.count { it.answerTrue != 0 }
        return answered == answers.size - 1 || answered == answers.size
    }

    /**
     * Runs after an option tap has set wrong; it locks the options, then colours and scores them
     * through highlightOptions.
     */
    private fun showExplanation() = binding?.run {
        listOf(firstRadio, secondRadio, thirdRadio, fourthRadio).forEach { it.isClickable = false }
        linearLayout.show()
        highlightOptions(questions[currentIndex.value])
    }

    private fun updateBookmarkIcon(favorite: Int) {
        binding?.secondImage?.setImageResource(if (favorite == 0) R.drawable.ic_bookmark else R.drawable.ic_bookmark_filled)
    }

    private fun bindListeners() = binding?.run {
        button.setOnClick { onBackPressedDispatcher.onBackPressed() }
        viewModel?.run {
            secondImage.setOnClick {
                // Toggles the flag, turning 0 into 1 and any other value into 0; the in-memory
                // model, the saved value and the icon are updated together.
                val q = questions[currentIndex.value]; val fav = if (q.favorite == 0) 1 else 0
                q.favorite = fav; updateFavorite(q.id, fav); updateBookmarkIcon(fav)
            }
            // Each radio stores its option number 1 to 4 in wrong, saves it through updateWrong,
            // then calls showExplanation.
            firstRadio.setOnClick { questions[currentIndex.value].wrong = 1; updateWrong(questions[currentIndex.value].id, 1); showExplanation() }
            secondRadio.setOnClick { questions[currentIndex.value].wrong = 2; updateWrong(questions[currentIndex.value].id, 2); showExplanation() }
            thirdRadio.setOnClick { questions[currentIndex.value].wrong = 3; updateWrong(questions[currentIndex.value].id, 3); showExplanation() }
            fourthRadio.setOnClick { questions[currentIndex.value].wrong = 4; updateWrong(questions[currentIndex.value].id, 4); showExplanation() }
            fifthText.setOnClickListener { onNextClicked(it) }
            fourthText.setOnClickListener { onPreviousClicked(it) }
            sixthText.setOnClick {
                // Totals come from answerTrue, so unanswered records, whose value is 0, count in
                // neither total.
                val correct = answers.count { it.answerTrue == 1 }
                val incorrect = answers.count { it.answerTrue == 2 }
                // Saves a pass (1) when the correct count reaches numScore and a fail (2)
                // otherwise; with numScore 40, 40 correct answers pass.
                if (correct >= selectedStateTest.numScore) saveResult(testId, 1) else saveResult(testId, 2)
                Intent(this@DMVTestPracticeActivity, QuestionCompleteActivity::class.java).apply {
                    putExtra("test_id_key", testId)
                    putExtra("correct_answer_key", correct)
                    putExtra("incorrect_answer_key", incorrect)
                }.also { resultLauncher.launch(it) }
            }
        }
    }
    /**
     * The index moves before the display; the next button is hidden on the last question, which
     * keeps the index within the list.
     */
    private fun onNextClicked(view: View) {
        currentIndex.value += 1; showNextQuestion(questions, currentIndex.value); gridAdapter.submitList(answers)
    }
    private fun onPreviousClicked(view: View) {
        currentIndex.value -= 1; showPreviousQuestion(questions, currentIndex.value); gridAdapter.submitList(answers)
    }
    /**
     * Closes this screen only when the completion screen returns RESULT_OK; any other result
     * leaves the test open.
     */
    private fun handleResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) lifecycleScope.launch { finish() }
    }
    override fun onResume() {
        super.onResume()
    }
}
