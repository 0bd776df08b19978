/*
 * Lists questions in a RecyclerView, binding each to a card with its text and a delete icon, and
 * passes the tapped question to one of the two callbacks the screen supplies. submitList replaces
 * the rows, and the diff below decides which rows move and which rebind.
 */
package savedlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.QuestionDetailModel
import app.ui.binding.CardItemBinding
import com.jalvevia.practice.vehicle.dmv.R
import extensions.setOnClick

/** The saved questions: each row shows its question and a delete icon. */
class SavedListAdapter(
    private val context: Context,
    private val onClick: (QuestionDetailModel) -> Unit,
    private val onDelete: (QuestionDetailModel) -> Unit,
) : ListAdapter<QuestionDetailModel, SavedListAdapter.Holder>(Diff) {

    /**
     * Inflates through the adapter's own context, not the parent's; attachToRoot stays false
     * because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CardItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val question = getItem(position)
        with(holder.binding) {
            titleText.text = question.question
            trailingIcon.setImageResource(android.R.drawable.ic_menu_delete)
            trailingIcon.contentDescription = context.getString(R.string.delete)
            // Both lambdas capture this bind's question, so a recycled holder reports the item it
            // shows now, not the one it showed before.
            trailingIcon.setOnClick { onDelete(question) }
            root.setOnClick { onClick(question) }
        }
    }

    class Holder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root)

    private object Diff : DiffUtil.ItemCallback<QuestionDetailModel>() {
        override fun areItemsTheSame(oldItem: QuestionDetailModel, newItem: QuestionDetailModel) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: QuestionDetailModel, newItem: QuestionDetailModel) =
            oldItem == newItem
    }
}
