/*
 * Wraps a string so that equality, hash code and text all follow that string, making qualifiers
 * built from equal strings interchangeable.
 */
package labels

class Qualifier(val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Qualifier) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        return value.hashCode()
    }

    override fun toString(): kotlin.String {
        return value
    }
}
