/*
 * Shows status-report records in a RecyclerView, one row per StatusReportsModel. RecyclerView
 * calls onCreateViewHolder to inflate an item_status_reports row and cache its ten TextViews in a
 * ViewHolder. It then calls onBindViewHolder to copy the model at a position into those views, and
 * getItemCount sets how many positions exist. The list given to the constructor is the adapter's
 * only data source.
 */
package eni.bws.com.enicalibration.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eni.bws.com.enicalibration.Model.StatusReportsModel;
import eni.bws.com.enicalibration.R;

import java.util.List;

public class StatusReportsAdapter extends RecyclerView.Adapter<StatusReportsAdapter.ViewHolder>{

    /**
     * The adapter keeps a reference to the caller's list and does not copy it, so the caller's
     * later changes show only when rows are rebound. An empty list gives zero rows, and a null
     * list makes getItemCount throw.
     */
    private List<StatusReportsModel> list;

    public StatusReportsAdapter(List<StatusReportsModel> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself, but the parent is
        // still passed so the row gets layout params that fit it.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_reports,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Positions run from 0 to list.size() - 1, and every TextView is set on each bind, so a
        // recycled holder never keeps a field from its previous row.
        StatusReportsModel statusReportsModel=list.get(position);
        holder.textClientName.setText(statusReportsModel.getClientName());
        holder.textAccountNo.setText(statusReportsModel.getAccountNo());
        holder.textSONumber.setText(statusReportsModel.getSoNumber());
        holder.textWONumber.setText(statusReportsModel.getWoNumber());
        holder.textOrderDate.setText(statusReportsModel.getOrderDate());
        holder.textTechnicianName.setText(statusReportsModel.getTechnicianName());
        holder.textWOStatus.setText(statusReportsModel.getWoStatus());
        holder.textShipmentStatus.setText(statusReportsModel.getShipmentStatus());
        holder.textBillingStatus.setText(statusReportsModel.getBillingStatus());
        // The record's count goes into textView4, the one view not named after its field.
        holder.textView4.setText(statusReportsModel.getCount());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each view is looked up once, when the row is created, so binding only sets text and never
     * searches the view tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView textClientName;
        public TextView textAccountNo;
        public TextView textSONumber;
        public TextView textWONumber;
        public TextView textOrderDate;
        public TextView textTechnicianName;
        public TextView textWOStatus;
        public TextView textShipmentStatus;
        public TextView textBillingStatus;
        public TextView textView4;

        public ViewHolder(View itemView) {
            super(itemView);
            textClientName= itemView.findViewById(R.id.textClientName);
            textAccountNo= itemView.findViewById(R.id.textAccountNo);
            textSONumber= itemView.findViewById(R.id.textSONumber);
            textWONumber= itemView.findViewById(R.id.textWONumber);
            textOrderDate= itemView.findViewById(R.id.textOrderDate);
            textTechnicianName= itemView.findViewById(R.id.textTechnicianName);
            textWOStatus= itemView.findViewById(R.id.textWOStatus);
            textShipmentStatus= itemView.findViewById(R.id.textShipmentStatus);
            textBillingStatus= itemView.findViewById(R.id.textBillingStatus);
            textView4= itemView.findViewById(R.id.textView4);

        }
    }
}
