// Stand-in for androidx.appcompat.app.AlertController.AlertParams under the invented name g.DialogParams: only the custom view (mView).
package g;

import android.view.View;

public final class DialogParams {
    public View customView;
}
