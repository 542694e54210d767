package app.teacher.ui;

import com.google.android.material.card.MaterialCardView;
import app.sync2.AttendanceItemBinding;

public final class ThreadViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final AttendanceItemBinding binding;

    public ThreadViewHolder(AttendanceItemBinding binding) {
        super((MaterialCardView) binding.card);
        this.binding = binding;
    }
}
