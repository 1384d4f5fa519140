/*
 * Handles taps on the main page's menu items, with action fixed at construction choosing what a
 * tap does. Actions 1 to 4 open the pharmacy, drugdetail, Disease and sym_main screens, and any
 * value other than 0 to 4 opens prescriptionmain.
 */
package app.update;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.syberix.doctor.c_mainpage.main;
import com.syberix.doctor.d_pharmacy.pharmacy;
import com.syberix.doctor.e_drug.drugdetail;
import com.syberix.doctor.f_symptom.sym_main;
import com.syberix.doctor.g_disease.Disease;
import com.syberix.doctor.h_prescription.prescriptionmain;

public final class MenuClickListener implements View.OnClickListener {

    public final int action;

    public final main activity;

    public MenuClickListener(main activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:

                // the card becomes visible from the third tap on
                activity.counter += 1;

                // The counter lives on the activity, so all action-0 listeners on it share the
                // count; once it reaches 3 the card is shown, each later tap sets it visible
                // again, and nothing here hides it.
                if (activity.counter > 2) {
                    activity.prescriptionCard.setVisibility(View.VISIBLE);
                }

                // The new count is toasted on every tap, including after the card appears.
                Toast.makeText(activity, Integer.toString(activity.counter), Toast.LENGTH_SHORT).show();

                break;
            case 1:
                activity.startActivity(new Intent(activity, pharmacy.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, drugdetail.class));
                break;
            case 3:
                activity.startActivity(new Intent(activity, Disease.class));
                break;
            case 4:
                activity.startActivity(new Intent(activity, sym_main.class));
                break;
            default:
                activity.startActivity(new Intent(activity, prescriptionmain.class));
        }
    }
}
