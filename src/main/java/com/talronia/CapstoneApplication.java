package com.talronia;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseObject;
import com.talronia.models.Apartment;

/**
 * Registers the Parse subclasses and connects the Parse SDK to the server named in the string
 * resources before any screen runs.
 */
public class CapstoneApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before Parse.initialize, as the Parse SDK expects, so Apartment objects come
        // back from queries as that class.
        ParseObject.registerSubclass(Apartment.class);
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .server(getString(R.string.parse_server_url))
                .build());
    }
}
