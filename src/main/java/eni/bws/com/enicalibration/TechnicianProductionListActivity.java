/*
 * Supplies BaseListActivity with the technician production screen's header image and title, the
 * conversion of each JSON object into a TechnicianProductionModel, and the
 * TecnicianProductionAdapter that shows the rows.
 */
package eni.bws.com.enicalibration;

import androidx.recyclerview.widget.RecyclerView;

import eni.bws.com.enicalibration.Adapter.TecnicianProductionAdapter;
import eni.bws.com.enicalibration.Model.TechnicianProductionModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the Technician Production Reports rows for the date range ReportsActivity left in Common.
 */
public class TechnicianProductionListActivity extends BaseListActivity<TechnicianProductionModel> {

    @Override
    protected int headerImage() {
        return R.drawable.reports;
    }

    @Override
    protected String headerText() {
        return "Technician Production Reports";
    }

    @Override
    protected TechnicianProductionModel parseRow(JSONObject mJsonObject, String count) throws JSONException {
        TechnicianProductionModel mTechnicianProductionModel = new TechnicianProductionModel();
        // count comes from the caller, so the first row reads "1" however the server orders its
        // data.
        mTechnicianProductionModel.setCount(count);
        mTechnicianProductionModel.setWoNumber(mJsonObject.getString("WONumber"));
        mTechnicianProductionModel.setSoNumber(mJsonObject.getString("SONumber"));
        mTechnicianProductionModel.setClient(mJsonObject.getString("ClientName"));
        mTechnicianProductionModel.setInstrumentID(mJsonObject.getString("InstrumentId"));
        mTechnicianProductionModel.setManufacturer(mJsonObject.getString("Mfr"));
        mTechnicianProductionModel.setCalDate(mJsonObject.getString("CalDate"));
        mTechnicianProductionModel.setTechnicianName(mJsonObject.getString("TechName"));
        mTechnicianProductionModel.setHoursSpent(mJsonObject.getString("HoursSpent"));
        mTechnicianProductionModel.setStatus(mJsonObject.getString("Status"));
        return mTechnicianProductionModel;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<TechnicianProductionModel> rows) {
        return new TecnicianProductionAdapter(rows);
    }
}
