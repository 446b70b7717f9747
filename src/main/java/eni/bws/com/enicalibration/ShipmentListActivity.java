/*
 * Fetches a shipment search result from the server and lists it. onCreate hides the action bar,
 * builds the views in initView, wires the header icons in clickEvent, then calls
 * ShipmentDetailsSearchList. That method posts a JSON body built from the static search values in
 * Common plus the HostedID read through PreferenceConnector. A non-empty JSON array reply becomes
 * one ShipmentListModel row per entry in arrayRecentShipment, shown through a ShipmentListAdapter;
 * an empty array opens a "No data found" dialog instead. pDialog is shared by the request and its
 * callbacks: shown before the post and dismissed on success or failure.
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

import eni.bws.com.enicalibration.Adapter.ShipmentListAdapter;
import eni.bws.com.enicalibration.Common.Common;
import eni.bws.com.enicalibration.Model.ShipmentListModel;
import eni.bws.com.enicalibration.Utils.PreferenceConnector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShipmentListActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    /**
     * Stays null until a non-empty reply arrives, because only that path builds the adapter.
     */
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;

    /**
     * Filled in onSuccess, one model per array entry in reply order, and handed to the adapter
     * without copying into a new list.
     */
    List<ShipmentListModel> arrayRecentShipment;

    /**
     * Shown while the request is in flight; both onSuccess and onFailure dismiss it.
     */
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipment_list);
        getSupportActionBar().hide();
        // Order matters: initView creates pDialog, recyclerView and the list, and
        // ShipmentDetailsSearchList uses all three, so calling it first would hit null fields.
        initView();
        clickEvent();
        ShipmentDetailsSearchList();
    }

    /**
     * The back icon only finishes this screen; the shutdown icon opens a popup built from
     * R.menu.main whose clicks come back to onMenuItemClick.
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
                PopupMenu popup = new PopupMenu(ShipmentListActivity.this, view);
                popup.setOnMenuItemClickListener(ShipmentListActivity.this);
                popup.inflate(R.menu.main);
                popup.show();
            }
        });

    }

    /**
     * The item with id search_item works as sign-out: PreferenceConnector.delete runs, the login
     * screen starts, and this activity finishes so Back does not return here. Returning true marks
     * the click as handled; any other item returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.search_item:
                PreferenceConnector.delete(ShipmentListActivity.this);
                Intent i = new Intent(ShipmentListActivity.this, LoginActivity.class);
                startActivity(i);
                finish();
                return true;

            default:
                return false;
        }
    }

    /**
     * Only sets up views and empty state; the network call is made separately by onCreate.
     */
    private void initView() {

        ImageView mImageView = findViewById(R.id.imvHeader);
        mImageView.setImageResource(R.drawable.shipment_header);

        Typeface tf = Typeface.createFromAsset(getAssets(), "font/Lato-Bold.ttf");
        TextView tvMenu = findViewById(R.id.textMenu);
        tvMenu.setTypeface(tf);
        tvMenu.setText("Shipment");

        pDialog = new ProgressDialog(ShipmentListActivity.this);
        TextView tvUserName = findViewById(R.id.textUserName);
        // An empty string is shown when no user name has been stored.
        tvUserName.setText(PreferenceConnector.readString(this, "UserName", ""));

        recyclerView = findViewById(R.id.card_recycler_view);
        // Tells RecyclerView that adapter content changes do not resize the view itself, which
        // saves layout passes.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // Starts empty so onSuccess can append to it.
        arrayRecentShipment = new ArrayList<ShipmentListModel>();
    }

    /**
     * The HTTP call runs asynchronously and returns at once; results arrive later in the handler
     * callbacks below.
     */
    protected void ShipmentDetailsSearchList() {

        pDialog.show();
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);


        AsyncHttpClient client = new AsyncHttpClient();
        Context context = getApplicationContext();
        StringEntity entity = null;

        JSONObject jsonParams = new JSONObject();

        // If a put fails, the stack trace is printed and the request still goes out with whatever
        // keys were added before the failure.
        try {
            jsonParams.put("Tag", Common.tag);
            jsonParams.put("ShipmentNumber", Common.shipMentNo);
            jsonParams.put("CustomerName", Common.customerName);
            jsonParams.put("StartDate", Common.startDate);
            jsonParams.put("EndDate", Common.endDate);
            // Falls back to an empty string when no HostedID is stored.
            jsonParams.put("HostedID", PreferenceConnector.readString(this, "HostedID", ""));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Serialises the JSON object to text as UTF-8; if this throws, the method logs and
            // returns without sending anything.
            entity = new StringEntity(String.valueOf(jsonParams), "UTF-8");
        } catch (IllegalArgumentException e) {
            Log.d("HTTP", "StringEntity: " + "IllegalArgumentException");
            return;
        }



        // Posts to the endpoint name appended to Common.BASE_URL_NEW, declaring the body as UTF-8
        // JSON.
        client.post(context, Common.BASE_URL_NEW+"ShipmentDetailsSearchList", entity, "application/json; charset=utf-8", new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                // Decodes the bytes with the platform default charset.
                String responseStr = new String(response);

                // Dismissed before parsing, so the spinner also clears when the body turns out not
                // to be valid JSON.
                pDialog.dismiss();
                try {
                    JSONArray array = new JSONArray(responseStr);
                    // j is always i + 1, giving 1-based row numbers; for example the third entry
                    // (i = 2) gets count "3".
                    int j = 0;
                    if (array.length() != 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject mJsonObject = array.getJSONObject(i);
                            j = j + 1;

                            ShipmentListModel mShipmentListModel = new ShipmentListModel();
                            mShipmentListModel.setCount(Integer.toString(j));
                            // getString throws JSONException when a key is missing, which jumps to
                            // the catch below; rows added before that stay in the list, but no
                            // adapter is set.
                            mShipmentListModel.setShipNumber(mJsonObject.getString("ShipmentNumber"));
                            mShipmentListModel.setShipDate(mJsonObject.getString("ShipDate"));
                            mShipmentListModel.setSoNumber(mJsonObject.getString("SONumber"));
                            mShipmentListModel.setPriority(mJsonObject.getString("Priority"));
                            mShipmentListModel.setCompany(mJsonObject.getString("Company"));
                            mShipmentListModel.setAccountNo(mJsonObject.getString("CustAccountNo"));
                            mShipmentListModel.setShipmentMode(mJsonObject.getString("ShipMode"));

                            arrayRecentShipment.add(mShipmentListModel);

                        }
                        // runOnUiThread runs the block at once when already on the UI thread and
                        // posts it otherwise, so the view calls are kept on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Turns off the change animation so updated rows are not
                                // cross-faded.
                                RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                                if (animator instanceof SimpleItemAnimator) {
                                    ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
                                }

                                Drawable horizontalDivider = ContextCompat.getDrawable(ShipmentListActivity.this, R.drawable.line_divider);
                                // Adds a divider drawn from line_divider between rows.
                                recyclerView.addItemDecoration(new DividerItemDecoration(horizontalDivider));

                                adapter = new ShipmentListAdapter(arrayRecentShipment);
                                recyclerView.setAdapter(adapter);
                            }
                        });
                    }

                    else {
                        // An empty array shows a dismissible dialog, and the list stays blank.
                        AlertDialog.Builder builder = new AlertDialog.Builder(ShipmentListActivity.this);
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
                    // Reached when the body is not a JSON array or an entry lacks a key; the trace
                    // is printed and nothing else is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // On a failed request only a log line is written and the spinner is closed; the
                // user sees an empty list and no message.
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
