/*
 * Answers whether the action bar shows a logo, always with true.
 */
package eu.ralravik.RalraVik_cz.view.actionbar;

public class MyGamesActionBarLogo {
	public static boolean hasLogo(){
		return true;
	}
}
