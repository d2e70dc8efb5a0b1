package src.GUI;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.sound.midi.ShortMessage;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.jouvieje.FmodEx.Channel;
import org.jouvieje.FmodEx.Misc.BufferUtils;

import src.Main;
import src.PlayBack;
import src.Config.Configuration;

/**
 * Starts the program once, as a user does, through src.Main, with standard input (the stand-in
 * MIDI keyboard) fed from the tests, and drives its window as a user would.
 */
class Sampler {
	static final PipedOutputStream keyboard = new PipedOutputStream();
	static GUISampler gui;
	static PlayBack pb;
	static File a44, b22, empty;

	static synchronized void start() throws Exception {
		if (gui != null)
			return;
		System.setIn(new PipedInputStream(keyboard));
		Main.main(new String[0]);
		for (Frame f : Frame.getFrames())
			if (f instanceof GUISampler)
				gui = (GUISampler) f;
		pb = gui.pb;
		File dir = Files.createTempDirectory("samples").toFile();
		a44 = wav(new File(dir, "a44.wav"), 44100, 500);
		b22 = wav(new File(dir, "b22.wav"), 22050, 300);
		empty = new File(dir, "empty.wav");
		empty.createNewFile();
	}

	static File wav(File f, float rate, int ms) throws Exception {
		int frames = (int) (rate * ms / 1000);
		AudioFormat format = new AudioFormat(rate, 16, 1, true, false);
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[frames * 2]), format, frames),
				AudioFileFormat.Type.WAVE, f);
		return f;
	}

	/** Empties the sample list, then adds the files with the Add button and its file chooser. */
	static void load(File... files) throws Exception {
		Configuration.setFiles(new Vector<String>());
		click(button(gui, "Add"));
		choose(files);
	}

	/** Picks the files in the file chooser that a click opened, and approves them. */
	static void choose(File... files) throws Exception {
		JFileChooser chooser = waitFor(JFileChooser.class);
		edt(() -> {
			chooser.setSelectedFiles(files);
			chooser.approveSelection();
		});
		edt(() -> {});
	}

	static JList list() {
		return find(gui, JList.class, l -> true);
	}

	static JToolBar toolbar() {
		return find(gui, JToolBar.class, t -> true);
	}

	static void select(int... indices) throws Exception {
		edt(() -> list().setSelectedIndices(indices));
	}

	static void note(int channel, int note, int velocity) throws Exception {
		gui.midipb.send(new ShortMessage(ShortMessage.NOTE_ON, channel, note, velocity), -1);
	}

	/** Sets every loaded channel's volume to -1, which a play replaces with the sample's volume. */
	static void mark() {
		for (int i = 0; i < pb.getNbrCannaux(); i++)
			pb.getChannel(i).setVolume(-1);
	}

	static boolean played(int channel) {
		return volume(pb.getChannel(channel)) != -1;
	}

	static float volume(Channel c) {
		FloatBuffer b = BufferUtils.newFloatBuffer(1);
		c.getVolume(b);
		return b.get(0);
	}

	static float frequency(Channel c) {
		FloatBuffer b = BufferUtils.newFloatBuffer(1);
		c.getFrequency(b);
		return b.get(0);
	}

	static int position(Channel c) {
		IntBuffer b = BufferUtils.newIntBuffer(1);
		c.getPosition(b, 1);
		return b.get(0);
	}

	static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Clicks later on the event thread, so that a modal dialog it opens does not block the test. */
	static void click(JButton b) {
		SwingUtilities.invokeLater(b::doClick);
	}

	static JButton button(Container root, String text) {
		return find(root, JButton.class, b -> text.equals(b.getText()));
	}

	static <T extends Component> T named(Container root, Class<T> type, String name) {
		return find(root, type, c -> name.equals(c.getName()));
	}

	static <T extends JComponent> T titled(Container root, Class<T> type, String title) {
		return find(root, type, c -> c.getBorder() instanceof TitledBorder
				&& title.equals(((TitledBorder) c.getBorder()).getTitle()));
	}

	static <T extends Component> T find(Container root, Class<T> type, Predicate<T> p) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && p.test(type.cast(c)))
				return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type, p);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Waits for a dialog window showing a component of that type. */
	static <T extends Component> T waitFor(Class<T> type) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				T c = w instanceof GUISampler || !w.isShowing() ? null : find(w, type, x -> true);
				if (c != null)
					return c;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog with a " + type.getSimpleName());
	}

	static void waitUntil(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}
}
