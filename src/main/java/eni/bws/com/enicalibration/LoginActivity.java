/*
 * Signs a user in and records the values later screens depend on. The button handler checks the
 * two fields and the connection, and Login posts them as JSON. The success callback either stores
 * the session values and replaces this screen with the dashboard, or shows the server's Message.
 * BaseListActivity reads UserName for its header and HostedID for every list request, and
 * DashBoardActivity sends UserID, so these writes must happen before the dashboard starts.
 */
package eni.bws.com.enicalibration;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import eni.bws.com.enicalibration.Common.Common;
import eni.bws.com.enicalibration.Utils.InternetConnection;
import eni.bws.com.enicalibration.Utils.PreferenceConnector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs the user in. A right pair stores UserName, UserID and HostedID and opens the dashboard.
 */
public class LoginActivity extends AppCompatActivity {

    EditText editUserName, editPassword;
    Button btnLogin;
    /**
     * Created once in onCreate and reused for every attempt.
     */
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();

        editUserName = findViewById(R.id.editUserName);
        editPassword = findViewById(R.id.editPassword);
        btnLogin = findViewById(R.id.btnLogin);
        pDialog = new ProgressDialog(this);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed before the empty check and before sending, so a password
                // of only spaces counts as empty.
                String userName = editUserName.getText().toString().trim();
                String password = editPassword.getText().toString().trim();
                if (userName.isEmpty() || password.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please enter user name and password.", Toast.LENGTH_SHORT).show();
                } else if (InternetConnection.checkConnection(LoginActivity.this)) {
                    Login(userName, password);
                } else {
                    Toast.makeText(LoginActivity.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the request asynchronously and returns at once; the result arrives in the handler's
     * callbacks.
     */
    protected void Login(String userName, String password) {

        // The dialog cannot be cancelled, so further taps are blocked until a callback dismisses
        // it.
        pDialog.show();
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);

        AsyncHttpClient client = new AsyncHttpClient();
        Context context = getApplicationContext();

        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("UserName", userName);
            jsonParams.put("Password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity;
        try {
            // If the entity cannot be built, the method returns before posting.
            entity = new StringEntity(String.valueOf(jsonParams), "UTF-8");
        } catch (IllegalArgumentException e) {
            Log.d("HTTP", "StringEntity: IllegalArgumentException");
            return;
        }
        // Posts to Common.BASE_URL_NEW followed by Login, with the body encoded as UTF-8.
        client.post(context, Common.BASE_URL_NEW + "Login", entity, "application/json; charset=utf-8", new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                String resp = new String(response);
                pDialog.dismiss();
                try {
                    // The reply must be a JSON object; anything else throws and is only printed,
                    // leaving the user here with no message.
                    JSONObject obj = new JSONObject(resp);
                    // The presence of UserID alone marks success. UserName and HostedID must then
                    // exist too, or getString throws part way and only the keys written before it
                    // stay stored.
                    if (obj.has("UserID")) {
                        PreferenceConnector.writeString(LoginActivity.this, "UserName", obj.getString("UserName"));
                        PreferenceConnector.writeString(LoginActivity.this, "UserID", obj.getString("UserID"));
                        PreferenceConnector.writeString(LoginActivity.this, "HostedID", obj.getString("HostedID"));
                        // finish removes the login screen from the back stack.
                        startActivity(new Intent(LoginActivity.this, DashBoardActivity.class));
                        finish();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                        // A failure reply without a Message key throws here, and no dialog is
                        // shown.
                        builder.setMessage(obj.getString("Message"));
                        builder.setCancelable(true);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.create().show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A network or HTTP error only logs and dismisses the dialog; the user sees no
                // message.
                Log.d("HTTP", "Post...");
                pDialog.dismiss();
            }
        });
    }
}
