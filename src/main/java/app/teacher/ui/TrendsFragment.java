package app.teacher.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvazo.teacherapp.api.ApiClient;
import com.lorvazo.teacherapp.api.ApiErrors;
import com.lorvazo.teacherapp.model.AssignedClass;
import com.lorvazo.teacherapp.model.TrendsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Class trends of one class (trends.php): each student with the overall percentage per term and
 * the change. Tapping a student opens the chart dialog (ResultHandler case 4). The class comes in
 * the arguments "class", "section" and "campus", as for FeeDefaultersFragment.
 */
public final class TrendsFragment extends Fragment implements Callback<TrendsResponse> {
    public TrendsResponse trends;
    public final TrendAdapter adapter = new TrendAdapter(new ResultHandler(4, this));
    public TextView titleText;
    public TextView statusText;

    public static TrendsFragment newInstance(AssignedClass assignedClass) {
        Bundle args = new Bundle();
        args.putString("class", assignedClass.getClassName());
        args.putString("section", assignedClass.getSection());
        args.putString("campus", assignedClass.getCampus());
        TrendsFragment fragment = new TrendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String argument(String key) {
        String value = requireArguments().getString(key);
        return value == null ? "" : value;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        titleText = new TextView(context);
        titleText.setTextSize(18f);
        root.addView(titleText);
        statusText = new TextView(context);
        statusText.setPadding(0, padding, 0, padding);
        root.addView(statusText);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // For class 5, section A and campus Main, this reads "Class Trends • 5 - A (Main)".
        titleText.setText("Class Trends • " + argument("class") + " - " + argument("section") + " (" + argument("campus") + ")");
        statusText.setText("Loading…");
        ApiClient.get(requireContext()).trends(argument("class"), argument("section"), argument("campus")).enqueue(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        titleText = null;
        statusText = null;
    }

    @Override
    public void onResponse(Call<TrendsResponse> call, Response<TrendsResponse> response) {
        TrendsResponse body = response.body();
        if (response.isSuccessful() && body != null && body.getOk()) {
            trends = body;
            adapter.submit(body.getStudents());
            if (statusText != null) {
                statusText.setVisibility(View.GONE);
            }
            return;
        }
        String message = ApiErrors.INSTANCE.messageFrom(response);
        showStatus(message == null ? "Could not load trends." : message);
    }

    @Override
    public void onFailure(Call<TrendsResponse> call, Throwable throwable) {
        showStatus("Could not reach the server: " + throwable.getMessage());
    }

    private void showStatus(String message) {
        if (statusText != null) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(message);
        }
    }
}
