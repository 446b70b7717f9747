/*
 * Reuses BaseListActivity's flow with its own layout, request and body. The shared onCreate loads
 * the cards from the DashBoard request, sending only the stored user id, and createAdapter shows
 * them. After that, four tiles each start another screen; the recent submissions tile first writes
 * two values into Common for that screen.
 */
package eni.bws.com.enicalibration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eni.bws.com.enicalibration.Adapter.DashBoardAdapter;
import eni.bws.com.enicalibration.Common.Common;
import eni.bws.com.enicalibration.Model.DashBoardModel;
import eni.bws.com.enicalibration.Utils.PreferenceConnector;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen: tiles for the calibration job search, shipments, reports and recent submissions,
 * above the graph cards from the DashBoard request.
 */
public class DashBoardActivity extends BaseListActivity<DashBoardModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the dashboard layout and may already start the request, so the tile
        // buttons below must exist in activity_dash_board.
        super.onCreate(savedInstanceState);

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
                // Both Common values are set before startActivity, so they are already in place
                // when RecentSubmitedListActivity is created.
                Common.dashBoard_recent = "DashBoardRecentSubmited";
                Common.textHeader = "Recent Submitted";
                startActivity(new Intent(DashBoardActivity.this, RecentSubmitedListActivity.class));
            }
        });
    }

    @Override
    protected int layout() {
        // Besides the four tiles, this layout must hold every view id BaseListActivity looks up.
        return R.layout.activity_dash_board;
    }

    @Override
    protected int headerImage() {
        return R.drawable.dashbord_header;
    }

    @Override
    protected String headerText() {
        return "Dashboard";
    }

    @Override
    protected String endpoint() {
        return "DashBoard";
    }

    @Override
    protected void putParams(JSONObject jsonParams) throws JSONException {
        // Replaces the base body: only UserId is sent, read from the UserID preference that
        // LoginActivity stores, plus the HostedID that searchList adds. No tag or dates go out.
        jsonParams.put("UserId", PreferenceConnector.readString(this, "UserID", ""));
    }

    @Override
    protected DashBoardModel parseRow(JSONObject mJsonObject, String count) throws JSONException {
        DashBoardModel mDashBoardModel = new DashBoardModel();
        mDashBoardModel.setDetails(mJsonObject.getString("Details"));
        mDashBoardModel.setImage(mJsonObject.getString("Image"));
        return mDashBoardModel;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<DashBoardModel> rows) {
        // The adapter gets this activity as its context.
        return new DashBoardAdapter(this, rows);
    }
}
