/*
 * Lets a signed-in user pick a search field from a spinner, enter or choose a matching value, and
 * open CalibrationDetailsActivity with the search criteria passed through static fields on Common.
 * On creation, initView binds the views and, when online, SearchDropDownListScreen posts the
 * HostedID and fills the spinner labels. Choosing spinner position 1, 2 or 4 sets Common.tag to S,
 * W or C and calls SearchDropdownValue, which posts that tag and fills the autocomplete
 * suggestions of the field now visible; position 3 shows two date pickers instead. The Show button
 * copies every input into Common and starts the details screen, and the popup menu clears stored
 * preferences and returns to LoginActivity.
 */
package eni.bws.com.enicalibration;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import eni.bws.com.enicalibration.Common.Common;
import eni.bws.com.enicalibration.Utils.InternetConnection;
import eni.bws.com.enicalibration.Utils.PreferenceConnector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the popup menu listener so the popup opened from the imv_Shutdown icon can hand its
 * clicks to onMenuItemClick.
 */
public class CalibrationActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    ImageView imvHeader;
    /**
     * One progress dialog shared by both requests: shown when a request starts and dismissed in
     * its onSuccess or onFailure.
     */
    ProgressDialog pDialog;

    /**
     * Endpoint posted to by SearchDropDownListScreen to get the spinner labels.
     */
    String url = Common.BASE_URL_NEW + "SearchDropDownListScreen";
    String urlDropDownValue = Common.BASE_URL_NEW + "SearchDropdownValue";

    Spinner spinner;
    /**
     * Five spinner labels: index 0 is a fixed placeholder and 1 to 4 come from the server, so
     * spinner positions line up with the switch cases in the spinner listener and the Show button.
     */
    String[] arrItems = new String[5];
    /**
     * Suggestion list shared by the three autocomplete fields; SearchDropdownValue clears and
     * refills it on each successful response.
     */
    ArrayList<String> arrAutoComplete = new ArrayList<String>();

    TextView textFromDate, textToDate;
    AutoCompleteTextView editSONO, editWONO, editCompany;
    Button btnShow;
    /**
     * item is the selected spinner label; strText keeps the label for the "No data found for"
     * message and is only updated for positions 1, 2 and 4.
     */
    String item, strText;
    /**
     * Last selected spinner position; the Show button switches on it, and its default of 0 makes a
     * press before any selection show the "Please select list" toast.
     */
    int itemIndex;
    String tag;
    /**
     * Holds the chosen from date; it starts at the current time, so the picker first opens on
     * today and later on the last date picked.
     */
    final Calendar myCalendar = Calendar.getInstance();
    final Calendar myCalendarToDate = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener date,toDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calibration);
        // The action bar is hidden because the layout supplies its own header, back icon and menu
        // icon.
        getSupportActionBar().hide();

        // initView must run first: clickEvent attaches listeners to the view fields that initView
        // assigns, and those fields are null before it runs.
        initView();
        clickEvent();
    }

    /**
     * Wires every click and selection listener; the spinner listener and the Show button share
     * itemIndex and Common.tag, so a selection must happen before Show does anything other than
     * the toast.
     */
    private void clickEvent() {

        findViewById(R.id.imvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the picked date into myCalendar and shows it as yyyy-MM-dd; monthOfYear
                // is zero-based, so month index 2 with day 5 displays as "-03-05" after the year.
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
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

                // The picker opens on the fields currently held in myCalendar, which keeps the
                // previous choice on repeated taps.
                new DatePickerDialog(CalibrationActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        textToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the from-date listener but on myCalendarToDate and textToDate; the
                // listener is created again on each tap and stored in the toDate field.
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

                new DatePickerDialog(CalibrationActivity.this, toDate, myCalendarToDate
                        .get(Calendar.YEAR), myCalendarToDate.get(Calendar.MONTH),
                        myCalendarToDate.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        findViewById(R.id.imv_Shutdown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is inflated from R.menu.main on each tap, and its item clicks go to
                // this activity's onMenuItemClick.
                PopupMenu popup = new PopupMenu(CalibrationActivity.this, view);
                popup.setOnMenuItemClickListener(CalibrationActivity.this);
                popup.inflate(R.menu.main);
                popup.show();
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Android also calls this for the spinner's initial selection once an adapter is
                // set, which is normally position 0 and so hides every input.
                item = spinner.getSelectedItem().toString();
                itemIndex = spinner.getSelectedItemPosition();

                // Positions follow arrItems: 1 sales order, 2 work order, 3 date range, 4 company,
                // 0 placeholder; each case shows only the inputs that position needs.
                switch (itemIndex) {

                    case 1:
                        strText = item;
                        textFromDate.setVisibility(View.GONE);
                        textToDate.setVisibility(View.GONE);
                        editWONO.setVisibility(View.GONE);
                        editCompany.setVisibility(View.GONE);
                        editSONO.setVisibility(View.VISIBLE);
                        // Common.tag has to be set before SearchDropdownValue, because that method
                        // sends it in the request and reads it again to choose which field gets
                        // the suggestions.
                        Common.tag = "S";
                        SearchDropdownValue();
                        break;
                    case 2:
                        strText = item;
                        textFromDate.setVisibility(View.GONE);
                        textToDate.setVisibility(View.GONE);
                        editSONO.setVisibility(View.GONE);
                        editCompany.setVisibility(View.GONE);
                        editWONO.setVisibility(View.VISIBLE);
                        Common.tag = "W";
                        SearchDropdownValue();
                        break;
                    case 3:
                        // The date-range choice makes no request and leaves strText unchanged; the
                        // user fills the two dates with the pickers.
                        Common.tag = "D";
                        textFromDate.setVisibility(View.VISIBLE);
                        textToDate.setVisibility(View.VISIBLE);
                        editSONO.setVisibility(View.GONE);
                        editWONO.setVisibility(View.GONE);
                        editCompany.setVisibility(View.GONE);
                        break;
                    case 4:
                        strText = item;
                        textFromDate.setVisibility(View.GONE);
                        textToDate.setVisibility(View.GONE);
                        editSONO.setVisibility(View.GONE);
                        editWONO.setVisibility(View.GONE);
                        editCompany.setVisibility(View.VISIBLE);
                        Common.tag = "C";
                        SearchDropdownValue();
                        break;
                    // The placeholder hides every input and makes no request.
                    case 0:
                        textFromDate.setVisibility(View.GONE);
                        textToDate.setVisibility(View.GONE);
                        editSONO.setVisibility(View.GONE);
                        editWONO.setVisibility(View.GONE);
                        editCompany.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every non-zero case copies all five inputs into Common, including hidden ones
                // that may still hold earlier text; only Common.tag differs between the cases.
                switch (itemIndex) {

                    case 1:
                        Common.tag = "S";
                        // Sales and work order numbers are trimmed, while the company name and
                        // both date texts are copied as shown.
                        Common.soNumber = editSONO.getText().toString().trim();
                        Common.woNumber = editWONO.getText().toString().trim();
                        Common.CompanyName = editCompany.getText().toString();
                        Common.startDate = textFromDate.getText().toString();
                        Common.endDate = textToDate.getText().toString();
                        Intent intent = new Intent(CalibrationActivity.this, CalibrationDetailsActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        Common.tag = "W";
                        Common.soNumber = editSONO.getText().toString().trim();
                        Common.woNumber = editWONO.getText().toString().trim();
                        Common.CompanyName = editCompany.getText().toString();
                        Common.startDate = textFromDate.getText().toString();
                        Common.endDate = textToDate.getText().toString();
                        intent = new Intent(CalibrationActivity.this, CalibrationDetailsActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        Common.tag = "D";
                        Common.soNumber = editSONO.getText().toString().trim();
                        Common.woNumber = editWONO.getText().toString().trim();
                        Common.CompanyName = editCompany.getText().toString();
                        Common.startDate = textFromDate.getText().toString();
                        Common.endDate = textToDate.getText().toString();
                        intent = new Intent(CalibrationActivity.this, CalibrationDetailsActivity.class);
                        startActivity(intent);
                        break;
                    case 4:
                        Common.tag = "C";
                        Common.soNumber = editSONO.getText().toString().trim();
                        Common.woNumber = editWONO.getText().toString().trim();
                        Common.CompanyName = editCompany.getText().toString();
                        Common.startDate = textFromDate.getText().toString();
                        Common.endDate = textToDate.getText().toString();
                        intent = new Intent(CalibrationActivity.this, CalibrationDetailsActivity.class);
                        startActivity(intent);
                        break;
                    case 0:
                        // Position 0, the placeholder or no selection yet, only shows a toast and
                        // starts nothing.
                        Toast.makeText(CalibrationActivity.this, "Please select list", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only search_item is handled: it deletes the stored preferences, opens LoginActivity and
        // finishes this screen so Back does not return to it; returning true marks the click as
        // consumed, and other items return false.
        switch (menuItem.getItemId()) {
            case R.id.search_item:

                PreferenceConnector.delete(CalibrationActivity.this);
                Intent intent = new Intent(CalibrationActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                return true;

            default:
                return false;
        }
    }
    /**
     * Binds views and fills the header, then loads the spinner labels when a connection is
     * available.
     */
    private void initView() {

        TextView textUserName = findViewById(R.id.textUserName);
        // Shows the stored UserName, or an empty string when none is saved.
        textUserName.setText(PreferenceConnector.readString(CalibrationActivity.this, "UserName", ""));

        imvHeader = findViewById(R.id.imvHeader);
        imvHeader.setImageResource(R.drawable.calibration_header);

        // The bold Lato font is loaded from the app's assets and applied only to the title text.
        Typeface type = Typeface.createFromAsset(getAssets(), "font/Lato-Bold.ttf");

        TextView textMenu = findViewById(R.id.textMenu);
        textMenu.setTypeface(type);
        textMenu.setText("Calibration Job");

        spinner = findViewById(R.id.spinner);

        textFromDate = findViewById(R.id.textFromDate);
        textToDate = findViewById(R.id.textToDate);

        editSONO = findViewById(R.id.editSONO);
        editWONO = findViewById(R.id.editWONO);
        editCompany = findViewById(R.id.editCompany);

        btnShow = findViewById(R.id.btnShow);

        // Created here so both request methods can show and dismiss the same dialog.
        pDialog = new ProgressDialog(this);

        // The spinner labels are fetched only here, at creation; without a connection the user
        // sees a toast and the spinner stays empty until the screen is opened again.
        if (InternetConnection.checkConnection(CalibrationActivity.this)) {
            SearchDropDownListScreen();
        } else {
            Toast.makeText(CalibrationActivity.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the stored HostedID as JSON and, on a non-empty array reply, builds the spinner
     * adapter from arrItems; an empty array shows a "NO DATA FOUND." dialog instead.
     */
    protected void SearchDropDownListScreen() {

        // The dialog is made non-cancelable, so the user waits until onSuccess or onFailure
        // dismisses it.
        pDialog.show();
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        AsyncHttpClient client = new AsyncHttpClient();
        Context context = getApplicationContext();

        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("HostedID", PreferenceConnector.readString(CalibrationActivity.this, "HostedID", ""));

        } catch (JSONException e) {
            e.printStackTrace();

        }
        StringEntity entity = null;

        try {

            // The JSON object is serialized to its string form and sent as a UTF-8 body.
            entity = new StringEntity(String.valueOf(jsonParam), "UTF-8");
        } catch (IllegalArgumentException e) {
            Log.d("HTTP", "StringEntity: IllegalArgumentException");
            return;
        }
        // The response handler is created on the main thread, so its callbacks run there and can
        // update views and dialogs directly.
        client.post(context, url, entity, "application/json; charset=utf-8", new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // Initiated the request
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] res) {
                // The body is decoded with the platform default charset before being parsed as a
                // JSON array.
                String strResponse = new String(res);
                pDialog.dismiss();

                try {
                    JSONArray jsonArray = new JSONArray(strResponse);
                    if (jsonArray.length() != 0) {

                        arrItems[0] = "-Select Search Field-";

                        // Each element overwrites indices 1 to 4, so only the last object's labels
                        // remain; with two objects, the second one's labels fill the spinner.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            // getString throws JSONException when a key is missing; the catch
                            // below then only logs it, and the spinner gets no adapter.
                            arrItems[1] = jsonObj.getString("SalesOrder");
                            arrItems[2] = jsonObj.getString("WorkOrder");
                            arrItems[3] = jsonObj.getString("DateRange");
                            arrItems[4] = jsonObj.getString("Company");
                        }

                        // The same spinner_item layout is used for the closed spinner and for its
                        // drop-down rows.
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(CalibrationActivity.this, R.layout.spinner_item, arrItems);
                        dataAdapter.setDropDownViewResource(R.layout.spinner_item);
                        spinner.setAdapter(dataAdapter);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CalibrationActivity.this);
                        builder.setMessage("NO DATA FOUND.");
                        builder.setCancelable(true);
                        builder.setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] res, Throwable t) {
                // On failure the request is only logged and the dialog dismissed; the spinner
                // keeps whatever adapter it had before.
                Log.d("HTTP", "Post...");
                pDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onRetry(int retryNo) {
                super.onRetry(retryNo);
            }
        });
    }
    /**
     * Requests suggestion values for the field chosen by Common.tag and attaches them as an
     * autocomplete adapter to the matching input; an empty array shows a dialog naming strText.
     */
    protected void SearchDropdownValue() {

        pDialog.show();
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        AsyncHttpClient client = new AsyncHttpClient();
        Context context = getApplicationContext();

        JSONObject jsonParam = new JSONObject();
        try {
            // Only Tag and HostedID carry values; the other filter keys are sent as empty strings.
            jsonParam.put("Tag", Common.tag);
            jsonParam.put("SONumber", "");
            jsonParam.put("WONumber", "");
            jsonParam.put("CompanyName", "");
            jsonParam.put("StartDate", "");
            jsonParam.put("EndDate", "");
            jsonParam.put("Status", "");
            jsonParam.put("HostedID", PreferenceConnector.readString(CalibrationActivity.this, "HostedID", ""));

        } catch (JSONException e) {
            e.printStackTrace();

        }
        StringEntity entity = null;

        try {

            entity = new StringEntity(String.valueOf(jsonParam), "UTF-8");
        } catch (IllegalArgumentException e) {
            Log.d("HTTP", "StringEntity: IllegalArgumentException");
            return;
        }
        client.post(context, Common.BASE_URL_NEW + "SearchDropdownValue", entity, "application/json; charset=utf-8", new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // Initiated the request
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] res) {
                String strResponse = new String(res);
                // Cleared before parsing so suggestions from a previously selected field never mix
                // with the new ones.
                arrAutoComplete.clear();
                pDialog.dismiss();

                try {
                    JSONArray jsonArray = new JSONArray(strResponse);
                    Log.d("RESULT=====", jsonArray.toString());
                    if (jsonArray.length() != 0) {


                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            // The JSON key depends on the tag: S reads SONumber, W reads WONumber,
                            // and any other tag reads CustName.
                            if (Common.tag.equals("S")) {

                                arrAutoComplete.add(jsonObj.getString("SONumber"));
                            } else if (Common.tag.equals("W")) {

                                arrAutoComplete.add(jsonObj.getString("WONumber"));
                            } else {

                                arrAutoComplete.add(jsonObj.getString("CustName"));
                                Log.d("COPANY====",jsonObj.optString("CompanyName"));
                            }

                        }
                        // The adapter goes to the field matching the tag; a threshold of 1 makes
                        // suggestions appear after the first typed character.
                        if (Common.tag.equals("S")) {
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(CalibrationActivity.this, android.R.layout.select_dialog_item, arrAutoComplete);
                            editSONO.setThreshold(1);
                            editSONO.setAdapter(adapter);
                        } else if (Common.tag.equals("W")) {
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(CalibrationActivity.this, android.R.layout.select_dialog_item, arrAutoComplete);
                            editWONO.setThreshold(1);
                            editWONO.setAdapter(adapter);
                        } else {
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(CalibrationActivity.this, android.R.layout.select_dialog_item, arrAutoComplete);
                            editCompany.setThreshold(1);
                            editCompany.setAdapter(adapter);
                        }
                    } else {

                        AlertDialog.Builder builder = new AlertDialog.Builder(CalibrationActivity.this);
                        // strText holds the spinner label saved in onItemSelected, so the message
                        // names the field the user chose.
                        builder.setMessage("No data found for " + strText);
                        builder.setCancelable(true);
                        builder.setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] res, Throwable t) {
                Log.d("HTTP", "Post...");
                // A failed request leaves arrAutoComplete and the field adapters as they were and
                // only dismisses the dialog.
                pDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onRetry(int retryNo) {
                super.onRetry(retryNo);
            }
        });
    }

}
