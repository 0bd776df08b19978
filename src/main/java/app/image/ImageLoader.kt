package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Images of the questions and signs, bundled in the app's assets. */
object ImageLoader {
    /** The bitmap at the asset path, e.g. "signs/stop.png". */
    fun loadImage(context: Context, path: String): Bitmap? =
        context.assets.open(path).use { BitmapFactory.decodeStream(it) }
}
