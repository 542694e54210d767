package common;

import android.content.Context;

import app.cache.CacheDatabase;

/**
 * Companion objects merged into one class; kind 1 is the companion of CacheDatabase, which keeps
 * one open helper per process.
 */
public final class CompanionObject {
    public final int kind;

    public CompanionObject(int kind) {
        this.kind = kind;
    }

    public final CacheDatabase getInstance(Context context) {
        CacheDatabase database = CacheDatabase.instance;
        if (database == null) {
            synchronized (this) {
                database = CacheDatabase.instance;
                if (database == null) {
                    database = new CacheDatabase(context.getApplicationContext(), "teacher_cache.db", null, 3);
                    CacheDatabase.instance = database;
                }
            }
        }
        return database;
    }
}
