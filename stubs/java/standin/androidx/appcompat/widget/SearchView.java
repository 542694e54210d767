// Stand-in for androidx.appcompat.widget.SearchView.SearchAutoComplete's private member under its R8 name (n mHasPendingShowSoftInputRequest),
// for the library copy in app.teacher.ui.TaskRunnable.
package standin.androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class SearchView {
    public static class SearchAutoComplete extends View {
        public boolean n;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
