/*
 * Keeps emoji out of the sound device name field by comparing each edit against a snapshot taken
 * just before it. On an emoji insertion it writes the snapshot back, puts the caret back where it
 * was, and shows a toast.
 */
package com.music.channel.menu;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.music.channel.R;
import com.music.channel.utils.DisplayUtils;

/**
 * Rejects an insertion by restoring the previous text whenever DisplayUtils.containsEmoji returns
 * true for the inserted span.
 */
class RenameEmojiFilterWatcher implements TextWatcher {
    final RenameSoundDeviceMenu owner;

    /**
     * Snapshot from beforeTextChanged: the caret end and the whole text. The inserted span is read
     * starting at cursorPosition.
     */
    private int cursorPosition;
    private String previousText;
    /**
     * While set, the next edit is treated as the restoring setText: beforeTextChanged keeps the
     * snapshot and onTextChanged only clears the flag.
     */
    private boolean suppressChange;

    RenameEmojiFilterWatcher(RenameSoundDeviceMenu owner) {
        super();
        this.owner = owner;
        cursorPosition = 0;
        previousText = null;
        suppressChange = false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (suppressChange) {
            suppressChange = false;
            return;
        }
        // Deletions and replacements have before above zero and are never checked. Example:
        // inserting one char at caret 5 checks the span from 5 to 6.
        if (before == 0) {
            if (count != 0) {
                System.out.println(count);
                CharSequence newString = s.subSequence(cursorPosition, cursorPosition + count);

                boolean isOk = !DisplayUtils.containsEmoji(newString.toString());
                if (!isOk) {
                    // Restore the text as it was before the insertion
                    suppressChange = true;
                    owner.nameEditText.setText(previousText);
                    owner.nameEditText.invalidate();
                    // !! Important to keep cursor position
                    owner.nameEditText.setSelection(cursorPosition);
                    Toast.makeText(owner.context, R.string.not_support_biao_qing, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (suppressChange) {
            return;
        }
        cursorPosition = owner.nameEditText.getSelectionEnd();
        previousText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // unused, mandatory callback from TextWatcher interface
    }
}
