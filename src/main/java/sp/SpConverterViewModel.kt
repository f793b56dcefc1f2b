package sp

/** The name the Koin lazies give the SP converter's view model. */
typealias SpConverterViewModel = app.convert.ConvertViewModel
