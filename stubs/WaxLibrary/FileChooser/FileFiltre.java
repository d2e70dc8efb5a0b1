/* Stand-in for the maker's file filter: directories and names matching one of the wildcard patterns. */
package WaxLibrary.FileChooser;

import java.io.File;
import java.util.regex.Pattern;

import javax.swing.filechooser.FileFilter;

public class FileFiltre extends FileFilter {
	private final Pattern[] patterns;
	private final String description;

	public FileFiltre(String[] wildcards, String description) {
		this.description = description;
		patterns = new Pattern[wildcards.length];
		for (int i = 0; i < wildcards.length; i++) {
			String regex = ("\\Q" + wildcards[i] + "\\E").replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q");
			patterns[i] = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		}
	}

	@Override
	public boolean accept(File f) {
		if (f.isDirectory())
			return true;
		for (Pattern p : patterns)
			if (p.matcher(f.getName()).matches())
				return true;
		return false;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
