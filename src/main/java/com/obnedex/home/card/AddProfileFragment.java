/*
 * Builds a card for saving the currently selected home cards as a named profile. newInstance
 * stores the profile's existing name, or null for a new one, and onCreateView fills the name field
 * with it. The view also opens the card list in the right drawer and marks it pending. The Save
 * menu item checks the pro or trial status and a non-blank name before saveProfile writes the card
 * ids to AppPreferences. After saving, the fragment clears the selection, removes itself and asks
 * the home to restore its drawers and cards. onStart and onStop share the tutorial preference, so
 * the tutorial card is shown until the first onStop records it as seen.
 */
package com.obnedex.home.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obnedex.home.Home;
import com.obnedex.home.R;
import com.obnedex.home.cards.TutorialNineFragment;
import com.obnedex.home.ui.MessageToast;
import com.obnedex.home.utils.AppPreferences;
import com.obnedex.home.utils.ProVersionChecker;
import com.obnedex.home.utils.TrialManager;

public class AddProfileFragment extends BaseCardFragment {

    View textButton;
    View hintView;
    EditText nameInput;
    /**
     * Stays null for a new profile; saveProfile compares it with the typed name to decide between
     * overwriting and renaming.
     */
    String originalName = null;

    public static AddProfileFragment newInstance(String name){
        AddProfileFragment f = new AddProfileFragment();
        f.originalName = name;
        return f;
    }


    private void saveProfile() {

        // Joins the ids with a trailing separator, so cardIds [a, b] becomes "a;b;" and an empty
        // selection becomes "".
        StringBuilder sb = new StringBuilder();
        for(String id : getHome().cardIds){
            sb.append(id);
            sb.append(";");
        }

        // When the trimmed name equals the original, the value is overwritten under that key.
        // Otherwise the old entry is removed and the ids are stored under the new name as typed.
        if(nameInput.getText().toString().trim().equals(originalName)){
            AppPreferences.setProfileValue(getActivity(), originalName, sb.toString());

        }else{
            AppPreferences.removeProfile(getActivity(), originalName);
            AppPreferences.setProfileValue(getActivity(), nameInput.getText().toString(), sb.toString());
        }

        // Clears the selection and removes this card before the restore, so the restored cards no
        // longer include it.
        getHome().cardIds.clear();
        getFragmentManager().beginTransaction().remove(this).commit();
        getHome().clearOnRefresh = false;
        getHome().restoreOnResume = false;
        getHome().restoreDrawersAndCards();

        MessageToast.makeMessage(getActivity(), getString(R.string.msg_profile_saved)).show();
    }

    public void updateHintVisibility(){

        // hintView is null until onCreateView runs, so earlier calls do nothing.
        if(hintView != null){

            // The hint stays hidden once dismissed, because HintClickListener stores that
            // preference, and also while no card is selected.
            if(AppPreferences.getHintP(getHome()) || getHome().cardIds.size() == 0)
                hintView.setVisibility(View.GONE);
            else{
                hintView.setVisibility(View.VISIBLE);
                hintView.setOnClickListener(new HintClickListener(this));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_profile, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Set before the base onCreateView, whose returned root is searched below for the hint,
        // name and text views.
        layoutRes = R.layout.card_add_profile;
        pinned = false;
        longClickEnabled = false;

        View root = super.onCreateView(inflater, container, savedInstanceState);

        hintView = root.findViewById(R.id.hint);
        updateHintVisibility();

        nameInput = (EditText) root.findViewById(R.id.profile);

        if(originalName != null) nameInput.setText(originalName);

        textButton = root.findViewById(R.id.text);
        textButton.setOnClickListener(new ScrollClickListener(this));

        ((DrawerSettingsFragment)getFragmentManager()
                .findFragmentById(R.id.right_drawer)).showCardList();

        getHome().rightDrawerPending = true;

        // Without the pro version or an active trial, the pro dialog appears as soon as the card
        // opens; Save checks the same condition again.
        if(!ProVersionChecker.isProInstalled(getActivity()) && !TrialManager.isTrialActive(getActivity()))
            proDialog.show(getFragmentManager(), "dialogPro");


        return root;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.clear:
                // Passing null reopens the card as a new, unnamed profile.
                getHome().showAddProfile(null);
                break;
            case R.id.save:
                if(!ProVersionChecker.isProInstalled(getActivity()) && !TrialManager.isTrialActive(getActivity()))
                    proDialog.show(getFragmentManager(), "dialogPro");
                else if(nameInput.getText().toString().trim().length() > 0)
                    saveProfile();
                else
                    MessageToast.makeMessage(getActivity(), getString(R.string.msg_insert_title_profile)).show();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void onStart() {

        // The tutorial card is added on the back stack under Home.tutorialTag, so Back removes it.
        if(!AppPreferences.getTutorialP(getActivity()))
            getFragmentManager().beginTransaction().add(R.id.frame, new TutorialNineFragment())
            .addToBackStack(Home.tutorialTag).commit();

        super.onStart();
    }

    @Override
    public void onStop() {

        if(!AppPreferences.getTutorialP(getActivity())) AppPreferences.setTutorialP(getActivity());

        getHome().clearOnRefresh = false;

        super.onStop();
    }


}
