/*
 * Shows shipments, one item_shipment_list row per ShipmentListModel, with ship number and date, SO
 * number, priority, company, account, shipment mode and count. The RecyclerView inflates and
 * caches rows with onCreateViewHolder, fills them with onBindViewHolder and sizes the list with
 * getItemCount. The rows only display data.
 */
package eni.bws.com.enicalibration.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eni.bws.com.enicalibration.Model.ShipmentListModel;
import eni.bws.com.enicalibration.R;

import java.util.List;

public class ShipmentListAdapter extends RecyclerView.Adapter<ShipmentListAdapter.ViewHolder> {
    /**
     * Holds the caller's list object, not a copy, and it is read on every bind.
     */
    private List<ShipmentListModel> list;

    public ShipmentListAdapter(List<ShipmentListModel> list) {
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textShipNo;
        public TextView textShipDate;
        public TextView textSONumber;
        public TextView textPriority;
        public TextView textCompany;
        public TextView textAccountNo;
        public TextView textShipmentMode;
        public TextView textView4;

        /**
         * Looks up each row's views once, so recycled rows bind without repeating the lookups.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            textShipNo = itemView.findViewById(R.id.textShipNo);
            textShipDate = itemView.findViewById(R.id.textShipDate);
            textSONumber = itemView.findViewById(R.id.textSONumber);
            textPriority = itemView.findViewById(R.id.textPriority);
            textCompany = itemView.findViewById(R.id.textCompany);
            textAccountNo = itemView.findViewById(R.id.textAccountNo);
            textShipmentMode = itemView.findViewById(R.id.textShipmentMode);
            textView4 = itemView.findViewById(R.id.textView4);
        }
    }

    @Override
    public ShipmentListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, and the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shipment_list, parent, false);
        return new ShipmentListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ShipmentListAdapter.ViewHolder holder, final int position) {
        // The position is always between 0 and getItemCount() - 1.
        final ShipmentListModel myList = list.get(position);

        holder.textShipNo.setText(myList.getShipNumber());
        holder.textShipDate.setText(myList.getShipDate());
        holder.textSONumber.setText(myList.getSoNumber());
        holder.textPriority.setText(myList.getPriority());
        holder.textCompany.setText(myList.getCompany());
        holder.textAccountNo.setText(myList.getAccountNo());
        holder.textShipmentMode.setText(myList.getShipmentMode());
        // The count goes into the view named textView4.
        holder.textView4.setText(myList.getCount());
    }

    @Override
    public int getItemCount() {
        // Zero items means no rows, and a null list throws.
        return list.size();
    }
}
