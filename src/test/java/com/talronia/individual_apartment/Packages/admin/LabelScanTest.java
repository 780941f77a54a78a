/*
 * Drives the package label scan screen under Robolectric with native graphics. A shadow camera
 * answers every takePicture with a prepared JPEG, and the tests check which activity the scan
 * starts from the text on it. Setup uses PackageDeskTest's helpers to create staff of a new
 * apartment and three residents, two of them sharing a surname, and only then builds the scan
 * activity. Each test photographs one line of text and inspects the started intent or the dialog
 * shown.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import com.talronia.R;
import com.talronia.views.CameraCropView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

import static com.talronia.ParseBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The label scan: the test plays the camera, handing the picture callback the scan registers a
 * JPEG of a label it draws where the on-screen frame shows; OCR runs on the machine's Tesseract.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = LabelScanTest.LabelCamera.class)
public class LabelScanTest {

    /**
     * Static so that the shadow, which Robolectric creates itself, can read what the test last
     * stored. photograph writes it before every shutter tap.
     */
    static byte[] picture;

    @Implements(Camera.class)
    public static class LabelCamera extends ShadowCamera {
        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Only the JPEG callback is invoked, synchronously and with a null camera. The shutter
            // and raw callbacks are never called.
            jpeg.onPictureTaken(picture, null);
        }
    }

    LabelScanActivity scan;
    ActivityController<LabelScanActivity> controller;

    @Before
    public void residentsAndTheScanScreen() throws Exception {
        new PackageDeskTest().staffOfANewApartment();
        PackageDeskTest.resident("John", "Smith", "A-1");
        PackageDeskTest.resident("Tom", "Parker", "B-1");
        PackageDeskTest.resident("Sue", "Parker", "B-2");
        PackageDeskTest.hub(3);
        // The activity is built last, after all fixture rows exist in the backend.
        controller = Robolectric.buildActivity(LabelScanActivity.class).setup();
        scan = controller.get();
    }

    /**
     * Photographs a label with the given line: the picture is the preview turned to the camera's
     * landscape frame, with the label inside the part the scan crops (the overlay's frame, moved by
     * the fixed offsets the scan applies on this kind of device).
     */
    Intent photograph(String line) {
        FrameLayout preview = scan.findViewById(R.id.camera_preview_frame);
        CameraCropView overlay = (CameraCropView) preview.getChildAt(1);
        // The overlay is drawn once onto a scratch bitmap of its own size before its crop frame is
        // read.
        overlay.draw(new Canvas(Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888)));
        Rect frame = overlay.getCropFrame();
        // Shifts the crop frame by the scan's offsets. Example: frame (100, 400, 600, 900) gives
        // read (300, 300, 820, 650).
        Rect read = new Rect(frame.left + 200, frame.top - 100, frame.right + 220, frame.bottom - 250);
        // Width and height are swapped against the preview, giving the landscape picture the
        // camera would deliver.
        Bitmap photo = Bitmap.createBitmap(preview.getHeight(), preview.getWidth(), Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
        ink.setTypeface(Typeface.DEFAULT_BOLD);
        ink.setTextSize(40);
        // Text starts 20 px inside the read area, with its baseline 15 px below the area's
        // vertical centre.
        new Canvas(photo).drawText(line, read.left + 20, read.exactCenterY() + 15, ink);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        picture = jpeg.toByteArray();
        scan.findViewById(R.id.button_take_picture).performClick();
        // Waits for either outcome. A failed read re-enables the shutter button, and a match
        // starts an activity.
        idleUntil(() -> scan.findViewById(R.id.button_take_picture).isEnabled() || shadowOf(scan).peekNextStartedActivity() != null);
        // Returns null when no activity was started. The retry test relies on this for its failed
        // attempts.
        return shadowOf(scan).getNextStartedActivity();
    }

    @Test
    public void aLabelNamingOneResidentOpensCheckInForHim() {
        Intent checkIn = photograph("MR JOHN SMITH 12");
        assertEquals(PackageCheckInNewActivity.class.getName(), checkIn.getComponent().getClassName());
        assertEquals("John Smith", checkIn.getStringExtra("residentName"));
        assertEquals("A-1", checkIn.getStringExtra("residentLocation"));
    }

    @Test
    public void aLabelNamingTwoSameSurnameResidentsOpensTheChooser() {
        // Two residents share this surname, so the scan must open the chooser rather than
        // check-in.
        Intent chooser = photograph("ATTN PARKER B");
        assertEquals(LabelScanFoundMultipleResidentsActivity.class.getName(), chooser.getComponent().getClassName());
        LabelScanFoundMultipleResidentsActivity choose = Robolectric.buildActivity(LabelScanFoundMultipleResidentsActivity.class, chooser).setup().get();
        RecyclerView list = choose.findViewById(R.id.multipleResidents_packagecheckout_recyclerviewID);
        idleUntil(() -> list.getChildCount() == 2);
        // The first row must be the B-2 resident, so the chooser lists that one ahead of the B-1
        // resident.
        list.getChildAt(0).performClick();
        assertEquals("Sue Parker", shadowOf(choose).getNextStartedActivity().getStringExtra("residentName"));
    }

    @Test
    public void leavingRightAfterTheTapTakesNoPictureAndTheButtonsWorkOnReturn() throws Exception {
        // Tapping and pausing at once, then letting pending work run while paused, must leave both
        // buttons enabled after resume.
        scan.findViewById(R.id.button_take_picture).performClick();
        controller.pause();
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        controller.resume();
        assertTrue(scan.findViewById(R.id.button_take_picture).isEnabled());
        assertTrue(scan.findViewById(R.id.manualEntryButtonID).isEnabled());
    }

    @Test
    public void noMatchAsksToRetryAndFromTheFourthTryOffersTypedEntry() {
        // The first three failed reads start nothing and show no dialog. The fourth must show the
        // typed-entry dialog.
        for (int i = 1; i <= 3; i++) {
            assertEquals(null, photograph("HAPPY BIRTHDAY"));
            assertEquals("no dialog after failure " + i, null, ShadowDialog.getLatestDialog());
        }
        photograph("HAPPY BIRTHDAY");
        android.app.Dialog typed = ShadowDialog.getLatestDialog();
        ((AutoCompleteTextView) typed.findViewById(R.id.packageCheckInScanEnterResidentNameID)).setText("Sue Parker B-2");
        typed.findViewById(R.id.searchScanResidentNameID).performClick();
        Intent checkIn = shadowOf(scan).getNextStartedActivity();
        assertEquals(PackageCheckInNewActivity.class.getName(), checkIn.getComponent().getClassName());
        assertEquals("Sue Parker", checkIn.getStringExtra("residentName"));
    }
}
