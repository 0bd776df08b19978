/*
 * Binds each practice test to a card with four lines of text built from its fields, and hands the
 * tapped test to the screen's callback. Rows are matched by id and rebound when equals sees a
 * change, so a test whose numAnswers changes after a run shows its new result once the list is
 * submitted again.
 */
package testlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.StateTestModel
import app.ui.binding.CardItemBinding
import com.jalvevia.practice.vehicle.dmv.R
import extensions.setOnClick

/** The practice tests: name, question count, pass mark and result; a tap hands the test on. */
class TestListAdapter(
    private val context: Context,
    private val onTestClick: (StateTestModel) -> Unit
) : ListAdapter<StateTestModel, TestListAdapter.TestViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TestViewHolder(CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TestViewHolder, position: Int) = holder.bind(getItem(position))

    inner class TestViewHolder(private val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(test: StateTestModel) = with(binding) {
            titleText.text = test.name
            // Resource format strings supply the wording around the numbers; for example,
            // numQuestion 25 fills the placeholder of questions_count_format with 25.
            subtitleText.text = context.getString(R.string.questions_count_format, test.numQuestion)
            detailText.text = context.getString(R.string.pass_mark_format, test.numScore)
            // num_answers: 0 not taken, 1 passed, 2 failed
            footerText.text = context.getString(
                when (test.numAnswers) {
                    0 -> R.string.test_not_taken
                    // Any value other than 0 and 1 falls to the failed text, including values
                    // outside the three listed above.
                    1 -> R.string.test_passed
                    else -> R.string.test_failed
                }
            )
            // The click captures this bind's test.
            root.setOnClick { onTestClick(test) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<StateTestModel>() {
            override fun areItemsTheSame(oldItem: StateTestModel, newItem: StateTestModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: StateTestModel, newItem: StateTestModel) = oldItem == newItem
        }
    }
}
