/*
 * Reads the trimmed e-mail address and rejects an empty one on the device with a status message.
 * Otherwise it asks Parse to send a reset link, and the button stays disabled until the callback
 * shows either the sent text or the error's message.
 */
package com.talronia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.parse.ParseUser;

/**
 * Asks Parse to e-mail a password-reset link to the address entered.
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        final EditText email = findViewById(R.id.forgotPasswordEmail);
        final TextView status = findViewById(R.id.forgotPasswordStatus);
        final Button send = findViewById(R.id.forgotPasswordSend);
        send.setOnClickListener(v -> {
            String address = email.getText().toString().trim();
            if (address.isEmpty()) {
                status.setText(R.string.forgot_password_empty);
                return;
            }
            // Disabling before the request stops repeated taps from sending several reset
            // requests. The callback turns the button back on whatever the outcome.
            send.setEnabled(false);
            ParseUser.requestPasswordResetInBackground(address, e -> {
                send.setEnabled(true);
                status.setText(e == null ? getString(R.string.forgot_password_sent) : e.getMessage());
            });
        });
    }
}
