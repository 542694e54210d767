/*
 * One-argument callback on MainActivity that receives a CharSequence. Type 0 shows it in a short
 * toast. Any other type only checks that the text is non-null and then refreshes the menu.
 */
package app.teacher.ui;

import android.widget.Toast;

import com.lorvazo.teacherapp.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToastLambda extends Lambda implements Function1 {
    public final int type;
    public final MainActivity activity;

    public ToastLambda(MainActivity mainActivity, int i2) {
        super(1);
        this.type = i2;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (this.type) {
            case 0:
                CharSequence charSequence = (CharSequence) obj;
                // A null argument throws here before any toast is shown.
                Intrinsics.checkNotNullParameter(charSequence, "it");
                Toast.makeText(activity, charSequence, Toast.LENGTH_SHORT).show();
                return unit;
            default:
                // The text is null-checked but otherwise ignored in this branch.
                Intrinsics.checkNotNullParameter((CharSequence) obj, "it");
                int i2 = MainActivity.$stable;
                activity.refreshMenuItems();
                return unit;
        }
    }
}
