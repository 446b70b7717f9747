/*
 * Shows the details of one work order from a server and lets the user download its certificate.
 * onCreate binds the views, wires the click handlers, then at once posts the SO and WO numbers
 * from the launching intent, plus the stored HostedID, to the WorkStatusDetails endpoint and fills
 * the text views from the JSON reply. The download button posts the WO number and HostedID to the
 * CreationsCertificates endpoint. On one exact success message it creates a directory and starts
 * DownloadSongService with the returned file name. Both requests share one ProgressDialog built in
 * initView, so initView has to run before either request.
 */
package eni.bws.com.enicalibration;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import eni.bws.com.enicalibration.Common.Common;
import eni.bws.com.enicalibration.Utils.PreferenceConnector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own popup listener, so the items of the menu opened from imv_Shutdown come
 * back to onMenuItemClick.
 */
public class WorkStatusDetailsActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    public TextView textVeiwManufecturer;
    public TextView textVeiwModel;
    public TextView textVeiwSerialNo;
    public TextView textVeiwAccountNo;
    public TextView textVeiwEquipmentName;
    public TextView textVeiwStatus;
    public TextView textStandard;
    public TextView textProcedure;
    public TextView textTechnician;
    public TextView textApprovedBy;
    public TextView textCalDate;
    public TextView textVeiwWONo;
    public TextView textVeiwSONo;
    public TextView textVeiwInstrumentID;
    public TextView textVeiwCustomerName;
    public TextView textService;
    public TextView textVeiwCreatedOn;
    Button btnDownloadCertificate;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 54654;


    /**
     * Shared by both requests; it is null until initView creates it.
     */
    ProgressDialog pDialog;
    /**
     * Passed with the storage permission request in initView and compared again in
     * onRequestPermissionsResult to match the answer to that request.
     */
    private static int REQUEST_CODE = 1;
    /**
     * Holds the CertificateNo string from the details reply; it is written last in that parse.
     */
    String certificateNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_work_status_details);

        // The layout's own header, with its back and menu icons, stands in for the hidden action
        // bar.
        getSupportActionBar().hide();


        // Must come first: clickEvent uses btnDownloadCertificate, and WorkStatusDetails uses
        // pDialog and the text views, all of which are assigned here.
        initView();

        clickEvent();

        WorkStatusDetails();
    }

    private void clickEvent() {
        findViewById(R.id.imvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back only closes this screen; nothing is saved or cancelled.
                finish();
            }
        });

        findViewById(R.id.imv_Shutdown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchors the menu to the tapped icon.
                PopupMenu popup = new PopupMenu(WorkStatusDetailsActivity.this, v);
                popup.setOnMenuItemClickListener(WorkStatusDetailsActivity.this);
                popup.inflate(R.menu.main);
                popup.show();
            }
        });

        btnDownloadCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                httpCreationsCertificates();
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only search_item is handled: it calls PreferenceConnector.delete, opens LoginActivity
        // and finishes this screen.
        switch (item.getItemId()) {
            case R.id.search_item:
                PreferenceConnector.delete(WorkStatusDetailsActivity.this);

                Intent in = new Intent(WorkStatusDetailsActivity.this, LoginActivity.class);
                startActivity(in);
                finish();

                return true;
        }
        // Returning false tells the popup the click was not consumed.
        return false;
    }


    private void initView() {


        TextView textUserName = findViewById(R.id.textUserName);


        // Shows an empty name when no UserName is stored.
        textUserName.setText(PreferenceConnector.readString(WorkStatusDetailsActivity.this, "UserName", ""));

        ImageView pic = findViewById(R.id.imvHeader);
        pic.setImageResource(R.drawable.reports);


        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/Lato-Bold.ttf");
        TextView textMenu = findViewById(R.id.textMenu);
        textMenu.setTypeface(typeface);
        textMenu.setText("Sample Details");


        // The permission answer arrives later in onRequestPermissionsResult, and the details
        // request started in onCreate does not wait for it.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);

        pDialog = new ProgressDialog(this);


        textVeiwWONo = findViewById(R.id.textVeiwWONo);
        textVeiwSONo = findViewById(R.id.textVeiwSONo);
        textVeiwInstrumentID = findViewById(R.id.textVeiwInstrumentID);
        textVeiwManufecturer = findViewById(R.id.textVeiwManufecturer);
        textVeiwModel = findViewById(R.id.textVeiwModel);
        textVeiwSerialNo = findViewById(R.id.textVeiwSerialNo);


        textVeiwCustomerName = findViewById(R.id.textVeiwCustomerName);
        textVeiwAccountNo = findViewById(R.id.textVeiwAccountNo);
        textService = findViewById(R.id.textService);

        textVeiwEquipmentName = findViewById(R.id.textVeiwEquipmentName);
        textVeiwCreatedOn = findViewById(R.id.textVeiwCreatedOn);
        textVeiwStatus = findViewById(R.id.textVeiwStatus);

        textStandard = findViewById(R.id.textStandard);
        textProcedure = findViewById(R.id.textProcedure);
        textTechnician = findViewById(R.id.textTechnician);
        textApprovedBy = findViewById(R.id.textApprovedBy);
        textCalDate = findViewById(R.id.textCalDate);
        btnDownloadCertificate = findViewById(R.id.btnDownloadCertificate);


    }

    /**
     * When an intent extra is missing, getStringExtra gives null, and JSONObject.put with a null
     * value drops that key, so the body is sent without it.
     */
    protected void WorkStatusDetails() {


        // Shown here rather than in onStart. Only onSuccess and onFailure dismiss it, because this
        // handler's onFinish does nothing extra.
        pDialog.show();
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);


        AsyncHttpClient client = new AsyncHttpClient();
        StringEntity entity;

        Context context = getApplicationContext();
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("SONumber", getIntent().getStringExtra("SO_NUMBER"));
            jsonParams.put("WONumber", getIntent().getStringExtra("WO_NUMBER"));
            // HostedID falls back to an empty string when none is stored.
            jsonParams.put("HostedID", PreferenceConnector.readString(WorkStatusDetailsActivity.this, "HostedID", ""));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // The body is the JSON text, for example
            // {"SONumber":"S1","WONumber":"W1","HostedID":"H1"}, encoded as UTF-8.
            entity = new StringEntity(String.valueOf(jsonParams), "UTF-8");

        } catch (IllegalArgumentException e) {
            Log.d("HTTP", "StringEntity: IllegalArgumentException");
            return;
        }
        // The URL is the shared base URL with WorkStatusDetails appended, and the content-type
        // argument labels the body as JSON.
        client.post(context, Common.BASE_URL_NEW + "WorkStatusDetails",
                entity, "application/json; charset=utf-8", new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();

                    }


                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {


                        // Decodes the bytes with the platform default charset.
                        String resp = new String(response);
                        // The dialog closes before parsing, so a parse error leaves no spinner
                        // behind.
                        pDialog.dismiss();


                        // getString throws on the first missing key. Fields set before it keep
                        // their new text, and later fields and certificateNo stay
                        // unset. A JSON null shows as the text "null".
                        try {
                            // A reply that is not a JSON object throws here, before any text view
                            // changes.
                            JSONObject obj = new JSONObject(resp);

                            textVeiwWONo.setText(obj.getString("WONumber"));
                            textVeiwSONo.setText(obj.getString("SONumber"));
                            textVeiwInstrumentID.setText(obj.getString("InstrumentId"));
                            textVeiwManufecturer.setText(obj.getString("Mfr"));
                            textVeiwModel.setText(obj.getString("Model"));
                            textVeiwSerialNo.setText(obj.getString("SrlNo"));

                            textVeiwCustomerName.setText(obj.getString("CustName"));
                            textVeiwAccountNo.setText(obj.getString("CustAccountNo"));
                            textService.setText(obj.getString("ServiceName"));

                            textVeiwEquipmentName.setText(obj.getString("EquipmentName"));
                            textVeiwCreatedOn.setText(obj.getString("CreatedOn"));
                            textVeiwStatus.setText(obj.getString("Status"));

                            textStandard.setText(obj.getString("StandardName"));
                            textProcedure.setText(obj.getString("CalProcedure"));
                            textTechnician.setText(obj.getString("TechnicianName"));

                            textApprovedBy.setText(obj.getString("IssuedApprovedby"));
                            textCalDate.setText(obj.getString("CalDate"));
                            certificateNo = obj.getString("CertificateNo");


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onRetry(int retryNo) {
                        super.onRetry(retryNo);

                    }

                    // Only the library default runs; the dialog for this request is handled in
                    // onSuccess and onFailure.
                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }


                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // The status code and error are only logged, so the user sees the dialog
                        // close and the fields keep their old text.
                        Log.d("HTTP", "Post...");

                        pDialog.dismiss();
                    }
                });
    }


    /**
     * Asks the server to generate the certificate for this work order. If it succeeds, the file is
     * downloaded; otherwise the server's message is shown as a toast.
     */
    protected void httpCreationsCertificates() {




        AsyncHttpClient client = new AsyncHttpClient();
        StringEntity entity;


        Context context = getApplicationContext();

        JSONObject jsonParams = new JSONObject();
        try {

            // Only WONumber and HostedID are sent; unlike the details request, there is no
            // SONumber.
            jsonParams.put("WONumber", getIntent().getStringExtra("WO_NUMBER"));
            jsonParams.put("HostedID", PreferenceConnector.readString(WorkStatusDetailsActivity.this, "HostedID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            entity = new StringEntity(String.valueOf(jsonParams), "UTF-8");
        } catch (IllegalArgumentException e) {
            Log.d("HTTP", "StringEntity: IllegalArgumentException");
            return;
        }
        client.post(context, Common.BASE_URL_NEW + "CreationsCertificates",
                entity, "application/json; charset=utf-8", new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Here the dialog appears once the request starts, and onFinish dismisses
                        // it on every outcome.
                        pDialog.show();
                        pDialog.setMessage("Please wait...");
                        pDialog.setCancelable(false);

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                        String resp = new String(response);

                        try {


                            JSONObject obj = new JSONObject(resp);
                            String result = obj.getString("Message");
                            // This is an exact, case-sensitive string match, so any other Message,
                            // even a reworded success, goes to the toast branch and nothing is
                            // downloaded.
                            if (result.equals("Certificate Generate Successfully")) {
                                String fileName = obj.getString("Filename");

                                // The directory is made before every download, so the download
                                // does not depend on the permission callback, which only makes it
                                // when the grant is given.
                                DirectoryHelper.createDirectory(WorkStatusDetailsActivity.this);

                                // The destination is DOWNLOAD_DIRECTORY plus a trailing slash, and
                                // the file name comes from the reply's Filename field.
                                startService(DownloadSongService.getDownloadService(WorkStatusDetailsActivity.this, fileName, DirectoryHelper.DOWNLOAD_DIRECTORY + "/"));

                            } else {
                                Toast.makeText(WorkStatusDetailsActivity.this, result, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onRetry(int retryNo) {
                        super.onRetry(retryNo);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and failure, so this request's dialog
                        // always closes here.
                        pDialog.dismiss();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        Log.d("HTTP", "Post...");
                        pDialog.dismiss();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted permission request delivers empty result arrays
        if (requestCode == REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The directory is created only when the first requested permission, write storage, is
            // granted; on a denial, creating it is left to the download path.
            DirectoryHelper.createDirectory(WorkStatusDetailsActivity.this);

        }
    }
}
