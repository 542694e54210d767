/*
 * Groups the views of the result search screen: the search field and button, the prompt area, a
 * progress indicator, two lists, and the results panel with its refresh layout. It is a plain
 * holder: the caller finds every view and passes them in. The argument order must therefore match
 * the constructor exactly. The two RecyclerView parameters sit next to each other, and swapping
 * them would still compile.
 */
package app.teacher.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the result search layout (fragment_result_search). ResultSearchFragment looks the
 * views up and builds it.
 */
public final class ResultSearchBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout promptLayout;
    public final TextInputEditText searchInput;
    public final CircularProgressIndicator loadingIndicator;
    public final RecyclerView searchList;
    public final RecyclerView studentsList;
    public final LinearLayout resultsPanel;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * The search button is typed as a TextView, so whatever view the caller finds for it only
     * needs to be a TextView.
     */
    public final TextView searchButton;
    public final TextView promptText;
    public final TextView resultHeader;

    public ResultSearchBinding(LinearLayout root, LinearLayout promptLayout, TextInputEditText searchInput,
            CircularProgressIndicator loadingIndicator, RecyclerView searchList, RecyclerView studentsList,
            LinearLayout resultsPanel, SwipeRefreshLayout refreshLayout, TextView searchButton, TextView promptText,
            TextView resultHeader) {
        this.root = root;
        this.promptLayout = promptLayout;
        this.searchInput = searchInput;
        this.loadingIndicator = loadingIndicator;
        this.searchList = searchList;
        this.studentsList = studentsList;
        this.resultsPanel = resultsPanel;
        this.refreshLayout = refreshLayout;
        this.searchButton = searchButton;
        this.promptText = promptText;
        this.resultHeader = resultHeader;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
