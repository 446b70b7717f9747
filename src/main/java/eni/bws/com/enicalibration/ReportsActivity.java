/*
 * Lets the user pick a report type from a spinner and a from/to date range, then opens the
 * matching report list screen. initView binds the views and fills the spinner from arrItems.
 * clickEvent must run after it because it sets listeners on those same fields. The choices reach
 * the next screen through static fields on Common (strHeader, tag, startDate, endDate) rather than
 * intent extras. Each date field opens a picker seeded from its own Calendar and writes the picked
 * date back as yyyy-MM-dd text.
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

public class ReportsActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    Spinner spinner;
    Button btnShow;
    TextView textFromDate, textToDate;
    /**
     * toDate holds the listener most recently built for the to-date picker.
     */
    DatePickerDialog.OnDateSetListener date, toDate;
    /**
     * Text of the selected spinner entry. The Show handler compares it literally against the
     * strings in arrItems.
     */
    String item;

    String strText;
    /**
     * Two calendars keep the from and to dates independent. Each starts at the current time and
     * keeps the last pick while the activity lives.
     */
    final Calendar myCalendar = Calendar.getInstance();
    final Calendar myCalendarToDate = Calendar.getInstance();

    /**
     * Entry 0 is a placeholder. The handlers below match these strings literally, so renaming an
     * entry means changing those comparisons too.
     */
    String[] arrItems = {"-Select Search Field-", "Technician Production Report","Sales Report",
            "Status Report","Recall Notice Report"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        getSupportActionBar().hide();

        // initView must come first, because clickEvent sets listeners on textFromDate, textToDate,
        // spinner and btnShow, which are null until initView assigns them.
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
                PopupMenu popup = new PopupMenu(ReportsActivity.this, view);
                popup.setOnMenuItemClickListener(ReportsActivity.this);
                popup.inflate(R.menu.main);
                popup.show();
            }
        });

        textFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new listener is built on each tap. It writes year, month and day into
                // myCalendar and leaves the time fields unchanged. Locale.US keeps the digits
                // ASCII whatever the device locale. monthOfYear is 0-based as the picker gives it,
                // so a value of 2 formats as "03".
                DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        textFromDate.setText(sdf.format(myCalendar.getTime()));
                    }

                };
                // The picker opens on the last chosen from-date, or on today's date on first use.
                new DatePickerDialog(ReportsActivity.this, fromDateListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        textToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the from-date listener, but on myCalendarToDate, and the listener
                // is also kept in the toDate field.
                toDate = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendarToDate.set(Calendar.YEAR, year);
                        myCalendarToDate.set(Calendar.MONTH, monthOfYear);
                        myCalendarToDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                        textToDate.setText(sdf.format(myCalendarToDate.getTime()));
                    }

                };
                // The picker opens on the last chosen to-date, or on today's date on first use.
                new DatePickerDialog(ReportsActivity.this, toDate, myCalendarToDate
                        .get(Calendar.YEAR), myCalendarToDate.get(Calendar.MONTH),
                        myCalendarToDate.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                item = spinner.getSelectedItem().toString();
                // The selected title is stored in Common.strHeader.
                Common.strHeader = item;
                // The date fields are hidden while the placeholder is selected and shown for any
                // real report type.
                if (item.equals("-Select Search Field-")) {
                    textFromDate.setVisibility(View.GONE);
                    textToDate.setVisibility(View.GONE);
                } else {
                    textFromDate.setVisibility(View.VISIBLE);
                    textToDate.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each real report sets Common.tag to a one-letter code, copies the trimmed date
                // texts into Common.startDate and Common.endDate, and only then starts its screen.
                // The final else can only be reached by "Recall Notice Report", the one entry not
                // matched above. The date texts are copied as shown, with no check that a date was
                // picked.
                if (item.equals("-Select Search Field-")) {
                    Toast.makeText(ReportsActivity.this, "Please select search field.", Toast.LENGTH_SHORT).show();
                } else if (item.equals("Technician Production Report")) {
                    Common.tag = "T";
                    Common.startDate = textFromDate.getText().toString().trim();
                    Common.endDate = textToDate.getText().toString().trim();
                    Intent intent = new Intent(ReportsActivity.this, TechnicianProductionListActivity.class);
                    startActivity(intent);

                } else if (item.equals("Sales Report")) {
                    Common.tag = "S";
                    Common.startDate = textFromDate.getText().toString().trim();
                    Common.endDate = textToDate.getText().toString().trim();
                    Intent intent = new Intent(ReportsActivity.this, SalesReportsListActivity.class);
                    startActivity(intent);

                } else if (item.equals("Status Report")) {
                    Common.tag = "R";
                    Common.startDate = textFromDate.getText().toString().trim();
                    Common.endDate = textToDate.getText().toString().trim();
                    Intent intent = new Intent(ReportsActivity.this, StatusReportsListActivity.class);
                    startActivity(intent);

                } else {
                    Common.tag = "N";
                    Common.startDate = textFromDate.getText().toString().trim();
                    Common.endDate = textToDate.getText().toString().trim();
                    Intent intent = new Intent(ReportsActivity.this, RecallNoticeReportsActivity.class);
                    startActivity(intent);

                }
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Same logout as the dashboard screens: it calls PreferenceConnector.delete, opens
            // login and finishes, returning true for the handled id and false for any other.
            case R.id.search_item:
                PreferenceConnector.delete(ReportsActivity.this);
                startActivity(new Intent(ReportsActivity.this, LoginActivity.class));
                finish();
                return true;
            default:
                return false;
        }
    }

    private void initView() {
        TextView headerUserName = findViewById(R.id.textUserName);

        // Empty string when no "UserName" value is stored.
        headerUserName.setText(PreferenceConnector.readString(ReportsActivity.this, "UserName", ""));

        ImageView headerTopImage = findViewById(R.id.imvHeader);
        headerTopImage.setImageResource(R.drawable.reports);

        Typeface menuFont = Typeface.createFromAsset(getAssets(), "font/Lato-Bold.ttf");

        TextView textMenuText = findViewById(R.id.textMenu);
        textMenuText.setTypeface(menuFont);
        textMenuText.setText("Reports");

        spinner = findViewById(R.id.spinner);
        textFromDate = findViewById(R.id.textFromDate);
        textToDate = findViewById(R.id.textToDate);
        btnShow = findViewById(R.id.btnShow);

        // The closed spinner and its dropdown rows both use the spinner_item layout, fed by the
        // raw arrItems array.
        final ArrayAdapter aa = new ArrayAdapter(this, R.layout.spinner_item, arrItems);
        aa.setDropDownViewResource(R.layout.spinner_item);
        spinner.setAdapter(aa);

    }

}
