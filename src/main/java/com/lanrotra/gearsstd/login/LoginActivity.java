/*
 * Checks the two fields, shows a progress dialog and posts the credentials; on success it stores
 * the login data and chains a profile request. Only when both calls succeed does it save the
 * profile, start HomeActivity and finish, so back does not return here. Every failure (an HTTP
 * error, success false or a network failure) goes through showError, which closes the progress
 * dialog held in mCDLoading.
 */
package com.lanrotra.gearsstd.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.custom.my_custom_dialog.DialogType;
import com.lanrotra.gearsstd.custom.my_custom_dialog.MyCustomDialog;
import com.lanrotra.gearsstd.home.HomeActivity;
import com.lanrotra.gearsstd.models.api.login.LoginResponse;
import com.lanrotra.gearsstd.models.api.profile.ProfileResponse;
import com.lanrotra.gearsstd.models.payloads.login.LoginCredentials;
import com.lanrotra.gearsstd.network.GearsStdService;
import com.lanrotra.gearsstd.network.error.ErrorUtils;
import com.lanrotra.gearsstd.sharedprefs.SharedPrefsHandler;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Signs in, stores the token and then the profile, and opens Home in place of this screen.
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.tilUserName)
    TextInputLayout tilUserName;
    @BindView(R.id.etUserName)
    TextInputEditText etUserName;
    @BindView(R.id.tilPassword)
    TextInputLayout tilPassword;
    @BindView(R.id.etPassword)
    TextInputEditText etPassword;
    @BindView(R.id.btnSignIn)
    MaterialButton btnSignIn;

    /**
     * Created in validateAndLogin and dismissed by showError or by the profile success path, so it
     * stays up across both requests.
     */
    private MyCustomDialog mCDLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        btnSignIn.setOnClickListener(v -> validateAndLogin());
    }

    private void validateAndLogin() {
        // The user name is trimmed but the password is kept exactly as typed, so spaces in it
        // count.
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString();
        tilUserName.setError(userName.isEmpty() ? "Please enter your user name" : null);
        tilPassword.setError(password.isEmpty() ? "Please enter your password" : null);
        // Both errors are set before returning, so each empty field is marked, and a later valid
        // attempt clears them.
        if (userName.isEmpty() || password.isEmpty()) {
            return;
        }
        mCDLoading = MyCustomDialog.Builder(this)
                .type(DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Signing in...")
                .show();
        // Each tap that passes the checks starts a new login request and overwrites mCDLoading.
        GearsStdService.getApiService().login(new LoginCredentials(userName, password)).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Checks the HTTP status first, then the body's success flag, before reading the
                // data.
                if (!response.isSuccessful()) {
                    showError(ErrorUtils.parseError(response).getMessage());
                } else if (!response.body().getSuccess()) {
                    showError(response.body().getMessage());
                } else {
                    // Stored first, so the profile request carries the new token.
                    SharedPrefsHandler.setLoginData(response.body().getData());
                    getProfile();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                showError(t.getLocalizedMessage());
            }
        });
    }

    private void getProfile() {
        GearsStdService.getApiService().profile().enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (!response.isSuccessful()) {
                    showError(ErrorUtils.parseError(response).getMessage());
                } else if (!response.body().getSuccess()) {
                    showError(response.body().getMessage());
                } else {
                    // Dismissed here only on success; on any error, showError dismisses it
                    // instead.
                    mCDLoading.dismiss();
                    SharedPrefsHandler.setProfileData(response.body().getData());
                    // Calling finish() after startActivity removes this screen from the back
                    // stack.
                    startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                showError(t.getLocalizedMessage());
            }
        });
    }

    private void showError(String message) {
        // mCDLoading is always set here, since errors arrive only from requests started after the
        // dialog was shown.
        mCDLoading.dismiss();
        MyCustomDialog.simpleErrorDialog(this, "Login Failed", message);
        Timber.d(message);
    }
}
