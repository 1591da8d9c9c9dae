/*
 * Shows the signed-in user's profile, read from the profile data saved in SharedPrefsHandler, and
 * lets the user move to another company. onCreateView binds the views, fills them through setUI
 * and then wires the click handlers. setUI also rebuilds the companies list that the switch icon
 * hands to a bottom-sheet picker. Picking a company calls switchCompany, which saves the new token
 * into the stored login data and, one second later, calls getProfile. getProfile saves the fresh
 * profile and, another second later, runs setUI again so the screen shows the new company, while
 * each network step keeps a progress dialog up or replaces it with an error dialog.
 */
package com.lanrotra.gearsstd.home.profile_new;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.attendance_history.AttendanceHistoryActivity;
import com.lanrotra.gearsstd.custom.ExtendedBottomSheetDialog;
import com.lanrotra.gearsstd.custom.my_custom_dialog.DialogType;
import com.lanrotra.gearsstd.custom.my_custom_dialog.MyCustomDialog;
import com.lanrotra.gearsstd.home.profile.CompaniesAdapter;
import com.lanrotra.gearsstd.models.api.profile.Company;
import com.lanrotra.gearsstd.models.api.profile.Data;
import com.lanrotra.gearsstd.models.api.profile.ProfileResponse;
import com.lanrotra.gearsstd.models.api.switch_company.SwitchCompanyResponse;
import com.lanrotra.gearsstd.models.ui.profile_detail.ProfileDetailItem;
import com.lanrotra.gearsstd.network.GearsStdService;
import com.lanrotra.gearsstd.network.error.ErrorUtils;
import com.lanrotra.gearsstd.profile.ProfileDetailsAdapter;
import com.lanrotra.gearsstd.sharedprefs.SharedPrefsHandler;
import com.lanrotra.gearsstd.utils.DisplayUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ProfileFragmentNew extends Fragment {

    @BindView(R.id.clProfileHeader)
    ConstraintLayout clProfileHeader;
    @BindView(R.id.imgUserProfileImage)
    CircleImageView imgUserProfileImage;
    @BindView(R.id.txtUserFullName)
    TextView txtUserFullName;
    @BindView(R.id.txtDesignation)
    TextView txtDesignation;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.txtCurrentCompany)
    TextView txtCurrentCompany;
    @BindView(R.id.imgSwitchCompany)
    ImageView imgSwitchCompany;
    @BindView(R.id.llAttendanceHistory)
    ConstraintLayout llAttendanceHistory;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.rvProfileDetails)
    RecyclerView rvProfileDetails;

    /**
     * Companies the user can switch to, never including the current one; setUI replaces this list
     * on every run.
     */
    private List<Company> companies = new ArrayList<>();
    /**
     * The same list instance is cleared and refilled by each setUI run and handed to a new
     * ProfileDetailsAdapter.
     */
    private List<ProfileDetailItem> profileDetailItems = new ArrayList<>();

    public ProfileFragmentNew() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_fragment_new, container, false);
        // Binding must happen before setUI and setOnClickListeners, because both use the annotated
        // view fields, which are null until bound.
        ButterKnife.bind(this, view);
        setUI();
        setOnClickListeners();
        return view;
    }

    private void setOnClickListeners() {
        // Opens the attendance history screen with a plain intent that carries no extras.
        llAttendanceHistory.setOnClickListener(v -> startActivity(new Intent(getContext(), AttendanceHistoryActivity.class)));
        // The lambda reads the companies field when the click happens, not when it is registered,
        // so it always passes the list built by the latest setUI.
        imgSwitchCompany.setOnClickListener(v -> showCompanySwitcherView(companies));
    }

    private void setUI() {
        // Every value shown comes from the stored profile and setUI makes no network call, so
        // after getProfile saves new data, setUI must run again to refresh the screen.
        final Data data = SharedPrefsHandler.getProfileData();
        // Picasso loads the image asynchronously into the circular view; noFade skips its fade-in.
        Picasso.get().load(data.getUser().getImage()).noFade().into(imgUserProfileImage);
        txtUserFullName.setText(data.getUser().getName2().trim());
        // A missing designation shows N/A instead of a description.
        txtDesignation.setText(data.getDesignation() == null ? "N/A" : data.getDesignation().getDescription());

        // Creating a list to show on profile details field
        profileDetailItems.clear();
        profileDetailItems.add(new ProfileDetailItem("Employee Code", data.getUser().getEmpCode()));
        // Only the join date gets a null fallback here: it shows N/A, otherwise it is formatted by
        // DisplayUtils with the input pattern yyyy-MM-dd and the output pattern dd MMM yyyy. The
        // other rows pass their stored values through unchanged.
        profileDetailItems.add(new ProfileDetailItem("Date Joined", data.getUser().getDateOfJoin() != null ? DisplayUtils.getFormattedDateString(data.getUser().getDateOfJoin(), "yyyy-MM-dd","dd MMM yyyy") : "N/A"));
        profileDetailItems.add(new ProfileDetailItem("Email", data.getUser().getEmail()));
        profileDetailItems.add(new ProfileDetailItem("Mobile", data.getUser().getMobile()));
        profileDetailItems.add(new ProfileDetailItem("Date of Birth", data.getUser().getDateOfBirth()));
        profileDetailItems.add(new ProfileDetailItem("Nationality", data.getUser().getNationality()));
        profileDetailItems.add(new ProfileDetailItem("Department", data.getUser().getDepartment()));
        profileDetailItems.add(new ProfileDetailItem("Reporting Manager", data.getUser().getReportingManager()));
        profileDetailItems.add(new ProfileDetailItem("Mobile Credit Limit", data.getUser().getMobileCreditLimit()));

        // A new layout manager and adapter are set on every call, so running setUI again after a
        // profile refresh replaces the old rows.
        rvProfileDetails.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvProfileDetails.setAdapter(new ProfileDetailsAdapter(profileDetailItems));

        txtCurrentCompany.setText(data.getCurrentCompany().getCompanyName());
        companies = getAvailableListOfCompanies();
        // The switch icon is hidden when no other company exists. For example, with companies A
        // and B stored and A current, the list is [B] and the icon shows; with only A stored, the
        // list is empty and the icon is GONE.
        imgSwitchCompany.setVisibility(companies.size() <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Filter out the list to remove current company from the list
     */
    private List<Company> getAvailableListOfCompanies() {
        // Stored companies are kept in their stored order, except the one whose id equals the
        // current company's id. The ids are compared with equals, and the current id is read from
        // SharedPrefsHandler again on each loop step.
        List<Company> listOfCompanies = new ArrayList<>();
        for (Company com : SharedPrefsHandler.getProfileData().getCompanies()) {
            if (!com.getCompanyId().equals(SharedPrefsHandler.getProfileData().getCurrentCompany().getCompanyId())) {
                listOfCompanies.add(com);
            }
        }
        return listOfCompanies;
    }

    /*
        Company switching
     */
    private void showCompanySwitcherView(List<Company> companies) {
        // The picker is inflated with no parent because the bottom sheet dialog becomes its
        // container through setContentView.
        View pickerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_company_picker_view, null, false);
        RecyclerView recyclerView = pickerView.findViewById(R.id.rvCompanyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ExtendedBottomSheetDialog bottomSheetDialog = new ExtendedBottomSheetDialog(getContext(), R.style.TransparentBottomSheetDialog);
        bottomSheetDialog.setContentView(pickerView);
        CompaniesAdapter companiesAdapter = new CompaniesAdapter(companies);
        recyclerView.setAdapter(companiesAdapter);
        // A row click starts the switch request with that company's id and then closes the sheet;
        // the request keeps running after the sheet is gone.
        companiesAdapter.setOnCompanyClickListener(id -> {
            switchCompany(id);
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

    private void switchCompany(int id) {
        // This dialog stays up through the request and the one-second delay that follows it. Each
        // branch below that runs while the fragment is attached dismisses it.
        MyCustomDialog switchingCompanyProgressDialog = MyCustomDialog
                .Builder(getContext())
                .type(DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Switching company...")
                .build();
        switchingCompanyProgressDialog.show();
        // The call runs asynchronously, and Retrofit later delivers onResponse or onFailure on the
        // main thread, by which time the user may have left the screen.
        GearsStdService.getApiService().switchCompany(id).enqueue(new Callback<SwitchCompanyResponse>() {
            @Override
            public void onResponse(Call<SwitchCompanyResponse> call, Response<SwitchCompanyResponse> response) {
                // Once the user has left the screen, the switch is dropped and nothing is shown.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    // isSuccessful covers only the HTTP status; the body's success flag says
                    // whether the server actually switched the company.
                    if (response.body().getSuccess()) {
                        // Only the token in the saved login data is replaced, and it is saved
                        // before getProfile is scheduled; all other login fields stay as stored.
                        final com.lanrotra.gearsstd.models.api.login.Data loginData = SharedPrefsHandler.getLoginData();
                        loginData.setToken(response.body().getData().getToken());
                        SharedPrefsHandler.setLoginData(loginData);
                        // new Handler() posts to the current thread's looper. The attached check
                        // is repeated inside the runnable because the fragment can be removed
                        // during the one-second wait.
                        new Handler().postDelayed(() -> {
                            if (!isAdded()) return;
                            getProfile();
                            switchingCompanyProgressDialog.dismiss();
                        }, 1000);
                    }
                    // The server reported that the company was not switched
                    else {
                        // The progress dialog is dismissed before the error dialog opens.
                        switchingCompanyProgressDialog.dismiss();
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                }
                // Unsuccessful HTTP response
                else {
                    switchingCompanyProgressDialog.dismiss();
                    // The error body is parsed twice: once for the dialog and once for the log.
                    MyCustomDialog.simpleErrorDialog(getContext(),"Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<SwitchCompanyResponse> call, Throwable t) {
                // Network or conversion failures end up here. The user sees a fixed message, and
                // the throwable is only logged.
                if (!isAdded()) return;
                switchingCompanyProgressDialog.dismiss();
                MyCustomDialog.simpleErrorDialog(getContext(),"Error", "Something went wrong, Please try again");
                Timber.d(t);
            }
        });
    }

    private void getProfile() {
        // This is reached only from the switch flow. The fetching dialog opens while the switching
        // dialog is still up, and that switching dialog is dismissed right after this method
        // returns.
        MyCustomDialog fetchingProfileProgressDialog = MyCustomDialog
                .Builder(getContext())
                .type(DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Fetching profile...")
                .build();
        fetchingProfileProgressDialog.show();
        GearsStdService.getApiService().profile().enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        // The new profile is saved before any attached check, so later setUI runs
                        // read data for the new company.
                        SharedPrefsHandler.setProfileData(response.body().getData());
                        // The fetching dialog stays up for one more second, and then setUI
                        // rebuilds every field and the companies list from the saved data.
                        new Handler().postDelayed(() -> {
                            // The profile is stored even when the user has left the screen.
                            if (!isAdded()) return;
                            setUI();
                            fetchingProfileProgressDialog.dismiss();
                        }, 1000);
                    }
                    // The server reported that the profile could not be fetched
                    else {
                        if (!isAdded()) return;
                        fetchingProfileProgressDialog.dismiss();
                        MyCustomDialog.simpleErrorDialog(getContext(),"Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                }
                // Unsuccessful HTTP response
                else {
                    if (!isAdded()) return;
                    fetchingProfileProgressDialog.dismiss();
                    MyCustomDialog.simpleErrorDialog(getContext(),"Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                // As in switchCompany, a failure is shown only while the fragment is attached.
                if (!isAdded()) return;
                fetchingProfileProgressDialog.dismiss();
                MyCustomDialog.simpleErrorDialog(getContext(),"Error", "Something went wrong, Please try again");
                Timber.d(t);
            }
        });
    }
}
