/*
 * Click handler for AppInfoDialog that adds a widget and then dismisses the dialog. If addWidget
 * throws, dismissal is skipped and a generic error toast shows instead.
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.Toast;

import com.obnedex.home.R;
import com.obnedex.home.ui.MessageToast;

class AddWidgetClickListener implements View.OnClickListener {
	final AppInfoDialog owner;
	AddWidgetClickListener(final AppInfoDialog owner){this.owner=owner;}
	
	public void onClick(View v) {
		try{
			owner.addWidget();
	    	owner.dismiss();
		}catch(Exception e){
			MessageToast.makeText(owner.getActivity(), owner.getString(R.string.msg_something_wrong), Toast.LENGTH_SHORT).show();
	    }
		
	}

}
