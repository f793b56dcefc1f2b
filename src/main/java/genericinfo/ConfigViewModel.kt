package genericinfo

import androidx.lifecycle.ViewModel
import app.info.GenericInfoArgs

/** Keeps the generic info sheet's values (its "arg_obj" argument) across configuration changes. */
class ConfigViewModel(val args: GenericInfoArgs) : ViewModel()
