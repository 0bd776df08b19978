package app.context

import com.jalvevia.practice.vehicle.dmv.AdViewModel

/** The splash screen's view model: the ads flag alone. */
class ContextViewModel : AdViewModel()
