package version

import app.version.BinaryVersion

/**
 * DEFAULT is 1.0.7; the version numbers are passed straight through to BinaryVersion.
 */
public class Version(vararg numbers : Int) : BinaryVersion(*numbers) {
    companion object {
        @JvmField
        public val DEFAULT: Version = Version(1, 0, 7)

        init {
            // An empty version is built once when the class is loaded; the instance is not kept.
            Version()
        }
    }
}
