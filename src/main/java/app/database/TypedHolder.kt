/*
 * TypedHolder pairs an integer kind with an untyped value and serves many unrelated interfaces:
 * consent-source maps, header dumps, reflection descriptor visiting, measurement session tracking,
 * log routing, window insets, content-info building and client stream requests. Each constructor
 * fixes kind and stores the payload that one group of methods expects. Only createComponent and
 * toString branch on kind. Every other method just casts value, so calling it on a holder built
 * with a different payload fails with a ClassCastException. Apart from the consent map, which the
 * holder copies or creates itself, all state lives in objects the holder only references.
 */
package app.database

import android.app.ActivityManager
import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.ContentInfo
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashSet
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.locks.Lock
import app.annotation.AnnotationCollector
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as AnnotationSet
import app.common.DependencyPair
import app.common.NameMatcher
import app.components.RuntimeComponent
import app.config.Config
import app.connector.AnalyticsConnector
import app.connector.EventNamesListener
import app.declarations.EnumEntryDeclaration
import app.deps.Dependency
import app.descriptors.DeclarationOwner
import app.descriptors.DescriptorBuilder
import app.descriptors.DescriptorVisitor
import app.descriptors.FunctionDeclaration
import app.descriptors.PackageProvider
import app.descriptors.PackageProviders
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility as Visibility
import app.deserialization.ClassLookup
import app.deserialization.ClassRecord
import app.encoding.Encodings
import app.errors.ErrorFunction
import org.osmdroid.util.GeoPoint as Point
import app.imagecache.BitmapCache
import app.inject.ComponentFactory
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as ChildLayoutParams
import app.listeners.InAppListener
import app.listeners.NameValidation
import app.members.LocalVariableDeclaration
import app.members.PackageDeclaration
import app.members.PropertyAccessorDeclaration
import app.members.PropertyDeclaration
import app.members.ReceiverDeclaration
import app.members.SetterDeclaration
import app.members.TypeAliasDeclaration
import app.members.TypeArgumentDeclaration
import app.members.TypeParameterBoundDeclaration
import app.members.TypeParameterDeclaration
import app.members.ValueParameterDeclaration
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name as Identifier
import kotlin.reflect.jvm.internal.impl.name.FqName as QualifiedName
import app.packages.DeserializedPackage
import app.providers.DependencySet
import app.reflection.DeclarationContainer
import app.reflection.FunctionImpl
import app.reflection.MutableProperty0
import app.reflection.MutableProperty1
import app.reflection.MutableProperty2
import app.reflection.Property0
import app.reflection.Property1
import app.reflection.Property2
import app.reflection.ReflectionError
import app.rpc.RequestMetadata
import app.services.CompositeService
import app.services.SimpleService
import app.services.Store
import app.storage.SimpleLock
import app.stream.ClientStream
import app.stream.StreamWriter
import app.support.ClientEventLogger
import app.support.ConsentSettings
import app.support.ConsentSource
import app.support.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import app.support.EventLogger
import app.support.LogChannel
import app.support.LogForwarder
import app.support.MeasurementRuntime
import app.support.SessionTracker
import app.support.StringUtils
import com.google.android.gms.common.util.Clock
import app.tracing.Tracing
import app.transport.HeadersBuilder
import app.transport.TransportListener
import app.transport.TransportOwner
import kotlin.reflect.jvm.internal.impl.types.KotlinType as DeclaredType
import app.viewsupport.ContentInfoBuilder
import app.viewsupport.ContentInfoImpl
import app.viewsupport.ContentInfoWrapper
import app.viewsupport.ContentSupport
import app.viewsupport.InsetsListener
import app.viewsupport.ViewHelper
import app.viewsupport.WindowInsetsWrapper

open class TypedHolder : InsetsListener, ClassLookup, TransportListener, SimpleLock, DescriptorBuilder,
	ClientEventLogger, EventNamesListener, ComponentFactory, DescriptorVisitor, ContentInfoBuilder {
	/**
	 * Set once by each constructor; createComponent and toString read it to decide how to
	 * interpret value.
	 */
	@JvmField
	val kind: Int
	/**
	 * Payload whose type depends on the constructor used; it stays null for the (num, flag)
	 * constructor.
	 */
	@JvmField
	var value: Any? = null
	/**
	 * Only the kind is kept; flag is not stored and value stays null.
	 */
	constructor(num: Int, flag: Boolean) {
		this.kind = num
	}
	/**
	 * Copies the caller's entries into a fresh EnumMap owned by this holder, so later putConsent
	 * calls leave the caller's map untouched.
	 */
	constructor(map: EnumMap<ConsentType, ConsentSource>) {
		this.kind = 15
		val enumHashMap: EnumMap<ConsentType, ConsentSource> = EnumMap(ConsentType::class.java)
		this.value = enumHashMap
		enumHashMap.putAll(map)
	}
	constructor(rootGlob: Any?, kind: Int) {
		this.kind = kind
		this.value = rootGlob
	}
	/**
	 * Kind 15 starts with an empty consent map for toString and putConsent; any other kind gets a
	 * Jackson object mapper instead.
	 */
	constructor(kind: Int) {
		this.kind = kind
		when (kind) {
			15 -> this.value = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
			else -> this.value = jacksonObjectMapper()
		}
	}
	/**
	 * Flattens the builder's alternating name/value list into a String array, the layout that
	 * toString reads back in pairs for kind 11.
	 */
	constructor(objectMapper: HeadersBuilder) {
		this.kind = 11
		val namesAndValues = objectMapper.namesAndValues
		this.value = namesAndValues.toArray(arrayOfNulls<String>(namesAndValues.size))
	}
	constructor(container: DeclarationContainer) {
		this.kind = 25
		this.value = container
	}
	constructor(context: Context) {
		this.kind = 26
		this.value = AnnotationCollector(context, 3)
	}
	constructor(lock: Lock) {
		this.kind = 7
		this.value = lock
	}
	/**
	 * Holds a platform content-info builder made from the clip and source; setExtras, setLinkUri
	 * and setFlags mutate it, and build finishes it.
	 */
	constructor(data: ClipData, source: Int) {
		this@TypedHolder.kind = 29
		this@TypedHolder.value = ContentSupport.newBuilder(data, source)
	}

	/**
	 * Kind 23 expects a DependencyPair and yields a SimpleService; every other kind is read as a
	 * DependencySet, whose four dependencies are passed before its two stores.
	 */
	override fun createComponent(): Any {
		when (this.kind) {
			23 -> {
				val holder = this.value as DependencyPair
				val config = holder.config as Config
				val support = holder.support as com.google.android.gms.internal.measurement.c_2
				return SimpleService(config, support)
			}
			else -> {
				val set = this.value as DependencySet
				val firstDependency = set.firstDependency as Dependency
				val firstStore = set.firstStore as Store
				val secondStore = set.secondStore as Store
				val secondDependency = set.secondDependency as Dependency
				val thirdDependency = set.thirdDependency as Dependency
				val fourthDependency = set.fourthDependency as Dependency
				val support = set.support as com.google.android.gms.internal.measurement.c_2
				return CompositeService(firstDependency, secondDependency, thirdDependency, fourthDependency, firstStore, secondStore, support)
			}
		}
	}

	/**
	 * Must run on the worker thread. It acts only when preferences report a timeout at the current
	 * wall-clock time: it marks a new session as pending, and if process importance reads 100,
	 * which the branch logs as foreground, it starts that session at once.
	 */
	@Suppress("unused")
	fun checkForegroundSession() {
		(this.value as SessionTracker).let { tracker ->
			tracker.checkOnWorkerThread()
			val runtime = tracker.runtime as MeasurementRuntime
			val preferences = runtime.preferences
			MeasurementRuntime.ensureReady(preferences)
			val clock: Clock = runtime.clock
			clock.javaClass
			if (preferences.isSessionTimedOut(System.currentTimeMillis())) {
				val preferences2 = runtime.preferences
				MeasurementRuntime.ensureReady(preferences2)
				preferences2.startNewSession.set(true)
				val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
				ActivityManager.getMyMemoryState(runningAppProcessInfo)
				if (runningAppProcessInfo.importance == 100) {
					val logger = runtime.logger
					MeasurementRuntime.ensureLogger(logger)
					logger.verbose.log("Detected application was in foreground")
					clock.javaClass
					startSession(System.currentTimeMillis())
				}
			}
			
			Unit
		}
	}
	
	/**
	 * Stores timestamp as the last activity time. A timeout first flags a new session and notifies
	 * the session recorder. A session then starts whenever the flag is set, including one left
	 * pending by checkForegroundSession.
	 */
	@Suppress("unused")
	fun onActivityTick(timestamp: Long, flag: Boolean) {
		(this.value as SessionTracker).let { tracker ->
			tracker.checkOnWorkerThread()
			tracker.checkInitialized()
			val runtime = tracker.runtime as MeasurementRuntime
			val preferences = runtime.preferences
			MeasurementRuntime.ensureReady(preferences)
			val timedOut = preferences.isSessionTimedOut(timestamp)
			val preferences2 = runtime.preferences
			if (timedOut) {
				MeasurementRuntime.ensureReady(preferences2)
				preferences2.startNewSession.set(true)
				runtime.sessionRecorder().onNewSession()
			}
			MeasurementRuntime.ensureReady(preferences2)
			preferences2.lastActivityTime.set(timestamp)
			if (preferences2.startNewSession.get()) {
				startSession(timestamp)
			}
			
			Unit
		}
	}
	
	/**
	 * Does nothing while the runtime is disabled. Otherwise it derives the session id as whole
	 * seconds of the millisecond timestamp, sets it as the _sid user property and stores it, then
	 * logs an _s event carrying that id.
	 */
	@Suppress("unused")
	fun startSession(timestamp: Long) {
		(this.value as SessionTracker).let { tracker ->
			tracker.checkOnWorkerThread()
			val runtime = tracker.runtime as MeasurementRuntime
			if (runtime.isEnabled()) {
				val x = runtime.preferences
				MeasurementRuntime.ensureReady(x)
				x.lastActivityTime.set(timestamp)
				runtime.clock.javaClass
				val elapsedRealtime = SystemClock.elapsedRealtime()
				val logger = runtime.logger
				MeasurementRuntime.ensureLogger(logger)
				logger.verbose.logWith(elapsedRealtime, "Session started, time")
				// Integer division truncates: a timestamp of 12345678 ms gives session id 12345.
				val sessionId: Long = timestamp / 1000L
				val eventLogger = runtime.eventLogger
				MeasurementRuntime.ensureStarted(eventLogger)
				eventLogger.setUserProperty(timestamp, sessionId, "auto", "_sid")
				MeasurementRuntime.ensureReady(x)
				x.sessionId.set(sessionId)
				// Clearing the pending flag keeps onActivityTick from starting another session
				// until a timeout sets the flag again.
				x.startNewSession.set(false)
				val bundle = Bundle()
				bundle.putLong("_sid", sessionId)
				MeasurementRuntime.ensureStarted(eventLogger)
				eventLogger.logEventAt(timestamp, bundle, "auto", "_s")
				val o = x.featureRollouts.get()
				// TextUtils.isEmpty treats null and "" alike, so the _ssr event with _ffr is
				// logged only for a non-empty rollout string.
				if (!TextUtils.isEmpty(o)) {
					val bundle2 = Bundle()
					bundle2.putString("_ffr", o)
					MeasurementRuntime.ensureStarted(eventLogger)
					eventLogger.logEventAt(timestamp, bundle2, "auto", "_ssr")
				}
			}
			
			Unit
		}
	}
	
	/**
	 * Only a null or empty origin is accepted; any other origin throws before anything is logged.
	 * The bundle is then logged as an _err event under origin auto at the current time.
	 */
	override fun logClientEvent(
		origin: String?,
		eventName: String?,
		bundle: Bundle?,
	) {
		val empty = TextUtils.isEmpty(origin)
		(value as EventLogger).let { eventLogger ->
			if (!empty) {
				throw IllegalStateException("Unexpected call on client side")
			}
			(eventLogger.runtime as MeasurementRuntime).clock.javaClass
			eventLogger.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
		}
	}
	
	/**
	 * Local variables, value parameters and type parameters all go through visitFunction, so each
	 * yields a FunctionImpl over the same container.
	 */
	override fun visitLocalVariable(declaration: LocalVariableDeclaration?, data: Any?): Any? {
		return visitFunction(declaration, data)
	}
	
	override fun visitValueParameter(declaration: ValueParameterDeclaration?, data: Any?): Any? {
		return visitFunction(declaration, data)
	}
	
	override fun visitTypeParameter(declaration: TypeParameterDeclaration?, data: Any?): Any? {
		return visitFunction(declaration, data)
	}
	
	companion object {
		@JvmStatic
		fun fromChar(char: String?): TypedHolder {
			val argument = if (!TextUtils.isEmpty(char) && char!!.length <= 1) ConsentSettings.statusFromChar(char[0]) else ConsentStatus.UNINITIALIZED
			return TypedHolder(argument, 16)
		}
	}
	
	/**
	 * This and the other content-info methods cast value to ContentInfo.Builder, so they need a
	 * holder made with the ClipData constructor.
	 */
	override fun setExtras(bundle: Bundle?) {
		ContentSupport.setExtras(value as ContentInfo.Builder, bundle)
	}
	
	/**
	 * The DescriptorBuilder setters ignore their argument and return this, so chained calls leave
	 * the holder unchanged, and buildDescriptor returns only what value already holds.
	 */
	override fun setVisibility(visibility: Visibility): DescriptorBuilder {
		return this
	}
	
	/**
	 * Walks the packages the provider lists for the class's package name and returns the first
	 * match found in a DeserializedPackage; other package kinds are skipped, and null means no
	 * package knew the id.
	 */
	override fun findClassById(classId: ClassId): ClassRecord? {
		val packageFqName: QualifiedName = classId.packageFqName
		for (scope in PackageProviders.collectPackages(value as PackageProvider, packageFqName)) {
			if (scope is DeserializedPackage) {
				val findClassNullable = scope.classLookup.findClassById(classId)
				if (findClassNullable != null) {
					return findClassNullable
				}
			}
		}
		
		return null
	}
	
	override fun setName(name: Identifier): DescriptorBuilder {
		return this
	}
	
	/**
	 * Setters, property accessors, bounds, packages, enum entries, type arguments, receivers and
	 * type aliases produce no reflection object here.
	 */
	override fun visitSetter(declaration: SetterDeclaration?, data: Any?): Any? {
		return null
	}
	
	override fun withNoContext(): DescriptorBuilder {
		return this
	}
	
	override fun withNoVersion(): DescriptorBuilder {
		return this
	}
	
	override fun withNoTypeArguments(): DescriptorBuilder {
		return this
	}
	
	override fun withVariance(declaration: PackageDeclaration?): DescriptorBuilder {
		return this
	}
	
	override fun visitPropertyAccessor(declaration: PropertyAccessorDeclaration?, data: Any?): Any? {
		return null
	}
	
	override fun withNoReceiver(): DescriptorBuilder {
		return this
	}
	
	/**
	 * Binds the function to the DeclarationContainer that the container constructor stored as kind
	 * 25.
	 */
	override fun visitFunction(declaration: FunctionDeclaration?, data: Any?): Any? {
		return FunctionImpl(value as DeclarationContainer, declaration)
	}
	
	override fun withNoSuperTypes(): DescriptorBuilder {
		return this
	}
	
	override fun visitTypeParameterBound(declaration: TypeParameterBoundDeclaration?, data: Any?): Any? {
		return null
	}
	
	override fun setType(type: DeclaredType): DescriptorBuilder {
		return this
	}
	
	override fun withNoDefault(): DescriptorBuilder {
		return this
	}
	
	override fun visitPackage(declaration: PackageDeclaration?, data: Any?): Any? {
		return null
	}
	
	/**
	 * The receiver count picks the arity. A top-level val has none and gives Property0, a member
	 * var gives MutableProperty1, and a member extension var has both receivers and gives
	 * MutableProperty2.
	 */
	override fun visitProperty(descriptor: PropertyDeclaration, data: Any?): Any? {
		val receiverCount = (if (descriptor.dispatchReceiverParameter != null) 1 else 0) + (if (descriptor.extensionReceiverParameter != null) 1 else 0)
		val isVar = descriptor.isVar
		val container = this.value as DeclarationContainer
		if (isVar) {
			if (receiverCount == 0) {
				return MutableProperty0(container, descriptor)
			}
			if (receiverCount == 1) {
				return MutableProperty1(container, descriptor)
			}
			if (receiverCount == 2) {
				return MutableProperty2(container, descriptor)
			}
		} else {
			if (receiverCount == 0) {
				return Property0(container, descriptor)
			}
			if (receiverCount == 1) {
				return Property1(container, descriptor)
			}
			if (receiverCount == 2) {
				return Property2(container, descriptor)
			}
		}
		throw ReflectionError("Unsupported property: $descriptor")
	}
	
	override fun visitEnumEntry(declaration: EnumEntryDeclaration?, data: Any?): Any? {
		return null
	}
	
	override fun withAnnotations(additionalAnnotations: AnnotationSet): DescriptorBuilder {
		return this
	}
	
	override fun visitTypeArgument(declaration: TypeArgumentDeclaration?, data: Any?): Any? {
		return null
	}
	
	/**
	 * Reports the enabled flag, together with the owner's transport, to the owner's in-use
	 * aggregator.
	 */
	@Suppress("unused")
	fun updateEnabled(enabled: Boolean) {
		(value as TransportOwner).let { owner ->
			owner.inUseAggregator.updateInUse(owner.transport, enabled)
		}
	}
	
	override fun visitReceiver(declaration: ReceiverDeclaration?, data: Any?): Any? {
		return null
	}
	
	override fun visitTypeAlias(declaration: TypeAliasDeclaration?, data: Any?): Any? {
		return null
	}
	
	override fun withNoAnnotations(): DescriptorBuilder {
		return this
	}
	
	override fun setOwner(owner: DeclarationOwner): DescriptorBuilder {
		return this
	}
	
	override fun withSupertypes(list: List<*>?): DescriptorBuilder {
		return this
	}
	
	override fun withModality(modality: Int): DescriptorBuilder {
		return this
	}

	override fun setKind(kind: Int): DescriptorBuilder {
		return this
	}

	/**
	 * Returns whatever value holds, cast to ErrorFunction, or null if nothing was stored.
	 */
	override fun buildDescriptor(): FunctionDeclaration? {
		return value as ErrorFunction?
	}

	/**
	 * Delegates to the Lock stored by the Lock constructor; each lock needs a matching unlock on
	 * the same holder.
	 */
	override fun lock() {
		(value as Lock).lock()
	}

	override fun unlock() {
		(value as Lock).unlock()
	}

	/**
	 * Work happens only when the insets differ from the layout's last ones, and the same insets
	 * object is always returned to the caller.
	 */
	override fun onApplyWindowInsets(view: View?, insets: WindowInsetsWrapper?): WindowInsetsWrapper? {
		val layout = value as CoordinatorLayout
		if (!Objects.equals(layout.lastWindowInsets, insets)) {
			// The real layout keeps these insets itself, in its private mLastInsets.
			val top = insets!!.systemWindowInsetTop()
			var i = 0
			val drawBackground: Boolean = top > 0
			// The real layout keeps drawBackground itself, in its private mDrawStatusBarBackground.
			// The layout only needs to draw when it paints a status bar background or has its own
			// background.
			layout.setWillNotDraw(!drawBackground && layout.background == null)
			// The child scan stops early once a child that fits system windows and has a behavior
			// sees the insets consumed; otherwise it visits every child.
			val impl = insets.impl
			if (!impl.isConsumed()) {
				val childCount = layout.childCount
				while (i < childCount) {
					val child = layout.getChildAt(i)
					val views: WeakHashMap<*, *> = ViewHelper.views
					if (child.fitsSystemWindows && (child.layoutParams as ChildLayoutParams).behavior != null && impl.isConsumed()) {
						break
					}
					i++
				}
			}
			// Requests a new layout pass so children are measured against the changed insets.
			layout.requestLayout()
		}
		return insets
	}
	
	/**
	 * Acts only when a non-null fiam listener is registered and the set is non-empty. It clears
	 * that listener's event names and refills them with up to 50 accepted names. For example,
	 * "ad_click2" is kept, while "_x" and "a-b" are dropped.
	 */
	override fun filterUserProperties(set: HashSet<String?>?) {
		(value as AnalyticsConnector).let { connector ->
			val listeners = connector.listeners
			if (listeners.containsKey("fiam") && listeners["fiam"] != null && set != null && !set.isEmpty()) {
				val eventNames = (connector.listeners["fiam"] as InAppListener).eventNames
				eventNames.clear()
				val accepted: HashSet<String> = HashSet<String>()
				loop@ for (element in set) {
					// The cap is checked before each element, so at most 50 distinct names are
					// added; duplicates collapse in the HashSet.
					if (accepted.size >= 50) {
						break
					}
					val nameMatcher: NameMatcher = NameValidation.matcher
					var name = element
					if (name == null || name.length == 0) {
						continue
					}
					// The first pass allows a leading letter or underscore (code point 95)
					// followed only by letters, digits or underscores, stepping by code point so
					// surrogate pairs count as one character.
					var codePointAt = name.codePointAt(0)
					if (!Character.isLetter(codePointAt)) {
						if (codePointAt != 95) {
							continue
						}
						codePointAt = 95
					}
					val length = name.length
					var charCount = Character.charCount(codePointAt)
					while (charCount < length) {
						val codePointAt1 = name.codePointAt(charCount)
						if (codePointAt1 != 95 && !Character.isLetterOrDigit(codePointAt1)) {
							continue@loop
						}
						charCount += Character.charCount(codePointAt1)
					}
					// The second pass repeats the scan but demands a leading letter, so names that
					// start with an underscore are dropped here.
					if (name.length != 0) {
						val codePointAt2 = name.codePointAt(0)
						if (Character.isLetter(codePointAt2)) {
							val length1 = name.length
							var offset = Character.charCount(codePointAt2)
							while (offset < length1) {
								val codePointAt3 = name.codePointAt(offset)
								if (codePointAt3 != 95 && !Character.isLetterOrDigit(codePointAt3)) {
									continue@loop
								}
								offset += Character.charCount(codePointAt3)
							}
							// When StringUtils.replace returns non-null, its result is stored in
							// place of the original name.
							val replace: String? = StringUtils.replace(name, StringUtils.sourceNames, StringUtils.targetNames)
							if (replace != null) {
								name = replace
							}
							accepted.add(name)
						}
					}
				}
				eventNames.addAll(accepted)
			}
			
			Unit
		}
	}
	
	/**
	 * The level minus one picks the channel: 1 gives debug, 2 the error family, 4 verbose, 5 the
	 * warning family, and anything else, including 3, gives info. Within a family,
	 * isExperimentEnabled picks the monitored channel; otherwise dataLimitedCs false picks the
	 * service channel, and true picks the plain one. For example, level 5 with both flags false
	 * gives serviceWarning.
	 */
	@Suppress("unused")
	fun logEventByLevel(
		level: Int,
		msg: String?,
		args: List<Any?>,
		isExperimentEnabled: Boolean,
		dataLimitedCs: Boolean,
	) {
		val levelIndex = level - 1
		val forwarder: RuntimeComponent = value as LogForwarder
		val channel: LogChannel
		if (levelIndex != 0) {
			if (levelIndex != 1) {
				if (levelIndex != 3) {
					if (levelIndex != 4) {
						val logger = (forwarder.runtime as MeasurementRuntime).logger
						MeasurementRuntime.ensureLogger(logger)
						channel = logger.info
					} else if (isExperimentEnabled) {
						val logger = (forwarder.runtime as MeasurementRuntime).logger
						MeasurementRuntime.ensureLogger(logger)
						channel = logger.monitoredWarning
					} else if (!dataLimitedCs) {
						val logger = (forwarder.runtime as MeasurementRuntime).logger
						MeasurementRuntime.ensureLogger(logger)
						channel = logger.serviceWarning
					} else {
						val logger = (forwarder.runtime as MeasurementRuntime).logger
						MeasurementRuntime.ensureLogger(logger)
						channel = logger.warning
					}
				} else {
					val logger = (forwarder.runtime as MeasurementRuntime).logger
					MeasurementRuntime.ensureLogger(logger)
					channel = logger.verbose
				}
			} else if (isExperimentEnabled) {
				val logger = (forwarder.runtime as MeasurementRuntime).logger
				MeasurementRuntime.ensureLogger(logger)
				channel = logger.monitoredError
			} else if (!dataLimitedCs) {
				val logger = (forwarder.runtime as MeasurementRuntime).logger
				MeasurementRuntime.ensureLogger(logger)
				channel = logger.serviceError
			} else {
				val logger = (forwarder.runtime as MeasurementRuntime).logger
				MeasurementRuntime.ensureLogger(logger)
				channel = logger.error
			}
		} else {
			val logger = (forwarder.runtime as MeasurementRuntime).logger
			MeasurementRuntime.ensureLogger(logger)
			channel = logger.debug
		}
		// One to three arguments go to the matching overload, and logWith takes its argument
		// before msg; with zero or more than three arguments only msg is logged.
		val size = args.size
		if (size != 1) {
			if (size != 2) {
				if (size != 3) {
					channel.log(msg)
					return
				}
				channel.logWithThree(msg, args[0], args[1], args[2])
				return
			}
			channel.logWithTwo(msg, args[0], args[1])
			return
		}
		channel.logWith(args[0], msg)
	}
	
	override fun setLinkUri(uri: Uri?) {
		ContentSupport.setLinkUri(value as ContentInfo.Builder, uri)
	}
	
	override fun setFlags(i: Int) {
		ContentSupport.setFlags(value as ContentInfo.Builder, i)
	}

	/**
	 * Finishes the platform builder and wraps the resulting ContentInfo in this module's wrapper
	 * types.
	 */
	override fun build(): ContentInfoWrapper {
		return ContentInfoWrapper(ContentInfoImpl((value as ContentInfo.Builder).build()))
	}

	/**
	 * Synchronizes on the cache object itself, so puts from every holder sharing that cache are
	 * serialized.
	 */
	fun cacheBitmap(key: String?, bitmap: Bitmap?) {
		synchronized(value as BitmapCache) {
			(value as BitmapCache).put(key, bitmap)
		}
	}
	
	/**
	 * The path is "/" plus the full method name. With a payload, the stream switches to GET and
	 * the payload is Base64-appended as a query; bytes {1, 2, 3} give "?AQID".
	 */
	@Suppress("unused")
	fun sendRequest(metadata: RequestMetadata?, payload: ByteArray?) {
		Tracing.startTask()
		try {
			var str = "/" + ((value as ClientStream).method.fullMethodName as String?)
			if (payload != null) {
				(value as ClientStream).useGet = true
				str = str + "?" + Encodings.base64.encode(payload)
			}
			// Headers are written while holding the stream state's own lock.
			synchronized((value as ClientStream).state.lock) {
				StreamWriter.writeHeaders((value as ClientStream).state, metadata, str)
			}
		} catch (e: Throwable) {
			// Any failure is rethrown after the tracing call, and an error thrown by that call is
			// attached to it as suppressed.
			try {
				Tracing.impl.javaClass
			} catch (e1: Throwable) {
				e.addSuppressed(e1)
			}
			throw e
		}
		Tracing.impl.javaClass
	}
	
	@Suppress("UNCHECKED_CAST")
	override fun toString(): String {
		when (this.kind) {
			11 -> {
				val sb = StringBuilder()
				val objectMapper = value as Array<String?>
				val length = objectMapper.size / 2
				for (i2 in 0 until length) {
					sb.append(objectMapper.getOrNull(i2 * 2))
					sb.append(": ")
					sb.append(objectMapper.getOrNull((i2 * 2) + 1))
					sb.append("\n")
				}
				return sb.toString()
			}
			15 -> {
				val stringBuilder: StringBuilder = StringBuilder("1")
				for (type in ConsentType.values()) {
					var source = (this.value as EnumMap<ConsentType, ConsentSource?>)[type]
					if (source == null) {
						source = ConsentSource.UNSET
					}
					stringBuilder.append(source.code)
				}
				return stringBuilder.toString()
			}
			else -> return super.toString()
		}
	}
	
	@Suppress("UNCHECKED_CAST")
	fun putConsentFromLevel(consentType: ConsentType, level: Int) {
		var source = ConsentSource.UNSET
		if (level != -30) {
			if (level != -20) {
				if (level == -10) {
					source = ConsentSource.MANIFEST
				} else if (level != 0) {
					if (level == 30) {
						source = ConsentSource.INITIALIZATION
					}
				} else {
					source = ConsentSource.API
				}
			} else {
				source = ConsentSource.API
			}
		} else {
			source = ConsentSource.TCF
		}
		(value as EnumMap<ConsentType, ConsentSource?>).put(consentType, source)
	}
	
	@Suppress("unused", "UNCHECKED_CAST")
	fun putConsent(consentType: ConsentType, consentStatus: ConsentSource?) {
		(value as EnumMap<ConsentType, ConsentSource?>).put(consentType, consentStatus)
	}
	
}
