/*
 * Handles a tap on a fee-defaulter row's reminder button. It opens a chat link for the stored
 * mobile number with a message already filled in. The message uses the student's name, or the
 * admission number when the name is null, along with the class label from the row's holder and the
 * balance with digit grouping in the device locale. If no installed app can open the link, a short
 * toast is shown and the activity is not started.
 */
package app.teacher.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lorvazo.teacherapp.model.FeeDefaulter;

import java.util.Locale;

/**
 * The reminder button of a fee-defaulter row: opens a WhatsApp chat with the parent's mobile
 * (92XXXXXXXXXX, as DefaulterAdapter normalised it) with the reminder text filled in.
 */
public final class FeeReminderClickListener implements View.OnClickListener {
    public final FeeDefaulter defaulter;
    public final DefaulterViewHolder holder;
    public final String mobile;

    public FeeReminderClickListener(FeeDefaulter defaulter, DefaulterViewHolder holder, String mobile) {
        this.defaulter = defaulter;
        this.holder = holder;
        this.mobile = mobile;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        String name = defaulter.getName() != null ? defaulter.getName() : defaulter.getAdmissionNo();
        // For example, a balance of 12500 formats as 12,500 in an English locale. The whole
        // message is URL-encoded before it is appended, so spaces and parentheses survive in the
        // link.
        String message = "Dear parent, the fee of " + name + " (" + holder.classLabel + ") is due: PKR "
                + String.format(Locale.getDefault(), "%,d", defaulter.getBalance()) + ". Kindly pay it at the earliest.";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + mobile + "?text=" + Uri.encode(message)));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app found to send the reminder.", Toast.LENGTH_SHORT).show();
        }
    }
}
