/*
 * Lets the user pick a gallery photo as the background, and fills a three-column grid with
 * SetBackgroundAdapter. On create it checks four runtime permissions (fine location, camera, read
 * and write external storage) and asks for all four through Dexter if any is missing. The gallery
 * button starts a system pick intent with request code 2. onActivityResult turns the returned
 * content URI into a file path with a MediaStore query and stores it in SharedPrefrencesData under
 * "gallaryImage", with "Setphoto" set to "gallary".
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.adapter.SetBackgroundAdapter;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;

import java.util.List;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class SetBackgroundActivity extends AppCompatActivity {
    Activity activity;
    ImageView img_openGallary, ic_back;
    View contentView;
    private static final int PERMISSION_REQUEST_CODE = 1;
    RecyclerView recycle_view;
    SetBackgroundAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_background);
        // The activity must be assigned before init(), because init hands it to the adapter, and
        // the Dexter listener later uses it for its toast.
        activity = this;
        init();
        // This is the private no-argument overload below, which checks four permissions. It is not
        // the three-argument Context override.
        if(checkPermission())
        {
            Toast.makeText(activity, "Permission already granted.", Toast.LENGTH_SHORT).show();
        }
        else
        {
            requestPermission();
        }
    }

    public void init(){
        img_openGallary=(ImageView)findViewById(R.id.img_openGallary);

        ic_back = (ImageView) findViewById(R.id.ic_back);
        recycle_view = (RecyclerView) findViewById(R.id.recycle_view);
        mAdapter = new SetBackgroundAdapter(activity);
        // Three items per row. The adapter decides what each cell shows.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recycle_view.setLayoutManager(mLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(mAdapter);

        img_openGallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    private void selectImage() {
        // ACTION_PICK on the external images URI lets the user choose one image. The request code
        // 2 must match the check in onActivityResult, or the result is ignored.
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Because the ifs are nested without braces, only an OK result for request code 2 is
        // handled. A cancelled pick or any other request code does nothing beyond the superclass
        // call.
        if (resultCode == RESULT_OK)
            if (requestCode == 2){
                try
                {
                      // If the picker returned no Intent, this call throws, and the catch below
                      // logs the error and shows "not found".
                      Uri selectedImage = data.getData();

                    String[] filePath = {MediaStore.Images.Media.DATA};
                    String picturePath;
                    // The projection holds only the DATA column, so getColumnIndex finds it at
                    // index 0. The try-with-resources closes the cursor. A null cursor, or an
                    // empty one where moveToFirst moves nowhere, makes the next calls throw, and
                    // the outer catch handles that.
                    try (Cursor c = getContentResolver().query(selectedImage,filePath, null, null, null)) {
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePath[0]);
                        picturePath = c.getString(columnIndex);
                    }

                    // "Setphoto" is set to "gallary" before the path is stored. If anything above
                    // throws, neither key is written, the error is logged and the user is told.
                    SharedPrefrencesData.SetStringName("Setphoto", "gallary");
                    SharedPrefrencesData.SetStringName("gallaryImage", picturePath);
                    // The path is logged with an empty-string prefix, so a null path prints as
                    // "null" and does not throw.
                    Log.d("picturePath", "" + picturePath);
                }
                catch (Exception e)
                {
                    Log.e("FileSelectorActivity", "File select error", e);
                    Toast.makeText(activity, "not found", Toast.LENGTH_SHORT).show();
                }
            }


    }
    /**
     * Delegates the per-pid/uid check to Context unchanged. It only shares its name with the
     * private helper used in onCreate.
     */
    @Override
    public int checkPermission(String s, int i, int i1) {
        return super.checkPermission(s, i, i1);
    }

    /**
     * Shows a dialog with fixed title and message strings for a pending Dexter request. Cancel
     * calls cancelPermissionRequest and OK calls continuePermissionRequest. The dismiss listener
     * also calls cancelPermissionRequest whenever the dialog closes.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showPermissionRationale(final PermissionToken token) {
        new AlertDialog.Builder(this).setTitle("permission_rationale_title")
                .setMessage("permission_rationale_message")
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        token.cancelPermissionRequest();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        token.continuePermissionRequest();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        token.cancelPermissionRequest();
                    }
                })
                .show();
    }


    /**
     * Returns true only when all four checks are granted. For example, camera granted but write
     * storage denied gives false, and onCreate then requests all four again.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), ACCESS_FINE_LOCATION);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int result3 = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED &&
                result3 == PackageManager.PERMISSION_GRANTED &&
                result2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests the same four permissions that checkPermission() tests. Only the all-granted report
     * shows feedback, a "Success" toast. A partial or full denial returns silently.
     */
    private void requestPermission() {
        Dexter.withActivity(this)
                .withPermissions(
                        CAMERA,
                        ACCESS_FINE_LOCATION,
                        READ_EXTERNAL_STORAGE,
                        WRITE_EXTERNAL_STORAGE

                ).withListener(new MultiplePermissionsListener() {
            @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    Toast.makeText(activity, "Success", Toast.LENGTH_SHORT).show();


                }
            }


            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues straight to the system prompt without showing the rationale dialog
                // above.
                token.continuePermissionRequest();
            }
        }).check();
    }
}
