/*
 * Lets the signed-in user set a new password typed twice. The listeners are attached in onResume.
 * Save requires both fields to be non-empty and identical, sets the password on the current Parse
 * user and saves through GeneralHelper.saveParseUser. On success the buttons are disabled, a
 * snackbar confirms the change and the screen closes 1.5 s later. Any failure leaves the screen
 * open with an error snackbar.
 */
package com.talronia.individual_apartment.general_user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.talronia.R;
import com.talronia.databinding.ActivityNewChangePasswordBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.parse.ParseHelper;

import java.util.Timer;
import java.util.TimerTask;

public class NewChangePasswordActivity extends AppCompatActivity {
    private ActivityNewChangePasswordBinding bind;
    /**
     * Passed to GeneralHelper.saveParseUser; nothing in this class changes it from false.
     */
    private boolean isSaved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.setContentView(this, R.layout.activity_new_change_password);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.home_toolbar_color);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bind.cpChangepasswordCancelID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bind.cpSaveChangesID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String getNewPass = bind.cpNewPasswordID.getEditableText().toString();
                String getReNewPass = bind.cpNewRetypePasswordID.getEditableText().toString();
                // An empty field wins over a mismatch check. Entries "abc" and "abd" both pass
                // this test and fall through to the mismatch message.
                if (getNewPass.isEmpty() || getReNewPass.isEmpty()) {
                    GeneralHelper.showSnackBar(bind.cpLinearID, "Both fields are required!", getApplicationContext());

                } else if (getNewPass.equals(getReNewPass)) {
                    //Set the new password to ParseUser if the two fields are filled out and
                    //entered password are matching
                    //Save the changes in Parse
                    ParseHelper.getParseUserWithErrorCheck().setPassword(String.valueOf(getReNewPass));
                    // Disabling both buttons on success stops a second save or a cancel while the
                    // finish is pending.
                    if (GeneralHelper.saveParseUser(isSaved)) {
                        bind.cpSaveChangesID.setEnabled(false);
                        bind.cpChangepasswordCancelID.setEnabled(false);
                        GeneralHelper.showSnackBar(bind.cpLinearID, "Password is successfully changed!", getApplicationContext());

                        //Timer is called here so only to show the success message before finishing the activity
                        Timer t = new Timer();
                        // TimerTask.run executes on the Timer's own background thread after 1500
                        // ms and calls finish from there.
                        t.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);
                    } else {
                        GeneralHelper.showSnackBar(bind.cpLinearID, "Error saving the changes! Please try again!", getApplicationContext());
                    }
                } else {
                    GeneralHelper.showSnackBar(bind.cpLinearID, "Entered password in above fields do not match!", getApplicationContext());
                }
                //Hide keyboard
                GeneralHelper.hideKeyboard(NewChangePasswordActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
