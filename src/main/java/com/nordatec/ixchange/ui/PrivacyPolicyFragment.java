/*
 * Inflates two buttons and wires them to the host activity. Accepting casts requireActivity() to
 * Splash, so this fragment may only be hosted by that activity.
 */
package com.nordatec.ixchange.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.nordatec.ixchange.activities.Splash;
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.databinding.FragmentPrivacyPolicyBinding;

/**
 * The privacy policy shown on the first start. Accepting stores the answer and goes on with the
 * start-up; declining closes the app.
 */
public class PrivacyPolicyFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPrivacyPolicyBinding binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false);
        binding.btnAccept.setOnClickListener(v -> {
            // The answer is saved before the fragment goes away; writeValue applies it in the
            // background, and reads see it at once.
            iXchangeApplication.sharedPref.writeValue("IS_PRIVACY_POLICIES_ACCEPTED", true);
            // commit() runs the removal later on the main thread, so the fragment is still
            // attached when initBlue is called on the next line.
            requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            ((Splash) requireActivity()).initBlue();
        });
        // Declining saves nothing, so the policy is asked again on the next start.
        binding.btnDecline.setOnClickListener(v -> requireActivity().finish());
        return binding.getRoot();
    }
}
