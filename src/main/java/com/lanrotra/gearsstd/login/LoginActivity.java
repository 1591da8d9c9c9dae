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
 * Signs the user in: the token is stored first, so the profile request that follows carries it,
 * then the profile is stored and Home opens in place of this screen.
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

    private MyCustomDialog mCDLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        btnSignIn.setOnClickListener(v -> validateAndLogin());
    }

    /**
     * Both fields are checked on every tap, so each empty one shows its own error and no request
     * is sent.
     */
    private void validateAndLogin() {
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString();
        tilUserName.setError(userName.isEmpty() ? "Please enter your user name" : null);
        tilPassword.setError(password.isEmpty() ? "Please enter your password" : null);
        if (!userName.isEmpty() && !password.isEmpty()) {
            login(userName, password);
        }
    }

    private void login(String userName, String password) {
        mCDLoading = MyCustomDialog.Builder(this)
                .type(DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Signing in...")
                .build();
        mCDLoading.show();

        GearsStdService.getApiService().login(new LoginCredentials(userName, password)).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        SharedPrefsHandler.setLoginData(response.body().getData());
                        getProfile();
                    } else {
                        mCDLoading.dismiss();
                        MyCustomDialog.simpleErrorDialog(LoginActivity.this, "Login Failed", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    mCDLoading.dismiss();
                    MyCustomDialog.simpleErrorDialog(LoginActivity.this, "Login Failed", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(LoginActivity.this, "Login Failed", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    private void getProfile() {
        GearsStdService.getApiService().profile().enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        // Home's profile tab reads this cache as soon as it is created.
                        SharedPrefsHandler.setProfileData(response.body().getData());
                        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                        finish();
                    } else {
                        MyCustomDialog.simpleErrorDialog(LoginActivity.this, "Login Failed", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(LoginActivity.this, "Login Failed", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(LoginActivity.this, "Login Failed", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }
}
