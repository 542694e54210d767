/*
 * Fills fee-defaulter cards in a RecyclerView. onCreateViewHolder inflates the card layout and
 * looks up its five child views, and onBindViewHolder writes one FeeDefaulter's name, detail line,
 * balance and status into them. The bind step also turns the stored mobile number into a
 * 92-prefixed form and shows the call button only when that succeeds.
 */
package app.teacher.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.teacher.databinding.ItemFeeDefaulterBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorvazo.teacherapp.model.FeeDefaulter;
import com.lorvazo.teacherapp.R;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Displays a list of {@link FeeDefaulter} items.
 */
public final class DefaulterAdapter extends RecyclerView.Adapter<DefaulterViewHolder> {

    /**
     * Rows to show, read by position and cast to FeeDefaulter; starting with the empty list gives
     * a count of zero.
     */
    public List defaulters = EmptyList.INSTANCE;
    /**
     * Handed to each view holder as it is created.
     */
    public final String classLabel;

    public DefaulterAdapter(String classLabel) {
        Intrinsics.checkNotNullParameter(classLabel, "classLabel");
        this.classLabel = classLabel;
    }

    @Override
    public int getItemCount() {
        return defaulters.size();
    }

    @Override
    public void onBindViewHolder(DefaulterViewHolder holder, int position) {
        FeeDefaulter defaulter = (FeeDefaulter) defaulters.get(position);
        Intrinsics.checkNotNullParameter(defaulter, "item");
        ItemFeeDefaulterBinding binding = holder.binding;
        // Falls back to the admission number only when the name is null; a blank name is shown as
        // it is.
        binding.nameView.setText(defaulter.getName() != null ? defaulter.getName()
                : defaulter.getAdmissionNo());

        String fatherName = defaulter.getFatherName();
        // A blank or missing father name or mobile becomes null before the parts go to H1.i.V and
        // then to H1.j_2.w0 with the " • " separator.
        String shownFatherName = fatherName == null || StringsKt.isBlank(fatherName) ? null : fatherName;
        String admissionNo = defaulter.getAdmissionNo();
        String mobileText = defaulter.getMobile();
        String details = H1.j_2.w0(H1.i.V(new String[]{shownFatherName, admissionNo,
                mobileText == null || StringsKt.isBlank(mobileText) ? null : mobileText}), " • ",
                null, null, null, 62);
        binding.subtitleView.setText(details);
        // Balance with grouping separators from the default locale; 12500 becomes "PKR 12,500"
        // under an English locale.
        binding.amountView.setText("PKR " + String.format("%,d",
                Arrays.copyOf(new Object[]{Long.valueOf(defaulter.getBalance())}, 1)));
        String status = defaulter.getStatus();
        String shownStatus = status == null || StringsKt.isBlank(status) ? null : status;
        String lastMonth = defaulter.getLastMonth();
        binding.statusView.setText(H1.j_2.w0(
                H1.i.V(new String[]{shownStatus,
                        lastMonth == null || StringsKt.isBlank(lastMonth) ? null : lastMonth}), " • ",
                null, null, null, 62));

        String phone = defaulter.getMobile();
        if (phone == null) {
            phone = "";
        }
        // Keeps digits only, so "+92 300-1234567" becomes "923001234567"; a leading 00 is then
        // dropped.
        StringBuilder builder = new StringBuilder();
        int length = phone.length();
        for (int i = 0; i < length; i++) {
            char c = phone.charAt(i);
            if (Character.isDigit(c)) {
                builder.append(c);
            }
        }
        String digits = builder.toString();
        Intrinsics.checkNotNullExpressionValue(digits, "toString(...)");
        if (StringsKt.startsWith(digits, "00", false)) {
            digits = StringsKt.drop(digits, 2);
        }

        // Normalize to the 92XXXXXXXXXX form; only numbers with 3 after the country code are kept.
        String mobile = null;
        // "03001234567" (11 digits, leading 0) becomes "923001234567", and "3001234567" (10
        // digits) gains the 92 prefix. Any other length or leading digit leaves mobile null.
        if (StringsKt.startsWith(digits, "92", false)
                && digits.length() == 12) {
            mobile = digits;
        } else if (StringsKt.startsWith(digits, "0", false)
                && digits.length() == 11) {
            mobile = "92" + StringsKt.drop(digits, 1);
        } else if (StringsKt.startsWith(digits, "3", false)
                && digits.length() == 10) {
            mobile = "92" + digits;
        }
        // "02112345678" passes the 0 rule as "922112345678", but its third digit is 2, so it is
        // rejected here.
        if (mobile != null && mobile.charAt(2) != '3') {
            mobile = null;
        }

        MaterialButton callButton = binding.callButton;
        // Holders are reused, so visibility is set in both branches; otherwise a row with no
        // usable number could keep showing the previous row's button.
        if (mobile == null) {
            callButton.setVisibility(View.GONE);
        } else {
            callButton.setVisibility(View.VISIBLE);
            // The listener receives the row's defaulter, its holder and the normalized number.
            callButton.setOnClickListener(new FeeReminderClickListener(defaulter, holder,
                    mobile));
        }
    }

    @Override
    public DefaulterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fee_defaulter, parent, false);
        // id always holds the resource currently being looked up, so when a lookup returns null
        // the exception below names the first missing child view.
        int id = 2131296369;
        MaterialButton callButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296369);
        if (callButton != null) {
            id = 2131296793;
            TextView nameView = (TextView) ViewBindings.findChildViewById(view, 2131296793);
            if (nameView != null) {
                id = 2131296827;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, 2131296827);
                if (subtitleView != null) {
                    id = 2131296829;
                    TextView amountView = (TextView) ViewBindings.findChildViewById(view, 2131296829);
                    if (amountView != null) {
                        id = 2131296841;
                        TextView statusView = (TextView) ViewBindings.findChildViewById(view, 2131296841);
                        if (statusView != null) {
                            ItemFeeDefaulterBinding binding = new ItemFeeDefaulterBinding((MaterialCardView) view,
                                    callButton, nameView, subtitleView, amountView, statusView, 0);
                            // Reached only when all five children exist; the root is cast to
                            // MaterialCardView.
                            return new DefaulterViewHolder(binding, classLabel);
                        }
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
