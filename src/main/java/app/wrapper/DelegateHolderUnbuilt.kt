package app.wrapper

import activityresult.ActivityResult
import activityresult.ResultCallback
import adjust.SelectionAdjustment
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.timing.AnalyticsHost
import app.timing.SessionComponent
import billing.BillingOutcome
import billing.DetailsQueryResult
import billing.DetailsResponseListener
import billing.DetailsResult
import builtins.BuiltInsCustomizer
import callbacks.BodyCallback
import camera.CloseableProxy
import camera.SurfaceRequest
import camera.SurfaceRequestListener
import cameraview.CameraPreviewView
import cameraview.MeteringPointFactory
import cameraview.PreviewImplementation
import cameraview.StreamStateObserver
import cameraview.SurfaceViewImplementation
import cameraview.TextureViewImplementation
import checks.Preconditions
import com.android.billingclient.api.ProxyBillingActivityV2
import com.facebook.J_2
import com.facebook.s_2
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.internal.ads.kF
import com.google.android.gms.internal.consent_sdk.d_2
import com.google.android.gms.internal.play_billing.u_2
import com.google.android.gms.tasks.OnFailureListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.InitListener
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import com.vungle.ads.v_2
import com.vungle.mediation.VungleInterstitialAdapter
import compat.ContextCompatHelper
import coroutines.CompletableValue
import coroutines.CompletableValueImpl
import crash.CrashController
import crash.TaskAwaiter
import crash.UncaughtExceptionTask
import descriptors.ClassDescriptor
import descriptors.PackageFragmentDescriptor
import descriptors.PackageFragmentProvider
import descriptors.PackageFragmentProviders
import dispatch.SwitchContinuation
import dispatch.SwitchRunnable
import emoji.EmojiLoader
import emojistate.FixedBooleanState
import emojistate.InitStateCallback
import errors.RefreshException
import finders.ClassData
import finders.ClassDataFinder
import fragments.DeserializedPackageFragment
import futures.Completer
import futures.CompleterResolver
import futures.FutureCallback
import futures.ListFuture
import graph.Neighbors
import handles.HandleState
import http.Call
import http.CallAdapter
import http.CallFuture
import http.Converter
import input.ViewRunnable
import listeners.SwitchListener
import locks.SimpleLock
import names.ClassId
import okhttp3.ResponseBody
import org.json.JSONException
import ranges.TextRanges
import results.ResultListener
import selection.TextSelectionManager
import state.StateFactory
import state.StateHolder
import text.Strings
import text.TextFieldValue
import threading.Threads
import tokens.TokenRefresher
import types.KotlinType
import units.TextUnitTypes
import units.TextUnits
import java.lang.reflect.Type
import java.util.Optional
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

/**
 * The parts of [DelegateHolder] that stay out of the build, moved as they are: every interface
 * but Retrofit's converter, and the members over names that exist nowhere. Same constructors.
 */
open class DelegateHolderUnbuilt(
  @JvmField var delegate: Any? = null,
) : CallAdapter<Any?, CallFuture<Any?>>, Converter<ResponseBody, Optional<Any?>>, FutureCallback<Void?>,
  InitListener, ClassDataFinder, Neighbors<ClassDescriptor>, CompleterResolver<Any?>, v_2, ResultListener,
  SimpleLock, OnFailureListener, DetailsResponseListener, ResultCallback<ActivityResult>, SurfaceRequestListener {

  /**
   * Only one completer may ever be attached; a second call fails the state check instead of
   * replacing the first.
   */
  override fun setResult(completer: Completer<Any?>): Any {
    val future = delegate as ListFuture<Any?>
    Preconditions.checkState("The result can only set once!", future.completer == null)
    future.completer = completer
    return "ListFuture[$this]"
  }

  override fun provideSurface(request: SurfaceRequest) {
    // Off the main thread the request is re-posted to the view's main executor and handled there,
    // so everything below runs on the main thread.
    if (!Threads.isMainThread()) {
      ContextCompatHelper.getMainExecutor((delegate as CameraPreviewView).context)
        .execute(SwitchRunnable(14, this, request))
      return
    }
    com.facebook.appevents.j_2.l("PreviewView", "Surface requested by Preview.")
    val camera = request.camera
    (delegate as CameraPreviewView).cameraInfo = camera.getCameraInfoInternal()
    val factory: MeteringPointFactory = (delegate as CameraPreviewView).meteringPointFactory
    val rect: Rect = camera.getCameraControlInternal().getSensorRect()
    // The ratio is the sensor rect's width over its height, e.g. a 4000x3000 rect gives 4000/3000.
    factory.sensorRatio = Rational(rect.width(), rect.height())
    synchronized(factory) { factory.sensorRect = rect }
    request.setTransformationInfoListener(
      ContextCompatHelper.getMainExecutor((delegate as CameraPreviewView).context),
      SwitchListener(13, this, camera, request)
    )
    val view = delegate as CameraPreviewView
    val current = view.implementation
    val mode = view.implementationMode
    // Replace the implementation unless a surface view one can be kept.
    if (current !is SurfaceViewImplementation || CameraPreviewView.shouldUseTextureView(request, mode)) {
      val target = delegate as CameraPreviewView
      val implementation: PreviewImplementation
      if (CameraPreviewView.shouldUseTextureView(request, target.implementationMode)) {
        val owner = delegate as CameraPreviewView
        val textureImplementation = TextureViewImplementation(owner, owner.previewTransform)
        implementation = textureImplementation
        // A new texture implementation starts attached and with an empty holder for the next
        // frame's completer.
        textureImplementation.textureDetached = false
        textureImplementation.nextFrameCompleter = AtomicReference()
      } else {
        val owner = delegate as CameraPreviewView
        implementation = SurfaceViewImplementation(owner, owner.previewTransform)
      }
      target.implementation = implementation
    }
    val owner = delegate as CameraPreviewView
    // This must follow the replacement above so the observer tracks the implementation that will
    // serve the request.
    val observer = StreamStateObserver(camera.getCameraInfoInternal(), owner.streamState, owner.implementation)
    (delegate as CameraPreviewView).activeStreamStateObserver.set(observer)
    camera.getCameraState().addObserver(
      ContextCompatHelper.getMainExecutor((delegate as CameraPreviewView).context),
      observer
    )
    (delegate as CameraPreviewView).implementation.onSurfaceRequested(request, SwitchListener(14, this, observer, camera))
    // Repeated surface requests reuse the same content view, so it is added only when it is not
    // already a child.
    if ((delegate as CameraPreviewView).indexOfChild((delegate as CameraPreviewView).contentView) == -1) {
      (delegate as CameraPreviewView).addView((delegate as CameraPreviewView).contentView)
    }
  }

  /**
   * Keeps supertype order; each class supertype is swapped for its Java analogue when the
   * customizer has one, and classifiers that are not class descriptors are dropped.
   */
  override fun getSupertypes2(current: ClassDescriptor): Iterable<ClassDescriptor> {
    val customizer = delegate as BuiltInsCustomizer
    val supertypes: Collection<KotlinType> = current.getTypeConstructor().getSupertypes()
    val list = ArrayList<ClassDescriptor>()
    for (supertype in supertypes) {
      val classifier = supertype.getConstructor().getDeclarationDescriptor()
      var mapped: ClassDescriptor? = null
      val original = classifier?.getOriginal()
      val descriptor = original as? ClassDescriptor
      if (descriptor != null) {
        mapped = customizer.findJavaAnalogue(descriptor) ?: descriptor
      }
      if (mapped != null) {
        list.add(mapped)
      }
    }
    return list
  }

  override fun handleResult(billingResult: BillingOutcome?, queryResult: DetailsQueryResult?) {
    val deferred: CompletableValue<Any?> = delegate as CompletableValueImpl<Any?>
    // A null result or query throws here and the deferred value is never completed.
    val outcome = billingResult!!
    val items = queryResult!!.items
    deferred.complete(DetailsResult(outcome, items))
  }

  fun writeByte2(value: Byte) = (delegate as Parcel).writeByte(value)

  override fun createFuture(call: Call<Any?>): CallFuture<Any?> {
    val future = CallFuture(call)
    // The call is enqueued before the future is returned, so the caller does not start it.
    call.enqueue(BodyCallback(future, 2))
    return future
  }

  override fun getJavaType(): Type {
    return (delegate as Type)
  }

  fun writeFloat2(value: Float) = (delegate as Parcel).writeFloat(value)

  fun writeCompactLong(packed: Long) {
    // Writes a type code, followed by the value when the type is non-zero.
    val type = TextUnits.getType(packed)
    val isZeroType = TextUnitTypes.areEqual(type, 0L)
    // Zero type writes code 0, the two recognised types write 1 and 2.
    var code = 0
    if (!isZeroType) {
      if (TextUnitTypes.areEqual(type, 4294967296L)) {
        code = 1
      } else if (TextUnitTypes.areEqual(type, 8589934592L)) {
        code = 2
      }
    }
    writeByte2(code.toByte())
    // The float follows the code only for a non-zero type, so a reader must read the value only in
    // that case.
    if (!TextUnitTypes.areEqual(TextUnits.getType(packed), 0L)) {
      writeFloat2(TextUnits.getValue(packed))
    }
  }

  fun ensureInitialized(): StateHolder {
    val loader = EmojiLoader.getInstance()
    // When the loader's state is 1 a fixed true state is returned and no callback is registered;
    // otherwise the state starts false until the callback sets it.
    if (loader.getLoadState() == 1) {
      return FixedBooleanState(true)
    }
    val state = StateFactory.mutableStateOf(false)
    loader.registerInitCallback(InitStateCallback(state, this))
    return state
  }

  override fun onActivityResult(result: ActivityResult) {
    val activity = (delegate as ProxyBillingActivityV2)
    val intent = result.data
    val responseCode = u_2.e(intent, "ProxyBillingActivityV2").a
    val receiver = activity.e
    // The receiver gets the response code before the result is checked, so it is told even on
    // failure; extras are null when the intent is null.
    if (receiver != null) {
      receiver.send(responseCode, intent?.extras)
    }

    val resultCode = result.resultCode
    if (resultCode != Activity.RESULT_OK || responseCode != 0) {
      u_2.h(
        "ProxyBillingActivityV2",
        ("Alternative billing only dialog finished with resultCode $resultCode" +
          " and billing's responseCode: $responseCode"),
      )
    }
    // The proxy activity finishes in every case, success or not.
    activity.finish()
  }

  fun logEvent(bundle: Bundle?, eventName: String?) {
    val sdk = s_2.a
    // Events are forwarded only while this check passes; otherwise they are dropped.
    if (J_2.c()) {
      (delegate as com.facebook.appevents.l).g(bundle, eventName)
    }
  }

  override fun lock() {
    (delegate as ReentrantLock).lock()
  }

  fun handleUncaughtException(settings: d_2, thread: Thread, e: Throwable) {
    val controller = delegate as CrashController
    // Holding the controller's monitor makes concurrent uncaught exceptions get handled one at a
    // time.
    synchronized(controller) {
      val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
        Log.d("FirebaseCrashlytics", message, null)
      }
      val currentTimeMillis = System.currentTimeMillis()
      val queue = controller.workers.common
      val handlerTask = UncaughtExceptionTask(controller, currentTimeMillis, e, thread, settings)
      // Chains the handling onto the tail of the worker queue.
      val task = synchronized(queue.lock) {
        val next = queue.tail.continueWithTask(queue.executor, SwitchContinuation(handlerTask, 13))
        // The tail must be replaced under the same lock so the next queued task chains after this
        // one.
        queue.tail = next
        next
      }
      try {
        // Blocks the crashing thread until handling finishes; timeouts and other failures are
        // logged, not rethrown.
        TaskAwaiter.await(task)
      } catch (e1: TimeoutException) {
        Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
      } catch (e1: Exception) {
        Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e1)
      }
    }
  }

  fun refocusView() {
    (delegate as View?)?.run {
      // An editor view focuses itself; otherwise the currently focused view is used, then the
      // content view, and nothing happens if neither exists.
      val target = if (isInEditMode || onCheckIsTextEditor()) {
        requestFocus()
        this
      } else {
        rootView.findFocus()
      }
        ?: rootView.findViewById<View>(android.R.id.content)
        ?: return
      // Nothing is posted unless the target's window has focus.
      if (!target.hasWindowFocus()) return@run
      target.post(ViewRunnable(0, target))
    }
  }

  override fun onAdClicked(baseAd: BaseAd) {
    val adapter = delegate as VungleInterstitialAdapter
    // When the adapter has no listener the event is dropped.
    if (VungleInterstitialAdapter.j(adapter) != null) {
      VungleInterstitialAdapter.j(adapter).onAdClicked(adapter)
      // A click is also reported as the ad opening.
      VungleInterstitialAdapter.j(adapter).onAdOpened(adapter)
    }
  }

  override fun onAdEnd(baseAd: BaseAd) {
    // No-op
  }

  override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
    val error = VungleMediationAdapter.getAdError(adError)
    Log.w(VungleMediationAdapter.TAG, error.toString())
    val adapter = delegate as VungleInterstitialAdapter
    if (VungleInterstitialAdapter.j(adapter) != null) {
      VungleInterstitialAdapter.j(adapter).onAdFailedToLoad(adapter, error)
    }
  }

  /**
   * Play failures are only logged, never forwarded to the listener.
   */
  override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
    val error = VungleMediationAdapter.getAdError(adError)
    Log.w(VungleMediationAdapter.TAG, error.toString())
  }

  override fun onAdImpression(baseAd: BaseAd) {
    // No-op
  }

  override fun onAdLeftApplication(baseAd: BaseAd) {
    val adapter = delegate as VungleInterstitialAdapter
    if (VungleInterstitialAdapter.j(adapter) != null) {
      VungleInterstitialAdapter.j(adapter).onAdLeftApplication(adapter)
    }
  }

  override fun onAdLoaded(baseAd: BaseAd) {
    val adapter = delegate as VungleInterstitialAdapter
    if (VungleInterstitialAdapter.j(adapter) != null) {
      VungleInterstitialAdapter.j(adapter).onAdLoaded(adapter)
    }
  }

  override fun onAdStart(baseAd: BaseAd) {
    // No-op
  }

  override fun onFailure(e: Exception) {
    if (e !is RefreshException) {
      return
    }
    val logger = TokenRefresher.logger
    logger.debug("Failure to refresh token; scheduling refresh after failure")
    val refresher = (delegate as kF).c as TokenRefresher
    // Doubles the retry delay up to 960 seconds, otherwise starts again at 30.
    when (refresher.delaySeconds.toInt()) {
      30, 60, 120, 240, 480 -> refresher.delaySeconds = 2L * refresher.delaySeconds
      960 -> refresher.delaySeconds = 960L
      else -> refresher.delaySeconds = 30L
    }
    val currentTimeMillis = System.currentTimeMillis()
    // Example: with a 60 second delay the next refresh is 60000 ms after now.
    refresher.nextRefreshTimeMillis = refresher.delaySeconds * 1000L + currentTimeMillis
    logger.debug(Strings.concat(refresher.nextRefreshTimeMillis, "Scheduling refresh for "))
    refresher.handler.postDelayed(refresher.refreshRunnable, refresher.delaySeconds * 1000L)
  }

  override fun onInitFailed(ironSourceError: IronSourceError) {
    (delegate as InitializationCompleteCallback).onInitializationFailed(
      ironSourceError.errorMessage
    )
  }

  override fun onInitSuccess() {
    // The flag is set before the callback so the callback already sees initialization as done.
    IronSourceMediationAdapter.a.set(true)
    (delegate as InitializationCompleteCallback).onInitializationSucceeded()
  }

  override fun onSuccess(result: Void?) {
  }

  fun updateSelection(
    value: TextFieldValue, offset: Long, isStartHandle: Boolean, adjustment: SelectionAdjustment,
  ) {
    val manager = (delegate as TextSelectionManager)
    val selection = TextSelectionManager.computeSelection(
      manager,
      value,
      offset,
      isStartHandle,
      false,
      adjustment,
      false
    )
    // A collapsed selection, start equal to end, shows the cursor handle; any other range shows
    // selection handles.
    manager.setHandleState(
      if (TextRanges.isCollapsed(selection))
        HandleState.Cursor
      else
        HandleState.Selection
    )
  }

  /**
   * The instance monitor and the storage lock are both held while the preferences are cleared.
   */
  @Synchronized
  fun clearStorage() {
    val storage = delegate as InitResult
    val lock = storage.lock
    lock.lock()
    try {
      storage.preferences.edit().clear().apply()
    } finally {
      lock.unlock()
    }
  }

  fun restoreSessionIfForeground() {
    val component = delegate as SessionComponent
    component.checkOnWorkerThread()
    val host = component.host as AnalyticsHost
    val prefs = host.prefs
    AnalyticsHost.checkPrefs(prefs)
    // An expired session is marked pending; it starts now only if the process is in the
    // foreground, otherwise it stays pending for the next update.
    if (prefs.isSessionExpired(System.currentTimeMillis())) {
      val currentPrefs = host.prefs
      AnalyticsHost.checkPrefs(currentPrefs)
      currentPrefs.startPending.set(true)
      val info = ActivityManager.RunningAppProcessInfo()
      ActivityManager.getMyMemoryState(info)
      if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        val log = host.log
        AnalyticsHost.checkLog(log)
        log.debug.log("Detected application was in foreground")
        startSession(System.currentTimeMillis())
      }
    }
  }

  fun updateSession(timeMillis: Long) {
    val component = delegate as SessionComponent
    component.checkOnWorkerThread()
    component.checkInitialized()
    val host = component.host as AnalyticsHost
    val prefs = host.prefs
    AnalyticsHost.checkPrefs(prefs)
    // Expiry marks a start as pending and invalidates the session store before the activity time
    // moves forward.
    if (prefs.isSessionExpired(timeMillis)) {
      AnalyticsHost.checkPrefs(prefs)
      prefs.startPending.set(true)
      host.getSessionStore().invalidate()
    }
    AnalyticsHost.checkPrefs(prefs)
    prefs.lastActivityTime.set(timeMillis)
    // A pending start, whether set here or earlier, is handled on this update.
    if (prefs.startPending.get()) {
      startSession(timeMillis)
    }
  }

  fun startSession(timeMillis: Long) {
    val component = delegate as SessionComponent
    component.checkOnWorkerThread()
    val host = component.host as AnalyticsHost
    // When disabled nothing changes, so a pending start stays pending and is retried later.
    if (host.isEnabled()) {
      val prefs = host.prefs
      AnalyticsHost.checkPrefs(prefs)
      prefs.lastActivityTime.set(timeMillis)
      val elapsedRealtime = SystemClock.elapsedRealtime()
      val log = host.log
      AnalyticsHost.checkLog(log)
      log.debug.logValue(elapsedRealtime, "Session started, time")
      // The session id is the time in whole seconds, e.g. 12345 ms gives 12.
      val sessionId = timeMillis / 1000L
      val boxedSessionId: Long? = sessionId
      val events = host.eventLogger
      AnalyticsHost.checkEventLogger(events)
      events.setUserProperty(timeMillis, boxedSessionId, "auto", "_sid")
      AnalyticsHost.checkPrefs(prefs)
      prefs.sessionId.set(sessionId)
      // The pending flag is cleared before the start event is logged.
      prefs.startPending.set(false)
      val bundle = Bundle()
      bundle.putLong("_sid", sessionId)
      AnalyticsHost.checkEventLogger(events)
      events.logEvent(timeMillis, bundle, "auto", "_s")
      val referrer = prefs.referrer.get()
      // The referrer event is skipped when the referrer is null or empty.
      if (!TextUtils.isEmpty(referrer)) {
        val referrerBundle = Bundle()
        referrerBundle.putString("_ffr", referrer)
        AnalyticsHost.checkEventLogger(events)
        events.logEvent(timeMillis, referrerBundle, "auto", "_ssr")
      }
    }
  }

  override fun unlock() {
    (delegate as ReentrantLock).unlock()
  }

  override fun findClassByClassId(classId: ClassId): ClassData? {
    val provider = delegate as PackageFragmentProvider
    val packageFqName = classId.getPackageFqName()
    // Returns the first match in the provider's fragment order; fragments that are not
    // deserialized are skipped, and null means no fragment knows the class.
    for (fragment in PackageFragmentProviders.packageFragments(provider, packageFqName) as ArrayList<PackageFragmentDescriptor>) {
      if (fragment is DeserializedPackageFragment) {
        val data = fragment.classDataFinder.findClassByClassId(classId)
        if (data != null) {
          return data
        }
      }
    }
    return null
  }

  override fun onFailure(e: Throwable) {
    (delegate as CloseableProxy).close()
  }

  constructor(context: Context, mode: Int) : this(null) {
    // Mode 29 backs the holder with an event logger; every other mode backs it with the sign-in
    // storage.
    when (mode) {
      29 -> {
        val logger = com.facebook.appevents.l(context, null)
        delegate = logger
      }
      else -> {
        val storage = InitResult.getInstance(context)
        delegate = storage
        // The default account is loaded before its saved options are looked up, since the key is
        // built from that account.
        storage.loadDefaultAccount()
        val defaultAccount = storage.getValue("defaultGoogleSignInAccount")
        if (!TextUtils.isEmpty(defaultAccount)) {
          val signInOptionsString = storage.getValue(InitResult.buildKey("googleSignInOptions", defaultAccount))
          if (signInOptionsString != null) {
            try {
              // The parsed options are not kept.
              GoogleSignInOptions.b(signInOptionsString)
            } catch (e: JSONException) {
              // Malformed saved options are ignored.
            }
          }
        }
      }
    }
  }

  companion object {
    @JvmField
    var instance: DelegateHolderUnbuilt? = null

    @JvmStatic
    @Synchronized
    fun getInstance(context: Context): DelegateHolderUnbuilt {
      // The application context is used so the shared instance never holds on to an activity.
      val applicationContext = context.applicationContext
      synchronized(DelegateHolderUnbuilt::class.java) {
        var holder = instance
        if (holder == null) {
          // Only the first caller creates the instance, always in storage mode; later contexts are
          // ignored.
          holder = DelegateHolderUnbuilt(applicationContext, 0)
          instance = holder
        }
        return holder
      }
    }
  }
}
