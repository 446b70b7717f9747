/*
 * Builds a search form in which the spinner decides which input is visible: a shipment number box,
 * a customer name box, or a from/to pair of date fields filled through date pickers. Show stores a
 * tag for the chosen field plus the text of every input, then opens ShipmentListActivity. The
 * header shows the stored user name, and the popup menu's item logs out. initView must run before
 * clickEvent, because the listeners use the views that initView looks up.
 */
package eni.bws.com.enicalibration;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import eni.bws.com.enicalibration.Common.Common;
import eni.bws.com.enicalibration.Utils.PreferenceConnector;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Lets the user search shipments by number, customer or date range. The choice reaches
 * ShipmentListActivity through the static fields on Common.
 */
public class ShipmentActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    Spinner spinner;
    Button btnShow;
    EditText editShipmentNo, editCustomerName;
    TextView textFromDate, textToDate;
    /**
     * Spinner position of the current choice; it starts at 0, the placeholder, so Show refuses
     * until a real field is picked.
     */
    int itemIndex;

    /**
     * Each date field has its own Calendar, so each picker reopens at the date last chosen in that
     * field. Both start at the current date.
     */
    final Calendar myCalendar = Calendar.getInstance();
    final Calendar myCalendarToDate = Calendar.getInstance();

    /**
     * Index 0 is a placeholder; the others match the tags S, C and D in that order.
     */
    String[] arrItems = {"-Select Search Field-", "Shipment Number", "Customer Name", "Date Range"};
    /**
     * Indexed by itemIndex. Reordering arrItems means reordering this array and the position
     * checks in onItemSelected to match.
     */
    String[] arrTags = {"", "S", "C", "D"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipment);
        // The action bar is hidden; the layout's own header, set up in initView, takes its place.
        getSupportActionBar().hide();

        // The order matters: clickEvent sets listeners on spinner, btnShow and the date fields,
        // which stay null until initView assigns them.
        initView();
        clickEvent();
    }

    private void clickEvent() {
        findViewById(R.id.imvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.imv_Shutdown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup's clicks go to onMenuItemClick because this activity is the listener.
                PopupMenu popup = new PopupMenu(ShipmentActivity.this, view);
                popup.setOnMenuItemClickListener(ShipmentActivity.this);
                popup.inflate(R.menu.main);
                popup.show();
            }
        });

        pickDate(textFromDate, myCalendar);
        pickDate(textToDate, myCalendarToDate);

        // Only the input of the chosen field is shown.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Stored for the Show button. Position 0 hides every input, and position 3 shows
                // both date fields at once.
                itemIndex = position;
                editShipmentNo.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                editCustomerName.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                textFromDate.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
                textToDate.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the placeholder selected, only a toast appears and nothing is stored or
                // started.
                if (itemIndex == 0) {
                    Toast.makeText(ShipmentActivity.this, "Please select search field.", Toast.LENGTH_SHORT).show();
                } else {
                    // All five Common fields are written whatever field was chosen, so hidden
                    // inputs still pass their text. For example, a number typed before switching
                    // to Date Range still lands in Common.shipMentNo. Common.tag tells the reader
                    // which field applies.
                    Common.tag = arrTags[itemIndex];
                    Common.shipMentNo = editShipmentNo.getText().toString().trim();
                    Common.customerName = editCustomerName.getText().toString().trim();
                    // A date field that was never picked passes whatever text it already holds.
                    Common.startDate = textFromDate.getText().toString().trim();
                    Common.endDate = textToDate.getText().toString().trim();
                    startActivity(new Intent(ShipmentActivity.this, ShipmentListActivity.class));
                }
            }
        });
    }

    /**
     * A click on the field opens a date picker at the last picked date and writes the choice as
     * yyyy-MM-dd.
     */
    private void pickDate(final TextView field, final Calendar calendar) {
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Writing into the shared Calendar lets the next dialog open at this date.
                        // monthOfYear is zero-based, as Calendar.set expects, so it passes
                        // straight through: picking 1 April 2026 gives month 3 and the text
                        // "2026-04-01".
                        calendar.set(year, monthOfYear, dayOfMonth);
                        // Locale.US keeps the digits ASCII whatever the device locale is.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        field.setText(sdf.format(calendar.getTime()));
                    }
                };
                // The dialog opens at the Calendar's current fields, which is today until a date
                // has been picked.
                new DatePickerDialog(ShipmentActivity.this, listener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // This item logs out. It clears every stored preference, opens LoginActivity and
            // finishes this screen so Back cannot return to it. It returns true to mark the click
            // handled; any other item returns false.
            case R.id.search_item:
                PreferenceConnector.delete(ShipmentActivity.this);
                startActivity(new Intent(ShipmentActivity.this, LoginActivity.class));
                finish();
                return true;
            default:
                return false;
        }
    }

    private void initView() {
        TextView headerUserName = findViewById(R.id.textUserName);
        // An empty default means a missing user name shows as blank rather than failing.
        headerUserName.setText(PreferenceConnector.readString(ShipmentActivity.this, "UserName", ""));

        ImageView headerTopImage = findViewById(R.id.imvHeader);
        headerTopImage.setImageResource(R.drawable.shipment_header);

        Typeface menuFont = Typeface.createFromAsset(getAssets(), "font/Lato-Bold.ttf");
        TextView textMenuText = findViewById(R.id.textMenu);
        textMenuText.setTypeface(menuFont);
        textMenuText.setText("Shipment");

        spinner = findViewById(R.id.spinner);
        editShipmentNo = findViewById(R.id.editShipmentNo);
        editCustomerName = findViewById(R.id.editCustomerName);
        textFromDate = findViewById(R.id.textFromDate);
        textToDate = findViewById(R.id.textToDate);
        btnShow = findViewById(R.id.btnShow);

        // The same item layout serves the closed spinner and its drop-down. Positions follow
        // arrItems, which must stay aligned with arrTags.
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, R.layout.spinner_item, arrItems);
        aa.setDropDownViewResource(R.layout.spinner_item);
        spinner.setAdapter(aa);
    }
}
