/*
 * Shows a single-choice list of languages, each with an icon, with the first entry checked by
 * default. Tapping a row checks it through the adapter and shows a toast naming the choice. The
 * toolbar's back button closes the screen, and its title shows the stored current device name.
 */
package com.nordatec.ixchange.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordatec.ixchange.R;
import com.nordatec.ixchange.adapter.SingleChoiceAdapter;
import com.nordatec.ixchange.application.iXchangeApplication;

import java.util.ArrayList;
import java.util.List;

/**
 *language menu list activity
 */
public class Language extends AppCompatActivity {
    @BindView(R.id.Toolbar_Top)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Not bound through ButterKnife; initList looks it up after setContentView has run.
     */
    ListView listView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languagesinglechoice);
        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // Falls back to "iXchange" when no CurrentDeviceName has been stored.
        toolbarTitle.setText(iXchangeApplication.sharedPref.readValue("CurrentDeviceName","iXchange"));

        initList() ;
    }

    void initList() {
        listView = findViewById(R.id.listView);
        // data and iconList are parallel lists: the label at index i is drawn with the icon at
        // index i, so entries must be added in pairs and in the same order.
        List<String> data = new ArrayList<>() ;
        List<Integer> iconList = new ArrayList<>();
        iconList.add(R.drawable.ic_english);
        data.add(getString(R.string.english_default)) ;
        iconList.add(R.drawable.ic_chiness);
        data.add(getString(R.string.chinese_simple)) ;
        iconList.add(R.drawable.ic_chiness);
        data.add(getString(R.string.chinese_traditional)) ;

        iconList.add(R.drawable.ic_philiphine);
        data.add(getString(R.string.philippine_language)) ;
        iconList.add(R.drawable.ic_turkish);
        data.add(getString(R.string.greek_language)) ;
        iconList.add(R.drawable.ic_italian);
        data.add(getString(R.string.italian_language)) ;

        SingleChoiceAdapter adapter =    new SingleChoiceAdapter(this, data, iconList) ;
        // Row 0 is the English entry added first, so reordering the additions changes which
        // language starts checked.
        adapter.setDefaultCheckedItemPosition(0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same data list the adapter was built from, so
                // data.get(position) names the tapped row; for example, position 0 gives the
                // English label.
                adapter.check(position);
                Toast.makeText(getApplicationContext(), "select language: " + data.get(position), Toast.LENGTH_SHORT).show();
            }
        });

    }

}
