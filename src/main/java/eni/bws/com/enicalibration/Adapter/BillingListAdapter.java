/*
 * Shows billing records as rows in a RecyclerView, one item_billing_list row per BillingListModel.
 * The RecyclerView calls onCreateViewHolder to inflate a row and cache its text views. It then
 * calls onBindViewHolder to copy each model getter into those views for a position. getItemCount
 * tells it how many positions exist, and the only state is the list passed to the constructor.
 */
package eni.bws.com.enicalibration.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eni.bws.com.enicalibration.Model.BillingListModel;
import eni.bws.com.enicalibration.R;

import java.util.List;

public class BillingListAdapter extends RecyclerView.Adapter<BillingListAdapter.ViewHolder> {
    /**
     * Holds the caller's list object itself, not a copy. After the caller adds or removes items it
     * must notify the adapter so the counts agree. A null list throws on the first getItemCount
     * call.
     */
    private List<BillingListModel> list;

    public BillingListAdapter(List<BillingListModel> list) {
        this.list = list;
    }

    /**
     * Looks up each row's views once, so rebinding a recycled row needs no further findViewById
     * calls. If an id is missing from the row layout, its field stays null and the matching
     * setText in onBindViewHolder throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textBillingNo;
        public TextView textBillingDate;
        public TextView textSONumber;
        public TextView textPriority;
        public TextView textCompany;
        public TextView textAccountNo;
        public TextView textPONumber;
        public TextView textDiscount;
        public TextView textAmount;
        public TextView textView4;
        public TextView textDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            textBillingNo = itemView.findViewById(R.id.textBillingNo);
            textBillingDate = itemView.findViewById(R.id.textBillingDate);
            textSONumber = itemView.findViewById(R.id.textSONumber);
            textPriority = itemView.findViewById(R.id.textPriority);
            textCompany = itemView.findViewById(R.id.textCompany);
            textAccountNo = itemView.findViewById(R.id.textAccountNo);
            textPONumber = itemView.findViewById(R.id.textPONumber);
            textDiscount = itemView.findViewById(R.id.textDiscount);
            textAmount = itemView.findViewById(R.id.textAmount);
            textView4 = itemView.findViewById(R.id.textView4);
            textDetails = itemView.findViewById(R.id.textDetails);

        }
    }

    @Override
    public BillingListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, which attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_billing_list, parent, false);
        return new BillingListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BillingListAdapter.ViewHolder holder, final int position) {
        // The RecyclerView only passes positions from 0 to getItemCount() - 1, so this lookup
        // stays in range while the list and the adapter agree.
        final BillingListModel myList = list.get(position);

        holder.textBillingNo.setText(myList.getBillNo());
        holder.textBillingDate.setText(myList.getBillDate());
        holder.textSONumber.setText(myList.getSoNumber());
        holder.textPriority.setText(myList.getPriority());
        holder.textCompany.setText(myList.getCompany());
        holder.textAccountNo.setText(myList.getAccountNo());
        holder.textPONumber.setText(myList.getPoNumber());
        // Discount and amount get a dollar prefix with no number formatting, so a value of 12.5
        // shows as "$ 12.5". A null reference would show as "$ null".
        holder.textDiscount.setText("$ " + myList.getDiscount());
        holder.textAmount.setText("$ " + myList.getAmount());
        holder.textView4.setText(myList.getCount());
        holder.textDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
