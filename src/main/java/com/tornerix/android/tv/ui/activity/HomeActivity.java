/*
 * Activity that inflates the home layout through its binding and keeps the binding for callers.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tornerix.android.tw99gd.databinding.ActivityHomeBinding;

public class HomeActivity extends Activity {
    private ActivityHomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBinding returns null until onCreate reaches this line.
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
    }

    public ActivityHomeBinding getBinding() {
        return binding;
    }
}
