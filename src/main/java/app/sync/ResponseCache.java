/*
 * Saves responses, serialized with Gson, into the cached_responses table under a key made from the
 * school and a caller-supplied key. cacheResponse derives the school from the saved base URL,
 * normalized the same way as enqueueMutation, and then calls writeCacheEntry. When an insert
 * conflicts with a table constraint, the existing row is replaced, and savedAt records the write
 * time.
 */
package app.sync;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;
import com.google.gson.Gson;

import app.cache.CacheDatabase;
import kotlin.text.StringsKt;

public abstract class ResponseCache {
    public static final Gson GSON = new Gson();

    public static void cacheResponse(Context context, String key, Object value) {
        T1.i.e(context, "context");
        T1.i.e(key, "key");
        SharedPreferences preferences = context.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE);
        String school = null;
        String baseUrl = preferences.getString("school_base_url", null);
        if (baseUrl != null) {
            if (StringsKt.isBlank(baseUrl)) {
                baseUrl = null;
            }
            if (baseUrl != null) {
                school = StringsKt.trimEnd(StringsKt.trim(baseUrl).toString(), '/').toLowerCase(Locale.ROOT);
                T1.i.d(school, "toLowerCase(...)");
            }
        }
        // A missing or blank base URL leaves school null; buildCacheKey then gives the key an
        // empty prefix.
        writeCacheEntry(context, school, key, value);
    }

    public static void writeCacheEntry(Context context, String school, String key, Object value) {
        T1.i.e(context, "context");
        T1.i.e(key, "key");
        SQLiteOpenHelper helper = CacheDatabase.lock.getInstance(context);
        String cacheKey = buildCacheKey(school, key);
        String json = GSON.toJson(value);
        T1.i.d(json, "toJson(...)");
        long savedAt = System.currentTimeMillis();
        T1.i.e(cacheKey, "cacheKey");
        ContentValues values = new ContentValues();
        values.put("cacheKey", cacheKey);
        values.put("json", json);
        values.put("savedAt", Long.valueOf(savedAt));
        // On a constraint conflict the old row is replaced, so writing the same cacheKey again
        // updates its json and savedAt.
        helper.getWritableDatabase().insertWithOnConflict("cached_responses", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static String buildCacheKey(String school, String key) {
        T1.i.e(key, "key");
        if (school == null) {
            school = "";
        }
        // For example, school "abc" and key "classes" give "abc|classes", while a null school
        // gives "|classes".
        return school + "|" + key;
    }
}
