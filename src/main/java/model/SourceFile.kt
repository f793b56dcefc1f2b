package model

/** The reflection library's internal source element, as the copied AnnotationCollector passes its "no source" value. */
class SourceFile {
    /**
     * A single shared instance stands for "no source" everywhere.
     */
    companion object {
        @JvmField
        val NO_SOURCE_FACTORY = SourceFile()
    }
}
