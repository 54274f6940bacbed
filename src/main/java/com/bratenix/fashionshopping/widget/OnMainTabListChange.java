package com.bratenix.fashionshopping.widget;

/**
 * mainpage tab listview change listener
 */
public interface OnMainTabListChange {

	/**
	 * Receives the index of the tapped row in TitleListWindow.
	 */
	void mainListViewTabChange(int position);

}
