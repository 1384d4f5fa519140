/*
 * Shows one drug's details as nine text fields. onCreate blocks screenshots, takes the name extra,
 * looks up the drugdetail row whose gen equals that name ignoring letter case, and copies the
 * row's values by position into the nine TextViews.
 */
package com.syberix.doctor.e_drug;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.syberix.doctor.R;

import e.q;

import java.util.ArrayList;

import data.DatabaseHelper;

public class drugdetail_individual extends q {

    // Set Up Variable
    public DatabaseHelper database;

    /**
     * Needs an intent with extras; the name is bound as a query parameter rather than written into
     * the SQL text, and String.valueOf sends a null name as the text "null".
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Create drug individual
        super.onCreate(savedInstanceState);

        // Apply flag
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Set Content View
        setContentView(R.layout.activity_drugdetail_individual);

        // Get Data Of String
        String gen = getIntent().getExtras().getString("name");

        // Database connection
        database = DatabaseHelper.getInstance(this);

        // Prepare Query String
        String query = "SELECT * FROM drugdetail WHERE gen = ? COLLATE NOCASE";

        // Get Data
        ArrayList<String> drug = database.queryRow(query, new String[]{String.valueOf(gen)});

        // Drug Name
        TextView drugnametxt = findViewById(R.id.drugnametxt);
        // Values are placed by position, 0 to 8, so the table's column order decides which text
        // lands in which field; a row list with fewer than nine values throws
        // IndexOutOfBoundsException at the first missing index, leaving later fields unset.
        drugnametxt.setText(drug.get(0));

        // Action
        TextView actiontxt = findViewById(R.id.actiontxt);
        actiontxt.setText(drug.get(1));

        // Adult Dose
        TextView adultdosetxt = findViewById(R.id.adultdosetxt);
        adultdosetxt.setText(drug.get(2));

        //Child Dose
        TextView childdosetxt = findViewById(R.id.childdosetxt);
        childdosetxt.setText(drug.get(3));

        //Renal Dose
        TextView renaldosetxt = findViewById(R.id.renaldosetxt);
        renaldosetxt.setText(drug.get(4));

        //Contraindication
        TextView contraindicationtxt = findViewById(R.id.contraindicationtxt);
        contraindicationtxt.setText(drug.get(5));

        //Side Effect
        TextView sideeffecttxt = findViewById(R.id.sideeffecttxt);
        sideeffecttxt.setText(drug.get(6));

        //precaution
        TextView precautiontxt = findViewById(R.id.precautiontxt);
        precautiontxt.setText(drug.get(7));

        //Interaction
        TextView interactiontxt = findViewById(R.id.interactiontxt);
        interactiontxt.setText(drug.get(8));
    }
}
