/*
 * Checks rules with exact numbers, directly on PlayBack or with MIDI messages sent to the
 * program's receiver. It shares the window from Sampler.start with JobsTest, and tests that need
 * samples begin with load.
 */
package src.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static src.GUI.Sampler.*;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.sound.midi.ShortMessage;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import src.PlayBack;
import src.Config.Configuration;
import src.Config.MidiInputSettings;
import src.Config.SoundsSettings;

/** The rules the jobs rest on: auto-pitch, delays, MIDI filtering, note ranges, Add and prehear. */
class RulesTest {

	@BeforeAll
	static void startProgram() throws Exception {
		start();
	}

	@Test
	void transformRoundsRatiosToPowersOfTwo() {
		// Expected results taken case by case: 3 and 6 go up to 4 and 8, 12 goes down to 8, 13 and
		// 18 give 16, and 19 gives 0.
		int[] ratios = { 0, 1, 2, 3, 5, 6, 12, 13, 18, 19 };
		int[] powers = { 0, 1, 2, 4, 4, 8, 8, 16, 16, 0 };
		for (int i = 0; i < ratios.length; i++)
			assertEquals(powers[i], PlayBack.transform(ratios[i]), "ratio " + ratios[i]);
	}

	@Test
	void autoPitchRepitchesEveryChannelToTheDivider() throws Exception {
		load(a44, b22);
		// The expected frequencies equal 44100 × length ÷ (divider × repetition). With divider 300
		// that is 44100×500÷600 = 36750 and 44100×300÷300 = 44100. With divider 100 the ratios 5
		// and 3 both become 4, giving 55125 and 33075.
		pb.setDiviseur(-1);
		assertEquals(300, pb.getDiviseur());
		assertEquals(36750f, frequency(pb.getChannel(0)), 0.1f);
		assertEquals(44100f, frequency(pb.getChannel(1)), 0.1f);
		assertEquals(2, pb.getChannelRepetition(0));
		assertEquals(1, pb.getChannelRepetition(1));
		pb.setDiviseur(100);
		assertEquals(55125f, frequency(pb.getChannel(0)), 0.1f);
		assertEquals(33075f, frequency(pb.getChannel(1)), 0.1f);
	}

	@Test
	void channelDelayWrapsAroundTheLength() throws Exception {
		load(a44, b22);
		pb.getChannel(1).setPosition(123, 1);
		// The start is the length minus the delay: 200 gives 300, 700 wraps to 200 and also gives
		// 300, and 500 gives 0, while getDelay keeps 500. Channel 1, moved to 123, is back at 0.
		pb.setChannelDelay(0, 200);
		assertEquals(300, position(pb.getChannel(0)));
		assertEquals(0, position(pb.getChannel(1)));
		pb.setChannelDelay(0, 700);
		assertEquals(300, position(pb.getChannel(0)));
		pb.setChannelDelay(0, 500);
		assertEquals(0, position(pb.getChannel(0)));
		assertEquals(500, pb.getDelay(0));
	}

	@Test
	void otherChannelsVelocityZeroAndNoteOffPlayNothing() throws Exception {
		load(a44, b22);
		mark();
		// A note on MIDI channel 1, a note-on with velocity 0 and a note-off must all leave
		// channel 0 unplayed.
		note(1, 0, 100);
		note(0, 0, 0);
		gui.midipb.send(new ShortMessage(ShortMessage.NOTE_OFF, 0, 0, 64), -1);
		assertFalse(played(0));
	}

	@Test
	void noteRangeIncludesBothEnds() throws Exception {
		load(a44, b22);
		SoundsSettings.getChannel(0).setMidiset(new MidiInputSettings(2, 4));
		for (int n = 1; n <= 5; n++) {
			mark();
			note(0, n, 100);
			// With channel 0 set to notes 2 to 4, only those play it; note 1 still reaches channel
			// 1 alone.
			assertEquals(n >= 2 && n <= 4, played(0), "note " + n);
			assertEquals(n == 1, played(1), "note " + n);
		}
	}

	@Test
	void addSkipsEmptyFiles() throws Exception {
		load(a44, empty, b22);
		assertEquals(List.of(a44.getAbsolutePath(), b22.getAbsolutePath()), Configuration.getFiles());
		assertEquals(2, list().getModel().getSize());
	}

	@Test
	void prehearWithNothingSelectedShowsAnError() throws Exception {
		load(a44);
		edt(() -> list().clearSelection());
		// invokeLater rather than edt, because the modal error dialog would block invokeAndWait
		// until it closed.
		SwingUtilities.invokeLater(() -> list().dispatchEvent(
				new KeyEvent(list(), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_SPACE, ' ')));
		JOptionPane pane = waitFor(JOptionPane.class);
		assertEquals(JOptionPane.ERROR_MESSAGE, pane.getMessageType());
		JDialog dialog = (JDialog) SwingUtilities.getWindowAncestor(pane);
		assertTrue(dialog.getTitle().startsWith("Erreur"));
		edt(dialog::dispose);
	}
}
