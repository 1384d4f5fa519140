/*
 * ViewPager2 fragment adapter with two layouts, chosen by constructor. Built with a bundle, it
 * pages two tabs, the disease list and the history-taking page, and passes the bundle to both
 * through N. Built without one, it pages seven specialty tabs, and only the first tab, all
 * diseases, receives the arguments field, which is then null.
 */
package symptom;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.d_2;

import app.disease.fragments.AllDiseaseFragment;
import app.disease.fragments.GynecologyFragment;
import app.disease.fragments.MedicineFragment;
import app.disease.fragments.PediatricsFragment;
import app.disease.fragments.PsychiatryFragment;
import app.disease.fragments.SkinFragment;
import app.disease.fragments.SurgeryFragment;

public final class SymptomPagerAdapter extends d_2 {

    public final int mode;


    /**
     * The same Bundle instance is passed to every fragment that receives arguments.
     */
    public Bundle arguments;

    public SymptomPagerAdapter(FragmentActivity fa) {
        super(fa);
        // Mode 1 is the seven-tab layout; arguments stays null here.
        this.mode=1;
    }

    @Override
    public final int a() {
        switch (mode){
            case 0:
                return 2;
            default:
                return 7;
        }

    }

    public SymptomPagerAdapter(FragmentActivity fa, Bundle arguments){
        super(fa);
        this.mode=0;
        this.arguments=arguments;
    }

    @Override
    public final Fragment m(int position) {
        Fragment fragment;
        switch (mode){
            case 0:
                // Any position other than 0 gives the history page, so position 1 is
                // HistoryTakingFragment.
                if(position!=0){
                    fragment = new HistoryTakingFragment();
                }else{
                    fragment = new DiseaseListFragment();
                }
                fragment.N(arguments);
                break;
            default:
                switch (position){

                    case 0: {
                        fragment=new AllDiseaseFragment();
                        // Only the all-diseases tab gets the bundle; in this mode it is null
                        // unless the public field was assigned.
                        fragment.N(arguments);
                        break;
                    }
                    case 1:
                        fragment = new MedicineFragment();
                        break;
                    case 2:
                        fragment = new PsychiatryFragment();
                        break;
                    case 3:
                        fragment = new SurgeryFragment();
                        break;
                    case 4:
                        fragment = new GynecologyFragment();
                        break;
                    case 5:
                        fragment = new PediatricsFragment();
                        break;
                    // Position 6, and any position above it, falls back to SkinFragment.
                    default:
                        fragment = new SkinFragment();
                }

                break;
        }

        return fragment;
    }
}
