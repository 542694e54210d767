// Stand-in for androidx.appcompat.app.AlertDialog.Builder under the invented name a1.DialogBuilder (FeeRecordHandler): prepare() hands the custom view on to the real builder.
package a1;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DialogBuilder extends MaterialAlertDialogBuilder {
    public final g.DialogParams params = new g.DialogParams();

    public DialogBuilder(Context context) {
        super(context);
    }

    public void prepare() {
        setView(params.customView);
    }
}
