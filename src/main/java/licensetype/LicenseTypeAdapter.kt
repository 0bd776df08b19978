/*
 * Shows each licence model as a radio row. The checked row comes from PrefManager on every bind,
 * not from the list. A tap stores that row's id and rebinds every row, which moves the check. The
 * diff callback matches rows by id.
 */
package licensetype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.LicenseModel
import app.ui.binding.RadioRowItemBinding
import com.jalvevia.practice.vehicle.dmv.utils.PrefManager

/** The licence types as radio rows, the stored one checked; a tap stores the type. */
class LicenseTypeAdapter(private val context: Context) :
    ListAdapter<LicenseModel, LicenseTypeAdapter.LicenseViewHolder>(LicenseDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LicenseViewHolder(RadioRowItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: LicenseViewHolder, position: Int) = holder.bind(getItem(position))

    /**
     * An inner class, so a row's click can reach the adapter's notifyItemRangeChanged and
     * itemCount.
     */
    inner class LicenseViewHolder(private val binding: RadioRowItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(license: LicenseModel) {
            binding.titleText.setText(license.name)
            binding.subtitleText.setText(license.description)
            binding.iconView.setImageResource(license.image)
            // When the stored type matches one id, exactly one row is checked. When the stored id
            // matches none, no row is checked.
            binding.selectRadio.isChecked = license.id == PrefManager.licenseType()
            binding.root.setOnClickListener {
                PrefManager.setLicenseType(license.id)
                // Rebinds every row, not just the tapped one, so the previously checked row
                // re-reads the preference and clears its check.
                notifyItemRangeChanged(0, itemCount)
            }
        }
    }

    private object LicenseDiffCallback : DiffUtil.ItemCallback<LicenseModel>() {
        override fun areItemsTheSame(oldItem: LicenseModel, newItem: LicenseModel) = oldItem.id == newItem.id

        /**
         * Compares with equals, and a row whose old and new models are unequal is rebound in
         * place.
         */
        override fun areContentsTheSame(oldItem: LicenseModel, newItem: LicenseModel) = oldItem == newItem
    }
}
