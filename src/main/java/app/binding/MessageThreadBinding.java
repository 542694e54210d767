/*
 * Holds the views of a message thread screen; getRoot returns the LinearLayout. Each alias field
 * gets the same object as its partner in the constructor, so state set through either name
 * (visibility, text, enabled) lands on one view.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of a message thread (message_thread). Callers name some views twice: the send
 * button is also chipStatus, the text field group, the swipe layout detail, and the attachment
 * notice ("Preparing photo…", "Photo attached…") subtitle.
 */
public final class MessageThreadBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton attachButton;
    public final MaterialButton sendButton;
    public final MaterialButton chipStatus;
    public final EditText messageInput;
    public final EditText group;
    public final RecyclerView messageList;
    public final SwipeRefreshLayout swipeRefresh;
    public final SwipeRefreshLayout detail;
    public final TextView title;
    public final TextView attachmentPreview;
    public final TextView subtitle;
    public final TextView retentionNote;

    public MessageThreadBinding(LinearLayout root, MaterialButton attachButton, MaterialButton sendButton,
            EditText messageInput, RecyclerView messageList, SwipeRefreshLayout swipeRefresh, TextView title,
            TextView attachmentPreview, TextView retentionNote) {
        this.root = root;
        this.attachButton = attachButton;
        this.sendButton = sendButton;
        // chipStatus and sendButton are one MaterialButton, so disabling either disables the send
        // button.
        this.chipStatus = sendButton;
        this.messageInput = messageInput;
        this.group = messageInput;
        this.messageList = messageList;
        this.swipeRefresh = swipeRefresh;
        this.detail = swipeRefresh;
        this.title = title;
        this.attachmentPreview = attachmentPreview;
        // subtitle points at attachmentPreview, so text written as a subtitle replaces the
        // attachment notice that TaskRunnable sets, and the other way round.
        this.subtitle = attachmentPreview;
        this.retentionNote = retentionNote;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
