package com.lorvazo.teacherapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of the main screen (layout activity_main), under the name MainActivity uses. The
 * last constructor argument is the layout kind; the main screen passes 2.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout root;
    public final BottomNavigationView bottomNavigation;
    public final TextView offlineBanner;
    public final MaterialToolbar toolbar;

    public ActivityMainBinding(LinearLayout root, BottomNavigationView bottomNavigation, TextView offlineBanner,
            MaterialToolbar toolbar, int kind) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.offlineBanner = offlineBanner;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
