/*
 * Formats coordinate-system numbers as plain decimal text through BigDecimal: each conversion
 * scales, multiplies or divides, rounds half-even to a fixed number of decimals, turns any zero
 * into "0" and strips trailing zeros. Conversions cover radians to arc-seconds and back, factors
 * to parts per million, sign flips, and radians to decimal or sexagesimal degrees. The rest are
 * standalone helpers: SQLite error and statement calls, packing durations into one Long, naming
 * XML events, copying streams to files, building an instance key, mapping a URI into memory, and
 * an instant-app check cached in two fields of this object.
 */
package app.util

import parameters.SevenParamMode
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow
import timeunits.DurationUnitConverter
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import android.content.Context
import android.content.res.Resources
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.Process
import android.os.StrictMode
import android.util.Log
import app.database.DatabaseWrapper
import app.database.TypedHolder
import metadata.SdkMetadata
import options.RequestOptions
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import javax.xml.stream.XMLStreamConstants
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import labels.Qualifier
import androidx.sqlite.SQLiteConnection as DbHandle
import androidx.sqlite.SQLiteStatement as Statement
import com.google.android.gms.common.util.PlatformVersion as SdkVersion
import naming.QualifierHelper
import numbers.DurationHelper
import kotlin.time.toTimeUnit

/**
 * Number texts of the SurvX and SurvStar coordinate-system files and of their readable summary.
 *
 * The models call the formatting members under several older names (format, formatValue,
 * formatNumber, formatDelta, formatScale, formatAngle), which are kept as one-line members so that
 * every call site reads as written. Angles in SurvX files are radians. The members after those
 * (SQLite errors, duration packing, XML event names, file copies, the Koin key) are library
 * helpers the first commit gathered in this object.
 */
object ValueFormatter {

    /**
     * Null gives "0.0", while a zero value gives "0". Otherwise the value is rounded to 15
     * decimals and printed without an exponent; for example 1.5E-7 becomes "0.00000015".
     */
    @JvmStatic
    fun formatDouble(v: Double?): String {
        if (v == null) return "0.0";
        // Going through toString keeps the Double's short decimal form, so 0.1 starts as 0.1
        // rather than its full binary expansion.
        return BigDecimal(v.toString())
            .setScale(15, RoundingMode.HALF_EVEN)
            .let { bigDecimal ->
                if (bigDecimal.signum() == 0) BigDecimal.ZERO
                else bigDecimal.stripTrailingZeros()
            }
            .toPlainString()
    }

    /**
     * Text that is not a number makes toBigDecimal throw NumberFormatException. For example,
     * "2.50000000000049" rounds to 2.500000000000 at 12 decimals and prints as "2.5", and "1E+3"
     * prints as "1000".
     */
    @JvmStatic
    fun formatDecimal(d: String): String {
        return d.toBigDecimal()
            .setScale(12, RoundingMode.HALF_EVEN)
            .let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
            .toPlainString()
    }

    /**
     * Arc-seconds are radians × 648000 / π. This divide overload keeps the dividend's scale, which
     * is the number of decimals in d. For example, "0.000004848136811" gives 0.999999999980330,
     * which rounds to 1.000000000 at 9 decimals and prints as "1".
     */
    @JvmStatic
    fun toArcSeconds(d: String): String {
        return BigDecimal(d)
            .multiply(648000.toBigDecimal())
            .divide(Math.PI.toBigDecimal(), RoundingMode.HALF_EVEN)
            .setScale(9, RoundingMode.HALF_EVEN)
            .let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
            .toPlainString()
    }

    /**
     * The inverse of [toArcSeconds]: arc-seconds (as in a PROJ towgs84 rotation) to the radians
     * text a SurvX file holds. Fifteen decimals keep the round trip exact to the nine decimals
     * [toArcSeconds] prints.
     */
    @JvmStatic
    fun formatAngle(seconds: Double): String {
        // For example, 1.0 arc-second gives 4.84813681109536E-6, which prints as
        // "0.000004848136811" at 15 decimals.
        return BigDecimal(seconds.toString())
            .multiply(Math.PI.toBigDecimal())
            .divide(648000.toBigDecimal(), 15, RoundingMode.HALF_EVEN)
            .let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
            .toPlainString()
    }

    /**
     * 10.0.pow(6) is the Double 1000000.0, so the factor has one decimal place. For example,
     * "0.0000025" becomes 2.5000000 and prints as "2.5".
     */
    @JvmStatic
    fun scaleMicro(d: String): String {
        return BigDecimal(d)
            .multiply(10.0.pow(6).toBigDecimal())
            .setScale(10, RoundingMode.HALF_EVEN)
            .let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
            .toPlainString()
    }

    /**
     * Every mode except LeaveOriginal flips the sign. The result is not rounded and keeps the
     * input's scale, so "1.50" becomes "-1.50" and "-0.5" becomes "0.5".
     */
    @JvmStatic
    fun negateIfNeeded(str: String, mode: SevenParamMode): String {
        return if (mode != SevenParamMode.LeaveOriginal) {
            str.toBigDecimal().multiply(BigDecimal.valueOf(-1)).toPlainString()
        } else str
    }

    /**
     * The conversion runs in double arithmetic, and the result is rounded to 15 decimals. For
     * example, "3.141592653589793" gives exactly 180.0 and prints as "180".
     */
    @JvmStatic
    fun radiansToDegrees(d: String): String{
        return BigDecimal(Math.toDegrees(d.toDouble()))
                .setScale(15, RoundingMode.HALF_EVEN)
                .let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
                .toPlainString()
    }

    /**
     * Works on the absolute angle in degrees. Degrees and minutes are truncated, and the remaining
     * seconds are rounded to 4 decimals. For example, 0.5 rad is 28.64788975654116°, which gives
     * 28 degrees, 38 minutes from 0.6478…×60, and 52.4031 seconds, so the result is
     * 28°38'52.4031".
     */
    @JvmStatic
    fun toDegreesMinutesSeconds(d: String): String{
        val sexagesimal = BigDecimal(60)
        val one = BigDecimal(1)
        var isNegative = ""
        // -0.0 compares equal to its absolute value, so it gets no minus sign.
        if (java.lang.Math.abs(d.toDouble()) == d.toDouble()){
            isNegative = ""
        } else {
            isNegative = "-"
        }
        val tmpDouble : Double = java.lang.Math.abs(d.toDouble())
        var degrees = java.math.BigDecimal(java.lang.Math.toDegrees(tmpDouble)).setScale(0, RoundingMode.DOWN)
        var minutes = java.math.BigDecimal(java.lang.Math.toDegrees(java.lang.Math.abs(d.toDouble()))).subtract(degrees)
                .multiply(sexagesimal).setScale(0, RoundingMode.DOWN)
        var seconds = java.math.BigDecimal(java.lang.Math.toDegrees(java.lang.Math.abs(d.toDouble())))
                .subtract(degrees).multiply(sexagesimal).subtract(minutes).multiply(sexagesimal)
                .setScale(4, java.math.RoundingMode.HALF_EVEN)
                .let { if (it.signum() == 0) java.math.BigDecimal.ZERO else it.stripTrailingZeros() }
                .toPlainString()
        // The seconds are compared as a Double, so any text form of 60 counts. Rounding up to 60
        // seconds carries one into the minutes.
        if (java.math.BigDecimal(seconds).toDouble() == 60.0){
            seconds = "0"
            minutes =  minutes.add(one)
        }
        // BigDecimal equality also compares scale. This check works because both minutes and 60
        // have scale 0, and add keeps that scale.
        if (minutes == sexagesimal){
            minutes = java.math.BigDecimal.ZERO
            degrees = degrees.add(one)
        }

        // The minus sign goes only in front of the degrees. The minutes and seconds stay unsigned.
        return  "${isNegative + degrees}°$minutes'$seconds\""
    }

    /** Plain decimal text of a numeric string (height-fitting coefficients). */
    @JvmStatic
    fun format(d: String): String = formatDecimal(d)

    /** Plain decimal text of an optional number; null gives "0.0". */
    @JvmStatic
    fun format(v: Double?): String = formatDouble(v)

    /** Plain decimal text (shifts of the correction block). */
    @JvmStatic
    fun formatValue(d: String): String = formatDecimal(d)

    /** Plain decimal text (projection shifts, scale and height). */
    @JvmStatic
    fun formatNumber(d: String): String = formatDecimal(d)

    /** Plain decimal text (seven-parameter shifts and origin). */
    @JvmStatic
    fun formatDelta(d: String): String = formatDecimal(d)

    /** A scale difference in ppm, as SurvStar stores it. */
    @JvmStatic
    fun formatScale(d: String): String = scaleMicro(d)

    /** A rotation in radians as arc-seconds; [formatAngle] of a Double goes back. */
    @JvmStatic
    fun formatAngle(d: String): String = toArcSeconds(d)

    /**
     * Builds a message such as "Error code: 5, message: database is locked". Because the return
     * type is Nothing, callers can use this call in an expression.
     */
    @JvmStatic
    fun throwSqlError(rc: Int, errmsg: String?): Nothing {
        var msg = "Error code: $rc"
        if (errmsg != null) msg += ", message: $errmsg"
        throw SQLException(msg)
    }

    /**
     * The positional arguments pass interactive before wantsDownload, which is the reverse of this
     * method's parameter order. A given metadata becomes a one-element set, and no metadata gives
     * null.
     */
    @JvmStatic
    fun newOptions(
        rc: Int,
        wantsDownload: Boolean = false,
        interactive: Boolean = false,
        sourceSdkMetadata: SdkMetadata? = null
    ): RequestOptions {
        return RequestOptions(
            rc,
            interactive,
            wantsDownload,
            if (sourceSdkMetadata != null) setOf(sourceSdkMetadata) else null,
            34
        )
    }

    /**
     * This relies on DurationUnit order, where units up to SECONDS are finer. An Int number of
     * seconds is at most about 2.1e18 ns, so shifting it left stays within a Long, and the low bit
     * 0 marks nanoseconds.
     */
    @JvmStatic
    fun durationOfInt(value: Int, unit: DurationUnit): Long {
        return if (unit <= DurationUnit.SECONDS) {
            DurationUnitConverter.convert(value.toLong(), unit, DurationUnit.NANOSECONDS) shl 1
        } else {
            durationOfLong(value.toLong(), unit)
        }
    }

    @JvmStatic
    fun durationOfLong(value: Long, unit: DurationUnit): Long {
        // maxNanos is the nanosecond limit expressed in the caller's unit. Values within ±maxNanos
        // are stored as nanoseconds shifted left, so 5 minutes becomes 300e9 ns and is stored as
        // 600e9. Larger values are converted to milliseconds, clamped, and stored by packDuration
        // with the low bit set to 1.
        val maxNanos = DurationUnitConverter.convert(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
        return if (-maxNanos <= value && value <= maxNanos) {
            // fits in nanos
            DurationUnitConverter.convert(value, unit, DurationUnit.NANOSECONDS) shl 1
        } else {
            // doesn't fit in nanos
            packDuration(DurationHelper.clampMillis(DurationUnit.MILLISECONDS.toTimeUnit().convert(value, unit.toTimeUnit())))
        }
    }

    /**
     * Codes not listed here, such as ATTRIBUTE or NAMESPACE, fall into the bracketed form, for
     * example "[10]".
     */
    @JvmStatic
    fun eventTypeName(eventType: Int): String {
        return when (eventType) {
            XMLStreamConstants.START_DOCUMENT -> "START_DOCUMENT"
            XMLStreamConstants.END_DOCUMENT -> "END_DOCUMENT"
            XMLStreamConstants.START_ELEMENT -> "START_ELEMENT"
            XMLStreamConstants.END_ELEMENT -> "END_ELEMENT"
            XMLStreamConstants.PROCESSING_INSTRUCTION -> "PROCESSING_INSTRUCTION"
            XMLStreamConstants.CHARACTERS -> "CHARACTERS"
            XMLStreamConstants.CDATA -> "CDATA"
            XMLStreamConstants.COMMENT -> "COMMENT"
            XMLStreamConstants.SPACE -> "SPACE"
            XMLStreamConstants.ENTITY_REFERENCE -> "ENTITY_REFERENCE"
            XMLStreamConstants.DTD -> "DTD"
            else -> "[$eventType]"
        }
    }

    /**
     * Codes 0 to 4 shift up by one, so 3 gives 4. Any other code, negative ones included, gives 0.
     */
    @JvmStatic
    fun toEventIndex(eventType: Int): Int {
        return when (eventType) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }
    }

    /**
     * When isForInlinedClass is false, the input is returned unchanged whatever its type. When it
     * is true, a primitive such as int becomes an object type with the wrapper's internal name,
     * such as java/lang/Integer.
     */
    @JvmStatic
    fun resolveJvmType(possiblyPrimitiveType: Any, isForInlinedClass: Boolean): Any {
        return if (isForInlinedClass) {
            // The cast throws if the input is not a JvmType. Only a primitive type is
            // replaced by its wrapper's object type.
            val kotlinClass = (possiblyPrimitiveType as JvmType)
            val primitiveType = (kotlinClass as? JvmType.Primitive)?.jvmPrimitiveType
            if (primitiveType != null) {
                JvmType.Object(JvmClassName.byFqNameWithoutInnerClasses(primitiveType.wrapperFqName).internalName)
            } else kotlinClass
        } else {
            possiblyPrimitiveType
        }
    }

    /**
     * For a Byte argument, %x prints the unsigned value, so -1 gives "ff". The output is lowercase
     * and twice the array length, and an empty array gives "".
     */
    @JvmStatic
    fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (byte in bytes) {
            sb.append(String.format("%02x", byte))
        }
        return sb.toString()
    }

    /**
     * With no pending throwable, an exception from close propagates to the caller. With a pending
     * throwable, a close failure is added to it as suppressed and is not thrown. A null resource
     * does nothing.
     */
    @JvmStatic
    fun closeWithException(resource: Statement?, throwable: Throwable?) {
        if (resource != null) {
            if (throwable == null) {
                resource.close()
                return
            }
            try {
                resource.close()
            } catch (closeException: Throwable) {
                throwable.addSuppressed(closeException)
            }
        }
    }

    /**
     * Only IOException is swallowed. Runtime exceptions from close still propagate.
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        if (closeable == null) return;
        try {
            closeable.close()
        } catch (e: IOException) {
            // ignore
        }
    }

    /**
     * Null sorts before any non-null value. The identity check returns 0 for two nulls or the same
     * instance without calling compareTo.
     */
    @JvmStatic
    fun compareNullable(left: Comparable<Any>?, right: Comparable<Any>?): Int {
        return if (left === right) 0
        else if (left == null) -1
        else if (right == null) 1
        else left!!.compareTo(right)
    }

    /**
     * An IntArray is widened into a new array, while a LongArray is returned as the same instance.
     * Any other Serializable gives null.
     */
    @JvmStatic
    fun toLongArray(data: Serializable): LongArray? {
        return when (data) {
            is IntArray -> LongArray(data.size) { idx -> data[idx].toLong() }
            is LongArray -> data
            else -> null
        }
    }

    /**
     * If openRawResource throws, inputStream is still null, closeQuietly skips it, and the
     * exception propagates. Otherwise the stream is closed even when the copy fails.
     */
    @JvmStatic
    fun copyRawResource(file: File, resources: Resources, id: Int): Boolean {
        var inputStream: InputStream? = null
        try {
            inputStream = resources.openRawResource(id)
            return copyToFile(file, inputStream)
        } finally {
            closeQuietly(inputStream)
        }
    }

    /**
     * Overwrites the file in 1024-byte chunks until read returns -1. allowThreadDiskWrites returns
     * the previous thread policy, which the finally block restores. An IOException is logged and
     * gives false. The input stream is left open for the caller to close.
     */
    @JvmStatic
    fun copyToFile(file: File, inputStream: InputStream): Boolean {
        val policy = StrictMode.allowThreadDiskWrites()
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(file, false)
            val buffer = ByteArray(1024)
            var readLen: Int
            while (inputStream.read(buffer).also { readLen = it } != -1) {
                out.write(buffer, 0, readLen)
            }
            return true
        } catch (e: IOException) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: ${e.message}")
            return false
        } finally {
            closeQuietly(out)
            StrictMode.setThreadPolicy(policy)
        }
    }

    // Millisecond values are stored shifted left with the low bit set
    @JvmStatic
    fun packDuration(value: Long): Long = ((value shl 1) + 1L)

    /**
     * Prepares the statement, runs one step, and closes it through use. Whatever step returns is
     * discarded.
     */
    @JvmStatic
    fun executeSql(db: DbHandle, sql: String) {
        db.prepare(sql).use { it.step() }
    }

    /**
     * Without a cache directory there is no place for the file, so the result is null.
     */
    @JvmStatic
    fun createTempFontFile(context: Context): File? {
        val cacheDir: File? = context.cacheDir
        if (cacheDir == null) {
            return null;
        }

        // The name is built from a prefix of the process and thread ids plus an index from 0 to
        // 99. createNewFile succeeds only when the name is free, so the first free name wins. An
        // IOException moves on to the next index, and null means all 100 names failed.
        val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
        for (i in 0..99) {
            val file = File(cacheDir, prefix + i)
            try {
                return if (file.createNewFile()) file else continue
            } catch (e: IOException) {
                // Continue
            }
        }
        return null
    }

    /**
     * The cached wrapper is reused only while it wraps an equal SQLiteDatabase. Otherwise the
     * holder gets a new wrapper. If the holder holds a value of another type, the cast throws.
     */
    @JvmStatic
    fun getOrCreateDbRef(refHolder: TypedHolder, sqLiteDatabase: SQLiteDatabase): DatabaseWrapper {
        var cached = (refHolder.value as DatabaseWrapper?)
        if (cached == null || cached.database != sqLiteDatabase) {
            cached = DatabaseWrapper(sqLiteDatabase)
            refHolder.value = cached
        }
        return cached
    }

    /**
     * Null qualifiers leave the middle field empty, as in "fullName::scope". The scope qualifier
     * is printed with its toString.
     */
    @JvmStatic
    fun buildInstanceKey(type: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String =
        "${QualifierHelper.fullName(type)}:${qualifier?.value ?: ""}:$scopeQualifier"

    /**
     * Holds the application context that the cached instantAppResult belongs to.
     */
    @JvmField
    var cachedContext: Context? = null
    @JvmField
    var instantAppResult: Boolean? = null

    /**
     * Synchronized on this object, so concurrent callers cannot interleave the cache check with
     * the update. A cached answer is used only for the identical application-context instance.
     */
    @JvmStatic
    @Synchronized
    fun isInstantApp(context: Context): Boolean {
        val applicationContext = context.getApplicationContext()
        if (cachedContext != null && instantAppResult != null && cachedContext === applicationContext) {
            return instantAppResult!!
        }
        // Clears the answer before recomputing, so the cache reflects only the current context.
        instantAppResult = null
        // From Android O on, PackageManager answers directly. On older versions, the app counts as
        // instant when the class loader can load the instant-apps runtime class.
        if (SdkVersion.isAtLeastO()) {
            instantAppResult = applicationContext.getPackageManager().isInstantApp
        } else {
            try {
                context.getClassLoader()
                    .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                instantAppResult = true
            } catch (e: ClassNotFoundException) {
                instantAppResult = false
            }
        }
        cachedContext = applicationContext
        return instantAppResult!!
    }

    /**
     * Maps the whole file read-only. use closes the descriptor and the stream on return, and the
     * mapping remains valid after its channel is closed. A null descriptor or an IOException gives
     * null, while other exceptions propagate.
     */
    @JvmStatic
    fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
        try {
            // Map the file read-only
            context.contentResolver.openFileDescriptor(uri, "r", null)
                .use { fd: ParcelFileDescriptor? ->
                    // Ensure closing on `return`
                    if (fd == null) {
                        return null
                    }
                    FileInputStream(fd.fileDescriptor).use { file ->
                        val fc: FileChannel = file.getChannel()
                        val buffer = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size())
                        return buffer
                    }
                }
        } catch (e: IOException) {
            return null
        }
    }
}

/**
 * Extension form of [ValueFormatter.formatDecimal] for the parameter texts.
 */
fun String.formatValue(): String = ValueFormatter.formatDecimal(this)

/**
 * An angle in radians as degrees°minutes"seconds' text, for the parameter texts.
 */
fun String.formatAngle(): String = ValueFormatter.toDegreesMinutesSeconds(this)
