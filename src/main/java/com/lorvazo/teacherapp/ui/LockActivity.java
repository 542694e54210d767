package com.lorvazo.teacherapp.ui;

import app.biometric.BiometricLockHelper;

import app.sync2.LockScreenBinding;
import app.database.DeferredFactory;
import app.teacher.ui.ResultHandler;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.Unit;
import com.lorvazo.teacherapp.R;

public final class LockActivity extends AppCompatActivity {
   public boolean dialogShown;
   public LockScreenBinding binding;

   public final void showLockDialog() {
      // Both onResume and the secondary button call this. The flag stops a second prompt from
      // opening while one is already showing.
      if (!this.dialogShown) {
         this.dialogShown = true;
         String title = this.getString(R.string.lock_title);
         // Success records the unlock time and closes the lock screen. Failure clears the flag and
         // shows the message on the screen; the secondary button prompts again.
         BiometricLockHelper.authenticate(this, title, new DeferredFactory(3, this), new ResultHandler(0, this));
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View root = this.getLayoutInflater().inflate(R.layout.activity_lock, null, false);
      // Tracks the view being looked up so a missing one can be reported.
      int missingId = 2131296376;
      Button primary = (Button)ViewBindings.findChildViewById(root, 2131296376);
      if (primary != null) {
         missingId = 2131296377;
         Button secondary = (Button)ViewBindings.findChildViewById(root, 2131296377);
         if (secondary != null) {
            missingId = 2131296824;
            TextView messageView = (TextView)ViewBindings.findChildViewById(root, 2131296824);
            if (messageView != null) {
               LinearLayout layout = (LinearLayout)root;
               this.binding = new LockScreenBinding(layout, primary, secondary, messageView);
               this.setContentView(layout);
               // Close leaves the app with the lock screen still on top, so coming back asks again.
               ((Button)this.binding.primary).setOnClickListener(it -> this.moveTaskToBack(true));
               ((Button)this.binding.secondary).setOnClickListener(it -> this.showLockDialog());
               // This callback is always enabled and does nothing, so Back cannot dismiss the lock
               // screen. Only a passed check, or a lock no longer required, closes it.
               this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                  @Override
                  public void handleOnBackPressed() {
                     // Back navigation is ignored while the app is locked.
                  }
               });
               return;
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Checked again on every resume, so the screen closes itself once a lock is no longer
      // required.
      if (!BiometricLockHelper.isLockRequired(this)) {
         this.finish();
      } else {
         this.showLockDialog();
      }
   }
}
