/*
 * Declares the server's HTTP endpoints as Retrofit methods. GearsStdService gets one
 * implementation from ServiceGenerator, which resolves each relative path against BASE_URL and
 * sends it through the shared OkHttp client and its interceptors. @Query arguments go into the
 * URL, @Field arguments into a form-encoded body, @Part arguments into a multipart body, and @Body
 * objects are written as JSON by Gson. Gson parses each reply into the declared type. So
 * getLeaveApprovalDetails and getExpenseClaimApprovalDetails read the same Approval_Details
 * endpoint into different models, and getAllApprovals and getApprovals share one path, differing
 * only by the docId query.
 */
package com.lanrotra.gearsstd.network;

import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.ApprovalDetailsResponse;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.expense_claim_approval.ExpenseClaimApprovalDetailsResponse;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.leave_approval.LeaveApprovalDetailsResponse;
import com.lanrotra.gearsstd.models.api.approvals.approvals_list.ApprovalsListResponse;
import com.lanrotra.gearsstd.models.api.approvals.update_approval.UpdateApprovalResponse;
import com.lanrotra.gearsstd.models.api.attendance_history.AttendanceHistoryResponse;
import com.lanrotra.gearsstd.models.api.clock_in.attendance_status.AttendanceStatusResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.add_claim_attachment.AddClaimAttachmentResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.add_expense_claim_detail.AddExpenseClaimDetailResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.confirm_expense_claim.ConfirmExpenseClaimResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.create_expense_claim.CreateExpenseClaimResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.delete_claim_attachment.DeleteClaimAttachmentResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.delete_expense_claim.DeleteExpenseClaimResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.delete_expense_claim_detail.DeleteExpenseClaimDetailResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.ExpenseClaimDropdownValuesResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_history.ExpenseClaimHistoryResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_history_details.ExpenseClaimDetailsResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.refer_back_expense_claim.ReferBackExpenseClaimResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.update_expense_claim.UpdateExpenseClaimResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.update_expense_claim_detail.UpdateExpenseClaimDetailResponse;
import com.lanrotra.gearsstd.models.api.leave_application.delete_leave_application.DeleteLeaveResponse;
import com.lanrotra.gearsstd.models.api.leave_application.delete_leave_application_attachment.DeleteLeaveAttachmentResponse;
import com.lanrotra.gearsstd.models.api.leave_application.leave_calculation.LeaveCalculationResponse;
import com.lanrotra.gearsstd.models.api.leave_application.leave_form_initial_data.LeaveFormInitialDataResponse;
import com.lanrotra.gearsstd.models.api.leave_application.leave_history.LeaveHistoryResponse;
import com.lanrotra.gearsstd.models.api.leave_application.leave_history_details.LeaveHistoryDetailsResponse;
import com.lanrotra.gearsstd.models.api.leave_application.refer_back_leave_application.ReferBackLeaveResponse;
import com.lanrotra.gearsstd.models.api.leave_application.refer_back_leave_cancellation.ReferBackCancellationResponse;
import com.lanrotra.gearsstd.models.api.leave_application.request_cancellation.CancellationRequestResponse;
import com.lanrotra.gearsstd.models.api.leave_application.submit_leave_application.SubmitLeaveApplicationResponse;
import com.lanrotra.gearsstd.models.api.leave_application.update_leave_application.UpdateLeaveApplicationResponse;
import com.lanrotra.gearsstd.models.api.login.LoginResponse;
import com.lanrotra.gearsstd.models.api.logout.LogOutResponse;
import com.lanrotra.gearsstd.models.api.payslips.PaySlipsResponse;
import com.lanrotra.gearsstd.models.api.payslips.payslip_details.PaySlipDetailsResponse;
import com.lanrotra.gearsstd.models.api.profile.ProfileResponse;
import com.lanrotra.gearsstd.models.api.switch_company.SwitchCompanyResponse;
import com.lanrotra.gearsstd.models.payloads.login.LoginCredentials;
import com.lanrotra.gearsstd.models.payloads.logout.LogOutPayload;
import com.lanrotra.gearsstd.models.payloads.send_mail_request.EmailData;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public interface APIService {


    // ------------------------------ Auth ------------------------------------------------------//
    @POST("login")
    Call<LoginResponse> login(@Body LoginCredentials credentials);

    // login and logout send their payload as a JSON body, and because ServiceGenerator's Gson uses
    // serializeNulls, null fields in LoginCredentials or LogOutPayload go out as explicit nulls
    // instead of being dropped. Further down, downloadFile takes a whole URL through @Url, which
    // replaces the base URL when it is absolute. @Streaming leaves that body unread rather than
    // buffering it, so large files are not held in memory, and the caller must read and close it.
    @POST("logout")
    Call<LogOutResponse> logout(@Body LogOutPayload credentials);


    // ------------------------------ Profile ---------------------------------------------------//
    @GET("profile")
    Call<ProfileResponse> profile();


    // ------------------------------ Payslips --------------------------------------------------//
    @GET("payroll_months")
    Call<PaySlipsResponse> paySlips();

    // ------------------------------ Payslips Details ------------------------------------------//
    @GET("payslip")
    Call<PaySlipDetailsResponse> paySlipDetails(@Query("id") int monthId, @Query("isNonPayroll") String isNonPayroll);

    // ------------------------------ Clock In Status -------------------------------------------//
    @GET("mobile_attendance_status")
    Call<AttendanceStatusResponse> checkAttendanceStatus();

    // ------------------------------ Register Attendance ---------------------------------------//
    @FormUrlEncoded
    @POST("mobile_attendance_register")
    Call<AttendanceStatusResponse> registerAttendance(@Field("latitude") String latitude,
                                                      @Field("longitude") String longitude);


    // ------------------------------ Switch Company --------------------------------------------//
    @GET("switchCompany")
    Call<SwitchCompanyResponse> switchCompany(@Query("companyId") Integer companyId);

    // ------------------------------ Attendance List -------------------------------------------//
    @FormUrlEncoded
    @POST("attendance_list")
    Call<AttendanceHistoryResponse> attendanceHistoryList(@Field("from_date") String fromDate,
                                                              @Field("to_date") String toDate,
                                                              @Field("att_type[]") List<String> attType);


    // ------------------------------ Leave Form Initial Data -----------------------------------//
    @GET("leave_form_initial_data")
    Call<LeaveFormInitialDataResponse> leaveFormInitialData();

    // ------------------------------ Leave Calculation -----------------------------------------//
    @GET("leave_employee_calculation")
    Call<LeaveCalculationResponse> leaveCalculation(@Query("leaveTypeID")      int leaveTypeID,
                                                    @Query("halfDay")          int halfDay,
                                                    @Query("shortLV")          int shortLV,
                                                    @Query("startDate")        String startDate,
                                                    @Query("endDate")          String endDate,
                                                    @Query("isAllowminus")     int isAllowminus,
                                                    @Query("isCalenderDays")   int isCalenderDays,
                                                    @Query("policyMasterID")   int policyMasterID);

    // ------------------------------ Submit Leave Application ----------------------------------//
    @Multipart
    @POST("save_employeesLeave")
    Call<SubmitLeaveApplicationResponse> submitEmployeeLeave(
            @Part("leavetypeid")                        RequestBody leavetypeid,
            @Part("coveringEmp")                        RequestBody coveringEmp,
            @Part("startDate")                          RequestBody startDate,
            @Part("endDate")                            RequestBody endDate,
            @Part("comments")                           RequestBody comments,
            @Part("confirmed")                          RequestBody confirmed,
            @Part("policyid")                           RequestBody policyid,
            @Part("halfday")                            RequestBody halfday,
            @Part("shift")                              RequestBody shift,
            @Part("shortLeave")                         RequestBody shortLeave,
            @Part("attachmentDescription[]")            List<RequestBody> attachmentDescription,
            @Part                                       List<MultipartBody.Part> attachedFiles);

    // ------------------------------ Update Leave Application ----------------------------------//
    @Multipart
    @POST("update_employeesLeave")
    Call<UpdateLeaveApplicationResponse> updateEmployeeLeave(
            @Part("leaveMasterID")                      RequestBody leaveMasterID,
            @Part("leavetypeid")                        RequestBody leavetypeid,
            @Part("coveringEmp")                        RequestBody coveringEmp,
            @Part("startDate")                          RequestBody startDate,
            @Part("endDate")                            RequestBody endDate,
            @Part("comments")                           RequestBody comments,
            @Part("confirmed")                          RequestBody confirmed,
            @Part("policyid")                           RequestBody policyid,
            @Part("halfday")                            RequestBody halfday,
            @Part("shift")                              RequestBody shift,
            @Part("shortLeave")                         RequestBody shortLeave,
            @Part("attachmentDescription[]")            List<RequestBody> attachmentDescription,
            @Part                                       List<MultipartBody.Part> attachedFiles);

    // ------------------------------ Delete Leave Application ----------------------------------//
    @GET("delete_empLeave")
    Call<DeleteLeaveResponse> deleteLeaveApplication(@Query("masterID") int masterID);

    // ------------------------------ Delete Leave Application Attachment -----------------------//
    @FormUrlEncoded
    @POST("delete_attachment_in_leave_form")
    Call<DeleteLeaveAttachmentResponse> deleteLeaveApplicationAttachment(@Field("attachmentID") int attachmentID);

    // ------------------------------ Leave Application Refer Back ------------------------------//
    @GET("refer_back_empLeave")
    Call<ReferBackLeaveResponse> referBackLeaveApplication(@Query("masterID") int masterID);


    // ------------------------------ Historical Leave Application ------------------------------//
    @GET("get_employee_leave_list")
    Call<LeaveHistoryResponse> leaveHistoryList(@Query("date_range_start") String fromDate,
                                                @Query("date_range_end") String toDate,
                                                @Query("status") String statusID);

    // ------------------------------ Historical Leave Application Details ----------------------//
    @GET("employee_leave_details")
    Call<LeaveHistoryDetailsResponse> leaveHistoryDetails(@Query("masterID") int docID);

    // ------------------------------ Leave Cancellation Application ----------------------------//
    @GET("cancel_leave")
    Call<CancellationRequestResponse> requestLeaveCancellation(@Query("masterID") int masterID,
                                                               @Query("comments") String comments);

    // ------------------------------ Leave Cancellation Refer Back -----------------------------//
    @GET("refer_back_empLeave_cancellation")
    Call<ReferBackCancellationResponse> referBackLeaveCancellation(@Query("masterID") int masterID);


    // ------------------------------ Dropdown Values -------------------------------------------//
    @GET("expense_claim_drops")
    Call<ExpenseClaimDropdownValuesResponse> expenseClaimDropdownValues(@Query("segment") boolean segmentStatus,
                                                                        @Query("currency") boolean currencyStatus,
                                                                        @Query("ex_claim") boolean categoryStatus);


    // ------------------------------ Current Expense Claim History List ------------------------//
    @GET("fetch_expense_claims")
    Call<ExpenseClaimHistoryResponse> expenseClaimHistoryList(@Query("date_range_start")   String fromDate,
                                                              @Query("date_range_end")     String toDate,
                                                              @Query("status")             String statusID);

    // ------------------------------ Expense Claim Details -------------------------------------//
    @GET("fetch_expense_claim")
    Call<ExpenseClaimDetailsResponse> expenseClaimDetail(@Query("masterID") int masterID);

    // ------------------------------ Create Expense Claim --------------------------------------//
    @FormUrlEncoded
    @POST("create_expense_claim")
    Call<CreateExpenseClaimResponse> createExpenseClaim(@Field("date") String date,
                                                        @Field("segment_id") int segmentID,
                                                        @Field("description") String description);

    // ------------------------------ Update Expense Claim --------------------------------------//
    @FormUrlEncoded
    @POST("update_expense_claim")
    Call<UpdateExpenseClaimResponse> updateExpenseClaim(@Field("id") int masterID,
                                                        @Field("date") String date,
                                                        @Field("segment_id") int segmentID,
                                                        @Field("description") String description);


    // ------------------------------ Delete Expense Claim --------------------------------------//
    @FormUrlEncoded
    @POST("delete_expense_claim")
    Call<DeleteExpenseClaimResponse> deleteExpenseClaim(@Field("masterID") int masterID);


    // ------------------------------ Confirm Expense Claim -------------------------------------//
    @FormUrlEncoded
    @POST("confirm_expense_claim")
    Call<ConfirmExpenseClaimResponse> confirmExpenseClaim(@Field("masterID") int masterID);

    // ------------------------------ Add Expense Claim Detail ----------------------------------//
    @FormUrlEncoded
    @POST("add_expense_claim_details")
    Call<AddExpenseClaimDetailResponse> addExpenseClaimDetail(@Field("masterID")          String masterID,
                                                              @Field("category_id")       String categoryID,
                                                              @Field("description")       String description,
                                                              @Field("reference")         String reference,
                                                              @Field("segment_id")        String segmentID,
                                                              @Field("currency_id")       String currencyID,
                                                              @Field("amount")            String amount);

    // ------------------------------ Update Expense Claim Detail -------------------------------//
    @FormUrlEncoded
    @POST("update_expense_claim_details")
    Call<UpdateExpenseClaimDetailResponse> updateExpenseClaimDetail(@Field("id")               String detailID,
                                                                    @Field("masterID")         String masterID,
                                                                    @Field("category_id")      String categoryID,
                                                                    @Field("description")      String description,
                                                                    @Field("reference")        String reference,
                                                                    @Field("segment_id")       String segmentID,
                                                                    @Field("currency_id")      String currencyID,
                                                                    @Field("amount")           String amount);

    // ---------------------------- Delete Expense Claim Detail ---------------------------------//
    @FormUrlEncoded
    @POST("delete_expense_claim_detail")
    Call<DeleteExpenseClaimDetailResponse> deleteExpenseClaimDetail(@Field("masterID") int masterID);

    // ------------------------------ Refer Back Expense Claim ----------------------------------//
    @FormUrlEncoded
    @POST("refer_back_expense_claim")
    Call<ReferBackExpenseClaimResponse> referBackExpenseClaim(@Field("masterID") int masterID);




    // ----------------------------- Add Claim Attachment ---------------------------------------//
    @Multipart
    @POST("do_upload_aws_S3")
    Call<AddClaimAttachmentResponse> uploadClaimAttachment(@Part("attachmentDescription")   RequestBody attachmentDescription,
                                                           @Part("documentSystemCode")      RequestBody documentSystemCode,
                                                           @Part("documentID")              RequestBody documentID,
                                                           @Part("document_name")           RequestBody documentName,
                                                           @Part()                          MultipartBody.Part file);


    // ----------------------------- Delete Claim Attachment ------------------------------------//
    @GET("delete_attachments_AWS_s3")
    Call<DeleteClaimAttachmentResponse> deleteClaimAttachment(@Query("attachmentID") int attachmentID,
                                                              @Query("myFileName") String fileName);



    // ----------------------------- Download Attachment File -----------------------------------//
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);


    // ------------------------------ Approvals List --------------------------------------------//
    @GET("getAllApprovals")
    Call<ApprovalsListResponse> getAllApprovals();


    // ---------------------------- Leave Approval Details --------------------------------------//
    @GET("Approval_Details")
    Call<LeaveApprovalDetailsResponse> getLeaveApprovalDetails(@Query("documentAutoID") int masterID,
                                                               @Query("documentID") String docId);


    // ---------------------------- Expense Claim Approval Details -------------------------------//
    @GET("Approval_Details")
    Call<ExpenseClaimApprovalDetailsResponse> getExpenseClaimApprovalDetails(@Query("documentAutoID") int masterID,
                                                                             @Query("documentID") String docId);


    // --------------------------- Common Document Approval Details ------------------------------//
    @GET("documentPageView")
    Call<ApprovalDetailsResponse> getDocumentApprovalDetails(@Query("documentAutoID") int masterID,
                                                             @Query("documentID") String docId);


    // --------------------------- Approvals List Update -----------------------------------------//
    @GET("getAllApprovals")
    Call<ApprovalsListResponse> getApprovals(@Query("docId") String tabID);


    // --------------------------- Approval Status Update ----------------------------------------//
    @FormUrlEncoded
    @POST("update_approval")
    Call<UpdateApprovalResponse> updateApproval(@Field("docId")        String docIdStatus,
                                                @Field("level")        int level,
                                                @Field("status")       int value,
                                                @Field("comment")      String comment,
                                                @Field("masterid")     int masterId,
                                                @Field("table")        String table,
                                                @Field("field")        String field);


    // The reply stays a raw ResponseBody with no Gson parsing, so the caller must read or close it
    // to free the connection; EmailData is sent as JSON with null fields kept.
    @POST("send_approvalEmail")
    Call<ResponseBody> sendApprovalEmail(@Body EmailData emailData);
}
