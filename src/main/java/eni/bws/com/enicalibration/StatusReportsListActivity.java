/*
 * Requests the technician status report for the date range held in Common and lists the result.
 * onCreate hides the action bar, then initView builds the header, the RecyclerView, the empty list
 * and the progress dialog. If InternetConnection.checkConnection reports a connection, it calls
 * TechnicianProductionRepors; otherwise it only shows a toast. That method posts Tag, StartDate,
 * EndDate and the stored HostedID as JSON and turns each entry of the reply array into a
 * StatusReportsModel for a StatusReportsAdapter. An empty array opens a "No data found" dialog.
 * The back icon finishes the screen, and the shutdown icon's popup leads to the login screen.
 */
package eni.bws.com.enicalibration;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dgreenhalgh.android.simpleitemdecoration.linear.DividerItemDecoration;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import eni.bws.com.enicalibration.Adapter.StatusReportsAdapter;
import eni.bws.com.enicalibration.Common.Common;
import eni.bws.com.enicalibration.Model.StatusReportsModel;
import eni.bws.com.enicalibration.Utils.InternetConnection;
import eni.bws.com.enicalibration.Utils.PreferenceConnector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the popup listener itself so the shutdown menu can pass this activity straight to
 * setOnMenuItemClickListener.
 */
public class StatusReportsListActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    /**
     * Assigned only after a non-empty reply, so it stays null if the request fails or finds
     * nothing.
     */
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;

    /**
     * Receives one model per reply entry; the adapter is given this same list.
     */
    List<StatusReportsModel> arrayStatusReportsModel;
    ProgressDialog pDialog;
    /**
     * Kept as a field, but only set inside initView.
     */
    ImageView imvHeader;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_report_list);

        getSupportActionBar().hide();
        // initView also starts the request, so everything the callbacks touch is created inside it
        // before that call.
        initView();
        // Runs after the request has been started, which works because the request returns at once
        // and these listeners touch nothing it uses.
        clickEvent();

    }

    /**
     * Back simply finishes; the shutdown icon inflates R.menu.main into a popup anchored to the
     * tapped view and routes its clicks to onMenuItemClick.
     */
    private void clickEvent() {

        findViewById(R.id.imvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.imv_Shutdown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(StatusReportsListActivity.this, view);
                popup.setOnMenuItemClickListener(StatusReportsListActivity.this);
                popup.inflate(R.menu.main);
                popup.show();
            }
        });

    }

    /**
     * Only search_item is handled: after PreferenceConnector.delete it opens LoginActivity and
     * finishes this screen so Back does not come back to it. Returning false for other ids leaves
     * them unhandled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.search_item:
                PreferenceConnector.delete(StatusReportsListActivity.this);
                Intent i = new Intent(StatusReportsListActivity.this, LoginActivity.class);
                startActivity(i);
                finish();
                return true;

            default:
                return false;
        }
    }

    private void initView() {

        TextView tvUserName = findViewById(R.id.textUserName);
        // Shows an empty name when "UserName" has never been stored.
        tvUserName.setText(PreferenceConnector.readString(this, "UserName", ""));

        imvHeader = findViewById(R.id.imvHeader);
        imvHeader.setImageResource(R.drawable.status_reports_header);

        Typeface tf = Typeface.createFromAsset(getAssets(), "font/Lato-Bold.ttf");
        TextView tvMenu = findViewById(R.id.textMenu);
        tvMenu.setTypeface(tf);
        tvMenu.setText("Status Reports ");

        recyclerView = findViewById(R.id.card_recycler_view);
        // The RecyclerView's own size does not depend on its content, so adapter changes can skip
        // a full relayout.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        arrayStatusReportsModel = new ArrayList<StatusReportsModel>();
        // Created before the request is started just below, because TechnicianProductionRepors
        // shows it immediately.
        pDialog = new ProgressDialog(this);

        // Without a connection only a toast appears; no dialog is shown, and the list stays empty.
        if (InternetConnection.checkConnection(this)) {
            TechnicianProductionRepors();
        } else {
            Toast.makeText(StatusReportsListActivity.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Posting is asynchronous, so the method returns right away, leaving pDialog visible until a
     * callback dismisses it.
     */
    protected void TechnicianProductionRepors() {

        pDialog.show();
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);


        AsyncHttpClient client = new AsyncHttpClient();
        Context context = getApplicationContext();
        StringEntity entity = null;

        JSONObject jsonParams = new JSONObject();

        // A failed put prints its stack trace, and the request is still sent with the keys added
        // up to that point.
        try {
            jsonParams.put("Tag", Common.tag);
            jsonParams.put("StartDate", Common.startDate);
            jsonParams.put("EndDate", Common.endDate);
            // An unset HostedID is sent as an empty string.
            jsonParams.put("HostedID", PreferenceConnector.readString(this, "HostedID", ""));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // On IllegalArgumentException the method logs and returns without posting.
            entity = new StringEntity(String.valueOf(jsonParams), "UTF-8");
        } catch (IllegalArgumentException e) {
            Log.d("HTTP", "StringEntity: " + "IllegalArgumentException");
            return;
        }



        // Targets the endpoint name appended to Common.BASE_URL_NEW and labels the body as UTF-8
        // JSON.
        client.post(context, Common.BASE_URL_NEW+"TechnicianProductionRepors", entity, "application/json; charset=utf-8", new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                // Decodes with the platform default charset.
                String responseStr = new String(response);

                // Dismissing before parsing keeps a malformed reply from leaving the spinner on
                // screen.
                pDialog.dismiss();
                try {
                    JSONArray array = new JSONArray(responseStr);
                    int j = 0;
                    if (array.length() != 0) {
                        for (int i = 0; i < array.length(); i++) {

                            // The counter is incremented before use, so numbering starts at 1: the
                            // first entry (i = 0) gets "1".
                            j = j + 1;
                            JSONObject mJsonObject = array.getJSONObject(i);

                            StatusReportsModel mStatusReportsModel = new StatusReportsModel();
                            mStatusReportsModel.setCount(Integer.toString(j));
                            mStatusReportsModel.setClientName(mJsonObject.getString("ClientName"));
                            mStatusReportsModel.setAccountNo(mJsonObject.getString("CustAccountNo"));
                            mStatusReportsModel.setSoNumber(mJsonObject.getString("SONumber"));
                            mStatusReportsModel.setWoNumber(mJsonObject.getString("WONumber"));
                            mStatusReportsModel.setOrderDate(mJsonObject.getString("OrderDate"));
                            mStatusReportsModel.setTechnicianName(mJsonObject.getString("TechName"));
                            mStatusReportsModel.setWoStatus(mJsonObject.getString("WOStatus"));
                            mStatusReportsModel.setShipmentStatus(mJsonObject.getString("ShipmentStatus"));
                            // Any of these ten getString calls throws if its key is absent, which
                            // skips the adapter setup below; earlier rows stay in the list unseen.
                            mStatusReportsModel.setBillingStatus(mJsonObject.getString("BillingStatus"));

                            arrayStatusReportsModel.add(mStatusReportsModel);

                        }
                        // Keeps the view work on the UI thread; if already there, runOnUiThread
                        // runs it immediately.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Disables change animations so rebinding a row does not
                                // cross-fade it.
                                RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                                if (animator instanceof SimpleItemAnimator) {
                                    ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
                                }

                                Drawable horizontalDivider = ContextCompat.getDrawable(StatusReportsListActivity.this, R.drawable.line_divider);
                                // Each call adds another decoration drawing line_divider between
                                // rows.
                                recyclerView.addItemDecoration(new DividerItemDecoration(horizontalDivider));

                                // The adapter receives the filled list itself rather than a copy.
                                adapter = new StatusReportsAdapter(arrayStatusReportsModel);
                                recyclerView.setAdapter(adapter);
                            }
                        });
                    } else {
                        // With zero entries the user gets a dismissible "No data found" dialog and
                        // no list.
                        AlertDialog.Builder builder = new AlertDialog.Builder(StatusReportsListActivity.this);
                        builder.setMessage("No data found");
                        builder.setCancelable(true);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();

                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }

                } catch (JSONException e) {
                    // A non-array reply or a missing key ends here with only a printed stack
                    // trace.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // Failure just logs and closes the spinner; no message is shown to the user.
                Log.d("HTTP", "Post...");
                pDialog.dismiss();
            }

            @Override
            public void onFinish() {
                // called when request is finished
                super.onFinish();
            }

            @Override
            public void onRetry(int retryNo) {
                // called when request is retried
                super.onRetry(retryNo);
            }
        });
    }

}
