/*
 * Routes several unrelated callback roles through one class, with `kind` choosing the role and
 * `owner` and `state` holding whatever objects that role needs. For Retrofit, kind 1 loads
 * circulars, kind 2 loads classes and every other kind loads message threads. Each of these stores
 * a good response through ResponseCache and otherwise falls back to the JSON saved in
 * CacheDatabase under a key built from the normalized school base URL. Other methods forward
 * action-mode calls to the j.a_2 in `state`, collect emoji spans, parse a response body into an
 * object, keep per-holder flag records in the map built by the no-argument constructor, and pass
 * responses and failures to a y2.g_2.
 */
package app.sync2;

import H0.b_2;

import O.D_2;
import O.S_2;
import O.a0_2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.view.View;

import androidx.emoji2.text.w_2;
import androidx.emoji2.text.x_2;
import androidx.emoji2.text.z_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.widget.FragmentMessageThreadsBinding;

import app.cache.CacheDatabase;
import app.cache.CachedResponseEntity;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorvazo.teacherapp.api.ApiErrors;
import com.lorvazo.teacherapp.model.Circular;
import com.lorvazo.teacherapp.model.CircularsResponse;
import com.lorvazo.teacherapp.model.ClassesResponse;
import com.lorvazo.teacherapp.model.MessageThreadsResponse;
import com.lorvazo.teacherapp.ui.MainActivity;

import common.UiUtils;

import app.widget.DelegateHolder;

import i0.b0_2;
import i0.l0_2;

import i2.C_2;
import i2.F_2;
import i2.s_2;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import app.sync.ResponseCache;

import app.biometric.AssignedClassStore;

import toasts.ToastHolder;

import app.teacher.ui.MultiTypeAdapter;
import app.teacher.ui.CircularsFragment;
import app.teacher.ui.ConversationAdapter;
import app.teacher.ui.MessageThreadsFragment;

import app.teacher.util.AppUtils;

import y2.O_2;
import y2.X_2;
import y2.y_2;

import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.text.StringsKt;

/**
 * The constructor that runs decides what `owner` and `state` hold, and each method casts them to
 * the type its own role needs, so calling a method that does not match the object's kind fails
 * with a ClassCastException.
 */
public final class SyncCallback<T> implements Callback<T>, androidx.emoji2.text.o, j.a_2, y2.l_2 {
   /**
    * Set once per constructor: the first constructor uses 0, the t.d constructor 7 and the
    * no-argument constructor 6, and the rest take it as an argument. onResponse and onFailure
    * check only for 1 and 2, and toString checks only for 7.
    */
   public final int kind;
   /**
    * Not final because e() assigns the z_2 spannable here lazily. For the network kinds it holds
    * the Context used for preferences and the cache database.
    */
   public Object state;
   public final Object owner;

   /**
    * Uses kind 0, keeps the database in `state`, and builds `owner` as a b_2 over that same
    * database with the argument 3.
    */
   public SyncCallback(WorkDatabase database) {
      this.kind = 0;
      this.state = database;
      this.owner = new b_2(database, 3);
   }

   /**
    * Leaves `state` null, so toString returns "[ ] null" until something assigns `state`.
    */
   public SyncCallback(t.d owner) {
      this.kind = 7;
      this.owner = owner;
   }

   @Override
   public boolean a(j.b_2 mode, MenuItem item) {
      return ((j.a_2) this.state).a(mode, item);
   }

   @Override
   public Object b() {
      return (z_2) this.state;
   }

   @Override
   public boolean c(j.b_2 mode, k.m_2 menu) {
      return ((j.a_2) this.state).c(mode, menu);
   }

   /**
    * Forwards to the wrapped j.a_2 first, then tears down the owner delegate's action-mode UI: it
    * removes the pending runnable F, fades view D out, clears C_3 and finally calls D_2.c and H()
    * on the delegate.
    */
   @Override
   public void d(j.b_2 mode) {
      ((j.a_2) this.state).d(mode);
      g.z_2 delegate = (g.z_2) this.owner;
      // F is removed from the decor view only when E is set.
      if (delegate.E != null) {
         delegate.t.getDecorView().removeCallbacks(delegate.F);
      }
      if (delegate.D != null) {
         // Any animation still held in G is stopped before the fade starts, so two animations
         // never drive D at the same time.
         a0_2 running = delegate.G;
         if (running != null) {
            running.b();
         }
         // fade the action mode view out
         a0_2 fadeOut = S_2.a(delegate.D);
         fadeOut.a(0.0F);
         delegate.G = fadeOut;
         // The fade keeps this callback through the g.q_2 listener built with argument 2, and G
         // now holds the fade so a later call can stop it.
         fadeOut.d(new g.q_2(2, this));
      }
      // C_3 is cleared even when D is null, because this step and the two calls below sit outside
      // the D check.
      delegate.C_3 = null;
      ViewGroup group = delegate.I;
      WeakHashMap map = S_2.a;
      D_2.c(group);
      delegate.H();
   }

   @Override
   public boolean e(CharSequence text, int start, int end, w_2 rasterizer) {
      if ((rasterizer.c & 4) > 0) {
         return true;
      }
      if ((z_2) this.state == null) {
         // Created only on the first span. Text that is already a Spannable is used as it is, and
         // anything else is wrapped in a SpannableString.
         this.state = new z_2(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
      }
      x_2 span = new x_2(rasterizer);
      ((z_2) this.state).setSpan(span, start, end, 33);
      return true;
   }

   @Override
   public boolean f(j.b_2 mode, Menu menu) {
      ViewGroup group = ((g.z_2) this.owner).I;
      WeakHashMap map = S_2.a;
      D_2.c(group);
      return ((j.a_2) this.state).f(mode, menu);
   }

   @Override
   public Object g(Object value) {
      F_2 body = (F_2) value;
      i2.D_2 reader = body.i;
      // The reader is cached in the body's i field, so a body that already has one keeps it and
      // does not build another over the same source.
      if (reader == null) {
         w2.j_2 source = body.s();
         s_2 mediaType = body.b();
         Charset charset;
         // The charset comes from the media type, with Z1.a_2.a as the default. Z1.a_2.a is also
         // used when there is no media type or the lookup returns null.
         if (mediaType == null || (charset = mediaType.a(Z1.a_2.a)) == null) {
            charset = Z1.a_2.a;
         }
         reader = new i2.D_2(source, charset);
         body.i = reader;
      }
      z1.a_2 jsonReader = new z1.a_2(reader);
      jsonReader.j = false;
      Object result;
      try {
         // `owner` must be the t1.w_2 adapter for the target type. Whatever it returns is the
         // result, including null.
         result = ((t1.w_2) this.owner).a(jsonReader);
         // 10 marks the end of the document
         if (jsonReader.f0() != 10) {
            throw new t1.n_2("JSON document was not fully consumed.");
         }
      } finally {
         // The body is closed on success, on a parse exception and on the trailing-data exception
         // alike.
         body.close();
      }
      return result;
   }

   @Override
   public void onResponse(Call call, Response response) {
      Object owner = this.owner;
      int kind = this.kind;
      switch (kind) {
         case 1: {
            okhttp3.Response rawResponse = response.raw();
            boolean successful = rawResponse.isSuccessful();
            Context appContext = (Context) this.state;
            CircularsFragment fragment = (CircularsFragment) owner;
            Object body;
            CircularsResponse circulars;
            // The body is assigned inside the condition, so the cast to CircularsResponse runs
            // only when the body is non-null.
            if (successful && (body = response.body()) != null && (circulars = (CircularsResponse) body).getOk()) {
               Gson gson = ResponseCache.GSON;
               // The response is cached before the fragment is checked, so a reply that arrives
               // after the fragment is detached still updates the saved copy.
               ResponseCache.cacheResponse(appContext, "circulars", body);
               // From here on each UI path returns quietly when the fragment is not added or its
               // binding is null, so a late callback never touches views that are gone.
               if (!fragment.isAdded()) {
                  return;
               }
               app.teacher.databinding.FragmentCircularsBinding views = fragment.get_binding();
               if (views == null) {
                  return;
               }
               ((CircularProgressIndicator) views.statusView).setVisibility(View.GONE);
               ((SwipeRefreshLayout) views.refreshLayout).setRefreshing(false);
               // An empty list skips this block and drops through to the "No circulars published
               // yet." message at the end of the case.
               if (!circulars.getCirculars().isEmpty()) {
                  ((SwipeRefreshLayout) views.refreshLayout).setVisibility(View.VISIBLE);
                  List list = circulars.getCirculars();
                  MultiTypeAdapter adapter = fragment.getAdapter();
                  adapter.items = list;
                  adapter.notifyDataSetChanged();
                  // Records the id of the circular that H1.j_2.s0 picks from the list.
                  AppUtils.saveLastSeenCircularId(fragment.requireContext(), ((Circular) H1.j_2.s0(circulars.getCirculars())).getId());
                  return;
               }
            } else {
               int code = rawResponse.code();
               String message = "Could not load circulars.";
               String errorMessage;
               // A 401 gets the server's message from ApiErrors when there is one, otherwise the
               // default text, and the cache is not read.
               if (code == 401) {
                  errorMessage = ApiErrors.INSTANCE.messageFrom(response);
                  if (!fragment.isAdded()) {
                     return;
                  }
                  app.teacher.databinding.FragmentCircularsBinding views = fragment.get_binding();
                  if (views == null) {
                     return;
                  }
                  ((CircularProgressIndicator) views.statusView).setVisibility(View.GONE);
                  ((SwipeRefreshLayout) views.refreshLayout).setRefreshing(false);
                  if (errorMessage != null) {
                     message = errorMessage;
                  }
                  CircularsFragment.showError(fragment, message);
                  return;
               }
               // fall back to the last saved copy
               Gson gson = ResponseCache.GSON;
               // Normalizes the stored base URL: a missing or blank value gives null, and anything
               // else is trimmed, stripped of every trailing '/' and lowercased with Locale.ROOT.
               // For example " Host/Path// " becomes "host/path".
               String stored = appContext.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE)
                     .getString("school_base_url", null);
               String baseUrl;
               if (stored != null) {
                  if (StringsKt.isBlank(stored)) {
                     stored = null;
                  }
                  if (stored != null) {
                     baseUrl = StringsKt.trimEnd(StringsKt.trim(stored).toString(), '/').toLowerCase(Locale.ROOT);
                  } else {
                     baseUrl = null;
                  }
               } else {
                  baseUrl = null;
               }
               CacheDatabase database = CacheDatabase.Companion.getInstance(appContext);
               // Looks up the entry whose key ResponseCache.buildCacheKey builds from the
               // normalized base URL, which may be null, and the name "circulars".
               CachedResponseEntity cached = new DelegateHolder(1, database).getCachedResponse(ResponseCache.buildCacheKey(baseUrl, "circulars"));
               Object parsed;
               if (cached != null) {
                  try {
                     // Any exception while parsing the saved JSON is handled as if nothing were
                     // saved.
                     parsed = new Gson().fromJson(cached.json, CircularsResponse.class);
                  } catch (Exception ignored) {
                     parsed = null;
                  }
               } else {
                  parsed = null;
               }
               // When nothing usable is saved, the user gets the same error display as in the 401
               // branch.
               if (parsed == null) {
                  errorMessage = ApiErrors.INSTANCE.messageFrom(response);
                  if (!fragment.isAdded()) {
                     return;
                  }
                  app.teacher.databinding.FragmentCircularsBinding views = fragment.get_binding();
                  if (views == null) {
                     return;
                  }
                  ((CircularProgressIndicator) views.statusView).setVisibility(View.GONE);
                  ((SwipeRefreshLayout) views.refreshLayout).setRefreshing(false);
                  if (errorMessage != null) {
                     message = errorMessage;
                  }
                  CircularsFragment.showError(fragment, message);
                  return;
               }
               CircularsResponse cachedCirculars = (CircularsResponse) parsed;
               if (!fragment.isAdded()) {
                  return;
               }
               app.teacher.databinding.FragmentCircularsBinding views = fragment.get_binding();
               if (views == null) {
                  return;
               }
               ((CircularProgressIndicator) views.statusView).setVisibility(View.GONE);
               ((SwipeRefreshLayout) views.refreshLayout).setRefreshing(false);
               // Saved circulars are shown with an offline toast only when the list is non-empty.
               // An empty saved list drops through to the "No circulars published yet." message
               // without a toast.
               if (!cachedCirculars.getCirculars().isEmpty()) {
                  ((SwipeRefreshLayout) views.refreshLayout).setVisibility(View.VISIBLE);
                  List list = cachedCirculars.getCirculars();
                  MultiTypeAdapter adapter = fragment.getAdapter();
                  adapter.items = list;
                  adapter.notifyDataSetChanged();
                  AppUtils.saveLastSeenCircularId(fragment.requireContext(), ((Circular) H1.j_2.s0(cachedCirculars.getCirculars())).getId());
                  Context context = fragment.requireContext();
                  // The earlier toast kept in ToastHolder.current is cancelled before the new one
                  // replaces it there.
                  Toast shown = ToastHolder.current;
                  if (shown != null) {
                     shown.cancel();
                  }
                  ToastHolder.current = UiUtils.makeToast(Toast.LENGTH_SHORT, context, "Offline - showing last saved circulars.");
                  return;
               }
            }
            CircularsFragment.showError(fragment, "No circulars published yet.");
            return;
         }
         case 2: {
            okhttp3.Response rawResponse = response.raw();
            boolean successful = rawResponse.isSuccessful();
            Context appContext = (Context) this.state;
            Object body;
            ClassesResponse classes;
            // A good classes response is cached and then falls through to the shared update after
            // the if/else.
            if (successful && (body = response.body()) != null && (classes = (ClassesResponse) body).getOk()) {
               Gson gson = ResponseCache.GSON;
               ResponseCache.cacheResponse(appContext, "classes", body);
            } else {
               // A 401 logs out through the MainActivity held in `owner` and changes no classes.
               if (rawResponse.code() == 401) {
                  ApiErrors.INSTANCE.messageFrom(response);
                  MainActivity.logout((MainActivity) owner);
                  return;
               }
               Gson gson = ResponseCache.GSON;
               String stored = appContext.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE)
                     .getString("school_base_url", null);
               String baseUrl;
               if (stored != null) {
                  if (StringsKt.isBlank(stored)) {
                     stored = null;
                  }
                  if (stored != null) {
                     baseUrl = StringsKt.trimEnd(StringsKt.trim(stored).toString(), '/').toLowerCase(Locale.ROOT);
                  } else {
                     baseUrl = null;
                  }
               } else {
                  baseUrl = null;
               }
               CacheDatabase database = CacheDatabase.Companion.getInstance(appContext);
               CachedResponseEntity cached = new DelegateHolder(1, database).getCachedResponse(ResponseCache.buildCacheKey(baseUrl, "classes"));
               Object parsed;
               if (cached != null) {
                  try {
                     parsed = new Gson().fromJson(cached.json, ClassesResponse.class);
                  } catch (Exception ignored) {
                     parsed = null;
                  }
               } else {
                  parsed = null;
               }
               // With no usable saved copy the assigned classes stay as they were and nothing is
               // shown to the user.
               if (parsed == null) {
                  ApiErrors.INSTANCE.messageFrom(response);
                  return;
               }
               // Reassigning `classes` lets the saved copy use the same update as a live response.
               classes = (ClassesResponse) parsed;
            }
            List current = AssignedClassStore.classes;
            // Replaces the class list held by AssignedClassStore with the list from the live or
            // saved response.
            AssignedClassStore.setClasses(classes.getClasses());
            return;
         }
         // Handles message threads for every kind other than 1 and 2, with `owner` a
         // MessageThreadsFragment.
         default: {
            okhttp3.Response rawResponse = response.raw();
            boolean successful = rawResponse.isSuccessful();
            Context appContext = (Context) this.state;
            MessageThreadsFragment fragment = (MessageThreadsFragment) owner;
            if (successful) {
               Object body = response.body();
               if (body != null) {
                  MessageThreadsResponse threads = (MessageThreadsResponse) body;
                  if (threads.getOk()) {
                     Gson gson = ResponseCache.GSON;
                     ResponseCache.cacheResponse(appContext, "message_threads", body);
                     // When the fragment is no longer added, the response is still cached and the
                     // method returns without touching the UI.
                     if (fragment.isAdded()) {
                        FragmentMessageThreadsBinding views = fragment.binding;
                        if (views == null) {
                           return;
                        }
                        ((SwipeRefreshLayout) views.swipeRefresh).setRefreshing(false);
                        // Builds the status text by passing the two sentence pieces and the
                        // response's retention days to UiUtils.surround.
                        String notice = UiUtils.surround("Messages and photos are deleted ", threads.getRetentionDays(),
                              " days after they are sent. The school may review messages.");
                        ((TextView) fragment.binding.statusView).setText(notice);
                        // An empty thread list shows the "no messages" text through showError and
                        // returns before the adapter is given anything.
                        if (threads.getThreads().isEmpty()) {
                           MessageThreadsFragment.showError(fragment,
                                 "No messages from parents yet. Only the homeroom incharge of a class receives them.");
                           return;
                        }
                        ((TextView) fragment.binding.emptyText).setVisibility(View.GONE);
                        List list = threads.getThreads();
                        ConversationAdapter adapter = fragment.adapter;
                        adapter.submit(list);
                     }
                     return;
                  }
               }
            }
            // Reached for a non-successful status, a null body or a body whose getOk() is false.
            int code = rawResponse.code();
            String message = "Could not load messages.";
            String errorMessage;
            // A 401 shows the server's message, or the default text, and never reads the cache.
            if (code == 401) {
               errorMessage = ApiErrors.INSTANCE.messageFrom(response);
               if (!fragment.isAdded()) {
                  return;
               }
               FragmentMessageThreadsBinding views = fragment.binding;
               if (views == null) {
                  return;
               }
               ((SwipeRefreshLayout) views.swipeRefresh).setRefreshing(false);
               if (errorMessage != null) {
                  message = errorMessage;
               }
            } else {
               // fall back to the last saved copy
               Gson gson = ResponseCache.GSON;
               String stored = appContext.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE)
                     .getString("school_base_url", null);
               String baseUrl;
               if (stored != null) {
                  if (StringsKt.isBlank(stored)) {
                     stored = null;
                  }
                  if (stored != null) {
                     baseUrl = StringsKt.trimEnd(StringsKt.trim(stored).toString(), '/').toLowerCase(Locale.ROOT);
                  } else {
                     baseUrl = null;
                  }
               } else {
                  baseUrl = null;
               }
               CacheDatabase database = CacheDatabase.Companion.getInstance(appContext);
               CachedResponseEntity cached = new DelegateHolder(1, database).getCachedResponse(ResponseCache.buildCacheKey(baseUrl, "message_threads"));
               Object parsed;
               if (cached != null) {
                  try {
                     parsed = new Gson().fromJson(cached.json, MessageThreadsResponse.class);
                  } catch (Exception ignored) {
                     parsed = null;
                  }
               } else {
                  parsed = null;
               }
               // Unlike circulars, saved threads show the offline toast even when the list is
               // empty, because the toast follows both branches.
               if (parsed != null) {
                  MessageThreadsResponse threads = (MessageThreadsResponse) parsed;
                  if (fragment.isAdded()) {
                     FragmentMessageThreadsBinding views = fragment.binding;
                     if (views == null) {
                        return;
                     }
                     ((SwipeRefreshLayout) views.swipeRefresh).setRefreshing(false);
                     String notice = UiUtils.surround("Messages and photos are deleted ", threads.getRetentionDays(),
                           " days after they are sent. The school may review messages.");
                     ((TextView) fragment.binding.statusView).setText(notice);
                     if (threads.getThreads().isEmpty()) {
                        MessageThreadsFragment.showError(fragment,
                              "No messages from parents yet. Only the homeroom incharge of a class receives them.");
                     } else {
                        ((TextView) fragment.binding.emptyText).setVisibility(View.GONE);
                        List list = threads.getThreads();
                        ConversationAdapter adapter = fragment.adapter;
                        adapter.submit(list);
                     }
                     Context context = fragment.requireContext();
                     Toast shown = ToastHolder.current;
                     if (shown != null) {
                        shown.cancel();
                     }
                     ToastHolder.current = UiUtils.makeToast(Toast.LENGTH_SHORT, context, "Offline - showing last saved messages.");
                  }
                  return;
               }
               errorMessage = ApiErrors.INSTANCE.messageFrom(response);
               if (!fragment.isAdded()) {
                  return;
               }
               FragmentMessageThreadsBinding views = fragment.binding;
               if (views == null) {
                  return;
               }
               ((SwipeRefreshLayout) views.swipeRefresh).setRefreshing(false);
               if (errorMessage != null) {
                  message = errorMessage;
               }
            }
            // The shared exit for a 401 and for a failure with no usable saved copy.
            MessageThreadsFragment.showError(fragment, message);
            return;
         }
      }
   }

   /**
    * Uses the map in `state` that the no-argument constructor builds, keyed by holder. It creates
    * a record with l0_2.a() when the holder has none, stores the info in c and sets bit 8, leaving
    * the other bits alone.
    */
   public void putPostInfo(b0_2 holder, O.p_2 info) {
      r.k_2 records = (r.k_2) this.state;
      l0_2 record = (l0_2) records.getOrDefault(holder, null);
      if (record == null) {
         record = l0_2.a();
         records.put(holder, record);
      }
      record.c = info;
      record.a |= 8;
   }

   /**
    * Passes the error to the y2.g_2 in `state` along with the y_2 in `owner`. Anything that
    * handler throws goes to X_2.r and is printed, not rethrown.
    */
   public void callFailure(Throwable error) {
      try {
         ((y2.g_2) this.state).p((y_2) this.owner, error);
      } catch (Throwable thrown) {
         X_2.r(thrown);
         thrown.printStackTrace();
      }
   }

   /**
    * Converts the raw response with the y_2 in `owner`. If the conversion throws, the error goes
    * to callFailure and h is not called.
    */
   public void deliverResponse(C_2 rawResponse) {
      y_2 call = (y_2) this.owner;
      O_2 response;
      try {
         response = call.e(rawResponse);
      } catch (Throwable error) {
         X_2.r(error);
         callFailure(error);
         return;
      }
      try {
         ((y2.g_2) this.state).h(call, response);
      } catch (Throwable error) {
         X_2.r(error);
         error.printStackTrace();
      }
   }

   /**
    * Returns the info stored for one flag and clears that flag. Flag 4 returns b, flag 8 returns
    * c, and a missing holder or a flag that is not set returns null with the record untouched.
    */
   public O.p_2 popInfo(b0_2 holder, int flag) {
      r.k_2 records = (r.k_2) this.state;
      int index = records.e(holder);
      if (index < 0) {
         return null;
      }
      l0_2 record = (l0_2) records.j(index);
      if (record != null) {
         int flags = record.a;
         if ((flags & flag) != 0) {
            // `remaining` is the record's bits after clearing this flag, and it decides below
            // whether the record is freed.
            int remaining = record.a = flags & ~flag;
            O.p_2 info;
            // 4 is the pre-layout flag, 8 the post-layout flag
            if (flag == 4) {
               info = record.b;
            } else {
               if (flag != 8) {
                  // Reached only when the requested bit was set but is neither 4 nor 8.
                  throw new IllegalArgumentException("Must provide flag PRE or POST");
               }
               info = record.c;
            }
            // 0xc covers bits 4 and 8. Once neither is left, the record is removed from the map,
            // emptied and handed to l0_2.d.c, even if bit 1 is still set. For example a = 12
            // popped with 8 leaves 4 and keeps the record, while a = 9 popped with 8 leaves 1 and
            // frees it.
            if ((remaining & 0xc) == 0) {
               records.i(index);
               record.a = 0;
               record.b = null;
               record.c = null;
               l0_2.d.c(record);
            }
            return info;
         }
      }
      return null;
   }

   /**
    * Clears only bit 1 and keeps the record in the map even if its bits become 0. A holder with no
    * record is ignored.
    */
   public void unmarkHolder(b0_2 holder) {
      l0_2 record = (l0_2) ((r.k_2) this.state).getOrDefault(holder, null);
      if (record == null) {
         return;
      }
      record.a &= ~1;
   }

   /**
    * Looks for the holder in the r.e_2 held in `owner`, starting from the last index, and marks
    * only the first match found in its value array with the r.e_2.m value. It then drops the
    * holder's record from the map in `state` and resets and recycles it through l0_2.d.c.
    */
   public void removeHolder(b0_2 holder) {
      r.e_2 holdersById = (r.e_2) this.owner;
      // h() is used as the entry count, so the scan runs from h() - 1 down to 0 and compares by
      // identity.
      int index = holdersById.h() - 1;
      while (index >= 0) {
         if (holder != holdersById.i(index)) {
            index--;
            continue;
         }
         Object[] values = holdersById.k;
         Object current = values[index];
         Object deleted = r.e_2.m;
         // A slot that already holds r.e_2.m is left alone, so the i field is set to true only
         // when a slot actually changes.
         if (current != deleted) {
            values[index] = deleted;
            holdersById.i = true;
         }
         break;
      }
      l0_2 record = (l0_2) ((r.k_2) this.state).remove(holder);
      if (record != null) {
         record.a = 0;
         record.b = null;
         record.c = null;
         l0_2.d.c(record);
      }
   }

   @Override
   public void onFailure(Call call, Throwable error) {
      Object owner = this.owner;
      // Stays null unless the saved JSON parses, so an exception in the empty catch blocks means
      // the same as having no cache entry.
      Object parsed = null;
      int kind = this.kind;
      switch (kind) {
         case 1: {
            Gson gson = ResponseCache.GSON;
            Context appContext = (Context) this.state;
            String stored = appContext.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE).getString("school_base_url", null);
            String baseUrl;
            if (stored != null) {
               if (StringsKt.isBlank(stored)) {
                  stored = null;
               }
               if (stored != null) {
                  baseUrl = StringsKt.trimEnd(StringsKt.trim(stored).toString(), '/').toLowerCase(Locale.ROOT);
               } else {
                  baseUrl = null;
               }
            } else {
               baseUrl = null;
            }
            CacheDatabase database = CacheDatabase.Companion.getInstance(appContext);
            CachedResponseEntity cached = new DelegateHolder(1, database).getCachedResponse(ResponseCache.buildCacheKey(baseUrl, "circulars"));
            if (cached != null) {
               try {
                  parsed = new Gson().fromJson(cached.json, CircularsResponse.class);
               } catch (Exception ignored) {
               }
            }
            CircularsFragment fragment = (CircularsFragment) owner;
            if (parsed != null) {
               CircularsResponse circulars = (CircularsResponse) parsed;
               if (fragment.isAdded()) {
                  app.teacher.databinding.FragmentCircularsBinding views = fragment.get_binding();
                  if (views != null) {
                     ((CircularProgressIndicator) views.statusView).setVisibility(View.GONE);
                     ((SwipeRefreshLayout) views.refreshLayout).setRefreshing(false);
                     // An empty saved list shows "No circulars published yet." without the offline
                     // toast.
                     if (circulars.getCirculars().isEmpty()) {
                        CircularsFragment.showError(fragment, "No circulars published yet.");
                     } else {
                        ((SwipeRefreshLayout) views.refreshLayout).setVisibility(View.VISIBLE);
                        List list = circulars.getCirculars();
                        MultiTypeAdapter adapter = fragment.getAdapter();
                        adapter.items = list;
                        adapter.notifyDataSetChanged();
                        AppUtils.saveLastSeenCircularId(fragment.requireContext(), ((Circular) H1.j_2.s0(circulars.getCirculars())).getId());
                        Context context = fragment.requireContext();
                        Toast shown = ToastHolder.current;
                        if (shown != null) {
                           shown.cancel();
                        }
                        ToastHolder.current = UiUtils.makeToast(Toast.LENGTH_SHORT, context, "Offline - showing last saved circulars.");
                     }
                  }
               }
            } else {
               // The error's message is combined with the prefix through UiUtils.concat, and the
               // default text is used whenever that result is null.
               String message = UiUtils.concat("Could not reach the server: ", error.getMessage());
               if (fragment.isAdded()) {
                  app.teacher.databinding.FragmentCircularsBinding views = fragment.get_binding();
                  if (views != null) {
                     ((CircularProgressIndicator) views.statusView).setVisibility(View.GONE);
                     ((SwipeRefreshLayout) views.refreshLayout).setRefreshing(false);
                     CircularsFragment.showError(fragment, message == null ? "Could not load circulars." : message);
                  }
               }
            }
            return;
         }
         case 2: {
            Gson gson = ResponseCache.GSON;
            Context appContext = (Context) this.state;
            String stored = appContext.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE).getString("school_base_url", null);
            String baseUrl;
            if (stored != null) {
               if (StringsKt.isBlank(stored)) {
                  stored = null;
               }
               if (stored != null) {
                  baseUrl = StringsKt.trimEnd(StringsKt.trim(stored).toString(), '/').toLowerCase(Locale.ROOT);
               } else {
                  baseUrl = null;
               }
            } else {
               baseUrl = null;
            }
            CacheDatabase database = CacheDatabase.Companion.getInstance(appContext);
            CachedResponseEntity cached = new DelegateHolder(1, database).getCachedResponse(ResponseCache.buildCacheKey(baseUrl, "classes"));
            if (cached != null) {
               try {
                  parsed = new Gson().fromJson(cached.json, ClassesResponse.class);
               } catch (Exception ignored) {
               }
            }
            // With no saved classes nothing is changed.
            if (parsed != null) {
               ClassesResponse classes = (ClassesResponse) parsed;
               List current = AssignedClassStore.classes;
               AssignedClassStore.setClasses(classes.getClasses());
            } else {
               error.getMessage();
            }
            return;
         }
         default: {
            Gson gson = ResponseCache.GSON;
            Context appContext = (Context) this.state;
            String stored = appContext.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE).getString("school_base_url", null);
            String baseUrl;
            if (stored != null) {
               if (StringsKt.isBlank(stored)) {
                  stored = null;
               }
               if (stored != null) {
                  baseUrl = StringsKt.trimEnd(StringsKt.trim(stored).toString(), '/').toLowerCase(Locale.ROOT);
               } else {
                  baseUrl = null;
               }
            } else {
               baseUrl = null;
            }
            CacheDatabase database = CacheDatabase.Companion.getInstance(appContext);
            CachedResponseEntity cached = new DelegateHolder(1, database).getCachedResponse(ResponseCache.buildCacheKey(baseUrl, "message_threads"));
            if (cached != null) {
               try {
                  parsed = new Gson().fromJson(cached.json, MessageThreadsResponse.class);
               } catch (Exception ignored) {
               }
            }
            MessageThreadsFragment fragment = (MessageThreadsFragment) owner;
            // Saved threads are shown and the offline toast follows whether or not the list is
            // empty.
            if (parsed != null) {
               MessageThreadsResponse threads = (MessageThreadsResponse) parsed;
               if (fragment.isAdded()) {
                  FragmentMessageThreadsBinding views = fragment.binding;
                  if (views != null) {
                     ((SwipeRefreshLayout) views.swipeRefresh).setRefreshing(false);
                     String notice = UiUtils.surround("Messages and photos are deleted ", threads.getRetentionDays(),
                           " days after they are sent. The school may review messages.");
                     ((TextView) fragment.binding.statusView).setText(notice);
                     if (threads.getThreads().isEmpty()) {
                        MessageThreadsFragment.showError(fragment,
                              "No messages from parents yet. Only the homeroom incharge of a class receives them.");
                     } else {
                        ((TextView) fragment.binding.emptyText).setVisibility(View.GONE);
                        List list = threads.getThreads();
                        ConversationAdapter adapter = fragment.adapter;
                        adapter.submit(list);
                     }
                     Context context = fragment.requireContext();
                     Toast shown = ToastHolder.current;
                     if (shown != null) {
                        shown.cancel();
                     }
                     ToastHolder.current = UiUtils.makeToast(Toast.LENGTH_SHORT, context, "Offline - showing last saved messages.");
                  }
               }
            } else {
               // When there is no saved copy the error is shown with the prefix, using the default
               // text whenever UiUtils.concat returns null.
               String message = UiUtils.concat("Could not reach the server: ", error.getMessage());
               if (fragment.isAdded()) {
                  FragmentMessageThreadsBinding views = fragment.binding;
                  if (views != null) {
                     ((SwipeRefreshLayout) views.swipeRefresh).setRefreshing(false);
                     MessageThreadsFragment.showError(fragment, message == null ? "Could not load messages." : message);
                  }
               }
            }
            return;
         }
      }
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 7: {
            t.f_2 row = (t.f_2) this.state;
            String text = "[ ";
            if (row != null) {
               // The loop reads nine entries of p, so p must have at least nine elements whenever
               // `state` is set.
               for (int index = 0; index < 9; index++) {
                  text = text + ((t.f_2) this.state).p[index] + " ";
               }
            }
            return text + "] " + (t.f_2) this.state;
         }
         default:
            return super.toString();
      }
   }

   /**
    * Takes `owner` first and `state` second. The boolean argument is not stored.
    */
   public SyncCallback(Object owner, Object state, int kind, boolean marker) {
      this.kind = kind;
      this.owner = owner;
      this.state = state;
   }

   /**
    * Kind 6 sets up the holder-record methods: `state` is the map from holder to l0_2 record, and
    * `owner` is the r.e_2 that removeHolder scans.
    */
   public SyncCallback() {
      this.kind = 6;
      this.state = new r.k_2();
      this.owner = new r.e_2();
   }

   /**
    * Takes `state` first and `owner` last, the reverse of the four-argument constructor, so check
    * the order of arguments at each call site.
    */
   public SyncCallback(Object state, int kind, Object owner) {
      this.kind = kind;
      this.state = state;
      this.owner = owner;
   }
}
