/*
 * A process-wide singleton holding one Container, which init builds.
 */
package locator

import android.content.Context
import data.Repository

/** Holds the app-wide objects; the application calls [init] in onCreate, before anything reads them. */
class ServiceLocator private constructor() {
    lateinit var container: Container
        private set

    fun init(context: Context) {
        // The container always gets the application context, whatever context is passed. A second
        // init replaces the container and its repository.
        container = Container(context.applicationContext)
    }

    class Container(context: Context) {
        val repository = Repository(context)
    }

    companion object {
        @JvmField
        val instance = ServiceLocator()
    }
}
