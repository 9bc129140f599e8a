/*
 * Shows the dispatch list as five AllotFragment tabs that share one frame and are switched by a
 * RadioGroup. InitFragment creates all five once, each with a "type" argument of 0, 1, 2, 3 or -1,
 * and adds them in one transaction. ShowFragment then hides all five and shows only the chosen
 * one. The radio listener maps each button id to its fragment, and onCreate opens the first tab.
 */
package org.renrenia.tianliapplication.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.RadioGroup;

import org.renrenia.tianliapplication.Fragment.AllotFragment;
import org.renrenia.tianliapplication.R;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 派遣列表
 */
public class AllotListActivity extends BaseActivity {


    @ViewInject(R.id.allot_rg)
    RadioGroup allot_rg;
    /**
     * These are null until InitFragment runs, and ShowFragment hides every one of them, so
     * InitFragment must run before any tab switch.
     */
    AllotFragment fragment_0;
    AllotFragment fragment_1;
    AllotFragment fragment_2;
    AllotFragment fragment_3;
    AllotFragment fragment_4;
    FragmentManager fm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No fragments are restored: InitFragment adds the five tabs anew each time.
        super.onCreate(null);
        setContentView(R.layout.activity_allot_list);

        setTitle(true, "派遣列表");
        // Injection fills allot_rg, so it has to happen before the listener is attached on the
        // next line.
        x.view().inject(this);

        allot_rg.setOnCheckedChangeListener(listener);
        // fm must be set before InitFragment and ShowFragment, because both start their
        // transactions from it.
        fm = getFragmentManager();

        InitFragment();

        // All five fragments were just added to the same frame. This call hides the other four so
        // that only the first tab is visible.
        ShowFragment(fragment_0);

    }


    /**
     * Each radio button id maps to one fragment. A checked id not listed here leaves the current
     * tab showing.
     */
    RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            switch (checkedId) {
                case R.id.rb_0:
                    ShowFragment(fragment_0);
                    break;
                case R.id.rb_1:
                    ShowFragment(fragment_1);
                    break;
                case R.id.rb_2:
                    ShowFragment(fragment_2);
                    break;
                case R.id.rb_3:
                    ShowFragment(fragment_3);
                    break;
                case R.id.rb_4:
                    ShowFragment(fragment_4);
                    break;
            }
        }
    };

    private void InitFragment() {
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle bundle_0 = new Bundle();
        bundle_0.putInt("type", 0);
        Bundle bundle_1 = new Bundle();
        bundle_1.putInt("type", 1);
        Bundle bundle_2 = new Bundle();
        bundle_2.putInt("type", 2);
        Bundle bundle_3 = new Bundle();
        bundle_3.putInt("type", 3);
        Bundle bundle_4 = new Bundle();
        // The fifth tab is given type -1 rather than 4, and that value is what AllotFragment
        // receives for it.
        bundle_4.putInt("type", -1);


        fragment_0 = new AllotFragment();
        fragment_0.setArguments(bundle_0);
        fragment_1 = new AllotFragment();
        fragment_1.setArguments(bundle_1);
        fragment_2 = new AllotFragment();
        fragment_2.setArguments(bundle_2);
        fragment_3 = new AllotFragment();
        fragment_3.setArguments(bundle_3);
        fragment_4 = new AllotFragment();
        fragment_4.setArguments(bundle_4);

        // All five share allot_frame, so only their hidden or shown state decides which one the
        // user sees.
        transaction.add(R.id.allot_frame, fragment_0);
        transaction.add(R.id.allot_frame, fragment_1);
        transaction.add(R.id.allot_frame, fragment_2);
        transaction.add(R.id.allot_frame, fragment_3);
        transaction.add(R.id.allot_frame, fragment_4);
        transaction.commit();

    }

    /**
     * Hiding all five and showing the target in one transaction means exactly one tab is visible
     * after each switch, whichever one was visible before.
     */
    private void ShowFragment(Fragment fragment) {
        FragmentTransaction transaction = fm.beginTransaction();

        transaction.hide(fragment_0);
        transaction.hide(fragment_1);
        transaction.hide(fragment_2);
        transaction.hide(fragment_3);
        transaction.hide(fragment_4);

        transaction.show(fragment).commit();
    }

}
