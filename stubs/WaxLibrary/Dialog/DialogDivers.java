/* Stand-in for the maker's dialog helpers: an error message dialog. */
package WaxLibrary.Dialog;

import java.awt.Component;

import javax.swing.JOptionPane;

public class DialogDivers {
	public static void Show_dialog(Exception exception, String title) {
		Show_dialog(exception, title, null);
	}

	public static void Show_dialog(Exception exception, String title, Component parent) {
		JOptionPane.showMessageDialog(parent, exception.toString(), title, JOptionPane.ERROR_MESSAGE);
	}
}
