/*
 * Shows sales report entries, copying twelve values from each SalesReportsModel into an
 * item_sales_reports row. These are the client, account, SO and WO numbers, instrument, model,
 * manufacturer, calibration date, technician, invoice, amount and count. The RecyclerView creates
 * rows through onCreateViewHolder, fills them through onBindViewHolder and sizes the list through
 * getItemCount. The rows set no click handlers.
 */
package eni.bws.com.enicalibration.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eni.bws.com.enicalibration.Model.SalesReportsModel;
import eni.bws.com.enicalibration.R;

import java.util.List;

public class SalesReportsAdapter extends RecyclerView.Adapter<SalesReportsAdapter.ViewHolder> {
    /**
     * Holds the caller's list object, not a copy. Changes the caller makes appear only after the
     * adapter is notified.
     */
    private List<SalesReportsModel> list;

    public SalesReportsAdapter(List<SalesReportsModel> list) {
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textClientName;
        public TextView textAccountNo;
        public TextView textSONumber;
        public TextView textWONumber;
        public TextView textInstrument;
        public TextView textModel;
        public TextView textManufacturer;
        public TextView textCalDate;
        public TextView textTechnicianName;
        public TextView textInvoice;
        public TextView textAmount;
        public TextView textView4;

        /**
         * Each field comes from the id of the same name in item_sales_reports. A missing id leaves
         * a null field and makes the matching setText fail.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            textClientName = itemView.findViewById(R.id.textClientName);
            textAccountNo = itemView.findViewById(R.id.textAccountNo);
            textSONumber = itemView.findViewById(R.id.textSONumber);
            textWONumber = itemView.findViewById(R.id.textWONumber);
            textInstrument = itemView.findViewById(R.id.textInstrument);
            textModel = itemView.findViewById(R.id.textModel);
            textManufacturer = itemView.findViewById(R.id.textManufacturer);
            textCalDate = itemView.findViewById(R.id.textCalDate);
            textTechnicianName = itemView.findViewById(R.id.textTechnicianName);
            textInvoice = itemView.findViewById(R.id.textInvoice);
            textAmount = itemView.findViewById(R.id.textAmount);
            textView4 = itemView.findViewById(R.id.textView4);
        }
    }

    @Override
    public SalesReportsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies both the context and the layout params for the row, which is not
        // attached here.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_reports, parent, false);
        return new SalesReportsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SalesReportsAdapter.ViewHolder holder, final int position) {
        // The position is supplied by the RecyclerView and stays below getItemCount().
        final SalesReportsModel myList = list.get(position);

        holder.textClientName.setText(myList.getClient());
        holder.textAccountNo.setText(myList.getAccountNo());
        holder.textSONumber.setText(myList.getSoNumber());
        holder.textWONumber.setText(myList.getWoNumber());
        holder.textInstrument.setText(myList.getInstrument());
        holder.textModel.setText(myList.getModel());
        holder.textManufacturer.setText(myList.getManufacturer());
        holder.textCalDate.setText(myList.getCaldate());
        holder.textTechnicianName.setText(myList.getTechnicianName());
        holder.textInvoice.setText(myList.getInvoice());
        // The amount is shown as returned, with no currency prefix, unlike the billing rows.
        holder.textAmount.setText(myList.getAmount());
        holder.textView4.setText(myList.getCount());
    }

    @Override
    public int getItemCount() {
        // Zero items means no rows are created, and a null list throws.
        return list.size();
    }
}
