/*
 * Android screen that photographs a package label, cuts out the framed area, reads it with the
 * Tesseract OCR engine and matches the words against residents' last names to start a package
 * check-in. Control runs from onResume, which opens the camera and lays a crop overlay over the
 * preview, through takePicture or the overlay's callback to getOCRPicture, then to
 * OCRImageCompiler on a background thread (decode, rotate, scale, crop), then scanImage and
 * OCRScanner, and ends in manageOCRResponse. That method routes to one check-in, a multiple-match
 * screen, or a retry that, after repeated misses, offers a typed-name dialog. The engine, its data
 * path and its setup flag are static. They are shared by every instance and guarded by the class
 * lock. setupOCR must have copied the trained data before any scan can run.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talronia.R;
import com.talronia.helpers.GeneralHelper;
import com.talronia.managers.ValidResidentsManager.MinimalResidentItem;
import com.talronia.views.CameraCropView;
import com.talronia.views.CameraPreview;
import com.googlecode.tesseract.android.TessBaseAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class LabelScanActivity extends AppCompatActivity {
    /**
     * Opened only by setupCamera while this is null, and released and cleared in onPause. A null
     * value makes the delayed capture in takePicture do nothing.
     */
    private Camera mCamera;
    private ImageView mPhotoPreview;
    private CameraPreview mCameraPreview;
    private CameraCropView mCropView;
    private FrameLayout previewFrame;
    private Button mTakePictureButton;
    private Button manualEntryButton;
    /**
     * Counts consecutive scans with no match. manageOCRResponse tests it before incrementing it,
     * and the dialog's cancel and search buttons reset it to zero.
     */
    private int count = 0;
    private RelativeLayout relativeLayout;
    /**
     * Snapshot of the resident list taken in onCreate. It feeds the typed-name dialog's
     * suggestions and its exact-match search.
     */
    private List<MinimalResidentItem> listOfResidents;
    /**
     * Filled only when OCR matches more than one resident. It is exposed through
     * getResidentListOfSameName and stays null until that first happens.
     */
    private List<MinimalResidentItem> responseArrayList;
    /** Static variables */
    public static LabelScanActivity labelScanActivity;
    private static final int MANUAL_ENTRY_REQUEST = 2345;
    private static final int MULTI_MATCH_SELECTION_REQUEST = 3456;

    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * One engine for the whole process. performOCR creates it lazily, and onBackPressed ends it.
     * Both do so while holding the LabelScanActivity class lock, so a recognition in progress and
     * the teardown never overlap.
     */
    private static TessBaseAPI mBaseApi;
    /**
     * Points to the folder that holds the tessdata directory, as TessBaseAPI.init expects. It is
     * null after a failed setup, and OCRScanner then returns null, which counts as no match.
     */
    private static String OCR_PATH;
    /**
     * Static, so the trained data is copied once per process. A new activity instance skips the
     * copy, but it still recomputes OCR_PATH.
     */
    private static boolean mOCRIsSetup = false;
    /**
     * The most recent image build. It is cancelled on back, pause and destroy so that a finished
     * build does not call back into a screen that is leaving.
     */
    private OCRImageCompiler mOcrImageCompiler = null;
    private static PageSegMode mDefaultSegMode = PageSegMode.SPARSE_TEXT_OSD;
    /**
     * Its ordinal is passed straight to setPageSegMode. With the default, SPARSE_TEXT_OSD, that
     * value is 12.
     */
    private static PageSegMode mCurrSegMode = mDefaultSegMode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packages_scan);
        GeneralHelper.setStatusBarColor(this.getWindow(), this.getApplicationContext(), R.color.dark_teal_color);
        relativeLayout = findViewById(R.id.scan_relativeLayoutID);
        manualEntryButton = findViewById(R.id.manualEntryButtonID);
        mCamera = null;
        labelScanActivity = this;
        setupOCR();
        mTakePictureButton = findViewById(R.id.button_take_picture);
        mPhotoPreview = findViewById(R.id.iv_photo_preview);
        listOfResidents = PackageMenuActivity.packageMenuActivityInstance.getResidentListData();
        previewFrame = (FrameLayout) findViewById(R.id.camera_preview_frame);
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // On the UI thread, runOnUiThread runs its action at once. That means an exception
            // from setupCameraPreview, such as a failed Camera.open, reaches the catch below,
            // which falls back to manual entry and closes this screen.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setupCameraPreview();
                }
            });
            // Restores both buttons after takePicture disabled them and the user left and came
            // back before a result arrived. The buttons are touched only when both are disabled.
            if (!mTakePictureButton.isEnabled() && !manualEntryButton.isEnabled()) {
                mTakePictureButton.setEnabled(true);
                manualEntryButton.setEnabled(true);
            }
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.error_no_camera), Toast.LENGTH_LONG).show();
            switchToManualEntry(null);
            finish();
        }
    }
    /**
     * Opens the resident search screen. The camera failure path also calls it, passing a null
     * view, because the view is not used.
     */
    public void switchToManualEntry(View view) {
        Intent intent = new Intent(this, ResidentQueryActivity.class);
        startActivity(intent);
    }
    /**
     * Read by the multiple-match screen's side of the flow. It returns null when no multi-match
     * has happened yet.
     */
    public List<MinimalResidentItem> getResidentListOfSameName() {
        return this.responseArrayList;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
    @Override
    public void onBackPressed() {
        if (mPhotoPreview.getVisibility() == View.VISIBLE) {
            mPhotoPreview.setVisibility(View.INVISIBLE);
        } else {
            synchronized (LabelScanActivity.class) {
                if (mBaseApi != null) {
                    mBaseApi.end();
                    mBaseApi = null;
                }
            }
            super.onBackPressed();
        }
        if (mOcrImageCompiler != null) mOcrImageCompiler.cancel(true);
    }
    @Override
    protected void onPause() {
        // Detaches the preview's surface callback, stops the preview, clears the frame callback
        // and releases the camera, then nulls the field. The null is required, because setupCamera
        // opens a camera only when mCamera is null.
        super.onPause();
        if (mCamera != null) {
            mCameraPreview.setVisibility(View.GONE);
            mCameraPreview.getHolder().removeCallback(mCameraPreview);
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
        if (mOcrImageCompiler != null) mOcrImageCompiler.cancel(true);
    }
    @Override
    protected void onDestroy() {
        if (mOcrImageCompiler != null) mOcrImageCompiler.cancel(true);
        super.onDestroy();
    }
    /**
     * Copies the bundled eng.traineddata asset to filesDir/tesseract/tessdata/eng.traineddata,
     * creating both folders if needed. OCR_PATH is set on every call, even when the copy was
     * already done.
     */
    private void setupOCR() {
        OCR_PATH = getFilesDir() + "/tesseract";
        if (mOCRIsSetup) {
            return;
        }
        try {
            File folder = new File(OCR_PATH);
            if(!folder.exists()){
                folder.mkdirs();
            }
            File OCR_DIR = new File(folder, "tessdata");
            if (!OCR_DIR.exists()) {
                OCR_DIR.mkdirs();
            }
            File outFile;
            String pathToDataFile = "tessdata" + File.separator + "eng.traineddata";
            InputStream in = getAssets().open(pathToDataFile, AssetManager.ACCESS_STREAMING);
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();

            outFile = new File(OCR_DIR, "eng.traineddata");

            // A directory in the file's place would make the FileOutputStream fail, so it is
            // removed first.
            if (outFile.exists() && outFile.isDirectory()) {
                outFile.delete();
            }
            if (!outFile.exists()) {
                outFile.createNewFile();
            }

            FileOutputStream fout = new FileOutputStream(outFile);
            fout.write(buffer);
            fout.close();

            // Only logs. An empty private file list does not stop setup from being marked done.
            if (fileList() == null || fileList().length == 0) {
                Log.e(getClass().getSimpleName(), "Our app hasn't saved any files");
            }

            mOCRIsSetup = true;

        } catch (Exception e) {
            e.printStackTrace();
            OCR_PATH = null;
        }
    }
    /**
     * setupCamera opens a camera only while mCamera is null. So if a camera is still held, this
     * method releases it, returns early and adds no views.
     */
    private void setupCameraPreview() {
        if (mCamera != null) {
            mCamera.release();
        }
        Log.e("String", "Hit setupCamera");
        if (!setupCamera()) {
            return;
        }

        // Adding crop overlay to the surface
        mCropView = new CameraCropView(this, new CameraCropView.TakePictureOnCropListener() {
            @Override
            public void takePictureOnCrop(Rect cropFrame) {
                getOCRPicture(cropFrame);
            }
        });

        // Adding custom preview to the layout

        previewFrame.addView(mCameraPreview);
        previewFrame.addView(mCropView);

        tempSwitchPageSegOption(mTakePictureButton);

    }

    /**
     * Opens the default camera and configures it, then wraps it in a CameraPreview. It returns
     * false, without changing anything, when a camera is already held.
     */
    private boolean setupCamera() {
        if (mCamera == null) {
            mCamera = Camera.open();
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.set("orientation", "portrait");
            // Only the last focus mode set is kept, so the camera ends in continuous-picture
            // focus.
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
            Size optimalSize;
            // Each pass picks the first size wider than sizes[i], or sizes[i] itself if none is
            // wider, and sets it. Only the last pass counts. For widths [1280, 1920, 640], the
            // last entry is 640, the first wider size is 1280, and the picture size becomes 1280.
            for (int i = 0; i < sizes.size(); i++) {
                optimalSize = sizes.get(i);
                Size maxAvailable = sizes.get(i);
                for (int j = 0; j < sizes.size(); j++) {
                    if (sizes.get(j).width > maxAvailable.width) {
                        maxAvailable = sizes.get(j);
                        break;
                    }
                }
                optimalSize = maxAvailable;
                parameters.setPictureSize(optimalSize.width, optimalSize.height);
            }
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // Every rotation branch sets the same value, so both the preview and the JPEG are
            // always rotated 90 degrees.
            if (display.getRotation() == Surface.ROTATION_0) {
                mCamera.setDisplayOrientation(90);
                parameters.setRotation(90);
            } else if (display.getRotation() == Surface.ROTATION_90) {
                mCamera.setDisplayOrientation(90);
                parameters.setRotation(90);
            } else if (display.getRotation() == Surface.ROTATION_180) {
                mCamera.setDisplayOrientation(90);
                parameters.setRotation(90);
            } else if (display.getRotation() == Surface.ROTATION_270) {
                mCamera.setDisplayOrientation(90);
                parameters.setRotation(90);
            }
            mCamera.setParameters(parameters);
            mCameraPreview = new CameraPreview(this, mCamera);
        } else {
            return false;
        }
        return true;
    }
    public void takePicture(View view) {
        // The capture runs 200 ms later on the UI thread. The buttons are disabled now so repeated
        // taps cannot start overlapping captures. They are re-enabled in onResume, after a
        // failed image build or after a failed match.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If onPause released the camera during the 200 ms wait, nothing is
                        // captured. The buttons stay disabled until onResume.
                        if (mCamera != null) {
                            getOCRPicture(mCropView.getCropFrame());
                        }
                    }
                });
            }
        }, 200);
        mTakePictureButton.setEnabled(false);
        manualEntryButton.setEnabled(false);
    }
    /**
     * Takes a JPEG, builds the cropped bitmap off the UI thread and hands it to scanImage. It does
     * not capture while setup has not finished. In that case it retries setup only when the
     * previous attempt failed, marked by a null OCR_PATH, and the user must capture again.
     */
    public void getOCRPicture(final Rect cropFrame) {
        if (!mOCRIsSetup) {
            Toast.makeText(LabelScanActivity.this,
                    "Please wait, setting up OCR for scanning.", Toast.LENGTH_LONG).show();
            if (OCR_PATH == null) {
                setupOCR(); // Try to set it up again
            }
            return;
        }
        // Here is where the picture is taken
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] bytes, Camera camera) {
                if (bytes == null) {
                    Toast.makeText(LabelScanActivity.this,
                            "Unable to get data for image building. Please try again.",
                            Toast.LENGTH_LONG).show();
                } else {
                    boolean portraitOrientation =
                            getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                    // The preview view's on-screen size is passed, not the picture size. The
                    // compiler scales the photo to that size so that the crop frame's view
                    // coordinates line up with the bitmap.
                    mOcrImageCompiler = new OCRImageCompiler(
                            mCameraPreview.getWidth(),
                            mCameraPreview.getHeight(),
                            cropFrame,
                            portraitOrientation,
                            new OCRImageCompiler.OnCompilationCompleteListener() {
                                @Override
                                public void onCompilationComplete(Bitmap cropped, Bitmap full) {
                                    // On failure the compiler passes null for both bitmaps. In
                                    // that case the buttons come back and the failure toast below
                                    // also shows.
                                    if (cropped != null) {
                                        scanImage(cropped, full);
                                    } else {
                                        mTakePictureButton.setEnabled(true);
                                        manualEntryButton.setEnabled(true);
                                    }
                                    if (full == null) {
                                        Toast.makeText(LabelScanActivity.this,
                                                "Unable to build image for scanning. Please try again.",
                                                Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                    );
                    mOcrImageCompiler.execute(bytes);
                }
            }
        });
    }
    /**
     * Shows the cropped image as feedback and restarts the camera preview. It then runs OCR in the
     * background and clears the preview image after 5 seconds, whatever the result.
     */
    private void scanImage(final Bitmap bitmap, final Bitmap fullImage) {
        mPhotoPreview.setImageBitmap(bitmap);
        mPhotoPreview.setVisibility(View.VISIBLE);

        mCamera.startPreview();

        new OCRScanner(new OCRResultsListener() {
            @Override
            public void onResponse(MinimalResidentItem[] response) {
                manageOCRResponse(response, fullImage);
            }
        }).execute(bitmap);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPhotoPreview.setVisibility(View.INVISIBLE);
                mPhotoPreview.setImageBitmap(null);
            }
        }, 5000);
    }
    /**
     * Routes the OCR result. A null or empty array means no match, more than one entry opens the
     * selection screen, and exactly one opens check-in and closes this screen.
     */
    private void manageOCRResponse(final MinimalResidentItem[] residentItems, Bitmap fullImage) {
        if (residentItems == null || residentItems.length == 0) {
            Snackbar snackbar = Snackbar.make(relativeLayout, "No matches. Please make sure image is clear.", Snackbar.LENGTH_LONG);
            View view = snackbar.getView();
            view.setBackgroundColor(ContextCompat.getColor(LabelScanActivity.this, android.R.color.white));

            TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.teal_color));

            snackbar.show();


            mTakePictureButton.setEnabled(true);
            manualEntryButton.setEnabled(true);

            // Because the check comes before count++, the dialog first appears on the fourth
            // straight miss. Tracing from zero: misses one to three raise count to 3, and the
            // fourth miss sees 3 > 2.
            if (count < 0) {
                count = 0;
            } else if (count > 2) {
                Log.d("iCount", "Too much yo!");
                // This already runs on the UI thread, from onPostExecute, so the dialog is built
                // at once, before count++ below.
                LabelScanActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                LabelScanActivity.this, R.style.AlertDialogTheme);
                        View view = LayoutInflater.from(LabelScanActivity.this).inflate(R.layout.package_checkin_scan_enter_residentname_alert, null);
                        final AutoCompleteTextView editText = view.findViewById(R.id.packageCheckInScanEnterResidentNameID);
                        final TextView enterResidentNameText = view.findViewById(R.id.enterResidentNameTextID);
                        final TextView cancelText = view.findViewById(R.id.cancelScanResidentNameID);
                        final TextView search = view.findViewById(R.id.searchScanResidentNameID);
                        alertDialogBuilder.setView(view);
                        final AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                // Consumes Enter key events so that pressing Enter does nothing.
                                // Only picking a suggestion enables search.
                                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                                    return true;
                                }
                                return false;
                            }
                        });

                        List<String> residentNamesList = new ArrayList<>();
                        String residentName;
                        String residentLocation;
                        String nameAndLocation;
                        // Each suggestion is built as "full name" + space + "building unit". The
                        // search button rebuilds that same format to compare against what was
                        // typed.
                        for (MinimalResidentItem minimalResidentItem : listOfResidents) {
                            residentName = minimalResidentItem.getFullName();
                            residentLocation = minimalResidentItem.getBuildingUnit();
                            nameAndLocation = residentName + " " + residentLocation;
                            residentNamesList.add(nameAndLocation);
                        }
                        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(LabelScanActivity.this, R.layout.autocomplete_text_dropdown_item, residentNamesList);
                        editText.setAdapter(arrayAdapter);
                        Resources resources = LabelScanActivity.this.getResources();
                        final Drawable drawable = resources.getDrawable(android.R.color.white, null);
                        editText.setDropDownBackgroundDrawable(drawable);
                        arrayAdapter.notifyDataSetChanged();

                        editText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                InputMethodManager inputMethodManager = (InputMethodManager)
                                        LabelScanActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                // The search button becomes usable only after the user picks a
                                // suggestion, not while typing.
                                search.setEnabled(true);
                                search.setBackgroundColor(ContextCompat.getColor(LabelScanActivity.this.getApplicationContext(), R.color.packages_toggle_on));
                            }
                        });

                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Clearing the field resets the prompt and disables search again.
                                // The field gaining text does not enable it.
                                int length = editText.getText().length();
                                if (length == 0) {
                                    enterResidentNameText.setText("Enter resident's name");
                                    enterResidentNameText.setTextColor(ContextCompat.getColor(LabelScanActivity.this.getApplicationContext(), android.R.color.darker_gray));

                                    search.setEnabled(false);
                                    search.setBackgroundColor(ContextCompat.getColor(LabelScanActivity.this.getApplicationContext(), android.R.color.darker_gray));
                                }
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                            }

                        });

                        cancelText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editText.getText().length() > 0) {
                                    editText.setText("");
                                }

                                alertDialog.dismiss();
                                count = 0;
                            }
                        });
                        search.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String finalString = editText.getText().toString();
                                // Compares the typed text, without regard to case, with "name
                                // unit" for every resident. A match dismisses the dialog and opens
                                // check-in with that resident. Each non-match sets the red
                                // mismatch message, and the loop keeps going after a match.
                                if (!finalString.isEmpty() && finalString.length() > 0) {
                                    for (MinimalResidentItem minimalResidentItem : listOfResidents) {
                                        String name = minimalResidentItem.getFullName();
                                        String nameLowerCase = name.toLowerCase(Locale.getDefault());

                                        String buildingUnit = minimalResidentItem.getBuildingUnit();
                                        String buildingUnitLowerCase = buildingUnit.toLowerCase(Locale.getDefault());

                                        String comparisonString = nameLowerCase + " " + buildingUnitLowerCase;
                                        finalString = finalString.toLowerCase(Locale.getDefault());
                                        if (comparisonString.equalsIgnoreCase(finalString)) {
                                            alertDialog.dismiss();
                                            String residentID = minimalResidentItem.getUserID();
                                            String aptComplexID = minimalResidentItem.getAptComplexID();

                                            Intent intent = new Intent(LabelScanActivity.this, PackageCheckInNewActivity.class);
                                            intent.putExtra("residentName", name);
                                            intent.putExtra("residentLocation", buildingUnit);
                                            intent.putExtra("residentID", residentID);
                                            intent.putExtra("aptComplexID", aptComplexID);
                                            startActivity(intent);
                                        } else {
                                            enterResidentNameText.setText("Resident info does not match!");
                                            enterResidentNameText.setTextColor(ContextCompat.getColor(LabelScanActivity
                                                    .this.getApplicationContext(), R.color.red_light));
                                        }
                                    }
                                }
                                count = 0;
                            }
                        });
                    }
                });
            }
            count++;
            Log.d("iCount", "" + count);
        } else if (residentItems.length > 1) {
            // Stored before the next screen starts, so getResidentListOfSameName can hand the
            // candidates over.
            responseArrayList = new ArrayList<>();
            responseArrayList.addAll(Arrays.asList(residentItems));
            Intent intent = new Intent(LabelScanActivity.this, LabelScanFoundMultipleResidentsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            MinimalResidentItem residentItem = residentItems[0];
            String name = residentItem.getFullName();
            String buildingUnit = residentItem.getBuildingUnit();
            String residentID = residentItem.getUserID();
            String aptComplexID = residentItem.getAptComplexID();
            // Hidden so that no second capture can start before this screen finishes.
            mTakePictureButton.setVisibility(View.GONE);

            Intent intent = new Intent(LabelScanActivity.this, PackageCheckInNewActivity.class);
            intent.putExtra("residentName", name);
            intent.putExtra("residentLocation", buildingUnit);
            intent.putExtra("residentID", residentID);
            intent.putExtra("aptComplexID", aptComplexID);
            startActivity(intent);
            finish();
        }

        // Runs after every branch. The 5-second runnable from scanImage later sets the preview to
        // INVISIBLE, and the empty-image case is handled there.
        mPhotoPreview.setVisibility(View.GONE);
    }
    /**
     * Static nested task. It reaches the engine and the path only through the static fields, and
     * it returns results through the listener on the UI thread.
     */
    private static class OCRScanner extends AsyncTask<Bitmap, Void, MinimalResidentItem[]> {
        private OCRResultsListener listener;
        public OCRScanner(OCRResultsListener listener) {
            this.listener = listener;
        }
        @Override
        protected MinimalResidentItem[] doInBackground(Bitmap... bmp) {
            // Null, rather than an empty array, signals that OCR was never set up.
            // manageOCRResponse treats both the same way.
            if (OCR_PATH == null) {
                return null;
            }

            List<MinimalResidentItem> result = new ArrayList<>();

            String OCRres = performOCR(bmp[0]);
            if (!TextUtils.isEmpty(OCRres)) {

                // Filter out OCR data
                List<String> filteredOCR = new ArrayList<>();
                // Each line loses every character except letters, digits and spaces. It is kept
                // only if it splits into at least two space-separated tokens, and its tokens are
                // then pooled. For example, "JOHN SMITH, #12" becomes [JOHN, SMITH, 12], while a
                // line holding only "SMITH" is dropped.
                for (String ocrLine : OCRres.split("\\n")) {
                    ocrLine = ocrLine.replaceAll("[^a-zA-Z0-9 ]+", ""); // Strip out invalid characters
                    String splitLine[] = ocrLine.split(" ");
                    /** They both need to be available for us to do anything with them */
                    if (splitLine.length >= 2) {
                        filteredOCR.addAll(Arrays.asList(splitLine));
                    }
                }

                String[] filteredOcrResponse = new String[filteredOCR.size()];
                List<MinimalResidentItem> multipleMatches = new ArrayList<>();
                multipleMatches.clear();
                multipleMatches = matchResidentsToOcr(filteredOCR.toArray(filteredOcrResponse));
                // With no matches, result stays empty and an empty array is returned.
                if (multipleMatches.size() > 0) {
                    result.clear();
                    result.addAll(multipleMatches);
                }

            }
            return result.toArray(new MinimalResidentItem[result.size()]);
        }
        private String performOCR(Bitmap bitmap) {
            // Holds the class lock for the whole recognition, so onBackPressed cannot end the
            // engine midway. The engine persists between scans and activity instances, and the
            // page mode is applied again each time.
            synchronized (LabelScanActivity.class) {
                if (mBaseApi == null) {
                    mBaseApi = new TessBaseAPI();
                    mBaseApi.setDebug(true);
                    mBaseApi.init(OCR_PATH, "eng");
                }
                mBaseApi.setPageSegMode(mCurrSegMode.ordinal());
                mBaseApi.setImage(bitmap);

                String OCRres = mBaseApi.getUTF8Text();

                Log.d("LEDZ", OCRres);
                return OCRres;
            }
        }

        /**
         * Adds a resident once for every token equal to their last name, ignoring case. Tokens
         * [john, smith, smith] against a resident Smith add that resident twice, which counts as
         * multiple matches. Empty tokens, which come from double spaces, are skipped.
         */
        private List<MinimalResidentItem> matchResidentsToOcr(String[] OCRRes) {
            String[] lowerCasedOcr = OCRRes;
            List<MinimalResidentItem> listOfMinimals = new ArrayList<>();
            /** Need to lowercase the ocr results */
            List<String> lowerCasedList = new ArrayList<>();
            for (String str : lowerCasedOcr) {
                str = str.toLowerCase();
                lowerCasedList.add(str);
            }
            // Reads the list live from the menu screen's static instance, not from the snapshot in
            // listOfResidents.
            List<MinimalResidentItem> residentList = PackageMenuActivity.getPackageMenuActivityInstance().getResidentListData();

            for (MinimalResidentItem item : residentList) {
                String candidateLastName = item.getLastName();
                candidateLastName = candidateLastName.toLowerCase();

                for (int i = 0; i < lowerCasedList.size(); i++) {
                    if (lowerCasedList.get(i).length() > 0) {
                        if (lowerCasedList.get(i).equalsIgnoreCase(candidateLastName)) {
                            listOfMinimals.add(item);
                        }
                    }
                }
            }
            return listOfMinimals;
        }
        /** Function for checking first names, must first assure a lastName matches */
        private boolean checkFirstName(String firstNameOCR, List<String> firstNameCandidate) {
            boolean hasMatch = false;
            if (firstNameOCR.isEmpty()) {
                return false;
            }
            for (String candidate : firstNameCandidate) {

                if (Character.toLowerCase(firstNameOCR.charAt(0)) != Character.toLowerCase(candidate.charAt(0))) {
                    if (firstNameOCR.charAt(0) > candidate.charAt(0)) {
                        break;
                    } else
                        continue;
                }
                if (firstNameOCR.equalsIgnoreCase(candidate)
                        || String.valueOf(firstNameOCR.charAt(0)).equalsIgnoreCase(candidate)
                        || (firstNameOCR.length() >= candidate.length()
                        && firstNameOCR.substring(0, candidate.length()).equalsIgnoreCase(candidate))
                        || (firstNameOCR.length() <= candidate.length()
                        && candidate.substring(0, firstNameOCR.length()).equalsIgnoreCase(firstNameOCR))) {
                    return true;
                }
            }
            return hasMatch;
        }
        @Override
        protected void onPostExecute(MinimalResidentItem[] response) {
            if (listener != null) {
                listener.onResponse(response);
            }
        }
    }
    /**
     * Turns the JPEG bytes into two bitmaps: a crop matching the on-screen frame, and the full
     * image after any rotation. The cropping and rotation depend on the device model prefix. Any
     * exception becomes a null result.
     */
    private static class OCRImageCompiler extends AsyncTask<byte[], Void, Bitmap[]> {

        private WeakReference<Activity> activityWeakReference = new WeakReference<>(LabelScanActivity.labelScanActivity);
        private int width;
        private int height;
        private Rect cropFrame;
        private boolean portrait = true;
        private OnCompilationCompleteListener listener;
        private String deviceModel = Build.MODEL;

        /**
         * Compiles cameraBuffers into processable bitmaps
         * @param previewWidth Needed for transferring buffer into bitmap
         * @param previewHeight Needed for transferring buffer into bitmap
         * @param frame The defined crop frame that will be used to crop the bitmap
         */
        public OCRImageCompiler(int previewWidth, int previewHeight,
                                Rect frame, boolean isPortrait, OnCompilationCompleteListener onCompilationCompleteListener) {
            // The preview's view size, swapped when the device is in portrait. A 1080x1920
            // portrait preview is stored as width 1920 and height 1080. The code below may swap it
            // back.
            width = isPortrait ? previewHeight : previewWidth;
            height = isPortrait ? previewWidth : previewHeight;
            cropFrame = frame;
            portrait = isPortrait;
            listener = onCompilationCompleteListener;
        }
        @Override
        protected Bitmap[] doInBackground(byte[]... buffers) {
            try {
                Bitmap bmp = BitmapFactory.decodeByteArray(buffers[0], 0, buffers[0].length);

                // These locals shadow the fields. The locals describe the crop rectangle, while
                // this.width and this.height give the size the image is scaled to.
                int x = 0, y = 0, width = 0, height = 0;
                // Only this model prefix accepts a null crop frame, using the whole image.
                // Elsewhere a null frame throws and the build returns null.
                if (deviceModel.startsWith("SM")){
                    if (cropFrame == null) {
                        width = bmp.getWidth();
                        height = bmp.getHeight();
                    } else {
                        x = cropFrame.left;
                        y = cropFrame.top;
                        width = cropFrame.width();
                        height = cropFrame.height();
                    }
                } else {
                    x = cropFrame.left;
                    y = cropFrame.top;
                    width = cropFrame.width();
                    height = cropFrame.height();
                    // For other models the frame is shifted and resized. A frame with left 100,
                    // top 50, width 600 and height 300 becomes x 300, y -50, width 620, height
                    // 150.
                    x = x + 200;
                    y = y -100;
                    width = width + 20;
                    height = height - 150;
                    Log.d("CROPITHAHA1", width + " width and " + height);
                }
                Bitmap src = null;
                Log.d("DEVICENAME", "" + deviceModel.startsWith("SM"));
                if (deviceModel.startsWith("SM")){
                    if (portrait) {
                        // Undoes the constructor's portrait swap, so the scale target matches the
                        // 90-degree rotated photo. A 1920x1080 target becomes 1080x1920 again.
                        int tmp = this.width;
                        this.width = this.height;
                        this.height = tmp;

                        Matrix matrix = new Matrix();
                        matrix.postRotate(90);
                        src = Bitmap.createBitmap(bmp, 0, 0,
                                bmp.getWidth(), bmp.getHeight(), matrix, true);
                        bmp = src;
                    }
                } else if (deviceModel.startsWith("Pixel 2")) {
                    Matrix matrix = new Matrix();
                    // A rotation of -270 degrees is the same turn as +90 degrees.
                    matrix.postRotate(-270);
                    src = Bitmap.createBitmap(bmp, 0, 0,
                            bmp.getWidth(), bmp.getHeight(), matrix, true);
                    bmp = src;
                }

                // The scale target is the preview view's size, so the crop rectangle, which is in
                // view coordinates, can address this bitmap directly.
                Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, this.width, this.height, true);

                // A negative top falls back to the raw frame with only a 150-pixel shift right.
                // The example above becomes x 250, y 50, width 600, height 300.
                if (y < 0) {
                    x = cropFrame.left;
                    y = cropFrame.top;
                    width = cropFrame.width();
                    height = cropFrame.height();
                    x = x + 150;
                }

                // This call throws if the rectangle lies outside scaledBmp. The catch then returns
                // null, and onPostExecute reports the failure to the listener with no bitmaps.
                Bitmap croppedBmp = Bitmap.createBitmap(scaledBmp, x, y, width, height);
                return new Bitmap[]{croppedBmp, bmp};
            } catch (Exception e) {
                return null;
            }
        }
        @Override
        protected void onPostExecute(Bitmap[] croppedAndFull) {
            if (croppedAndFull != null && listener != null) {
                listener.onCompilationComplete(croppedAndFull[0], croppedAndFull[1]);
            } else if (listener != null) {
                listener.onCompilationComplete(null, null);
            }
        }
        public interface OnCompilationCompleteListener {
            void onCompilationComplete(Bitmap cropped, Bitmap full);
        }
    }
    /**
     * setPageSegMode receives each constant's ordinal, so this order must stay in step with
     * Tesseract's page segmentation numbers, starting at 0.
     */
    private enum PageSegMode {
        OSD_ONLY,           //Orientation and script detection only.
        AUTO_OSD,           //Automatic page segmentation with orientation and script detection. (OSD)
        AUTO_ONLY,          //Automatic page segmentation, but no OSD, or OCR.
        AUTO,               //Fully automatic page segmentation, but no OSD.
        SINGLE_COLUMN,      //Assume a single column of text of variable sizes.
        /**
         * Assume a single uniform block of vertically aligned text. It holds position 5 so that
         * the later ordinals line up.
         */
        SINGLE_BLOCK_VERT_TEXT,
        SINGLE_BLOCK,       //Assume a single uniform block of text. (Default.)
        SINGLE_LINE,        //Treat the image as a single text line.
        SINGLE_WORD,        //Treat the image as a single word.
        CIRCLE_WORD,        //Treat the image as a single word in a circle.
        SINGLE_CHAR,        //Treat the image as a single character.
        SPARSE_TEXT,        //Find as much text as possible in no particular order.
        SPARSE_TEXT_OSD,    //Sparse text with orientation and script det.
        COUNT               //Number of enum entries.
    }
    /**
     * Called on the UI thread with the scan's matches. The array is null when OCR was never set
     * up, and empty when nothing matched.
     */
    private interface OCRResultsListener {
        void onResponse(MinimalResidentItem[] response);
    }
    private void tempSwitchPageSegOption(final View v) {
    }
}
