package app.core;

import android.content.Context;
import android.os.SystemClock;

import app.common.BackgroundExecutor;
import app.common.ContextInfo;
import app.common.ScannerOptions;
import app.common.TaskRunner;
import app.deferred.DeferredCall;
import app.jobs.LogTask;
import app.modules.ModuleVersions;
import app.naming.NameResolver;
import app.proto.EventRecord;
import app.supply.OptionsCall;
import app.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class BarcodeModuleLogger {

    // Mapeia o nome do módulo opcional para o nome do módulo instalado.
    public static final ArrayBackedMap MODULE_NAMES;

    static {
        // requireNonNull makes a null entry fail during class initialization.
        Object[] moduleNames = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        Objects.requireNonNull(moduleNames[0]);
        Objects.requireNonNull(moduleNames[1]);
        MODULE_NAMES = new ArrayBackedMap(0, moduleNames);
    }
    // Opções do scanner
    public final ScannerOptions options;
    // Nome do processo
    public final String processName;
    // Nome do pacote
    public final String packageName;
    // Momento do último registro de cada evento.
    public final HashMap lastRequestTimes = new HashMap<>();
    public final HashMap pendingRequests = new HashMap<>();
    public final LogDelegate delegate;
    // Nome do módulo
    public final String moduleName;
    // Versão do módulo instalado, ou -1 se o módulo não é conhecido
    public final int moduleVersion;
    public final Task appVersionTask;
    public final Task modelTask;
    public static LoggerState sCachedOptions;

    public BarcodeModuleLogger(Context context, ScannerOptions barcodeScannerOptions, LogDelegate delegate, String moduleName) {
        this.packageName = context.getPackageName();
        this.processName = ContextInfo.processName(context);
        this.options = barcodeScannerOptions;
        this.delegate = delegate;
        LoggerSetup.prepare();
        this.moduleName = moduleName;
        // Both tasks start in the constructor; getInstanceId reads appVersionTask later and falls
        // back whenever it has not succeeded.
        this.appVersionTask = TaskRunner.getInstance().submit(new DeferredCall(2, this));

        this.modelTask = TaskRunner.getInstance().submit(new OptionsCall(barcodeScannerOptions, 1));
        // moduleVersion is -1 whenever moduleName is not a key of MODULE_NAMES.
        moduleVersion = MODULE_NAMES.containsKey(moduleName) ? ModuleVersions.localVersion(context, (String)MODULE_NAMES.get(moduleName), false) : -1;
    }

    // Registra o evento em segundo plano, no máximo uma vez a cada 30 segundos por evento
    public final void logEvent(EventSource source, LogEvent event) {

        long androidRealTime = SystemClock.elapsedRealtime();
        if(shouldLog(event,androidRealTime)) {

            // The time is stored before the background task is queued, so a second call within 30
            // seconds is refused even if that task fails.
            lastRequestTimes.put(event,androidRealTime);
            EventRecord record = source.toRecord();
            BackgroundExecutor.INSTANCE.execute(new LogTask(this, record, event, getInstanceId(), 1));
        }
    }

    /**
     * Returns the nearest-rank element, which is a percentile only if values holds Longs in
     * ascending order. Example: 10 values at 90 gives ceil(9) = 9, so index 8. Percentile 0 gives
     * the first element; an empty list throws.
     */
    public static long percentile(ArrayList values, double percentile) {
        return (Long)values.get(Math.max((int)Math.ceil(percentile * values.size() / 100.0), 1) - 1);
    }

    // Verifica se o evento pode ser logado
    public final boolean shouldLog(LogEvent event, long androidRealTime) {


        // Recupera o último registro do evento
        Object eventLatestRequest = lastRequestTimes.get(event);
        // Sem registro anterior, o evento pode ser logado
        if (eventLatestRequest == null) {
            return true;
        }
        // Verifica se o último registro foi feito há mais de 30 segundos
        long sinceLastRequest = androidRealTime - ((Long)lastRequestTimes.get(event));

        // Strict comparison: after a log at 10000 ms, a call at 40000 ms is refused and one at
        // 40001 ms is allowed.
        return sinceLastRequest > TimeUnit.SECONDS.toMillis(30L);
    }

    // Obtém o resultado da tarefa ou, se ela não teve sucesso, o valor resolvido a partir do nome do módulo
    public final String getInstanceId() {
        if (appVersionTask.isSuccessful()) {
            return (String)appVersionTask.getResult();
        }

        return NameResolver.DEFAULT.resolve(moduleName);
    }

}
