/*
 * Binds a SignUp activity to its form. Six text inputs are looked up and cast into the activity's
 * fields. The confirm button is stored as a Button and is also given a debounced click listener
 * that calls setBtnSignUp. unbind clears those seven fields and detaches the listener, and a
 * second call to it throws.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class SignUp_ViewBinding implements Unbinder {

    private SignUp target;
    private View confirmButtonView;

    public SignUp_ViewBinding(SignUp activity) {

        this(activity, activity.getWindow().getDecorView());
    }

    public SignUp_ViewBinding(SignUp target, View source) {

        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_signup_name, "field 'etName'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_signup_email, "field 'etEmail'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_signup_address, "field 'etAddress'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_signup_number, "field 'etNumber'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_signup_password, "field 'etPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_signup_conf_password, "field 'etConfirmPassword'", EditText.class);

        // The button is fetched once as a plain View and then cast for the field. The uncast
        // reference is kept here so unbind can remove the listener.
        View view = Utils.findRequiredView(source, R.id.btn_signup_confirm, "field 'btnSignUp' and method 'setBtnSignUp'");
        target.btnSignUp = Utils.castView(view, R.id.btn_signup_confirm, "field 'btnSignUp'", Button.class);
        confirmButtonView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBtnSignUp();
            }
        });
    }

    @Override
    public void unbind() {

        SignUp target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");

        }
        // Nulling this.target first means that any later unbind call fails the guard above.
        this.target = null;

        target.etName = null;
        target.etEmail = null;
        target.etAddress = null;
        target.etNumber = null;
        target.etPassword = null;
        target.etConfirmPassword = null;
        target.btnSignUp = null;

        // Dropping the listener releases the anonymous object that captured the activity.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
