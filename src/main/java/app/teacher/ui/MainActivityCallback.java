package app.teacher.ui;

import com.lorvazo.teacherapp.ui.MainActivity;

import l.Z0;

public final class MainActivityCallback implements Z0, g1.i {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }
}
