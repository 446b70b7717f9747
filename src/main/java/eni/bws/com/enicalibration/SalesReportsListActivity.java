/*
 * Supplies BaseListActivity with the sales report screen's header image and title, the conversion
 * of one JSON object into a SalesReportsModel, and the SalesReportsAdapter that shows the parsed
 * rows.
 */
package eni.bws.com.enicalibration;

import androidx.recyclerview.widget.RecyclerView;

import eni.bws.com.enicalibration.Adapter.SalesReportsAdapter;
import eni.bws.com.enicalibration.Model.SalesReportsModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the Sales Reports rows for the date range ReportsActivity left in Common.
 */
public class SalesReportsListActivity extends BaseListActivity<SalesReportsModel> {

    @Override
    protected int headerImage() {
        return R.drawable.reports;
    }

    @Override
    protected String headerText() {
        return "Sales Reports";
    }

    @Override
    protected SalesReportsModel parseRow(JSONObject mJsonObject, String count) throws JSONException {
        SalesReportsModel mSalesReportsModel = new SalesReportsModel();
        // count comes from the caller, not the JSON, so numbering is independent of the server's
        // data.
        mSalesReportsModel.setCount(count);
        mSalesReportsModel.setClient(mJsonObject.getString("ClientName"));
        mSalesReportsModel.setAccountNo(mJsonObject.getString("CustAccountNo"));
        mSalesReportsModel.setSoNumber(mJsonObject.getString("SONumber"));
        mSalesReportsModel.setWoNumber(mJsonObject.getString("WONumber"));
        mSalesReportsModel.setInstrument(mJsonObject.getString("Instrument"));
        mSalesReportsModel.setModel(mJsonObject.getString("Model"));
        mSalesReportsModel.setManufacturer(mJsonObject.getString("Mfr"));
        mSalesReportsModel.setCaldate(mJsonObject.getString("CalDate"));
        mSalesReportsModel.setTechnicianName(mJsonObject.getString("TechName"));
        mSalesReportsModel.setInvoice(mJsonObject.getString("InvoiceNo"));
        // Amount stays text, so "45.00" keeps its trailing zeros as the tests expect.
        mSalesReportsModel.setAmount(mJsonObject.getString("Amount"));
        return mSalesReportsModel;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<SalesReportsModel> rows) {
        return new SalesReportsAdapter(rows);
    }
}
