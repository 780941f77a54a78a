/*
 * Checks that the SDK manager fails calls made in the wrong order, or refused by the backend, with
 * the matching SdkError reason. One manager is walked from unstarted, through start, to a rejected
 * wallet registration.
 */
package com.telmerex.mobile.sdk.api;

import android.content.Context;

import com.talronia.R;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason.SdkError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

/**
 * The facade's calls out of order, or refused by the access backend stand-in, fail with their
 * reason.
 */
@RunWith(RobolectricTestRunner.class)
public class TelmerexMobileSdkManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Passes only when the call throws TelmerexMobileSdkException with exactly this reason; a
     * normal return fails, and other exception types propagate out of the test.
     */
    private static void fails(SdkError reason, Callable<?> call) throws Exception {
        try {
            call.call();
            fail("expected " + reason);
        } catch (TelmerexMobileSdkException e) {
            assertEquals(reason, e.getReason());
        }
    }

    @Test
    public void callsOutOfOrderOrRefusedFailWithTheirReason() throws Exception {
        TelmerexMobileSdkManager sdk = new TelmerexMobileSdkManager(context);
        fails(SdkError.NOT_STARTED, () -> { sdk.registerWallet("w", "t"); return null; });
        // A blank URL is rejected as a configuration error; the URL from resources then starts the
        // manager.
        fails(SdkError.BACKEND_CONFIGURATION_ERROR, () -> { sdk.start(" "); return null; });
        sdk.start(context.getString(R.string.access_backend_url));
        // Started but not registered: synchronize and triggerDoor both refuse.
        fails(SdkError.SDK_NOT_REGISTERED, () -> { sdk.synchronize(null); return null; });
        fails(SdkError.SDK_NOT_REGISTERED, () -> { sdk.triggerDoor(null); return null; });
        // a wallet the vendor never set up, as the registration token a wallet was not given
        fails(SdkError.BACKEND_COMMUNICATION_ERROR, () -> { sdk.registerWallet(UUID.randomUUID().toString(), "t"); return null; });
        // A failed registration leaves the manager unregistered.
        assertFalse(sdk.isRegistered());
    }
}
