/*
 * Shows the splash layout, then runs a TaskRunnable given this activity on the main thread after
 * 600 milliseconds.
 */
package com.lorvazo.teacherapp.ui;

import app.tasks.TaskRunnable;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import com.lorvazo.teacherapp.R;

public final class SplashActivity extends AppCompatActivity {
    public static final int $stable;

    static {
        $stable = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Continue after a short splash delay
        Handler handler = new Handler(Looper.getMainLooper());
        // Using Looper.getMainLooper keeps the delayed step on the UI thread.
        handler.postDelayed(new TaskRunnable(2, this), 600L);
    }
}
