/*
 * Plugs the work order search into BaseListActivity's flow. The body carries the tag, sales and
 * work order numbers, company name and date range from Common. Each reply object becomes a
 * SampleModel, and SampleAdapter shows the finished list.
 */
package eni.bws.com.enicalibration;

import androidx.recyclerview.widget.RecyclerView;

import eni.bws.com.enicalibration.Adapter.SampleAdapter;
import eni.bws.com.enicalibration.Common.Common;
import eni.bws.com.enicalibration.Model.SampleModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the work orders that match the search CalibrationActivity left in Common. Each row's
 * Details link opens WorkStatusDetailsActivity.
 */
public class CalibrationDetailsActivity extends BaseListActivity<SampleModel> {

    @Override
    protected int headerImage() {
        return R.drawable.calibration_header;
    }

    @Override
    protected String headerText() {
        return "Calibration Details";
    }

    @Override
    protected String endpoint() {
        // Requested at Common.BASE_URL_NEW followed by this name, in place of the reports request.
        return "CalibrationDetailsSearchList";
    }

    @Override
    protected void putParams(JSONObject jsonParams) throws JSONException {
        jsonParams.put("Tag", Common.tag);
        jsonParams.put("SONumber", Common.soNumber);
        jsonParams.put("WONumber", Common.woNumber);
        jsonParams.put("CompanyName", Common.CompanyName);
        jsonParams.put("StartDate", Common.startDate);
        jsonParams.put("EndDate", Common.endDate);
        // This override does not call super, so every key the body carries apart from HostedID is
        // listed here, with Status always an empty string.
        jsonParams.put("Status", "");
    }

    @Override
    protected SampleModel parseRow(JSONObject mJsonObject, String count) throws JSONException {
        SampleModel mSampleModel = new SampleModel();
        mSampleModel.setCount(count);
        // getString throws when a key is absent, so a reply object missing any of these nine keys
        // stops the parse and no list is shown.
        mSampleModel.setWoNumber(mJsonObject.getString("WONumber"));
        mSampleModel.setSoNumber(mJsonObject.getString("SONumber"));
        mSampleModel.setInstrumentId(mJsonObject.getString("InstrumentId"));
        mSampleModel.setMfr(mJsonObject.getString("Mfr"));
        // The reply's SrlNo and CustName keys map to serialNo and customerName.
        mSampleModel.setSerialNo(mJsonObject.getString("SrlNo"));
        mSampleModel.setCustomerName(mJsonObject.getString("CustName"));
        mSampleModel.setEquipmentName(mJsonObject.getString("EquipmentName"));
        mSampleModel.setCreatedOn(mJsonObject.getString("CreatedOn"));
        mSampleModel.setStatus(mJsonObject.getString("Status"));
        return mSampleModel;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<SampleModel> rows) {
        return new SampleAdapter(rows);
    }
}
