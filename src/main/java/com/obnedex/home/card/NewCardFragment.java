package com.obnedex.home.card;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnedex.home.Home;
import com.obnedex.home.R;
import com.obnedex.home.cards.TutorialSixFragment;
import com.obnedex.home.ui.MessageToast;
import com.obnedex.home.utils.AppModel;
import com.obnedex.home.utils.AppPreferences;
import com.obnedex.home.utils.HomeUtils;
import com.obnedex.home.utils.ProVersionChecker;
import com.obnedex.home.utils.TrialManager;

import java.util.ArrayList;
import java.util.List;

import org.askerov.dynamicgrid.DynamicGridView;

/**
 * Card editor holding either an app grid or one widget. cardPinned is the card's own pin state,
 * separate from the base pinned flag, which onCreateView forces to false.
 */
public class NewCardFragment extends BaseCardFragment {
	
	DynamicGridView appGrid;
	private LinearLayout appLayout;
	private LinearLayout widgetButton;
	private EditText titleEdit;
	private RelativeLayout heightCardControl;
	private LinearLayout selectLayout;
	View hintView;
	
	boolean cardPinned=true;
	boolean cleared=false;
	boolean isNewCard=false;
	
	String cardTitle;
	
	boolean fromSavedCard;
	
	/**
	 * Both factories set isNewCard, so onDestroy never deletes a widget id for these cards.
	 */
	public static NewCardFragment newInstance(boolean pinned,String title,String id) {
		NewCardFragment f = new NewCardFragment();
		f.cardPinned=pinned;
		f.cardTitle=title;
		f.cardId=id;
		f.isNewCard=true;
        return f;
    }
	
	/**
	 * Reopens a saved widget card: fromSavedCard makes onStart resume widget cardId, so cardId
	 * must parse as an int.
	 */
	public static NewCardFragment newInstance(boolean pinned,String title,String id,int height) {
		NewCardFragment f = new NewCardFragment();
		f.cardPinned=pinned;
		f.cardTitle=title;
		f.cardId=id;
		f.fromSavedCard=true;
		f.isNewCard=true;
		f.cardHeight=height;
        return f;
    }
	
	/**
	 * Drops the entry at position from editorApps and fades the view, then rebuilds the grid 200 ms
	 * later so the fade can play. Any exception is swallowed.
	 */
	void removeAppView(View v, final int position){
		
		try{
		getHome().editorApps.remove(position);
		Animation fadeOut = AnimationUtils.loadAnimation(getHome(), android.R.anim.fade_out);
		v.startAnimation(fadeOut);
		
		new Handler().postDelayed(new Runnable() {
		  @Override
		  public void run() {
			 loadAppGrid(); 
		  }
		}, 200);
	  }catch(Exception e){}	
		
	}
	
	/**
	 * Sets the icon to match cardPinned; the flag keeps its value.
	 */
	void updatePinIcon(ImageButton button){
		if(cardPinned){
			button.setImageResource(R.drawable.ic_action_pinned2);
		}else{
			button.setImageResource(R.drawable.ic_nopinned);
		}
		
	}
	
	/**
	 * The hint shows only while hint 3 is unseen and the grid has apps; hintView is null before
	 * onCreateView.
	 */
	private void updateHintVisibility(){
		if(hintView!=null){
			if(!AppPreferences.getHint3(getHome())&&getHome().editorApps.size()!=0) {
				hintView.setVisibility(android.view.View.VISIBLE);
				hintView.setOnClickListener(new HideViewClickListener(this));
			}
			else hintView.setVisibility(android.view.View.GONE);
		}
	}
	
	/**
	 * A saved card, or one picking a widget, shows the widget with its height controls; otherwise
	 * the app grid is sized from the app count and column count.
	 */
	private void updateViewsForState(){
		if(fromSavedCard||getHome().pickingWidget){
			selectLayout.setVisibility(View.GONE);
			heightCardControl.setVisibility(View.VISIBLE);
			
			// Until createWidget sets cardId, the pick or configuration result adds the widget; a
			// known widget is resumed, which a restart shows once.
			if(cardId!=null)
				resumeWidget(Integer.valueOf(cardId));
			widgetContainer.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
			
		}else{
			widgetContainer.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			
			setGridHeight(appGrid,getHome().editorApps.size(),70,AppPreferences.getNumCol(getActivity()));
			
		}
		
	}
	
	private void onSaveClicked(){
		// Blank or whitespace-only titles are refused with a toast, and nothing is saved.
		final String titleToSave = titleEdit.getText().toString().trim();
		if(titleToSave.length()==0)
			MessageToast.makeMessage(getActivity(), getResources().getString(R.string.msg_insert_title_card)).show();
		else {
			saveCard();
			getHome().restoreDrawersAndCards();}
	}
	
	
	/**
	 * An empty widget container means an app card, otherwise a widget card.
	 */
	private void saveCard(){

		getHome().rightDrawerPending=true;
		
		//saving app
		if(widgetContainer.getChildCount()<=0)
		{
			
			// Apps are keyed by AppModel hash code, the same key saveAppList writes.
			final List<Integer> items = new ArrayList<Integer>();
			for(AppModel app:getHome().editorApps)
				{
				 items.add(app.hashCode());
				 Log.i("hash code", app.getLabel()+" "+app.hashCode());
				}
			
			AppPreferences.removeCard(getActivity(),cardTitle);
			// Must run before cardId is overwritten, since it looks up the old id.
			renameSavedCard();
			//new id
			cardId=titleEdit.getText().toString();
			
			AppPreferences.addCard(getHome(), cardId, cardPinned, false, items.toArray(new Integer[0]));	
			// Runs after cardId takes the new title, so the list is stored under that name.
			saveAppList();
		}
		//saving widget
		else{
			// A widget card keeps cardId as its widget id and stores the title and current height
			// beside it.
			AppPreferences.removeCard(getHome(),cardId);
			AppPreferences.addWidgetCard(getHome(),titleEdit.getText().toString(),cardId,cardPinned, false, cardLayout.getLayoutParams().height);
		}
		
		//remove old from pinned if not pinned
		if(!cardPinned) getHome().cardIds.remove(cardId);
		MessageToast.makeMessage(getActivity(),getString(R.string.msg_card_saved)).show();
	}
	
	//userful when the user saves an edited card
	private void renameSavedCard(){
		// Does nothing for a null id or an unchanged title. A renamed pinned card keeps its slot:
		// "Work" at index 2 renamed "Office" stays at 2. An unpinned card (-1) is not added.
		if(cardId!=null&&!cardId.equals(titleEdit.getText().toString())){
			int originalIndex=getHome().cardIds.indexOf(cardId);
			if(originalIndex!=-1){
				 getHome().cardIds.remove(cardId);
				 getHome().cardIds.add(originalIndex,titleEdit.getText().toString());
			 }
		}
	}
	
	/**
	 * launch intent to select widget
	 */
    final void showWidgetPicker() {
    	getHome().addingApps=false;
    	
    	//enable card height buttons
    	heightCardControl.setVisibility(View.VISIBLE);
    	
    	//show widget section
		widgetContainer.setVisibility(View.VISIBLE);
		gridView.setVisibility(View.GONE);
		
		launchWidgetPicker();
    }
    
    void launchWidgetPicker(){
    	
    	// pickingWidget is set after launch so that, on return, updateViewsForState takes the widget
    	// branch.
    	int widgetId = getHome().appWidgetHost.allocateAppWidgetId();
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        configureWidget(intent);
        startActivityForResult(intent, R.id.REQUEST_PICK_APPWIDGET);
        getHome().pickingWidget=true;
    }
    
    /**
     * Configure the Intent for Widget picking.
     * @param intent Intent for finding widgets
     */
    void configureWidget(Intent intent) {
        // Empty lists add no custom entries to the picker.
        ArrayList<AppWidgetProviderInfo> customInfo = new ArrayList<AppWidgetProviderInfo>();
        intent.putParcelableArrayListExtra(AppWidgetManager.EXTRA_CUSTOM_INFO, customInfo);
        ArrayList<Bundle> customExtras = new ArrayList<Bundle>();
        intent.putParcelableArrayListExtra(AppWidgetManager.EXTRA_CUSTOM_EXTRAS, customExtras);
    }


    /**
     * Writes prefs file cardId_apps with one entry per app, keyed by hash code with
     * package/class/iconId as the value. "order" holds hash codes joined with a trailing slash,
     * e.g. "12/34/". The loop count comes from editorApps but the items come from the grid
     * adapter, so the two must match.
     */
    public void saveAppList(){
    	
    	String order="";		
    	// Saving order in App drawer
		Log.d("ondestroy","saving app list in card "+cardId);
		SharedPreferences.Editor editor = getHome().getSharedPreferences(cardId+"_apps", Context.MODE_PRIVATE).edit();
		
					
				for (int i = 0; i < getHome().editorApps.size(); i++) {
					AppModel appInfo = (AppModel)appGrid.getAdapter().getItem(i);
					editor.putString(String.valueOf(appInfo.hashCode()), appInfo.getLaunchIntent().getComponent().getPackageName()+"/"+appInfo.getLaunchIntent().getComponent().getClassName()+"/"+appInfo.iconId);
					order+=appInfo.hashCode()+"/";
				}
				editor.putString("order", order);
		editor.commit();
		
		SharedPreferences.Editor editor2 = getHome().getSharedPreferences(cardId, Context.MODE_PRIVATE).edit();
		editor2.putBoolean("savedInstance",true);
		editor2.commit();
		
	}
    
	/**
	 * Builds a new adapter on each call. A non-empty list hides the select prompt and keeps the
	 * back stack.
	 */
	public void loadAppGrid(){
		updateHintVisibility();
		setGridHeight(appGrid,getHome().editorApps.size(),70,AppPreferences.getNumCol(getActivity()));
		appGrid.setAdapter(new AppItemAdapter(NewCardFragment.this, getHome(), getHome().editorApps,AppPreferences.getNumCol(getActivity())));
		if(getHome().editorApps.size()!=0) 
		{
			selectLayout.setVisibility(View.GONE);
			getHome().addingApps=true;

		}
		else selectLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//update visibility of text after adding app
		if(widgetContainer!=null&&widgetContainer.getChildCount()>0) selectLayout.setVisibility(View.GONE);
		else selectLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Without this, the fragment's onCreateOptionsMenu is never called.
		setHasOptionsMenu(true);
		// A new editor ends the modes an earlier one left, such as a cancelled widget pick.
		HomeUtils.resetState(getHome());
		super.onCreate(savedInstanceState);
		
	}
	
	//create custom menu
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	    inflater.inflate(R.menu.new_card, menu);
	    //remove extra's menu items
	    menu.findItem(R.id.play).setVisible(false);
	    menu.findItem(R.id.search).setVisible(false);
	    
	    // Extra app items use their list index as the menu id; null entries are skipped.
	    for(AppModel app:getHome().shortcuts)
	    	if(app!=null)
	    		menu.findItem(getHome().shortcuts.indexOf(app)).setVisible(false);
	    
	    //set parent menu
	    super.onCreateOptionsMenu(menu, inflater);
	    
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		layoutRes=R.layout.card_new_app;
		pinned=false;
		longClickEnabled=false;

		View view =  super.onCreateView(inflater, container, savedInstanceState);
		//check if widget container is empty to show text
		selectLayout = (LinearLayout) view.findViewById(R.id.select);
		heightCardControl =(RelativeLayout) view.findViewById(R.id.heightCardControl);
		hintView=view.findViewById(R.id.hint);
		
		updateHintVisibility();
		
		 widgetContainer = (LinearLayout) view.findViewById(R.id.widget);
	     // One AppWidgetHost is shared through Home and created on the first card view.
	     if (getHome().appWidgetHost == null) {
	         getHome().appWidgetHost = new AppWidgetHost(getHome(), R.id.APPWIDGET_HOST_ID);
	     }
	     
	     widgetButton = (LinearLayout) view.findViewById(R.id.widgetbtn);
		
	     widgetButton.setOnClickListener(new ActionClickListener(this));
	    
	    //pro
		if(ProVersionChecker.isProInstalled(getActivity())||TrialManager.isTrialActive(getActivity())){
			widgetButton.setVisibility(View.VISIBLE);
			view.findViewById(R.id.pro).setVisibility(View.GONE);
		}else{
			//hide widget button
			widgetButton.setVisibility(View.GONE);

			//button animation
			view.findViewById(R.id.pro).setVisibility(View.VISIBLE);
			view.findViewById(R.id.iconPro).setAnimation(
					AnimationUtils.loadAnimation(getHome(),
							R.anim.pro_anim));	
			final TextView proText = (TextView) view.findViewById(R.id.textpro);
			proText.setText(getString(R.string.lbl_unlock_widget));
			//message clicked
			view.findViewById(R.id.pro).setOnClickListener(
					new ProDialogClickListener(this));
		}
		
		//--app grid
		appLayout = (LinearLayout) view.findViewById(R.id.app);
		appLayout.setOnClickListener(new ShowListClickListener(this));
		
		appGrid = (DynamicGridView) view.findViewById(R.id.gridView1);
		loadAppGrid();
		appGrid.setOnItemClickListener(new ItemClickListener(this));
		appGrid.setOnItemLongClickListener(new ToggleLongClickListener(this));
		cardLayout.setOnClickListener(new ToggleClickListener(this));
		
		//load title
		titleEdit = (EditText) view.findViewById(R.id.title);
		if(cardTitle!=null) titleEdit.setText(cardTitle);
		
		//--pinned
		final ImageButton buttonPinned = (ImageButton) view.findViewById(R.id.imageButton1);
		// Syncs the pin icon with cardPinned before any click can change it.
		updatePinIcon(buttonPinned);
		buttonPinned.setOnClickListener(new RotateToggleClickListener(this,buttonPinned));
		
		//set increase/decrease size
		ImageButton increaseSize = (ImageButton) view.findViewById(R.id.increase);
		increaseSize.setOnClickListener(new GrowHeightClickListener(this));
		
		ImageButton reduceSize = (ImageButton) view.findViewById(R.id.reduce);
		reduceSize.setOnClickListener(new ShrinkHeightClickListener(this));
		
		//set action bar visible
		getHome().getActionBar().show();
		
		return view;
	}

	public void onDestroy() {	
		getHome().pickingWidget=false;
		
		// Only a card made by the no-arg constructor deletes its widget id, and only after clear
		// or a dismissal. cardId must parse as an int.
		if(!isNewCard)
		if((dismissed==true||cleared)&&getHome().appWidgetHost!=null&&cardId!=null)
		 {getHome().appWidgetHost.deleteAppWidgetId(Integer.parseInt(cardId));
		 Log.i("delete widget", "removing not saved widget");}
		
		super.onDestroy();

	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case R.id.save:
	        	// New app cards save freely; saved widget cards and widget picks need pro or a trial.
	        	if(!fromSavedCard&&!getHome().pickingWidget)
	        		onSaveClicked();
	        	else{
	        		if(ProVersionChecker.isProInstalled(getActivity())||TrialManager.isTrialActive(getActivity()))
	        			onSaveClicked();
	        		else proDialog.show(getFragmentManager(), "dialogPro");
	        	}
	        	break;
	        case R.id.clear:
	        	cleared=true;
	        	// A new card clears by rebuilding everything; otherwise this fragment is swapped
	        	// for a blank one in R.id.frame.
	        	if(isNewCard)
	        		getHome().restoreDrawersAndCards();
	        	else{
		        	getFragmentManager().beginTransaction().remove(this).commit();
		        	//replace with new card; its grid starts empty, as this card's onStop runs only after it
		        	getHome().editorApps.clear();
		        	getFragmentManager().beginTransaction().add(R.id.frame,new NewCardFragment(), "newcard").commit();
	        	}
	        	break;
	        default:
	            break;
	    }

	    // Every item also reaches the base handler, including handled ones.
	    return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onStart() {
		
		//show tutorial if not seen yet
		if(!AppPreferences.getTutorial2(getActivity())){ 
			// The tutorial is shown until onStop marks tutorial 2 as seen.
			getFragmentManager().beginTransaction().add(R.id.frame,new TutorialSixFragment()).addToBackStack(Home.tutorialTag).commit();
		}
		
		// appWidgetHost is set in onCreateView, which runs before onStart.
		getHome().appWidgetHost.startListening();
		
		super.onStart();
		// Runs after super.onStart so that the pickingWidget flag set by launchWidgetPicker is honoured.
		updateViewsForState();
		
	}
	
	
	@Override
	public void onStop() {
		
		// editorApps is cleared on every stop, so unsaved app picks are lost.
		getHome().addingApps=false;
		
		//clear widgets
		getHome().editorApps.clear();
		
		// The first stop marks the tutorial seen and refreshes Home state once.
		if(!AppPreferences.getTutorial2(getActivity())){
			AppPreferences.setTutorial2(getActivity());
			HomeUtils.resetState(getHome());
			HomeUtils.refreshState(getHome());
		}
		
		super.onStop();
	}
	
}
