/*
 * Shows the result screen of a practice test: counts of correct and incorrect answers taken from
 * intent extras, a progress bar of answered questions and a banner ad shown only when the view
 * model does not ask to hide it. setupViews sets the layout, then the buttons, then the
 * collectors. The collectors copy the view model's correct and incorrect question lists into two
 * lists held by the activity. The restart button later walks those lists on a worker thread to
 * reset answer state, then saves the result and finishes on the UI thread.
 */
package com.jalvevia.practice.vehicle.dmv.ui.question_complete

import android.app.Activity.RESULT_OK
import android.view.LayoutInflater
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.model.QuestionDetailModel
import app.model.QuestionMasterModel
import app.model.StateTestModel
import app.ui.binding.ProgressResultBinding
import extensions.applyInsets
import extensions.setOnClick
import com.jalvevia.practice.vehicle.dmv.BaseActivity
import com.jalvevia.practice.vehicle.dmv.R
import ui.adapter.TestItemViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ads.AdManager
import subscription.SubscriptionManager
import java.util.concurrent.Executors

class QuestionCompleteActivity : BaseActivity<ProgressResultBinding, TestItemViewModel>() {
    private var currentResult: StateTestModel? = null
    /**
     * Starts at 0 and is replaced in startCollectors by the "test_id_key" extra, which defaults to
     * 1 when missing; saveTestResult uses it on finish.
     */
    private var testId = 0

    /**
     * Filled only by the collectors below and read by resetAnswerStates when a restart runs.
     */
    private val correctItems = ArrayList<QuestionMasterModel>()
    private val incorrectItems = ArrayList<QuestionDetailModel>()

    /**
     * Bind data from ViewModel to views
     */
    private fun startCollectors(): Job? = viewModel?.let { vm ->
        val b = binding ?: return@let null
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity drops below STARTED and
            // starts a new collection when it returns, so each flow is collected again after every
            // restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.adVisibility.collect { hideBanner ->
                    b.frameLayout.visibility = if (hideBanner) View.GONE else View.VISIBLE
                    // A new banner load is requested on every emission of false, not just the
                    // first.
                    if (!hideBanner) {
                        AdManager.instance.bannerAdManager.loadBanner(
                            b.frameLayout,
                            this@QuestionCompleteActivity,
                            getString(R.string.banner_ad_unit_id)
                        )
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.correctFlow().collect { items ->
                    correctItems.clear()
                    correctItems.addAll(items)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.incorrectFlow().collect { items ->
                    incorrectItems.clear()
                    incorrectItems.addAll(items)
                }
            }
        }
        testId = intent.getIntExtra("test_id_key", 1)
        // setTestId runs before loadTest and before the result and progress collectors are
        // launched.
        vm.setTestId(testId)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.resultFlow().collect { results ->
                    if (results.isNotEmpty()) {
                        currentResult = results.first()
                        val correct = intent.extras?.getInt("correct_answer_key") ?: 0
                        val incorrect = intent.extras?.getInt("incorrect_answer_key") ?: 0
                        b.firstText.text = getString(R.string.correct_answers_format, correct)
                        b.secondText.text = getString(R.string.incorrect_answers_format, incorrect)
                    }
                }
            }
        }
        vm.loadTest(testId)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.progressFlow().collect { items ->
                    b.progressBar.max = items.size
                    // For example, 10 items with 4 having nonzero numAnswers set max to 10,
                    // progress to 4 and thirdText to "4".
                    val answeredCount = items.count { it.numAnswers != 0 }
                    b.progressBar.setProgress(answeredCount, /* animate= */true)
                    b.thirdText.text = b.progressBar.progress.toString()
                }
            }
        }
        vm.sessionJob()
    }

    /**
     * Bind click listeners for header and action buttons
     */
    private fun bindButtons() {
        binding?.let { b ->
            b.button.setOnClick {
                onBackPressedDispatcher.onBackPressed()
            }
            // Restart resets every answer and closes the screen, while the next button below just
            // returns RESULT_OK.
            b.fourthText.setOnClick {
                restartInBackground()
            }
            b.fifthText.setOnClick {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Apply window insets and initial layout adjustments
     */
    private fun setupLayout() {
        binding?.let { b ->
            enableEdgeToEdge()
            b.root.applyInsets()
            b.firstText.isSelected = true
            b.secondText.isSelected = true
        }
    }

    /**
     * Save the test state, hide the progress dialog and finish
     */
    private fun finishWithResult() {
        // With a null binding nothing happens: no save, no hiding of the progress message and no
        // finish.
        binding?.let {
            viewModel?.saveTestResult(testId, 0)
            SubscriptionManager.hideProgress()
            finish()
        }
    }

    private fun resetAnswerStates() {
        // Each pass resets the items at the same index in both lists, up to the longer one. An
        // exception is printed and the loop moves on to the next index.
        for (i in 0 until maxOf(correctItems.size, incorrectItems.size)) {
            try {
                // With 3 correct and 5 incorrect items the loop runs for indices 0 to 4; at
                // indices 3 and 4 only the incorrect item is reset.
                correctItems.getOrNull(i)?.let { viewModel?.resetStateTest(it.id) }
                incorrectItems.getOrNull(i)?.let { viewModel?.resetQuestion(it.id) }

                // The in-memory copies are zeroed as well as the stored state reset through the
                // view model.
                correctItems.getOrNull(i)?.answerTrue = 0
                incorrectItems.getOrNull(i)?.wrong = 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // This runs on the executor thread, so hiding the progress message and finishing are
        // posted to the UI thread.
        runOnUiThread {
            finishWithResult()
        }
    }

    private fun restartInBackground() {
        // Each restart creates its own single-thread executor, keeping the resets off the main
        // thread while the progress message is shown; its thread ends once the resets are done.
        val executor = Executors.newSingleThreadExecutor()
        // The progress message is shown before the work is queued; finishWithResult hides it when
        // the resets end.
        SubscriptionManager.showProgress(this, getString(R.string.restarting_message))
        executor.execute { resetAnswerStates() }
        executor.shutdown()
    }

    /**
     * Initialize UI components and event listeners
     */
    override fun setupViews() {
        // Layout comes first, then buttons, then collectors, which also read the test id from the
        // intent and start loading.
        setupLayout()
        bindButtons()
        startCollectors()
    }

    override fun inflateBinding(inflater: LayoutInflater) = ProgressResultBinding.inflate(inflater)
    override fun getViewModelClass(): Class<TestItemViewModel> {
        return TestItemViewModel::class.java
    }
}
