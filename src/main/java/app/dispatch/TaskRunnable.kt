/*
 * Runs one of many small callbacks picked by an integer type code, so a single Runnable class can
 * be posted to executors and handlers for camera surfaces, audio recording, RTSP messaging, image
 * compression, platform channel events and task completion. The constructor stores the code and
 * two untyped payloads. run() casts first and second to whatever its branch expects, so each code
 * has a fixed pair of payload types that callers must match. Before looking at the code, run()
 * checks whether first is a CaptureCallback. Code 22 hands an RTSP message, already split into
 * lines, to handleRtspResponse; any code outside 0 to 28 falls through to the messaging background
 * handler.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.MediaFormat
import android.net.Uri
import android.util.Size
import android.view.Surface
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.common.collect.ImmutableList
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import io.flutter.plugins.googlemaps.h2_2
import app.core.ImageCompressLogger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * type selects the branch in run(), and first and second are cast there without checks, so a
 * payload of the wrong class makes run() throw ClassCastException on the thread that runs it.
 */
class TaskRunnable(val type:Int,val first:Any?,val second:Any?):Runnable {
    /**
     * Always builds task 23, which writes bytes to writer.out. The lines argument is ignored.
     */
    constructor(writer: j3.MessageWriter?,bytes:ByteArray?,lines:List<*>?): this(23,writer,bytes)
    /**
     * Capture started: whatever the type, a task that holds a CaptureCallback runs the callback's
     * target where it is posted.
     */
    constructor(type:Int,callback:CaptureCallback): this(type,callback,null)
    /**
     * Reached from type 22. first holds the RtspClient in its Z field, and second is one message
     * as a list of lines: a start line, header lines, an empty line and then body lines. A
     * response updates the client's state and may send a follow-up request, while a server request
     * is answered with 405.
     */
    private fun handleRtspResponse(){
        val listener= first as fe.a_2
        val messageLines= second as ImmutableList<*>
        val client=listener.Z as j3.RtspClient
        val sender=client.sender
        val pendingRequests=client.pendingRequests
        // messageLines[0] is the start line. If it matches the status-line pattern, the message is a
        // response to our request; otherwise it is a request sent by the server.
        val statusLineMatcher = j3.RtspMessageUtil.STATUS_LINE.matcher(messageLines[0] as CharSequence)
        if (statusLineMatcher.matches()) {
            // A fresh matcher is needed to read group(1), the status code. This parse and the
            // header and CSeq parsing below sit outside the try, so a malformed message throws out
            // of run() instead of reaching j3.RtspClient.reportError.
            val matcher = j3.RtspMessageUtil.STATUS_LINE.matcher(messageLines[0] as CharSequence)
            k8.Preconditions.checkArgument(matcher.matches())
            val statusCode: Int = matcher.group(1)!!.toInt()

            // Split headers and body.
            val emptyLineIndex: Int = messageLines.indexOf("")
            k8.Preconditions.checkArgument(emptyLineIndex > 0)
            val headers = messageLines.subList(1, emptyLineIndex)

            val headerBuilder = TargetAdapter(21)
            headerBuilder.parseHeaders(headers)
            val rtspHeaders = j3.RtspHeaders(headerBuilder)

            val body = u2.Joiner(j3.RtspMessageUtil.CRLF, 1).join(messageLines.subList(emptyLineIndex + 1, messageLines.size))

            // Look up the pending request by its sequence number.
            val cSeq: Int= rtspHeaders.get("CSeq")!!.toInt()
            val sessionListener = client.sessionListener
            // A response whose CSeq has no pending request is dropped without any report.
            val request = pendingRequests.get(cSeq) as j3.RtspRequest?
            if (request != null) {
                // The entry is removed before handling, so a second response with the same CSeq
                // finds nothing and is ignored.
                pendingRequests.remove(cSeq)
                val method = request.method
                try {
                    // status comes from the response, and method comes from the stored request it
                    // answers.
                    when (statusCode) {
                        200 -> {
                            // A method code not listed here throws IllegalStateException, which
                            // the catch clauses below do not handle, so it leaves run().
                            when (method) {
                                1, 3, 7, 8, 9, 11, 12 -> { }
                                2 -> {
                                    // The body of a method 2 reply is parsed as a session
                                    // description and passed on with the response headers.
                                    listener.onDescribeResponse(fe.a_2(rtspHeaders, j3.SessionDescription.parse(body), 22, false))
                                }
                                4 -> {
                                    val publicMethods = ImmutableList.copyOf(j3.RtspMessageUtil.parsePublicHeader(rtspHeaders.get("Public")))
                                    // Once a keep-alive exists (client.keepAlive is set in the method
                                    // 6 branch), a method 4 reply starts nothing further.
                                    if (client.keepAlive != null) {
                                        return
                                    }
                                    // An empty Public list gives no information, so DESCRIBE is
                                    // still tried. Only a non-empty list that lacks method 2 ends
                                    // the session with an error.
                                    if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                        sessionListener.onSessionError("DESCRIBE not supported.", null)
                                        return
                                    }
                                    // The follow-up is a method 2 request to the current uri and
                                    // session id, asking for application/sdp.
                                    sender.send(
                                        sender.buildRequest(2, client.sessionId, x9.ImmutableMap.create(1, arrayOf<Any?>("Accept", "application/sdp"), null), client.uri))
                                    return
                                }
                                5 -> listener.onPauseSuccess()
                                6 -> {
                                    // If the Range header is absent, j3.NptRange.DEFAULT is used,
                                    // and its start time is what reaches onPlaybackStarted.
                                    val rangeHeader:String?= rtspHeaders.get("Range")
                                    val playbackRange =
                                        if (rangeHeader == null) j3.NptRange.DEFAULT else j3.NptRange.parse(rangeHeader)
                                    var rtpInfo: ImmutableList<*>
                                    try {
                                        val rtpInfoHeader = rtspHeaders.get("RTP-Info")
                                        rtpInfo = if (rtpInfoHeader == null) {
                                            ImmutableList.of<Any>()
                                        } else {
                                            j3.RtpInfoParser.parse(client.uri,rtpInfoHeader)
                                        }
                                    } catch (e: q2.ParserException) {
                                        // Failed to parse rtpInfo: use an empty list.
                                        rtpInfo = ImmutableList.of<Any>()
                                    }
                                    val rtpInfoList = ImmutableList.copyOf(rtpInfo)
                                    val state = client.state
                                    // Playback may start only from state 1 or 2. Any other state
                                    // throws IllegalStateException, which is not caught here.
                                    k8.Preconditions.checkState(state == 1 || state == 2)
                                    client.state = 2
                                    if (client.keepAlive == null) {
                                        // The keep-alive period is half of sessionTimeoutMs, which
                                        // comes from the Session header in the method 10 branch.
                                        // With a timeout of 60000 the delay is 30000.
                                        val keepAliveDelay = client.sessionTimeoutMs / 2L
                                        val keepAlive = j3.KeepAliveMonitor(client, keepAliveDelay)
                                        client.keepAlive = keepAlive
                                        // The started flag keeps a second post from scheduling a
                                        // duplicate keep-alive.
                                        if (!keepAlive.started) {
                                            keepAlive.started = true
                                            keepAlive.handler.postDelayed(keepAlive, keepAliveDelay)
                                        }
                                    }
                                    client.p0 = -9223372036854775807L
                                    // The range start is converted from milliseconds to
                                    // microseconds, and the RTP-Info list may be empty when the
                                    // header was absent or unparsable.
                                    client.playbackListener.onPlaybackStarted(t2.MediaUtil.msToUs(playbackRange.startTimeMs), rtpInfoList)
                                }
                                10 -> {
                                    val sessionHeader = rtspHeaders.get("Session")
                                    val transportHeader = rtspHeaders.get("Transport")
                                    // Both headers are mandatory. The exception is caught below
                                    // and reported through j3.RtspClient.reportError.
                                    if (sessionHeader == null || transportHeader == null) {
                                        throw q2.ParserException.create("Missing mandatory session or transport header", null)
                                    }
                                    // checkState rejects a setup reply once the state is -1. The
                                    // parsed id and timeout are stored before continueSetup()
                                    // runs, so later requests and the keep-alive delay can use
                                    // them.
                                    val session = j3.RtspMessageUtil.parseSessionHeader(sessionHeader)
                                    k8.Preconditions.checkState(client.state != -1)
                                    client.state = 1
                                    client.sessionId = session.id as String
                                    client.sessionTimeoutMs = session.timeoutMs
                                    client.continueSetup()
                                }
                                else -> throw IllegalStateException()
                            }
                        }
                        // A redirect resets the state to 0 unless it is already -1, and keeps the
                        // state at -1 if it is.
                        301, 302 -> {
                            if (client.state != -1) {
                                client.state = 0
                            }
                            val locationHeader:String?= rtspHeaders.get("Location")
                            if (locationHeader == null) {
                                sessionListener.onSessionError("Redirection without new location.", null)
                                return
                            }

                            // The new Location replaces client.uri for every later request.
                            // userInfo is replaced only when the new uri carries its own, so
                            // earlier credentials stay in place otherwise.
                            client.uri= Uri.parse(locationHeader)
                            val userInfo = j3.RtspMessageUtil.parseUserInfo(client.uri)
                            if (userInfo != null) {
                                client.userInfo = userInfo
                            }
                            // After a redirect, the exchange restarts with a method 2 request to
                            // the new uri.
                            sender.send(
                                sender.buildRequest(2, client.sessionId, x9.ImmutableMap.create(1, arrayOf<Any?>("Accept", "application/sdp"), null), client.uri))
                            return
                        }
                        401 /* Unauthorized */ -> {
                            // With no credentials, or after one retry (authRetried), a 401
                            // becomes an error instead of another retry.
                            if (client.userInfo== null || client.authRetried) {
                                // Unexpected Unauthorized response.
                                j3.RtspClient.reportError(client, a3.RtspPlaybackException(
                                    j3.RtspMessageUtil.toMethodString(method) + " " + statusCode
                                ))
                                return
                            }
                            // Every WWW-Authenticate value is read from the multimap under the
                            // canonical header name, not only the first one.
                            val authenticateHeaders = rtspHeaders.multimap.get(j3.RtspHeaders.canonicalName("WWW-Authenticate"))
                            if (authenticateHeaders.isEmpty()) {
                                // This ParserException is caught below and reported as
                                // a3.RtspPlaybackException.
                                throw q2.ParserException.create(
                                    "Missing WWW-Authenticate header in a 401 response.",
                                    null
                                )
                            }
                            // Takes the first header whose parsed type is 2. If none has that
                            // type, the last parsed header stays in client.authInfo.
                            for (i in 0 until authenticateHeaders.size) {
                                val authInfo = j3.RtspMessageUtil.parseAuthHeader(authenticateHeaders[i] as String)
                                client.authInfo = authInfo
                                if (authInfo.type == 2) {
                                    break
                                }
                            }
                            // Retries with the chosen auth info. Setting authRetried makes a
                            // further 401 end in an error.
                            sender.retryLastRequest()
                            client.authRetried=true
                        }
                        461 /* Unsupported Transport */ -> {
                            // The message is the request's method name, a space and the status
                            // code.
                            val errorMessage: String = j3.RtspMessageUtil.toMethodString(method) + " " + statusCode
                            // A request without Transport counts as one without "TCP".
                            val transportHeader=request.headers.get("Transport")
                            // Only a setup (method 10) over a transport without "TCP" yields
                            // j3.UnsupportedTransportException. Every other 461 yields
                            // a3.RtspPlaybackException.
                            val error= if(method==10&&!(transportHeader?.contains("TCP") ?: false)) j3.UnsupportedTransportException(errorMessage) else a3.RtspPlaybackException(errorMessage)
                            // Unlike the 401 branch, a 461 ends here without any retry.
                            j3.RtspClient.reportError(client,error)
                        }
                        else -> j3.RtspClient.reportError(client,
                            a3.RtspPlaybackException(
                                j3.RtspMessageUtil.toMethodString(method) + " " + statusCode
                            ))
                    }

                } catch (e: q2.ParserException) {
                    // Parse failures inside the response handling are turned into one playback
                    // error for the client and are not rethrown.
                    j3.RtspClient.reportError(client, a3.RtspPlaybackException(e))
                } catch (e: IllegalArgumentException) {
                    // IllegalArgumentException from checkArgument calls or parsers inside the try
                    // is reported the same way.
                    j3.RtspClient.reportError(client, a3.RtspPlaybackException(e))
                }
            }
        } else {
            // A request sent by the server: answered with 405.
            val matcher = j3.RtspMessageUtil.REQUEST_LINE.matcher(messageLines[0] as CharSequence)
            // A start line that matches neither the status-line nor the request-line pattern fails
            // here with IllegalArgumentException.
            k8.Preconditions.checkArgument(matcher.matches())
            j3.RtspMessageUtil.parseMethod(matcher.group(1)!!)
            Uri.parse(matcher.group(2)!!)

            // Split headers and body.
            val emptyLineIndex: Int = messageLines.indexOf("")
            k8.Preconditions.checkArgument(emptyLineIndex > 0)
            val headers = messageLines.subList(1, emptyLineIndex)

            val headerBuilder = TargetAdapter(21)
            headerBuilder.parseHeaders(headers)
            val rtspHeaders = j3.RtspHeaders(headerBuilder)

            u2.Joiner(j3.RtspMessageUtil.CRLF, 1).join(messageLines.subList(emptyLineIndex + 1, messageLines.size))

            // The server's CSeq is echoed in the 405 reply so the server can match it to its
            // request.
            val cSeq: Int= rtspHeaders.get("CSeq")!!.toInt()
            val sessionClient = sender.client as j3.RtspClient
            // The reply headers are built from the client's user agent, the echoed CSeq and the
            // current session id.
            val responseHeaders = j3.RtspHeaders(TargetAdapter(sessionClient.userAgent, cSeq, sessionClient.sessionId))
            val response = a3.RtspResponse()
            response.status = 405
            response.headers = responseHeaders
            response.body = ""
            val responseHeaderValues = response.headers as j3.RtspHeaders
            val status = response.status
            // A reply cannot be serialized without a CSeq header.
            k8.Preconditions.checkArgument(responseHeaderValues.get("CSeq") != null)
            val lines = ImmutableList.builderWithExpectedSize<Any>(4)
            // status is always 405 at this point, so the phrase is "Method Not Allowed". A status
            // not listed here would throw IllegalArgumentException.
            val reasonPhrase = when (status) {
                200 -> "OK"
                461 -> "Unsupported Transport"
                500 -> "Internal Server Error"
                505 -> "RTSP Version Not Supported"
                301 -> "Move Permanently"
                302 -> "Move Temporarily"
                400 -> "Bad Request"
                401 -> "Unauthorized"
                404 -> "Not Found"
                405 -> "Method Not Allowed"
                454 -> "Session Not Found"
                455 -> "Method Not Valid In This State"
                456 -> "Header Field Not Valid"
                457 -> "Invalid Range"
                else -> throw IllegalArgumentException()
            }
            // With status 405 the first line is "RTSP/1.0 405 Method Not Allowed".
            lines.add("RTSP/1.0 " + status + " " + reasonPhrase)
            val headerMap = responseHeaderValues.multimap
            // Each header name gives one "name: value" line per value. Locale.US keeps the
            // formatting independent of the device locale.
            val iterator = headerMap.keyMap.keys.iterator()
            while (iterator.hasNext()) {
                val name = iterator.next() as String
                val values = headerMap.get(name)
                for (i in 0 until values.size) {
                    lines.add(String.format(Locale.US, "%s: %s", name, values[i]))
                }
            }
            // The empty line ends the headers, and the empty body follows it.
            lines.add("")
            lines.add(response.body as String)
            sessionClient.writer.send(lines.build())
            // Keeps our next CSeq above the server's. With nextCSeq = 3 and a server CSeq of 7,
            // nextCSeq becomes 8.
            sender.nextCSeq = Math.max(sender.nextCSeq, cSeq + 1)
        }
    }

    /**
     * The CaptureCallback check comes before the switch, so type is ignored for such tasks, and
     * the callback's target must be a Runnable.
     */
    override fun run() {
        if (first is CaptureCallback) return (first.target as Runnable).run()
        when(type){
            0->{
                // Types 0 and 2 differ only in the reader class that is handed to the listener.
                val reader= first as a0.AndroidImageReaderProxy
                val listener=second as androidx.camera.core.impl.OnImageAvailableListener
                listener.onImageAvailable(reader)
            }
            1 ->{
                val a= first as a0.q1_2
                // second may be null, in which case e() is called only on first.
                val b=second as a0.q1_2?
                a.e()
                if(b!=null){
                    b.e()
                }
            }
            2 ->{
                val reader= first as a0.SafeCloseImageReaderProxy
                val listener=second as androidx.camera.core.impl.OnImageAvailableListener
                listener.onImageAvailable(reader)
            }
            3 ->
            {
                val provider= first as a0.SurfaceProvider
                val request=second as a0.SurfaceRequest
                provider.onSurfaceRequested(request)
            }
            4 ->{
                // The latch is counted down after a successful start and again in finally. A
                // thread waiting on it is therefore released both when recording starts and when
                // setup fails, and the extra countDown on a zero count has no effect.
                val recorder= first as ad.AudioRecorder
                val latch=second as CountDownLatch
                // source and encoder stay null until each is created, and the finally block passes
                // them on as they are, so a setup failure still releases what was made.
                var audioSource: uc.AudioSource?=null
                var encoder: yc.AudioEncoder?=null
                try {
                    var error:Exception?=null
                    try {
                        // The codec factory builds the encoder and its MediaFormat from
                        // recorder.config, and the AudioSource uses that format. Any exception in
                        // these steps is stored in error, and the recording loop is skipped.
                        val codecSetup = recorder.codecFactory().create(
                            recorder.config,
                            recorder)
                        encoder=codecSetup.encoder as yc.AudioEncoder
                        val codecFormat= codecSetup.format as MediaFormat
                        audioSource=uc.AudioSource(recorder.config, codecFormat)
                        audioSource.record.startRecording()
                    }catch (e:Exception){
                        error=e
                    }
                    if(error==null){
                        try{
                            val activeEncoder=encoder!!
                            val activeSource=audioSource!!
                            activeEncoder.start()
                            recorder.source=activeSource
                            recorder.onStarted()
                            latch.countDown()
                            // Chunks are read and encoded until isRecording() turns false. An
                            // empty read is skipped without calling the encoder.
                            while(recorder.isRecording()){
                                // While paused, PAUSE is reported once and the thread blocks on
                                // recorder.pauseSemaphore until released.
                                if(recorder.g!=null&&recorder.paused.get()){
                                    recorder.listener.events.onStateChanged(uc.RecordState.PAUSE)
                                    recorder.pauseSemaphore.acquire()
                                    continue
                                }

                                val byteArray= activeSource.read()
                                if(byteArray.size==0)continue
                                activeEncoder.encode(byteArray)
                            }
                        }catch (e:Exception){
                            error=e
                        }
                    }
                    // An error from setup or from the loop reaches listener.onError once, before
                    // cleanup runs.
                    if(error!=null){
                        recorder.listener.onError(error)
                    }
                }finally {
                    // The cleanup runs even when onError throws: recorder.source is cleared and
                    // release receives whatever was created, possibly null.
                    latch.countDown()
                    recorder.source=null
                    recorder.release(audioSource,encoder)
                }
            }
            5 ->{
                val surface= first as androidx.camera.core.impl.DeferrableSurface
                val trace= second as String
                try {
                    // Blocks until surface.terminationFuture completes. An exception there is logged with the
                    // captured trace and rethrown out of run().
                    surface.terminationFuture.get()
                    // On normal termination, the global used count drops by one and is logged next
                    // to the total count.
                    surface.logCounts(androidx.camera.core.impl.DeferrableSurface.USED_COUNT.decrementAndGet(),"Surface terminated",
                        androidx.camera.core.impl.DeferrableSurface.TOTAL_COUNT.get())
                }catch (e:Exception){
                    a0.Logger.error("DeferrableSurface", "Unexpected surface termination for $surface\nStack Trace:\n$trace")
                    // surface.closed and surface.useCount are read under surface.lock for the message.
                    synchronized(surface.lock){
                        throw IllegalArgumentException(
                            java.lang.String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, surface.closed, surface.useCount
                            ), e
                        )

                    }
                }

            }
            6 -> {
                val service= first as JobInfoSchedulerService
                val params=second as JobParameters
                // In the Android JobService API, false here means the job is not to be
                // rescheduled.
                service.jobFinished(params,false)
            }
            7->{
                // In types 7 to 9, a null EventSink in holder.Y means the value or error is
                // dropped.
                val holder= first as com.google.crypto.tink.internal.i0_2
                val bytes=second as ByteArray
                (holder.Y as fe.EventSink?)?.success(bytes)
            }
            8->{
                val holder= first as a0.x1_2
                val state=second as uc.RecordState
                (holder.Y as fe.EventSink?)?.success(state.id())
            }
            9->{
                val holder= first as a0.x1_2
                val error=second as Exception
                (holder.Y as fe.EventSink?)?.error("-1", error.message, error)
            }
            10->{
                val callback= first as c1.TypefaceCallback
                val typeface=second as Typeface
                callback.onTypefaceRetrieved(typeface)
            }
            11->{
                val activity= first as SignInHubActivity
                val b=second as d.y
                activity.X.a(d.g_2(b,activity))
            }
            12-> {
                val a= first as d3.q_2
                val b=second as d3.j_2
                val holder=a.Z
                ((holder.Y as d3.k_2).Y.a0.get(b.j0) as e3.b_2).c(true)
            }
            13->{
                val session= first as e3.b_2
                val uri=second as Uri
                session.f0=false
                session.d(uri)
            }
            14->{
                val a= first as androidx.camera.core.impl.c1_2
                val task=second as TaskRunnable
                (a.b0 as g3.l_2).i()
                val lock=a.a0 as g3.f_2
                // lock.b() and task.run() execute under the same monitor.
                synchronized(lock.a){
                        lock.b()
                        task.run()
                }
            }
            15->{
                val a= first as g3.q_2
                val b=second as t.s_2
                // The result of a.S(b, a.u0, 0) is stored in the holder a.A0.
                a.A0.set(a.S(b,a.u0,0))
            }
            16->{

                val a= first as gd.g_2
                val b=second as gd.f_2
                // b.b runs before b is stored in a.f, and a.e runs after it.
                b.b.run()
                a.f=b
                a.e.run()
            }
            17->{
                val a= first as gd.i
                val b=second as gd.g_2
                synchronized(a){
                    // The snapshot is taken before b is added to a.Y. a.g then runs for b and for
                    // each member present before it, all under the monitor of a.
                    val snapshot = HashSet<Any?>(a.Y)
                    a.Z.remove(b)
                    a.Y.add(b)
                    val record= b.f
                    val holder= record?.a
                    if(record==null ||holder==null||!(holder.Y as gd.e_2).j()){
                        val currentRecord =b.f
                        if(currentRecord?.a()!=null){
                            a.d0.remove(b.f?.a())
                        }
                    }
                    a.g(b)
                    for(entry in snapshot){
                        a.g(entry as gd.g_2)
                    }
                }
            }
            18->{
                val tileProvider= first as h2_2
                val point=second as io.flutter.plugins.googlemaps.r1_2
                val controller= tileProvider.controller as a0.x1_2
                val api=controller.Y as fe.a_2
                val tileOverlayId=controller.a0_3 as String
                // zoom is widened to Long before it joins the channel arguments.
                val zoom= tileProvider.zoom.toLong()
                // The channel name is the fixed prefix plus the suffix held in api.Z.
                val channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile"+(api.Z as String)
                val channel = nb.BasicMessageChannel(api.Y as fe.g_2, channelName, io.flutter.plugins.googlemaps.e0_2.codec, null)
                // Argument order is (tileOverlayId, point, zoom).
                val args = arrayListOf<Any?>(tileOverlayId,point,zoom)
                // The reply goes to a0.y, which is given the tile provider and the channel name.
                channel.send(args, a0.y(10,tileProvider, channelName))
            }
            19->{
                val processor= first as j0.SurfaceProcessor
                val output=second as j0.SurfaceOutput
                // The surface is kept in outputSurfaces under its output.
                val surface=output.getSurface(processor.glExecutor,f0.OutputCloseListener(1,processor,output))
                // The surface is registered with the renderer before it is stored in
                // outputSurfaces.
                processor.renderer.registerOutputSurface(surface)

                processor.outputSurfaces.put(output,surface)
            }
            20->{
                val processor= first as j0.SurfaceProcessor
                val request=second as a0.SurfaceRequest
                // The input count is raised before the GL checks run, so it is already raised if a
                // check fails.
                processor.inputSurfaceCount++
                val renderer=processor.renderer
                // Both checks run before any GL object is created: the renderer must be
                // initialized, and this code must be on its GL thread.
                l0.GlChecks.checkInitialized(renderer.a,true)
                l0.GlChecks.checkGlThread(renderer.glThread)
                    val surfaceTexture=SurfaceTexture(renderer.m)
                    // The texture buffer takes the requested resolution.
                    surfaceTexture.setDefaultBufferSize(
                        request.resolution.width,
                        request.resolution.height
                    )
                val surface = Surface(surfaceTexture)
                val glExecutor=processor.glExecutor
                // The info object sent to listeners is built from the processor and the request.
                val info= a0.y(12, processor, request)
                var infoListener:a0.InfoListener?=null
                // info and infoExecutor are published and infoListener is read under the request's
                // lock. A listener registered before this point is then notified on glExecutor.
                synchronized(request.lock){
                            request.info=info
                            request.infoExecutor = glExecutor
                            infoListener=request.infoListener
                        }
                // infoListener is a local copy taken under the lock, so the callback is posted
                // without holding request.lock.
                if(infoListener!=null)
                {
                    glExecutor.execute(
                        a0.s1_2(
                            info,
                            infoListener!!,1
                        )
                    )

                }
                // The SurfaceRelease gets the processor, request, texture and surface it needs for
                // cleanup once the consumer is done with the surface.
                request.provideSurface(surface, processor.glExecutor,j0.SurfaceRelease(processor, request, surfaceTexture, surface))
                // The frame listener is attached after the surface has been provided. Frame
                // callbacks reach the processor through processor.glHandler.
                surfaceTexture.setOnFrameAvailableListener(
                    processor,
                    processor.glHandler
                )
            }
            21->{
                val output= first as j0.SurfaceOutput
                val listenerRef=second as AtomicReference<*>
                (listenerRef.get() as l1.Consumer).accept(a0.SurfaceOutputEvent(output))
            }
            22->{
                handleRtspResponse()
            }
            23->{
                val writer=first as j3.MessageWriter
                val bytes=second as ByteArray
                try {
                    // Write failures are swallowed, so nothing tells the caller that the bytes
                    // were not written.
                    writer.out.write(bytes)
                } catch (e:Exception){
                }
            }
            24->{
                val photoHandler= first as j6.CompressHandler
                val context=second as Context
                // The arguments are bytes, width, height, targetWidth, rotation, keepExif, format,
                // mirror, quality.
                val arguments= photoHandler.call.arguments as List<*>
                val image=arguments[0] as ByteArray
                var width=arguments[1] as Int
                var height=arguments[2] as Int
                val targetWidth=arguments[3] as Int
                val rotation=arguments[4] as Int
                val keepExif=arguments[5] as Boolean
                val format=arguments[6] as Int
                val mirror=arguments[7] as Boolean
                val quality=arguments[8] as Int
                var orientation=0
                if(keepExif){
                    try {
                        // The EXIF rotation is read only when keepExif is set. An unreadable
                        // header leaves orientation at 0.
                        orientation = c2.ExifReader(ByteArrayInputStream(image)).rotationDegrees()
                    }catch (e:Exception){
                    }
                }
                // A quarter turn swaps width and height.
                if(orientation==90||orientation==270){
                    val swapped=width
                    width=height
                    height=swapped
                }
                // The compressor is looked up by the numeric format argument. An unknown code is
                // logged and answered with null.
                val compressor = m6.Compressors.byFormat.get(format) as n6.Compressor?
                if(compressor==null){
                    ImageCompressLogger.log("No support format.")
                    photoHandler.reply(null)
                }else{
                    // The two rotations are added without reduction: a rotation of 270 with EXIF
                    // 180 passes 450.
                    val desiredOrientation=(rotation+orientation)
                    val out = ByteArrayOutputStream()
                    try{
                        compressor.compress(context, image,out,width,height,targetWidth,desiredOrientation,mirror,quality)
                        // The reply carries the whole compressed output from the in-memory stream.
                        photoHandler.reply(out.toByteArray())
                    } catch (e:Exception){
                        // Stack traces are printed only when i6.a_2.logErrors is set. The caller
                        // always receives null on failure.
                        if(i6.a_2.logErrors){
                            e.printStackTrace()
                        }
                        photoHandler.reply (null)
                    }finally {
                        // out is closed after the reply in both the success and the failure case.
                        out.close()

                    }

                }

            }
            25->{
                val receiver= first as fe.q_2?
                val value=second
                // A null receiver drops the value.
                if (receiver!=null){
                    receiver.a(value)
                }
            }
            26->{
                val processor= first as k0.DualSurfaceProcessor
                val request=second as a0.SurfaceRequest
                // As in type 20, the input count is raised before the GL checks run.
                processor.inputSurfaceCount++
                val renderer=processor.renderer
                val s= request.d
                val size: Size = request.resolution
                l0.GlChecks.checkInitialized(renderer.a,true)
                l0.GlChecks.checkGlThread(renderer.glThread)
                // request.d selects which of the renderer's two textures backs this input, and
                // also where the texture is stored below.
                val surfaceTexture=SurfaceTexture(if (s) renderer.n else renderer.o)
                surfaceTexture.setDefaultBufferSize(
                    size.getWidth(),
                    size.getHeight()
                )

                val surface = Surface(surfaceTexture)
                request.provideSurface(surface,processor.glExecutor,k0.SurfaceRelease(processor,surfaceTexture, surface))
                // Only the texture stored in g0 gets a frame listener. The one stored in f0 gets
                // none here.
                if (s) {
                    processor.f0=surfaceTexture
                } else {
                    processor.g0=surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(
                        processor,
                        processor.glHandler
                    )
                }
            }
            27->{
                val processor= first as k0.DualSurfaceProcessor
                val output=second as j0.SurfaceOutput
                val surface=output.getSurface(processor.glExecutor,f0.OutputCloseListener(2,processor,output))
                processor.renderer.registerOutputSurface(surface)

                processor.outputSurfaces.put(output,surface)
            }
            28->{
                val name= first as String
                val completion= second as app.tasks.TaskCompletionSource
                try {
                    // A failed lookup by name goes to setException, and delete() is not attempted.
                    val namedApp= sa.NamedApp.getInstance(name)
                    try{
                        // An IllegalStateException from delete() is ignored and still reported as
                        // success.
                        namedApp.delete()
                    }catch (e:IllegalStateException){
                    }

                    completion.setResult(null)
                } catch (e:Exception){
                    completion.setException(e)
                }
            }
            else ->{
                // Any type outside 0 to 28, including negative codes, takes this path, so first
                // must be an Intent and second a CountDownLatch.
                val intent = first as Intent
                val latch=second as CountDownLatch
                FlutterFirebaseMessagingBackgroundService.f0.F(intent,latch)
            }

        }


    }

}
