/*
 * Builds and fills a list screen in a fixed order. onCreate sets the layout, wires the back and
 * menu icons, then initView fills the header from headerImage and headerText and, if a connection
 * exists, calls searchList. searchList posts the body from putParams plus the stored HostedID to
 * Common.BASE_URL_NEW followed by endpoint(). Its success callback turns each object of the
 * returned array into a row through parseRow and hands the list to createAdapter. The recycler
 * view, the row list and the progress dialog are created in initView, so searchList must not run
 * before it.
 */
package eni.bws.com.enicalibration;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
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

import com.dgreenhalgh.android.simpleitemdecoration.linear.DividerItemDecoration;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import eni.bws.com.enicalibration.Common.Common;
import eni.bws.com.enicalibration.Utils.InternetConnection;
import eni.bws.com.enicalibration.Utils.PreferenceConnector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The flow of the list screens, as in StatusReportsListActivity: the header, one POST of the
 * search values in Common with the stored HostedID, one row per returned object numbered from 1,
 * and "No data found" for an empty answer. Subclasses give the header and the rows; the dashboard
 * and the calibration details also their own request.
 */
public abstract class BaseListActivity<M> extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Created empty in initView; only the success callback appends to it, one entry per array
     * object, in response order.
     */
    List<M> arrayRows;
    /**
     * Shown when a request starts and dismissed by both the success and the failure callback.
     */
    ProgressDialog pDialog;

    /**
     * The header and the list, unless a screen has more to show.
     */
    protected int layout() {
        // A replacement layout must still hold every id looked up in initView and clickEvent
        // (imvBack, imv_Shutdown, textUserName, imvHeader, textMenu, card_recycler_view), or
        // findViewById returns null and the screen fails at startup.
        return R.layout.activity_list;
    }

    protected abstract int headerImage();

    protected abstract String headerText();

    /**
     * The reports' request unless a screen names another.
     */
    protected String endpoint() {
        // Appended to Common.BASE_URL_NEW with no separator added.
        return "TechnicianProductionRepors";
    }

    /**
     * Puts the search values, HostedID aside, into the request body: the report's tag and dates
     * unless a screen sends others.
     */
    protected void putParams(JSONObject jsonParams) throws JSONException {
        // This override does not add HostedID; searchList puts that afterwards, and JSONObject.put
        // replaces any earlier value under the same key.
        jsonParams.put("Tag", Common.tag);
        jsonParams.put("StartDate", Common.startDate);
        jsonParams.put("EndDate", Common.endDate);
    }

    /**
     * Called once per array element, with count as the 1-based position as text; a JSONException
     * here ends the loop in searchList.
     */
    protected abstract M parseRow(JSONObject mJsonObject, String count) throws JSONException;

    protected abstract RecyclerView.Adapter createAdapter(List<M> rows);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView and clickEvent, whose findViewById lookups read this layout.
        setContentView(layout());
        getSupportActionBar().hide();

        initView();
        clickEvent();
    }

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
                // The popup is anchored to the tapped icon and reports the choice to this
                // activity's onMenuItemClick.
                PopupMenu popup = new PopupMenu(BaseListActivity.this, view);
                popup.setOnMenuItemClickListener(BaseListActivity.this);
                popup.inflate(R.menu.main);
                popup.show();
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.search_item:
                // PreferenceConnector.delete runs before LoginActivity starts, and finish then
                // removes this screen from the back stack.
                PreferenceConnector.delete(BaseListActivity.this);
                startActivity(new Intent(BaseListActivity.this, LoginActivity.class));
                finish();
                return true;
            default:
                return false;
        }
    }

    private void initView() {
        TextView tvUserName = findViewById(R.id.textUserName);
        // LoginActivity writes this value on a successful sign-in; an empty string shows when none
        // is stored.
        tvUserName.setText(PreferenceConnector.readString(this, "UserName", ""));

        ImageView imvHeader = findViewById(R.id.imvHeader);
        imvHeader.setImageResource(headerImage());

        Typeface tf = Typeface.createFromAsset(getAssets(), "font/Lato-Bold.ttf");
        TextView tvMenu = findViewById(R.id.textMenu);
        tvMenu.setTypeface(tf);
        tvMenu.setText(headerText());

        recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        arrayRows = new ArrayList<M>();
        pDialog = new ProgressDialog(this);

        // Without a connection only a toast appears, the list stays empty and nothing retries.
        if (InternetConnection.checkConnection(this)) {
            searchList();
        } else {
            Toast.makeText(BaseListActivity.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    protected void searchList() {

        // The dialog cannot be cancelled, so it blocks the screen until a callback dismisses it.
        pDialog.show();
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);

        AsyncHttpClient client = new AsyncHttpClient();
        Context context = getApplicationContext();
        StringEntity entity;

        JSONObject jsonParams = new JSONObject();
        try {
            putParams(jsonParams);
            // Put after putParams, so this value replaces any HostedID a subclass wrote. A
            // JSONException from putParams skips this line, but the request is still sent with the
            // keys already put.
            jsonParams.put("HostedID", PreferenceConnector.readString(this, "HostedID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // If the entity cannot be built, the method returns before any request is sent.
            entity = new StringEntity(String.valueOf(jsonParams), "UTF-8");
        } catch (IllegalArgumentException e) {
            Log.d("HTTP", "StringEntity: IllegalArgumentException");
            return;
        }

        // For endpoint "DashBoard" the URL is Common.BASE_URL_NEW followed directly by DashBoard.
        client.post(context, Common.BASE_URL_NEW + endpoint(), entity, "application/json; charset=utf-8", new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                String responseStr = new String(response);
                pDialog.dismiss();
                try {
                    // The body must be a JSON array; an object or plain text throws here and is
                    // only printed, leaving the list empty with no message.
                    JSONArray array = new JSONArray(responseStr);
                    if (array.length() != 0) {
                        for (int i = 0; i < array.length(); i++) {
                            // A three-object reply gives rows counted "1", "2" and "3".
                            arrayRows.add(parseRow(array.getJSONObject(i), Integer.toString(i + 1)));
                        }
                        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(BaseListActivity.this, R.drawable.line_divider)));
                        // The adapter is set only after the whole array has been parsed, so a
                        // failing parseRow call leaves the screen with no rows.
                        recyclerView.setAdapter(createAdapter(arrayRows));
                    } else {
                        // An empty array "[]" lands here and shows a dismissible notice instead of
                        // the list.
                        AlertDialog.Builder builder = new AlertDialog.Builder(BaseListActivity.this);
                        builder.setMessage("No data found");
                        builder.setCancelable(true);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        });
                        builder.create().show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // A failed request only dismisses the dialog and logs; the user sees no message.
                Log.d("HTTP", "Post...");
                pDialog.dismiss();
            }
        });
    }
}
