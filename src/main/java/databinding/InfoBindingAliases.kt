package databinding

/** The binding under the name its callers import. */
typealias NewsDialogBinding = com.cytaza.rtknet2.databinding.NewsDialogBinding

/** The binding under the name its callers import. */
typealias DialogAboutBinding = com.cytaza.rtknet2.databinding.DialogAboutBinding

/** The binding under the name its callers import. */
typealias GenericInfoBinding = com.cytaza.rtknet2.databinding.GenericInfoBinding

/** The binding under the name its callers import. */
typealias ChangelogDialogBinding = com.cytaza.rtknet2.changelog.databinding.DialogChangelogBinding

/** The binding under the name its callers import. */
typealias NotificationDetailsBinding = com.cytaza.rtknet2.databinding.NotificationDetailsBinding

/** The binding under the name its callers import. */
typealias IncludedBinding = com.cytaza.rtknet2.databinding.IncludeBinding

/** The binding under the name its callers import. */
typealias DialogInformationBinding = com.cytaza.rtknet2.databinding.DialogInformationBinding
