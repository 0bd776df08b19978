/*
 * Shows the user's saved questions in a list and lets them open or remove each one, with banner
 * and native ads around it. setupViews attaches the adapter, wires the back button, then starts
 * collecting two view model flows while the screen is started. The list flow feeds the adapter and
 * toggles the empty message. The ad flow shows or hides both ad containers and requests ads
 * whenever they are shown.
 */
package com.jalvevia.practice.vehicle.dmv.ui.saved_list

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdManager
import com.jalvevia.practice.vehicle.dmv.BaseActivity
import com.jalvevia.practice.vehicle.dmv.R
import app.model.QuestionDetailModel
import com.jalvevia.practice.vehicle.dmv.ui.saved_detail.SavedDetailActivity
import app.ui.binding.NativeAdListBinding2
import extensions.applyInsets
import extensions.setOnClick
import kotlinx.coroutines.launch
import savedlist.SavedListAdapter
import app.data.DatabaseViewModel

class SavedListActivity : BaseActivity<NativeAdListBinding2, DatabaseViewModel>() {

    override fun getViewModelClass(): Class<DatabaseViewModel> = DatabaseViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater): NativeAdListBinding2 = NativeAdListBinding2.inflate(inflater)

    override fun setupViews() {
        setupRecyclerView()
        setupBackButton()
        observeState()
    }

    /**
     * Lazy, so it is built on first use in setupRecyclerView; its click and delete callbacks are
     * this activity's own methods.
     */
    private val adapter by lazy {
        SavedListAdapter(this, ::onQuestionClick, ::onDeleteQuestion)
    }

    private fun setupRecyclerView() = binding?.run {
        enableEdgeToEdge()
        root.applyInsets()
        // The layout is the test list's too: this screen names itself.
        textView2.setText(R.string.saved_questions)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this@SavedListActivity)
        recyclerView.adapter = adapter
    }

    private fun observeState() {
        // If either is null, nothing is collected, so the list and ads never update.
        val vm = viewModel ?: return
        val b = binding ?: return
        lifecycleScope.launch {
            // Collection stops when the activity stops and starts again each time it returns to
            // STARTED.
            this@SavedListActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.savedQuestions.collect { list ->
                    adapter.submitList(list)
                    // For example, an emitted list of size 0 shows textView1 in place of rows.
                    b.textView1.isVisible = list.isEmpty()
                }
            }
        }
        lifecycleScope.launch {
            this@SavedListActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each false emission, including one after a restart, requests a fresh banner and
                // native ad.
                vm.adVisibility.collect { isHidden ->
                    b.frameLayout.isVisible = !isHidden
                    b.nativeAdView.isVisible = !isHidden
                    // Ads are only loaded while they are shown
                    if (!isHidden) {
                        AdManager.instance.bannerAdManager.loadBanner(
                            b.frameLayout, this@SavedListActivity, this@SavedListActivity.getString(
                                R.string.banner_ad_id
                            ))
                        showNativeAd(b.nativeAdView, this@SavedListActivity.getString(
                            R.string.native_ad_id
                        ))
                    }
                }
            }
        }
    }

    private fun setupBackButton() = binding?.run {
        button.setOnClick { onBackPressedDispatcher.onBackPressed() }
    }

    private fun onQuestionClick(question: QuestionDetailModel) {
        val intent = Intent(this, SavedDetailActivity::class.java).apply {
            // SavedDetailActivity is expected to read the question under this exact key.
            putExtra("saved_question_key", question)
        }
        startActivity(intent)
    }

    private fun onDeleteQuestion(question: QuestionDetailModel) {
        // Sets the favorite flag to 0 rather than removing the row; the list changes only when
        // savedQuestions emits again.
        viewModel
            ?.updateFavorite(
                id = question.id,
                isFavorite = 0
            )
    }
}
