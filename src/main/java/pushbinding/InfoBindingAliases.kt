package pushbinding

/** The binding under the name its callers import. */
typealias PushNotificationsBinding = com.cytaza.rtknet2.databinding.PushNotificationsBinding
