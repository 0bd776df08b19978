/*
 * Shows every state as a radio row and keeps the choice in PrefManager rather than in the adapter.
 * Each bind reads the stored id, so the checked row follows whatever was stored last.
 */
package states

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.StateModel
import app.ui.binding.RadioOptionBinding
import com.jalvevia.practice.vehicle.dmv.utils.PrefManager

/** The states as radio rows, the stored one checked; a tap stores the state as the selected one. */
class StateAdapter : ListAdapter<StateModel, StateAdapter.StateViewHolder>(StateDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StateViewHolder(RadioOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StateViewHolder, position: Int) = holder.bind(getItem(position))

    /**
     * Declared inner so the click handler can reach the adapter's notifyItemRangeChanged and
     * itemCount.
     */
    inner class StateViewHolder(private val binding: RadioOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(state: StateModel) {
            binding.labelText.text = state.name
            binding.selectRadio.isChecked = state.id == PrefManager.selectedState()
            binding.root.setOnClickListener {
                PrefManager.setSelectedState(state.id)
                // Every row rebinds and rereads the stored id: with three states, tapping the
                // third unchecks whichever of rows 0 and 1 was checked and checks row 2.
                notifyItemRangeChanged(0, itemCount)
            }
        }
    }

    private object StateDiffCallback : DiffUtil.ItemCallback<StateModel>() {
        override fun areItemsTheSame(oldItem: StateModel, newItem: StateModel) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: StateModel, newItem: StateModel) = oldItem == newItem
    }
}
