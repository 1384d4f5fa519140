/*
 * Handles Google sign-in and passes the result to FirebaseAuth. onCreate builds the sign-in
 * options from the library defaults plus the app's web client ID, creates signInClient and wires
 * the button, and starts a background thread on a first launch. The result returns through
 * onActivityResult under RC_SIGN and, on success, becomes a credential handed to firebaseAuth.
 * onStart opens a_wait instead whenever firebaseAuth.f is already set.
 */
package com.syberix.doctor.a_login;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.i_2;
import androidx.appcompat.widget.c_2;

import b6.o_2;

import com.syberix.doctor.R;
import com.syberix.doctor.b_wait.a_wait;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import e.q;

import g8.x_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import listener.TaskCompleteListener;

import p3.a_2;
import p3.b_2;

public class a_login extends  q{
    public a_2 signInClient;
    /**
     * Set first in onCreate, which runs before onStart and onActivityResult, so both can read it
     * without a null check.
     */
    public FirebaseAuth firebaseAuth;
    /**
     * Only results under this request code are handled; any other code is only passed to super.
     */
    final static int RC_SIGN =9001;
    @Override
    //login page activity_login1
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login1);

        firebaseAuth = FirebaseAuth.getInstance();


        // A missing key reads as true, so a fresh install counts as a first launch.
        SharedPreferences sharedPreferences = getSharedPreferences("check_first_launching", Context.MODE_PRIVATE);
        boolean firstRun = sharedPreferences.getBoolean("FIRST_LAUNCH_KEY", true);

        if (firstRun) {


            // Create and start a new thread
            new Thread(new i_2(this)).start();


        }



/////////////////login//////
        // Views
        SignInButton signInButton=findViewById(R.id.button101);//sign in




        //option request
        signInButton.setSize(1);
        // Default sign-in options plus the e-mail scope and an ID token for the web client
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.n;
        x_2.k(defaultOptions);
        // A mutable copy of the default scopes, so scopes can be added and removed without
        // changing the shared defaults.
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.b);
        boolean serverAuthCodeRequested = defaultOptions.e;
        boolean forceCodeForRefreshToken = defaultOptions.i;
        Account account = defaultOptions.c;
        String hostedDomain = defaultOptions.k;
        HashMap extensions = GoogleSignInOptions.i(defaultOptions.l);
        String logSessionId = defaultOptions.m;
        String webClientId = getString(R.string.default_web_client_id);
        x_2.h(webClientId);
        String existingClientId = defaultOptions.j;
        // Fails when the defaults already carry a server client ID that differs from the app's web
        // client ID; a null or equal ID passes.
        x_2.d("two different server client ids provided", existingClientId == null || existingClientId.equals(webClientId));
        scopes.add(GoogleSignInOptions.o);
        // When scope r is present, scope q is dropped so the two are not requested together.
        if (scopes.contains(GoogleSignInOptions.r)) {
            Scope liteScope = GoogleSignInOptions.q;
            if (scopes.contains(liteScope)) {
                scopes.remove(liteScope);
            }
        }
        // The scope added above makes the set non-empty, so this test holds and p is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.p);
        }
        // Only the scope list, the web client ID and the fixed true argument are new; the other
        // values are carried over from the defaults.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, serverAuthCodeRequested,
                forceCodeForRefreshToken, webClientId, hostedDomain, extensions, logSessionId);





        signInClient=new a_2(this,gso);


//click listner, button
        signInButton.setOnClickListener(new c_2(2,this,signInButton));


/////////////////
    }



    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==RC_SIGN){
            // Build the sign-in result from the returned intent
            b_2 signInResult;
            // With no intent there is no account, so the result carries Status.k.
            if (data == null) {
                signInResult = new b_2(null, Status.k);
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signedInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                // Without an account the returned status is kept, or Status.k if there was none;
                // with an account the status is Status.i whatever the extra held.
                if (signedInAccount == null) {
                    signInResult = new b_2(null, status != null ? status : Status.k);
                } else {
                    signInResult = new b_2(signedInAccount, Status.i);
                }
            }
            Task<GoogleSignInAccount> task;
            // Success needs a status whose h() holds and an account; any other case becomes a
            // failed task with an exception built from the status.
            if (signInResult.a.h() && signInResult.b != null) {
                task = Tasks.forResult(signInResult.b);
            } else {
                task = Tasks.forException(a4.b_2.i(signInResult.a));
            }

            try{
                // getResult rethrows a j_2 failure for the catch below; a failure of another type
                // surfaces as a RuntimeExecutionException.
                GoogleSignInAccount account=task.getResult(com.google.android.gms.common.api.j_2.class);
                o_2 credential=new o_2(account.c,null);
                // The listener gets code 7 and is tied to this activity's lifecycle.
                firebaseAuth.c(credential).addOnCompleteListener(this,new TaskCompleteListener(this,7));

            }catch (com.google.android.gms.common.api.j_2 e){
                Toast.makeText(this,"Google Sign in Failed "+e,Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public final void onStart(){
        super.onStart();
        // finish removes this screen, so Back from a_wait does not return here.
        if(firebaseAuth.f!=null){
            startActivity(new Intent(this,a_wait.class));
            finish();
        }
    }
}
