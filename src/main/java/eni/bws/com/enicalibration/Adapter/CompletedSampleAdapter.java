/*
 * Lists completed sample work orders, binding each SampleModel to an item_list_completed row.
 * Tapping a row's details view opens WorkStatusDetailsActivity for that order. onCreateViewHolder
 * inflates a row and caches its views. onBindViewHolder fills the texts and sets the click
 * listener for the given position, and getItemCount reports the size of the constructor's list.
 * The binding matches SampleAdapter except for the row layout.
 */
package eni.bws.com.enicalibration.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eni.bws.com.enicalibration.Model.SampleModel;
import eni.bws.com.enicalibration.R;
import eni.bws.com.enicalibration.WorkStatusDetailsActivity;

import java.util.List;

public class CompletedSampleAdapter extends RecyclerView.Adapter<CompletedSampleAdapter.ViewHolder> {
    /**
     * Holds the caller's list object, not a copy. Changes the caller makes show up only after the
     * adapter is notified.
     */
    private List<SampleModel> list;

    public CompletedSampleAdapter(List<SampleModel> list) {
        this.list = list;
    }

    /**
     * Caches the row's views at creation. A recycled row reuses these fields, and each bind
     * overwrites every text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textVeiwWONo;
        public TextView textVeiwSONo;
        public TextView textVeiwInstrumentID;
        public TextView textVeiwManufecturer;
        public TextView textVeiwSerialNo;
        public TextView textVeiwCustomerName;
        public TextView textVeiwEquipmentName;
        public TextView textVeiwCreatedOn;
        public TextView textVeiwStatus;
        public TextView textView4;
        public TextView textDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            textVeiwWONo = itemView.findViewById(R.id.textVeiwWONo);
            textVeiwSONo = itemView.findViewById(R.id.textVeiwSONo);
            textVeiwInstrumentID = itemView.findViewById(R.id.textVeiwInstrumentID);
            textVeiwManufecturer = itemView.findViewById(R.id.textVeiwManufecturer);
            textVeiwSerialNo = itemView.findViewById(R.id.textVeiwSerialNo);
            textVeiwCustomerName = itemView.findViewById(R.id.textVeiwCustomerName);
            textVeiwEquipmentName = itemView.findViewById(R.id.textVeiwEquipmentName);
            textVeiwCreatedOn = itemView.findViewById(R.id.textVeiwCreatedOn);
            textVeiwStatus = itemView.findViewById(R.id.textVeiwStatus);
            textView4 = itemView.findViewById(R.id.textView4);
            textDetails = itemView.findViewById(R.id.textDetails);

        }
    }

    @Override
    public CompletedSampleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_completed, parent, false);
        return new CompletedSampleAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CompletedSampleAdapter.ViewHolder holder, final int position) {
        // Declared final so the anonymous click listener below can capture it. The listener then
        // reads this item's numbers when the click happens.
        final SampleModel myList = list.get(position);

        holder.textVeiwWONo.setText(myList.getWoNumber());
        holder.textVeiwSONo.setText(myList.getSoNumber());
        holder.textVeiwInstrumentID.setText(myList.getInstrumentId());
        holder.textVeiwManufecturer.setText(myList.getMfr());
        holder.textVeiwSerialNo.setText(myList.getSerialNo());
        holder.textVeiwCustomerName.setText(myList.getCustomerName());
        holder.textVeiwEquipmentName.setText(myList.getEquipmentName());
        holder.textVeiwCreatedOn.setText(myList.getCreatedOn());
        holder.textVeiwStatus.setText(myList.getStatus());
        holder.textView4.setText(myList.getCount());
        // A new listener is set on every bind and replaces the one left by the row's previous
        // item. This way a recycled row never opens another row's work order.
        holder.textDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), WorkStatusDetailsActivity.class);
                    // The SO and WO numbers are passed as extras under these exact keys, and
                    // whatever reads them must use the same keys.
                    intent.putExtra("SO_NUMBER", myList.getSoNumber());
                    intent.putExtra("WO_NUMBER", myList.getWoNumber());
                    // Starts the activity from the clicked view's context, so the adapter needs no
                    // context of its own.
                    v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero, so no rows are created or bound.
        return list.size();
    }

}
