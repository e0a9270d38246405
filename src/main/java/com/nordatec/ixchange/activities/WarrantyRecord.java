/*
 * Screen showing a list view and an add-model button; onCreate inflates the layout, then binds
 * both views and the button's click handler, whose body is empty.
 */
package com.nordatec.ixchange.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordatec.ixchange.R;

public class WarrantyRecord extends AppCompatActivity {
    @BindView(R.id.listview_warranty_record_devices)
    ListView listView;
    @BindView(R.id.btn_add_model)
    Button btnAddModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warranty_record);
        // Must follow setContentView, because binding looks up the views by id in the inflated
        // layout.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_add_model)
    void setBtnAddModel() {
    }
}
