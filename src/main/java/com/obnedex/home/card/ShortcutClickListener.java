/*
 * Opens the dialog's app by package name through Home.openApp, then dismisses the dialog. The
 * activity is cast to Home; a failed cast or open skips dismissal and shows an error toast.
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.Toast;

import com.obnedex.home.Home;
import com.obnedex.home.R;
import com.obnedex.home.ui.MessageToast;

class ShortcutClickListener implements View.OnClickListener {
	final AppInfoDialog owner;
	ShortcutClickListener(final AppInfoDialog owner){this.owner=owner;}

	public void onClick(View v) {
		try{
			((Home)owner.getActivity()).openApp(owner.app.getPackageName());
	    	owner.dismiss();
		}catch(Exception e){
			MessageToast.makeText(owner.getActivity(), owner.getString(R.string.msg_something_wrong), Toast.LENGTH_SHORT).show();
	    }
		
	}

}
