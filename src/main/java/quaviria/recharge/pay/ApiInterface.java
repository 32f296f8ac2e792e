/*
 * Declares the back-end calls for Retrofit. Each method POSTs its form-encoded fields to a path
 * relative to the base URL that Api supplies, and Gson turns the JSON reply into the named type.
 * Callers enqueue the returned Call and get the reply on the main thread.
 */
package quaviria.recharge.pay;

import quaviria.recharge.pay.pojo.ContactPojo;
import quaviria.recharge.pay.pojo.FundRequestPojo;
import quaviria.recharge.pay.pojo.LogInPojo;
import quaviria.recharge.pay.pojo.OtpVerify;
import quaviria.recharge.pay.pojo.PinCheckPojo;
import quaviria.recharge.pay.pojo.PojoBrowser;
import quaviria.recharge.pay.pojo.StatusPojo;
import quaviria.recharge.pay.pojo.TransectionPojo;
import quaviria.recharge.pay.pojo.UpdateUserProfilePojo;
import quaviria.recharge.pay.pojo.UserProfilePojo;
import quaviria.recharge.pay.pojo.slider_pojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The back end's calls: form fields in, JSON out.
 */
public interface ApiInterface {

    /**
     * Sends the device IMEI and a token along with the credentials. The reply is read into
     * LogInPojo.
     */
    @FormUrlEncoded
    @POST("loginrequest")
    Call<LogInPojo> loginrequest(@Field("mobile") String mobile, @Field("password") String password,
                                 @Field("imei") String imei, @Field("token") String token);

    /**
     * Checks a one-time code for a mobile and IMEI.
     */
    @FormUrlEncoded
    @POST("otpverify")
    Call<OtpVerify> otpverify(@Field("mobile") String mobile, @Field("otp") String otp, @Field("imei") String imei);

    /**
     * The token fields in this and the later calls carry the value that screens such as BottomMore
     * and PaymentRequest read from the "tokenvalue" preferences.
     */
    @FormUrlEncoded
    @POST("pinchek")
    Call<PinCheckPojo> pinchek(@Field("token") String token);

    @FormUrlEncoded
    @POST("register")
    Call<StatusPojo> register(@Field("name") String name, @Field("mobile") String mobile,
                              @Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("forgotpassword")
    Call<StatusPojo> forgotpassword(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("slider")
    Call<slider_pojo> slider_pojo_method(@Field("id") String id);

    @FormUrlEncoded
    @POST("userprofiledata")
    Call<UserProfilePojo> userprofiledata(@Field("token") String token);

    @FormUrlEncoded
    @POST("updateuserprofile")
    Call<UpdateUserProfilePojo> updateuserprofile(@Field("token") String token, @Field("username") String username);

    @FormUrlEncoded
    @POST("contactdetail")
    Call<ContactPojo> contactdetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("browserplan")
    Call<PojoBrowser> browserplan(@Field("id") String id, @Field("pass") String pass,
                                  @Field("state") String state, @Field("operator") String operator);

    /**
     * Every argument goes as a string, the amount included. PaymentRequest sends empty strings for
     * the fields the user left blank.
     */
    @FormUrlEncoded
    @POST("paymentrequest")
    Call<StatusPojo> paymentrequest(@Field("token") String token, @Field("amount") String amount,
                                    @Field("mode") String mode, @Field("bank") String bank,
                                    @Field("reference") String reference);

    @FormUrlEncoded
    @POST("fundrequests")
    Call<FundRequestPojo> fundrequests(@Field("token") String token, @Field("title") String title);

    /**
     * BottomMore shows the transaction list from this reply, or acts on its ERROR code.
     */
    @FormUrlEncoded
    @POST("transections")
    Call<TransectionPojo> transections(@Field("token") String token);
}
