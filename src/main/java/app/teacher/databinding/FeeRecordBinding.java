/*
 * Holds typed references to the views of one fee-record card, so an adapter can fill them without
 * repeated lookups. inflate builds the row from its layout and can attach it to the parent, then
 * passes the root to bind. bind looks up each required child by id and builds the binding only
 * once all six are found. The root is cast to MaterialCardView, so the layout's top view must be a
 * card. A missing child ends in a NullPointerException that names that child's resource.
 */
package app.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.lorvazo.teacherapp.R;

/** View binding of one fee-record row (item_fee_record). */
public final class FeeRecordBinding implements ViewBinding {
    public final MaterialCardView root;
    public final TextView period;
    public final TextView challan;
    public final TextView total;
    public final TextView balance;
    public final Chip chipStatus;
    public final TextView date;

    private FeeRecordBinding(MaterialCardView root, TextView period, TextView challan, TextView total, TextView balance,
            Chip chipStatus, TextView date) {
        this.root = root;
        this.period = period;
        this.challan = challan;
        this.total = total;
        this.balance = balance;
        this.chipStatus = chipStatus;
        this.date = date;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static FeeRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the row itself rather than the parent, which bind
        // needs as its root. Adding the row to the parent by hand afterwards keeps that return
        // value.
        View root = inflater.inflate(R.layout.item_fee_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeeRecordBinding bind(View rootView) {
        // id is reassigned before each lookup, so when the chain falls through it holds the first
        // id that was not found. For example, if fee_balance and fee_challan exist but
        // fee_chip_status does not, the message names fee_chip_status.
        int id = R.id.fee_balance;
        TextView balance = ViewBindings.findChildViewById(rootView, id);
        if (balance != null) {
            id = R.id.fee_challan;
            TextView challan = ViewBindings.findChildViewById(rootView, id);
            if (challan != null) {
                id = R.id.fee_chip_status;
                Chip chipStatus = ViewBindings.findChildViewById(rootView, id);
                if (chipStatus != null) {
                    id = R.id.fee_date;
                    TextView date = ViewBindings.findChildViewById(rootView, id);
                    if (date != null) {
                        id = R.id.fee_period;
                        TextView period = ViewBindings.findChildViewById(rootView, id);
                        if (period != null) {
                            id = R.id.fee_total;
                            TextView total = ViewBindings.findChildViewById(rootView, id);
                            if (total != null) {
                                // The constructor's parameter order differs from the lookup order,
                                // and the arguments are matched by name here, so reordering either
                                // side needs care.
                                return new FeeRecordBinding((MaterialCardView) rootView, period, challan, total, balance, chipStatus, date);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
