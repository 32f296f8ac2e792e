/*
 * Drives sign-in. The phone number and password are posted along with a device identifier and the
 * Firebase token. If the server replies with error code "0", it either asks for an OTP, which is
 * entered in a dialog and sent by otpcheck, or returns session data straight away. Both success
 * paths store the token, the user type and a login flag in separate SharedPreferences files, then
 * save or clear the remembered credentials according to the checkbox, then call pincheck. pincheck
 * stores the pin and password flags, caches the enabled services through DatabaseHelper and opens
 * Dashboard.
 */
package quaviria.recharge.pay;

import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;

import quaviria.recharge.pay.pojo.LogInPojo;
import quaviria.recharge.pay.pojo.OtpVerify;
import quaviria.recharge.pay.pojo.PinCheckPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    EditText phone,password,name;
    Button register ;
    Button login;
    Dialog open_dialog;
    TextView signup,forgot,welcome;
    ImageView ezyImg;
    CheckBox checkbox;
    /**
     * Copy of the remembered phone and password. It is read from settings in onCreate and
     * loadPreferences, and overwritten by savePreferences.
     */
    private String UnameValue, PasswordValue;
    DatabaseHelper databaseHelper;
    /**
     * Request code sent with the runtime permission request in onCreate; it tells that request's
     * result apart from others.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    /**
     * Name of the SharedPreferences file that holds the remembered credentials under PREF_UNAME
     * and PREF_PASSWORD; preferenceclear wipes the whole file.
     */
    private static final String PREFS_NAME="preferences";
    private static final String PREF_UNAME="Username";
    private static final String PREF_PASSWORD="Password";
    SharedPreferences settings;
    Animation leftanim,rightanim,fade;
    /**
     * Password visibility state for the eye icon: 1 means the next tap reveals the text, 0 means
     * the next tap masks it again. It starts at 1 to match the masked input.
     */
    int setType = 1;
    SharedPreferences sharedPreferences;
    /**
     * Filled by pincheck with the services whose status is "0". Each list is emptied and rebuilt
     * on every response, with the newest entry at the front.
     */
    ArrayList<PinCheckPojo.RechargeBean> servicespBeans = new ArrayList<>();
    ArrayList<PinCheckPojo.BillPaymentBean> billPaymentBeans = new ArrayList<>();
    ArrayList<PinCheckPojo.DMTBean> dmtBeans = new ArrayList<>();
    /**
     * Phone number of the login that opened the OTP dialog. signIn sets it before showing the
     * dialog, and the dialog's register button sends it with the typed OTP.
     */
    String mobilenumber="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Firebase is set up here, before signIn asks FirebaseInstanceId for a token. That token
        // can still be null if none has been issued yet.
        FirebaseApp.initializeApp(this);
        setContentView(R.layout.activity_login);

        phone = findViewById(R.id.phone);
        databaseHelper = new DatabaseHelper(this);
        checkbox = findViewById(R.id.checkbox);
        forgot = findViewById(R.id.forgot);
        password = findViewById(R.id.password);
        welcome = findViewById(R.id.wel);
        ezyImg = findViewById(R.id.ezyImg);
        login = findViewById(R.id.login);
        signup = findViewById(R.id.signup);

        // Runtime permission prompts exist only from API 23. On older releases the request is
        // skipped because permissions are granted at install. The call does not block, so onCreate
        // carries on at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this,
                    new String[]{READ_EXTERNAL_STORAGE ,WRITE_EXTERNAL_STORAGE,READ_CONTACTS,CALL_PHONE},
                    REQUEST_ID_MULTIPLE_PERMISSIONS);
        }

        settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        UnameValue=settings.getString(PREF_UNAME,null);
        PasswordValue=settings.getString(PREF_PASSWORD,null);

        // Both keys are present only after a login with the box ticked, so in that case the box is
        // ticked again and loadPreferences prefills both fields.
        if(UnameValue!=null&& PasswordValue!=null){

            checkbox.setChecked(true);
            if(checkbox.isChecked()){
                loadPreferences();
            }else{
                preferenceclear();
            }
        }

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate short-circuits: if the phone field is blank, only it gets the error and
                // the password is not checked. signIn runs only when both pass.
                if(validate(phone)&&validate(password)){
                    signIn();
                }
            }
            // Returns true when the text has at least one non-whitespace character. Otherwise it
            // puts an error on the field and moves focus there; for example "   " trims to length
            // 0 and fails.
            private boolean validate(EditText editText)
            {
                if(editText.getText().toString().trim().length() > 0)
                    return true;
                else
                {
                    editText.setError( "please fill the details..." );
                    editText.requestFocus();
                }
                return false;
            }
        });


        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LoginActivity.this,SignUp.class);
                // Scene-transition animations need API 21. Older devices start SignUp with the
                // default transition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(LoginActivity.this).toBundle());
                } else {
                    startActivity(intent);
                }
            }
        });

        leftanim = AnimationUtils.loadAnimation(this,R.anim.slide_left);
        rightanim = AnimationUtils.loadAnimation(this,R.anim.slide_right);
        fade = AnimationUtils.loadAnimation(this,R.anim.fade);
        // AnimationSet(false) lets each child keep its own interpolator. The welcome text slides
        // left while fading, and the logo slides right while fading.
        AnimationSet s = new AnimationSet(false);
        s.addAnimation(leftanim);
        s.addAnimation(fade);

        AnimationSet s1 = new AnimationSet(false);
        s1.addAnimation(rightanim);
        s1.addAnimation(fade);
        welcome.startAnimation(s);
        ezyImg.startAnimation(s1);

        // The right-hand compound drawable is a TransitionDrawable used as the show/hide icon, and
        // the touch listener below animates it.
        password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition, 0);
        password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // index of the right-hand compound drawable (the show/hide icon)
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A touch counts as a tap on the icon when its raw X lies within the icon's
                    // width of the field's right edge. For example, with the right edge at 1000
                    // and a 60-pixel icon, a release at x≥940 toggles.
                    if (event.getRawX() >= (password.getRight() - password.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        if (setType == 1) {
                            // Taps on an empty field change neither the state nor the icon.
                            if(password.getText().length()>0) {
                                setType = 0;
                                password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition, 0);
                                // Plain text input with HideReturnsTransformationMethod shows the
                                // typed characters. The drawable set just before restarts its 1000
                                // ms transition.
                                password.setInputType(InputType.TYPE_CLASS_TEXT);
                                password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                                TransitionDrawable drawable = (TransitionDrawable) password.getCompoundDrawables()[DRAWABLE_RIGHT];
                                drawable.startTransition(1000);
                            }
                        } else {
                            if (setType == 0) {
                                if(password.getText().length()>0) {
                                    setType = 1;
                                    password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition_off, 0);
                                    // Adding the password variation again masks the input.
                                    // Swapping to the "off" drawable and running its transition
                                    // animates the icon back.
                                    password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                                    TransitionDrawable drawable = (TransitionDrawable) password.getCompoundDrawables()[DRAWABLE_RIGHT];
                                    drawable.startTransition(1000);
                                }
                            }

                        }
                        // Taps on the icon are consumed. Any other touch returns false, so the
                        // EditText still handles focus and cursor placement itself.
                        return true;
                    }
                }
                return false;
            }
        });

        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same API 21 check as for SignUp, used here to open ForgotActivity.
                Intent intent = new Intent(LoginActivity.this,ForgotActivity.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(LoginActivity.this).toBundle());
                } else {
                    startActivity(intent);
                }
            }
        });


        //otp dialog

        open_dialog = new Dialog(LoginActivity.this);
        // The OTP dialog is built once here and reused; signIn shows it when the server asks for
        // verification. The OTP is typed into the cus_name field and sent by register_button.
        open_dialog.setContentView(R.layout.customerverifyed);
        name= open_dialog.findViewById(R.id.cus_name);
        register =open_dialog.findViewById(R.id.register_button);
        open_dialog.setCanceledOnTouchOutside(true);

        Window window = open_dialog.getWindow();
        // Changing windowAnimations on the dialog's window attributes sets the enter and exit
        // animations to the successDialog style.
        window.getAttributes().windowAnimations = R.style.successDialog;

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty field is rejected. Whitespace-only input still goes to
                // otpcheck.
                if (name.getText().toString().equals("")) {
                    Snackbar snackbar = Snackbar
                            .make(name, "Please Enter Vaild OTP Number!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }  else {
                    otpcheck(mobilenumber, name.getText().toString());
                }
            }
        });
        // Called after setContentView so the dialog spans the full screen width and wraps its
        // content height.
        open_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows a progress dialog and sends the phone, password, device ID and Firebase token through
     * Api.getClint(). Every branch of the callback dismisses that progress dialog.
     */
    private void signIn(){

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.show();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        final Call<LogInPojo> loginCall = Api.getClint()
                .loginrequest(phone.getText().toString()
                        , password.getText().toString()
                        , getDeviceIMEI()
                        , refreshedToken);

        loginCall.enqueue(new Callback<LogInPojo>() {
            @Override
            public void onResponse(Call<LogInPojo> call, Response<LogInPojo> response) {
                // Non-2xx responses are passed to onFailure, so they get the same dismissal and
                // snackbar as network errors.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                } else {

                    // ERROR "0" means the credentials were accepted. mobilenumber is saved first
                    // because the OTP branch needs it later in otpcheck.
                    if (response.body().getERROR().equals("0")) {
                        mobilenumber=phone.getText().toString();
                        // When OTPCheck is "false", nothing is stored yet. Tokens and credentials
                        // are written only after otpcheck succeeds.
                        if(response.body().getOTPCheck().equalsIgnoreCase("false")){
                            open_dialog.show();
                            dialog.dismiss();
                        }else {
                            // The shop name, mobile, email and user type go to "User_Detail" only
                            // on this direct path; otpcheck does not write that file.
                            SharedPreferences detils = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
                            SharedPreferences.Editor details_editorrr = detils.edit();
                            details_editorrr.putString("SHOPNAME", response.body().getUSERNAME());
                            details_editorrr.putString("MOBILENUMBER", response.body().getMOBILENUMBER());
                            details_editorrr.putString("EMAIL", response.body().getEMAIL());
                            details_editorrr.putString("USERTYPE", response.body().getUSERTYPE());

                            // commit writes synchronously, so every value is on disk before
                            // pincheck can finish and move to Dashboard.
                            details_editorrr.commit();


                            final String usertype = response.body().getUSERTYPE();
                            sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor4 = sharedPreferences.edit();
                            editor4.putString("token", response.body().getTOKENID());
                            editor4.commit();
                            SharedPreferences prefss = getSharedPreferences("usertype", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorr = prefss.edit();
                            editorr.putString("user", usertype);
                            editorr.commit();
                            SharedPreferences prefsss = getSharedPreferences("login_store", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorrr = prefsss.edit();
                            editorrr.putString("value", "login_success");
                            editorrr.commit();

                            // savePreferences reads the text fields, so it must run before they
                            // are cleared a few lines below.
                            if (checkbox.isChecked()) {
                                savePreferences();
                            } else {
                                preferenceclear();
                            }
                            dialog.dismiss();
                            password.setText("");
                            phone.setText("");
                            // pincheck receives the literal "c" as its token argument, not the
                            // TOKENID stored above.
                            pincheck("c");
                            Toast.makeText(LoginActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        }

                    } else if (response.body().getERROR().equals("4")) {
                        dialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(checkbox, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    } else {

                        dialog.dismiss();
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
                        alertDialogBuilder.setIcon(R.drawable.warning);
                        alertDialogBuilder.setMessage(response.body().getMESSAGE());
                        alertDialogBuilder.setPositiveButton("yes",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        arg0.dismiss();
                                    }
                                });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();

                    }
                }
            }
            @Override
            public void onFailure(Call<LogInPojo> call, Throwable t) {
                // HTTP errors also reach this handler, so every failure reads "Connection Time
                // OUT!" whatever its real cause.
                dialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(checkbox, "Connection Time OUT!", Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        });
    }
    /**
     * Copies the current field text into both the cached fields and the file. Callers run it
     * before the form is cleared.
     */
    private void savePreferences(){
        settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        UnameValue = phone.getText().toString();
        PasswordValue = password.getText().toString();

        editor.putString(PREF_UNAME, UnameValue);
        editor.putString(PREF_PASSWORD, PasswordValue);

        editor.commit();
    }

    /**
     * Fills the phone and password fields from the saved file. A missing key yields null, which
     * shows as an empty field.
     */
    private void loadPreferences(){
        settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        UnameValue = settings.getString(PREF_UNAME, null);
        PasswordValue = settings.getString(PREF_PASSWORD, null);

        phone.setText(UnameValue);
        password.setText(PasswordValue);
    }
    /**
     * Clears every key in the "preferences" file, so logging in with the box unticked forgets both
     * remembered values.
     */
    public void preferenceclear() {
        settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Sends the phone number, the typed OTP and the device ID. On success it writes the same
     * token, user type and login flag as the direct path in signIn.
     */
    private void otpcheck(String mobilevalue, String otp) {
        final ProgressDialog dialog = new ProgressDialog(LoginActivity.this);
        dialog.setMessage("Please wait...");
        dialog.show();
        final Call<OtpVerify> otpCall = Api.getClint().otpverify(mobilevalue, otp,getDeviceIMEI());

        otpCall.enqueue(new Callback<OtpVerify>() {
            @Override
            public void onResponse(Call<OtpVerify> call, Response<OtpVerify> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                } else {
                    // The success branch follows signIn: store the values, save or clear the
                    // credentials while the fields still hold text, then clear the form and call
                    // pincheck.
                    if (response.body().getERROR().equals("0")) {
                        final String usertype = response.body().getUSERTYPE();
                        String token = response.body().getTOKENID();
                        sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("token", token);
                        editor.commit();
                        SharedPreferences prefss = getSharedPreferences("usertype", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorr = prefss.edit();
                        editorr.putString("user", usertype);
                        editorr.commit();
                        SharedPreferences prefsss = getSharedPreferences("login_store", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorrr = prefsss.edit();
                        editorrr.putString("value", "login_success");
                        editorrr.commit();

                        if (checkbox.isChecked()) {
                            savePreferences();
                        } else {
                            preferenceclear();
                        }
                        dialog.dismiss();
                        // The OTP dialog is closed only on success. After a rejected OTP it stays
                        // open for another try.
                        open_dialog.dismiss();
                        password.setText("");
                        phone.setText("");
                       // pincheck gets an empty string here as its token argument.
                       pincheck("");

                        Toast.makeText(LoginActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    } else if (response.body().getERROR().equals("4")) {
                        dialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(checkbox, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    } else {

                        dialog.dismiss();
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
                        alertDialogBuilder.setIcon(R.drawable.warning);
                        alertDialogBuilder.setMessage(response.body().getMESSAGE());
                        alertDialogBuilder.setPositiveButton("yes",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        arg0.dismiss();
                                    }
                                });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();

                    }
                }
            }

            @Override
            public void onFailure(Call<OtpVerify> call, Throwable t) {
                // As in signIn, both HTTP errors and network failures end here and show the same
                // message.
                dialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(checkbox, "Connection Time OUT!", Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        });
    }

    /**
     * Fetches the account's pin status and service lists. It stores the flags, caches the enabled
     * services and opens Dashboard. No progress dialog is shown during the call.
     */
    private void pincheck(String tokenid){
        final Call<PinCheckPojo> pinCheckCall = Api.getClint().pinchek(tokenid);
        pinCheckCall.enqueue(new Callback<PinCheckPojo>() {
            @Override
            public void onResponse(Call<PinCheckPojo> call, Response<PinCheckPojo> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                } else {
                    // Nothing happens unless errorCode is "0". Status "3" instead opens
                    // Dialogclass.authdialog with the server message, and the user stays on this
                    // screen.
                    if ("0".equalsIgnoreCase(response.body().getErrorCode())) {
                        if("3".equalsIgnoreCase(response.body().getStatus())){
                            Dialogclass.authdialog(LoginActivity.this, response.body().getMessage(),LoginActivity.this);
                        }else {
                        String pincheck = response.body().getStatus();
                        String passwordcheck = response.body().getPasswordCheck();
                        // The pin status and password-check flag go to two single-key files,
                        // "pincheck" and "passwordcheck". commit makes sure they are saved before
                        // Dashboard starts.
                        SharedPreferences prefss = getSharedPreferences("pincheck", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorr = prefss.edit();
                        editorr.putString("pindata", pincheck);
                        editorr.commit();
                        SharedPreferences prefsss = getSharedPreferences("passwordcheck", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorrrr = prefsss.edit();
                        editorrrr.putString("passworddata", passwordcheck);
                        editorrrr.commit();


                        servicespBeans.clear();

                        for (int i=0; i< response.body().getRecharge().size(); i++) {
                            String NAME = response.body().getRecharge().get(i).getName();
                            String STATUS = response.body().getRecharge().get(i).getStatus();
                            String IMG = response.body().getRecharge().get(i).getIMG();
                            // A missing status is treated as "1". The entry is then skipped, and
                            // equalsIgnoreCase never runs on null.
                            if (STATUS == null) {
                                STATUS = "1";
                            }
                            if(STATUS.equalsIgnoreCase("0")){
                                // Each enabled service is inserted into the local database, and
                                // the returned row id is used to read it back as a bean. Adding at
                                // index 0 reverses the order: A, B, C from the server become C, B,
                                // A.
                                long idd = databaseHelper.insertdata(IMG, STATUS, NAME);
                                PinCheckPojo.RechargeBean ns = databaseHelper.getallservice(idd);
                                if (ns != null) {
                                    servicespBeans.add(0, ns);
                                }
                            }
                        }

                        billPaymentBeans.clear();
                        for (int j=0; j< response.body().getBillPayment().size(); j++) {
                            String NAMES = response.body().getBillPayment().get(j).getName();
                            String STATUSS = response.body().getBillPayment().get(j).getStatus();
                            String IMGS = response.body().getBillPayment().get(j).getIMG();
                            // Same null-status default and filter as the recharge loop, applied to
                            // the bill payment list.
                            if (STATUSS == null) {
                                STATUSS = "1";
                            }
                            if(STATUSS.equalsIgnoreCase("0")){
                                long idds = databaseHelper.insertbilldata(IMGS, STATUSS, NAMES);
                                PinCheckPojo.BillPaymentBean nss = databaseHelper.getallbill_service(idds);
                                if (nss != null) {
                                    billPaymentBeans.add(0, nss);
                                }
                            }
                        }

                        dmtBeans.clear();
                        for (int i=0; i< response.body().getDMT().size(); i++) {
                            String NAMESS = response.body().getDMT().get(i).getName();
                            String STATUSSS = response.body().getDMT().get(i).getStatus();
                            String IMGSS = response.body().getDMT().get(i).getIMG();
                            // Same null-status default and filter applied to the DMT list.
                            if (STATUSSS == null) {
                                STATUSSS = "1";
                            }
                            if(STATUSSS.equalsIgnoreCase("0")){
                                long iddss = databaseHelper.insertdmtdata(IMGSS, STATUSSS, NAMESS);
                                PinCheckPojo.DMTBean nsss = databaseHelper.getalldmt_service(iddss);
                                if (nsss != null) {
                                    dmtBeans.add(0, nsss);
                                }
                            }
                        }
                        // LoginActivity finishes after starting Dashboard, so pressing back from
                        // Dashboard does not return to the login form.
                        Intent intent = new Intent(LoginActivity.this, Dashboard.class);
                        startActivity(intent);
                        finish();
                    }
                    }
                }
            }

            @Override
            public void onFailure(Call<PinCheckPojo> call, Throwable t) {
                // On failure the user stays on the login screen, which the earlier success step
                // has already cleared.
                Snackbar snackbar = Snackbar
                        .make(checkbox, "Connection Time OUT!", Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        });
    }



    /**
     * Returns the telephony device ID. It falls back to Settings.Secure.ANDROID_ID when
     * TelephonyManager is missing, the call throws SecurityException, or the ID comes back empty.
     * signIn and otpcheck both send this value.
     */
    public String getDeviceIMEI() {
        String deviceUniqueIdentifier = null;
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        if (null != tm) {
            try {
                deviceUniqueIdentifier = tm.getDeviceId();
            } catch (SecurityException e) {
                // Without the phone-state permission the Android ID below is used.
            }
        }
        // Null and zero-length results both trigger the fallback, so an empty ID never reaches the
        // server from this branch.
        if (null == deviceUniqueIdentifier || 0 == deviceUniqueIdentifier.length()) {
            deviceUniqueIdentifier = Settings.Secure.getString(this.getContentResolver(),Settings.Secure.ANDROID_ID);
        }
        return deviceUniqueIdentifier;
    }
}
