/*
 * Holds one value of any type, and each method casts it to the type its role needs: a suspend
 * block run as a flow body, a method result answered from a permission outcome, or an engine
 * wrapper asked for an instance across security providers. The secondary constructors build the
 * value from a counter, device quirks or a capture session. Only the methods matching the chosen
 * constructor can succeed; the others throw ClassCastException.
 */
package app.plugin.video

import android.hardware.camera2.CameraCaptureSession
import android.os.Build
import android.os.Handler
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.core.impl.Quirks
import binding.ChannelBinding
import binding.HandlerAdapter
import app.crypto.EnginePolicy
import app.crypto.EngineWrapper
import app.bridge.DispatchAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import inject.ValueSupplier
import java.security.GeneralSecurityException
import java.security.Security
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import app.flutter.common.BinaryMessenger
import quirks.DeviceQuirkList
import result.MethodResult
import safe.SafeCollector
import sessionbase.CaptureSessionBaseImpl
import sessioncompat.CaptureSessionApi28Impl
import sessioncompat.CaptureSessionHandlerParams
import sink.EventSinkAdapter
import state.CounterSource

class VideoEventHandler(@JvmField val value: Any?) : EnginePolicy, Flow<Any?>, ValueSupplier {
    constructor(counterSource: CounterSource) : this(AtomicInteger(0))
    constructor() : this(DeviceQuirkList.QUIRKS.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?)
    constructor(quirks: Quirks) : this((quirks.get(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?)?.range)
    constructor(captureSession: CameraCaptureSession, handler: Handler?) : this(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CaptureSessionApi28Impl(captureSession, null)
        } else {
            CaptureSessionBaseImpl(captureSession, CaptureSessionHandlerParams(handler))
        }
    )
    /**
     * The named argument selects the primary constructor; a positional call would resolve back to
     * this overload.
     */
    constructor(block: suspend (FlowCollector<Any?>) -> Unit) : this(value = block)

    override fun get(): Any? = value

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The collector carries the current coroutine context, and the finally block releases it
        // whether the block returns or throws.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (value as suspend (FlowCollector<Any?>) -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    // A null error code means the camera permission was granted.
    fun onPermissionResult(errorCode: String?) {
        val result = value as MethodResult
        // A denial answers success(false) rather than an error; only a pending request or an
        // unrecognized code reports an error.
        when (errorCode) {
            null -> result.success(true)
            "MOBILE_SCANNER_CAMERA_PERMISSION_DENIED" -> result.success(false)
            "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING" -> result.error(
                "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING",
                "Another request is ongoing and multiple requests cannot be handled at once.",
                null,
            )
            else -> result.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null)
        }
    }

    // Tries the preferred providers in order; the first failure is reported if none works.
    @Throws(GeneralSecurityException::class)
    override fun getInstance(algorithm: String): Any {
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        // Providers that are not installed are dropped, and the rest keep their listed order; if
        // none is installed, the loop is skipped and the exception below has a null cause.
        val providers = providerNames.mapNotNull(Security::getProvider)
        var firstException: Exception? = null
        for (provider in providers) {
            try {
                return (value as EngineWrapper).getInstance(algorithm, provider)
            } catch (exception: Exception) {
                // Only the first failure is kept: if the first and second providers both throw,
                // the first one's exception becomes the cause.
                if (firstException == null) {
                    firstException = exception
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", firstException)
    }

    companion object {
        @JvmStatic
        fun setUpEventChannel(binaryMessenger: BinaryMessenger, instanceName: String): VideoEventHandler {
            val source = DispatchAdapter(21)
            val sinkAdapter = EventSinkAdapter(source)
            // An empty instance name gives the bare channel name; otherwise the name is appended
            // after a dot, so instance "a" uses ...videoEvents.a.
            val channelName =
                if (instanceName.isNotEmpty()) "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents.$instanceName" else "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents"
            val channel = ChannelBinding(binaryMessenger, channelName, EventCodec.INSTANCE, 23)
            channel.setHandler(HandlerAdapter(24, sinkAdapter))
            // The returned handler holds the same source that the sink adapter wraps.
            return VideoEventHandler(source)
        }
    }
}
