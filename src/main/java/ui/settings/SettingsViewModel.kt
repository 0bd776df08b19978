package ui.settings

import com.jalvevia.practice.vehicle.dmv.AdViewModel

/** The settings tab's view model: the ads flag alone. */
class SettingsViewModel : AdViewModel()
