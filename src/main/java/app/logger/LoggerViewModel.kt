package app.logger

import com.jalvevia.practice.vehicle.dmv.AdViewModel

/** The main screen's view model: the ads flag alone. */
class LoggerViewModel : AdViewModel()
