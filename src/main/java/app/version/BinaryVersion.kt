/*
 * Holds a version as an integer array. Major, minor and patch come from the first three slots,
 * with -1 for any that are missing, and later slots are copied to rest. isAtLeast compares only
 * the first three, while equals and hashCode also include rest and require the same runtime class.
 */
package app.version

public abstract class BinaryVersion(vararg numbers: Int) {
    public val versionArray: IntArray = numbers

    public val rest: List<Int>

    public val patch: Int

    public val minor: Int

    public val major: Int
    init {
        major = numbers.getOrNull(0) ?: -1
        minor = numbers.getOrNull(1) ?: -1
        patch = numbers.getOrNull(2) ?: -1
        // Components after major.minor.patch are kept as a separate list.
        rest = if (numbers.size > 3) {
            // Checked only when there are more than three parts; 1025 parts throws before rest is
            // built.
            if (numbers.size > 1024) {
                throw IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}.")
            }
            // toList copies the view over the array, so rest keeps its values even if the array is
            // written later.
            numbers.asList().subList(3, numbers.size).toList()
        } else {
            emptyList()
        }
    }

    /**
     * Compares major, then minor, then patch, and ignores rest. 1.4.0 against (1, 3, 9) is true at
     * minor. A version of just (1, 4) against (1, 4, 0) is false, since its patch is -1.
     */
    public fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) {
            return true
        }
        if (this.major < major) {
            return false
        }
        if (this.minor > minor) {
            return true
        }
        if (this.minor < minor) {
            return false
        }
        return if (this.patch >= patch) true else false
    }

    public final override fun equals(other: Any?): Boolean {
        if (other != null) {
            if (!(javaClass == other.javaClass)) {
            } else {
                other as BinaryVersion
                if (this.major == other.major) {
                    if (this.minor == other.minor) {
                        if (this.patch == other.patch) {
                            if (this.rest == other.rest) {
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    public final override fun hashCode(): Int {
        // For 1.2.3 with no extra parts: 32*(32*(32+2)+3)+1 = 34913, where the final 1 is an empty
        // list's hash code.
        return (32 * (32 * (32 * major + minor) + patch) + rest.hashCode())
    }

    // Prints the components up to the first -1 placeholder.
    public final override fun toString(): String {
        // An empty array, or one starting with -1, prints unknown; (1, -1, 3) prints just 1.
        val versions = versionArray.takeWhile { it != -1 }
        return if (versions.isEmpty()) "unknown" else versions.joinToString(".")
    }
}
