/*
 * Uninstalls the dialog's app by package name through AppInfoDialog.uninstallApp, then dismisses
 * the dialog. An exception skips the remaining step and shows a short error toast.
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.Toast;

import com.obnedex.home.R;
import com.obnedex.home.ui.MessageToast;

class CancelClickListener implements View.OnClickListener {
	final AppInfoDialog owner;
	CancelClickListener(final AppInfoDialog owner){this.owner=owner;}

	public void onClick(View v) {
		try{
			owner.uninstallApp(owner.getActivity(),owner.app.getPackageName());
	    	owner.dismiss();
		}catch(Exception e){
			MessageToast.makeText(owner.getActivity(), owner.getString(R.string.msg_something_wrong), Toast.LENGTH_SHORT).show();
	    }
	}

}
