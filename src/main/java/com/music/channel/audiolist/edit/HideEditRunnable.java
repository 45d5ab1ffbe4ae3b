/*
 * Leaves edit mode after DeleteCallback reports a failed delete.
 */
package com.music.channel.audiolist.edit;

class HideEditRunnable implements Runnable {

	final DeleteCallback outer;
	
	HideEditRunnable(DeleteCallback outer){
		this.outer = outer;
	}
	
	@Override
	public void run() {
		outer.fragment.setEditMode(false);
	}
	
}
