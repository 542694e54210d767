/*
 * Opens the app's SQLite cache through SQLiteOpenHelper. onCreate builds two tables:
 * cached_responses, which holds JSON text under a cacheKey with a save time, and
 * pending_mutations, a queue of JSON payloads with status, error and school columns. onUpgrade
 * adds the queue's later columns to older databases and empties the response cache, so new and
 * upgraded databases end up with the same columns.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import common.CompanionObject;

public final class CacheDatabase extends SQLiteOpenHelper {

    public static final CompanionObject Companion = new CompanionObject(1);
    /**
     * lock and Companion hold the same object, so synchronizing on either uses one monitor.
     */
    public static final CompanionObject lock = Companion;
    /**
     * volatile makes a write to instance visible to other threads at once.
     */
    public static volatile CacheDatabase instance;

    public CacheDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL("CREATE TABLE cached_responses (cacheKey TEXT PRIMARY KEY, json TEXT NOT NULL, savedAt INTEGER NOT NULL)");
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, and a row inserted
        // without a status gets 'pending'.
        db.execSQL("CREATE TABLE pending_mutations (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL, payloadJson TEXT NOT NULL, createdAt INTEGER NOT NULL, status TEXT NOT NULL DEFAULT 'pending', lastError TEXT, school TEXT NOT NULL DEFAULT '')");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        // The two checks are not joined by else, so a version 1 database runs both blocks in order
        // and a version 2 database runs only the second.
        if (oldVersion < 2) {
            // SQLite accepts an added NOT NULL column only when it has a default, which existing
            // rows take: 'pending' here and '' for school.
            db.execSQL("ALTER TABLE pending_mutations ADD COLUMN status TEXT NOT NULL DEFAULT 'pending'");
            db.execSQL("ALTER TABLE pending_mutations ADD COLUMN lastError TEXT");
        }
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE pending_mutations ADD COLUMN school TEXT NOT NULL DEFAULT ''");
            db.execSQL("DELETE FROM cached_responses");
        }
    }
}
