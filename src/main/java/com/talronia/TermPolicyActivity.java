/*
 * Picks one of two fixed text resources, with a matching title, for a single read-only screen.
 */
package com.talronia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the terms of service ("termsOfService" extra) or the privacy policy ("privacyPolicy").
 */
public class TermPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_policy);
        // Only the exact value "tos" selects the terms; any other value, or a missing extra, shows
        // the privacy policy.
        boolean terms = "tos".equals(getIntent().getStringExtra("termsOfService"));
        setTitle(terms ? R.string.terms_of_service_title : R.string.privacy_policy_title);
        ((TextView) findViewById(R.id.termPolicyText)).setText(terms ? R.string.terms_of_service : R.string.privacy_policy);
    }
}
