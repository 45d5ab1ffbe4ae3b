/*
 * Leaves edit mode after a failed reorder; rows selected for deletion stay in the list.
 */
package com.music.channel.audiolist.edit;

class ReorderFailureRunnable implements Runnable {
	final ReorderCallback parent;
	
	ReorderFailureRunnable(ReorderCallback parent) {
		this.parent = parent;
    }

	@Override
	public void run() {
		parent.page.setEditMode(false);
	}
}
