/*
 * Fills its spinners from array resources: picking a type loads the matching unit list into both
 * the from and to spinners. A tap on convert chooses LengthStrategy or WeightStrategy by the same
 * type position, then passes the two selected unit names and the parsed value to Convert and
 * prints the result. onCreate stores the activity in a static field, and getInstance returns null
 * until that has run.
 */
package com.business.starcement.starstellar;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.business.starcement.unitconverter.LengthStrategy;
import com.business.starcement.unitconverter.Strategy;
import com.business.starcement.unitconverter.WeightStrategy;

import java.text.DecimalFormat;

/**
 * Converts a value between two length or two weight units. The strategies read the unit names
 * through getInstance(), the running converter.
 */
public class UnitConverter extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    /**
     * Set in onCreate and never cleared here, so it holds the most recently created converter.
     */
    private static UnitConverter instance;
    LinearLayout linearBack, linearConvert;
    Spinner sp_type, sp_from, sp_to;
    EditText txtValue;
    TextView txtResult;

    public static UnitConverter getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_converter);
        instance = this;

        linearBack = (LinearLayout) findViewById(R.id.linearBack);
        linearConvert = (LinearLayout) findViewById(R.id.convert_button);
        sp_type = (Spinner) findViewById(R.id.spinnerType);
        sp_from = (Spinner) findViewById(R.id.spinnerFrom);
        sp_to = (Spinner) findViewById(R.id.spinnerTo);
        txtValue = (EditText) findViewById(R.id.editValue);
        txtResult = (TextView) findViewById(R.id.txtResult);

        linearBack.setOnClickListener(this);
        linearConvert.setOnClickListener(this);
        // The unit spinners stay empty until onItemSelected fills them; the type spinner calls it
        // once it lays out its first selection, position 0.
        sp_type.setAdapter(ArrayAdapter.createFromResource(this, R.array.unit_types, android.R.layout.simple_spinner_dropdown_item));
        sp_type.setOnItemSelectedListener(this);
    }

    /**
     * Position 0 of the type spinner is length, 1 is weight.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any position other than 0 takes the weight units, so a third type added to unit_types
        // would also get weight units.
        int units = position == 0 ? R.array.length_units : R.array.weight_units;
        sp_from.setAdapter(ArrayAdapter.createFromResource(this, units, android.R.layout.simple_spinner_dropdown_item));
        sp_to.setAdapter(ArrayAdapter.createFromResource(this, units, android.R.layout.simple_spinner_dropdown_item));
        // Clears the old result, which would otherwise label units of the previous type.
        txtResult.setText("");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {
        // Back only finishes the activity; nothing is saved.
        if (v == linearBack) {
            finish();
        }
        if (v == linearConvert) {
            // The text is trimmed first, so input made only of spaces counts as empty and gets the
            // toast.
            String value = txtValue.getText().toString().trim();
            if (value.length() == 0) {
                Toast.makeText(this, "Please Enter Value", Toast.LENGTH_SHORT).show();
                return;
            }
            // Chosen from the type spinner's current position, which keeps it in step with the
            // unit lists that onItemSelected loaded.
            Strategy strategy = sp_type.getSelectedItemPosition() == 0 ? new LengthStrategy() : new WeightStrategy();
            double result = strategy.Convert(sp_from.getSelectedItem().toString(), sp_to.getSelectedItem().toString(), Double.parseDouble(value));
            // The pattern keeps up to six decimals and drops trailing zeros: 2.5 shows as 2.5 and
            // one third as 0.333333. The typed text is echoed as entered, so an input of 2 with a
            // result of 2000 reads "2 <from> = 2000 <to>".
            txtResult.setText(value + " " + sp_from.getSelectedItem() + " = " + new DecimalFormat("0.######").format(result) + " " + sp_to.getSelectedItem());
        }
    }
}
