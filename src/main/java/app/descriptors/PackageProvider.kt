package app.descriptors

/** The reflection library's internal package fragment provider, as the copied TypedHolder holds it. */
interface PackageProvider
