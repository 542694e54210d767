package app.teacher.ui;

import com.google.android.material.card.MaterialCardView;
import app.teacher.databinding.AttendanceItemBinding;

public final class ThreadViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final AttendanceItemBinding binding;

    public ThreadViewHolder(AttendanceItemBinding binding) {
        super((MaterialCardView) binding.card);
        this.binding = binding;
    }
}
