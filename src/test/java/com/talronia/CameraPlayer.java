package com.talronia;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;

import com.talronia.individual_apartment.general_user.CropProfilePhotoActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the device's camera app for the crop screen: answers its capture intent with a picture
 * written where it asked, then taps Next, and returns the intent the crop screen starts.
 */
public final class CameraPlayer {

    private CameraPlayer() {
    }

    public static Intent photographAndCrop(Intent cropIntent) throws Exception {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        assertEquals(CropProfilePhotoActivity.class.getName(), cropIntent.getComponent().getClassName());

        CropProfilePhotoActivity crop = Robolectric.buildActivity(CropProfilePhotoActivity.class, cropIntent).setup().get();
        ShadowActivity.IntentForResult asked = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
        shadowOf(crop).getNextStartedActivity();
        File picture = new File(new File(crop.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "PicFile"), "cropimage.png");
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(crop).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        ParseBackend.idleUntil(() -> true);
        crop.findViewById(R.id.cropProfileNextTextID).performClick();
        ParseBackend.idleUntil(() -> shadowOf(crop).peekNextStartedActivity() != null);
        return shadowOf(crop).getNextStartedActivity();
    }
}
