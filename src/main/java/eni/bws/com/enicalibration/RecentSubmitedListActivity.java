/*
 * Shows a numbered list of recently submitted service orders fetched from the server for the
 * signed-in user. onCreate runs initView, which binds the header and list, creates the progress
 * dialog and starts the request only when a connection check passes, then clickEvent, which
 * attaches the back and popup-menu handlers. DashBoardSubmited posts a JSON body built from stored
 * preferences. Its success callback parses the reply array into model objects in arrayDashSubmited
 * and then attaches the adapter on the main thread. The menu item with id search_item calls
 * PreferenceConnector.delete and replaces this screen with the login screen.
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

import eni.bws.com.enicalibration.Adapter.DashBoardRecentSubmitedAdapter;
import eni.bws.com.enicalibration.Common.Common;
import eni.bws.com.enicalibration.Model.DashBoardRecentSubmitedMOdel;
import eni.bws.com.enicalibration.Utils.InternetConnection;
import eni.bws.com.enicalibration.Utils.PreferenceConnector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the popup listener so the menu opened from the shutdown icon reports its clicks to
 * onMenuItemClick here.
 */
public class RecentSubmitedListActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    private RecyclerView recyclerView;
    /**
     * Assigned only after a non-empty reply is parsed, so until then the list has no adapter.
     */
    private RecyclerView.Adapter adapter;

    /**
     * Created empty in initView before the request starts, and appended to by the success
     * callback.
     */
    List<DashBoardRecentSubmitedMOdel> arrayDashSubmited;

    /**
     * Created in initView before DashBoardSubmited runs, because that method calls show on it
     * first.
     */
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_submited_list);
        getSupportActionBar().hide();

        initView();
        clickEvent();
    }

    /**
     * Both handlers look their views up by id, so they need only setContentView to have run.
     */
    private void  clickEvent(){
        findViewById(R.id.imvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

        findViewById(R.id.imv_Shutdown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is anchored to the tapped icon and sends item clicks back to this
                // activity.
                PopupMenu popup = new PopupMenu(RecentSubmitedListActivity.this, view);
                popup.setOnMenuItemClickListener(RecentSubmitedListActivity.this);
                popup.inflate(R.menu.main);
                popup.show();
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning true marks the logout click as consumed, and any other item returns false.
        // finish removes this screen so back does not return to it after logout.
        switch (item.getItemId()) {
            case R.id.search_item:
                PreferenceConnector.delete(RecentSubmitedListActivity.this);
                startActivity(new Intent(RecentSubmitedListActivity.this, LoginActivity.class));
                finish();
                return true;
            default:
                return false;
        }
    }

    private void initView(){
        TextView headerUserName = findViewById(R.id.textUserName);

        // Falls back to an empty string when no "UserName" value is stored.
        headerUserName.setText(PreferenceConnector.readString(RecentSubmitedListActivity.this,"UserName",""));

        ImageView headerTopImage = findViewById(R.id.imvHeader);
        headerTopImage.setImageResource(R.drawable.dashbord_header);

        Typeface menuFont = Typeface.createFromAsset(getAssets(), "font/Lato-Bold.ttf");

        TextView textMenuText = findViewById(R.id.textMenu);
        textMenuText.setTypeface(menuFont);
        // The header title is whatever value is currently held in the static Common.textHeader
        // field.
        textMenuText.setText(Common.textHeader);

        recyclerView = findViewById(R.id.card_recycler_view);
        // Fixed size tells the RecyclerView that changes to its items will not alter its own
        // dimensions, so it can skip a full relayout.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        arrayDashSubmited = new ArrayList<>();

        pDialog = new ProgressDialog(RecentSubmitedListActivity.this);

        // Without a connection only a toast is shown, the list stays empty and no adapter is set,
        // and nothing retries.
        if (InternetConnection.checkConnection(RecentSubmitedListActivity.this)) {
            DashBoardSubmited();
        } else {
            Toast.makeText(RecentSubmitedListActivity.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    protected void DashBoardSubmited() {
        // setCancelable(false) keeps back presses from dismissing the dialog while the request is
        // in flight.
        pDialog.show();
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);

        AsyncHttpClient client = new AsyncHttpClient();
        StringEntity entity;
        Context mContext = getApplicationContext();

        JSONObject json = new JSONObject();
        // The body carries UserId and HostedID from preferences, empty if absent, plus the fixed
        // role "Technician". A JSONException is only logged, and the request still goes out with
        // whatever fields were put.
        try {
            json.put("UserId", PreferenceConnector.readString(this, "UserID", ""));
            json.put("UserRole", "Technician");
            json.put("HostedID", PreferenceConnector.readString(this, "HostedID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the entity cannot be built, the method logs and returns without sending the request.
        try {
            entity = new StringEntity(String.valueOf(json), "UTF-8");
        } catch (IllegalArgumentException e) {
            Log.d("HTTP", "StringEntity: IllegalArgumentException");
            return;
        }

        // The URL joins two strings from Common, and the body is declared as UTF-8 JSON.
        client.post(mContext, Common.BASE_URL_NEW + Common.dashBoard_recent, entity, "application/json; charset=utf-8", new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decodes the reply bytes with the platform default charset.
                String responseString = new String(responseBody);
                pDialog.dismiss();
                try {
                    // The reply must be a JSON array. A non-array body, or an element missing any
                    // of the keys read below, throws JSONException. That exception is caught and
                    // only logged, after the dialog has already been dismissed, and no adapter is
                    // set.
                    JSONArray jsonArray = new JSONArray(responseString);
                    if (jsonArray.length() != 0) {
                        // count is a 1-based row number that always equals i + 1, so three
                        // elements get "1", "2" and "3".
                        int count = 0;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            count = count + 1;
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            DashBoardRecentSubmitedMOdel recentSubmitedMOdel = new DashBoardRecentSubmitedMOdel();
                            recentSubmitedMOdel.setCount(Integer.toString(count));
                            recentSubmitedMOdel.setCustAccount(jsonObject.getString("CustAccountNo"));
                            recentSubmitedMOdel.setCustId(jsonObject.getString("CustID"));
                            recentSubmitedMOdel.setPriority(jsonObject.getString("Priority"));
                            recentSubmitedMOdel.setSoDate(jsonObject.getString("SODate"));
                            recentSubmitedMOdel.setSoID(jsonObject.getString("SOId"));
                            recentSubmitedMOdel.setSoNo(jsonObject.getString("SONo"));
                            arrayDashSubmited.add(recentSubmitedMOdel);
                        }

                        // The view changes are posted to the main thread through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                                // Turning off change animations stops rows from cross-fading when
                                // an item is updated in place.
                                if (animator instanceof SimpleItemAnimator) {
                                    ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
                                }

                                Drawable dividerDrawable = ContextCompat.getDrawable(RecentSubmitedListActivity.this, R.drawable.line_divider);
                                // Adds one divider decoration each time this runs, which is once
                                // per non-empty reply.
                                recyclerView.addItemDecoration(new DividerItemDecoration(dividerDrawable));

                                // The adapter receives the same list instance, so later edits to
                                // arrayDashSubmited need an adapter notify call before they show.
                                adapter = new DashBoardRecentSubmitedAdapter(arrayDashSubmited);
                                recyclerView.setAdapter(adapter);
                            }
                        });

                    } else {
                        // An empty array shows a dismissible "No data found" dialog, and the list
                        // keeps no adapter.
                        AlertDialog.Builder messageDialog = new AlertDialog.Builder(RecentSubmitedListActivity.this).setMessage("No data found");
                        messageDialog.setCancelable(true).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        messageDialog.create().show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Failure only logs and dismisses the dialog. The status code and body are
                // ignored, and the user sees no message.
                Log.d("HTTP", "Post...");
                pDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onRetry(int retryNo) {
                super.onRetry(retryNo);
            }
        });
    }
}
