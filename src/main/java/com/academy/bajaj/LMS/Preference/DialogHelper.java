/*
 * Shows one progress dialog at a time through a single shared instance: dialogShow builds and
 * shows a new dialog that outside touches cannot close, updateTitle changes its message, and
 * dialogDismiss closes it. The two dialogShow overloads differ only in the message text.
 */
package com.academy.bajaj.LMS.Preference;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogHelper {
/**
 * Static, so shared by every caller; each dialogShow replaces it, and updateTitle and
 * dialogDismiss act on the latest one and expect it non-null, so a dialogShow call must come
 * first.
 */
static ProgressDialog progressDialog;
static DialogHelper dialogHelper=new DialogHelper();
Context context;

private DialogHelper(){

}

public static DialogHelper getInstance(){
        return dialogHelper;
        }

public static ProgressDialog getOngoingDialog(){
        return progressDialog;
        }


public void dialogShow(Context context){
        this.context=context;
        progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgress(0);
        progressDialog.show();
        }

public void updateTitle(String message){

        progressDialog.setMessage(message);
}

public void dialogShow(Context context,String message){
        this.context=context;
        progressDialog=new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgress(0);
        progressDialog.show();
        }

 /**
  * The isShowing check makes a call on an already closed dialog do nothing.
  */
 public void dialogDismiss(){
        if(progressDialog.isShowing())
        progressDialog.dismiss();
        }

}
