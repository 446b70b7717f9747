package eni.bws.com.enicalibration;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import eni.bws.com.enicalibration.Adapter.DashBoardAdapter;
import eni.bws.com.enicalibration.Common.Common;
import eni.bws.com.enicalibration.Model.DashBoardModel;
import eni.bws.com.enicalibration.Utils.InternetConnection;
import eni.bws.com.enicalibration.Utils.PreferenceConnector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen: tiles for the calibration job search, shipments, reports and recent submissions,
 * above the graph cards from the DashBoard request.
 */
public class DashBoardActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    private RecyclerView recyclerView;
    List<DashBoardModel> arrayDashBoard;
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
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
                PopupMenu popup = new PopupMenu(DashBoardActivity.this, view);
                popup.setOnMenuItemClickListener(DashBoardActivity.this);
                popup.inflate(R.menu.main);
                popup.show();
            }
        });

        findViewById(R.id.btnCalibration).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardActivity.this, CalibrationActivity.class));
            }
        });

        findViewById(R.id.btnShipment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardActivity.this, ShipmentActivity.class));
            }
        });

        findViewById(R.id.btnReports).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardActivity.this, ReportsActivity.class));
            }
        });

        findViewById(R.id.btnRecentSubmited).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.dashBoard_recent = "DashBoardRecentSubmited";
                Common.textHeader = "Recent Submitted";
                startActivity(new Intent(DashBoardActivity.this, RecentSubmitedListActivity.class));
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.search_item:
                PreferenceConnector.delete(DashBoardActivity.this);
                startActivity(new Intent(DashBoardActivity.this, LoginActivity.class));
                finish();
                return true;
            default:
                return false;
        }
    }

    private void initView() {
        TextView textUserName = (TextView) findViewById(R.id.textUserName);
        textUserName.setText(PreferenceConnector.readString(this, "UserName", ""));

        ImageView imvHeader = (ImageView) findViewById(R.id.imvHeader);
        imvHeader.setImageResource(R.drawable.dashbord_header);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/Lato-Bold.ttf");
        TextView textMenu = (TextView) findViewById(R.id.textMenu);
        textMenu.setTypeface(typeface);
        textMenu.setText("Dashboard");

        recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        arrayDashBoard = new ArrayList<DashBoardModel>();
        pDialog = new ProgressDialog(this);

        if (InternetConnection.checkConnection(this)) {
            DashBoard();
        } else {
            Toast.makeText(DashBoardActivity.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts {UserId, HostedID}; each returned {Details, Image} becomes one graph card.
     */
    protected void DashBoard() {

        pDialog.show();
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);

        AsyncHttpClient client = new AsyncHttpClient();
        Context context = getApplicationContext();

        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("UserId", PreferenceConnector.readString(this, "UserID", ""));
            jsonParams.put("HostedID", PreferenceConnector.readString(this, "HostedID", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity;
        try {
            entity = new StringEntity(String.valueOf(jsonParams), "UTF-8");
        } catch (IllegalArgumentException e) {
            Log.d("HTTP", "StringEntity: IllegalArgumentException");
            return;
        }
        client.post(context, Common.BASE_URL_NEW + "DashBoard", entity, "application/json; charset=utf-8", new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                String responseStr = new String(response);
                pDialog.dismiss();
                try {
                    JSONArray array = new JSONArray(responseStr);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject mJsonObject = array.getJSONObject(i);
                        DashBoardModel mDashBoardModel = new DashBoardModel();
                        mDashBoardModel.setDetails(mJsonObject.getString("Details"));
                        mDashBoardModel.setImage(mJsonObject.getString("Image"));
                        arrayDashBoard.add(mDashBoardModel);
                    }
                    recyclerView.setAdapter(new DashBoardAdapter(DashBoardActivity.this, arrayDashBoard));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("HTTP", "Post...");
                pDialog.dismiss();
            }
        });
    }
}
