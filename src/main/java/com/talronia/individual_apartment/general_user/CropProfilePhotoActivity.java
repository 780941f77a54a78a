/*
 * Takes a photo from the camera or the gallery, writes a downscaled copy into one fixed file in
 * the app's external Pictures folder, and shows that file in a crop view where the user can crop
 * or rotate it. Every crop or rotate saves the result back over the same file and records its URI
 * in mUri. The "comingFrom" extra decides what Next does. The profile path uploads the photo to
 * the current Parse user and sends a local broadcast once the save completes; the post and
 * package-delivery paths forward their carried-over extras plus an image URI. onCreate launches
 * the picker, onActivityResult prepares the image and wires the buttons, and cropPhotoAndSave is
 * where mUri, isCroppedClicked and the deferred upload meet.
 */
package com.talronia.individual_apartment.general_user;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talronia.R;
import com.talronia.databinding.ActivityCropProfilePhotoBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.individual_apartment.Packages.admin.PackagePhotoOnDeliveryActivity;
import com.talronia.parse.ParseHelper;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class CropProfilePhotoActivity extends AppCompatActivity {

    /**
     * Request code for the gallery chooser; onActivityResult compares it with
     * SNAP_IMAGE_REQUEST_CODE to pick which branch prepares the image.
     */
    private static final int IMAGE_REQUEST_CODE = 11;
    /**
     * Name of the calling screen, read in onCreate; it chooses which extras are kept and which
     * screen the Next button opens.
     */
    private String comingFrom;
    private Bitmap bitmap;
    /**
     * URI of the image before any crop: the gallery content URI, or the camera file URI. It is
     * forwarded when no crop has been done, and onRestart closes the screen while it is still
     * null.
     */
    private Uri picUri;
    /**
     * JPEG quality applied to every compress call in this class, so re-encoding keeps full
     * quality.
     */
    private static int quality = 100;
    /**
     * The single working image file: the camera writes into it, gallery picks and scaled copies
     * overwrite it, and each crop is saved over it.
     */
    private File file;
    private File folder;
    //To hold new post Field values
    private String postTitleValue, postBodyValue, postNotiSwitchValue, postToolbarValue, postUrlValue,
            postLocationValue, postDate, postHiddenDate;
    private ArrayList<String> postAnnouncementToApartmentList;
    private String aptID;
    /**
     * Starts as the URI handed to the camera and is replaced by the save output URI after each
     * successful crop. Next reads it whenever isCroppedClicked is true.
     */
    private Uri mUri;
    /**
     * True once a crop has been requested or has succeeded; Next uses it to choose mUri over
     * picUri and to decide whether the profile upload must wait for a crop.
     */
    private boolean isCroppedClicked = false;
    // To hold Package Delivery Photo activity Values
    private boolean deliverWithPhotoValue;
    /**
     * Package-delivery values copied from the incoming intent so they can be passed back unchanged
     * when Next returns to the delivery screen.
     */
    private String deliveryPending, package_pin_code, package_m_user_id, mPackageId, mPackage_apartmentID;
    private static final int SNAP_IMAGE_REQUEST_CODE = 201;
    /**
     * Name of the subfolder under the app's Pictures directory that holds the working image.
     */
    private static String mPicFile = "PicFile";
    // Set when Next is tapped before Crop on the profile path: the photo is uploaded once cropped.
    private boolean uploadWhenCropped;
    ParseHelper parseHelper;
    private ActivityCropProfilePhotoBinding binding;

    /**
     * Sets up the crop view and the working folder, clears old images, stores the caller's extras,
     * then launches the camera or the gallery as the "intentToOpen" extra asks. Both "comingFrom"
     * and "intentToOpen" must be present, because each is dereferenced without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crop_profile_photo);
        // The layout is bound to a fresh ParseUser object, not to the current user.
        binding.setParseuser(new ParseUser());
        binding.setParseHelper(parseHelper);
        //-------------- Initializing CropImagView--------------------------
        binding.cropImageView.setInitialFrameScale(1.0f);        //Create rect
        binding.cropImageView.setMinFrameSizeInDp(100);      //Keep min crop bound 100 dp
        //-------------- /.... Initializing CropImagView--------------------
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.home_toolbar_color);//style barColor
        // The progress indicator stays hidden until a crop or rotate starts and is hidden again in
        // cropPhotoAndSave once the save succeeds.
        binding.croppingInProgress.setVisibility(View.GONE);
        //Create a Picture directory object which will be used to store an image permanently
        folder = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), mPicFile);
        //Create the folder if it is missing
        if (!folder.exists()) { //If folder does not exists
            // A failed mkdirs is only logged; later reads and writes of the file then go through
            // their own IOException handling.
            if (!folder.mkdirs()) {
                Log.e("ErrorYo", "Directory not created");
            }
        }
        //File that holds the image to crop
        file = new File(folder, "cropimage.png");
        // Only when the old working file is present does this remove every file in the folder
        // whose name ends in "png", so the folder scan in getBitmap does not pick up a leftover
        // image.
        if (file.exists()) {
            //Delete all old images
            for (File child : folder.listFiles()) {
                if (child.getName().endsWith("png")) {
                    child.delete();
                }
            }
        }
        Intent intent = getIntent();
        // The value is compared case-insensitively here, but the Next handlers match it with a
        // case-sensitive switch.
        comingFrom = intent.getStringExtra("comingFrom");//NewPostActivity
        //To hold new post Field values
        if (comingFrom.equalsIgnoreCase("NewPostActivity")) {
            postTitleValue = intent.getStringExtra("postTitle");
            postBodyValue = intent.getStringExtra("postBody");
            postNotiSwitchValue = intent.getStringExtra("notiSwitch");
            postToolbarValue = intent.getStringExtra("post");
            postUrlValue = intent.getStringExtra("postUrl");
            postLocationValue = intent.getStringExtra("postLocation");
            postDate = intent.getStringExtra("postDate");
            postHiddenDate = intent.getStringExtra("postDateHidden");
            aptID = intent.getStringExtra("aptID");
            postAnnouncementToApartmentList = intent.getStringArrayListExtra("postAnnouncementToApartmentList");
        }
        // To hold Package Delivery Photo activity Values
        else if (comingFrom.equalsIgnoreCase("PackagePhotoOnDeliveryActivity")) {
            deliverWithPhotoValue = intent.getBooleanExtra("deliverWithPhoto", false);
            deliveryPending = intent.getStringExtra("deliveryPending");
            package_pin_code = intent.getStringExtra("package_pin_code");
            package_m_user_id = intent.getStringExtra("package_m_user_id");
            mPackageId = intent.getStringExtra("mpackage_id");
            mPackage_apartmentID = intent.getStringExtra("apartmentId");
        }

        // An unknown value starts no picker, leaving the screen empty until the user cancels or
        // goes back.
        switch (intent.getStringExtra("intentToOpen")) {
            case "openCamera":
                //Fire camera intent
                try {
                    Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // resolveActivity returns null when no camera app can handle the intent, in
                    // which case nothing is launched.
                    if (imageCaptureIntent.resolveActivity(getPackageManager()) != null) {
                        // On API 24 and above, passing a file URI to another app throws
                        // FileUriExposedException, so those versions get a FileProvider content
                        // URI for the same file.
                        if (Build.VERSION.SDK_INT <= 23) {
                            //Android version below 23 (less than api 23)
                            mUri = Uri.fromFile(file);//picUri pointing to file
                        } else {
                            //Android version above 23
                            mUri = FileProvider.getUriForFile(this, "com.talronia.capstone_collegiate.fileprovider", file);
                        }
                        if (mUri != null) {
                            // With EXTRA_OUTPUT set, the camera writes the full picture straight
                            // into file, so the result intent carries no image and getBitmap reads
                            // it from disk.
                            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                            startActivityForResult(imageCaptureIntent, SNAP_IMAGE_REQUEST_CODE);
                        }
                    }
                } catch (ActivityNotFoundException anfe) {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "Your device does not support capturing images!",
                            Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            case "openGallery":
                //Fire gallery intent
                try {
                    Intent gallery = new Intent();
                    //To get image from gallery
                    gallery = gallery.setType("image/*").setAction(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(Intent.createChooser(gallery, "Select Picture"), IMAGE_REQUEST_CODE);
                } catch (ActivityNotFoundException anfe) {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "Your device does not support capturing images!", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            default: // unknown
                break;
        }
    }

    //Close the screen if the user comes back without a picture
    @Override
    protected void onRestart() {
        // Whenever the activity restarts while picUri is still unset, it finishes itself.
        super.onRestart();
        if (picUri == null) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        // The cancel listener is set again on every resume. The other buttons are disabled before
        // finish so no crop or upload can begin while the screen closes.
        super.onResume();
        //Cancel cropping process and close the screen
        binding.cancelCropProfilePhoto.setOnClickListener(v -> {
            binding.rotateImageID.setEnabled(false);
            binding.cropProfileNextTextID.setEnabled(false);
            binding.cropCropProfilePhoto.setEnabled(false);
            finish();
        });
    }

    //if user press back button then go back to where he was
    @Override
    public void onBackPressed() {
        // Back closes this screen without returning a result or forwarding any extras.
        finish();
    }

    /**
     * Prepares a camera shot. It decodes the image, applies the EXIF rotation, scales it to fit a
     * 1500x1500 box, re-encodes it as JPEG over file, and decodes it again from disk. Because the
     * box is square, computing the scale from the dimensions before rotation gives the same ratio
     * as after.
     */
    private Bitmap getBitmap() {
        if (folder.exists()) {//Return abstract path name as string
            String pa = folder.getPath();
            String ext = null;
            // Picks the last name in the listing that ends in ".png", so after the cleanup in
            // onCreate this is the camera's output file.
            for (File f : folder.listFiles()) {
                if (f.getName().endsWith(".png"))//File name
                    ext = f.getName();
            }
            pa = pa + "/" + ext;
            bitmap = BitmapFactory.decodeFile(pa);
            try {
                ExifInterface image = new ExifInterface(pa);//holds meta data for jpeg file
                // Defaults to 0 when no orientation tag exists, which matches no case below, so
                // the matrix only scales.
                int orientation = image.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Matrix fixAngleMatrix = new Matrix();
                if (bitmap != null) {
                    // Only the 90, 180 and 270 tags rotate; mirrored orientations fall through and
                    // are left as they are.
                    switch (orientation) {//Check angle photo taken in
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            fixAngleMatrix.postRotate(90);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            fixAngleMatrix.postRotate(180);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            fixAngleMatrix.postRotate(270);
                            break;
                    }
                    // scale all the images to within 1500x1500 to save space
                    float mMaxHeight = 1500;
                    float mMaxWidth = 1500;
                    // The smaller of the two ratios makes the longer side exactly 1500. For
                    // example, 3000x2000 gives min(0.5, 0.75) = 0.5, so 1500x1000. Smaller images
                    // are enlarged: 600x400 gives 2.5, also 1500x1000.
                    float scaleRatio = Math.min(mMaxWidth / bitmap.getWidth(), mMaxHeight / bitmap.getHeight());
                    fixAngleMatrix.postScale(scaleRatio, scaleRatio);
                    //every pixel that is within the graphics rectangle.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), fixAngleMatrix, true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();//Initialise byteArrayOutputStream object
        // The file is written as JPEG data under its .png name; the extension is only used to find
        // the file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);//Compress bitmap and store result in byteArrayOutputStream
        byte[] byteArray = byteArrayOutputStream.toByteArray();//byteArray contains compressed data
        FileOutputStream outStream = null;
        try {
            // Opening the stream truncates file, so the original camera data is replaced by the
            // scaled and rotated copy.
            outStream = new FileOutputStream(file);//Open the file for writing, overwriting its content
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap fileBitmap = null;
        try {
            outStream.write(byteArray);  //Write data into file
            outStream.flush();
            outStream.close();
            Uri imgUri = Uri.fromFile(new File(file.getAbsolutePath()));
            // Decodes the file just written, so the returned bitmap and the crop-mode check match
            // exactly what the crop view will load.
            fileBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imgUri));
            // Portrait images get FREE crop mode; landscape and square images keep the crop view's
            // current mode.
            if (fileBitmap.getWidth() < fileBitmap.getHeight()) {//use free crop mode for images taller than wide
                binding.cropImageView.setCropMode(CropImageView.CropMode.FREE);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileBitmap;
    }


    /**
     * Runs when the camera or gallery returns. Each branch first turns the image into the scaled
     * working file and loads it into the crop view. It then sets the Crop, Rotate and Next
     * listeners, which exist only after a picture has arrived. Results other than RESULT_OK do
     * nothing, so picUri stays null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // In the gallery branch, picUri stays the picker's content URI; only the scaled copy
            // goes into file.
            if (requestCode == IMAGE_REQUEST_CODE) {
                //Handle Gallery Images
                picUri = data.getData();
                grantUriPermission(getPackageName(), picUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {//Resize the picked image and store it in the file
                    // Decodes the full picked image from its content URI before scaling, with the
                    // same FREE-mode rule for portrait images that getBitmap uses.
                    Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(picUri));
                    if (bitmap.getWidth() < bitmap.getHeight()) {//use free crop mode for images taller than wide
                        binding.cropImageView.setCropMode(CropImageView.CropMode.FREE);
                    }
                    FileOutputStream outputStream = new FileOutputStream(file);
                    Matrix matrix = new Matrix();
                    // scale all the images to within 1500x1500 to save space
                    float mMaxHeight = 1500;
                    float mMaxWidth = 1500;
                    // Uses the same fit-to-1500 rule as getBitmap but applies no EXIF rotation.
                    // For example, 4000x3000 scales by 0.375 to 1500x1125.
                    float scaleRatio = Math.min(mMaxWidth / bitmap.getWidth(), mMaxHeight / bitmap.getHeight());
                    matrix.postScale(scaleRatio, scaleRatio);//scale image
                    //every pixel that is within the graphics rectangle.
                    Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);//Compress bitmap and store result in outputStream
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // Both the crop view and cropPhotoAndSave work on this file URI, so each crop
                // reads and overwrites the same working file.
                final Uri imgUri = Uri.fromFile(new File(file.getAbsolutePath()));
                //Loading Bitmap in CropImageView without overwriting to file
                binding.cropImageView.load(imgUri).execute(new LoadCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("CropProfileError", e.getMessage());
                    }
                });
                //Crop Photo to file and show on CropImageView
                binding.cropCropProfilePhoto.setOnClickListener(view -> {
                    // Disables Crop, Next and Rotate until the save callback enables them again,
                    // so a second crop cannot start on a half-written file.
                    isCroppedClicked = true;
                    binding.croppingInProgress.setVisibility(View.VISIBLE);
                    binding.cropCropProfilePhoto.setEnabled(false);
                    binding.cropProfileNextTextID.setEnabled(false);
                    binding.rotateImageID.setEnabled(false);
                    cropPhotoAndSave(imgUri);
                });
                //Rotate Photo to file and show on CropImageView
                binding.rotateImageID.setOnClickListener(view -> {
                    // Rotation changes only the view at first. After 500 ms, cropPhotoAndSave
                    // crops and saves the rotated image to the file, and its success sets
                    // isCroppedClicked and mUri.
                    binding.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    binding.croppingInProgress.setVisibility(View.VISIBLE);
                    binding.cropCropProfilePhoto.setEnabled(false);
                    binding.cropProfileNextTextID.setEnabled(false);
                    binding.rotateImageID.setEnabled(false);
                    binding.cancelCropProfilePhoto.setEnabled(false);
                    // The delayed crop runs on the main thread through a Handler created here,
                    // after the rotation has been applied to the view.
                    new Handler().postDelayed(() -> {
                        cropPhotoAndSave(imgUri);
                    }, 500);
                });
                // Next sends the prepared image to the screen named by comingFrom. This gallery
                // branch handles the profile and new-post callers; other values fall through the
                // switch and nothing happens.
                binding.cropProfileNextTextID.setOnClickListener(view -> {
                    switch (comingFrom) {
                        case "NewEditProfile":
                            //Save cropped Photo to parse and then sendIntent
                            // check if cropped button is clicked
                            if (isCroppedClicked == false) {
                                // With no crop done yet, mUri does not point at a cropped image.
                                // The flag defers the upload: cropPhotoAndSave calls
                                // saveUserPhotoToParse with the save URI once the crop has been
                                // written.
                                uploadWhenCropped = true;
                                cropPhotoAndSave(imgUri);// the crop's save then uploads it
                            }
                            //Save cropped Photo to parse and then sendIntent
                            else
                                saveUserPhotoToParse(mUri);

                            // The profile screen opens at once without waiting for the upload; it
                            // learns about a finished save through the local broadcast.
                            Intent NewEditProfileIntent = new Intent(CropProfilePhotoActivity.this, NewEditProfileActivity.class);
                            //Clear the activities stacked on top of the target
                            NewEditProfileIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // CLEAR_TASK only has effect together with NEW_TASK; as set here,
                            // CLEAR_TOP removes the activities above an existing
                            // NewEditProfileActivity in the task.
                            startActivity(NewEditProfileIntent);
                            break;

                        case "NewPostActivity":
                            Intent newPostIntent = new Intent(binding.getRoot().getContext(), NewPostActivity.class);
                            newPostIntent.putExtra("post", postToolbarValue);
                            newPostIntent.putExtra("mPostTitle", postTitleValue);
                            newPostIntent.putExtra("mPostBody", postBodyValue);
                            newPostIntent.putExtra("mPostNotiSwitch", postNotiSwitchValue);
                            newPostIntent.putExtra("mPostUrl", postUrlValue);
                            newPostIntent.putExtra("mPostLocation", postLocationValue);
                            newPostIntent.putExtra("mPostDate", postDate);
                            newPostIntent.putExtra("mPostDateHidden", postHiddenDate);
                            newPostIntent.putExtra("mAptID", aptID);
                            // The post fields come back under "m"-prefixed keys, so the post
                            // screen can refill the form it handed over.
                            newPostIntent.putStringArrayListExtra("mPostAnnouncementToApartmentList", postAnnouncementToApartmentList);
                            // check if picture is selected or cropped or rotated
                            if (isCroppedClicked == false)
                                newPostIntent.putExtra("mImageToPost", picUri.toString());
                                // check if picture is cropped or taken from the camera
                            else
                                newPostIntent.putExtra("mImageToPost", mUri.toString());

                            //Clear the activities stacked on top of the target
                            newPostIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Uncropped, the post gets picUri, the gallery content URI or the
                            // camera file; after a crop or rotate it gets mUri, the saved working
                            // file.
                            startActivity(newPostIntent);
                            break;
                    }
                });
            } else if (requestCode == SNAP_IMAGE_REQUEST_CODE) {
                // getBitmap returns null when decoding fails, and then the camera branch sets no
                // listeners and leaves picUri unset.
                Bitmap bitmap = getBitmap(); //Call getBitmap()
                if (bitmap != null) {
                    final Uri imgUri = Uri.fromFile(new File(file.getAbsolutePath()));//Create picUri which wil hold click images info
                    // Setting picUri records that a picture arrived and gives Next a URI to
                    // forward when no crop has been done.
                    picUri = imgUri;
                    //Loading Bitmap in CropImageView without overwriting to file
                    binding.cropImageView.load(imgUri).execute(new LoadCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("CropProfileError", e.getMessage());
                        }
                    });
                    //Crop Photo to file and show on CropImageView
                    binding.cropCropProfilePhoto.setOnClickListener(view -> {
                        // Unlike the gallery Crop handler, this one leaves Rotate and Cancel
                        // enabled while the crop runs.
                        isCroppedClicked = true;
                        binding.croppingInProgress.setVisibility(View.VISIBLE);
                        binding.cropCropProfilePhoto.setEnabled(false);
                        binding.cropProfileNextTextID.setEnabled(false);
                        binding.croppingInProgress.setVisibility(View.VISIBLE);
                        cropPhotoAndSave(imgUri);
                    });
                    //Rotate Photo to file and show on CropImageView
                    binding.rotateImageID.setOnClickListener(view -> {
                        // Here the flag is set before the delayed crop, so a Next tap inside the
                        // 500 ms window forwards mUri, which at that point is still the camera
                        // output URI.
                        isCroppedClicked = true;
                        binding.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                        binding.croppingInProgress.setVisibility(View.VISIBLE);
                        binding.cropCropProfilePhoto.setEnabled(false);
                        binding.cropProfileNextTextID.setEnabled(false);
                        binding.rotateImageID.setEnabled(false);
                        binding.cancelCropProfilePhoto.setEnabled(false);
                        new Handler().postDelayed(() -> {
                            cropPhotoAndSave(imgUri);
                        }, 500);
                    });
                    // This camera branch also handles the package-delivery caller, in addition to
                    // the profile and post callers.
                    binding.cropProfileNextTextID.setOnClickListener(view -> {
                        switch (comingFrom) {
                            case "NewEditProfile":
                                //Save cropped Photo to parse and then sendIntent
                                // check if cropped button is clicked
                                if (isCroppedClicked == false) {
                                    // Same deferral as the gallery path: the upload happens in the
                                    // save callback once the crop is written.
                                    uploadWhenCropped = true;
                                    cropPhotoAndSave(imgUri);// the crop's save then uploads it
                                }
                                //Save cropped Photo to parse and then sendIntent
                                else
                                    saveUserPhotoToParse(mUri);

                                Intent NewEditProfileIntent = new Intent(CropProfilePhotoActivity.this, NewEditProfileActivity.class);
                                //Clear the activities stacked on top of the target
                                NewEditProfileIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(NewEditProfileIntent);
                                break;

                            case "NewPostActivity":
                                Intent newPostIntent = new Intent(binding.getRoot().getContext(), NewPostActivity.class);
                                newPostIntent.putExtra("post", postToolbarValue);
                                newPostIntent.putExtra("mPostTitle", postTitleValue);
                                newPostIntent.putExtra("mPostBody", postBodyValue);
                                newPostIntent.putExtra("mPostNotiSwitch", postNotiSwitchValue);
                                newPostIntent.putExtra("mPostUrl", postUrlValue);
                                newPostIntent.putExtra("mPostLocation", postLocationValue);
                                newPostIntent.putExtra("mPostDate", postDate);
                                newPostIntent.putExtra("mPostDateHidden", postHiddenDate);
                                newPostIntent.putExtra("mAptID", aptID);
                                newPostIntent.putStringArrayListExtra("mPostAnnouncementToApartmentList", postAnnouncementToApartmentList);

                                // check if picture is selected or cropped or rotated
                                if (isCroppedClicked == false)
                                    newPostIntent.putExtra("mImageToPost", picUri.toString());
                                    // check if picture is cropped or taken from the camera
                                else
                                    newPostIntent.putExtra("mImageToPost", mUri.toString());

                                //Clear the activities stacked on top of the target
                                newPostIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(newPostIntent);
                                break;

                            // Returns the delivery values unchanged, plus the image URI under
                            // "mImageToPackageOnDelivery".
                            case "PackagePhotoOnDeliveryActivity":
                                Intent photoDeliveryIntent = new Intent(binding.getRoot().getContext(), PackagePhotoOnDeliveryActivity.class);
                                photoDeliveryIntent.putExtra("mDeliverWithPhoto", deliverWithPhotoValue);
                                photoDeliveryIntent.putExtra("deliveryPending", deliveryPending);
                                photoDeliveryIntent.putExtra("package_pin_code", package_pin_code);
                                photoDeliveryIntent.putExtra("package_m_user_id", package_m_user_id);
                                photoDeliveryIntent.putExtra("mpackage_id", mPackageId);
                                photoDeliveryIntent.putExtra("apartmentId", mPackage_apartmentID);
                                // check if picture is selected or cropped or rotated
                                if (isCroppedClicked == false)
                                    photoDeliveryIntent.putExtra("mImageToPackageOnDelivery", picUri.toString());
                                    // check if picture is cropped or taken from the camera
                                else
                                    photoDeliveryIntent.putExtra("mImageToPackageOnDelivery", mUri.toString());

                                //Clear the activities stacked on top of the target
                                photoDeliveryIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // Starts the delivery screen with the same clear flags as the
                                // other paths; the passed URI points at this app's working file or
                                // the original picture.
                                startActivity(photoDeliveryIntent);
                                break;
                        }
                    });
                }
            }
        }
    }

    //Save to file cropped image
    private void cropPhotoAndSave(Uri imgUri) {
        // Crops the image in the view using the current frame, saves it over imgUri, then updates
        // the state Next depends on. Crop and save run asynchronously, and their callbacks
        // re-enable the controls that the callers disabled. Both error callbacks only log, leaving
        // the controls and progress indicator as the caller set them.
        binding.cropImageView.crop(imgUri).execute(new CropCallback() {
            @Override
            public void onSuccess(Bitmap cropped) {
                // Set here as well, so a rotate-triggered crop in the gallery path also makes Next
                // use mUri.
                isCroppedClicked = true;
                // Saving to the same URI it cropped from keeps a single working file; each later
                // crop starts from the last saved result.
                binding.cropImageView.save(cropped).execute(imgUri, new SaveCallback() {
                    @Override
                    public void onSuccess(Uri outputUri) {
                        // Re-enables all four controls, including Cancel, which only the Rotate
                        // handlers disable.
                        binding.croppingInProgress.setVisibility(View.GONE);
                        binding.cropCropProfilePhoto.setEnabled(true);
                        binding.cropProfileNextTextID.setEnabled(true);
                        binding.rotateImageID.setEnabled(true);
                        binding.cancelCropProfilePhoto.setEnabled(true);
                        // mUri is recorded before the upload check, so both the upload and any
                        // later Next use this crop's output.
                        mUri = outputUri;
                        // True only after Next was tapped on the profile path with no prior crop;
                        // the flag is not cleared, so later crops in the same screen upload again.
                        if (uploadWhenCropped) {
                            saveUserPhotoToParse(outputUri);
                        }
                        // Showing the cropped bitmap makes it the new source, so repeated crops
                        // narrow the image further rather than starting from the original.
                        binding.cropImageView.setImageBitmap(cropped);
                        binding.cropImageView.setHandleShowMode(CropImageView.ShowMode.SHOW_ALWAYS);
                        binding.cropImageView.setGuideShowMode(CropImageView.ShowMode.SHOW_ALWAYS);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("CropProfileSaveError", e.getMessage());
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                Log.e("CropProfileCropError", e.getMessage());
            }
        });
    }

    /**
     * Reads the image at imgUri, re-encodes it as JPEG at quality 100, and attaches it as
     * "userPhoto" to the current Parse user. It runs when the crop save finishes or when Next is
     * tapped after a crop. When the background save succeeds, it notifies the profile screen
     * through a local broadcast; decode and save failures are only logged.
     */
    private void saveUserPhotoToParse(Uri imgUri) {
        byte[] byteArray;
        Bitmap bitmap = null;
        try {
            // Loads the saved working file through the content resolver; a null bitmap is logged
            // and nothing is uploaded.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imgUri);
            if (bitmap != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                byteArray = byteArrayOutputStream.toByteArray();
                //Upload the photo to the user when byteArray has a value
                if (byteArray.length > 0) {
                    // The ParseFile is only created in memory here and is stored as part of the
                    // user save below.
                    ParseFile newPostUserPhotoParseFile = new ParseFile("userPhoto.jpg", byteArray);
                    if (newPostUserPhotoParseFile.getName().equalsIgnoreCase("userPhoto.jpg")) {
                        //Save to the user from ParseHelper
                        ParseHelper.getParseUserWithErrorCheck().put("userPhoto", newPostUserPhotoParseFile);
                        //Uploading Parse file object to Parseuser
                        binding.getParseuser();
                        // The file is also put on ParseUser.getCurrentUser(), and that object is
                        // the one saved below.
                        ParseUser.getCurrentUser().put("userPhoto",newPostUserPhotoParseFile);
                        binding.getParseuser();
                        // saveInBackground returns immediately; done runs later with a null
                        // exception on success, which may be after this activity has started the
                        // next screen.
                        ParseUser.getCurrentUser().saveInBackground(new com.parse.SaveCallback() {
                            @Override
                            public void done(ParseException e) {
                                if (e == null) {
                                    // The broadcast is sent only when the save succeeds, so
                                    // listeners do not react to a failed upload.
                                    sendLocalBroadcastToEditProfile();
                                } else {
                                    Log.d("PEUploadingImg", e.getMessage());
                                }
                            }
                        });
                    }
                }
            } else Log.e(this.getClass().getSimpleName(), "Error on image Uri load...");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void sendLocalBroadcastToEditProfile() {
        // Receivers must register for this exact action string through LocalBroadcastManager; the
        // broadcast stays inside this app's process.
        Intent intent = new Intent("custom-localBroadcastToEditProfile");
        // The extra is a fixed value, so the broadcast itself is the signal that the photo was
        // saved.
        intent.putExtra("localBroadcastToEditProfile", "GoGo");
        // The application context is used, so sending does not depend on this activity still being
        // alive when the background save finishes.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
