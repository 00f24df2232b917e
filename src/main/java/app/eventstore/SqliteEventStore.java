/*
 * onCreate builds four tables and seeds the last metrics upload time from the clock. persist looks
 * up or inserts a transport context row, keyed by backend, priority and extras, then inserts the
 * event row that points at it. loadAll and runGuarded each run work inside one transaction.
 * recordDropped adds to per-source, per-reason counts. timeWindow and globalMetrics read back the
 * stored upload time and the database's byte size.
 */
package app.eventstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import app.metrics.DropReason;
import app.metrics.GlobalMetrics;
import app.metrics.TimeWindow;
import app.sync.CriticalSection;
import android.util.Base64;
import events.Header;
import storage.QueryFunction;
import store.EventStore;
import transport.Destination;
import transport.Event;

// Stored events, their transport contexts and the counts of dropped events, in one SQLite database.
public class SqliteEventStore extends SQLiteOpenHelper implements EventStore {
    public final Clock clock;
    public final StoreConfig config;
    public final String packageName;

    public SqliteEventStore(Context context, String name, Clock clock, StoreConfig config) {
        // Schema version 1 with the default cursor factory. onUpgrade is empty, so raising the
        // version would leave the tables unchanged.
        super(context, name, null, 1);
        this.clock = clock;
        this.config = config;
        this.packageName = context.getPackageName();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
        // Seeds the single state row so that the first timeWindow call starts at the creation time
        // instead of 0.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.getTime()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /**
     * The cursor is closed even if the function throws, so callers pass a fresh rawQuery cursor
     * and never close it themselves.
     */
    public static Object withCursor(Cursor cursor, QueryFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    // Runs the query on the database in one transaction.
    public Object loadAll(QueryFunction query) {
        SQLiteDatabase db = getDatabase();
        // endTransaction in the finally block commits only if setTransactionSuccessful ran. If the
        // query throws, its writes roll back and the exception propagates.
        db.beginTransaction();
        try {
            Object result = query.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    // Adds count to the drops recorded for this source and reason.
    public void recordDropped(long count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        // Updates first. When no row exists yet for this source and reason, executeUpdateDelete
        // returns 0 and a row is inserted. For example, dropping 3 inserts 3, and a later drop of
        // 2 makes the count 5.
        SQLiteStatement update = db.compileStatement("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
        update.bindLong(1, count);
        update.bindString(2, logSource);
        update.bindLong(3, reason.number);
        if (update.executeUpdateDelete() == 0) {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reason.number);
            values.put("events_dropped_count", count);
            db.insert("log_event_dropped", null, values);
        }
    }

    // From the last metrics upload until now.
    public TimeWindow timeWindow() {
        // An empty state table gives a start of 0.
        long start = (Long) withCursor(getDatabase().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : 0L);
        return new TimeWindow(start, clock.getTime());
    }

    public GlobalMetrics globalMetrics() {
        SQLiteDatabase db = getDatabase();
        // Size in bytes is page size times page count, for example 4096 × 25 = 102400. It is
        // reported together with the configured maximum.
        return new GlobalMetrics(db.getPageSize() * (Long) withCursor(db.rawQuery("PRAGMA page_count", new String[0]), c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : 0L), config.maxStorageSize);
    }

    // Runs the section in one transaction.
    public Object runGuarded(CriticalSection section) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        // Any writes the section makes through getDatabase fall inside this transaction and roll
        // back together if the section throws.
        try {
            Object result = section.execute();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    // Stores the event under its transport context, adding the context when it is new.
    public void persist(Destination destination, Event event) {
        SQLiteDatabase db = getDatabase();
        Header header = destination instanceof Header ? (Header) destination : null;
        // Priority is stored as the enum's ordinal. It is 0 when the destination has no Header or
        // no priority.
        int priority = header == null || header.priority == null ? 0 : header.priority.ordinal();
        // Extras are stored as Base64 without line breaks, or as NULL when absent.
        String extras = header == null || header.extras == null ? null : Base64.encodeToString(header.extras, Base64.NO_WRAP);
        // Stored extras go through IFNULL and absent extras are passed as the same empty text, so
        // a NULL column matches a destination with no extras.
        long contextId = (Long) withCursor(db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND IFNULL(extras, '') = ?",
                new String[] {destination.backendName, String.valueOf(priority), extras == null ? "" : extras}), c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : -1L);
        // -1 means no context row matched. db.insert returns the new row id, which the event then
        // references.
        if (contextId == -1L) {
            ContentValues context = new ContentValues();
            context.put("backend_name", destination.backendName);
            context.put("priority", priority);
            context.put("extras", extras);
            contextId = db.insert("transport_contexts", null, context);
        }
        ContentValues values = new ContentValues();
        values.put("context_id", contextId);
        values.put("transport_name", event.transportName);
        values.put("timestamp_ms", event.eventMillis);
        db.insert("events", null, values);
    }
}
