package app.builders

import app.models.ButtonModel

/**
 * The in-app messaging library's Action.Builder, as the copied InAppMessageMarshaller fills it; the
 * shrinker merged it with other builders, hence the kind number and flag it is made with.
 */
class ActionBuilder(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    /**
     * Both stay null until the marshaller sets them; readers must allow null.
     */
    @JvmField
    var link: String? = null

    @JvmField
    var button: ButtonModel? = null
}
