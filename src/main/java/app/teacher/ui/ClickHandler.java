/*
 * Dispatches view clicks by a mode fixed at construction, casting the stored target to the type
 * that mode expects. Mode 0 validates the login form and starts a two-step login. First the school
 * code is resolved through the directory service, then DirectoryResolveHandler logs in against the
 * server it returns. Modes 1, 2 and 5 forward to a single target method, mode 4 clears a text
 * field, and the default mode toggles password visibility.
 */
package app.teacher.ui;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.lorvazo.teacherapp.api.DirectoryApiClient;
import com.lorvazo.teacherapp.ui.LoginActivity;
import app.sync2.MessageFileCallback;
import databinding.ActivityLoginBinding;

import java.util.Locale;
import kotlin.text.StringsKt;

/**
 * Click listeners; {@code switchId} selects which body runs against {@code target}.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int switchId;

    public final Object target;

    public ClickHandler(int sw, Object target) {
        this.switchId = sw;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object receiver = this.target;
        switch (this.switchId) {
            case 0: {
                LoginActivity activity = (LoginActivity) receiver;
                ActivityLoginBinding binding = activity.binding;
                // The school code is trimmed and lower-cased with Locale.ROOT, so the result does
                // not depend on the device language; for example, " ABC1 " becomes "abc1". The
                // username is only trimmed, and the password is kept exactly as typed.
                String schoolCode = StringsKt.trim(String.valueOf(((TextInputEditText) binding.schoolCodeInput).getText())).toString()
                        .toLowerCase(Locale.ROOT);
                String username = StringsKt.trim(String.valueOf(((TextInputEditText) binding.usernameInput).getText())).toString();
                String password = String.valueOf(((TextInputEditText) binding.passwordInput).getText());
                // The school code is checked first, so an empty form shows only the school code
                // message.
                if (schoolCode.length() == 0) {
                    Toast.makeText(activity, "Enter your School Code.", Toast.LENGTH_SHORT).show();
                } else if (username.length() == 0 || password.length() == 0) {
                    Toast.makeText(activity, "Enter your username and password.", Toast.LENGTH_SHORT).show();
                } else {
                    // Loading is turned on before the request, and DirectoryResolveHandler turns
                    // it off when resolution yields no response.
                    activity.setLoading(true);
                    DirectoryResolveHandler handler = new DirectoryResolveHandler(activity, schoolCode, username, password);
                    // resolve the school code to its API server, then log in there
                    DirectoryApiClient.INSTANCE.get().resolve(schoolCode).enqueue(new MessageFileCallback(handler, 2, activity));
                }
                return;
            }
            case 1: {
                ((ResultSearchFragment) receiver).search();
                return;
            }
            case 2: {
                ((StudentLookupFragment) receiver).submit();
                return;
            }
            case 3: {
                ((com.google.android.material.datepicker.m_2) receiver).R();
                throw null;
            }
            case 4: {
                // Nothing happens when the field is null; otherwise its text is cleared before q
                // is called.
                p1.d delegate = (p1.d) receiver;
                EditText editText = delegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                }
                return;
            }
            case 5: {
                ((p1.j_2) receiver).u();
                return;
            }
            default: {
                p1.u_2 delegate = (p1.u_2) receiver;
                EditText editText = delegate.f;
                if (editText != null) {
                    // The cursor position is read before the switch and restored after it, so the
                    // cursor keeps its place. A negative value, meaning no selection, is not
                    // restored.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText current = delegate.f;
                    // toggle between hidden and visible password
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.f.setTransformationMethod(null);
                    } else {
                        delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd);
                    }
                    delegate.q();
                }
                return;
            }
        }
    }
}
