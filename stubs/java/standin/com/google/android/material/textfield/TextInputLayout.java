// Stand-in for com.google.android.material.textfield.TextInputLayout as R8 left it (l_3 = an inner view it re-lays out).
package standin.com.google.android.material.textfield;

import android.view.View;

public class TextInputLayout {
    public View l_3;

    // k endLayout (EndCompoundLayout, o = endIconView) (g4: app.teacher.ui.TaskRunnable case 17).
    public EndLayout k;

    public static class EndLayout {
        public View o;
    }
}
