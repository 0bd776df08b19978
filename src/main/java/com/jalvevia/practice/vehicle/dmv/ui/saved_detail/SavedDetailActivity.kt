/*
 * Displays one saved question read-only: its question, explanation, optional image and two to four
 * answer options, with the correct option checked and coloured. The question arrives as a
 * parcelable intent extra. bindQuestion reads it and calls bindQuestionText to fill and show or
 * hide the option buttons before marking the correct one. A banner ad is shown or hidden from the
 * view model's ad flag, and the on-screen button goes through the normal back handling.
 */
package com.jalvevia.practice.vehicle.dmv.ui.saved_detail

import ads.AdManager
import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalvevia.practice.vehicle.dmv.BaseActivity
import com.jalvevia.practice.vehicle.dmv.ColorRes
import com.jalvevia.practice.vehicle.dmv.StringRes
import app.ui.binding.RadioQuizBinding
import extensions.applyInsets
import extensions.hide
import extensions.setOnClick
import extensions.show
import kotlinx.coroutines.launch
import app.model.QuestionDetailModel
import app.ads.AdsViewModel
import app.image.ImageLoader

class SavedDetailActivity : BaseActivity<RadioQuizBinding, AdsViewModel>() {
    override fun inflateBinding(inflater: LayoutInflater): RadioQuizBinding {
        return RadioQuizBinding.inflate(inflater)
    }

    override fun getViewModelClass() = AdsViewModel::class.java


    override fun setupViews() {
        bindQuestion()
        setupBackButton()
        loadBannerAd()
    }

    private fun loadBannerAd() {
        with(viewModel ?: return) {
            val binding = this@SavedDetailActivity.binding ?: return
            lifecycleScope.launch {
                // Collection runs only while the screen is started and restarts each time it
                // returns, so each restart that sees false asks for the banner again.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The banner is only shown while the flag is false
                    this@with.adVisibility.collect { hidden ->
                        binding.frameLayout.setVisibility(if (hidden) View.GONE else View.VISIBLE)

                        if (!hidden) {
                            AdManager.instance
                                .bannerAdManager
                                .loadBanner(
                                    binding.frameLayout,
                                    this@SavedDetailActivity,
                                    getString(StringRes.bannerAdId)
                                )
                        }
                    }
                }
            }
        }
    }

    private fun bindQuestion() {
        with(binding ?: return) {
            enableEdgeToEdge()
            root.applyInsets()

            // Android 13 (TIRAMISU) and newer use the typed lookup. Older versions use the
            // deprecated untyped call plus a safe cast, which yields null for an object of another
            // type.
            val questionModel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("saved_question_key", QuestionDetailModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("saved_question_key") as? QuestionDetailModel
                }
                ?: return

            // If the extra was missing or of another type, the function has already returned, so
            // none of these views are bound.
            textView2.text = questionModel.question
            textView1.text = questionModel.explain
            bindQuestionText(questionModel)

            // Without an image the view is hidden. Otherwise the bitmap comes from ImageLoader for
            // the stored image value.
            if (questionModel.image != null) {
                imageView.show()
                imageView.setImageBitmap(
                    ImageLoader.loadImage(this@SavedDetailActivity, questionModel.image),
                )
            } else {
                imageView.hide()
            }
            // Highlights the correct answer
            when (questionModel.correct) {
                // The value is the 1-based position of the right option. For example, 3 checks
                // radioButton3 and colours it with correctAnswer, while the other three get
                // defaultAnswer. Values outside 1 to 4 match no branch, so nothing is checked or
                // recoloured.
                1 -> {
                    radioButton1.isChecked = true
                    val colorGreen = ContextCompat.getColor(this@SavedDetailActivity, ColorRes.correctAnswer)
                    val colorBlack = ContextCompat.getColor(this@SavedDetailActivity, ColorRes.defaultAnswer)
                    radioButton1.setTextColor(colorGreen)
                    radioButton2.setTextColor(colorBlack)
                    radioButton3.setTextColor(colorBlack)
                    radioButton4.setTextColor(colorBlack)
                }

                2 -> {
                    radioButton2.isChecked = true
                    val colorGreen = ContextCompat.getColor(this@SavedDetailActivity, ColorRes.correctAnswer)
                    val colorBlack = ContextCompat.getColor(this@SavedDetailActivity, ColorRes.defaultAnswer)
                    radioButton1.setTextColor(colorBlack)
                    radioButton2.setTextColor(colorGreen)
                    radioButton3.setTextColor(colorBlack)
                    radioButton4.setTextColor(colorBlack)
                }

                3 -> {
                    radioButton3.isChecked = true
                    val colorGreen = ContextCompat.getColor(this@SavedDetailActivity, ColorRes.correctAnswer)
                    val colorBlack = ContextCompat.getColor(this@SavedDetailActivity, ColorRes.defaultAnswer)
                    radioButton1.setTextColor(colorBlack)
                    radioButton2.setTextColor(colorBlack)
                    radioButton3.setTextColor(colorGreen)
                    radioButton4.setTextColor(colorBlack)
                }

                4 -> {
                    radioButton4.isChecked = true
                    val colorGreen = ContextCompat.getColor(this@SavedDetailActivity, ColorRes.correctAnswer)
                    val colorBlack = ContextCompat.getColor(this@SavedDetailActivity, ColorRes.defaultAnswer)
                    radioButton1.setTextColor(colorBlack)
                    radioButton2.setTextColor(colorBlack)
                    radioButton3.setTextColor(colorBlack)
                    radioButton4.setTextColor(colorGreen)
                }
            }
        }
    }

    private fun setupBackButton() {
        with(binding ?: return) {
            // Routes the click through onBackPressedDispatcher, so any registered back callbacks
            // run first; otherwise the activity finishes as with system back.
            button.setOnClick {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * The !! requires answers to be non-null, and a null value throws a NullPointerException.
     * Limit 0 means no split limit, and dropLastWhile removes only trailing empty pieces. For
     * example, "Yes∴No∴" gives ["Yes", "No", ""] and then ["Yes", "No"], size 2, while an empty
     * piece in the middle is kept and counted.
     */
    private fun bindQuestionText(questionModel: QuestionDetailModel) {
        with(binding ?: return) {
            // Answers are stored in one string, separated by '∴'
            val answers = Regex("∴")
                .split(questionModel.answers!!, 0)
                .dropLastWhile({ it.isEmpty() })
                .toTypedArray()

            // All four buttons are made visible first, so each count below starts from the same
            // state and hides only what it does not fill.
            radioButton1.visibility = View.VISIBLE
            radioButton2.visibility = View.VISIBLE
            radioButton3.visibility = View.VISIBLE
            radioButton4.visibility = View.VISIBLE

            // A count other than 2, 3 or 4 matches no branch, leaving all four buttons visible
            // with whatever text they already had.
            when (answers.size) {
                2 -> {
                    radioButton1.text = answers[0]
                    radioButton2.text = answers[1]
                    radioButton3.visibility = View.GONE
                    radioButton4.visibility = View.GONE
                }

                3 -> {
                    radioButton1.text = answers[0]
                    radioButton2.text = answers[1]
                    radioButton3.text = answers[2]
                    radioButton4.visibility = View.GONE
                }

                4 -> {
                    radioButton1.text = answers[0]
                    radioButton2.text = answers[1]
                    radioButton3.text = answers[2]
                    radioButton4.text = answers[3]
                }
            }
        }
    }
}
