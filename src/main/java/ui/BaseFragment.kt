package ui

import dagger.android.support.DaggerFragment

/** The screens' fragments: injected by the app's component when attached. */
abstract class BaseFragment : DaggerFragment()
