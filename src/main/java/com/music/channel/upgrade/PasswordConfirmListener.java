/*
 * Checks the text typed into the hidden password dialog and, on a match, opens the owner's version
 * type dialog; a wrong or blank entry just closes the dialog.
 */
package com.music.channel.upgrade;

import android.content.DialogInterface;
import android.widget.EditText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

class PasswordConfirmListener implements DialogInterface.OnClickListener {
    final PasswordClickListener parent;
    final EditText input;
    
    PasswordConfirmListener(PasswordClickListener clickListener, EditText editText) {
        this.parent = clickListener;
        this.input = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // trim() drops surrounding spaces, so an entry padded with spaces still matches.
        String p = this.input.getText().toString().trim();
        if (p != null && !p.equals("")) {
            // The expected password is today's date
            DateFormat format = new SimpleDateFormat("yyyyMMdd");
            // The format yields eight digits, year then month then day, taken in the device's
            // default time zone.
            String date = format.format(new Date(System.currentTimeMillis()));
            if (p.equals(date)) {
                this.parent.owner.showVersionTypeDialog();
            }
        }
    }
}
