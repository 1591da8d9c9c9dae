/*
 * Hosts five tab pages in a non-swiping pager and keeps them in step with a bottom navigation bar.
 * A tab tap moves the pager, and a page change selects the matching tab. A logout icon fades in
 * only on the Profile page. A launch with a notification payload jumps to a tab or opens an
 * approval screen. Logout asks for confirmation, calls the logout API, and on success clears
 * stored data and returns to the login screen. ApprovalsFragment reports a pending count, which is
 * shown as a badge on the Approvals tab.
 */
package com.lanrotra.gearsstd.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.approvals.expense_claim_approval.ExpenseClaimApprovalActivity;
import com.lanrotra.gearsstd.approvals.leave_approval.LeaveApprovalActivity;
import com.lanrotra.gearsstd.commons.TabPagerAdapter;
import com.lanrotra.gearsstd.custom.NoSwipeViewPager;
import com.lanrotra.gearsstd.custom.my_custom_dialog.DialogType;
import com.lanrotra.gearsstd.custom.my_custom_dialog.MyCustomDialog;
import com.lanrotra.gearsstd.home.approvals.ApprovalsFragment;
import com.lanrotra.gearsstd.home.claims.ClaimsFragment;
import com.lanrotra.gearsstd.home.leaves.LeavesFragment;
import com.lanrotra.gearsstd.home.pay_slips.PaySlipsFragmentMain;
import com.lanrotra.gearsstd.home.profile_new.ProfileFragmentNew;
import com.lanrotra.gearsstd.login.LoginActivity;
import com.lanrotra.gearsstd.models.api.logout.LogOutResponse;
import com.lanrotra.gearsstd.models.misc.NotificationPayload;
import com.lanrotra.gearsstd.models.payloads.logout.LogOutPayload;
import com.lanrotra.gearsstd.network.GearsStdService;
import com.lanrotra.gearsstd.network.error.ErrorUtils;
import com.lanrotra.gearsstd.sharedprefs.SharedPrefsHandler;
import com.lanrotra.gearsstd.utils.MyViewAnimator;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class HomeActivity extends AppCompatActivity implements ApprovalsFragment.OnApprovalCountFetchedListener {

    private static final String KEY_MASTER_ID = "masterID";

    @BindView(R.id.navigationView)
    BottomNavigationView navigationView;
    @BindView(R.id.viewPager)
    NoSwipeViewPager viewPager;
    @BindView(R.id.imgLogout)
    ImageView imgLogout;

    /**
     * Page order is set once in initPages (0 Approvals, 1 Leaves, 2 Claims, 3 Payslips, 4
     * Profile); both navigation listeners and handleNotificationPayload rely on these indexes.
     */
    TabPagerAdapter tabPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Must run before the payload is handled, because handling reads pages from
        // tabPagerAdapter and selects tabs through the listener that initPages installs.
        initPages();
        setOnClickListeners();

        // The extra is JSON parsed into a NotificationPayload; its id decides which tab or
        // approval screen opens. It is handled once, not again when the screen is recreated.
        if (savedInstanceState == null && getIntent().hasExtra("notificationPayload")) {
            Timber.d(getIntent().getStringExtra("notificationPayload"));
            NotificationPayload payload = new Gson().fromJson(getIntent().getStringExtra("notificationPayload"), NotificationPayload.class);
            handleNotificationPayload(payload);
        }
    }

    private void handleNotificationPayload(NotificationPayload payload) {

        // Ids 1 and 2 open a leave or claim approval screen with the payload's document fields.
        // Ids 3 and 4 switch to Leaves or Claims and pass the master id to that page. Ids 5 to 9
        // only select Approvals, and any other id is just logged.
        switch (payload.getId()) {

            case 1://Leaves
                navigationView.setSelectedItemId(R.id.navigation_approvals);
                // The approval screen receives the master id as documentAutoID, together with the
                // document code and document id.
                Intent intentToLeaveApproval = new Intent(this, LeaveApprovalActivity.class);
                intentToLeaveApproval.putExtra("documentAutoID", payload.getMasterID());
                intentToLeaveApproval.putExtra("documentCode", payload.getDocumentCode());
                intentToLeaveApproval.putExtra("documentID", payload.getDocumentID());
                startActivity(intentToLeaveApproval);
                break;
            case 2://Claims
                navigationView.setSelectedItemId(R.id.navigation_approvals);
                Intent intentToClaimApproval = new Intent(this, ExpenseClaimApprovalActivity.class);
                intentToClaimApproval.putExtra("documentAutoID", payload.getMasterID());
                intentToClaimApproval.putExtra("documentCode", payload.getDocumentCode());
                intentToClaimApproval.putExtra("documentID", payload.getDocumentID());
                startActivity(intentToClaimApproval);
                break;
            case 3:
                navigationView.setSelectedItemId(R.id.navigation_leaves);
                // Index 1 is cast to LeavesFragment, so this depends on the page order in
                // initPages; a reordered list makes the cast fail.
                LeavesFragment leavesFragment = (LeavesFragment) tabPagerAdapter.getItem(1);
                leavesFragment.setMasterIdToShowDetails(payload.getMasterID());
                break;
            case 4:
                navigationView.setSelectedItemId(R.id.navigation_claims);
                // Index 2 must stay ClaimsFragment for the same reason.
                ClaimsFragment claimsFragment = (ClaimsFragment) tabPagerAdapter.getItem(2);
                claimsFragment.setMasterIdToShowDetails(payload.getMasterID());
                break;
            case 5:
                navigationView.setSelectedItemId(R.id.navigation_approvals);
                break;
            case 6:
                navigationView.setSelectedItemId(R.id.navigation_approvals);
                break;
            case 7:
                navigationView.setSelectedItemId(R.id.navigation_approvals);
                break;
            case 8:
                navigationView.setSelectedItemId(R.id.navigation_approvals);
                break;
            case 9:
                navigationView.setSelectedItemId(R.id.navigation_approvals);
                break;
            default:
                Timber.d("Unknown Notification Event ID");
        }


    }

    private void setOnClickListeners() {
        imgLogout.setOnClickListener(view -> showLogOutConfirmationView());
    }

    private void initPages() {
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.createNewTabPage("Approvals", new ApprovalsFragment());
        tabPagerAdapter.createNewTabPage("Leaves", new LeavesFragment());
        tabPagerAdapter.createNewTabPage("Claims", new ClaimsFragment());
        tabPagerAdapter.createNewTabPage("Payslips", new PaySlipsFragmentMain());
        tabPagerAdapter.createNewTabPage("Profile", new ProfileFragmentNew());
        viewPager.setAdapter(tabPagerAdapter);
        // With five pages, a limit of 4 keeps every other page alive, so switching tabs never
        // recreates a fragment.
        viewPager.setOffscreenPageLimit(4);
        // The listener is attached before the first selection, so selecting Approvals moves the
        // pager to page 0 and hides the logout icon.
        navigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigationView.setSelectedItemId(R.id.navigation_approvals);
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    private void showLogOutConfirmationView() {
        MyCustomDialog.Builder(this)
                .type(DialogType.TYPE_WARNING)
                .title("Logout?")
                .body("Do you really want to logout?")
                .negativeText("No")
                .positiveText("Yes")
                .onPositiveClicked(view -> logOut())
                .show();
    }

    private void logOut() {
        // Sends the Firebase token kept in shared preferences along with the logout request.
        Call<LogOutResponse> call = GearsStdService.getApiService().logout(new LogOutPayload(SharedPrefsHandler.getFirebaseToken()));

        // The progress dialog is dismissed first in every success, failure and error branch below.
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Logging out...")
                .build();
        mCDLoading.show();

        call.enqueue(new Callback<LogOutResponse>() {
            @Override
            public void onResponse(Call<LogOutResponse> call, Response<LogOutResponse> response) {


                if (response.isSuccessful()) {
                    // A 2xx reply can still report failure through its success flag. Only a true
                    // flag clears stored data, opens login and finishes this activity, so Back
                    // cannot return here.
                    if (response.body().getSuccess()) {
                        mCDLoading.dismiss();
                        SharedPrefsHandler.clearData();
                        startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        mCDLoading.dismiss();
                        MyCustomDialog.simpleErrorDialog(HomeActivity.this, "Logout Failed", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }

                } else {

                    mCDLoading.dismiss();
                    // For a non-2xx reply, the message is parsed from the error body by
                    // ErrorUtils.
                    MyCustomDialog.simpleErrorDialog(HomeActivity.this, "Logout Failed", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }


            }

            @Override
            public void onFailure(Call<LogOutResponse> call, Throwable t) {

                mCDLoading.dismiss();
                // Reached when the request does not complete or its response cannot be processed;
                // the throwable's message is shown to the user.
                MyCustomDialog.simpleErrorDialog(HomeActivity.this, "Logout Failed", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {

        // Evaluated before the switch, so any tab other than Profile, including an unknown id,
        // hides the icon.
        showOrHideLogoutIcon(item.getItemId() == R.id.navigation_profile);
        switch (item.getItemId()) {
            case R.id.navigation_approvals:
                viewPager.setCurrentItem(0, true);
                return true;
            case R.id.navigation_leaves:
                viewPager.setCurrentItem(1, true);
                return true;
            case R.id.navigation_claims:
                viewPager.setCurrentItem(2, true);
                return true;
            case R.id.navigation_payslips:
                viewPager.setCurrentItem(3, true);
                return true;
            case R.id.navigation_profile:
                viewPager.setCurrentItem(4, true);
                return true;
        }
        // Returning false for an unknown item leaves the bar's current selection unchanged.
        return false;
    };

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

            // Page 4 is Profile, the only page that shows the logout icon.
            showOrHideLogoutIcon(position == 4);
            switch (position) {

                case 0:
                    navigationView.setSelectedItemId(R.id.navigation_approvals);
                    break;
                case 1:
                    navigationView.setSelectedItemId(R.id.navigation_leaves);
                    break;
                case 2:
                    navigationView.setSelectedItemId(R.id.navigation_claims);
                    break;
                case 3:
                    navigationView.setSelectedItemId(R.id.navigation_payslips);
                    break;
                case 4:
                    navigationView.setSelectedItemId(R.id.navigation_profile);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Animates only when the visibility actually has to change, so repeated calls for the same
     * page do not restart a fade.
     */
    private void showOrHideLogoutIcon(boolean shouldShow) {

        if (shouldShow) {
            if (imgLogout.getVisibility() != View.VISIBLE) {
                MyViewAnimator.FadeIn(imgLogout);
            }
        } else {
            if (imgLogout.getVisibility() == View.VISIBLE) {
                MyViewAnimator.FadeOut(imgLogout);
            }
        }

    }

    @Override
    public void onApprovalCountFetched(int countOfApprovals) {

        // A positive count shows the badge with that number in the primary and white colors; zero
        // or a negative count removes the badge.
        if (countOfApprovals > 0) {
            navigationView.getOrCreateBadge(R.id.navigation_approvals).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            navigationView.getOrCreateBadge(R.id.navigation_approvals).setBadgeTextColor(ContextCompat.getColor(this, R.color.white));
            navigationView.getOrCreateBadge(R.id.navigation_approvals).setNumber(countOfApprovals);
        } else {
            navigationView.removeBadge(R.id.navigation_approvals);
        }


    }


}
