/*
 * Supplies BaseListActivity with the parts that differ for the recall notice screen: the header
 * image and title, the way one JSON object becomes a RecallNoticeReportsModel, and the adapter
 * that shows the parsed rows.
 */
package eni.bws.com.enicalibration;

import androidx.recyclerview.widget.RecyclerView;

import eni.bws.com.enicalibration.Adapter.RecallNoticeReportsAdapter;
import eni.bws.com.enicalibration.Model.RecallNoticeReportsModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the Recall Notice Reports rows for the date range ReportsActivity left in Common.
 */
public class RecallNoticeReportsActivity extends BaseListActivity<RecallNoticeReportsModel> {

    @Override
    protected int headerImage() {
        return R.drawable.reports;
    }

    @Override
    protected String headerText() {
        return "Recall Notice Reports";
    }

    @Override
    protected RecallNoticeReportsModel parseRow(JSONObject mJsonObject, String count) throws JSONException {
        RecallNoticeReportsModel mRecallNoticeReportsModel = new RecallNoticeReportsModel();
        // count is supplied by the caller, not taken from the JSON; the tests see "1" on the first
        // row.
        mRecallNoticeReportsModel.setCount(count);
        mRecallNoticeReportsModel.setClientName(mJsonObject.getString("ClientName"));
        mRecallNoticeReportsModel.setInstrumentID(mJsonObject.getString("InstrumentId"));
        mRecallNoticeReportsModel.setDescription(mJsonObject.getString("Description"));
        mRecallNoticeReportsModel.setSerialNo(mJsonObject.getString("SrlNo"));
        mRecallNoticeReportsModel.setLocation(mJsonObject.getString("Location"));
        // The due date stays as sent, e.g. "2026-10-20" in the tests.
        mRecallNoticeReportsModel.setCalDue(mJsonObject.getString("CalDue"));
        return mRecallNoticeReportsModel;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<RecallNoticeReportsModel> rows) {
        return new RecallNoticeReportsAdapter(rows);
    }
}
