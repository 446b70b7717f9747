/*
 * Lists recently submitted sales orders, copying each DashBoardRecentSubmitedMOdel's account,
 * customer, order, priority, date and count values into an item_recent_submited row. The rows only
 * display data and set no click handlers. The RecyclerView drives every call: it creates rows,
 * binds a position and asks for the list size.
 */
package eni.bws.com.enicalibration.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eni.bws.com.enicalibration.Model.DashBoardRecentSubmitedMOdel;
import eni.bws.com.enicalibration.R;

import java.util.List;

public class DashBoardRecentSubmitedAdapter extends RecyclerView.Adapter<DashBoardRecentSubmitedAdapter.ViewHolder> {
    /**
     * Holds the caller's list object, not a copy. The caller must notify the adapter after
     * changing the list.
     */
    private List<DashBoardRecentSubmitedMOdel> list;

    public DashBoardRecentSubmitedAdapter(List<DashBoardRecentSubmitedMOdel> list) {
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textsONo;
        public TextView textCustId;
        public TextView textsOId;
        public TextView textCustAccount;
        public TextView textPriority;
        public TextView textSODate;
        public TextView textView4;

        /**
         * The lookups can run in any order because each field is set from its own id. A missing id
         * leaves a null field that fails at bind time.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            textCustAccount = itemView.findViewById(R.id.textCustAccount);
            textCustId = itemView.findViewById(R.id.textCustId);
            textPriority = itemView.findViewById(R.id.textPriority);
            textSODate = itemView.findViewById(R.id.textSODate);
            textsOId = itemView.findViewById(R.id.textsOId);
            textsONo = itemView.findViewById(R.id.textsONo);
            textView4 = itemView.findViewById(R.id.textView4);
        }
    }

    @Override
    public DashBoardRecentSubmitedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_submited, parent, false);
        return new DashBoardRecentSubmitedAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DashBoardRecentSubmitedAdapter.ViewHolder holder, final int position) {
        // The position comes from the RecyclerView and always lies below getItemCount().
        final DashBoardRecentSubmitedMOdel myList = list.get(position);


        holder.textCustAccount.setText(myList.getCustAccount());
        holder.textCustId.setText(myList.getCustId());
        holder.textPriority.setText(myList.getPriority());
        holder.textSODate.setText(myList.getSoDate());
        holder.textsOId.setText(myList.getSoID());
        holder.textsONo.setText(myList.getSoNo());
        // The count value goes into the view named textView4.
        holder.textView4.setText(myList.getCount());

    }

    @Override
    public int getItemCount() {
        // A null list throws here, and an empty one shows no rows.
        return list.size();
    }

}
