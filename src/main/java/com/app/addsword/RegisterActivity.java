package com.app.addsword;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: hosts the sign-in, sign-up and confirmation screens.
 */
public class RegisterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity only sets its layout; the screens' own code decides what shows.
        setContentView(R.layout.activity_register);
    }
}
