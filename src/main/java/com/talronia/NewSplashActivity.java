/*
 * Startup screen that shows the app's version name and then, after half a second, replaces itself
 * with the login activity. Every extra it was started with is forwarded to login, along with a
 * flag saying whether a Parse session is already cached.
 */
package com.talronia;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.parse.ParseUser;
import com.talronia.databinding.ActivityNewLoginBinding;
import com.talronia.helpers.BundleKeyHelper;

/**
 * The launcher: shows the logo and version, then opens the login screen, which logs a saved session
 * in automatically.
 */
public class NewSplashActivity extends AppCompatActivity {

    public static final String LOGGING_OUT_KEY = BundleKeyHelper.getBundleKey(NewSplashActivity.class, "LOG OUT");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNewLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_new_login);
        try {
            // If the package lookup fails, the stack trace is printed and the version text keeps
            // its layout default.
            binding.version.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        final Intent login = new Intent(this, NewMainLoginActivity.class);
        if (getIntent().getExtras() != null) {
            login.putExtras(getIntent().getExtras());
        }
        // True whenever ParseUser holds a cached current user.
        login.putExtra(NewMainLoginActivity.LOGGING_IN_KEY, ParseUser.getCurrentUser() != null);
        // finish() keeps the splash screen off the back stack, and the zero transition makes the
        // swap instant. The posted runnable still fires if the user leaves during the 500 ms wait.
        new Handler().postDelayed(() -> {
            startActivity(login);
            finish();
            overridePendingTransition(0, 0);
        }, 500);
    }
}
