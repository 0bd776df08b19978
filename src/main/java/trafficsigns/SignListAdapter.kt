/*
 * Binds traffic signs to cards: the image comes from ImageLoader by the sign's image path, such as
 * signs/stop.png, and the text comes from details. Rows are matched by id and rebound when equals
 * reports a change.
 */
package trafficsigns

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.model.TrafficSignModel
import app.ui.binding.AvatarCardBinding

/** The signs of a category: each card shows the sign's image from the assets and its text. */
class SignListAdapter(private val context: Context) :
    ListAdapter<TrafficSignModel, SignListAdapter.Holder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(AvatarCardBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val sign = getItem(position)
        // The bitmap is loaded anew on every bind, on the thread that binds, and nothing loaded
        // here is kept between binds.
        holder.binding.avatarImage.setImageBitmap(ImageLoader.loadImage(context, sign.image))
        holder.binding.titleText.text = sign.details
    }

    /**
     * Exposes the binding so onBindViewHolder can set the views directly.
     */
    class Holder(val binding: AvatarCardBinding) : RecyclerView.ViewHolder(binding.root)

    private object Diff : DiffUtil.ItemCallback<TrafficSignModel>() {
        override fun areItemsTheSame(oldItem: TrafficSignModel, newItem: TrafficSignModel) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: TrafficSignModel, newItem: TrafficSignModel) =
            oldItem == newItem
    }
}
