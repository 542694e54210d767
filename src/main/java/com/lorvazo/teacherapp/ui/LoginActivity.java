/*
 * Builds the login screen. onCreate inflates the layout, looks up the login button, three text
 * inputs and a progress indicator, and throws if any of them is missing. It then pre-fills the
 * school code from the teacher_app_prefs shared preferences and hands button clicks to a
 * ClickHandler built with this activity. setLoading switches between the idle and busy states. It
 * reads binding, so it only works once onCreate has assigned it.
 */
package com.lorvazo.teacherapp.ui;

import databinding.ActivityLoginBinding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.content.Context;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvazo.teacherapp.R;

public final class LoginActivity extends AppCompatActivity {
   public ActivityLoginBinding binding;

   public final void setLoading(boolean loading) {
      ((MaterialButton)this.binding.loginButton).setEnabled(!loading);
      int visibility;
      if (loading) {
         // The button stays disabled exactly while the indicator shows.
         visibility = View.VISIBLE;
      } else {
         // GONE rather than INVISIBLE removes the indicator from the layout while idle, so it
         // takes no space.
         visibility = View.GONE;
      }

      ((CircularProgressIndicator)this.binding.progressIndicator).setVisibility(visibility);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View root = this.getLayoutInflater().inflate(R.layout.activity_login, null, false);
      // Tracks the view being looked up so a missing one can be reported.
      int missingId = 2131296371;
      // Each lookup runs only if the previous view was found, and missingId is updated before it.
      // This way the thrown message names the first view that is missing.
      MaterialButton loginButton = (MaterialButton)ViewBindings.findChildViewById(root, 2131296371);
      if (loginButton != null) {
         missingId = 2131296538;
         TextInputEditText firstInput = (TextInputEditText)ViewBindings.findChildViewById(root, 2131296538);
         if (firstInput != null) {
            missingId = 2131296540;
            TextInputEditText secondInput = (TextInputEditText)ViewBindings.findChildViewById(root, 2131296540);
            if (secondInput != null) {
               missingId = 2131296545;
               TextInputEditText thirdInput = (TextInputEditText)ViewBindings.findChildViewById(root, 2131296545);
               if (thirdInput != null) {
                  missingId = 2131296684;
                  CircularProgressIndicator progressIndicator = (CircularProgressIndicator)ViewBindings.findChildViewById(root, 2131296684);
                  if (progressIndicator != null) {
                     // The cast requires the top element of the layout to be a ScrollView, and
                     // that view becomes the content view.
                     ScrollView scrollView = (ScrollView)root;
                     this.binding = new ActivityLoginBinding(scrollView, loginButton, firstInput, secondInput, thirdInput, progressIndicator, 0);
                     this.setContentView(scrollView);
                     // The stored school code pre-fills the input, and an empty string is used
                     // when none has been saved.
                     String savedCode = this.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE).getString("school_code", null);
                     String schoolCode = savedCode == null ? "" : savedCode;
                     ((TextInputEditText)this.binding.schoolCodeInput).setText(schoolCode);
                     ((MaterialButton)this.binding.loginButton).setOnClickListener(new app.teacher.ui.ClickHandler(0, this));
                     return;
                  }
               }
            }
         }
      }

      // getResourceName turns the missing ID back into its resource name for the message. It
      // throws Resources.NotFoundException if the ID is unknown.
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }
}
